/*
 * Robolectric tests of the full-screen ad screen and the ad SDK's carousel, run for a resident
 * signed in through SignedInResident, which supplies the stub server. A creative is stored in the
 * server's "creatives" table under its id. open() then starts AdViewActivity with that id, a
 * source and a page URL. Once the static web view reports its page finished, the screen shows the
 * creative's link and loads it in the scrollable web view. The carousel test parses an AdItem from
 * JSON, adds the fragment over the home screen, and follows a tap on submit through to a row in
 * the server's "ad_leads" table.
 */
package com.selrivo.user.modules.small;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.adsdk.multi_ad_carousel.MultiAdCarouselFragment;
import com.selrivo.adsdk.pojo.AdItem;
import com.selrivo.adsdk.pojo.CaptureLead;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.adView.ui.AdViewActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's ad screens: the full-screen ad with its creative's page (the app's campaign service)
 * and the ad SDK's carousel, which shows the ad it is handed and sends the ad server (the stub) a
 * resident's call-back lead.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdsTest extends SignedInResident {
    @Test
    public void theFullScreenAdOpensItsCreativesPageUnderTheAd() {
        // The offer page lives on the stub server, so the link the screen shows can be compared
        // with a known URL.
        String offer = server.baseUrl() + "offers/paints";
        server.table("creatives").put("cr1", creative("cr1", offer));
        String adPage = server.baseUrl() + "ads/cr1";
        AdViewActivity ad = open("cr1", adPage);
        WebView page = ad.findViewById(R.id.wvStatic);
        // The static web view loads exactly the URL passed in the Intent's "url" extra.
        assertEquals(adPage, shadowOf(page).getLastLoadedUrl());

        // The ad's own page finishes loading, as the web view reports it.
        shadowOf(page).getWebViewClient().onPageFinished(page, adPage);
        TextView link = ad.findViewById(R.id.tvLink);
        // The link text is filled after the page-finished callback, not during it, so the test
        // polls for it.
        AppStart.waitFor(() -> offer.equals(link.getText().toString()));
        // The same offer URL, taken from the creative's link template, is loaded into the
        // scrollable web view below the ad.
        assertEquals(offer, shadowOf((WebView) ad.findViewById(R.id.wvScrollable)).getLastLoadedUrl());
    }

    @Test
    public void anAdWhoseCreativeHasNoLinkShowsNoLinkUnderTheAd() {
        JsonObject creative = creative("cr2", "unused");
        // Replacing type_content with an empty object removes its link_template, so the creative
        // has no link URL at all; the "unused" offer is never read.
        creative.getAsJsonArray("media_content").get(0).getAsJsonObject().add("type_content", new JsonObject());
        server.table("creatives").put("cr2", creative);
        String adPage = server.baseUrl() + "ads/cr2";
        AdViewActivity ad = open("cr2", adPage);
        WebView page = ad.findViewById(R.id.wvStatic);
        shadowOf(page).getWebViewClient().onPageFinished(page, adPage);
        // There is nothing to wait for when no link appears, so the test gives any lookup a second
        // to finish before checking that the link is hidden.
        AppStart.settle(1000);
        assertEquals(View.GONE, ad.findViewById(R.id.tvLink).getVisibility());
    }

    @Test
    public void anAdWhoseOfferEndedShowsTheServersMessage() {
        // cr9 is never put into the creatives table, and the screen must show the server's "This
        // offer has ended" text instead of a link.
        AdViewActivity ad = open("cr9", server.baseUrl() + "ads/cr9");
        AppStart.waitFor(() -> AppStart.texts(ad).contains("This offer has ended"));
    }

    @Test
    public void theAdCarouselShowsItsBrandAndItsCallBackLeadReachesTheServer() throws IOException {
        // The image is written to the app's cache directory so the image template can point at a
        // local file URI rather than a network address.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 30 by 40 ARGB bitmap saved as PNG, where the quality of 100 has no effect because
            // PNG is lossless.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Unquoted keys and single-quoted strings are accepted because Gson's fromJson(String)
        // reads leniently; the keys must still match AdItem's field names for the values to land.
        String json = "{ad_settings_id: 'ad1', ad_settings_creative_detail: {type: 'MULTI_AD_CAROUSEL', media_content: [{"
                + "type_content: {form_brand_name: 'Sunrise Paints', form_description: 'Colours for every home',"
                + " attributes: {post_form_submit_text: 'We will call you'},"
                + " image_template: [{type: 'BACKGROUND_IMAGE', file: {url: '" + Uri.fromFile(image) + "'}}]},"
                + " actions: {label: 'I am interested', disclaimer_text: 'Your number is shared with the brand'}}]}}";
        AdItem ad = new Gson().fromJson(json, AdItem.class);
        HomeActivity home = AppStart.home().get();
        // The CaptureLead carries the signed-in user, the society and campaign "ad1", which must
        // match the ad_settings_id and the campaign_id asserted on the lead below.
        MultiAdCarouselFragment carousel = MultiAdCarouselFragment.newInstance(ad, "MULTI_AD_CAROUSEL", "HOME_BANNER",
                "HOME", "HOME", new CaptureLead(AppStart.USER_ID, AppStart.SOCIETY_ID, "ad1", "HOME"));
        // commitNow attaches the fragment synchronously, so requireView below already has a view.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, carousel).commitNow();
        View view = carousel.requireView();
        // The bottom sheet is treated as ready once its alpha reaches 1, that is, when its fade-in
        // has finished.
        AppStart.waitFor(() -> view.findViewById(com.selrivo.adsdk.R.id.my_bottom_sheet_layout).getAlpha() == 1f);
        assertTrue(AppStart.texts(home).contains("Sunrise Paints"));

        AppStart.tap(view.findViewById(com.selrivo.adsdk.R.id.first_submit));
        AppStart.settle(300);
        // After submit, the third layout shows the post_form_submit_text from the JSON, "We will
        // call you".
        assertEquals(View.VISIBLE, view.findViewById(com.selrivo.adsdk.R.id.third_layout).getVisibility());
        assertTrue(AppStart.texts(home).contains("We will call you"));
        // The lead is posted asynchronously, so the test waits for the table to fill before
        // reading its single row.
        AppStart.waitFor(() -> !server.table("ad_leads").isEmpty());
        JsonObject lead = server.table("ad_leads").values().iterator().next();
        assertEquals("ad1", lead.get("campaign_id").getAsString());
        assertEquals(AppStart.USER_ID, lead.get("userid").getAsString());
    }

    /** A creative whose one media content links to the offer's page. */
    private static JsonObject creative(String id, String offer) {
        // Builds the shape creatives_id plus media_content[0].type_content.link_template.links[0],
        // where the link carries device_os "N" and the offer URL; for example, creative("cr1",
        // offer) yields one link whose url is offer.
        JsonObject link = new JsonObject();
        link.addProperty("device_os", "N");
        link.addProperty("url", offer);
        JsonArray links = new JsonArray();
        links.add(link);
        JsonObject template = new JsonObject();
        template.add("links", links);
        JsonObject typeContent = new JsonObject();
        typeContent.add("link_template", template);
        JsonObject media = new JsonObject();
        media.add("type_content", typeContent);
        JsonArray mediaContent = new JsonArray();
        mediaContent.add(media);
        JsonObject creative = new JsonObject();
        creative.addProperty("creatives_id", id);
        creative.add("media_content", mediaContent);
        return creative;
    }

    /** The full-screen ad as its Intent gives it (nothing in the app opens it: its own Intent). */
    private static AdViewActivity open(String creativeId, String url) {
        // The activity reads the creative id, the source "HOME" and the page URL from these three
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdViewActivity.class)
                .putExtra("creative_id", creativeId).putExtra("source", "HOME").putExtra("url", url);
        return (AdViewActivity) AppStart.open(intent).get();
    }
}
