/*
 * Passes the dialog itself so the implementer can read from it or dismiss it.
 */
package com.dalronor.liveearthmap.utils

import android.app.Dialog

/**
 * Called when the go button of the nearby-parking dialog is tapped; the dialog is still open.
 */
interface PlacesClickListener {
    fun onClick(dialogs: Dialog)
}
