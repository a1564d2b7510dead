/*
 * Holds an x, y position plus a kind code that PathEvaluator reads to choose the segment shape.
 */
package com.selrivo.user.modules.dashboard.ui;

public class PathPoint {
    public int kind;
    public float x;
    public float y;

    public PathPoint(int kind, float x, float y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }
}
