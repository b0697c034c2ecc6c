package com.coloros.ocs.base.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One capability feature, by name and version.
 */
public class Feature implements Parcelable {
    private final String name;
    private final int version;

    public Feature(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in.readString(), in.readInt());
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
