// Stands in for sTooltip's Position (JitPack only): the side of the anchor the tooltip points from.
package cl.jesualex.stooltip

enum class Position {
    START,
    END,
    TOP,
    BOTTOM
}
