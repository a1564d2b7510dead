/*
 * Adapter for given-item gate passes that fills in BaseRecyclerAdapter's hooks for header, item
 * and footer holders and their layouts. The activity owns the paging: it adds to the public items
 * list, sends the insert notifications and keeps previousItemCount up to date. The header shows
 * the helper's name, photo and in/out status. Each row shows a shortened message, the time, the
 * giver and an optional picture, and reports taps through clickCallback. The footer's loader and
 * error text are reached through footerHolder, and tapping the error calls retryCallback.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseRecyclerAdapter;
import com.selrivo.user.modules.elvedex.entity.GivenItem;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.interfaces.IErrorLoaderRetry;
import com.selrivo.user.modules.elvedex.interfaces.IGatepassHistoryClickCallback;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import app.text.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GivenItemGatePassAdapter extends BaseRecyclerAdapter {
    public List<GivenItem> items = new ArrayList<>();
    public Context context;
    public IErrorLoaderRetry retryCallback;
    public IGatepassHistoryClickCallback clickCallback;
    /**
     * Size of items at the last insert notification, used by the activity as the start of the next
     * inserted range and reset to 0 on refresh.
     */
    public int previousItemCount = 0;
    public HelpProfilePojo profile;
    /**
     * Chooses between the history and the plain item card layout in getItemLayoutId.
     */
    public boolean isHistoryMode = false;

    public GivenItemGatePassAdapter(Context context, IErrorLoaderRetry retryCallback,
                                    IGatepassHistoryClickCallback clickCallback) {
        super(context);
        this.context = context;
        this.retryCallback = retryCallback;
        this.clickCallback = clickCallback;
        // items is still empty here, so this always starts at 0.
        this.previousItemCount = items.size();
    }

    @Override
    public ItemHolder createItemHolder(View itemView) {
        return new GivenItemViewHolder(itemView);
    }

    @Override
    public HeaderHolder createHeaderHolder(View itemView) {
        return new GatePassHeader(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return this.isHistoryMode ? R.layout.card_dailyhelp_given_item_history : R.layout.card_dailyhelp_given_items;
    }

    @Override
    public FooterHolder createFooterHolder(View itemView) {
        return new FooterViewHolder(itemView);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindFooterHolder(FooterHolder holder, int position) {
        // footerHolder stays null until the footer is first bound, which is why the activity
        // checks it. Each bind hides the loader, so a re-bound footer drops any spinner or error
        // it was showing.
        footerHolder = (FooterViewHolder) holder;
        this.footerHolder.hideLoader();
    }

    @Override
    public void onBindHeaderHolder(HeaderHolder holder, int position) {
        GatePassHeader headerViewHolder = (GatePassHeader) holder;
        HelpProfilePojo profile = this.profile;
        if (profile != null) {
            if (profile.getDhelpname() != null) {
                headerViewHolder.nameText.setText(CommonUtility.toTitleCase(profile.getDhelpname()));
            }

            GlideApp.with(context)
                    .load(profile.getDimage())
                    .v(2131232240)
                    .l(2131232240)
                    .into(headerViewHolder.profileImage);

            StringBuilder bottomText = new StringBuilder("");

            // Inside (getInout() == 1) uses the teal badge and the last-in time; anything else
            // uses the grey badge and the last-out date-time. When no entries are logged, the text
            // becomes the notin string instead.
            if (profile.getInout() == 1) {
                headerViewHolder.statusText.setText(R.string.inside);
                headerViewHolder.statusText.setBackgroundResource(R.drawable.round_pale_teal);
                if (profile.getLastin() != null) {
                    bottomText.append(CommonUtility.formatTimeFromSeconds(Long.parseLong(profile.getLastin())));
                }
            } else {
                headerViewHolder.statusText.setText(R.string.left);
                headerViewHolder.statusText.setBackgroundResource(R.drawable.round_grey);
                if (profile.getLastout() != null) {
                    bottomText.append(CommonUtility.formatDateTimeFromSeconds(Long.parseLong(profile.getLastout())));
                }
                if (profile.getDhrEnteredLogCounts() == 0) {
                    headerViewHolder.statusText.setText(R.string.notin);
                }
            }

            if (profile.getDhelptypename() != null) {

                if (bottomText.toString().length() != 0) {
                    bottomText.append(AppHelpers.newBuilderFromString(" ")
                            .append(context.getResources().getString(R.string.dot)).append(" ").toString());
                }
                bottomText.append(profile.getDhelptypename());
            }


        }
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.card_footer_loader;
    }

    @Override
    public void onBindItemHolder(ItemHolder holder, int position) {
        GivenItemViewHolder viewHolder = (GivenItemViewHolder) holder;
        GivenItem item = items.get(position);
        if (item != null) {
            // The item is stored as the view's tag and read back in the click listener, so a
            // recycled holder always reports the item bound last.
            viewHolder.contentLayout.setTag(item);
            if (item.getMessage() != null) {
                // A null or empty message shows "Given Items ". Longer messages are quoted, and
                // past 25 characters they are cut with "...": a 30-character message shows its
                // first 25 characters, then ..., inside the quotes.
                if (item.getMessage().length() == 0) {
                    viewHolder.messageText.setText("Given Items ");
                } else {
                    StringBuilder givenBy = new StringBuilder("");
                    givenBy.append("Given " + "\"");
                    if (item.getMessage().length() > 25) {
                        givenBy.append(item.getMessage().substring(0, 25) + "..." + "\"");
                    } else {
                        givenBy.append(item.getMessage() + "\"");
                    }
                    viewHolder.messageText.setText(givenBy.toString());

                }
            } else {
                viewHolder.messageText.setText("Given Items ");
            }
            if (item.getTimestamp() != null) {
                // The timestamp is in seconds, so it is multiplied by 1000 to get milliseconds.
                // The literal "." in the pattern is then swapped for the dot string resource.
                final long logTime = Long.parseLong(item.getTimestamp()) * 1000L;
                Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                SimpleDateFormat sdf = AppHelpers.formatDate(cal, logTime, "hh:mm aa . dd MMM yyyy");
                String timeStamp = sdf.format(cal.getTime());
                timeStamp = timeStamp.replace(".", context.getResources().getString(R.string.dot));
                viewHolder.dateText.setText(timeStamp);
            }
            if (item.getGivenBy() != null) {
                // The giver is compared with the current user's name ignoring case: a match shows
                // GIVEN BY YOU, anything else shows "GIVEN BY " plus the name in upper case, and a
                // null giver is also shown as you.
                if (item.getGivenBy().equalsIgnoreCase(AppController.getInstance().userProfile.getName())) {
                    viewHolder.personText.setText("GIVEN BY YOU");
                } else {
                    viewHolder.personText.setVisibility(View.VISIBLE);
                    viewHolder.personText.setText(("GIVEN BY " + item.getGivenBy()).toUpperCase());
                }
            } else {
                viewHolder.personText.setText("GIVEN BY YOU");
            }

            // Visibility is set in both branches because holders are reused, and a row without a
            // picture must not keep a previous row's icon.
            if (item.getPic() != null) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(item.getPic())
                        .v(2131232240)
                        .l(2131232240)
                        .into(viewHolder.icon);
            } else {
                viewHolder.icon.setVisibility(View.GONE);
            }
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GivenItem item = (GivenItem) view.getTag();
                    if (item != null) {
                        clickCallback.onItemClick(item);
                    }
                }
            });
        }
    }

    public class FooterViewHolder extends BaseRecyclerAdapter.FooterHolder {
        public ConstraintLayout loaderLayout;
        public ProgressBar progressBar;
        public TextView errorMessage;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loaderLayout = (ConstraintLayout) itemView.findViewById(R.id.loader_layout);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            errorMessage = (TextView) itemView.findViewById(R.id.error_message);
            // The error text doubles as the retry control, forwarding taps to the callback the
            // activity supplied.
            errorMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GivenItemGatePassAdapter.this.retryCallback.retry();
                }
            });
            // A new footer starts with its loader, spinner and error all hidden until the activity
            // shows them.
            this.hideLoader();
        }

        public void hideLoader() {
            progressBar.setVisibility(View.GONE);
            errorMessage.setVisibility(View.GONE);
            loaderLayout.setVisibility(View.GONE);
        }
    }

    public class GivenItemViewHolder extends BaseRecyclerAdapter.ItemHolder {
        public TextView messageText;
        public TextView dateText;
        public TextView personText;
        public ImageView icon;
        public ConstraintLayout contentLayout;

        public GivenItemViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.given_item_text);
            dateText = (TextView) itemView.findViewById(R.id.given_date_text);
            personText = (TextView) itemView.findViewById(R.id.given_person_text);
            icon = (ImageView) itemView.findViewById(R.id.give_icon);
            contentLayout = (ConstraintLayout) itemView.findViewById(R.id.content);
        }
    }

    /**
     * Holds the footer holder most recently bound, so the activity can change its loader and error
     * views directly.
     */
    public GivenItemGatePassAdapter.FooterViewHolder footerHolder;

    public class GatePassHeader extends BaseRecyclerAdapter.HeaderHolder {
        public ImageView profileImage;
        public TextView nameText;
        public TextView statusText;

        public GatePassHeader(View itemView) {
            super(itemView);
            profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            nameText = (TextView) itemView.findViewById(R.id.user_name);
            statusText = (TextView) itemView.findViewById(R.id.user_status);
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.card_dailyhelp_gatepass_history_header;
    }

}
