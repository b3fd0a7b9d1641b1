package com.tordetec.belsoftmobil.SuOkuma;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.tordetec.belsoftmobil.Menu.CIslem.Login;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.Uygulama;

import java.time.Duration;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The reading team's phone, for the reading tests: printer paired and chosen, logged in, the route list open. */
class Okuyucu {

    static final String YAZICI = "00:11:22:33:44:55";

    /** Runs what the screens posted for the next ms milliseconds. */
    static void bekle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** The printer paired and typed on Ayar, the reader logged in, Menu's reading card tapped: the reading list, route downloaded. */
    static SuOkumaListesi okumaListesiAc(Uygulama u) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance(YAZICI)));
        Login login = u.ayarla();
        Uygulama.tikla(login, R.id.btnLoginAyar);
        Activity ayar = Uygulama.sonraki(login);
        Uygulama.yaz(ayar, R.id.editAyarYaziciAdi, YAZICI);
        Uygulama.tikla(ayar, R.id.btnAyarKaydet);
        Menu menu = Uygulama.girisYap((Login) Uygulama.sonraki(ayar), Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        bekle(200);
        SuOkumaListesi liste = (SuOkumaListesi) Uygulama.sonraki(menu);
        bekle(1200);
        return liste;
    }
}
