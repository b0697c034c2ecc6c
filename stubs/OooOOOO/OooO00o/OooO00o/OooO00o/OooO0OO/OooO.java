// Stand-in for the China Mobile login SDK that the JVerification CM/CM2 adapters drive (the
// carrier's SDK can't be had here): its requests go to the carrier gateway stand-in (CarrierGateway).
// This class: the SDK's debug switch (OooOOOO).
package OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO;

public class OooO {
    static volatile boolean debug;

    public static void OooOOOO(boolean enabled) {
        debug = enabled;
    }
}
