/*
 * Shows the user's flats in a RecyclerView, one row per Flat in the list passed to the
 * constructor. onCreateViewHolder inflates the row layout into a ViewHolder whose fields
 * ButterKnife binds. onBindViewHolder then fills the row: an entry with flat id "-2" becomes an
 * add-flat row with text and a plus icon, and any other entry shows a name label and an
 * unread-notice badge. A status chip and a move-in label appear only when the flat has a status.
 * Each row layout carries its Flat as a tag and gets a SelectFlatClickListener built with this
 * adapter, which holds the callback.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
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
import com.selrivo.user.modules.flats.entity.Flat;

import app.text.AppHelpers;
import flats.ui.clicklisteners.SelectFlatClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description Adapter for displaying list of user flats.
 */
public class SelectFlatAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Replaced by the constructor's list reference, so getItemCount follows that list, and later
   * changes to it appear only after a notify call.
   */
  public List<Flat> flats = new ArrayList<>();
  public Context context;
  public SelectFlatCallback callback;

  public SelectFlatAdapter(final Context context, final List<Flat> flats, final SelectFlatCallback callback) {
    this.flats = flats;
    this.context = context;
    LayoutInflater.from(this.context);
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    return flats.size();
  }

  public ViewHolder inflateViewHolder(@NonNull final ViewGroup parent) {
    // With attachToRoot false, the parent is used only to resolve the layout params, and
    // RecyclerView adds the row itself.
    View itemView = LayoutInflater.from(this.context).
        inflate(R.layout.item_select_flat, parent, false);
    ViewHolder holder = new ViewHolder(itemView);
    // The tag lets code that holds only the item view get back to its holder.
    itemView.setTag(holder);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    final Flat flat = flats.get(position);
    // The sentinel id "-2" marks the add-flat entry, which shows only the add text and plus icon
    // and hides the name and badge.
    if ("-2".equals(flat.getFlatId())) {
      viewHolder.addFlatText.setVisibility(View.VISIBLE);
      viewHolder.plusView.setVisibility(View.VISIBLE);
      viewHolder.flatNameView.setVisibility(View.GONE);
      viewHolder.noticeCountView.setVisibility(View.GONE);
    } else {
      viewHolder.addFlatText.setVisibility(View.GONE);
      viewHolder.plusView.setVisibility(View.GONE);
      viewHolder.flatNameView.setVisibility(View.VISIBLE);
      viewHolder.noticeCountView.setVisibility(View.VISIBLE);
      // Example: building "A", flat "101" and society "Green Park" give "A-101, Green Park"; a
      // null part would appear as the text "null".
      SpannableStringBuilder societyName = new SpannableStringBuilder(flat.getBuildingName() +"-"+ flat.getFlatName()+", " + flat.getSocietyName());
      // Business societies show only the society name, which replaces the composed label.
      if ("BUSINESS".equals(flat.getSocietyType())) {
        societyName = new SpannableStringBuilder(flat.getSocietyName());
      }
      viewHolder.flatNameView.setText(societyName);
      // A count of zero hides the badge; any other count is shown as text.
      if (flat.getUnreadNotices() == 0) {
        viewHolder.noticeCountView.setVisibility(View.GONE);
      } else {
        viewHolder.noticeCountView.setVisibility(View.VISIBLE);
        viewHolder.noticeCountView.setText(AppHelpers.newBuilderFromString("").append(flat.getUnreadNotices()).toString());
      }
    }
    // The status is checked for every row, the add-flat row included, and a null status hides both
    // status views. Holders are recycled, so each branch sets visibility explicitly and a reused
    // row does not keep the previous flat's state.
    if(flat.getStatus()!=null) {
      switch (flat.getStatus()) {
        case "APPROVED":
          viewHolder.textViewStatus.setText(R.string.approved);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.complete_round_light_green_fill);
          break;
        case "SUBMITTED":
          viewHolder.textViewStatus.setText(R.string.submitted);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.round_soft_blue);
          break;
        case "REJECTED":
          viewHolder.textViewStatus.setText(R.string.rejected);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.round_red);
          break;
        case "INPROGRESS":
          viewHolder.textViewStatus.setText(R.string.in_progress);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.round_yellow);
          break;
        case "RESUBMITTED":
          viewHolder.textViewStatus.setText(R.string.resubmitted);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.round_soft_blue);
          break;
        case "RESUBMITINITIAL":
          viewHolder.textViewStatus.setText(R.string.in_progress);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.round_yellow);
          break;
        // Any status text not listed above shows as pending. RESUBMITINITIAL reuses the
        // in-progress label and colour.
        default:
          viewHolder.textViewStatus.setText(R.string.pending);
          viewHolder.textViewStatus.setBackgroundResource(R.drawable.round_soft_blue);
          break;
      }
      viewHolder.textViewMoveStatus.setText(R.string.move_in_request);
      viewHolder.textViewMoveStatus.setVisibility(View.VISIBLE);
      viewHolder.textViewStatus.setVisibility(View.VISIBLE);
    }else {
      viewHolder.textViewMoveStatus.setVisibility(View.GONE);
      viewHolder.textViewStatus.setVisibility(View.GONE);
    }
    // Tags the row layout with its current Flat. setOnClickListener replaces the listener from the
    // holder's previous item on each bind.
    viewHolder.flatLayout.setTag(flat);
    viewHolder.flatLayout.setOnClickListener(new SelectFlatClickListener(this));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    return inflateViewHolder(parent);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.flatNameView)
    public TextView flatNameView;

    @BindView(R.id.noticeCountView)
    public TextView noticeCountView;

    @BindView(R.id.flatLayout)
    public ConstraintLayout flatLayout;

    @BindView(R.id.addFlatText)
    public TextView addFlatText;

    @BindView(R.id.textViewStatus)
    public TextView textViewStatus;

    @BindView(R.id.textViewMoveStatus)
    public TextView textViewMoveStatus;

    @BindView(R.id.plusView)
    public ImageView plusView;

    public ViewHolder(final View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Receives the Flat that the user picked.
   */
  public interface SelectFlatCallback {
    /**
     * Called when user has selected a flat.
     *
     * @param flat is flat object.
     */
    void onFlatSelected(Flat flat);
  }
}
