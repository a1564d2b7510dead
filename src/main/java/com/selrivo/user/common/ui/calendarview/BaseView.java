/*
 * Lays out a list of days seven to a row and draws each one through three subclass hooks: the
 * scheme fill, then the selection ring, then the number, in that order so the text lands on top.
 * The owning CalendarView supplies the row height, each day's marks and the current selection, and
 * it receives taps. owner must be assigned before the view is measured or drawn.
 */
package com.selrivo.user.common.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A row-by-row grid of days, seven a row, drawn through the subclass hooks. Holds the cell size and
 * the paints those hooks draw with, and reports a tapped day to its CalendarView.
 */
public abstract class BaseView extends View {
    /**
     * Cell size in pixels, set at the start of each onDraw. itemWidth is the view width divided by
     * seven, and the remainder is left on the right.
     */
    protected int itemWidth;
    protected int itemHeight;
    /** Baseline of a cell's day number, from the cell's top. */
    protected float textBaseLine;

    /** Fill of a marked day; its colour is the day's schemeColor while the day is drawn. */
    protected final Paint schemePaint = fillPaint(Color.GRAY);
    /** Ring around the selected day. */
    protected final Paint selectedPaint = fillPaint(0xFF1E88E5);
    protected final Paint highlightedSchemePaint = fillPaint(0xFF79CC96);
    protected final Paint plainSchemePaint = fillPaint(0xFFF76340);
    protected final Paint curMonthTextPaint;
    protected final Paint otherMonthTextPaint;
    protected final Paint schemeTextPaint;
    protected final Paint highlightedSchemeTextPaint;
    protected final Paint plainSchemeTextPaint;
    protected final Paint schemeLabelPaint;

    CalendarView owner;
    final List<Calendar> days = new ArrayList<>();
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        // scaledDensity follows the user's font size setting, so the text sizes and the ring width
        // grow with it.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(2 * density);
        curMonthTextPaint = textPaint(0xFF333333, 14 * density);
        otherMonthTextPaint = textPaint(0xFFBBBBBB, 14 * density);
        schemeTextPaint = textPaint(Color.WHITE, 14 * density);
        highlightedSchemeTextPaint = textPaint(Color.WHITE, 14 * density);
        plainSchemeTextPaint = textPaint(Color.WHITE, 14 * density);
        schemeLabelPaint = textPaint(Color.WHITE, 9 * density);
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private static Paint textPaint(int color, float size) {
        Paint paint = fillPaint(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Called before each draw, once the cell size is known. */
    protected void onPrepareDraw() {
    }

    abstract boolean drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Rows needed for the days, rounded up: 42 days give 6, 7 give 1, none give 0.
     */
    int rows() {
        return (days.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always a whole number of rows at the owner's row height; width takes the size
        // the parent offers, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows() * owner.itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        itemWidth = getWidth() / 7;
        itemHeight = owner.itemHeight;
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        // Centres the digits vertically: with itemHeight 168, ascent -39 and descent 10, the
        // baseline is 84 + 14.5 = 98.5.
        textBaseLine = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPrepareDraw();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * itemHeight;
            // applyScheme rewrites the day's scheme fields on every draw. equals compares dates
            // only, so a fresh copy of the selected day still matches.
            boolean hasScheme = owner.applyScheme(calendar);
            boolean isSelected = calendar.equals(owner.selected);
            if (hasScheme) {
                schemePaint.setColor(calendar.schemeColor);
                // The subclass may decline the mark, and the later hooks then treat the day as
                // unmarked.
                hasScheme = drawScheme(canvas, calendar, x, y);
            }
            if (isSelected) {
                drawSelected(canvas, calendar, x, y, hasScheme);
            }
            drawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release within the touch slop of the press on both axes counts as a tap; the width
            // check keeps getWidth() / 7 from being zero.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop && getWidth() >= 7) {
                // Row comes from y and column from x, with the column clamped to 6 for the
                // leftover pixels on the right. With width 1080 and rows 168 high, a tap at (700,
                // 400) is row 2, column 4, index 18.
                int index = (int) (event.getY() / owner.itemHeight) * 7 + Math.min(6, (int) (event.getX() / (getWidth() / 7)));
                if (index >= 0 && index < days.size()) {
                    performClick();
                    owner.onDayClicked(days.get(index));
                }
            }
        }
        // Returning true for every event keeps the move and up events that follow a press coming
        // to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
