package com.tordetec.belsoftmobil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.Size;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordetec.belsoftmobil.Menu.CIslem.Login;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.Utility.KonumAlma;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import cihaz.Harita;
import cihaz.ResimCekimi;

import sunucu.Sunucu;

/**
 * What a user does on the screens, for the job tests: start, type, tap, follow the next screen, read messages.
 * The device: fotografCek takes a photo in the open camera dialog (J11); konum sets the device's location and
 * haritadaTikla taps the map, cihaz.Harita.son holds the map's markers and camera (J12); yazici pairs the
 * printer typed on Ayar and returns the bytes printed (J13).
 */
public class Uygulama {

    public static final String CALISAN = "11111111110", CALISAN_SIFRE = "1234";
    public static final String CAVUS = "22222222220", CAVUS_SIFRE = "5678";
    public static final String OKUYUCU = "33333333330", OKUYUCU_SIFRE = "9999";
    /** J13: the printer's address, typed on Ayar (CIHAZAYAR.YAZICIADI); paired by yazici(). */
    public static final String YAZICI = "00:11:22:33:44:55";

    public final Sunucu sunucu;

    /** GlobalCL's values as the app starts (Robolectric keeps statics from one test to the next). */
    private static final Map<Field, Object> BASLANGIC = new HashMap<>();
    static {
        for (Field f : GlobalCL.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
            try { f.setAccessible(true); BASLANGIC.put(f, f.get(null)); } catch (IllegalAccessException ignored) { }
        }
    }

    /** A fresh app start: GlobalCL as it starts, the stand-in started, the permissions granted as the user would. */
    public Uygulama() throws Exception {
        for (Map.Entry<Field, Object> e : BASLANGIC.entrySet()) e.getKey().set(null, e.getValue());
        sunucu = Sunucu.baslat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);
        // the device's speech recognizer: the voice buttons start it, a test answers through onActivityResult
        ResolveInfo ses = new ResolveInfo();
        ses.activityInfo = new ActivityInfo();
        ses.activityInfo.packageName = "com.android.ses";
        ses.activityInfo.name = "com.android.ses.SesTanima";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), ses);
        kameraTak();
        // the app's device state as a fresh start holds it (J12, J13)
        GlobalCL.adapter = BluetoothAdapter.getDefaultAdapter();
        KonumAlma.mLastLocation = null;
        GlobalCL.xSonKonum = "0.0";
        GlobalCL.ySonKonum = "0.0";
    }

    /**
     * J11 the device's camera: a back camera with a flash in Robolectric's camera manager (CameraX finds,
     * opens and binds it) and the external media folder AbysKamera saves into. Sizes in the HAL's formats
     * (0x21 JPEG, 0x22 preview, 0x23 YUV), small enough for the preview on Robolectric's screen.
     */
    private static void kameraTak() {
        CameraCharacteristics k = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sk = Shadow.extract(k);
        sk.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        sk.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        sk.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        sk.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        sk.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        sk.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(1600, 1200)).addOutputSize(0x21, new Size(320, 240))
                .addOutputSize(0x22, new Size(320, 240)).addOutputSize(0x23, new Size(320, 240)).build());
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", k);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * J12: the device's location, as its GPS reports it (Robolectric's LocationManager; the fused provider
     * of Play services, stubs/cihaz/KonumServisi, answers from it too).
     */
    public static void konum(double enlem, double boylam) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(enlem);
        l.setLongitude(boylam);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }

    /** J12: the user taps the map shown last (Utility/Konum, EkipIzleme) at this point. */
    public static void haritadaTikla(double enlem, double boylam) {
        Harita.son.tikla(enlem, boylam);
        bekle();
    }

    /**
     * J13: Bluetooth on and the printer YAZICI paired (Robolectric's adapter and socket shadows are the
     * printer); returns the bytes the app writes to it, each print appended. Robolectric hands out one
     * socket for every connection and a print closes it, so each close readies a new one, as a printer
     * would accept the next connection.
     */
    public static ByteArrayOutputStream yazici() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice yazici = adapter.getRemoteDevice(YAZICI);
        shadowOf(yazici).setName("YAZICI");
        shadowOf(adapter).setBondedDevices(Collections.singleton(yazici));
        ByteArrayOutputStream yazilan = new ByteArrayOutputStream();
        soketHazirla(yazici, yazilan);
        return yazilan;
    }

    private static void soketHazirla(BluetoothDevice yazici, ByteArrayOutputStream yazilan) {
        ShadowBluetoothDevice.reset();
        try {
            BluetoothSocket soket = yazici.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            shadowOf(soket).setOutputStream(new PipedOutputStream() {
                @Override public void write(int b) { yazilan.write(b); }
                @Override public void write(byte[] b, int o, int n) { yazilan.write(b, o, n); }
                @Override public void flush() { }
                @Override public void close() { soketHazirla(yazici, yazilan); }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * J11: with the camera dialog (AbysKamera) open on screen a, waits until CameraX has bound the camera and
     * taps the shutter; the stand-in cihaz.ResimCekimi writes a real JPEG where ImageCapture would. The file.
     */
    public static File fotografCek(Activity a) throws InterruptedException {
        View cek = a.findViewById(R.id.btn_resimCek);
        for (int i = 0; i < 250 && !cek.hasOnClickListeners(); i++) { bekle(); Thread.sleep(20); }
        tikla(cek);
        return ResimCekimi.sonDosya;
    }

    /** The device's network on or off (Common.InternetVarMi asks the ConnectivityManager). */
    public static void internet(boolean var) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(var ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The width of the photo the server stored in the field (Base64 PNG): the team's first, or the first a new job was made with. */
    public static int resimGenisligi(JsonObject is, String alan) {
        byte[] png = Base64.getMimeDecoder().decode(is.get(alan).getAsString());
        return BitmapFactory.decodeByteArray(png, 0, png.length).getWidth();
    }

    /** Picks the item with the text in the list dialog shown last, and runs what the screens posted after it. */
    public static void sec(String secenek) {
        ListView lv = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItem(i).equals(secenek)) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The items of the list dialog shown last. */
    public static String[] secenekler() {
        ListView lv = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String[] s = new String[lv.getAdapter().getCount()];
        for (int i = 0; i < s.length; i++) s[i] = (String) lv.getAdapter().getItem(i);
        return s;
    }

    public void kapat() { sunucu.durdur(); }

    public static void bekle() { shadowOf(Looper.getMainLooper()).idle(); }

    public static <T extends Activity> T ac(Class<T> sinif, Intent intent) {
        ActivityController<T> k = Robolectric.buildActivity(sinif, intent).setup();
        kontrol.put(k.get(), k);
        bekle();
        return k.get();
    }

    private static final Map<Activity, ActivityController<?>> kontrol = new WeakHashMap<>();

    /** The screen goes to the back and returns (another app, the camera or the map opened over it). */
    public static void arkayaGiderDoner(Activity a) {
        kontrol.get(a).pause().stop().restart().start().resume();
        bekle();
    }

    /** The device is rotated: Android recreates the screen with its saved state; the new screen. */
    public static Activity dondur(Activity a) {
        ActivityController<?> k = kontrol.get(a);
        k.recreate();
        kontrol.put(k.get(), k);
        bekle();
        return k.get();
    }

    /** The screen the activity started last, opened as Android would (null when it started none). */
    @SuppressWarnings("unchecked")
    public static Activity sonraki(Activity a) throws ClassNotFoundException {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        return ac((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void yaz(Activity a, int id, String metin) { ((TextView) a.findViewById(id)).setText(metin); }

    public static void tikla(Activity a, int id) { tikla(a.findViewById(id)); }

    public static void tikla(View v) { v.performClick(); bekle(); }

    /** The message of the dialog shown last ("" when none). */
    public static String mesaj() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(android.R.id.message);
        return t == null ? "" : t.getText().toString();
    }

    /** Answers the next Common.MesajOnay that opens: call it before the tap that asks. */
    public static void onayla(boolean evet) {
        Dialog onceki = ShadowDialog.getLatestDialog();
        Thread t = new Thread(() -> {
            for (int i = 0; i < 500; i++) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != onceki && d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                    new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) d)
                            .getButton(evet ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick());
                    return;
                }
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** A PNG of the screen, in target/ekran/ (the test class needs @GraphicsMode(NATIVE) for a real picture). */
    public static void ekranKaydet(Activity a, String ad) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/ekran").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/ekran/" + ad + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    /** J1: from Login's settings button, the stand-in's address typed on Ayar and saved. */
    public Login ayarla() throws Exception {
        Login login = ac(Login.class, new Intent());
        tikla(login, R.id.btnLoginAyar);
        Activity ayar = sonraki(login);
        yaz(ayar, R.id.editAyarWSAdresi, sunucu.adres());
        yaz(ayar, R.id.editAyarGuncellemeSuresi, "5");
        yaz(ayar, R.id.editAyarYaziciAdi, YAZICI);
        tikla(ayar, R.id.btnAyarKaydet);
        return (Login) sonraki(ayar);
    }

    /** J2: the code and password typed on Login; the Menu it opens (null when refused). */
    public static Menu girisYap(Login login, String kod, String sifre) throws Exception {
        yaz(login, R.id.editKullaniciKodu, kod);
        yaz(login, R.id.editKullaniciSifre, sifre);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores taps closer than 600 ms
        tikla(login, R.id.btnLoginGiris);
        return (Menu) sonraki(login);
    }

    /** Settings, then login: the Menu of that user. */
    public Menu giris(String kod, String sifre) throws Exception { return girisYap(ayarla(), kod, sifre); }
}
