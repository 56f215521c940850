// Stand-in for androidx.percentlayout (1.0.0, not served): a RelativeLayout; percentage sizes are
// not applied, children keep their plain layout sizes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
