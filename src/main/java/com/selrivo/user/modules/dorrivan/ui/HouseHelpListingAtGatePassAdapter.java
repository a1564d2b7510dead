/*
 * Lists house-help entries, each row showing a name and a circle-cropped photo loaded through
 * GlideApp. A tap passes the row's HouseHelpListPojo to AdapterCallback.onHelperSelected. The
 * adapter renders the caller's ArrayList directly, so changes to that list reach the rows only
 * when the adapter is told of them. An entry without a person still binds, with an empty name and
 * an empty image path.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPerson;
import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

public class HouseHelpListingAtGatePassAdapter extends RecyclerView.Adapter {

    public ArrayList<HouseHelpListPojo> pojos;
    public Context context;
    public AdapterCallback callback;

    public HouseHelpListingAtGatePassAdapter(ArrayList<HouseHelpListPojo> pojos, Context context, AdapterCallback callback) {
        this.pojos = pojos;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return pojos.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.house_help_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int pos) {

        ViewHolder holder = (ViewHolder) baseHolder;
        HouseHelpListPojo current = pojos.get(pos);
        HouseHelpListPerson currentObj = current.getPerson();
        // Both strings default to empty, so an entry whose getPerson returns null shows a blank
        // name rather than failing on the null person. Otherwise helperRole receives the person's
        // name and helperImage the photo.
        String helperRole = "";
        String helperImage = "";
        if (currentObj != null) {
            helperRole = current.getPerson().getPersonName();
            helperImage = current.getPerson().getPhoto();
        }
        holder.houseHelpName.setText(helperRole);
        // circleCropTransform crops the loaded photo to a circle. Because Glide's into replaces
        // any earlier request on the same ImageView, a recycled row does not keep loading the
        // previous entry's photo.
        GlideApp.with(context).load(helperImage).apply(RequestOptions.circleCropTransform()).v(2131232240).n(2131232240).l(2131232240).into(holder.househelpImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.houseHelpName)
        public TextView houseHelpName;

        @BindView(R.id.househelpImage)
        public ImageView househelpImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // The entry is read at the holder's current position, so a tap after items shift still
            // reports that row's present entry. Taps at NO_POSITION are dropped.
            if (RecyclerView.NO_POSITION != adapterPosition) {
                callback.onHelperSelected(pojos.get(getAdapterPosition()));
            }
        }
    }

    public interface AdapterCallback {
        void onHelperSelected(HouseHelpListPojo current);
    }
}
