/*
 * Shows DescriptionPojo items as item_description_card rows, each with a main image, main text, an
 * optional extra image-and-text block and an arrow. onCreateViewHolder inflates a row, and its
 * ViewHolder binds the views and records the text's default colours. onBindViewHolder then sets
 * the image, text, colour, extra block and click state for the item at that position, resetting
 * what a recycled row may still show. Rows whose item has an action are clickable and pass that
 * item to the AdapterCallback.
 */
package com.selrivo.user.modules.visitors.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.signature.MediaStoreSignature;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

public class VisitorDescriptionAdapter extends RecyclerView.Adapter {

    public Context context;
    public AdapterCallback callback;
    /**
     * The constructor replaces this empty list with the caller's list. The adapter only reads it
     * by position, so after editing the list callers must use RecyclerView's notify methods.
     */
    public ArrayList<DescriptionPojo> items = new ArrayList<>();

    public interface AdapterCallback {
        void onDescriptionClick(DescriptionPojo descriptionPojo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VisitorDescriptionAdapter(ArrayList<DescriptionPojo> items, Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so RecyclerView adds the row itself while the parent's
        // layout params still apply.
        View row = LayoutInflater.from(context)
                .inflate(R.layout.item_description_card, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DescriptionPojo item = items.get(position);
        // Image priority: a dynamic link is loaded through Glide; otherwise a non-zero static
        // resource id is used; otherwise the default company drawable.
        if (item.getDynamicImageLink() != null) {
            // the signature changes once a week, so cached images are refreshed weekly
            GlideApp.with(AppController.getAppContext())
                    .load(item.getDynamicImageLink())
                    .placeholder(R.drawable.ic_default_company)
                    .error(R.drawable.ic_default_company)
                    .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / 604800000L), 0))
                    .into(viewHolder.desc1Img);
        } else {
            // A resource id of 0 counts as no static image.
            if (item.getStaticImage() != 0) {
                viewHolder.desc1Img.setImageResource(item.getStaticImage());
            } else {
                viewHolder.desc1Img.setImageResource(R.drawable.ic_default_company);
            }
        }

        if (item.getMainText() != null) {
            if (item.getAction() == SelriVoConstant.DescAction.OPENTESTINGNOTIFICATION) {
                // Assumes mainText is a SpannableString for this action. Any other CharSequence
                // type fails the cast.
                SpannableString s = (SpannableString) item.getMainText();
                // Underlines the whole text, from index 0 to its length.
                s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
                viewHolder.desc1Text.setText(s);
            } else
                viewHolder.desc1Text.setText(item.getMainText());
        } else {
            // Cleared so a recycled row does not keep the previous item's text.
            viewHolder.desc1Text.setText("");
        }
        // The extra block is shown only when an extra image exists, and its text is set only then.
        // When the block is hidden, old text may remain but is not visible.
        if (item.getExtraImage() != null) {
            viewHolder.desc1Extra.setVisibility(View.VISIBLE);
            // Same weekly key as the main image: milliseconds divided by 604800000 counts whole
            // weeks. For example, 1209600000 ms gives 2, and the key stays 2 until the next week
            // boundary.
            GlideApp.with(AppController.getAppContext())
                    .load(item.getExtraImage())
                    .placeholder(R.drawable.ic_default_company)
                    .error(R.drawable.ic_default_company)
                    .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / 604800000L), 0))
                    .into(viewHolder.desc1ExtraImg);
            viewHolder.desc1ExtraText.setText(item.getExtraText());
        } else {
            viewHolder.desc1Extra.setVisibility(View.GONE);
        }

        // Reset first, because a recycled row may still be red from an OPENTESTINGNOTIFICATION
        // item.
        viewHolder.desc1Text.setTextColor(viewHolder.defaultTextColors);
        // Any action makes the desc1 row clickable. OPENTESTINGNOTIFICATION rows get red text and
        // no arrow; every other action shows the arrow.
        if (item.getAction() != null) {
            if (item.getAction() == SelriVoConstant.DescAction.OPENTESTINGNOTIFICATION) {
                viewHolder.desc1Text.setTextColor(ContextCompat.getColor(context, R.color.red_text_color));
                viewHolder.descArrow1.setVisibility(View.GONE);
            } else
                viewHolder.descArrow1.setVisibility(View.VISIBLE);
            viewHolder.desc1.setClickable(true);
            // The item travels in the view's tag, so the shared listener reports whichever item
            // was bound to this row last.
            viewHolder.desc1.setTag(item);
            viewHolder.desc1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DescriptionPojo selectedItem = (DescriptionPojo) view.getTag();
                    callback.onDescriptionClick(selectedItem);
                }
            });
        } else {
            // With no action, the arrow, the clickable state and the listener are all cleared, so
            // a recycled row cannot report an earlier item.
            viewHolder.descArrow1.setVisibility(View.GONE);
            viewHolder.desc1.setClickable(false);
            viewHolder.desc1.setOnClickListener(null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView30)
        public ImageView desc1Img;
        @BindView(R.id.textView44)
        public TextView desc1Text;
        @BindView(R.id.imageView35)
        public CircularImageView desc1ExtraImg;
        @BindView(R.id.textView49)
        public TextView desc1ExtraText;
        @BindView(R.id.desc1Extra)
        public ConstraintLayout desc1Extra;
        @BindView(R.id.desc1)
        public ConstraintLayout desc1;
        @BindView(R.id.descArrow1)
        public ImageView descArrow1;
        /**
         * Captured at creation, before any bind, so onBindViewHolder can undo the red text when
         * the row is reused.
         */
        public ColorStateList defaultTextColors;

        public ViewHolder(View row) {
            super(row);
            // Fills the @BindView fields through VisitorDescriptionAdapter$ViewHolder_ViewBinding.
            // It has to run before the next line reads desc1Text's colours.
            ButterKnife.bind(this, row);
            defaultTextColors = desc1Text.getTextColors();
        }
    }
}
