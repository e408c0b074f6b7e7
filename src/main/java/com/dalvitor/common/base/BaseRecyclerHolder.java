/*
 * Row holder that looks child views up by id on every call, without caching; an unknown id gives
 * null.
 */
package com.dalvitor.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
