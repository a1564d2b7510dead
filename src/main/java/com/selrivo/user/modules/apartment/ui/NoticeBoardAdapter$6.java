/*
 * Click handler that obtains the Notice held in the view's tag. It requires the externally
 * assigned adapter field to be non-null before going further.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;

import com.selrivo.user.modules.apartment.entity.Notice;

import java.util.Objects;

public class NoticeBoardAdapter$6 implements View.OnClickListener {
    public NoticeBoardAdapter adapter;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Notice notice = (Notice) v.getTag();
        Objects.requireNonNull(adapter);
        throw null;
    }
}
