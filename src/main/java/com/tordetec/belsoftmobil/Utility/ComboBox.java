/*
 * Wraps an Android Spinner with a parallel list of id and name pairs, so that a selection can be
 * mapped back to an id. Callers add pairs with Ekle and then call ComboBoxDoldur to push the names
 * to the Spinner. The adapter is built in list order, so spinner position i matches Liste entry i.
 */
package com.tordetec.belsoftmobil.Utility;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class ComboBox
{
    Context context;
    private ArrayList<ComboBoxEleman> Liste = new ArrayList<ComboBoxEleman>();

    public class ComboBoxEleman
    {
        public long Id;
        public String Adi;

        public ComboBoxEleman(){};

        public ComboBoxEleman(long pId, String pAdi)
        {
            this.Id = pId;
            this.Adi = pAdi;
        }
    }

    private Spinner Spinner;

    public ComboBox(){};

    public ComboBox(Context pContext, Spinner pSpinner)
    {
        context = pContext;
        Spinner = pSpinner;
    }

    /**
     * Empties only Liste; the Spinner keeps showing the old names until ComboBoxDoldur runs again.
     */
    public void Sil()
    {
        ComboBoxEleman comboBoxEleman = new ComboBoxEleman();

        Liste.clear();
    }

    public void Ekle(long pId, String pAdi)
    {
        ComboBoxEleman comboBoxEleman = new ComboBoxEleman();

        comboBoxEleman.Id = pId;
        comboBoxEleman.Adi = pAdi;

        Liste.add(comboBoxEleman);
    }

    public void ComboBoxDoldur()
    {
        String[] strListe = new String[Liste.size()];

        for (int sayac = 0; sayac < Liste.size(); sayac++)
        {
            strListe[sayac] = Liste.get(sayac).Adi;
        }

        ArrayAdapter<String> dataAdapterListe = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strListe);

        Spinner.setAdapter(dataAdapterListe);
    }

    /**
     * With nothing selected, getSelectedItemPosition gives -1, so Liste.get throws and -1 is
     * returned; the same happens when no Spinner was given, as with the no-argument constructor.
     */
    public long SecilenIdGoster()
    {
        try
        {
            return Liste.get(Spinner.getSelectedItemPosition()).Id;
        }
        catch (Exception ex)
        {
            return -1;
        }
    }

    public String SecilenAdiGoster()
    {
        try
        {
            return Liste.get(Spinner.getSelectedItemPosition()).Adi;
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Scans every entry without stopping, so with duplicate ids the last match is selected; with
     * no match the selection stays as it was.
     */
    public void SecById(long pId)
    {
        for(int sayac = 0; sayac < Liste.size(); sayac++)
        {
            if (Liste.get(sayac).Id == pId)
            {
                Spinner.setSelection(sayac);
            }
        }
    }
}
