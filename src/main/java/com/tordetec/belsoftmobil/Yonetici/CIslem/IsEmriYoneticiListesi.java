package com.tordetec.belsoftmobil.Yonetici.CIslem;

import com.tordetec.belsoftmobil.IsEmriCavus.CIslem.IsEmriCavusListesi;
import com.tordetec.belsoftmobil.Yonetici.CLib.YoneticiRaporCL;

import java.util.ArrayList;

/**
 * Ekip izlemede yüklenen ekip satırları (IsEmriCavusListesi.Sayfala sayfalamada bu listenin sayısına bakar).
 * Liste, IsEmriCavusListesi.EkipIzleme/Sayfala'nın doldurduğu isEmirleriEkipIzlemeEkipListe ile aynı nesnedir.
 */
public class IsEmriYoneticiListesi {
    /**
     * The reference is taken once, when this class loads; changes to that same list show here, but
     * a new list later assigned to isEmirleriEkipIzlemeEkipListe does not.
     */
    public static ArrayList<YoneticiRaporCL> isEmirleriEkipDetayListe = IsEmriCavusListesi.isEmirleriEkipIzlemeEkipListe;
}
