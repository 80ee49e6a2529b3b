// Stand-in for Alibaba mtop SDK (ParcelableRequestBodyImpl): a request body (content type and bytes)
// that crosses processes in a Parcel.
package mtopsdk.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRequestBodyImpl implements Parcelable {
    public String contentType;
    public byte[] body;

    public ParcelableRequestBodyImpl(Parcel in) {
        contentType = in.readString();
        body = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentType);
        dest.writeByteArray(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
