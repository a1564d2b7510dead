/*
 * Works in two passes over the RecyclerView's layout: getItemOffsets leaves a gap above each
 * section's first item, and onDrawOver paints the headers into those gaps and over the top of the
 * list. Header views are created through the adapter, measured against the list and cached by
 * header id, so both passes use the same sizes.
 */
package com.selrivo.user.common.ui.listsection;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the header of each section of a StickyHeaderAdapter above the section's first item, and
 * the header of the topmost visible section at the top of the list, pushed up by the next one.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    /**
     * Holds one holder per header id, bound with the first position seen for that id and not
     * rebound afterwards.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The rect is reset first so items that don't start a section get no gap.
        outRect.set(0, 0, 0, 0);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        long previousId = RecyclerView.NO_ID;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            long headerId = adapter.getHeaderId(position);
            // Children are visited top to bottom, and only the first visible item of each run with
            // one header id draws that header.
            if (headerId == RecyclerView.NO_ID || headerId == previousId) continue;
            previousId = headerId;
            View header = getHeader(parent, position).itemView;
            // A header sits just above its item but never above the list's top, which pins the
            // topmost visible section's header there.
            int top = Math.max(0, (int) child.getY() - header.getHeight());
            if (i == 0) {
                // The sticky header moves up as the first item of the next section reaches it.
                for (int j = 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != headerId) {
                        int nextHeaderTop = (int) next.getY() - (startsSection(nextPosition) ? getHeader(parent, nextPosition).itemView.getHeight() : 0);
                        // With a 100 px header and the next section's first item at y 150, the
                        // next header starts at 50. top then becomes 50 - 100 = -50, so half the
                        // sticky header has slid off.
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            // Headers are laid out at (0, 0), so the canvas is moved to where each one belongs.
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsSection(int position) {
        long headerId = adapter.getHeaderId(position);
        // Items without a header never start a section. Otherwise the first item starts one, as
        // does any item whose id differs from the item before it.
        return headerId != RecyclerView.NO_ID && (position == 0 || adapter.getHeaderId(position - 1) != headerId);
    }

    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // Width is the list width less its padding, following the header's layout params
            // (match parent when it has none). Height is unconstrained, so a wrap-content header
            // takes its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(key, holder);
        }
        return holder;
    }
}
