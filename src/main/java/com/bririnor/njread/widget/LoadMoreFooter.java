package com.bririnor.njread.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.DensityUtil;
import com.bumptech.glide.Glide;

public final class LoadMoreFooter extends ClassicsFooter {

    public LoadMoreFooter(Context context) {
        super(context);

        // The end-of-list text is stored in mTextNothing, and mTitleText stays hidden until setNoMoreData(true) shows it.
        mTextNothing = "已经到底了~";
        TextView textView = mTitleText;
        if (textView != null) textView.setVisibility(View.GONE);

        // The icon is 36dp wide and 8dp high, centred horizontally.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(
                        DensityUtil.dp2px(36f), DensityUtil.dp2px(8f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        ImageView imageView = mProgressView;
        if (imageView != null) imageView.setLayoutParams(lp);
    }

    @Override
    public int onFinish(
            RefreshLayout
                    refreshLayout, boolean isSuccess) {
        // While mNoMoreData is set, this returns 0 and leaves mTitleText and mProgressView as they are.
        if (mNoMoreData) return 0;

        TextView textView = mTitleText;
        textView.setVisibility(View.GONE);

        ImageView imageView = mProgressView;

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) animatable.stop();
        } else {
            // Snaps the rotation back to 0 with no visible animation.
            ViewPropertyAnimator animator = imageView.animate().rotation(0f);
            animator.setDuration(0);
        }
        imageView.setVisibility(View.GONE);

        // After this, mProgressView is hidden until the drag callback below makes it visible again.
        return mFinishDuration;
    }

    @Override
    public void onStartAnimator(
            RefreshLayout
                    refreshLayout, int height, int maxDragHeight) {
        ImageView imageView = mProgressView;

        // The drawable is loaded only when mProgressView becomes visible, so repeated drag callbacks do not
        // reload it.
        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .asGif()
                    .load(Integer.valueOf(R.drawable.gif_all_loadmore))
                    .into(imageView);
        }
    }

    @Override
    public void onStateChanged(
            RefreshLayout
                    refreshLayout,
            RefreshState oldState,
            RefreshState newState) {
        ImageView imageView = mArrowView;
        // State changes are ignored while mNoMoreData is set.
        if (!mNoMoreData) {
            String text;
            switch (newState) {
                // None has no break, so it falls through: it shows mArrowView and then also gets
                // PullUpToLoad's hidden mTitleText with text mTextPulling.
                case None:
                    imageView.setVisibility(View.VISIBLE);
                case PullUpToLoad:
                    TextView textView = mTitleText;
                    textView.setVisibility(View.GONE);

                    textView = mTitleText;

                    text = mTextPulling;
                    textView.setText(text);
                    break;
                case Loading:
                case LoadReleased:
                    imageView.setVisibility(View.GONE);

                    textView = mTitleText;
                    textView.setVisibility(View.GONE);

                    textView = mTitleText;

                    text = mTextLoading;
                    textView.setText(text);

                    break;
                case ReleaseToLoad:
                    textView = mTitleText;
                    textView.setVisibility(View.GONE);

                    textView = mTitleText;

                    text = mTextRelease;
                    textView.setText(text);
                    break;
                case Refreshing:
                    textView = mTitleText;
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change of mNoMoreData touches the views, and the method always returns true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            TextView textView;
            ImageView imageView = mArrowView;
            // True shows mTitleText with text mTextNothing and hides mArrowView. False hides mTitleText, resets its text to mTextPulling and shows
            // mArrowView.
            if (noMoreData) {
                textView = mTitleText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                textView = mTitleText;

                String text = mTextNothing;
                textView.setText(text);
                imageView.setVisibility(View.GONE);
            } else {
                textView = mTitleText;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                textView = mTitleText;

                String text = mTextPulling;
                textView.setText(text);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }
}
