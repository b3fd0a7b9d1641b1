// Stand-in server (see Sunucu): the lists behind every new-job form (service types and topics, district,
// neighbourhood, street, building, unit: the /api/isEmri/BelsoftMobilApiYeniIsEmri*Listesi paths).
package sunucu;

public class AdresYollari {

    static void kaydet(Sunucu s) {
    }
}
