/*
 * A Kotlin object whose JvmStatic annotation lets Java call getBitmapFromDrawable as a plain
 * static method. Each call rasterises the drawable into its own new bitmap.
 */
package com.dalronor.liveearthmap.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object MyConstants {
    /**
     * Draws the drawable into a bitmap of its intrinsic size, for use as a map marker icon.
     */
    @JvmStatic
    fun getBitmapFromDrawable(context: Context, @DrawableRes drawable: Int): Bitmap {
        // The drawable must have a positive intrinsic size, otherwise createBitmap throws.
        val icon: Drawable? = ContextCompat.getDrawable(context, drawable)
        // !! throws a NullPointerException when the id resolves to no drawable.
        val bmp = Bitmap.createBitmap(
            icon!!.intrinsicWidth, icon.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        // Bounds that match the canvas make the drawable fill the whole bitmap.
        icon.setBounds(0, 0, canvas.width, canvas.height)
        icon.draw(canvas)
        return bmp
    }
}
