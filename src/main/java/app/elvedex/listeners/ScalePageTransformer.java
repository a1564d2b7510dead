package app.elvedex.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public static final ScalePageTransformer INSTANCE = new ScalePageTransformer();

    @Override
    public final void transformPage(View view, float position) {
        int page = LocalServicesCategoryListActivity.INITIAL_PAGE;
        // Pages shrink slightly in height as they move away from the centre
        view.setScaleY((1.0f - Math.abs(position)) * 0.05f + 0.95f);
    }
}
