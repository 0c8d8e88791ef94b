package com.bririnor.njread.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.DensityUtil;

public final class LoadMoreFooter extends ClassicsFooter {

    public LoadMoreFooter(Context context) {
        super(context);

        // The end-of-list text is stored in G, and g stays hidden until a(true) shows it.
        G = "已经到底了~";
        TextView textView = g;
        if (textView != null) textView.setVisibility(View.GONE);

        // The icon is 36dp wide and 8dp high, centred horizontally.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(
                        DensityUtil.dp2px(36f), DensityUtil.dp2px(8f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        ImageView imageView = i;
        if (imageView != null) imageView.setLayoutParams(lp);
    }

    @Override
    public int a(
            com.scwang.smartrefresh.layout.a.j
                    refreshLayout, boolean isSuccess) {
        // While H is set, this returns 0 and leaves g and i as they are.
        if (H) return 0;

        TextView textView = g;
        textView.setVisibility(View.GONE);

        ImageView imageView = i;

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

        // After this, i is hidden until the drag callback below makes it visible again.
        return p;
    }

    @Override
    public void a(
            com.scwang.smartrefresh.layout.a.j
                    refreshLayout, int height, int maxDragHeight) {
        ImageView imageView = i;

        // The drawable is loaded only when i becomes visible, so repeated drag callbacks do not
        // reload it.
        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
            b.b.a.c_2.b(getContext())
                    .c()
                    .a(Integer.valueOf(R.drawable.gif_all_loadmore))
                    .a(imageView);
        }
    }

    @Override
    public void a(
            com.scwang.smartrefresh.layout.a.j
                    refreshLayout,
            com.scwang.smartrefresh.layout.b.b_2 oldState,
            com.scwang.smartrefresh.layout.b.b_2 newState) {
        ImageView imageView = h;
        // State changes are ignored while H is set.
        if (!H) {
            String text;
            switch (newState) {
                // None has no break, so it falls through: it shows h and then also gets
                // PullUpToLoad's hidden g with text A.
                case None:
                    imageView.setVisibility(View.VISIBLE);
                case PullUpToLoad:
                    TextView textView = g;
                    textView.setVisibility(View.GONE);

                    textView = g;

                    text = A;
                    textView.setText(text);
                    break;
                case Loading:
                case LoadReleased:
                    imageView.setVisibility(View.GONE);

                    textView = g;
                    textView.setVisibility(View.GONE);

                    textView = g;

                    text = C;
                    textView.setText(text);

                    break;
                case ReleaseToLoad:
                    textView = g;
                    textView.setVisibility(View.GONE);

                    textView = g;

                    text = B;
                    textView.setText(text);
                    break;
                case Refreshing:
                    textView = g;
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public boolean a(boolean noMoreData) {
        // Only a real change of H touches the views, and the method always returns true.
        if (H != noMoreData) {
            H = noMoreData;
            TextView textView;
            ImageView imageView = h;
            // True shows g with text G and hides h. False hides g, resets its text to A and shows
            // h.
            if (noMoreData) {
                textView = g;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                textView = g;

                String text = G;
                textView.setText(text);
                imageView.setVisibility(View.GONE);
            } else {
                textView = g;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                textView = g;

                String text = A;
                textView.setText(text);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }
}
