/*
 * Declares seven awesomebar click events that all share one shape: category "awesomebar", the
 * "events" ping, ping lifetime and no extra keys. Each property creates its EventMetricType lazily
 * on first read, so an event that is never used is never constructed. Callers record one event per
 * click, and the ping carries whatever has accumulated when it is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtraKeys
import mozilla.telemetry.glean.private_.NoExtras

object Awesomebar {

    /**
     * The user opened a bookmark from the Awesomebar Suggestion.
     */
    @get:JvmName("bookmarkSuggestionClicked")
    val bookmarkSuggestionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // The name passed here is the snake_case form used in the ping. It differs from the
        // camelCase property name that Kotlin callers use and that JvmName fixes for Java callers.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "bookmark_suggestion_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * The user opened the clipboard Awesomebar Suggestion.
     */
    @get:JvmName("clipboardSuggestionClicked")
    val clipboardSuggestionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // Like every event in this object, this passes listOf() for extra keys, so NoExtras is the
        // only extras type it accepts when recorded.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "clipboard_suggestion_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * The user opened a history item from the Awesomebar Suggestion.
     */
    @get:JvmName("historySuggestionClicked")
    val historySuggestionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // The metric name must stay unique within the "awesomebar" category, because category and
        // name together identify the event in the ping.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "history_suggestion_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * The user performed one of the Awesomebar actions.
     */
    @get:JvmName("searchActionClicked")
    val searchActionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // This is kept apart from searchSuggestionClicked below. Both count awesomebar clicks but
        // under different metric names, so the caller picks the one matching the row that was
        // tapped.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "search_action_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * The user performed one of the Awesomebar search suggestions.
     */
    @get:JvmName("searchSuggestionClicked")
    val searchSuggestionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // Like the other events here, it is disabled = false, so records are kept whenever the
        // Glean client itself is collecting.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "search_suggestion_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * The user opened a tab from the Awesomebar Suggestion.
     */
    @get:JvmName("openedTabSuggestionClicked")
    val openedTabSuggestionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // The getter is exposed to Java under the same name through JvmName, so Java code calls
        // openedTabSuggestionClicked rather than a get-prefixed accessor.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "opened_tab_suggestion_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * This is configured like the other awesomebar events and recorded under the name
     * "search_term_suggestion_clicked", with no extra keys and the ping lifetime.
     */
    @get:JvmName("searchTermSuggestionClicked")
    val searchTermSuggestionClicked: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "awesomebar",
                name = "search_term_suggestion_clicked",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }
}
