/*
 * Provides the colours the composables read: one light and one dark palette of three colours.
 * FirefoxTheme.colors chooses between them by the system dark setting each time it is read during
 * composition. The FirefoxTheme composable runs its content as is, and provides nothing.
 */
package org.mozilla.fenix.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colours the app's composables read.
 */
class FirefoxColors(val layer2: Color, val textPrimary: Color, val textSecondary: Color)

/**
 * The values are opaque ARGB colours.
 */
private val lightColorPalette = FirefoxColors(Color(0xFFFFFFFF), Color(0xFF15141A), Color(0xFF5B5B66))
private val darkColorPalette = FirefoxColors(Color(0xFF42414D), Color(0xFFFBFBFE), Color(0xFFCFCFD8))

object FirefoxTheme {
    val colors: FirefoxColors
        /**
         * ReadOnlyComposable suits a getter that only reads composition state; after a system
         * theme change, recomposition reads the other palette.
         */
        @Composable
        @ReadOnlyComposable
        get() = if (isSystemInDarkTheme()) darkColorPalette else lightColorPalette
}

@Composable
fun FirefoxTheme(content: @Composable () -> Unit) {
    // Nothing is provided to the content; it reads colours through FirefoxTheme.colors.
    content()
}
