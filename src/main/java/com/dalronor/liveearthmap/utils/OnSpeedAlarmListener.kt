/*
 * A single callback with no arguments, so the listener learns only that the alarm ended.
 */
package com.dalronor.liveearthmap.utils

/**
 * Invoked when the speed alarm dialog is closed or stopped.
 */
interface OnSpeedAlarmListener {
    fun onAlarmStoped()
}
