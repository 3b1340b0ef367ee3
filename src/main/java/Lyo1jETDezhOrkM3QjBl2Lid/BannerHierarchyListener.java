package Lyo1jETDezhOrkM3QjBl2Lid;

import android.view.View;
import android.view.ViewGroup;

import com.ads.views.BannerLinearLayout;

/**
 * Cada vez que se añade una vista al contenedor del banner, reinicia el
 * periodo de prevención del layout (preventTimeMillis a partir de ahora).
 */
public final class BannerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final BannerLinearLayout layout;

    public BannerHierarchyListener(BannerLinearLayout layout) {
        this.layout = layout;
    }

    /**
     * A removal leaves blockUntilMillis unchanged. Only an added child restarts the window.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {}

    @Override
    public void onChildViewAdded(View parent, View child) {
        // With preventTimeMillis 0, blockUntilMillis becomes now, so no prevent window is applied.
        layout.blockUntilMillis = System.currentTimeMillis() + layout.preventTimeMillis;
    }
}
