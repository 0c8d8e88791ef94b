// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry here serves.
// A banner built on the support ViewPager, pages in order 0..n-1 (no loop, no auto-play, no
// built-in indicator: the app draws its own dots).
// - setData(models, tips): one ImageView per model, filled by the Adapter when its page is made.
// - setData(views): pages the given views.
// A tap on a page is reported to the Delegate with the page's view, model (null for views) and
// index. Page changes go to the listener given to setOnPageChangeListener, with the real index.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private final ViewPager viewPager;
    private final List<View> pageViews = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    /** One ImageView page per model; tips (captions) are not shown. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                views.add(imageView);
            }
        }
        show(views, models);
    }

    public void setData(List<View> views) {
        show(views, null);
    }

    private void show(List<View> views, List<? extends Object> newModels) {
        pageViews.clear();
        models.clear();
        if (views != null) {
            pageViews.addAll(views);
        }
        if (newModels != null) {
            models.addAll(newModels);
        }
        for (int i = 0; i < pageViews.size(); i++) {
            View page = pageViews.get(i);
            // A page that already handles its own taps keeps its listener.
            if (newModels != null || !page.hasOnClickListeners()) {
                page.setOnClickListener(new PageClickListener(i));
            }
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0, false);
    }

    private final class PageClickListener implements OnClickListener {
        private final int position;

        PageClickListener(int position) {
            this.position = position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View v) {
            if (delegate != null) {
                Object model = position < models.size() ? models.get(position) : null;
                delegate.onBannerItemClick(BGABanner.this, v, model, position);
            }
        }
    }

    private final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pageViews.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            if (adapter != null && position < models.size()) {
                adapter.fillBannerItem(BGABanner.this, page, models.get(position), position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
