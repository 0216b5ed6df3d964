/*
 * Plain mutable fields on a singleton with no synchronisation. They start at 0.0, 0.0 with an
 * empty address until written.
 */
package com.dalronor.liveearthmap.utils

/**
 * The device's last known position, kept current by BaseActivity and read by the parking and
 * area screens.
 */
object MyLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var currentAddress: String = ""
}
