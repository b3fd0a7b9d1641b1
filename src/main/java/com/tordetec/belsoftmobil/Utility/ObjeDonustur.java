/*
 * Static helpers that turn strings, numbers, booleans and dates into each other and into SQL
 * literal text. Each parser returns a fixed fallback (empty string, false, 0, BigDecimal.ZERO or
 * null) when its input is null or cannot be read, so callers must treat those fallbacks as no
 * value. For KentLong, KentInt, KentDecimal, KentDate and KentDateJSON, the String overload parses
 * and the other overload renders back to text. Dates use two text forms, day/month/year with
 * slashes or with dots, plus the /Date(ms)/ JSON form.
 */
package com.tordetec.belsoftmobil.Utility;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ObjeDonustur
{
    //region string
    public static String KentString(String pValue)
    {
        return pValue == null ? "" : pValue;
    }

    public static String KentString(BigDecimal pValue)
    {
        String sDeger = "";
        if (pValue == null) return "";
        try
        {
            sDeger = pValue.toString();
            return sDeger;
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static String KentString(long pValue)
    {
        String sDeger = "";
        try
        {
            sDeger = Long.toString(pValue);
            return sDeger;
        }
        catch (java.lang.Exception ex)
        {
            return "";
        }
    }

    public static String KentString(int pValue)
    {
        String sDeger = "";
        try
        {
            sDeger = Integer.toString(pValue);
            return sDeger;
        }
        catch (java.lang.Exception ex)
        {
            return "";
        }
    }

    /**
     * A null Boolean is unboxed for Boolean.toString, which throws, so the catch returns "".
     */
    public static String KentString(Boolean pValue)
    {
        String sDeger = "";
        try
        {
            sDeger = Boolean.toString(pValue);
            return sDeger;
        }
        catch (java.lang.Exception ex)
        {
            return "";
        }
    }

    //endregion

    //region bool
    public static Boolean KentBool(String pValue)
    {
       Boolean bDeger = false;
       if (pValue == null) return bDeger;
       try
       {
         // parseBoolean gives true only for "true" in any letter case, so "1", "yes" or " true"
         // give false.
         bDeger = (Boolean)(Boolean.parseBoolean(pValue));
         return bDeger;
       }
       catch (Exception ex)
       {
         return bDeger;
       }
    }

    /**
     * Only 1 maps to true; 0 and every other value, negative ones included, map to false.
     */
    public static Boolean KentBool(int pValue)
    {
        Boolean bDeger = false;
        try
        {
            if (pValue == 0)
            {
                bDeger = false;
            }
            else if (pValue == 1)
            {
                bDeger = true;
            }
            else
            {
                bDeger = false;
            }
            return bDeger;
        }
        catch (java.lang.Exception ex)
        {
            return false;
        }
    }

    //endregion

    //region long
    public static long KentLong(String pValue)
    {
        if (pValue == null) return 0;
        if (pValue == "") return 0;
        try
        {
            // Anything parseLong rejects, such as "12a", "1.5" or a number past the long range,
            // ends in the catch and yields 0, so 0 also stands for unreadable input.
            return Long.parseLong(pValue);
        }
        catch (Exception ex)
        {
            return 0;
        }
    }

     public static String KentLong(Long pValue)
     {
         String sDonus = "";
         if (pValue == null) return "";
         try
         {
             long nDeger = pValue.longValue();
             sDonus = Long.toString(nDeger);
             return sDonus;
         }
         catch (Exception ex)
         {
             return "";
         }
     }
    //endregion

    //region int
    public static int KentInt(String pValue)
    {
        if (pValue == null) return 0;
        if (pValue == "") return 0;
        try
        {
            // Same fallback as KentLong: "7.0" or a number past the int range yields 0.
            return Integer.parseInt(pValue);
        }
        catch (Exception ex)
        {
            return 0;
        }
    }

    public static String KentInt(Integer pValue)
    {
        String sDonus = "";
        if (pValue == null) return "";
        try
        {
            int nDeger = pValue.intValue();
            sDonus = Integer.toString(nDeger);
            return sDonus;
        }
        catch (Exception ex)
        {
            return "";
        }
    }
    //endregion

    //region BigDesimal
    public static BigDecimal KentDecimal(String pValue)
    {
        if (pValue == null) return BigDecimal.ZERO;
        if (pValue == "") return BigDecimal.ZERO;
        try
        {
            // Commas are dropped as thousands separators before parsing, so "1,234.50" becomes
            // 1234.50; unparsable text returns BigDecimal.ZERO.
            BigDecimal dDeger = new BigDecimal(pValue.replace(",", ""));
            return dDeger;
        }
        catch (Exception ex)
        {
         return BigDecimal.ZERO;
        }
    }

    public static String KentDecimal(BigDecimal pValue)
    {
        String sDonus = "";
        if (pValue == null) return "";
        try
        {
            sDonus = pValue.toString();
            return sDonus;
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    //endregion

    //region Date
    public static Date KentDate(String pValue)
    {
        if (pValue == null) return null;
        try
        {
            // Expects day/month/year with slashes, the same order KentDateString writes; text it
            // cannot parse returns null.
            SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM/yyyy");

            Date dTarih= dFormat.parse(pValue);
            return dTarih;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    public static Date KentDateEx(String pValue)
    {
        if (pValue == null) return null;
        try
        {
            // Dot-separated counterpart of KentDate(String), matching the dd.MM.yyyy text that
            // KentDate(Date) produces.
            SimpleDateFormat dFormat = new SimpleDateFormat("dd.MM.yyyy");

            Date dTarih= dFormat.parse(pValue);
            return dTarih;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    public static String KentDate(Date pValue)
    {
        if (pValue == null) return "";
        try
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            return dateFormat.format(pValue);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static String KentDateString(Date pValue)
    {
        if (pValue == null) return "";
        try
        {
            Calendar Takvim = Calendar.getInstance();
            Takvim.setTime(pValue);
            int nYil = Takvim.get(Calendar.YEAR);
            // Calendar.MONTH sıfırdan başlar
            int nAy = Takvim.get(Calendar.MONTH) + 1;
            int nGun = Takvim.get(Calendar.DATE);
            // The parts are not zero-padded, so day 5 of month 3 becomes "5/3/" followed by the
            // year, unlike the two-digit fields of KentDate(Date).
            String sDeger = Integer.toString(nGun) + "/" + Integer.toString(nAy) + "/" + Integer.toString(nYil);

            return sDeger;
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static Date KentDateJSON(String pValue)
    {
        if (pValue == null) return null;
        try
        {
            // Strips the /Date( and )/ wrapper, leaving milliseconds with an optional signed
            // offset, for example "1000+0300".
            String tarih = pValue.replace("/Date(", "").replace(")/", "");
            Date dTarih =new Date();
            if (tarih.indexOf("+") > -1)
            {
                String [] saat=tarih.split("\\+");
                // The offset digits are read as one number and scaled by 36000 ms, so "+0300"
                // gives 300 * 36000 = 10800000 ms, three hours, added to the base time.
                Long nTime = new Long(saat[0]) + (new Long(saat[1]) *  10 * 3600);
                dTarih.setTime(nTime);
            }
            else if (tarih.indexOf("-", 1) > -1)
            {
                 // The search from index 1 stops a leading minus of a negative millisecond value
                 // from counting as an offset sign, and this split pattern breaks only at a minus
                 // that follows a digit; the offset is then subtracted.
                 String [] saat=tarih.split("(?<=\\d)\\-");
                 Long nTime = new Long(saat[0]) - (new Long(saat[1]) *  10 * 3600);
                 dTarih.setTime(nTime);
            }
            else
            {
                // With no offset, the whole remaining text is the millisecond count; anything
                // non-numeric throws and returns null.
                Long nTime = new Long(tarih);
                dTarih.setTime(nTime);
            }

            return dTarih;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    public static String KentDateJSON(Date pValue)
    {
        if (pValue == null) return null;
        try
        {
            // Writes only the millisecond count, with no offset part, so KentDateJSON(String)
            // reads it back to the same instant.
            String tarih = "/Date(" + pValue.getTime() + ")/";
            return tarih;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    //endregion

    //region Sayı Formatı
    public static String KentSayiFormat(BigDecimal pValue, int pOndalik)
    {
        // Only 1 to 4 decimal places are supported; any other count returns the text "0" without
        // looking at the value.
        if (pOndalik != 1 && pOndalik != 2 && pOndalik != 3 && pOndalik != 4) return "0";
        // Create a DecimalFormat that fits your requirements
        if (pOndalik == 1)
        {
            // Each pattern groups digits in threes and fixes the number of decimals, rounding
            // half-even by DecimalFormat's default. With an English default locale and 2 places,
            // 1234.5 gives "1,234.50" and 0.5 gives ".50", because the pattern has no required
            // integer digit. Separator characters follow the device's default locale.
            DecimalFormat df = new DecimalFormat("###,###,###,###.0");

            // Use the DecimalFormat object to format the number
            return df.format(pValue);
        }
        else if (pOndalik == 2)
        {
            DecimalFormat df = new DecimalFormat("###,###,###,###.00");

            // Use the DecimalFormat object to format the number
            return df.format(pValue);
        }
        else if (pOndalik == 3)
        {
            DecimalFormat df = new DecimalFormat("###,###,###,###.000");

            // Use the DecimalFormat object to format the number
            return df.format(pValue);
        }
        else if (pOndalik == 4)
        {
            DecimalFormat df = new DecimalFormat("###,###,###,###.0000");

            // Use the DecimalFormat object to format the number
            return df.format(pValue);
        }
        else
            return "0";

    }

    public static String KentSayiFormat(int pValue)
    {
        return Integer.toString(pValue);
    }

    public static String KentSayiFormat(long pValue)
    {
        return Long.toString(pValue);
    }

    //endregion

    //region Sql kolon Ekle
    public static String SqlKolonEkle(String pValue)
    {
        String sDonus = pValue;
        try
        {
            // Single quotes become backticks so the text holds no quote that would end the
            // literal, and the result is then wrapped in quotes: O'Neil becomes 'O`Neil'. A null
            // argument throws here and ends as ''.
            sDonus = sDonus.replaceAll("'" , "`");
        }
        catch (java.lang.Exception ex)
        {
            sDonus = "";
        }
        sDonus = "'" + sDonus + "'";
        return sDonus;
    }

    public static String SqlKolonEkle(int pValue)
    {
        String sDonus = "0";
        try{ sDonus =  Integer.toString(pValue); }
        catch (java.lang.Exception ex) { }
        sDonus= sDonus.replaceAll(",", ".");
        sDonus = sDonus.replaceAll("'" , "`");
        return sDonus;
    }

    public static String SqlKolonEkle(long pValue)
    {
        String sDonus = "0";
        try{ sDonus =  Long.toString(pValue); }
        catch (java.lang.Exception ex) {}
        sDonus= sDonus.replaceAll(",", ".");
        sDonus = sDonus.replaceAll("'" , "`");
        return sDonus;
    }

    public static String SqlKolonEkle(BigDecimal pValue)
    {
        BigDecimal deger = (BigDecimal)(pValue);
        String sDonus = "0";
        // A null value throws in toString and leaves the default "0"; otherwise
        // BigDecimal.toString is returned unquoted.
        try{ sDonus =  deger.toString(); }
        catch (java.lang.Exception ex) { }
        sDonus= sDonus.replaceAll(",", ".");
        sDonus = sDonus.replaceAll("'" , "`");
        return sDonus;
    }

    public static String SqlKolonEkle(Boolean pValue)
    {
        try
        {
            // A null Boolean throws when compared with true, so the catch returns "0"; true gives
            // "1" and false gives "0".
            if (pValue == true) return "1";
            else if (pValue == false) return "0";
            else return "0";
        }
        catch (java.lang.Exception ex)
        {
            return "0";
        }
    }

    //endregion
}
