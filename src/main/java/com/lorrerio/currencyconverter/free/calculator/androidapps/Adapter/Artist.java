/*
 * An immutable pair of name and icon id that can travel in a Parcel. writeToParcel writes the
 * name, then the icon, and CREATOR reads them back in that same order, so the two sides must
 * change together.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * One unit category row of the unit page: its name and the drawable resource id of its icon.
 */
@Keep
public class Artist implements Parcelable {
    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            // Reads the string, then the int, matching writeToParcel; swapping the order on either
            // side would mix up the values.
            return new Artist(in.readString(), in.readInt());
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    private final String name;
    private final int icon;

    public Artist(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(icon);
    }
}
