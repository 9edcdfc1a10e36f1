package app.core.shared.common.presentation.library.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One issue of the user's library: what the backend holds for it and the state of its local copy.
 * size is the backend's text for the download size.
 */
data class IssueItem(
    val issueId: Int,
    val publicationName: String?,
    val name: String?,
    val size: String?,
    val downloadStatus: DownloadStatus,
    val accessType: AccessType,
    val isArchived: Boolean
) : Parcelable {

    /**
     * Field order here must match createFromParcel; the enums travel by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(issueId)
        parcel.writeString(publicationName)
        parcel.writeString(name)
        parcel.writeString(size)
        parcel.writeString(downloadStatus.name)
        parcel.writeString(accessType.name)
        // Stored as 1 or 0. createFromParcel reads any value other than 1 as false.
        parcel.writeInt(if (isArchived) 1 else 0)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssueItem> {
        /**
         * Reads fields in the order writeToParcel writes them. The !! and valueOf throw if a name
         * is missing or doesn't match an entry.
         */
        override fun createFromParcel(parcel: Parcel): IssueItem = IssueItem(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            DownloadStatus.valueOf(parcel.readString()!!),
            AccessType.valueOf(parcel.readString()!!),
            parcel.readInt() == 1)

        override fun newArray(size: Int): Array<IssueItem?> = arrayOfNulls(size)
    }
}
