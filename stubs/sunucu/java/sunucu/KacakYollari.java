// Stand-in server (see Sunucu): the paths of illegal-use jobs (SuKacak): lists, closes, new jobs.
package sunucu;

public class KacakYollari {

    static void kaydet(Sunucu s) {
    }
}
