package com.selrivo.user.common.adapter;

import android.view.View;

import java.util.Objects;

public class BaseRecyclerItemClickListener implements View.OnClickListener {
    public BaseRecyclerAdapter adapter;

    @Override
    public void onClick(View v) {
        // A null adapter throws here. Otherwise the throw below still ends onClick with a
        // NullPointerException.
        Objects.requireNonNull(adapter);
        // Click handling is not supported; always fails
        throw null;
    }
}
