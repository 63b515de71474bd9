/*
 * Reads one enabled flag lazily from Variables, falling back to false when getBool returns null.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.runtime.internal.StabilityInferred
import org.mozilla.experiments.nimbus.Variables

@StabilityInferred(parameters = 0)
class UnifiedSearch (
  val _variables: Variables
) {
  val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }

  /**
   * The lazy enabled block reads this only after construction, so declaring it later is fine.
   */
  private val _defaults = Defaults(enabled = false)

  data class Defaults(
    val enabled: Boolean
  )
}
