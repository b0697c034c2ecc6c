/*
 * Queries a vendor device-identifier service over a Binder, choosing the interface descriptor and
 * transaction codes from the DeviceBrandChecker results. fromBinder returns the same-process
 * implementation when the binder has one, and otherwise wraps the remote binder in this class.
 * getIdentifier, isSupported and isRestricted each obtain two parcels, write the interface token
 * from getServiceDescriptor, transact on the wrapped binder, read the exception header and then
 * the result, and recycle both parcels; any failure is logged and yields a default. onTransact
 * answers the same brand-specific codes by calling those methods, so incoming calls are forwarded
 * to the wrapped binder.
 */
package cc.quicklogin.common.deviceid;

import app.login.util.XorCodec;
import app.login.util.Logger;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

public class IdentifierServiceStub extends Binder implements IdentifierService {
    /**
     * Encoded descriptor strings, turned into text only through XorCodec.decode in
     * getServiceDescriptor, where each branch picks exactly one array.
     */
    public static final byte[] ENCODED_DEFAULT_SERVICE =
        {105, 101, 103, 36, 127, 101, 110, 99, 121, 36, 101, 122, 111, 100, 110, 111, 124, 99, 105, 111, 36, 107, 99,
            110, 102, 36, 69, 122, 111, 100, 78, 111, 124, 99, 105, 111, 67, 110, 111, 100, 126, 99, 108, 99, 111, 120,
            89, 111, 120, 124, 99, 105, 111};
    public static final byte[] ENCODED_SERVICE_A =
        {105, 101, 103, 36, 121, 107, 103, 121, 127, 100, 109, 36, 107, 100, 110, 120, 101, 99, 110, 36, 110, 111, 124,
            99, 105, 111, 99, 110, 121, 111, 120, 124, 99, 105, 111, 36, 67, 78, 111, 124, 99, 105, 111, 67, 110, 89,
            111, 120, 124, 99, 105, 111};
    public static final byte[] ENCODED_SERVICE_B =
        {105, 101, 103, 36, 107, 121, 127, 121, 36, 103, 121, 107, 36, 89, 127, 122, 122, 102, 111, 103, 111, 100, 126,
            107, 120, 115, 78, 67, 78, 36, 67, 78, 99, 110, 75, 99, 110, 102, 67, 100, 126, 111, 120, 108, 107, 105,
            111};
    public static final byte[] ENCODED_SERVICE_C =
        {105, 101, 103, 36, 98, 111, 115, 126, 107, 122, 36, 101, 122, 111, 100, 99, 110, 36, 67, 69, 122, 111, 100,
            67, 78};
    public static final byte[] ENCODED_SERVICE_D =
        {105, 101, 103, 36, 112, 127, 99, 36, 110, 111, 124, 99, 105, 111, 99, 110, 121, 111, 120, 124, 99, 105, 111,
            36, 67, 78, 111, 124, 99, 105, 111, 99, 110, 67, 100, 126, 111, 120, 108, 107, 105, 111};
    public static final byte[] ENCODED_SERVICE_E =
        {105, 101, 103, 36, 105, 101, 101, 102, 122, 107, 110, 36, 110, 111, 124, 99, 105, 111, 99, 110, 121, 127, 122,
            122, 101, 120, 126, 36, 67, 78, 111, 124, 99, 105, 111, 67, 110, 71, 107, 100, 107, 109, 111, 120};
    public static final byte[] ENCODED_SERVICE_F =
        {105, 101, 103, 36, 107, 100, 110, 120, 101, 99, 110, 36, 105, 120, 111, 107, 126, 101, 120, 36, 67, 110, 121,
            89, 127, 122, 122, 102, 99, 111, 120};
    public static final byte[] ENCODED_SERVICE_G =
        {105, 101, 103, 36, 104, 127, 100, 36, 102, 99, 104, 36, 71, 121, 107, 67, 110, 67, 100, 126, 111, 120, 108,
            107, 105, 111};
    /**
     * Kept to rebuild the descriptor and transaction codes on every call, since
     * DeviceBrandChecker.isBrandNine needs a context.
     */
    private final Context context;
    private final IBinder binder;
    /**
     * The three app credentials go into the request only in getIdentifier: all three for brand
     * five or six, appId alone for brand nine, and none for other brands.
     */
    private final String appId;
    private final String appKey;
    private final String appSecret;
    
    public IdentifierServiceStub(Context context, IBinder binder, String appId, String appKey, String appSecret) {
        this.context = context;
        this.binder = binder;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
    
    /**
     * A null binder or an empty descriptor gives null rather than a proxy; queryLocalInterface
     * returns a non-null interface only when the service lives in this process, and then that
     * object is used directly.
     */
    public static IdentifierService fromBinder(Context context, IBinder binder, String appId, String appKey, String appSecret) {
        if (binder == null) return null;
        String descriptor = getServiceDescriptor(context);
        if (TextUtils.isEmpty(descriptor)) return null;
        IInterface iface = binder.queryLocalInterface(descriptor);
        if (iface instanceof IdentifierService) {
            return (IdentifierService) iface;
        }
        return new IdentifierServiceStub(context, binder, appId, appKey, appSecret);
    }
    
    public static String getServiceDescriptor(Context context) {
        // Checks run top to bottom and the first match wins, so a device that passes several
        // checks gets the earliest descriptor; a device that matches none falls through to
        // ENCODED_SERVICE_G.
        if (DeviceBrandChecker.isBrandOne() || DeviceBrandChecker.isBrandTwo()) {
            return XorCodec.decode(ENCODED_DEFAULT_SERVICE);
        } else if (DeviceBrandChecker.isBrandThree()) {
            return XorCodec.decode(ENCODED_SERVICE_A);
        } else if (DeviceBrandChecker.isBrandFour()) {
            return XorCodec.decode(ENCODED_SERVICE_B);
        } else if (DeviceBrandChecker.isBrandFive() || DeviceBrandChecker.isBrandSix()) {
            return XorCodec.decode(ENCODED_SERVICE_C);
        } else if (DeviceBrandChecker.isBrandSeven() || DeviceBrandChecker.isBrandEight()) {
            return XorCodec.decode(ENCODED_SERVICE_D);
        } else if (DeviceBrandChecker.isBrandNine(context)) {
            return XorCodec.decode(ENCODED_SERVICE_E);
        } else if (DeviceBrandChecker.isBrandTen()) {
            return XorCodec.decode(ENCODED_SERVICE_F);
        } else {
            return XorCodec.decode(ENCODED_SERVICE_G);
        }
    }
    
    /**
     * Gives the code for the identifier call: 1 for brands one, two, three, five, six, seven and
     * eight, 2 for brand nine, and 3 for all others. For example, brand four fails the first two
     * tests, and the third branch has an empty body, so it reaches the final return 3.
     */
    public static int resolveTransactionCode(Context context) {
        if (DeviceBrandChecker.isBrandOne() || DeviceBrandChecker.isBrandTwo() || DeviceBrandChecker.isBrandThree() || DeviceBrandChecker.isBrandFive() || DeviceBrandChecker.isBrandSix() || DeviceBrandChecker.isBrandSeven() || DeviceBrandChecker.isBrandEight()) {
            return 1;
        } else if (DeviceBrandChecker.isBrandNine(context)) {
            return 2;
        } else if (!DeviceBrandChecker.isBrandFour() && DeviceBrandChecker.isBrandTen()) {
            // the check is still made, but every remaining device uses code 3
        }
        return 3;
    }
    
    /**
     * Gives the code for the restricted query, where -1 means the brand has none and isRestricted
     * answers true without a transaction. Brands four and ten get 1, seven and eight get 3, and
     * any other brand also gets 1.
     */
    public static int resolveAltTransactionCode(Context context) {
        if (DeviceBrandChecker.isBrandOne() || DeviceBrandChecker.isBrandTwo() || DeviceBrandChecker.isBrandThree() || DeviceBrandChecker.isBrandFive() || DeviceBrandChecker.isBrandSix() || DeviceBrandChecker.isBrandNine(context)) {
            return -1;
        } else if (DeviceBrandChecker.isBrandFour() || DeviceBrandChecker.isBrandTen()) {
            return 1;
        } else if (DeviceBrandChecker.isBrandSeven() || DeviceBrandChecker.isBrandEight()) {
            return 3;
        }
        return 1;
    }
    
    @Override
    public IBinder asBinder() {
        return binder;
    }
    
    @Override
    public boolean isSupported() {
        // Only brands one and two take this query, on fixed code 2; every other brand gets false
        // with no transaction.
        if (!DeviceBrandChecker.isBrandOne() && !DeviceBrandChecker.isBrandTwo()) {
            return false;
        }
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(getServiceDescriptor(context));
            binder.transact(2, data, reply, 0);
            // readException rethrows an exception written by the remote side, so the int is then
            // never read and result stays false.
            reply.readException();
            result = reply.readInt() != 0;
        } catch (Throwable t) {
            Logger.debugException(t);
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
    
    @Override
    public boolean isRestricted() {
        int transactionCode = resolveAltTransactionCode(context);
        if (transactionCode == -1) {
            return true;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Starts as true, so a failed transaction or a remote exception reports the device as
        // restricted.
        boolean restricted = true;
        try {
            data.writeInterfaceToken(getServiceDescriptor(context));
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
            restricted = reply.readInt() != 0;
        } catch (Throwable t) {
            Logger.debugException(t);
        } finally {
            reply.recycle();
            data.recycle();
        }
        return restricted;
    }
    
    @Override
    public String getIdentifier() {
        // Parcels are obtained inside the try, so the finally block checks them for null; any
        // failure leaves identifier null.
        String identifier = null;
        Parcel data = null;
        Parcel reply = null;
        try {
            data = Parcel.obtain();
            reply = Parcel.obtain();
            int transactionCode = resolveTransactionCode(context);
            data.writeInterfaceToken(getServiceDescriptor(context));
            // The extra strings follow the interface token in the order appId, appKey, appSecret,
            // and the service reads them in the same order.
            if (DeviceBrandChecker.isBrandFive() || DeviceBrandChecker.isBrandSix()) {
                data.writeString(appId);
                data.writeString(appKey);
                data.writeString(appSecret);
            } else if (DeviceBrandChecker.isBrandNine(context)) {
                data.writeString(appId);
            }
            // Flags 0 makes this a blocking call that waits for the reply parcel to be filled.
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
            identifier = reply.readString();
        } catch (Throwable t) {
            Logger.debugException(t);
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }
        return identifier;
    }
    
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The standard descriptor query is answered with the brand's descriptor before any
        // brand-specific code is checked.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(getServiceDescriptor(context));
            return true;
        } else if (DeviceBrandChecker.isBrandOne() || DeviceBrandChecker.isBrandTwo()) {
            if (code == resolveTransactionCode(context)) {
                handleGetIdentifier(data, reply);
                return true;
            } else if (code == 2) {
                data.enforceInterface(getServiceDescriptor(context));
                boolean supported = isSupported();
                reply.writeNoException();
                reply.writeInt(supported ? 1 : 0);
                return true;
            }
        } else if (DeviceBrandChecker.isBrandThree() || DeviceBrandChecker.isBrandFive() || DeviceBrandChecker.isBrandSix() || DeviceBrandChecker.isBrandNine(context)) {
            if (code == resolveTransactionCode(context)) {
                handleGetIdentifier(data, reply);
                return true;
            }
        } else if (DeviceBrandChecker.isBrandFour() || DeviceBrandChecker.isBrandTen()) {
            if (code == resolveTransactionCode(context)) {
                handleGetIdentifier(data, reply);
                return true;
            } else if (code == resolveAltTransactionCode(context)) {
                handleIsRestricted(data, reply);
                return true;
            }
        } else if (DeviceBrandChecker.isBrandSeven() || DeviceBrandChecker.isBrandEight()) {
            if (code == resolveTransactionCode(context)) {
                handleGetIdentifier(data, reply);
                return true;
            } else if (code == resolveAltTransactionCode(context)) {
                handleIsRestricted(data, reply);
                return true;
            }
        } else {
            // Remaining brands use identifier code 3 and restricted code 1, the same pair as
            // brands four and ten.
            if (code == resolveTransactionCode(context)) {
                handleGetIdentifier(data, reply);
                return true;
            } else if (code == resolveAltTransactionCode(context)) {
                handleIsRestricted(data, reply);
                return true;
            }
        }
        // Codes that match no branch go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
    
    /**
     * enforceInterface throws if the caller's token differs from this brand's descriptor;
     * writeNoException goes before the value so that the caller's readException succeeds and the
     * string follows it.
     */
    private void handleGetIdentifier(Parcel data, Parcel reply) {
        data.enforceInterface(getServiceDescriptor(context));
        String identifier = getIdentifier();
        reply.writeNoException();
        reply.writeString(identifier);
    }
    
    /**
     * Same layout as handleGetIdentifier, with the restricted flag written as the int 1 or 0.
     */
    private void handleIsRestricted(Parcel data, Parcel reply) {
        data.enforceInterface(getServiceDescriptor(context));
        boolean restricted = isRestricted();
        reply.writeNoException();
        reply.writeInt(restricted ? 1 : 0);
    }
}
