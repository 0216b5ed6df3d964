/*
 * Callback contract receiving a star rating, then a comment with a rate flag.
 */
package com.dalronor.liveearthmap.utils

interface AppRatingClickListener {
    fun onRateApp(rating: Float)
    fun onSubmitRating(comment: String, isRate: Boolean)
}
