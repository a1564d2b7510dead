/*
 * Month grid cell renderer for the custom calendar view: each day gets a circle behind it, its
 * number in a paint chosen from selection, scheme and month, and a rounded label bar when its
 * scheme text is longer than one character. onPrepareDraw sets the circle radius from the cell
 * size before the draw callbacks use it.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.common.ui.calendarview.Calendar;
import com.selrivo.user.common.ui.calendarview.MonthView;

public class ColorfulMonthView extends MonthView {

    public int mRadius;
    public final Paint rangePaint;

    @Override
    public void onPrepareDraw() {
        // Integer division runs before the multiply, so a 110 by 120 cell gives 110 / 11 * 4 = 40,
        // and a 100 wide cell gives 9 * 4 = 36.
        mRadius = Math.min(itemWidth, itemHeight) / 11 * 4;
    }

    public ColorfulMonthView(Context context) {
        super(context);

        // Render the scheme and selection paints on software layers
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemePaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedPaint);

        rangePaint = new Paint();
        rangePaint.setColor(-13606334);
        rangePaint.setAntiAlias(true);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setStrokeWidth(2);


    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = textBaseLine + y;
        int cx = x + itemWidth / 2;
        // A selected day in the current month uses the scheme text paint when it has a scheme,
        // otherwise the current-month paint; days from other months always use
        // otherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY,
                    calendar.currentMonth ? (hasScheme ? schemeTextPaint : curMonthTextPaint) :
                            otherMonthTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY,
                    calendar.currentMonth ? schemeTextPaint : otherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY,
                    calendar.currentMonth ? curMonthTextPaint : otherMonthTextPaint);
        }
    }

    @Override
    public boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, schemePaint);
        return true;
    }

    @Override
    public void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        if (isSelected) {
            canvas.drawCircle(cx, cy, mRadius, selectedPaint);
        } else if (hasScheme) {
            canvas.drawCircle(cx, cy, mRadius, selectedPaint);
        } else {
            canvas.drawCircle(cx, cy, mRadius, selectedPaint);
        }

        if (!TextUtils.isEmpty(calendar.scheme)) {
            if (calendar.scheme.length() > 1) {
                // The bar spans the cell width minus 10 on each side, from about three quarters
                // down to the bottom: with y 0 and itemHeight 120, top is 60 + 30 - 10 = 80 and
                // bottom 120, and the label baseline sits at 106.
                RectF rectF = new RectF(x + 10, (((itemHeight / 2) + y) + itemHeight / 4) - 10, (x + itemWidth - 10) , y + itemHeight);
                canvas.drawRoundRect(rectF, mRadius, mRadius, rangePaint);
                canvas.drawText(calendar.scheme, cx,
                        y + itemHeight - 14, schemeLabelPaint);
            }
        }
    }


}
