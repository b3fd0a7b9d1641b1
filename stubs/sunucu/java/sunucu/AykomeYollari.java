// Stand-in server (see Sunucu): the paths of the AYKOME excavation-permit server and the backend's permit paths.
package sunucu;

public class AykomeYollari {

    static void kaydet(Sunucu s) {
    }
}
