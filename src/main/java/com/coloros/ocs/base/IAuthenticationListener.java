package com.coloros.ocs.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.coloros.ocs.base.common.CapabilityInfo;

/**
 * Binder interface (as aidl writes it) through which the capability service answers an
 * authentication. Only the receiving side (the stub the client implements) is here.
 */
public interface IAuthenticationListener extends IInterface {

    void onError(int errorCode) throws RemoteException;

    void onSuccess(CapabilityInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IAuthenticationListener {
        static final String DESCRIPTOR = "com.coloros.ocs.base.IAuthenticationListener";
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readInt() != 0 ? CapabilityInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
