package com.coloros.ocs.base.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What an authentication gave a client: the features, the service's protocol version, the auth
 * result and the binder of the capability.
 */
public class CapabilityInfo implements Parcelable {
    private final List<Feature> features;
    private final int version;
    private AuthResult authResult;
    private IBinder binder;

    public CapabilityInfo(List<Feature> features, int version, AuthResult authResult) {
        this.features = features;
        this.version = version;
        this.authResult = authResult;
    }

    protected CapabilityInfo(Parcel in) {
        features = new ArrayList<>();
        in.readTypedList(features, Feature.CREATOR);
        version = in.readInt();
        authResult = in.readInt() != 0 ? AuthResult.CREATOR.createFromParcel(in) : null;
        binder = in.readStrongBinder();
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public int getVersion() {
        return version;
    }

    public AuthResult getAuthResult() {
        return authResult;
    }

    public void setAuthResult(AuthResult authResult) {
        this.authResult = authResult;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(features);
        dest.writeInt(version);
        if (authResult != null) {
            dest.writeInt(1);
            authResult.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
        dest.writeStrongBinder(binder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CapabilityInfo> CREATOR = new Creator<CapabilityInfo>() {
        @Override
        public CapabilityInfo createFromParcel(Parcel in) {
            return new CapabilityInfo(in);
        }

        @Override
        public CapabilityInfo[] newArray(int size) {
            return new CapabilityInfo[size];
        }
    };
}
