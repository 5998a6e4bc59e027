/*
 * Parcelable record of baseUrl, uri, hash and a local flag, written and read back field by field
 * in one fixed order.
 */
package com.renralix.advertisie.webapp.cache

import android.os.Parcel
import android.os.Parcelable

data class BundleItem(val baseUrl: String,
                      val uri: String,
                      val hash: String,
                      val local: Boolean = false) : Parcelable {
    /**
     * Reads in writeToParcel's order; a null string read fails on the !! check.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        parcel.writeString(uri)
        parcel.writeString(hash)
        // The Boolean travels as byte 1 or 0; any nonzero byte reads back as true.
        parcel.writeByte(if (local) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild BundleItem instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BundleItem> {
        override fun createFromParcel(parcel: Parcel): BundleItem {
            return BundleItem(parcel)
        }

        override fun newArray(size: Int): Array<BundleItem?> {
            return arrayOfNulls(size)
        }
    }

}
