package com.coloros.ocs.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.coloros.ocs.base.common.AuthResult;

/**
 * Binder interface (as aidl writes it) of the capability service: authenticate a client, whose
 * answer comes to the listener, or renew an earlier authentication. Only the client's side (the
 * proxy) is here: the service itself is not in the tree.
 */
public interface IServiceBroker extends IInterface {

    void handleAuthentication(String clientName, String protocolVersion, IAuthenticationListener listener) throws RemoteException;

    AuthResult reconnect(String clientName, String protocolVersion) throws RemoteException;

    abstract class Stub extends Binder implements IServiceBroker {
        static final String DESCRIPTOR = "com.coloros.ocs.base.IServiceBroker";
        static final int TRANSACTION_handleAuthentication = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_reconnect = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static IServiceBroker asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IServiceBroker) {
                return (IServiceBroker) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements IServiceBroker {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleAuthentication(String clientName, String protocolVersion, IAuthenticationListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientName);
                    data.writeString(protocolVersion);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_handleAuthentication, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public AuthResult reconnect(String clientName, String protocolVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientName);
                    data.writeString(protocolVersion);
                    remote.transact(TRANSACTION_reconnect, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? AuthResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
