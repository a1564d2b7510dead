/*
 * Applies a page of local service providers, delivered by the activity's view model, to the list
 * screen. A result is used only if it matches the current request's tag, help type, page offset
 * and search term. A matching result clears the list on the first page, appends the new providers,
 * and moves the request's offset to the new list size. It then chooses which of the list, the
 * zero-data view or the no-result message is visible. The activity's searchRequest, providers list
 * and isLoadingMore flag are shared state that this observer both reads and updates.
 */
package app.elvedex.listeners;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.text.AppHelpers;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class LocalServicesListSuccessObserver implements Observer {
    public final LocalServicesActivity activity;

    @Override
    public final void onChanged(Object obj) {
        LocalServicesActivity local = this.activity;
        // The cast assumes the observed data holds LocalServicePojo values; a null value is
        // ignored.
        LocalServicePojo localServicePojo = (LocalServicePojo) obj;
        Objects.requireNonNull(local);
        if (localServicePojo == null) {
            return;
        }
        Log.instance.debug("LocalServicesActivity", "getLocalServicesListSuccess");
        // Only accept results for the request that is currently shown
        if ("LocalServicesActivity".equals(localServicePojo.getTag()) && local.searchRequest.getDailyHelpType().equals(localServicePojo.getDhelptypeid()) && local.searchRequest.getPageOffset() == localServicePojo.getOffset()) {
            boolean noProviders = true;
            // An empty local query accepts only results whose search term is null. A non-empty
            // query accepts only results whose search term equals it exactly; for example, while
            // the query is "ram", a late result for "ra" is dropped.
            if ((!TextUtils.isEmpty(local.searchQuery) || localServicePojo.getSearchTerm() == null) && (TextUtils.isEmpty(local.searchQuery) || local.searchQuery.equals(localServicePojo.getSearchTerm()))) {
                local.showProgress(false, null);
                // Offset 0 marks a fresh first page, so earlier results are cleared; later pages
                // append to them.
                if (local.searchRequest.getPageOffset() == 0) {
                    local.providers.clear();
                }
                local.searchBarHandler.setLoading(false);
                if (localServicePojo.getProviderList() != null && localServicePojo.getProviderList().size() != 0) {
                    local.providers.addAll(localServicePojo.getProviderList());
                }
                // isLoadingMore is set to true after the first delivery, so the enter animation is
                // installed once and later pages skip it.
                if (!local.isLoadingMore) {
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(local, R.anim.layout_enter_anim_from_bottom);
                    local.recyclerView.setLayoutAnimation(loadLayoutAnimation);
                    local.isLoadingMore = true;
                }
                StringBuilder logMessage = new StringBuilder("onCreate: ");
                logMessage.append(localServicePojo.getShouldShowJobPosting());
                Log.instance.debug("LocalServicesActivity", logMessage.toString());
                // Only a flag value of exactly 1 shows the job posting view; any other value hides
                // it.
                int visibility = localServicePojo.getShouldShowJobPosting() == 1 ? View.VISIBLE : View.GONE;
                local.dailyHelpJobPost.setVisibility(visibility);
                local.adapter.notifyDataSetChanged();
                // The next request's offset becomes the number of providers held; for example, two
                // pages of 20 leave an offset of 40. The offset check above then requires the next
                // result to report 40.
                local.searchRequest.setPageOffset(local.providers.size());
                if (local.providers.size() != 0) {
                    noProviders = false;
                }
                // With no providers, a non-empty search shows the no-result message naming the
                // query, while an empty search shows the zero-data view instead.
                if (noProviders) {
                    if (local.searchQuery.length() > 0) {
                        local.zeroDataView.setVisibility(View.GONE);
                        local.noResultLayout.setVisibility(View.VISIBLE);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("No Daily help found with ");
                        // The query is wrapped in double quotes and then bolded; for example, ram
                        // is shown as "ram".
                        String quotedQuery = AppHelpers.appendTwoStrings(new StringBuilder("\""), local.searchQuery, "\"");
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(quotedQuery);
                        spannableStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.append((CharSequence) spannableStringBuilder2);
                        spannableStringBuilder.append((CharSequence) " Please search by entering\n");
                        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder("• Name\n• Mobile Number\n• 6-digit SelriVo Code");
                        spannableStringBuilder3.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.append((CharSequence) spannableStringBuilder3);
                        local.noResultText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                        return;
                    }
                    local.zeroDataView.setVisibility(View.VISIBLE);
                    local.noResultLayout.setVisibility(View.GONE);
                    local.noResultText.setText("");
                    return;
                }
                // When providers are present, both empty-state views are hidden and the message is
                // cleared.
                local.zeroDataView.setVisibility(View.GONE);
                local.noResultLayout.setVisibility(View.GONE);
                local.noResultText.setText("");
            }
        }
    }

    public LocalServicesListSuccessObserver(LocalServicesActivity localServicesActivity) {
        this.activity = localServicesActivity;
    }
}
