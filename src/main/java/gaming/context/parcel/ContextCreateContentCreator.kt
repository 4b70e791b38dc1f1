/*
 * Rebuilds ContextCreateContent objects by handing the Parcel to the model's own constructor, and
 * allocates null-filled arrays of the requested size.
 */
package gaming.context.parcel

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.model.ContextCreateContent

class ContextCreateContentCreator : Parcelable.Creator<ContextCreateContent>{

    override fun createFromParcel(parcel: Parcel): ContextCreateContent {
        return ContextCreateContent(parcel)
    }

    override fun newArray(size: Int): Array<ContextCreateContent?> {
        return arrayOfNulls(size)
    }
}
