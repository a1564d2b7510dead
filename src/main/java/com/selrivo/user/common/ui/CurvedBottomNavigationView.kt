/*
 * Draws a filled shape behind a bottom navigation bar: a rectangle covering the whole view whose
 * top edge dips into a small smooth notch at the horizontal centre. onSizeChanged recomputes the
 * anchor and control points from the new width and rebuilds mPath, and onDraw only paints that
 * stored path, so the shape follows the last size change. onFinishInflate separately clears the
 * padding of each item's label view.
 */
package com.selrivo.user.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.utilities.CommonUtility

class CurvedBottomNavigationView : BottomNavigationView {
    private lateinit var mPath: Path
    private lateinit var mPaint: Paint
    /**
     * Anchors and Bézier control points of the notch; all are recalculated on each size change, so
     * values set on them from outside last only until the next one.
     */
    var mFirstCurveStartPoint: Point
    var mFirstCurveEndPoint: Point
    var mFirstCurveControlPoint1: Point
    var mFirstCurveControlPoint2: Point
    var mSecondCurveStartPoint: Point
    var mSecondCurveEndPoint: Point
    var mSecondCurveControlPoint1: Point
    var mSecondCurveControlPoint2: Point
    var mNavigationBarWidth: Int
    var mNavigationBarHeight: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        mFirstCurveStartPoint = Point()
        mFirstCurveEndPoint = Point()
        mSecondCurveStartPoint = Point()
        mSecondCurveEndPoint = Point()
        mFirstCurveControlPoint1 = Point()
        mFirstCurveControlPoint2 = Point()
        mSecondCurveControlPoint1 = Point()
        mSecondCurveControlPoint2 = Point()
        mNavigationBarWidth = 0
        mNavigationBarHeight = 0
        mPath = Path()
        mPaint = Paint()
    }

    /**
     * Paints the stored path with mPaint after the superclass drawing; the path is empty until the
     * first onSizeChanged.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(mPath, mPaint)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child is expected to hold one view per menu item; if it is not a ViewGroup the
        // loop is skipped and no padding changes.
        val viewGroup = getChildAt(0) as? ViewGroup
        if (viewGroup != null) {
            for (i in 0 until viewGroup.getChildCount()) {
                val findViewById = viewGroup.getChildAt(i)?.findViewById<View>(R.id.material_label)
                findViewById?.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mNavigationBarWidth = getWidth()
        mNavigationBarHeight = getHeight()
        // With the zero constants, and taking width 1080 and dpToPx giving 48, 12, 42 and 6 for
        // 16, 4, 14 and 2, the notch starts at (492,0), bottoms out at (540,12) and ends at
        // (582,0), so it is slightly asymmetric around the centre.
        mFirstCurveStartPoint.set(
            mNavigationBarWidth / 2 - FIRST_CURVE_ANCHOR_POINT_Y_DISTANCE - CommonUtility.dpToPx(
                16f,
                AppController.getAppContext()
            ), 0
        )
        mFirstCurveEndPoint.set(
            mNavigationBarWidth / 2,
            FIRST_CURVE_RADIUS + CommonUtility.dpToPx(
                4f,
                AppController.getAppContext()
            )
        )
        // Shares the same Point instance, so the second curve always starts exactly where the
        // first ends; the Point allocated in init for it is dropped.
        mSecondCurveStartPoint = mFirstCurveEndPoint
        mSecondCurveEndPoint.set(
            mNavigationBarWidth / 2 + FIRST_CURVE_ANCHOR_POINT_Y_DISTANCE + CommonUtility.dpToPx(
                14f,
                AppController.getAppContext()
            ), 0
        )
        // Each control point sits on the same y as its neighbouring anchor, so both curves leave
        // the top edge and meet at the bottom of the notch horizontally, giving a smooth join.
        mFirstCurveControlPoint1.set(
            mFirstCurveStartPoint.x + FIRST_CURVE_ANCHOR_POINT_X_DISTANCE + CommonUtility.dpToPx(
                2f,
                AppController.getAppContext()
            ), mFirstCurveStartPoint.y
        )
        mFirstCurveControlPoint2.set(
            mFirstCurveEndPoint.x - FIRST_CURVE_ANCHOR_POINT_X_DISTANCE - CommonUtility.dpToPx(
                2f,
                AppController.getAppContext()
            ), mFirstCurveEndPoint.y
        )
        mSecondCurveControlPoint1.set(
            mSecondCurveStartPoint.x + FIRST_CURVE_ANCHOR_POINT_X_DISTANCE - 0 + CommonUtility.dpToPx(
                2f,
                AppController.getAppContext()
            ), mSecondCurveStartPoint.y
        )
        mSecondCurveControlPoint2.set(
            mSecondCurveEndPoint.x - FIRST_CURVE_ANCHOR_POINT_X_DISTANCE - CommonUtility.dpToPx(
                2f,
                AppController.getAppContext()
            ), mSecondCurveEndPoint.y
        )
        // Traced clockwise: along the top edge to the notch start, down and back up through the
        // two curves, on to the top-right corner, then down, across the bottom and closed.
        mPath.reset()
        mPath.moveTo(0.toFloat(), 0.toFloat())
        mPath.lineTo((mFirstCurveStartPoint.x + 0).toFloat(), mFirstCurveStartPoint.y.toFloat())
        mPath.cubicTo(
            mFirstCurveControlPoint1.x.toFloat(),
            mFirstCurveControlPoint1.y.toFloat(),
            mFirstCurveControlPoint2.x.toFloat(),
            mFirstCurveControlPoint2.y.toFloat(),
            (mFirstCurveEndPoint.x + 0 - 0).toFloat(),
            mFirstCurveEndPoint.y.toFloat()
        )
        mPath.cubicTo(
            mSecondCurveControlPoint1.x.toFloat(),
            mSecondCurveControlPoint1.y.toFloat(),
            mSecondCurveControlPoint2.x.toFloat(),
            mSecondCurveControlPoint2.y.toFloat(),
            (mSecondCurveEndPoint.x + 0 + 0).toFloat(),
            mSecondCurveEndPoint.y.toFloat()
        )
        mPath.lineTo(mNavigationBarWidth.toFloat(), 0.toFloat())
        mPath.lineTo(mNavigationBarWidth.toFloat(), mNavigationBarHeight.toFloat())
        mPath.lineTo(0.toFloat(), mNavigationBarHeight.toFloat())
        mPath.close()
    }

    companion object {
        /**
         * All three are zero, so the notch geometry comes only from the dp offsets in
         * onSizeChanged.
         */
        private const val FIRST_CURVE_RADIUS = 0
        private const val FIRST_CURVE_ANCHOR_POINT_X_DISTANCE = 0
        private const val FIRST_CURVE_ANCHOR_POINT_Y_DISTANCE = 0
    }
}
