/*
 * Feedback screen: it inflates the feedback layout, sets the title and back button, renders two
 * hint strings as HTML and wires the submit listener and the content text watcher. The presenter
 * arrives through attachView when FeedbackPresenterImpl is built, and SubmitClickListener reaches
 * it through the static getPresenter. Views are found through getCachedView, whose id-to-view map
 * is emptied in onDestroyView so a recreated hierarchy is not served views from the old one. A
 * submit result posts page event 1003 and leaves the screen.
 */
package com.bririnor.njread.ui.feedback;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.ui.base.ToolbarFragment;

import java.util.HashMap;

public final class FeedbackFragment extends ToolbarFragment implements FeedbackView {
    private FeedbackPresenter presenter;
    /**
     * Maps boxed view ids to found views; it is created lazily by getCachedView.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCenterTitle("意见反馈");
        showBack();
        TextView hintView = (TextView) this.getCachedView(ViewIds.mine_feedback_hint);
        if (hintView != null) {
            hintView.setText(Html.fromHtml(this.getString(R.string.mine_feedback_tophint)));
        }
        TextView phoneView = (TextView) this.getCachedView(ViewIds.me_help_phone_hint);
        if (phoneView != null) {
            phoneView.setText(Html.fromHtml(this.getString(R.string.mine_feedback_phone_hint)));
        }
        this.bindListeners();
    }

    @Override
    public void attachView(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    private void bindListeners() {

        TextView submitView = (TextView) this.getCachedView(ViewIds.me_help_submit);
        if (submitView != null) {
            submitView.setOnClickListener(new SubmitClickListener(this));
        }

        EditText contentView = (EditText) this.getCachedView(ViewIds.me_help_content);
        if (contentView != null) {
            contentView.addTextChangedListener(new ContentTextWatcher(this));
        }
    }

    @Override
    public void showToast(String toast) {
        if (toast != null) {
            ToastKt.showToast$default(toast, this.getActivity(), 0, 2, null);
        }

    }

    @Override
    public void onSubmitResult(String result) {
        // An empty or null result is posted as Integer 0 instead, so receivers of event 1003 get
        // either a non-empty String or 0.
        PageEvent.sender.post(1003, TextUtils.isEmpty(result) ? Integer.valueOf(0) : result);
        this.goBack();
    }

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null from findViewById is stored too, but null counts as a miss here, so such an id is
        // looked up again on every call.
        if (view == null) {
            View rootView = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Gives SubmitClickListener the private presenter; the result is null until attachView has
     * run.
     */
    public static final FeedbackPresenter getPresenter(FeedbackFragment fragment) {
        return fragment.presenter;
    }
}
