// Stand-in server (see Sunucu): the paths of the manager reports (Yonetici): work-order and CRM counts computed from the work orders.
package sunucu;

public class YoneticiYollari {

    static void kaydet(Sunucu s) {
    }
}
