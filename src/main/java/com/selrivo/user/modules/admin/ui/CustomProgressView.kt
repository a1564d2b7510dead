package com.selrivo.user.modules.admin.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class CustomProgressView(context: Context?) : View(context) {
    private var arcPaint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        val viewWidth = width
        val viewHeight = height

        // Define the rectangle for the arc
        val rectF: RectF

        // Available width and twice the available height
        val availableWidth = canvas.width - paddingLeft - paddingRight
        // Doubling lets the square be twice the view height, so only its top half falls inside the
        // view. For example, 200×80 with no padding gives a 160 square at x 20, and its lower half
        // extends past the view.
        val doubledHeight = (canvas.height - paddingTop - paddingBottom) * 2

        // Calculate the square size
        val minDimension =
            Math.min(availableWidth, doubledHeight)

        // Calculate the rectangle for the square
        rectF = RectF(0f, 0f, minDimension * 1.0f, minDimension * 1.0f)

        // Center the rectangle in the view
        rectF.offset(
            (availableWidth - rectF.width()) / 2 + paddingLeft,
            (doubledHeight - rectF.height()) / 2 + paddingTop
        )

        // Sweep angle for a progress of 70 percent
        var sweepAngle = 359.9f * 70 / 100f

        // Draw the arc on the square
        canvas.drawArc(rectF, -90f, sweepAngle, false, arcPaint)
    }
}
