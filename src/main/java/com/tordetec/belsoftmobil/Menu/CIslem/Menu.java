package com.tordetec.belsoftmobil.Menu.CIslem;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

/**
 * Menu screen activity; it only declares view and state fields, each holding one widget or value
 * shared across the screen.
 */
public class Menu extends AppCompatActivity {
    public View CikisView;
    /**
     * Static, so these counters are shared by every Menu instance and survive recreating the
     * activity.
     */
    public static int cikis=0,close=0;

    TextToSpeech mTTS;
    public static long androidVersiyon=0;
    ConstraintLayout MenuDinle;
    Button btnMenuAyar;
    ImageView logo, menupResim, menu_altResim;
    TextView menu_baslik_kullaniciadi, menu_baslik_birimadi;
    GridLayout menuGrid;
    CardView menu_CardIsEmri, menu_CardVeriGuncelle, menu_CardAbone, menu_CardHata, menu_CardKacak, menu_CardSayac, menu_CardEkipIzleme,menu_CardHava,menu_CardOkuma,menu_CardYasalTakip,menu_CardIsEmriCavus,menu_CardIsEmriYonetici,menu_CardMaski,menu_CardGunSonu;
    LinearLayout bilgilersatirLogo,lnmenu_CardGunSonu;
    ImageView menubtnCikis;
    LinearLayout menuLinerLayout;
    LinearLayout menuBilgiler;
    ScrollView menuScrollView;
    /**
     * Created once per activity instance, so each Menu starts with a fresh result holder.
     */
    WSIstekSonucu WebServisSonuc = new WSIstekSonucu();
    /**
     * Keeps the activity itself for code that needs an AppCompatActivity reference.
     */
    AppCompatActivity pActivity = this;
    Switch sw_theme;
    LinearLayout lnmenu_CardVeriGuncelle, lnmenu_CardAbone, lnmenu_CardIsEmri, lnmenu_CardHata, lnmenu_CardKacak, lnmenu_CardSayac, lnmenu_CardEkipIzleme, lnmenu_CardHava,lnmenu_CardOkuma,lnmenu_CardYasalTakip,lnmenu_CardIsEmriCavus,lnmenu_CardIsEmriYonetici,lnmenu_CardMaski;
}
