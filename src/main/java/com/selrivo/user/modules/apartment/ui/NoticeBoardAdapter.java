/*
 * RecyclerView adapter for notice items whose rows use the r_noticeboard layout. ButterKnife wires
 * each row's widgets into the nested ViewHolder. Holders are created through inflateViewHolder,
 * which also stores the holder as the row view's tag, so code that has only the view can reach its
 * holder.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;

public class NoticeBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attachmentImage)
        public ImageView attachmentImage;
        @BindView(R.id.attachmentName)
        public TextView attachmentName;
        @BindView(R.id.buildingListView)
        public TextView buildingListView;
        @BindView(R.id.buttonLayout)
        public ConstraintLayout buttonLayout;
        @BindView(R.id.categoryTV)
        public TextView categoryTV;
        @BindView(R.id.dateTimeView)
        public TextView dateTimeView;
        @BindView(R.id.deleteButton)
        public ConstraintLayout deleteButton;
        @BindView(R.id.descView)
        public TextView descView;
        @BindView(R.id.editButton)
        public ConstraintLayout editButton;
        @BindView(R.id.newdotView)
        public ImageView newdotView;
        @BindView(R.id.noticeLayout)
        public ConstraintLayout noticeLayout;
        @BindView(R.id.publishedByView)
        public TextView publishedByView;
        @BindView(R.id.readMoreView)
        public TextView readMoreView;
        @BindView(R.id.titleView)
        public TextView titleView;

        public ViewHolder(View view) {
            super(view);
            // bind fills the annotated fields through the generated
            // NoticeBoardAdapter$ViewHolder_ViewBinding and throws if a required id is missing. It
            // must run before any field is read.
            ButterKnife.bind(this, view);
        }
    }

    public interface NoticeAdapterCallback {
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        // Inflating with parent and attachToRoot false applies the parent's layout params without
        // adding the view, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_noticeboard, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Tagging the row with its holder lets listeners that receive only the View find the
        // matching widgets.
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this nested ViewHolder type.
        ViewHolder noticeHolder = (ViewHolder) holder;
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
