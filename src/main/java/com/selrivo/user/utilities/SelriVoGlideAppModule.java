/*
 * Sets Glide's default request options for the app: decoded images are kept in the disk cache
 * under a signature built from a timestamp, so changing the timestamp makes every earlier cache
 * entry miss. The timestamp comes from the app config's lastCachedImageTimeStamp. When that is
 * zero or at least 30 days old, the current time is used instead, and a GlideCacheRefreshTask is
 * queued on the business executor with this module, whose public fields then hold the config, the
 * executor and the new timestamp.
 */
package com.selrivo.user.utilities;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import shared.helpers.background.tasks.GlideCacheRefreshTask;

@GlideModule
public class SelriVoGlideAppModule extends AppGlideModule {

    public AppConfig appConfig;
    public IBusinessExecutor executor;
    public long cacheSignatureTime=0;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appConfig = AppController.getInstance().appConfig;
        executor = BusinessExecutor.instance;
        RequestOptions rqStrategy;

        cacheSignatureTime = appConfig.lastCachedImageTimeStamp;


        // Keep the stored signature for up to 30 days, otherwise start a new one
        if((System.currentTimeMillis() - cacheSignatureTime <2592000000L) && cacheSignatureTime !=0){
            rqStrategy = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .signature(new ObjectKey(cacheSignatureTime));

        }else {
            cacheSignatureTime = System.currentTimeMillis();
            executor.execute(new GlideCacheRefreshTask(this));
            rqStrategy = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .signature(new ObjectKey(cacheSignatureTime));
        }

        builder.setDefaultRequestOptions(rqStrategy);
    }
}
