// Stand-in server (see Sunucu): the paths of the foreman's work orders (IsEmriCavus): lists by status, filters, team assignment, team tracking.
package sunucu;

public class CavusYollari {

    static void kaydet(Sunucu s) {
    }
}
