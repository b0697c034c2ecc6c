package com.coloros.ocs.base.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The capability service's answer to an authentication: who asked, and its error code (1001 when
 * the client is authenticated), with the permission bits granted.
 */
public class AuthResult implements Parcelable {
    private final String packageName;
    private final int uid;
    private final int pid;
    private final int errorCode;
    private final byte[] permitBits;

    public AuthResult(String packageName, int uid, int pid, int errorCode, byte[] permitBits) {
        this.packageName = packageName;
        this.uid = uid;
        this.pid = pid;
        this.errorCode = errorCode;
        this.permitBits = permitBits;
    }

    protected AuthResult(Parcel in) {
        this(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.createByteArray());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(uid);
        dest.writeInt(pid);
        dest.writeInt(errorCode);
        dest.writeByteArray(permitBits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult(in);
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };
}
