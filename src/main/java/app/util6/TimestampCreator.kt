/*
 * Recreates a Firebase Timestamp from a Parcel by reading a long and then an int, the order the
 * writer must use.
 */
package app.util6

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {
    override fun createFromParcel(source: Parcel) =
        Timestamp(source.readLong(), source.readInt())

    override fun newArray(size: Int) = arrayOfNulls<Timestamp>(size)
}
