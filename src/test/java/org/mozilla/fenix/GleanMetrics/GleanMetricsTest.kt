/*
 * Records the add-on menu event once with an add-on id and once with no extras, then reads both
 * back through Glean's test API.
 */
package org.mozilla.fenix.GleanMetrics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GleanMetricsTest {
    @Test
    fun eventsRecordOnlyTheExtrasGiven() {
        Addons.openAddonInToolbarMenu.record(Addons.OpenAddonInToolbarMenuExtra(addonId = "ublock"))
        Addons.openAddonInToolbarMenu.record(Addons.OpenAddonInToolbarMenuExtra())

        val events = Addons.openAddonInToolbarMenu.testGetValue()!!
        assertEquals(listOf("addons.open_addon_in_toolbar_menu"), events.map { "${it.category}.${it.name}" }.distinct())
        assertEquals(mapOf("addon_id" to "ublock"), events[0].extra)
        // An event recorded without extras stores null, not an empty map.
        assertNull(events[1].extra)
    }
}
