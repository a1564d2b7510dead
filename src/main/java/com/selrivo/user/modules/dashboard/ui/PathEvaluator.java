/*
 * Interpolates between two PathPoint values for a TypeEvaluator-driven animation, where the end
 * point's kind picks the segment shape: 2 gives a cubic curve, 1 a straight line and any other
 * value jumps straight to the end.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.animation.TypeEvaluator;

import app.text.AppHelpers;

public class PathEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float t, Object startObject, Object endObject) {
        PathPoint startValue = (PathPoint) startObject;
        PathPoint endValue = (PathPoint) endObject;
        float x;
        float y;

        // Cubic Bezier curve whose two inner control points lie at the origin.
        if (endValue.kind == 2) {
            float oneMinusT = 1 - t;

            // Bernstein weights; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125, so start (8,
            // 0) and end (16, 0) give x = 1 + 0 + 0 + 2 = 3.
            float coeff1 = oneMinusT * oneMinusT * oneMinusT;
            float coeff2 = 3 * oneMinusT * oneMinusT * t;
            float coeff3 = 3 * oneMinusT * t * t;
            float coeff4 = t * t * t;

            float Y1 = startValue.y;
            float Y2 = 0;
            float Y3 = 0;
            float Y4 = endValue.y;

            float x1 = startValue.x;
            float x2 = 0;
            float x3 = 0;
            float x4 = endValue.x;

            x = coeff1 * x1 + coeff2 * x2 + coeff3 * x3 + coeff4 * x4;
            y = coeff1 * Y1 + coeff2 * Y2 + coeff3 * Y3 + coeff4 * Y4;
        } else if(endValue.kind == 1) {
            // Straight line, e.g. t = 0.5 from (10, 20) to (30, 40) gives (20, 30).
            x = (endValue.x - startValue.x) * t + startValue.x;
            y = (endValue.y - startValue.y) * t + startValue.y;
        } else {
            x = endValue.x;
            y = endValue.y;
        }

        // The start point's kind is never read, and the result always carries kind 0.
        return new PathPoint(0, x, y);
    }
}
