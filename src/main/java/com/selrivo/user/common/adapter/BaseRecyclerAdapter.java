/*
 * Abstract RecyclerView adapter that shows subclass data rows, optionally with a header at
 * position 0 and a footer at the last position, as chosen by mode. getItemCount adds the header
 * and footer slots to getDataCount, getItemViewType maps each position to a row type,
 * onCreateViewHolder inflates the subclass layout for that type, and onBindViewHolder routes to
 * the matching onBind method. Subclasses supply layouts, holders, data count and binding.
 */
package com.selrivo.user.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Used to get the LayoutInflater in onCreateViewHolder, so it must be non-null before the
     * first row is created.
     */
    public Context context;

    abstract public ItemHolder createItemHolder(View view);

    abstract public HeaderHolder createHeaderHolder(View view);

    abstract public FooterHolder createFooterHolder(View view);

    abstract public int getItemLayoutId();

    /**
     * Returning -1 here or in getFooterLayoutId makes onCreateViewHolder return null for that row
     * type.
     */
    abstract public int getHeaderLayoutId();

    abstract public int getFooterLayoutId();

    /**
     * Receives the data index, already corrected for a header, so it runs from 0 to getDataCount()
     * minus 1.
     */
    abstract public void onBindItemHolder(BaseRecyclerAdapter.ItemHolder viewHolder, int position);

    abstract public void onBindHeaderHolder(BaseRecyclerAdapter.HeaderHolder headerHolder, int position);

    /**
     * Receives the raw adapter position, getItemCount() minus 1, not a data index.
     */
    abstract public void onBindFooterHolder(FooterHolder footerHolder, int position);

    // 300: items only, 301: items with header, 302: items with footer, 303: header and footer
    public int mode = 300;

    public abstract class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }
    }

    public abstract class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    public abstract class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View view) {
            super(view);
        }
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    abstract public int getDataCount();

    @Override
    public int getItemCount() {
        // With 5 data rows: mode 300 gives 5, 301 and 302 give 6, 303 and any other value give 7.
        switch (mode) {
            case 300:
                return getDataCount();
            case 301:
                return getDataCount() + 1;
            case 302:
                return getDataCount() + 1;
            case 303: {
                return getDataCount() + 2;
            }
            default:
                return getDataCount() + 2;
        }
    }

    // View types: 200 item, 201 header, 202 footer
    @Override
    public int getItemViewType(int position) {
        // Only modes 300 to 303 yield types 200 to 202; any other mode falls back to the base
        // adapter's type, for which onCreateViewHolder builds no holder.
        switch (mode) {
            case 300:
                return 200;
            case 301:
                return (position == 0) ? 201 : 200;
            case 302:
                return (position == getItemCount() - 1) ? 202 : 200;
            case 303:
                // With 3 data rows in mode 303 there are 5 positions: 0 is the header, 4 the
                // footer, 1 to 3 items.
                if (position == 0)
                    return 201;
                else if (position == getItemCount() - 1)
                    return 202;
                else
                    return 200;
            default:
                return super.getItemViewType(position);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In mode 303, position 2 binds data index 1; in mode 302, position 2 binds index 2.
        if (getItemViewType(position) == 200) {
            // With a header in front, data positions are shifted by one
            if (mode == 300 || mode == 302)
                onBindItemHolder((ItemHolder) holder, position);
            else
                onBindItemHolder((ItemHolder) holder, position - 1);
        } else if (getItemViewType(position) == 201) {
            onBindHeaderHolder((HeaderHolder) holder, position);
        } else if (position != -1 && getItemViewType(position) == 202) {
            onBindFooterHolder((FooterHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        if (viewType == 200) {
            view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
            return createItemHolder(view);
        } else if (viewType == 201) {
            if (getHeaderLayoutId() != -1) {
                view = LayoutInflater.from(context).inflate(getHeaderLayoutId(), parent, false);
                return createHeaderHolder(view);
            }
        } else if (viewType == 202) {
            if (getFooterLayoutId() != -1) {
                view = LayoutInflater.from(context).inflate(getFooterLayoutId(), parent, false);
                return createFooterHolder(view);
            }
        }
        // Reached for a -1 layout id or any type other than 200 to 202.
        return null;
    }


    public interface OnItemClickListener {
    }

}
