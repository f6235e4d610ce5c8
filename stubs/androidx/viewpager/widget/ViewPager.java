// Stand-in for AndroidX's ViewPager (served only as an AAR that Maven does not resolve): shows one
// page at a time, made by the adapter's instantiateItem and removed by its destroyItem; the page
// index is clamped to the adapter's range. It does not swipe or animate.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int currentItem;
    private Object currentPage;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removePage();
        this.adapter = adapter;
        currentItem = 0;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int clamped = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (clamped != currentItem) {
            removePage();
            currentItem = clamped;
            showPage();
        }
    }

    private void showPage() {
        if (currentItem < adapter.getCount()) {
            currentPage = adapter.instantiateItem(this, currentItem);
        }
    }

    private void removePage() {
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
            currentPage = null;
        }
    }
}
