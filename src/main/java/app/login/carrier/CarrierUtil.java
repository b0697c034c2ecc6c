/*
 * Maps subscription values 1, 2 and 3 to fixed two-letter codes, and any other value, including 0
 * or negatives, to "XX".
 */
package app.login.carrier;

public class CarrierUtil {

    public static String carrierName(int subscription) {
        switch (subscription) {
            case 1:
                return "CM";
            case 2:
                return "CU";
            case 3:
                return "CT";
            default:
                return "XX";
        }
    }
}
