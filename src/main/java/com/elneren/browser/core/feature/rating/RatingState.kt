/*
 * Sealed rating states, each carrying a star score from 0 to 5; only RatingNotBad takes its score
 * as a parameter.
 */
package com.elneren.browser.core.feature.rating

sealed class RatingState(val score: Int) {
    object NoRating : RatingState(0)
    object RatingBad : RatingState(1)
    data class RatingNotBad(val s: Int) : RatingState(s)
    object RatingGood : RatingState(4)
    object RatingBest : RatingState(5)
}
