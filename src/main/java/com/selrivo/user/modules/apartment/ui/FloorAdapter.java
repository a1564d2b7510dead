/*
 * Adapts a list of Resident objects to RecyclerView rows, each showing the resident's name, type,
 * photo, opt-in marker and profession. onCreateViewHolder inflates one row layout through
 * createViewHolder, and onBindViewHolder hands the position to the holder's onBind, which reads
 * the resident at that index. Row taps report the bound position to ResidentDirectoryItemCallback.
 */
package com.selrivo.user.modules.apartment.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.modules.apartment.entity.Resident;
import com.selrivo.user.utilities.GlideApp;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public List<Resident> residents;
    public ResidentDirectoryItemCallback callback;

    /**
     * Receives the adapter position of a tapped row; the receiver looks the resident up by that
     * index in its own list.
     */
    public interface ResidentDirectoryItemCallback {
        public void onResidentClick(int position);
    }

    public FloorAdapter(Activity activity, List<Resident> residents, ResidentDirectoryItemCallback callback) {
        this.residents = residents;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Reads the list live, so callers that change residents must notify the adapter
        // themselves.
        return residents.size();
    }

    @NonNull
    public BaseViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.r_res_dir_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 2 and uses the same holder, so viewType is ignored in
        // onCreateViewHolder.
        return 2;
    }


    public class ViewHolder extends BaseViewHolder {
        public final FloorAdapter adapter = FloorAdapter.this;
        public TextView nameText;
        public AppCompatImageView imageView;
        public TextView typeText;
        public TextView professionText;
        public AppCompatImageView optInImage;

        public ViewHolder(final View v) {
            super(v);
            nameText = v.findViewById(R.id.rddName);
            imageView = v.findViewById(R.id.rddImage);
            typeText = v.findViewById(R.id.resType);
            professionText = v.findViewById(R.id.rddProfession);
            optInImage = v.findViewById(R.id.optinImage);
        }

        @Override
        public void onRecycle() {

        }

        @Override
        public void onBind(int position) {
            // Stores the position so that the click listener below reports the most recent binding
            // rather than a stale one.
            this.position = position;
            Resident oneResident = residents.get(position);
            String resName = oneResident.getRname();
            String resType = oneResident.getRtypename();
            StringBuilder resNameBuilder = new StringBuilder();
            // Blank names and the literal text "null" in any letter case are shown as an empty
            // string instead.
            if (resName != null && resName.trim().length() > 0 && !resName.equalsIgnoreCase("null")) {
                resNameBuilder.append(resName);
            }
            nameText.setText(resNameBuilder.toString());
            // The type label collapses when the value is missing, blank or the text "null";
            // otherwise it is shown.
            if (resType != null && resType.trim().length() > 0 && !resType.equalsIgnoreCase("null")) {
                typeText.setVisibility(View.VISIBLE);
                typeText.setText(resType);
            } else {
                typeText.setVisibility(View.GONE);
            }
            // Uses the application context and loads the image with a circle crop; profile_img is
            // shown while loading and again when the load fails or the URL is null.
            GlideApp.with(AppController.getAppContext()).load(oneResident.getRimgurl()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.profile_img).error(R.drawable.profile_img).into(imageView);
            if (oneResident.getOptedIn())
                optInImage.setVisibility(View.VISIBLE);
            else
                optInImage.setVisibility(View.GONE);

            // Combines the two fields. For example, profession "Doctor" with specialization
            // "Dentist" gives "Doctor - Dentist"; an empty profession with "Dentist" gives
            // "Dentist"; and a profession without a specialization stays as it is.
            String profession = oneResident.getProfession();
            if (!TextUtils.isEmpty(profession)) {
                if (!TextUtils.isEmpty(oneResident.getSpecialization())) {
                    profession = new StringBuilder().append(profession).append(" - ").append(oneResident.getSpecialization()).toString();
                }
            } else {
                if (!TextUtils.isEmpty(oneResident.getSpecialization())) {
                    profession = oneResident.getSpecialization();
                }
            }

            // Only null hides the view. If profession is an empty string and there is no
            // specialization, the view stays visible with empty text.
            if (profession == null) {
                professionText.setVisibility(View.GONE);
            } else {
                professionText.setText(profession);
                professionText.setVisibility(View.VISIBLE);
            }
            // The listener reads this.position when tapped, so a recycled row reports its current
            // binding.
            itemView.setOnClickListener(view -> callback.onResidentClick(this.position));
        }
    }
}
