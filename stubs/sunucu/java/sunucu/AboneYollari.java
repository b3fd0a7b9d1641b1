// Stand-in server (see Sunucu): the paths of subscriber look-up (SuAbone).
package sunucu;

public class AboneYollari {

    static void kaydet(Sunucu s) {
    }
}
