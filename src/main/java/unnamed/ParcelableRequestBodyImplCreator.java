package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.network.domain.ParcelableRequestBodyImpl;

/**
 * Parcelable creator for ParcelableRequestBodyImpl: builds one instance through its Parcel
 * constructor and allocates typed arrays of the requested size.
 */
public final class ParcelableRequestBodyImplCreator implements Parcelable.Creator<ParcelableRequestBodyImpl> {

    @Override
    public final ParcelableRequestBodyImpl createFromParcel(Parcel in){
        return new ParcelableRequestBodyImpl(in);
    }

    @Override
    public final ParcelableRequestBodyImpl[] newArray(int size) {
        // Array slots start as null, as Java arrays do; the caller fills them.
        return new ParcelableRequestBodyImpl[size];
    }
}
