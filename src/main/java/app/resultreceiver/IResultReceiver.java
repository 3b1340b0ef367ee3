/*
 * A Binder interface that carries an int result code and an optional Bundle. The stub unmarshals
 * transaction 1 and forwards it to a ResultReceiver.LocalReceiver, and it answers the
 * interface-descriptor query with its descriptor string. Because the constructor attaches the stub
 * under that descriptor, callers in the same process get the object itself back. Proxy only wraps
 * a binder from elsewhere and exposes it through asBinder.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static final int DEFAULT_CODE = 0;

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws SecurityException unless the caller wrote the same descriptor token
                    // first.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int readInt = data.readInt();
                    // A non-zero int flag means a Bundle follows in the parcel; a zero flag gives
                    // null.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // Only LocalReceiver can handle this transaction; any other subclass fails the
                    // cast with ClassCastException.
                    ResultReceiver.LocalReceiver localReceiver = (ResultReceiver.LocalReceiver) this;
                    localReceiver.onReceiveResult(readInt, bundle);
                    return true;
                // interface transaction: answers with the descriptor
                case 1598968902:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public ResultReceiverStub() {
            // Registering here lets queryLocalInterface return this object instead of a proxy.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
