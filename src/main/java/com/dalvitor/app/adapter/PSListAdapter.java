/*
 * RecyclerView adapter base: every row inflates item_ps_list, subclasses fill rows in onBindView,
 * and the row count follows the list last given to updateData.
 */
package com.dalvitor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.R;
import com.dalvitor.common.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PSListAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {
    /**
     * Empty at first, so no rows show before data arrives.
     */
    private List list = new ArrayList();

    public PSListAdapter(Context context) {
    }

    /**
     * Swaps the list without notifying observers, so the caller must refresh the view; a null list
     * makes getItemCount throw.
     */
    public void updateData(List list) {
        this.list = list;
    }

    public abstract void onBindView(BaseRecyclerHolder holder, int position);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ps_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
