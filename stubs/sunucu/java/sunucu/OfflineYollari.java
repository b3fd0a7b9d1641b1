// Stand-in server (see Sunucu): the paths of the offline data download and the offline upload (Offline).
package sunucu;

public class OfflineYollari {

    static void kaydet(Sunucu s) {
    }
}
