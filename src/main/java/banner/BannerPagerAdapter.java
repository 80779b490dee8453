package banner;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.u_2;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import credential.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.pointpartner.partnersdk.api.model.AdBannerEntry;

/**
 * The banner carousel of the partner barcode screen. The pages run round: there are twenty turns
 * of the banners plus two mirror pages at each end (BannerFragment starts in the middle, and its
 * page listener jumps from a mirror page to the real one), so page p shows banner (p - 2) mod n.
 * With no banners there are no pages. Images load through Volley with the request queue (a) and
 * the bitmap cache (b, a MultiTypeDelegate holding an LruCache) of the loader state the fragment
 * builds.
 */
public final class BannerPagerAdapter extends PagerAdapter {
    public List<AdBannerEntry> banners = new ArrayList<>();
    /** Handed in by the fragment (its MultiTypeDelegate of kind 9); kept with the adapter. */
    public Object listener;
    public final ImageLoader imageLoader;

    public BannerPagerAdapter(u_2 locator) {
        final LruCache<String, Bitmap> cache = (LruCache<String, Bitmap>) ((MultiTypeDelegate) locator.b).delegate;
        this.imageLoader = new ImageLoader((RequestQueue) locator.a, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @Override
    public int getCount() {
        return banners.isEmpty() ? 0 : banners.size() * 20 + 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int count = banners.size();
        AdBannerEntry banner = banners.get(((position - 2) % count + count) % count);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageLoader.get(banner.getImage(), ImageLoader.getImageListener(imageView, 0, 0));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt when the banner list changes. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
