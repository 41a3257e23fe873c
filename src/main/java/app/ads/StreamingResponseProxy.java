/*
 * Client binder proxy for the streaming response listener. Each method obtains a data parcel,
 * writes one Parcelable and sends it with its own transaction code: 1 for a file descriptor, 2 for
 * a stream response.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class  StreamingResponseProxy extends BinderProxy implements StreamingResponseListener {
    public StreamingResponseProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    public final void onFileDescriptorReceived(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel data = obtainData();
        ParcelWriter.writeParcelable(data, parcelFileDescriptor);
        transact(1, data);
    }

    public final void onStreamResponse(streaming.StreamResponseParcel response) {
        Parcel data = obtainData();
        ParcelWriter.writeParcelable(data, response);
        transact(2, data);
    }
}
