/*
 * Runs one of several keyboard and home-screen actions when a view is clicked; the action is fixed
 * by an int code and the class holds no other state. Most codes act through static accessors and
 * singletons; only code 3 uses the clicked view, for its context.
 */
package app.click;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.setup.SetupDialog;
import com.quaberia.diy.theme.DiyThemeReporter;
import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.bralerix.inputmethod.keyboard.emoji.EmojiResource;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.manager.TryKeyboardManager;
import com.bralerix.stickerbar.StickerBarManager;
import com.bralerix.utils.ShareUtil;

public final class MainClickListener implements View.OnClickListener {

    public final int type;

    public MainClickListener(int n) {
        this.type = n;
    }

    private final void handleTap(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                EmojiResource.dismissPopup();
                break;
            }
            case 2: {
                // Each step returns quietly if there is no held reference or its dialog is already
                // gone. Otherwise the dialog is dismissed first, then the reference is cleared and
                // the holder reset.
                if (ShareUtil.getDialogReference() == null) return;
                SetupDialog setupDialog = ShareUtil.getDialogReference().get();
                if (setupDialog == null) return;
                setupDialog.dismiss();
                ShareUtil.getDialogReference().clear();
                ShareUtil.clearDialogReference();
                return;
            }
            case 3: {
                view.getContext().startActivity(CreateThemeActivity.newIntent(view.getContext(), DiyThemeReporter.buildOriginTrackSpec("Home")));
                return;
            }
            case 4: {
                StickerBarManager.getInstance().setTheDayClosed();
                return;
            }
            case 5: {
                SubtypeSwitcher.getInstance().switchToShortcutIME(LatinIME.getInstance());
                return;
            }
            case 6: {
                // The instance may be null; without this check the chained call would throw
                // NullPointerException.
                if (LatinIME.getInstance() == null) return;
                LatinIME.getInstance().getInputMethod().hideSoftInput(0, null);
                return;
            }
            case 7: {
                // In try-keyboard mode the click is ignored, so neither the report nor the switch
                // happens.
                if (TryKeyboardManager.isInTryKeyboard()) return;
                UEFeatureManager.getInstance().onClickFunEntryButton(6);
                SubtypeSwitcher.getInstance().switchToShortcutIME(LatinIME.getInstance());
                return;
            }
            default: {
                // Codes 5 and 7, and any code above 7 or below 0, end in this same switch to the
                // shortcut input method.
                SubtypeSwitcher.getInstance().switchToShortcutIME(LatinIME.getInstance());
                return;
            }
        }
    }
}
