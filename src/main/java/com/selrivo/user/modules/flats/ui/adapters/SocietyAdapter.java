/*
 * Lists societies by name in a RecyclerView and narrows the list as the user types. The full list
 * stays in societies, while filteredSocieties holds what the rows show. SocietyFilter builds the
 * matching list in performFiltering and swaps it in publishResults, then refreshes the rows and
 * tells the callback whether anything matched. Tapping a row passes the society at that position
 * of the filtered list to the callback.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.SocietyPojo;

import java.util.ArrayList;

public class SocietyAdapter extends RecyclerView.Adapter
    implements Filterable {
  public final ArrayList<SocietyPojo> societies;
  public final AdapterCallback callback;
  /**
   * Starts as the same list object as societies, so the rows show the full list until a filter
   * result is published.
   */
  public ArrayList<SocietyPojo> filteredSocieties;
  public final Context context;
  /**
   * One filter instance is reused for every query.
   */
  public final SocietyFilter filter;

  public SocietyAdapter(final ArrayList<SocietyPojo> societies, final Context context, AdapterCallback callback) {
    this.context = context;
    this.callback = callback;

    this.societies = societies;
    filteredSocieties = societies;
    filter = new SocietyFilter();
  }

  @Override
  public Filter getFilter() {
    return filter;
  }

  @Override
  public int getItemCount() {
    return filteredSocieties.size();
  }

  @NonNull
  public ViewHolder inflateViewHolder(@NonNull final ViewGroup parent) {
    View view = LayoutInflater.from(context).
        inflate(R.layout.item_country_city, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    SocietyPojo society = filteredSocieties.get(position);
    viewHolder.nameView.setText(society.getSocietyName());
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    return inflateViewHolder(parent);
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;

    public ViewHolder(View view) {
      super(view);
      view.setOnClickListener(this);
      nameView = view.findViewById(R.id.name);
    }

    @Override
    public void onClick(View v) {
      // Returns early when the holder is no longer bound to an adapter position, for example
      // during a data refresh, so get is never called with NO_POSITION.
      if (RecyclerView.NO_POSITION == getBindingAdapterPosition()) {
        return;
      }

      callback.onSocietySelected(filteredSocieties.get(getBindingAdapterPosition()));
    }
  }

  public interface AdapterCallback {
    void onResultsChanged(boolean hasResults);

    void onSocietySelected(SocietyPojo society);
  }

  public class SocietyFilter extends Filter {
    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
      // Matching is a case-insensitive substring test: "park" matches "Green Park" and "Parkside"
      // but not "Palm Court".
      final String filterWord = constraint.toString();
      ArrayList<SocietyPojo> result = new ArrayList<>();

      // if no constraint we will keep the results to be whole society list
      if (filterWord.isEmpty()) {
        // An empty query reuses the full list object itself, not a copy.
        result = societies;
      } else {
        final String filterWordLowerCase = filterWord.toLowerCase();
        SocietyPojo society;

        for (int index = 0; index < societies.size(); index++) {
          society = societies.get(index);

          if (society.getSocietyName().toLowerCase().contains(filterWordLowerCase)) {
            result.add(society);
          }
        }
      }

      FilterResults filterResults = new FilterResults();
      filterResults.values = result;
      return (filterResults);

    }

    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
      // Null results or null values become an empty list, so getItemCount never reads a null list.
      if (results == null) {
        filteredSocieties = new ArrayList<>();
      } else {
        ArrayList<SocietyPojo> result = (ArrayList<SocietyPojo>) results.values;
        if (result == null) {
          result = new ArrayList<>();
        }
        filteredSocieties = result;
      }
      notifyDataSetChanged();

      // Reported after notifyDataSetChanged; the flag is true when at least one society matched.
      callback.onResultsChanged(filteredSocieties.size() > 0);
    }
  }
}
