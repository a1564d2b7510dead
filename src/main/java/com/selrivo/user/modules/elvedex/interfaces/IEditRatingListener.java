/*
 * Callback for a rating edit: it receives the edited Dhrating with its view, or a cancel.
 */
package com.selrivo.user.modules.elvedex.interfaces;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.Dhrating;

public interface IEditRatingListener {

    void onEditRating(Dhrating rating, View view);
    void onEditCancelled();

}
