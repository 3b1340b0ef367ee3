/*
 * A Parcelable that passes a result callback between components as a binder. writeToParcel creates
 * a LocalReceiver on first use and writes its binder. The Parcel constructor reads the binder back
 * and resolves it to the original stub in the same process, or to a Proxy otherwise. Incoming
 * transactions on the LocalReceiver reach onReceiveResult, which does nothing here and is meant to
 * be overridden. A null binder in the parcel leaves receiver null.
 */
package app.resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    /**
     * Used by Parcel to rebuild instances written by writeToParcel.
     */
    public static final Creator<ResultReceiver> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        public final Object[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    /**
     * Null until the first write, or whatever the Parcel constructor resolved.
     */
    public IResultReceiver receiver;

    public final class LocalReceiver extends IResultReceiver.ResultReceiverStub {
        // forwards an incoming result to the enclosing receiver
        public final void onReceiveResult(int code, Bundle data) {
            ResultReceiver.this.onReceiveResult(code, data);
        }
    }

    public final int describeContents() {
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public final void writeToParcel(Parcel out, int flags) {
        // Locking keeps concurrent writes from each creating a LocalReceiver, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ResultReceiver(Parcel in) {
        IResultReceiver iResultReceiver;
        IBinder binder = in.readStrongBinder();
        int defaultCode = IResultReceiver.ResultReceiverStub.DEFAULT_CODE;
        if (binder == null) {
            iResultReceiver = null;
        } else {
            // Succeeds only when the binder was created in this process with the matching
            // descriptor.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (localInterface == null || !(localInterface instanceof IResultReceiver)) {
                iResultReceiver = new IResultReceiver.ResultReceiverStub.Proxy(binder);
            } else {
                iResultReceiver = (IResultReceiver) localInterface;
            }
        }
        this.receiver = iResultReceiver;
    }
}
