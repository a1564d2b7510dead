/*
 * Shows a fixed error screen whose one button sends the user to the Play Store through PlayUtils.
 */
package com.selrivo.user.modules.shared;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.PlayUtils;

public class AppErrorActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_error);
        // Must follow setContentView, because ButterKnife looks up the gotoPlay view in the layout
        // just set and wires its click to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.gotoPlay)
    public void onViewClicked() {
        PlayUtils.openPlayStore(this);
    }
}
