/*
 * Lists contact entries in a RecyclerView through a MultiTypeAdapter and fills them from one
 * NJReadApi fetch started in onViewCreated, with this fragment as the callback. A result replaces
 * the shared Items list and redraws it, while a failure shows the error text as a toast.
 */
package com.bririnor.njread.ui.about;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.AboutServiceBinder;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.AboutBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.ui.base.ToolbarFragment;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The contact entries from /aboutUs; a tap calls or opens the chat (AboutServiceBinder).
 */
public final class AboutFragment extends ToolbarFragment implements NJReadApi.ApiCallback<List<AboutBean>> {

    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCenterTitle("关于我们");
        showBack();
        adapter.register(AboutBean.class, new AboutServiceBinder());
        // The adapter holds this same Items object, so clearing and refilling it in onSuccess,
        // then calling notifyDataSetChanged, is enough to redraw.
        adapter.setItems(items);
        view.<RecyclerView>findViewById(ViewIds.recycler).setAdapter(adapter);
        // Each time the view is created a new fetch starts. Answers that arrive after the fragment
        // is gone are dropped by the isFragmentAlive checks below.
        NJReadApi.Companion.getINSTANCE().fetchAboutList(this, null);
    }

    @Override
    public void onSuccess(List<AboutBean> list) {
        // A null list leaves the current rows in place.
        if (ActivityStateKt.isFragmentAlive(this) && list != null) {
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubscribe(ApiException e) {
        if (ActivityStateKt.isFragmentAlive(this)) {
            ToastKt.showToast(e.getMessage(), getActivity(), 0);
        }
    }
}
