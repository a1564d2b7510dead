/*
 * Shows community data in one RecyclerView in a layout chosen by displayMode. The layouts are
 * category sections, each holding a nested two-column grid of tiles, horizontal home cards
 * followed by a trailing view-all cell, or quick-action entries drawn white or transparent.
 * getItemCount and getItemViewType both read displayMode, onCreateViewHolder inflates the layout
 * for the returned type, and onBindViewHolder binds by position from categories or communities.
 * Each constructor fills only one of those lists and leaves the other null, so displayMode must
 * agree with the constructor used. Taps on any tile, including tiles in nested grids, go up
 * through CommunityCallback.onCommunityClick.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.entity.Community;
import com.selrivo.user.modules.apartment.entity.CommunityCategory;
import app.apartment.listeners.CommunityViewAllClickListener;
import com.selrivo.user.modules.apartment.ui.viewholder.OnViewAllClick;
import com.selrivo.user.modules.apartment.ui.viewholder.ViewAllHolder;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommunityAdapter extends RecyclerView.Adapter {

    /**
     * Used for dp-to-pixel conversion, color lookups and Glide requests during binding.
     */
    public Context context;
    public CommunityCallback callback;
    public List<CommunityCategory> categories;
    public List<Community> communities;
    /**
     * Holds the nested adapter only for the category titled "Pay". Because this field sits on the
     * outer adapter, the last such category bound wins.
     */
    public CommunityCategoryItemAdapter categoryAdapter;
    /**
     * Defaults to category mode, which matches the categories constructor. After the communities
     * constructor it must be changed, or getItemCount reads the null categories list.
     */
    public int displayMode = 1;
    /**
     * Mode values 1, 2 and 4 double as view types, so getItemViewType can return the mode itself.
     * 3 and 5 are kept for the view-all cell and the default layout, so that no two view types
     * collide.
     */
    public static final int MODE_COMMUNITY_CATEGORY = 1;
    public static final int MODE_COMMUNITY_HOME_CARDS = 2;
    public static final int MODE_COMMUNITY_QUICK_ACTION = 4;
    /**
     * Returned for any displayMode other than 1, 2 or 4, and inflated with the transparent
     * quick-action styling.
     */
    private static final int VIEW_TYPE_DEFAULT = 5;

    private static final int VIEW_TYPE_COMMUNITY_CATEGORY = MODE_COMMUNITY_CATEGORY;
    private static final int VIEW_TYPE_COMMUNITY = MODE_COMMUNITY_HOME_CARDS;
    private static final int VIEW_TYPE_COMMUNITY_VIEW_ALL = 3;

    public OnViewAllClick viewAllClick;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_COMMUNITY_CATEGORY:
                View communityCategoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_catetgory_item, parent, false);
                return new CommunityCategoryViewHolder(communityCategoryView);
            case VIEW_TYPE_COMMUNITY:
                View communityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_community_item_home, parent, false);
                return new CommunityViewHolder(communityView);
            case VIEW_TYPE_COMMUNITY_VIEW_ALL:
                View viewAllView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_all, parent, false);
                return new ViewAllHolder(viewAllView);
            case MODE_COMMUNITY_QUICK_ACTION:
                View communityQuickAction = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_community_entry_item, parent, false);
                // FALSE marks the entry as opaque, which in bind gives it a white background and
                // an 8dp top margin.
                return new CommunityQuickActionViewHolder(communityQuickAction, Boolean.FALSE);
            case VIEW_TYPE_DEFAULT:
                View kairosCommunityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kairos_community_item, parent, false);
                return new CommunityQuickActionViewHolder(kairosCommunityView, Boolean.TRUE);

        }

        // getItemViewType only ever returns 1, 2, 3, 4 or 5, and every one of those has a case
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the same view type that onCreateViewHolder used, so each cast below matches
        // the holder class built for that position.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_COMMUNITY_CATEGORY:
                CommunityCategoryViewHolder communityCategoryViewHolder = (CommunityCategoryViewHolder) holder;
                // In category mode, positions map one-to-one onto categories.
                CommunityCategory category = categories.get(position);
                communityCategoryViewHolder.bind(category);
                break;
            case VIEW_TYPE_COMMUNITY:
                CommunityViewHolder communityViewHolder = (CommunityViewHolder) holder;
                Community community = communities.get(position);
                communityViewHolder.bind(community);

                // Margins are set on every bind because holders are recycled. The first card gets
                // a 15dp left inset, and every other card gets 0 left, so a holder moved away from
                // position 0 loses the inset. Top, right and bottom are 8dp for all cards, so the
                // right margin is the gap between cards.
                if(position==0){
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) communityViewHolder.cardView.getLayoutParams();
                    int m1 = CommonUtility.dpToPx(15.0f, context);
                    int m2 = CommonUtility.dpToPx(8.0f, context);

                    marginLayoutParams.setMargins(m1,m2,m2,m2);
                    communityViewHolder.cardView.requestLayout();
                }else{
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) communityViewHolder.cardView.getLayoutParams();
                    int m = CommonUtility.dpToPx(8.0f, context);
                    marginLayoutParams.setMargins(0,m,m,m);
                    communityViewHolder.cardView.requestLayout();
                }

                break;
            case VIEW_TYPE_COMMUNITY_VIEW_ALL:
                // A fresh listener wrapping this adapter is attached on each bind of the view-all
                // cell.
                holder.itemView.setOnClickListener(new CommunityViewAllClickListener(this));

                break;
            case MODE_COMMUNITY_QUICK_ACTION:
            case VIEW_TYPE_DEFAULT:
                CommunityQuickActionViewHolder catHolder = (CommunityQuickActionViewHolder) holder;
                // Reuses the community variable declared in the home-cards case, since all cases
                // of a switch share one scope.
                community = communities.get(position);
                catHolder.bind(community);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) catHolder.container.getLayoutParams();

                int mTop = CommonUtility.dpToPx(17.0f, context);
                int m = CommonUtility.dpToPx(8.0f, context);

                // Both styles get a 17dp left and 8dp bottom margin. Only opaque entries also get
                // an 8dp top margin.
                if (catHolder.isTransparent) {
                    marginLayoutParams.setMargins(mTop, 0, 0, m);
                } else {
                    marginLayoutParams.setMargins(mTop, m, 0, m);
                }

                catHolder.container.requestLayout();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // In home-card mode, a non-empty list gets one extra slot for the view-all cell. For
        // example, 3 communities give 4 items: positions 0 to 2 are cards and position 3 is
        // view-all. An empty list shows nothing at all, not even the view-all cell.
        int size = 0;
        switch (displayMode) {
            case MODE_COMMUNITY_HOME_CARDS:
                if(communities.size() == 0) {
                    size = communities.size();
                } else {
                    size = communities.size() + 1;
                }
                break;
            case MODE_COMMUNITY_CATEGORY:
                size = categories.size();
                break;
            default:
                // Quick-action mode and any unknown mode show one item per community.
                size = communities.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        switch (displayMode) {
            case MODE_COMMUNITY_HOME_CARDS:
                // Only true for position == communities.size(), the extra slot added by
                // getItemCount.
                if (position > communities.size() - 1) {
                    return VIEW_TYPE_COMMUNITY_VIEW_ALL;
                }
                return VIEW_TYPE_COMMUNITY;
            case MODE_COMMUNITY_CATEGORY:
                return VIEW_TYPE_COMMUNITY_CATEGORY;
            case MODE_COMMUNITY_QUICK_ACTION:
                return MODE_COMMUNITY_QUICK_ACTION;
            default:
                return VIEW_TYPE_DEFAULT;
        }
    }

    /**
     * Category-mode constructor; communities stays null.
     */
    public CommunityAdapter(Context context, List<CommunityCategory> categories, CommunityCallback callback) {
        this.context = context;
        this.categories = categories;
        this.callback = callback;
    }

    /**
     * Communities constructor; categories stays null, so displayMode must be set to 2, 4 or
     * another non-category value before the list is laid out.
     */
    public CommunityAdapter(Context context, CommunityCallback callback, List<Community> communities) {
        this.context = context;
        this.communities = communities;
        this.callback = callback;
    }

    public interface CommunityCallback {
        void onCommunityClick(Community community);
    }

    public class CommunityBaseViewHolder extends RecyclerView.ViewHolder {
        public CommunityBaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Shared by every holder subclass. The outer adapter's callback is read at click time.
         */
        public void dispatchCommunityClick(Community community) {
            callback.onCommunityClick(community);
        }
    }

    public class CommunityViewHolder extends CommunityBaseViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public TextView noticeCountView;
        public CardView cardView;


        public CommunityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.communityTileImage);
            this.titleView = itemView.findViewById(R.id.communityTileTitle);
            this.noticeCountView = itemView.findViewById(R.id.noticeCountView);
            this.cardView = itemView.findViewById(com.selrivo.adsdk.R.id.cardview);
        }

        public void bind(final Community community) {
            // A null entry binds nothing, so the holder keeps whatever it showed before.
            if (community != null) {
                // loads highlight animation for highlighted tiles
                if (community.isHiLightCard()) {
                    Animation animation = AnimationUtils.loadAnimation(AppController.getAppContext(), R.anim.shadow_anim);
                    cardView.setAnimation(animation);
                } else {
                    // Clearing is needed because a recycled holder may still carry the highlight
                    // animation from an earlier tile.
                    cardView.clearAnimation();
                }

                cardView.setCardBackgroundColor(ContextCompat.getColor(context, com.selrivo.adsdk.R.color.white));
                // A non-empty image path wins; otherwise a non-zero image type is used as a
                // drawable resource. Clearing Glide first cancels any pending load for this
                // recycled view, so it cannot overwrite the resource later. If the path is empty
                // and the type is 0, the previous image stays.
                if (!TextUtils.isEmpty(community.getImagePath())) {
                    // The same drawable resource serves as both placeholder and error image. All
                    // cache strategies are enabled for the remote path.
                    GlideApp.with(context.getApplicationContext()).load(community.getImagePath()).placeholder(2131232140).diskCacheStrategy(DiskCacheStrategy.ALL).error(2131232140).into(imageView);

                } else if (community.getImageType() != 0) {
                    GlideApp.with(context.getApplicationContext()).clear(imageView);
                    imageView.setImageResource(community.getImageType());
                }

                // A null block name leaves the previous title in place.
                if (community.getBlockName() != null) {
                    titleView.setText(community.getBlockName());
                }
                 // A count of 0 hides the badge with INVISIBLE, so it keeps its space, and clears
                 // its text. Otherwise the count is shown as text, so 3 becomes "3".
                 if( community.getNotificationCount() == 0){
                     noticeCountView.setVisibility(View.INVISIBLE);
                     noticeCountView.setText("");
                 }else{
                     noticeCountView.setVisibility(View.VISIBLE);
                     noticeCountView.setText(String.valueOf(community.getNotificationCount()));
                 }
                // The tag carries the bound community, so the listener reads whichever item the
                // recycled card currently shows.
                cardView.setTag(community);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Community community = (Community) v.getTag();
                        dispatchCommunityClick(community);
                    }
                });
            }

        }
    }


    public class CommunityCategoryViewHolder extends CommunityBaseViewHolder implements CommunityCategoryItemAdapter.CallBack {
        public TextView titleView;
        public RecyclerView itemsRecyclerView;


        public CommunityCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.communityCategory);
            this.itemsRecyclerView = itemView.findViewById(R.id.communityTilesRV);
        }

        /**
         * Every bind builds a new two-column GridLayoutManager, a new nested adapter and a new
         * RecycledViewPool. Because of that, nested grids in different sections never share pooled
         * views.
         */
        public void bind(CommunityCategory category) {
            if (category != null) {
                titleView.setText(category.getCategoryTitle());
                int span_count = 2;
                GridLayoutManager mLayoutManager = new GridLayoutManager(itemsRecyclerView.getContext(), span_count);
                itemsRecyclerView.setLayoutManager(mLayoutManager);
                List<Community> communityItems = category.getCommunityItems();
                // The title must be exactly "Pay", case-sensitive, for its adapter to be kept in
                // categoryAdapter; other categories get an adapter that is not stored.
                if ("Pay".equals(category.getCategoryTitle())) {
                    categoryAdapter = new CommunityCategoryItemAdapter(context, communityItems, this);
                    itemsRecyclerView.setAdapter(categoryAdapter);
                } else {
                    itemsRecyclerView.setAdapter(new CommunityCategoryItemAdapter(context, communityItems, this));
                }
                itemsRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            }
        }

        @Override
        public void onCommunityClick(@NotNull Community community) {
            callback.onCommunityClick(community);
        }

    }


    /**
     * One holder class serves both the quick-action layout and the default layout; isTransparent
     * chooses the background and top margin.
     */
    public class CommunityQuickActionViewHolder extends CommunityBaseViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public Boolean isTransparent;
        public ConstraintLayout container;

        public CommunityQuickActionViewHolder(@NonNull View itemView, Boolean transparent) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.communityItemImage);
            this.nameView = itemView.findViewById(R.id.communityItemName);
            this.container = itemView.findViewById(R.id.container_item);
            this.isTransparent = transparent;
        }

        public void bind(final Community community) {
            if (community != null) {
                // loads highlight animation for highlighted tiles
                if (community.isHiLightCard()) {
                    Animation animation = AnimationUtils.loadAnimation(AppController.getAppContext(), R.anim.shadow_anim);
                    container.setAnimation(animation);
                } else {
                    container.clearAnimation();
                }

                // checks for transparent background else sets white
                if (isTransparent) {
                    container.setBackgroundColor(ContextCompat.getColor(context, com.selrivo.adsdk.R.color.transparent));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(context, com.selrivo.adsdk.R.color.white));
                }
                if (!TextUtils.isEmpty(community.getImagePath())) {
                    GlideApp.with(context.getApplicationContext()).load(community.getImagePath()).placeholder(2131232140).diskCacheStrategy(DiskCacheStrategy.ALL).error(2131232140).into(imageView);

                } else if (community.getImageType() != 0) {
                    GlideApp.with(context.getApplicationContext()).clear(imageView);
                    imageView.setImageResource(community.getImageType());
                }

                if (community.getBlockName() != null) {
                    nameView.setText(community.getBlockName());
                }
                // As with the home cards, the tag lets the shared listener resolve the currently
                // bound community.
                container.setTag(community);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Community community = (Community) v.getTag();
                        dispatchCommunityClick(community);
                    }
                });
            }
        }
    }
}
