/*
 * Callback for a rating tap, giving the Dhrating and its view, plus separate dismiss and cancel
 * signals.
 */
package com.selrivo.user.modules.elvedex.interfaces;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.Dhrating;

public interface IRatingClickListener {

    void onRatingClicked(Dhrating rating, View view);

    void onRatingDismissed();

    void onRatingCancelled();
}
