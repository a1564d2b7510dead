/*
 * Lists VisitingHelpCategory items. A selected item is drawn with a separate name view and a
 * ticked checkbox, and an unselected one with the plain name only. Taps pass the tapped category
 * to the callback. The adapter never changes selection itself, so the caller must update
 * isSelected and notify the adapter for the row to redraw.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCategory;

import java.util.ArrayList;

public class VHelpCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the caller's list reference in the constructor, so later edits to that list show
     * up after a notify call.
     */
    public ArrayList<VisitingHelpCategory> categories = new ArrayList<>();
    public Context context;
    public AdapterCallback callback;
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView selectedNameText;
        public ImageView checkBox;
        public ConstraintLayout nameLayout;
        public ViewHolder(View view){
            super(view);
            nameText = view.findViewById(R.id.categoryName);
            nameLayout = view.findViewById(R.id.categoryNameLayout);
            selectedNameText = view.findViewById(R.id.selectedCategoryName);
            checkBox = view.findViewById(R.id.checkBoxView);
        }
    }
    public VHelpCategoryAdapter(ArrayList<VisitingHelpCategory> categories, Context context, AdapterCallback callback){
        this.context = context;
        this.callback = callback;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        ViewHolder cellHolder = (ViewHolder) holder;

        VisitingHelpCategory category = categories.get(position);

        // Both branches set the visibility of all three views because holders are recycled.
        // Leaving one out would carry an earlier row's look into this one.
        if(category.isSelected()){
            cellHolder.nameText.setVisibility(View.GONE);
            cellHolder.selectedNameText.setVisibility(View.VISIBLE);
            cellHolder.checkBox.setVisibility(View.VISIBLE);
            cellHolder.checkBox.setImageResource(R.drawable.ic_checkbox_on);

            cellHolder.selectedNameText.setText(category.getDisplayName());
        }else{
            cellHolder.nameText.setVisibility(View.VISIBLE);
            cellHolder.selectedNameText.setVisibility(View.GONE);
            cellHolder.checkBox.setVisibility(View.GONE);
            cellHolder.nameText.setText(category.getDisplayName());
        }
        // The tag is rewritten on every bind, so a recycled holder reports the category it shows
        // now rather than the one it first showed.
        cellHolder.nameLayout.setTag(category);
        cellHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitingHelpCategory category = (VisitingHelpCategory)v.getTag();
                callback.onCategoryClicked(category);
            }
        });

    }

    public ViewHolder createViewHolder(final ViewGroup parent) {
        final View cell = LayoutInflater.from(context).inflate(R.layout.item_category_vh, parent, false);
        return new ViewHolder(cell);
    }
    /**
     * viewType is ignored, so every row uses item_category_vh.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createViewHolder(parent);
    }

    public interface AdapterCallback {
        public void onCategoryClicked(VisitingHelpCategory ventity);
    }

}
