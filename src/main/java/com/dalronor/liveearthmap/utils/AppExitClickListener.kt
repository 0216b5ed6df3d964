/*
 * Callback contract with two actions, rating the app and exiting it.
 */
package com.dalronor.liveearthmap.utils

interface AppExitClickListener {
    fun onRateApp()

    fun onExitApp()
}
