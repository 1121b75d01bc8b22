/*
 * A ViewPager transformer that shrinks, fades and pulls in pages as they move away from the
 * centre.
 */
package com.prirotia.client.widget.banner.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：离开中间的页面缩小并变淡。
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // A page more than one page away is hidden entirely.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // 缩小后页面两侧留出的空白向中间收拢
        float horzMargin = page.getWidth() * (1 - scale) / 2;
        float vertMargin = page.getHeight() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Example: position 0.1 gives scale 0.9 and alpha about 0.67. From position 0.15 outward,
        // scale stays at 0.85 and alpha at 0.5.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
