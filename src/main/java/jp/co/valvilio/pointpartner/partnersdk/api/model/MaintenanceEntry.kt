/*
 * Holds one maintenance notice (text, start and end times, and a link), filled by Gson from the
 * JSON keys in the annotations and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the four strings in the same order, because a parcel
 * carries no field names.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaintenanceEntry (
    @SerializedName("text")
    var text: String?,
    @SerializedName("start_datetime")
    var startTime: String?,
    @SerializedName("end_datetime")
    var endTime: String?,
    @SerializedName("link")
    var link: String?
) : Parcelable {

    // Written and read in declaration order, as @Parcelize would.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceEntry> = object : Parcelable.Creator<MaintenanceEntry> {
            // Reads the four strings back in the order they were written. Each may be null, since
            // writeString and readString carry nulls.
            override fun createFromParcel(source: Parcel): MaintenanceEntry =
                MaintenanceEntry(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<MaintenanceEntry?> = arrayOfNulls(size)
        }
    }
}
