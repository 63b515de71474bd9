/*
 * Shows a five-star rating prompt that cannot be cancelled by back press or an outside tap.
 * Tapping a star sends a score of 1 to 5 to RatingAppViewModel. Two LiveData observers then redraw
 * the picture, the text, the selected stars and the button label. The confirm button sends scores
 * of 4 or higher to the store page and lower scores to a group link. Each step also reports an
 * event through ReportManager.singleton, which must be set before the dialog opens or the handlers
 * throw.
 */
package com.elneren.browser.core.feature.rating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseDialogFragment
import com.elneren.browser.core.databinding.MaxViewRatingAppBinding
import com.elneren.browser.core.ext.openGooglePlayStore
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingAppDialog : BaseDialogFragment() {

    private var _binding: MaxViewRatingAppBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val ivStars = arrayListOf<ImageView>()

    private val ratingAppViewModel by viewModel<RatingAppViewModel>()

    override val screenName: String get() {
        return "rating_app_dialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MaxViewRatingAppBinding.inflate(
            inflater, container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // onViewCreated runs again whenever the view is recreated, so the list is cleared
            // first; otherwise it would keep stale ImageViews and grow past five.
            ivStars.clear()
            ivStars.addAll(
                listOf(
                    ivStar1,
                    ivStar2,
                    ivStar3,
                    ivStar4,
                    ivStar5
                )
            )
            // With this set, the dialog closes only through ivClose or vOk.
            isCancelable = false
            ivStars.forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    // Converts the zero-based position to a score: the third star (index 2) gives
                    // 3.
                    ratingAppViewModel.setScore(index + 1)
                }
            }
            vOk.setOnClickListener {
                // A missing state counts as 0. Scores 4 and 5 open the store; 0 to 3 take the
                // group-link branch.
                if ((ratingAppViewModel.ratingState.value?.score
                        ?: 0) >= 4
                ) {
                    openGooglePlayStore(requireContext(),
                        "https://play.google.com/store/apps/details?id=com.elneren.browser&referrer=rating_app_dialog"
                    )
                } else {
                    val context = requireContext()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group"))
                        // The first attempt limits the intent to this app's own package; if
                        // nothing there handles it, the catch below retries without that limit.
                        intent.setPackage("com.elneren.browser")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // Fall back to any app that can open the link
                        try {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group"))
                            )
                        } catch (e: Exception) {
                            // Reached only when neither the restricted nor the open intent could
                            // start an activity.
                            Toast.makeText(
                                context,
                                context.getString(R.string.max_invalid_url),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    (ReportManager.singleton
                        ?: throw IllegalAccessException("please init ReportManager")).report(
                        eventName = "join_group_click", bundle = Bundle().apply {
                            putString("class", "review")
                        }
                    )
                }
                // The state-loss variant avoids an IllegalStateException if the host has already
                // saved its state.
                dismissAllowingStateLoss()
                (ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")).report(
                    eventName = "home_review_send", bundle = Bundle().apply {
                        // Under the same "class" key as the string events, this one reports the
                        // score as an int, 0 when there is no state.
                        putInt(
                            "class",
                            ratingAppViewModel.ratingState.value?.score ?: 0
                        )
                    }
                )
            }
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            ratingAppViewModel.ratingState.observe(viewLifecycleOwner) {
                binding.apply {
                    when (it) {
                        RatingState.NoRating -> {
                            ivState.setImageResource(R.drawable.max_img_rating_state_none)
                            tvDesc.setText(R.string.max_rating_dialog_desc_none)
                        }

                        RatingState.RatingBad -> {
                            ivState.setImageResource(R.drawable.max_img_rating_state_1_star)
                            tvDesc.setText(R.string.max_rating_dialog_desc_123)
                        }

                        is RatingState.RatingNotBad -> {
                            ivState.setImageResource(R.drawable.max_img_rating_state_23_star)
                            tvDesc.setText(R.string.max_rating_dialog_desc_123)
                        }

                        RatingState.RatingGood -> {
                            ivState.setImageResource(R.drawable.max_img_rating_state_4_star)
                            tvDesc.setText(R.string.max_rating_dialog_desc_45)
                        }

                        RatingState.RatingBest -> {
                            ivState.setImageResource(R.drawable.max_img_rating_state_5_star)
                            tvDesc.setText(R.string.max_rating_dialog_desc_45)
                        }
                    }
                    // The confirm button stays hidden until some star has been chosen.
                    tvOk.visibility = if (it != RatingState.NoRating) View.VISIBLE else View.GONE
                }
            }
            ratingAppViewModel.selectStarCount.observe(viewLifecycleOwner) {
                ivStars.forEachIndexed { index, imageView ->
                    imageView.isSelected = index < it
                }
                binding.apply {
                    // Any count of 3 or fewer, including 0, shows the join label and reports
                    // join_group_show again each time such a value is observed.
                    if (it <= 3) {
                        tvOk.setText(R.string.max_join)
                        (ReportManager.singleton
                            ?: throw IllegalAccessException("please init ReportManager")).report(
                            eventName = "join_group_show", bundle = Bundle().apply {
                                putString("class", "review")
                            }
                        )
                    } else {
                        tvOk.setText(R.string.max_ok)
                    }
                }
            }
            // Called after both observers are attached, so whatever setScore publishes reaches
            // them. The dialog also starts from score 0 even if the view model kept an earlier
            // choice.
            ratingAppViewModel.setScore(0)
            (ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")).report("home_review_pop")
        }
        // If the search dialog is still the current destination, navigateUp pops it off the back
        // stack.
        findNavController().currentDestination?.apply {
            if (id == R.id.searchDialogFragment) {
                findNavController().navigateUp()
            }
        }
    }
}
