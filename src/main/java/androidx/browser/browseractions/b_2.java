package androidx.browser.browseractions;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for an action item in the browser actions menu.
 */
public final class b_2 {
    /**
     * a shows the item's icon and b its title. b's text is what run() compares to detect reuse.
     */
    public final ImageView a;
    public final TextView b;

    public b_2(ImageView imageView, TextView textView) {
        this.a = imageView;
        this.b = textView;
    }
}
