/*
 * Single callback, invoked from the update dialog's update button.
 */
package com.dalronor.liveearthmap.utils

interface AppUpdateClickListener {
    fun onUpdateApp()
}
