/*
 * Draws the camera overlay: a translucent dark layer with a rounded-square window cut out in the
 * middle and white corner brackets around it. Everything is first painted onto an offscreen
 * ARGB_8888 bitmap, where the CLEAR eraser makes the window truly transparent, and that bitmap is
 * then copied onto the view's canvas. The lazy drawCanvas sets up the window rectangle, its path
 * and the bitmap on first draw from the size measured then. scannerLinePath reads that rectangle,
 * so it must be built after drawCanvas.
 */
package com.elneren.browser.core.feature.qrcode.scanner

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ScannerView : View {
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet)

    companion object {
        // 扫描框的比例
        private const val SCANNER_RANGE_PERCENT = 0.8f
        // 24 dp truncated to whole pixels, so at density 2.75 it is 66 px; this radius is shared
        // by the window corners and the bracket elbows.
        private val CORNER_RADIUS =
            (24 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
    }

    private val scannerRect = RectF()
    private val scannerRangeRoundRectPath = Path()
    /**
     * CLEAR ignores the colour and sets the covered pixels to fully transparent, which opens the
     * window in the dark layer.
     */
    private val eraserPaint = Paint().apply {
        color = 0
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var drawBitmap: Bitmap? = null
    private val drawPaint = Paint()
    private val scannerLinePaint = Paint().apply {
        color = Color.WHITE
        isDither = true //防抖动
        style = Paint.Style.STROKE
        pathEffect = CornerPathEffect(CORNER_RADIUS)
        strokeCap = Paint.Cap.ROUND
        strokeWidth =
            (5 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
    }
    private var _measuredHeight = 0
    private var _measuredWidth = 0

    /**
     * Draws four L-shaped brackets, each arm 15% of the window side; an 800 px window gives 120 px
     * arms.
     */
    private val scannerLinePath: Path by lazy {
        val extendedLen = scannerRect.width() * 0.15f
        Path().apply {
            moveTo(scannerRect.left, scannerRect.top + extendedLen)
            lineTo(scannerRect.left, scannerRect.top)
            lineTo(scannerRect.left + extendedLen, scannerRect.top)

            moveTo(scannerRect.right - extendedLen, scannerRect.top)
            lineTo(scannerRect.right, scannerRect.top)
            lineTo(scannerRect.right, scannerRect.top + extendedLen)

            moveTo(scannerRect.right, scannerRect.bottom - extendedLen)
            lineTo(scannerRect.right, scannerRect.bottom)
            lineTo(scannerRect.right - extendedLen, scannerRect.bottom)

            moveTo(scannerRect.left + extendedLen, scannerRect.bottom)
            lineTo(scannerRect.left, scannerRect.bottom)
            lineTo(scannerRect.left, scannerRect.bottom - extendedLen)
        }
    }

    private val drawCanvas: Canvas by lazy {
        _measuredWidth = measuredWidth
        _measuredHeight = measuredHeight
        // The window is a square 80% of the view width, centred both ways. A 1000x1600 view gives
        // an 800 px side and the rectangle (100, 400, 900, 1200).
        val extendedLen = SCANNER_RANGE_PERCENT * _measuredWidth
        scannerRect.set(
            (_measuredWidth - extendedLen) / 2,
            (_measuredHeight - extendedLen) / 2,
            (_measuredWidth + extendedLen) / 2,
            (_measuredHeight + extendedLen) / 2
        )
        scannerRangeRoundRectPath.addRoundRect(
            scannerRect,
            FloatArray(8).run { for (i in 0 until size) this[i] = CORNER_RADIUS; this },
            Path.Direction.CW
        )

        drawBitmap = Bitmap.createBitmap(
            _measuredWidth,
            _measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        // Size is fixed here; later changes in the measured size do not resize the bitmap or move
        // the window.
        Canvas(drawBitmap!!)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The bitmap is kept between frames, so it is wiped before the layer is painted again.
        drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        drawCanvas.drawColor(Color.parseColor("#66000000"))
        drawCanvas.drawPath(scannerRangeRoundRectPath, eraserPaint)
        // Reading drawCanvas above sets scannerRect first, so the lazy bracket path is built from
        // the real window.
        drawCanvas.drawPath(scannerLinePath, scannerLinePaint)

        if (drawBitmap != null && canvas != null) {
            canvas.drawBitmap(drawBitmap!!, 0f, 0f, drawPaint)
        }
    }
}
