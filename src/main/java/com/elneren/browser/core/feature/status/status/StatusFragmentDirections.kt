/*
 * Describes the navigation action from the status screen to the detail screen, carrying a
 * StatusDetailArgs value. The arguments bundle stores that value under the key "args", choosing
 * the Parcelable or Serializable form by checking its class at runtime. Two actions compare equal,
 * and hash alike, exactly when their args are equal. Callers get instances through the companion
 * factory.
 */
package com.elneren.browser.core.feature.status.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elneren.browser.core.R
import com.elneren.browser.core.feature.status.detail.StatusDetailArgs
import java.io.Serializable

class StatusFragmentDirections private constructor() {

    class StatusDestToStatusDetail(
        val args: StatusDetailArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.status_dest_to_status_detail

        /**
         * Builds a new Bundle on each read. Parcelable is checked first, so a type that implements
         * both is stored as Parcelable. A type that implements neither makes this getter throw.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(StatusDetailArgs::class.java)) {
                    putParcelable("args", this@StatusDestToStatusDetail.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StatusDetailArgs::class.java)) {
                    putSerializable("args", this@StatusDestToStatusDetail.args as Serializable)
                } else {
                    throw UnsupportedOperationException("${StatusDetailArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String {
            return "StatusDestToStatusDetail(args=$args)"
        }

        /**
         * Equality and hashCode both depend only on args, which keeps the two consistent for use
         * as keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StatusDestToStatusDetail) {
                return false
            }
            if (this.args != other.args) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return args.hashCode()
        }
    }

    companion object {
        /**
         * Returns the interface type, so callers depend only on NavDirections.
         */
        fun statusDestToStatusDetail(args: StatusDetailArgs): NavDirections =
            StatusDestToStatusDetail(args)
    }
}
