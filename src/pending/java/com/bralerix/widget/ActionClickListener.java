/*
 * Click listener shared by two kinds of view and selected by type. Type 0 dismisses a
 * LanguageSwitchGuideView, and any other value submits the pending tag of a TagGroup. The group
 * passed in must match the type, because each case casts it.
 */
package com.bralerix.widget;

import android.view.View;
import android.view.ViewGroup;

import com.bralerix.utils.app.SharedPreferencesUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public final ViewGroup group;

    public ActionClickListener(ViewGroup viewGroup, int i) {
        this.type = i;
        this.group = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LanguageSwitchGuideView languageSwitchGuideView = (LanguageSwitchGuideView) this.group;
                // The parent is read before the guide is detached from it below.
                ViewGroup viewGroup = (ViewGroup) languageSwitchGuideView.getParent();
                // Clicks before the guide finishes do nothing. After it finishes, the click clears
                // the static mIsShow flag, cancels the animation, removes the inner view and then
                // the guide itself, and stores a preference flag recording that the guide was
                // shown.
                if (languageSwitchGuideView.hasGuideFinish()) {
                    LanguageSwitchGuideView.mIsShow = false;
                    LanguageSwitchGuideView.getSwitchAnimation(languageSwitchGuideView).cancel();
                    languageSwitchGuideView.removeView(languageSwitchGuideView.mView);
                    viewGroup.removeView(languageSwitchGuideView);
                    SharedPreferencesUtils.setBoolean("language_switch_guide_showed", true);
                    return;
                }
                return;
            default:
                ((TagGroup) this.group).submitTag();
                return;
        }
    }
}
