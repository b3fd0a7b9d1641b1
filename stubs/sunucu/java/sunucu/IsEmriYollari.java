// Stand-in server (see Sunucu): the paths of the worker's work orders (IsEmri): lists, counters, detail, status changes, start-of-work form, merge, new order.
package sunucu;

public class IsEmriYollari {

    static void kaydet(Sunucu s) {
    }
}
