/*
 * Week row renderer laid out like ColorfulMonthView, but drawing a single row so vertical
 * positions come from itemHeight alone. Scheme days pick highlighted or plain paints from
 * calendar.highlighted for both the circle and the number, and unselected days without a scheme
 * always use the current-month text paint.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.common.ui.calendarview.Calendar;
import com.selrivo.user.common.ui.calendarview.WeekView;

public class ColorfulWeekView extends WeekView {

    public int mRadius;

    @Override
    public void onPrepareDraw() {
        // Same radius rule as the month view: a 110 by 120 cell gives 110 / 11 * 4 = 40.
        mRadius = Math.min(itemWidth, itemHeight) / 11 * 4;
    }

    public final Paint rangePaint;

    public ColorfulWeekView(Context context) {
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
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedddd) {
        // The baseline is textBaseLine with no offset, as the row has no y coordinate.
        float baselineY = textBaseLine;
        int cx = x + itemWidth / 2;
        if (isSelectedddd) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY,
                    calendar.currentMonth ? (hasScheme ? schemeTextPaint : curMonthTextPaint) :
                            otherMonthTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY,
                    calendar.highlighted ? highlightedSchemeTextPaint : plainSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY,
                    curMonthTextPaint);
        }
    }

    @Override
    public boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int cx = x + itemWidth / 2;
        int cy = itemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, schemePaint);
        return true;
    }

    @Override
    public void onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedddd) {
        int cx = x + itemWidth / 2;
        int cy = itemHeight / 2;
        // Selected days and days with neither scheme nor selection share selectedPaint; only
        // scheme days switch on highlighted.
        if (isSelectedddd) {
            canvas.drawCircle(cx, cy, mRadius, selectedPaint);
        } else if (hasScheme) {
            if (calendar.highlighted) {
                canvas.drawCircle(cx, cy, mRadius, highlightedSchemePaint);
            } else {
                canvas.drawCircle(cx, cy, mRadius, plainSchemePaint);
            }
        } else {
            canvas.drawCircle(cx, cy, mRadius, selectedPaint);
        }

        if (!TextUtils.isEmpty(calendar.scheme)) {
            if (calendar.scheme.length() > 1) {
                // With itemHeight 120 the bar runs from 60 - 10 + 30 = 80 to 120, 10 in from each
                // cell edge, and the label baseline is at 106.
                RectF rectF = new RectF(x + 10, ((itemHeight / 2) - 10) + itemHeight / 4, (x + itemWidth -10),itemHeight);
                canvas.drawRoundRect(rectF,mRadius,mRadius,rangePaint);
                canvas.drawText(calendar.scheme, cx,
                        itemHeight -14, schemeLabelPaint);
            }
        }
    }
}
