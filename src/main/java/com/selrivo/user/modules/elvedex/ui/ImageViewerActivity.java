package com.selrivo.user.modules.elvedex.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.GlideApp;

/**
 * Shows one image full screen: the picture at the "url" extra (a helper's profile photo), fitted
 * to the screen on black. A missing or failing picture shows the default profile image.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageView imageView = findViewById(R.id.viewerImage);
        GlideApp.with(this).load(getIntent().getStringExtra("url"))
                .placeholder(R.drawable.default_profile)
                .error(R.drawable.default_profile)
                .into(imageView);
    }
}
