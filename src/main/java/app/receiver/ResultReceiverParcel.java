/*
 * Carries a result-receiver binder through a Parcel. writeToParcel writes a binder, first creating
 * a LocalResultReceiver if none is set. The Parcel constructor, reached through CREATOR, reads the
 * binder back as either the local IResultReceiver object or a proxy that forwards calls to the
 * remote binder.
 */
package app.receiver;

import android.support.v4.os.IResultReceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverParcel implements Parcelable {
    // Android uses CREATOR to rebuild instances from a Parcel, and each instance goes through the
    // Parcel constructor.
    public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new Parcelable.Creator<ResultReceiverParcel>() {
        @Override // android.os.Parcelable.Creator
        public ResultReceiverParcel createFromParcel(Parcel parcel) {
            return new ResultReceiverParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiverParcel[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }
    };
    // Stays null when the parcel carried no binder, until the first writeToParcel call sets it.
    public IResultReceiver receiver;

    public class LocalResultReceiver extends IResultReceiver.Stub {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        synchronized (this) {
            // Create the local binder lazily on first write
            if (this.receiver == null) {
                this.receiver = new LocalResultReceiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ResultReceiverParcel(Parcel parcel) {
        IResultReceiver receiverBinder;
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder leaves receiver null. A local interface under this descriptor that is an
        // IResultReceiver is used as is; anything else is wrapped in IResultReceiver.Stub.Proxy.
        if (readStrongBinder == null) {
            receiverBinder = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiverBinder = (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) ? new IResultReceiver.Stub.Proxy(readStrongBinder) : (IResultReceiver) queryLocalInterface;
        }
        this.receiver = receiverBinder;
    }
}
