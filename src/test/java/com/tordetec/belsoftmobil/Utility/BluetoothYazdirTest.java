/*
 * Checks the Bluetooth printer path from two sides. The Menu's reading card opens the reading list
 * only when Bluetooth is on and the printer typed on Ayar is paired. The reading screen writes a
 * CPCL notice to that printer's socket. Uygulama.yazici pairs the device and collects every byte
 * written, which the tests read back as ISO-8859-1 text. okumaEkrani stores one reading record and
 * opens SuOkuma with the Id it was given.
 */
package com.tordetec.belsoftmobil.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.Menu.CIslem.Ayar;
import com.tordetec.belsoftmobil.Menu.CIslem.Menu;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkuma;
import com.tordetec.belsoftmobil.SuOkuma.CIslem.SuOkumaListesi;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Uygulama;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J13: the reading card checks the printer named on Ayar; the reading screen prints the notice on it.
 * The reading screen is opened with the id its list sends, on one route record (subscriber 5001) stored as the
 * list stores a downloaded one.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothYazdirTest {
    /**
     * Built inside each test rather than in a setup method, and stopped by kapat after each test.
     */
    private Uygulama u;

    @After
    public void kapat() { u.kapat(); }

    /** The Menu's reading card: the screen it opened. */
    private static Intent okumaKarti(Menu menu) {
        Uygulama.tikla(menu, R.id.menu_CardOkuma);
        // The card opens its screen after a short delay, so the looper is idled past it before
        // asking for the started intent. That intent is null when nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(menu).getNextStartedActivity();
    }

    /** The messages of the last n dialogs shown, in order. */
    private static List<String> sonMesajlar(int n) {
        List<String> mesajlar = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(android.R.id.message);
            if (t != null) mesajlar.add(t.getText().toString());
        }
        // Keeps only the last n messages; dialogs without a message view are skipped, and fewer
        // than n messages makes subList throw IndexOutOfBoundsException.
        return mesajlar.subList(mesajlar.size() - n, mesajlar.size());
    }

    private static SuOkuma okumaEkrani() {
        SuOkumaDetayCL o = new SuOkumaDetayCL();
        o.AboneNo = 5001;
        o.MobilOkumaDetayId = 901;
        o.SicilAdi = "Ayşe Demir";
        DbSu_OkumaDetay db = new DbSu_OkumaDetay(RuntimeEnvironment.getApplication());
        // The table is created before Kayit so the insert has somewhere to go in Robolectric's
        // fresh database.
        db.TabloCreate(false);
        // The generated Id is passed as a string extra, the form in which the screen receives it.
        return Uygulama.ac(SuOkuma.class, new Intent().putExtra("id", "" + db.Kayit(o).Id));
    }

    @Test
    public void okumaKartiYaziciyiDenetlerIhbarnameYaziciyaYazilir() throws Exception {
        u = new Uygulama();
        ByteArrayOutputStream yazilan = Uygulama.yazici();
        Menu menu = u.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        assertEquals(SuOkumaListesi.class.getName(), okumaKarti(menu).getComponent().getClassName());

        SuOkuma s = okumaEkrani();
        Uygulama.tikla(s, R.id.btn_suOkumaDetayYazdir);
        // ISO-8859-1 maps each byte to exactly one char, so the string mirrors the bytes written
        // one for one.
        String cpcl = yazilan.toString(StandardCharsets.ISO_8859_1);
        assertTrue(cpcl, cpcl.startsWith("! 0 200 200 "));
        // The notice carries the name with ş written as s, which the assert checks in its plain
        // form.
        assertTrue(cpcl, cpcl.contains("5001") && cpcl.contains("Ayse Demir"));
        assertTrue(cpcl, cpcl.endsWith("FORM\r\nPRINT\r\n"));

        // a second copy opens a new connection and prints the same notice again
        Uygulama.tikla(s, R.id.btn_suOkumaDetayYazdir);
        // The socket's close readies a new socket that writes into the same buffer, so a second
        // print appends an identical copy.
        assertEquals(cpcl + cpcl, yazilan.toString(StandardCharsets.ISO_8859_1));

        // printer type 1 chosen on Ayar: its notice ends with BAR-SENSE, FORM and PRINT each on its own line
        Ayar ayar = Uygulama.ac(Ayar.class, new Intent());
        ((Spinner) ayar.findViewById(R.id.spAyarYaziciTur)).setSelection(1);
        Uygulama.tikla(ayar, R.id.btnAyarKaydet);
        // Clears the buffer so only the type-1 print is checked.
        yazilan.reset();
        Uygulama.tikla(s, R.id.btn_suOkumaDetayYazdir);
        String tur1 = yazilan.toString(StandardCharsets.ISO_8859_1);
        assertTrue(tur1, tur1.startsWith("! 0 200 200 1408 1\r\n") && tur1.endsWith("BAR-SENSE\r\nFORM\r\nPRINT\r\n"));
    }

    @Test
    public void bluetoothKapaliYaDaYaziciEslesmemisseOkumaBaslamazYazdirilamaz() throws Exception {
        u = new Uygulama();
        Menu menu = u.giris(Uygulama.OKUYUCU, Uygulama.OKUYUCU_SIFRE);
        // With Bluetooth off, the card asks Android to enable it instead of opening the list, and
        // shows its message.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, okumaKarti(menu).getAction());
        assertEquals("Okuma İçin Bluetooth Açık Olmalıdır", Uygulama.mesaj());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // This test never calls yazici, so nothing is paired and the card starts no screen at all.
        assertNull(okumaKarti(menu));
        assertEquals(Uygulama.YAZICI + " yazıcı eşleştirilmemiş", Uygulama.mesaj());

        SuOkuma s = okumaEkrani();
        Uygulama.tikla(s, R.id.btn_suOkumaDetayYazdir);
        // Baglan's warning, then the print's
        assertEquals(Arrays.asList(Uygulama.YAZICI + " yazıcı eşleştirilmemiş", "Yazıcıya Bağlanılamadı"), sonMesajlar(2));
    }
}
