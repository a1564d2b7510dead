/*
 * RecyclerView that limits its height to at most 450 dp whatever height the parent offers,
 * wrapping shorter content; width is measured as usual.
 */
package com.selrivo.user.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CommonUtility;

public class FixedHeightRecycleView extends RecyclerView {

    public FixedHeightRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST replaces the parent's height spec, so exact or unspecified parent heights are
        // ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(CommonUtility.dpToPx(450,
                AppController.getAppContext()), MeasureSpec.AT_MOST));
    }
}
