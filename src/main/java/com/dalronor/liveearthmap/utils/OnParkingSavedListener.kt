/*
 * A single callback that receives the open dialog and the entered name together.
 */
package com.dalronor.liveearthmap.utils

import android.app.Dialog

/**
 * Called from the save-parking dialog with a non-empty name; the dialog is still open, and
 * closing it is the listener's job.
 */
interface OnParkingSavedListener {
    fun onParkingSaved(dialogs: Dialog, name: String)
}
