/*
 * Changes the language label of a LanguageSwitchGuideView each time its animation repeats. The
 * current index lives in the guide view and is read and written through its static accessors. The
 * label shows the subtype at that index, rendered with the guide's display context and style, and
 * the guide is then told that a language was shown.
 */
package com.bralerix.widget;

import android.view.animation.Animation;
import android.widget.TextView;

import com.bralerix.subtype.SubtypeIME;

import java.util.List;

public final class LanguageSwitchAnimationListener implements Animation.AnimationListener {
    public final LanguageSwitchGuideView guideView;

    public final List<SubtypeIME> subtypes;

    public final TextView languageText;

    public LanguageSwitchAnimationListener(LanguageSwitchGuideView languageSwitchGuideView, List<SubtypeIME> list, TextView textView) {
        this.guideView = languageSwitchGuideView;
        this.subtypes = list;
        this.languageText = textView;
    }

    /**
     * Start and end need no action, because only repeats change the label.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Advance to the next language, wrapping around
        LanguageSwitchGuideView.setCurrentIndex(this.guideView, LanguageSwitchGuideView.getCurrentIndex(this.guideView) + 1);
        // The modulo keeps the index inside the list, so with 3 subtypes it runs 0, 1, 2, 0. An
        // empty list makes this a division by zero.
        LanguageSwitchGuideView.setCurrentIndex(this.guideView, LanguageSwitchGuideView.getCurrentIndex(this.guideView) % this.subtypes.size());
        this.languageText.setText(((SubtypeIME) this.subtypes.get(LanguageSwitchGuideView.getCurrentIndex(this.guideView))).getLanguage(LanguageSwitchGuideView.getDisplayContext(this.guideView), LanguageSwitchGuideView.getDisplayStyle(this.guideView)));
        LanguageSwitchGuideView.onLanguageShown(this.guideView);
    }
}
