/*
 * Posts the end-of-day reminder notification each time the broadcast arrives. On Android O and
 * later, the channel is created first, because posting to a channel that does not exist shows
 * nothing there. Tapping the notification opens Menu when a person id is set in GlobalCL and Login
 * otherwise, and auto-cancel removes the notification after the tap.
 */
package com.tordetec.belsoftmobil.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tordetec.belsoftmobil.Menu.CIslem.Login;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

/**
 * Menu.GunSonuHatirlatici'nin kurduğu alarmda gün sonu hatırlatma bildirimini gösterir.
 */
public class GunSonuBildirim extends BroadcastReceiver {
    /**
     * A fixed id, so each new reminder replaces one still showing instead of adding a second.
     */
    static final int BILDIRIM_ID = 23;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "com.tordetec.belsoftmobil";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not reset the user's settings
            // for it, so running this on every broadcast is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Maski", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Maski");
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        //Bildirime dokununca oturum açıksa Menu, değilse Login açılır
        Intent acilacak = new Intent(context, GlobalCL.PersonelId > 0 ? Menu.class : Login.class);
        // NEW_TASK is required because a receiver context is not an activity; CLEAR_TOP reuses an
        // existing instance of the target and closes activities above it.
        acilacak.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT lets each reminder refresh a matching pending intent
        // rather than create another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, acilacak, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        notificationBuilder
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.bildirimicon)
                .setContentTitle("Maski Bildirim")
                .setContentText("Gün Sonu Yapmayı Unutmayınız...")
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColor(Color.BLUE)
                .setContentIntent(pendingIntent);

        // Same id as every earlier reminder, so only one is ever shown.
        notificationManager.notify(BILDIRIM_ID, notificationBuilder.build());
    }
}
