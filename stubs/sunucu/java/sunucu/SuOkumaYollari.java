// Stand-in server (see Sunucu): the paths of meter reading (SuOkuma): route download, reading parameters, sends, search, day end.
package sunucu;

public class SuOkumaYollari {

    static void kaydet(Sunucu s) {
    }
}
