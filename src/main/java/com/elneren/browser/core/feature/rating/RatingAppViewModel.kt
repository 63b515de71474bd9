/*
 * Turns a star score into a RatingState and publishes both it and a star count through LiveData. A
 * zero score also steps the count from 1 to 5 at 200 ms intervals, then restores the stored
 * state's score.
 */
package com.elneren.browser.core.feature.rating

import androidx.lifecycle.MutableLiveData
import com.elneren.browser.core.base.BaseViewModel

class RatingAppViewModel : BaseViewModel() {
    val ratingState = MutableLiveData<RatingState>(RatingState.NoRating);
    val selectStarCount = MutableLiveData<Int>(0);

    fun setScore(score: Int) {
        when (score) {
            0 -> {
                ratingState.value = (RatingState.NoRating)
            }

            1 -> {
                ratingState.value = (RatingState.RatingBad)
            }

            // Both scores share one state that keeps the exact value.
            2,3 -> {
                ratingState.value = (RatingState.RatingNotBad(score))
            }

            4 -> {
                ratingState.value = (RatingState.RatingGood)
            }

            5 -> {
                ratingState.value = (RatingState.RatingBest)
            }
        }
        // Scores outside 0..5 match no branch, so ratingState keeps its previous value while this
        // still posts the raw score.
        selectStarCount.postValue(score)
        if (score == 0) {
            // Sweep the stars once, then settle on the current rating's score
            launchDataLoad {
                for (i in 1..5) {
                    Thread.sleep(200)
                    selectStarCount.postValue(i)
                }
                Thread.sleep(200)
                val value = ratingState.value
                if (value != null) {
                    selectStarCount.postValue(value.score)
                } else {
                    selectStarCount.postValue(0)
                }
            }
        }

    }
}
