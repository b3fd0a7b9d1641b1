// Stand-in server (see Sunucu): the paths of legal follow-up jobs (SuYasalTakip): lists, pool, debts, closes, new jobs.
package sunucu;

public class YasalTakipYollari {

    static void kaydet(Sunucu s) {
    }
}
