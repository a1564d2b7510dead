/*
 * Reacts to a tap on a carousel banner in the local services category list. It records a
 * banner-click metric, reads the item's action, and opens the action's call-to-action in a way
 * chosen by the action type. The type name is matched to an ACTIONTYPES constant by exact name.
 * The constant's ordinal then picks one of five targets: a custom tab, a web view with an
 * authorization value, a web view with user details in the URL, a web view with the same details
 * sent as post data, or the Play helper. Paths that need the user profile or flat details open
 * nothing when those are missing.
 */
package app.elvedex.listeners;

import android.text.TextUtils;

import com.google.common.base.Enums;
import app.text.AppHelpers;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomTabHelper;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES;
import com.selrivo.user.modules.dashboard.entity.Action;
import com.selrivo.user.modules.dashboard.entity.Items;
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.PlayUtils;
import com.selrivo.user.utilities.logging.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class CarouselItemClickHandler implements CarouselAdapter.CarouselClickCallback {
    public final LocalServicesCategoryListActivity activity;

    @Override
    public final void onItemClick(Items items) {
        LocalServicesCategoryListActivity localServicesCategoryListActivity = this.activity;
        Objects.requireNonNull(localServicesCategoryListActivity);
        // This first metric is saved for every tap, even when the item has no usable action. A
        // second metric carrying the call-to-action follows only for valid actions.
        localServicesCategoryListActivity.savePropertyForMetrics("Local services", CommonUtility.buildBannerClickMap("local campaign click", null));
        Action action = items.getAction();
        // The action is used only when it exists, has a non-empty type and has a non-null
        // call-to-action; otherwise the tap ends after the first metric.
        if (!(action == null || TextUtils.isEmpty(action.getType()) || action.getCalltoAction() == null)) {
            String type = action.getType();
            String calltoAction = action.getCalltoAction();
            if (!TextUtils.isEmpty(type)) {
                localServicesCategoryListActivity.savePropertyForMetrics("Local services", CommonUtility.buildBannerClickMap(null, calltoAction));
                // Enums.getIfPresent matches the type string to a constant by exact,
                // case-sensitive name. An unknown or differently cased type yields null, so
                // nothing is opened.
                ACTIONTYPES actiontypes = Enums.getIfPresent(ACTIONTYPES.class, type).orNull();
                if (actiontypes != null) {
                    // Dispatch on the action type's position in ACTIONTYPES
                    int ordinal = actiontypes.ordinal();
                    // Ordinal 1 opens the call-to-action in a custom tab with no user data
                    // attached.
                    if (ordinal == 1) {
                        CustomTabHelper.openCustomTab(calltoAction, localServicesCategoryListActivity);
                    } else if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    // Ordinals other than 1, 3, 4, 5 and 6 end here without
                                    // opening anything.
                                    return;
                                }
                                // Ordinal 6 hands the call-to-action to the Play helper.
                                PlayUtils.open(calltoAction, localServicesCategoryListActivity);
                                return;
                            }
                            // Ordinal 5 sends user and flat details as post data to the
                            // call-to-action URL instead of putting them in the URL. It needs a
                            // profile with a non-empty API key and user id.
                            UserProfile userProfile = AppController.getInstance().userProfile;
                            if (userProfile != null && !TextUtils.isEmpty(userProfile.getApiKey()) && !TextUtils.isEmpty(userProfile.getUserid())) {
                                try {
                                    // Each value is URL-encoded as UTF-8 so characters such as '&'
                                    // or '=' cannot split the form body; for example, an API key
                                    // "a&b" is written as "a%26b".
                                    StringBuilder query = new StringBuilder();
                                    query.append("access-key=");
                                    query.append(URLEncoder.encode(userProfile.getApiKey(), StandardCharsets.UTF_8.name()));
                                    query.append("&appVersion=");
                                    query.append(URLEncoder.encode("4.2.0", StandardCharsets.UTF_8.name()));
                                    query.append("&deviceType=");
                                    query.append(URLEncoder.encode("N", StandardCharsets.UTF_8.name()));
                                    query.append("&userid=");
                                    query.append(URLEncoder.encode(userProfile.getUserid(), StandardCharsets.UTF_8.name()));
                                    Flat flat = localServicesCategoryListActivity.flat;
                                    // Unlike the ordinal 4 path, this path opens the web view only
                                    // when the flat exists with a non-empty flat id and society
                                    // id. Without them the query is built but never used.
                                    if (flat != null && !TextUtils.isEmpty(flat.getFlatId()) && !TextUtils.isEmpty(localServicesCategoryListActivity.flat.getSocietyid())) {
                                        // With a flat id of "-1", the society id is sent only if
                                        // the temporary flat id is neither "-1" nor "-2". The flat
                                        // id and the enable flag are left out in that case.
                                        if ("-1".equals(localServicesCategoryListActivity.flat.getFlatId())) {
                                            if (!"-1".equals(localServicesCategoryListActivity.flat.getTempFlatId()) && !"-2".equals(localServicesCategoryListActivity.flat.getTempFlatId())) {
                                                query.append("&societyid=");
                                                query.append(URLEncoder.encode(localServicesCategoryListActivity.flat.getSocietyid(), StandardCharsets.UTF_8.name()));
                                            }
                                        } else {
                                            // A real flat id sends society id, flat id and the
                                            // flat's enable flag together.
                                            query.append("&societyid=");
                                            query.append(URLEncoder.encode(localServicesCategoryListActivity.flat.getSocietyid(), StandardCharsets.UTF_8.name()));
                                            query.append("&flatid=");
                                            query.append(URLEncoder.encode(localServicesCategoryListActivity.flat.getFlatId(), StandardCharsets.UTF_8.name()));
                                            query.append("&is_kairos_enabled=");
                                            query.append(URLEncoder.encode(String.valueOf(localServicesCategoryListActivity.flat.getEnable_kairo()), StandardCharsets.UTF_8.name()));
                                        }
                                        // The web view receives the call-to-action as its URL and
                                        // the encoded query as its post data.
                                        localServicesCategoryListActivity.startActivity(CustomWebviewActivity.createIntentWithPostData(localServicesCategoryListActivity, calltoAction, query.toString()));
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    String message = e.getMessage();
                                    Log.instance.error("LocalServicesCategoryListActivity", message);
                                    CommonUtility.showCompleteToast(AppController.getAppContext().getResources().getString(R.string.error_encoding_data));
                                }
                            }
                            return;
                        }
                        // Ordinal 4 appends the user details to the call-to-action URL as plain,
                        // unencoded query parameters and opens the result in a web view.
                        UserProfile userProfile = AppController.getInstance().userProfile;
                        if (userProfile != null && !TextUtils.isEmpty(userProfile.getApiKey()) && !TextUtils.isEmpty(userProfile.getUserid())) {
                            // The separator before the added parameters comes from
                            // getQuerySeparator applied to the call-to-action. With API key "k"
                            // and user id "u", the text after the separator reads
                            // "access-key=k&userid=u&appVersion=...&deviceType=N".
                            String url = AppHelpers.appendTwoStrings(new StringBuilder(calltoAction).append(CommonUtility.getQuerySeparator(calltoAction)).append("access-key=").append(userProfile.getApiKey()).append("&userid=").append(userProfile.getUserid()).append("&appVersion=").append("4.2.0"), "&deviceType=", "N");
                            Flat flat = localServicesCategoryListActivity.flat;
                            // Here a missing flat still opens the page, just without flat
                            // parameters. The "-1" flat id rules are the same as on the post-data
                            // path.
                            if (flat != null) {
                                if ("-1".equals(flat.getFlatId())) {
                                    if (!"-1".equals(localServicesCategoryListActivity.flat.getTempFlatId()) && !"-2".equals(localServicesCategoryListActivity.flat.getTempFlatId())) {
                                        url = new StringBuilder(url).append("&societyid=").append(localServicesCategoryListActivity.flat.getSocietyid()).toString();
                                    }
                                } else {
                                    // A real flat id appends society id, flat id and the enable
                                    // flag, in that order.
                                    url = new StringBuilder(new StringBuilder(new StringBuilder(url).append("&societyid=").append(localServicesCategoryListActivity.flat.getSocietyid()).toString()).append("&flatid=").append(localServicesCategoryListActivity.flat.getFlatId()).toString()).append("&is_kairos_enabled=").append(localServicesCategoryListActivity.flat.getEnable_kairo()).toString();
                                }
                            }
                            localServicesCategoryListActivity.startActivity(CustomWebviewActivity.createUrlIntent(localServicesCategoryListActivity, url));
                        }
                    } else {
                        // Ordinal 3 passes the name "Authorization" and the profile's ERP key to
                        // the web view intent. Without a profile, nothing opens.
                        UserProfile userProfile = AppController.getInstance().userProfile;
                        if (userProfile != null) {
                            localServicesCategoryListActivity.startActivity(CustomWebviewActivity.createIntentWithAuth(localServicesCategoryListActivity, calltoAction, "Authorization", userProfile.getErpKey(), "LocalServicesCategoryListActivity"));
                        }
                    }
                }
            }
        }
    }

    public CarouselItemClickHandler(LocalServicesCategoryListActivity localServicesCategoryListActivity) {
        this.activity = localServicesCategoryListActivity;
    }
}
