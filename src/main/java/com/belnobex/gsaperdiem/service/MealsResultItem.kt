/*
 * Holds one set of meal amounts and sends it through an Android Parcel, writing and reading the
 * six fields in the same fixed order.
 */
package com.belnobex.gsaperdiem.service

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MealsResultItem(
    val FirstLastDay: Float,
    val breakfast: Int,
    val dinner: Int,
    val incidental: Int,
    val lunch: Int,
    val total: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel, because a Parcel is read
     * back in sequence, without field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(FirstLastDay)
        out.writeInt(breakfast)
        out.writeInt(dinner)
        out.writeInt(incidental)
        out.writeInt(lunch)
        out.writeInt(total)
    }

    companion object {
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<MealsResultItem> = object : Parcelable.Creator<MealsResultItem> {
            // Values are read by position: the first float becomes FirstLastDay, then five ints
            // fill breakfast through total.
            override fun createFromParcel(parcel: Parcel) = MealsResultItem(
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MealsResultItem>(size)
        }
    }
}
