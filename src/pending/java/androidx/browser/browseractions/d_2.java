/*
 * Animation listener whose int b, fixed at construction, decides what happens on start, end and
 * cancel for the target in d. The boolean c is a fixed flag for most kinds and a cancel marker for
 * kind 1. Kind 3 shows a view at start when c is true and hides it at end when c is false. At end,
 * kinds other than 0, 1 and 2 share that hiding step.
 */
package androidx.browser.browseractions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.d0_2;

import com.google.android.material.search.s_2;

public final class d_2 extends AnimatorListenerAdapter {
    /**
     * Values 0 to 3 are handled. At end, any other value takes the view-hiding path, so d must
     * then be a View.
     */
    public final int b;
    public final Object d;
    /**
     * This field is not final because kind 1 sets it on cancel and clears it at end.
     */
    public boolean c;

    /**
     * Kind 3 constructor: a true flag makes the view shown at start and left shown at end.
     */
    public d_2(View view, boolean cancelled) {
        this.b = 3;
        this.c = cancelled;
        this.d = view;
    }

    public d_2(int i, Object obj, boolean flag) {
        this.b = i;
        this.d = obj;
        this.c = flag;
    }

    /**
     * Kind 1 starts with the cancel marker clear.
     */
    public d_2(d0_2 animator) {
        this.b = 1;
        this.d = animator;
        this.c = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.b) {
            case 1:
                // Android also calls onAnimationEnd after a cancel, so this marker lets the end
                // handler skip its end-state work.
                this.c = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.b) {
            case 0:
                if (!this.c) {
                    e_2.a((e_2) this.d);
                    return;
                }
                return;
            case 1:
                if (this.c) {
                    // The marker is cleared so the same listener works for the animator's next
                    // run.
                    this.c = false;
                    return;
                }
                d0_2 scroller = (d0_2) this.d;
                // An end value of exactly 0.0 sets A to 0 and calls d(0). Any other value sets A
                // to 2 and invalidates s.
                if (((Float) scroller.z.getAnimatedValue()).floatValue() == 0.0f) {
                    scroller.A = 0;
                    scroller.d(0);
                    return;
                } else {
                    scroller.A = 2;
                    scroller.s.invalidate();
                    return;
                }
            case 2:
                // Kind 2 applies 1 at end when c is true and 0 otherwise, the reverse of its start
                // value. So with c true, the value goes from 0 at start to 1 at end.
                float f2 = 1.0f;
                if (!this.c) {
                    f2 = 0.0f;
                }
                s_2 searchView = (s_2) this.d;
                s_2.a(searchView, f2);
                // The clip bounds and corner radius are reset only at end, after the final value
                // is applied.
                searchView.c.resetClipBoundsAndCornerRadius();
                return;
            default:
                // Kind 3 and any unknown kind hide the view with 4 (View.INVISIBLE) only when c is
                // false, which keeps the view's layout space.
                if (!this.c) {
                    ((View) this.d).setVisibility(4);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.b) {
            case 2:
                // The start value is the opposite of the end value: c true starts at 0, c false
                // starts at 1.
                float f2 = 0.0f;
                if (!this.c) {
                    f2 = 1.0f;
                }
                s_2 searchView = (s_2) this.d;
                s_2.a(searchView, f2);
                return;
            case 3:
                // The view is made visible (0, View.VISIBLE) before it animates, but only when it
                // is meant to end shown.
                if (this.c) {
                    ((View) this.d).setVisibility(0);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
