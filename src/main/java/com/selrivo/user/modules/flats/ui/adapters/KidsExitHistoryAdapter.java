/*
 * Shows one child's exit history: a header with the child's name, photo and passcode, followed by
 * one row per Visit with its date and time. The header values come from the public fields name,
 * imageUrl and passcode, which callers set before the header binds. The rows come from the visits
 * list given at construction. The adapter supplies BaseRecyclerAdapter with layout ids, holder
 * factories and bind steps for the header and rows, and returns 0 and null for the footer.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseRecyclerAdapter;
import com.selrivo.user.modules.flats.entity.Visit;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.GlideRequest;

import app.text.AppHelpers;

import java.util.List;

public class KidsExitHistoryAdapter extends BaseRecyclerAdapter {

        /**
         * Header data; each stays null until a caller sets it, and a null value leaves the
         * matching header view as inflated.
         */
        public String imageUrl;
        public String name;
        public String passcode;
        public final List<Visit> visits;
        /**
         * Holds the same Context handed to the base class; the header uses it for Glide image
         * loads.
         */
        public Context context2;

        public KidsExitHistoryAdapter(Context context, List<Visit> items) {
            super(context);
            this.context2 = context;
            this.visits = items;
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public int getHeaderLayoutId() {
            return R.layout.card_kid_history_exit_log_header;
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public int getDataCount() {
            // Only visits are counted here; the header is not part of this count.
            return this.visits.size();
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public BaseRecyclerAdapter.HeaderHolder createHeaderHolder(View view) {
            return new HeaderViewModel(view);
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public void onBindHeaderHolder(BaseRecyclerAdapter.HeaderHolder holder, int position) {
            ((HeaderViewModel) holder).bindData(name, imageUrl,passcode);
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public int getItemLayoutId() {
            return R.layout.card_kid_history_exit_log;
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public BaseRecyclerAdapter.ItemHolder createItemHolder(View view) {
            return new ItemViewHolder(view);
        }

        /**
         * The position is used directly as an index into visits, so it must already be the data
         * index, with no header offset.
         */
        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public void onBindItemHolder(BaseRecyclerAdapter.ItemHolder holder, int position) {
            ((ItemViewHolder) holder).bindData(visits.get(position));
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public int getFooterLayoutId() {
            return 0;
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public BaseRecyclerAdapter.FooterHolder createFooterHolder(View view) {
            return null;
        }

        @Override // com.selrivo.user.common.adapter.BaseRecyclerAdapter
        public void onBindFooterHolder(BaseRecyclerAdapter.FooterHolder holder, int position) {
        }

        public class HeaderViewModel extends BaseRecyclerAdapter.HeaderHolder {
            public ImageView kidImage;
            public TextView kidName;
            public TextView passcode;

            public HeaderViewModel(View view) {
                super(view);
                this.kidImage = (ImageView) view.findViewById(R.id.kid_image);
                this.kidName = (TextView) view.findViewById(R.id.kid_name);
                this.passcode = (TextView) view.findViewById(R.id.passcode);
            }

            /**
             * Each value is bound only when it is non-null, so a partly filled header still shows
             * the rest. CommonUtility title-cases the name, and the passcode goes with "#" to
             * AppHelpers.setConcatText for the passcode view.
             */
            void bindData(String name, String imageUrl,String precode) {
                if (name != null) {
                    this.kidName.setText(CommonUtility.toTitleCase(name));
                }
                if (imageUrl != null) {
                    // Glide shows ic_dependent while the image loads and also when the load fails.
                    GlideApp.with(KidsExitHistoryAdapter.this.context2)
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_dependent)
                            .error(R.drawable.ic_dependent)
                            .into(this.kidImage);
                }
                if (precode != null) {
                    AppHelpers.setConcatText("#",precode,this.passcode);
                }
            }
        }

        public class ItemViewHolder extends BaseRecyclerAdapter.ItemHolder {
            public TextView dateText;
            public TextView detailsTime;

            public ItemViewHolder(View view) {
                super(view);
                this.dateText = (TextView) view.findViewById(R.id.date_text);
                this.detailsTime = (TextView) view.findViewById(R.id.details_time);
                ImageView iconStatus = (ImageView) view.findViewById(R.id.icon_status);
            }

            void bindData(Visit visit) {
                // The time is a count of seconds held as a decimal string, and non-numeric text
                // throws NumberFormatException. A null time clears both texts.
                if (visit.getTime() != null) {
                    String formatDate = CommonUtility.formatDayMonthYearFromSeconds(Long.parseLong(visit.getTime()));
                    this.dateText.setText(formatDate);
                    String formatTime = CommonUtility.formatTimeFromSeconds(Long.parseLong(visit.getTime()));
                    this.detailsTime.setText(formatTime);
                } else {
                    // The texts are cleared for a null time because holders are reused and would
                    // otherwise keep another visit's values.
                    this.dateText.setText("");
                    this.detailsTime.setText("");
                }
            }
        }
}
