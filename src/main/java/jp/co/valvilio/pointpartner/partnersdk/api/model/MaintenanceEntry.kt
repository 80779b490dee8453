package jp.co.valvilio.pointpartner.partnersdk.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps the snake_case JSON keys; any key may be absent, so every field is nullable.
 */
@Parcelize
data class MaintenanceEntry (
    @SerializedName("text")
    var text: String?,
    @SerializedName("start_datetime")
    var startTime: String?,
    @SerializedName("end_datetime")
    var endTime: String?,
    @SerializedName("link")
    var link: String?
) : Parcelable
