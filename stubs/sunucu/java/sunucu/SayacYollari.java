// Stand-in server (see Sunucu): the paths of meter jobs (SuSayac): lists, pool, closes, new jobs.
package sunucu;

public class SayacYollari {

    static void kaydet(Sunucu s) {
    }
}
