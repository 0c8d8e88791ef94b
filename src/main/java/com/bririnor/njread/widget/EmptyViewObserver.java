/*
 * Adapter observer that calls the static EmptyRecyclerView.refreshEmptyState on the single view it
 * was built with. It does this for each of the six data-change notifications it overrides:
 * whole-set change, range change with and without payload, insert, move and remove. As a result,
 * every adapter mutation the adapter reports leads to a re-check of that view's empty state.
 */
package com.bririnor.njread.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Refreshes the empty state of an EmptyRecyclerView whenever its adapter data changes.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Assigned once in the constructor and passed unchanged to every refreshEmptyState call.
     */
    final EmptyRecyclerView emptyRecyclerView;

    /**
     * The constructor is package-private, so only code in this widget package can create the
     * observer and register it with an adapter.
     */
    EmptyViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.emptyRecyclerView = emptyRecyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        EmptyRecyclerView.refreshEmptyState(emptyRecyclerView);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);

        EmptyRecyclerView.refreshEmptyState(emptyRecyclerView);
    }


    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);

        EmptyRecyclerView.refreshEmptyState(emptyRecyclerView);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);

        EmptyRecyclerView.refreshEmptyState(emptyRecyclerView);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);

        EmptyRecyclerView.refreshEmptyState(emptyRecyclerView);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);

        EmptyRecyclerView.refreshEmptyState(emptyRecyclerView);
    }
}
