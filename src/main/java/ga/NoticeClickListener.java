/*
 * Handles taps on the notice's buttons. The positive button opens the language chooser in a new
 * task, sets the notify_try_now preference and reports the click. The negative and close buttons
 * only report their click. After that, for any view id, even one matching none of the three
 * buttons, the notice is marked answered and the board's top content is set to null.
 */
package ga;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.NotifyHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule;
import com.bralerix.plugin.R;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.utils.app.SharedPreferencesUtils;

public final class NoticeClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(@NonNull final View view) {
        final BoardInputModule boardInputModule = (BoardInputModule) UIHelper.getModule(ModuleCreator.BOARD_INPUT);
        // Returning early here also skips markNoticeAnswered, so the notice stays unanswered when
        // no board module exists.
        if (boardInputModule == null) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.positive) {
            final Intent intent = new Intent();
            intent.setClass(ApplicationHelper.getInstance().getContext(), LanguageChooserActivity.class);
            // A new task is required to start an activity from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationHelper.getInstance().getContext().startActivity(intent);
            SharedPreferencesUtils.setBoolean("notify_try_now", true);
            NotifyHelper.reportNoticeClick("new_notice_try_now");
        }
        else if (id == R.id.negative) {
            NotifyHelper.reportNoticeClick("new_notice_thanks");
        }
        else if (id == R.id.button_close) {
            NotifyHelper.reportNoticeClick("new_notice_close");
        }
        NotifyHelper.markNoticeAnswered();
        boardInputModule.setTopContent(null, 0);
    }
}
