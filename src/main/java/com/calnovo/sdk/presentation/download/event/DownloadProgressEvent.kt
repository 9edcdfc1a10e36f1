package com.calnovo.sdk.presentation.download.event

/**
 * Posted on EventBus while an issue downloads for the reader; progress is in percent.
 */
class DownloadProgressEvent(val issueId: Int, val progress: Int)
