package app.core.shared.common.presentation.library.model

/**
 * State of an issue's local copy, as the reader reports it.
 */
enum class DownloadStatus {
    /**
     * IssueItem parcels entries by name, so renaming one changes that format.
     */
    NotDownloaded, Queued, Downloading, Downloaded
}
