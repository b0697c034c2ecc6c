package cc.quicklogin.common.deviceid;

import android.os.IInterface;

/**
 * A vendor's device-identifier service as IdentifierServiceStub speaks to it.
 */
public interface IdentifierService extends IInterface {
    boolean isSupported();

    boolean isRestricted();

    String getIdentifier();
}
