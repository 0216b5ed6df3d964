/*
 * Two callbacks, one per dialog button. Implementers must handle both.
 */
package com.dalronor.liveearthmap.utils

/**
 * Answers of the location permission dialog: allow asks for the permission, deny leaves it.
 */
interface PermissionDialogClickListener {
    fun onAllowdClicked()

    fun onDenyedClicked()
}
