package cc.quicklogin.sdk.open;

/**
 * The carriers by the numbers the SDK passes around (CarrierUtil.carrierName names them).
 */
public enum OperatorType {
    UNKNOWN(0), CM(1), CU(2), CT(3);

    private final int type;

    OperatorType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static OperatorType get(int type) {
        for (OperatorType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return UNKNOWN;
    }
}
