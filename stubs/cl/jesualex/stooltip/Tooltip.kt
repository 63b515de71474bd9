// Stands in for sTooltip's Tooltip (JitPack only): a text bubble shown in a popup beside a view.
package cl.jesualex.stooltip

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip internal constructor(private val popup: PopupWindow) {

    fun closeNow() {
        popup.dismiss()
    }

    companion object {
        @JvmStatic
        fun on(view: View): TooltipBuilder = TooltipBuilder(view)
    }
}

class TooltipBuilder internal constructor(private val anchor: View) {
    private val textView = TextView(anchor.context)
    private val background = GradientDrawable()
    private var clickToHide = false

    fun text(text: String) = apply { textView.text = text }

    fun textColor(color: Int) = apply { textView.setTextColor(color) }

    fun padding(left: Int, top: Int, right: Int, bottom: Int) =
        apply { textView.setPadding(left, top, right, bottom) }

    fun color(color: Int) = apply { background.setColor(color) }

    fun clickToHide(hide: Boolean) = apply { clickToHide = hide }

    fun corner(radius: Int) = apply { background.cornerRadius = radius.toFloat() }

    fun arrowSize(width: Int, height: Int) = this

    /**
     * Ignored in this stub, unlike sTooltip, which places the bubble on the given side; here the
     * bubble always shows left of the anchor, aligned to its top.
     */
    fun position(position: Position) = this

    /**
     * Shows the bubble left of the anchor for duration milliseconds.
     */
    fun show(duration: Long): Tooltip {
        textView.background = background
        val popup = PopupWindow(textView, -2, -2)
        val tooltip = Tooltip(popup)
        if (clickToHide) textView.setOnClickListener { tooltip.closeNow() }
        textView.measure(0, 0)
        popup.showAsDropDown(anchor, -textView.measuredWidth, -anchor.height)
        anchor.postDelayed({ tooltip.closeNow() }, duration)
        return tooltip
    }
}
