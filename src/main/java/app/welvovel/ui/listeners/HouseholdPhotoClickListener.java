package app.welvovel.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.AppHelpers;

import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAdapter;

/**
 * Passes the holder's adapter position to the adapter listener's onPhotoClick
 * when the holder has a position.
 */
public final class HouseholdPhotoClickListener implements View.OnClickListener {
    public final HouseholdAdapter.ViewHolder holder;
    public final HouseholdAdapter adapter;

    /**
     * c'tor with parameters
     *
     * @param holder   to track adapter position
     * @param listener adapter whose listener receives the click
     */
    public HouseholdPhotoClickListener(
            final HouseholdAdapter.ViewHolder holder,
            final HouseholdAdapter listener
    ) {
        this.holder = holder;
        this.adapter = listener;
    }

    @Override
    public final void onClick(@SuppressWarnings("unused") final View v) {
        // Returns on -1, the RecyclerView value for a holder with no position, so no callback ever
        // gets an invalid index.
        if (AppHelpers.getAdapterPosition(this.holder, "this$0", this.adapter, "this$1") == RecyclerView.NO_POSITION) return;
        // The adapter's listener must be set, or this throws NullPointerException. The position is
        // read again here, on the same click.
        this.adapter.getListener().onPhotoClick(this.holder.getAdapterPosition());
    }
}
