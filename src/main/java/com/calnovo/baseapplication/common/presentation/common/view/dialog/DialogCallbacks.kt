package com.calnovo.baseapplication.common.presentation.common.view.dialog

/**
 * A dialog's host, told when the dialog goes away.
 */
interface DialogCallbacks {
    /**
     * The host implements this to learn that its dialog is gone.
     */
    fun onDialogClosed()
}
