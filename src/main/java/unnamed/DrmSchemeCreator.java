/*
 * Parcelable creator for DrmInitData.SchemeData: createFromParcel rebuilds one through its Parcel
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class DrmSchemeCreator implements Parcelable.Creator<DrmInitData.SchemeData>{
    public DrmInitData.SchemeData createFromParcel(Parcel in) {
        return new DrmInitData.SchemeData(in);
    }

    public DrmInitData.SchemeData[] newArray(int size) {
        return new DrmInitData.SchemeData[size];
    }
}
