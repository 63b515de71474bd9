/*
 * Reads two integer settings, maxDisplayCount and priority, lazily from Variables, using the
 * matching Defaults field whenever getInt returns null; the secondary constructor builds that
 * Defaults from plain arguments.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.runtime.internal.StabilityInferred
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables

@StabilityInferred(parameters = 0)
class StyleData (
  val _variables: Variables,
  val _defaults: Defaults
) {
  val maxDisplayCount: Int by lazy { _variables.getInt("max-display-count") ?: _defaults.maxDisplayCount }
  val priority: Int by lazy { _variables.getInt("priority") ?: _defaults.priority }

  data class Defaults(
    val maxDisplayCount: Int,
    val priority: Int
  )

  /**
   * With no arguments, lookups go to NullVariables.instance, and the fallback values are 5 and 50.
   */
  constructor(_variables: Variables = NullVariables.instance, maxDisplayCount: Int = 5, priority: Int = 50) : this(_variables, Defaults(maxDisplayCount = maxDisplayCount, priority = priority))
  companion object 
}
