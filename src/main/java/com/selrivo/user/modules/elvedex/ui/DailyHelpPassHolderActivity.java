package com.selrivo.user.modules.elvedex.ui;

import android.os.Bundle;

import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;

/**
 * The gate passes a hired daily help holds, opened from the enhanced profile's gate-pass button with
 * the helper's id ("entity_id"), photo ("member_image_url") and "gatepass_type" DETAILED (each pass
 * with its card). The list, its pages and the result (IsGatepassUpdated under the caller's 1101) are
 * those of the gatepass history, for the helper that the id names.
 */
public class DailyHelpPassHolderActivity extends GatepassHistoryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            HelpProfilePojo holder = new HelpProfilePojo();
            holder.setDhelpid(getIntent().getStringExtra("entity_id"));
            holder.setDimage(getIntent().getStringExtra("member_image_url"));
            getIntent().putExtra("preApprove", holder);
        }
        super.onCreate(savedInstanceState);
    }
}
