/*
 * Lists local service types in a RecyclerView, one row per LocalHelpsPojo with its name and
 * provider count, and passes the tapped item to AdapterCallback. onCreateViewHolder inflates
 * listitem_localservices_start, and binding fills the holder from helpList by position.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;

import java.util.ArrayList;

public class AdapterLocalServiceStart extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<LocalHelpsPojo> helpList;
    public final AdapterCallback callback;

    public interface AdapterCallback {
        void onItemClick(LocalHelpsPojo pojo);
    }

    /**
     * The list is kept by reference, not copied, so the caller's later edits show up once it
     * notifies the adapter.
     */
    public AdapterLocalServiceStart(ArrayList<LocalHelpsPojo> helpsList, Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.helpList = helpsList;
    }

    @Override
    public int getItemCount() {
        return helpList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder( @NonNull ViewGroup parent) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout parameters.
        final View view = mInflater.inflate(R.layout.listitem_localservices_start, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        LocalHelpsPojo item = helpList.get(position);

        vh.nameText.setText(item.getName());
        vh.countText.setText(item.getProviderCount());
        vh.countText.setTypeface(Typeface.DEFAULT);
        vh.countText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_50));

        // The row stores its item as a tag and the click lambda reads it back at click time, so a
        // recycled row reports the item it was last bound to, not the one it first showed.
        vh.typeLayout.setTag(item);
        vh.typeLayout.setOnClickListener(view -> callback.onItemClick((LocalHelpsPojo) view.getTag()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView countText;
        public ConstraintLayout typeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.typeName);
            countText = itemView.findViewById(R.id.count);
            typeLayout = itemView.findViewById(R.id.typeCL);
        }
    }
}
