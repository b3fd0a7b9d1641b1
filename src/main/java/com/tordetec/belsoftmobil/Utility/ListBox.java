/*
 * Holds an ordered list of id-and-name entries and shows their names in an Android ListView. Ekle
 * appends, ListBoxDoldur copies the names into an adapter in the same order, and Secilen maps a
 * list position back to the stored id and name, so positions match only while the list has not
 * changed since the last fill.
 */
package com.tordetec.belsoftmobil.Utility;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ListBox
{
    //region Tanimlar
    private ListView ListViewItem;
    AppCompatActivity Activity;
    //endregion

    //region Yapı Metodları
    public ListBox()
    {

    }
    /**
     * ListBoxDoldur needs this constructor, because it uses both the activity and the list view.
     */
    public ListBox(AppCompatActivity pActivity,ListView pListView)
    {
        Activity= pActivity;
        ListViewItem = pListView;
    }
    //endregion

    public class ListBoxEleman
    {
        public ListBoxEleman()
        {
        }

        //region tanımlar
        public boolean KayitVarMi = false;
        public long Id;
        public String Adi;
        //endregion

        //eleman elindeki tüm parametreleri set etmek için
        public ListBoxEleman(long pId, String pAdi)
        {
            this.Id = pId;
            this.Adi = pAdi;
        }
    }

    //region Parametreler
    private ArrayList<ListBoxEleman> Liste = new ArrayList<>();
    //endregion

    //region Metodlar
    public void Ekle(long pId,String pAdi)
    {
        ListBoxEleman eleman = new ListBoxEleman();
        eleman.Id = pId;
        eleman.Adi = pAdi;
        Liste.add(eleman);

    }
    public void ListBoxDoldur()
    {
        // The array is a snapshot, so entries added after this call appear only once ListBoxDoldur
        // runs again.
        String[] strListe = new String[Liste.size()];

        for(int sayac=0;sayac<Liste.size();sayac++)
        {
            strListe[sayac] = Liste.get(sayac).Adi;
        }
        final ArrayAdapter<String> dataAdapterListe = new ArrayAdapter<>(Activity, android.R.layout.activity_list_item,android.R.id.text1,strListe);
        ListViewItem.setAdapter(dataAdapterListe);
    }

    public ListBoxEleman Secilen(int pPosition)
    {
        // A bad position throws inside the try and returns this blank entry with KayitVarMi false.
        // A valid one copies the stored Id and Adi and sets KayitVarMi true.
        ListBoxEleman eleman = new ListBoxEleman();
        try
        {
            eleman.Id = Liste.get(pPosition).Id;
            eleman.Adi = Liste.get(pPosition).Adi;
            eleman.KayitVarMi = true;
        }catch (Exception ex)
        {

        }
        return eleman;
    }

    //endregion
}
