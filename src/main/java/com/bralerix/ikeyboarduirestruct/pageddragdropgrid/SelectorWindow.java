/*
 * Provides a keyboard panel for moving the cursor and editing text in the current input field.
 * Four arrow views move the cursor, a select toggle holds shift down so moves extend a selection,
 * and four action containers act on the selection or the clipboard. Every action looks up the live
 * InputConnection from LatinIME at that moment and does nothing when there is none. The status
 * field (dir or select) drives both the shift key state and the toggle's colours through
 * updateSelector. Long-pressing an arrow hands its direction to a CursorMoveTask, and lifting or
 * cancelling the touch clears it again; the delete container does the same with delTask on the
 * main handler.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.m_2;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.manager.ClipManager;
import com.bralerix.plugin.R;

public class SelectorWindow extends BaseViewWrapper implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private static final long sMoveInterval = 200L;
    protected int colorNormal;
    private View[] arrowImgs;
    /**
     * Runs once on a long press of the delete container; onTouch removes any posts of it from the
     * main handler when the finger lifts.
     */
    private Runnable delTask = new m_2(7);
    /**
     * In dir mode the arrows move the cursor plainly; in select mode shift is held, so moves
     * extend the selection. Starts as dir.
     */
    private SelectorStatus status;
    /**
     * Receives the direction of a long-pressed arrow; a null direction is set on release.
     */
    private CursorMoveTask mMoveTask;
    private Context mContext;
    private ImageView mBtnCut;
    private ImageView mBtnPaste;
    private View mContainerCut;
    private View mContainerCopy;
    private View mContainerPaste;
    private View mContainerDelete;
    private TextView mSelect;
    private TextView mTextCut;
    private TextView mTextPaste;
    private Handler mainHandler;

    /**
     * Private; instances come from getInstance, which inflates the layout. The move task and
     * status are set before init, so init's updateSelector sees status dir.
     */
    private SelectorWindow(Context context, View v) {
        super(v);
        this.mMoveTask = new CursorMoveTask(this);
        this.status = SelectorStatus.dir;
        this.mContext = context;
        init();
    }

    /**
     * These static accessors let code outside this class reach the private move task, handler and
     * cursor methods of a given window.
     */
    public static CursorMoveTask getMoveTask(SelectorWindow mSelectorWindow) {
        return mSelectorWindow.mMoveTask;
    }

    public static Handler getMainHandler2(SelectorWindow mSelectorWindow) {
        return mSelectorWindow.mainHandler;
    }

    /**
     * Sends a shift key-down (action 0) only when status is already select, so the following arrow
     * key events extend the selection; any other status falls back to cancelSelect. onClick sets
     * status before calling this.
     */
    private void beginSelect() {
        if (getCurrentIC() != null) {
            if (this.status != SelectorStatus.select) {
                cancelSelect();
            } else {
                sendKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_SHIFT_LEFT));
            }
        }
    }

    public static void moveCursorWith(SelectorWindow mSelectorWindow, CursorDirection cursorDirection) {
        mSelectorWindow.moveCursor(cursorDirection);
    }

    /**
     * Sends the shift key-up (action 1) that ends a selection, then resets status to dir and
     * recolours the toggle. Without an input connection nothing changes, not even status.
     */
    private void cancelSelect() {
        if (getCurrentIC() != null) {
            sendKeyEvent(new KeyEvent(1, KeyEvent.KEYCODE_SHIFT_LEFT));
            this.status = SelectorStatus.dir;
            updateSelector();
        }
    }

    public static void refreshStatus(SelectorWindow mSelectorWindow) {
        mSelectorWindow.updateStatus();
    }

    /**
     * Looked up on every call rather than cached, so each action targets whichever field is
     * connected right now; the result may be null.
     */
    private InputConnection getCurrentIC() {
        return LatinIME.getInstance().getCurrentInputConnection();
    }

    public static SelectorWindow getInstance(Context context) {
        return new SelectorWindow(context, View.inflate(context, R.layout.popup_selector, null));
    }

    /**
     * Reads the theme colour, wires the listeners and tints every icon and label with it. onClick
     * and onLongClick rely on the arrow array keeping the order top, bottom, left, right.
     */
    private void init() {
        this.colorNormal = ThemeManager.getInstance().getThemeColor("colorSuggested", 0);
        this.mainHandler = ApplicationHelper.getInstance().getMainHandler();
        View mainView = getMainView();
        this.mSelect = (TextView) mainView.findViewById(R.id.select);
        View topIv = mainView.findViewById(R.id.iv_top);
        View bottomIv = mainView.findViewById(R.id.iv_bottom);
        View leftIv = mainView.findViewById(R.id.iv_left);
        View rightIv = mainView.findViewById(R.id.iv_right);
        this.arrowImgs = new View[]{topIv, bottomIv, leftIv, rightIv};
        this.mSelect.setOnClickListener(this);
        // Each arrow gets three listeners: a click moves one step, a long click starts the
        // repeating move, and the touch listener stops it on release.
        for (View img : this.arrowImgs) {
            img.setOnClickListener(this);
            img.setOnLongClickListener(this);
            img.setOnTouchListener(this);
            if (img instanceof ImageView) {
                ((ImageView) img).setColorFilter(this.colorNormal);
            }
        }
        this.mContainerCut = mainView.findViewById(R.id.container1);
        this.mContainerCopy = mainView.findViewById(R.id.container2);
        this.mContainerPaste = mainView.findViewById(R.id.container3);
        this.mContainerDelete = mainView.findViewById(R.id.container4);
        this.mBtnCut = (ImageView) mainView.findViewById(R.id.iv_btn_1);
        this.mTextCut = (TextView) mainView.findViewById(R.id.tv_name_1);
        this.mTextCut.setTextColor(this.colorNormal);
        this.mBtnPaste = (ImageView) mainView.findViewById(R.id.iv_btn_3);
        this.mTextPaste = (TextView) mainView.findViewById(R.id.tv_name_3);
        this.mTextPaste.setTextColor(this.colorNormal);
        TextView textCopy = mainView.findViewById(R.id.tv_name_2);
        textCopy.setTextColor(this.colorNormal);
        TextView textDel = mainView.findViewById(R.id.tv_name_4);
        textDel.setTextColor(this.colorNormal);
        this.mBtnCut.setColorFilter(this.colorNormal);
        this.mBtnPaste.setColorFilter(this.colorNormal);
        ImageView mBtnCopy = (ImageView) mainView.findViewById(R.id.iv_btn_2);
        mBtnCopy.setColorFilter(this.colorNormal);
        ImageView mBtnDel = (ImageView) mainView.findViewById(R.id.iv_btn_4);
        mBtnDel.setColorFilter(this.colorNormal);
        // Besides the arrows, only the delete container gets a touch listener, so its long-press
        // task can be stopped on release.
        this.mContainerDelete.setOnClickListener(this);
        this.mContainerDelete.setOnTouchListener(this);
        this.mContainerCut.setOnClickListener(this);
        this.mContainerCopy.setOnClickListener(this);
        this.mContainerPaste.setOnClickListener(this);
        // Sets the first colours and button states; updateStatus leaves the buttons untouched if
        // no input connection exists yet.
        updateSelector();
        updateStatus();
    }

    /**
     * Maps each direction to one key down/up through InputManager, using the key codes shown; a
     * null direction or a missing connection sends nothing.
     */
    private void moveCursor(CursorDirection direction) {
        if (getCurrentIC() != null && direction != null) {
            if (direction == CursorDirection.top) {
                InputManager.getInstance().sendDownUpKeyEvent(19);
            } else if (direction == CursorDirection.bottom) {
                InputManager.getInstance().sendDownUpKeyEvent(20);
            } else if (direction == CursorDirection.left) {
                InputManager.getInstance().sendDownUpKeyEvent(21);
            } else if (direction == CursorDirection.right) {
                InputManager.getInstance().sendDownUpKeyEvent(22);
            }
        }
    }

    private void sendKeyEvent(KeyEvent keyEvent) {
        if (getCurrentIC() != null) {
            getCurrentIC().sendKeyEvent(keyEvent);
        }
    }

    /**
     * In dir mode the text uses the inverted theme colour on a theme-coloured background; in
     * select mode the two swap. -1 - c equals the bitwise NOT of c, and the OR with 0xff000000
     * keeps it opaque, so 0xFF336699 becomes 0xFFCC9966.
     */
    private void updateSelector() {
        if (this.status == SelectorStatus.dir) {
            this.mSelect.setTextColor(-1 - this.colorNormal | 0xff000000);
            this.mSelect.setBackgroundColor(this.colorNormal);
            return;
        }
        this.mSelect.setTextColor(this.colorNormal);
        this.mSelect.setBackgroundColor(-1 - this.colorNormal | 0xff000000);
    }

    /**
     * Picks cut or select-all for the first button from whether text is selected, and stores that
     * choice as the container's tag for onClick. Copy needs a selection, paste needs clip data,
     * and delete needs a selection or at least one character before the cursor.
     */
    private void updateStatus() {
        InputConnection connection = getCurrentIC();
        if (connection != null) {
            boolean isCut = !TextUtils.isEmpty(connection.getSelectedText(0));
            boolean isPaste = ClipManager.get().hasClipData();
            this.mContainerCut.setTag(Boolean.valueOf(isCut));
            if (isCut) {
                this.mTextCut.setText(R.string.util_panel_cut_btn_txt);
                this.mBtnCut.setImageResource(R.drawable.menu_selector_cut);
            } else {
                this.mTextCut.setText(R.string.util_panel_select__all_btn_txt);
                this.mBtnCut.setImageResource(R.drawable.menu_selector_all);
            }
            this.mContainerCopy.setEnabled(isCut);
            this.mContainerPaste.setEnabled(isPaste);
            this.mContainerDelete.setEnabled(isCut || !TextUtils.isEmpty(connection.getTextBeforeCursor(1, 0)));
        }
    }

    @Override
    public void onClick(View v) {
        // Status is flipped before beginSelect or cancelSelect runs, because beginSelect presses
        // shift only when status is already select.
        if (this.mSelect == v) {
            if (this.status == SelectorStatus.dir) {
                this.status = SelectorStatus.select;
                beginSelect();
            } else {
                this.status = SelectorStatus.dir;
                cancelSelect();
            }
            updateSelector();
        } else if (this.arrowImgs[0] == v) {
            moveCursor(CursorDirection.top);
        } else if (this.arrowImgs[1] == v) {
            moveCursor(CursorDirection.bottom);
        } else if (this.arrowImgs[2] == v) {
            moveCursor(CursorDirection.left);
        } else if (this.arrowImgs[3] == v) {
            moveCursor(CursorDirection.right);
        } else {
            InputConnection connection;
            // Reads the Boolean tag stored by updateStatus, so the action sent matches the label
            // shown: one context-menu action id with a selection, the other without. Each action
            // then calls cancelSelect to release shift and return to dir.
            if (this.mContainerCut == v) {
                connection = getCurrentIC();
                if (connection == null) {
                    return;
                }
                if (((Boolean) this.mContainerCut.getTag()).booleanValue()) {
                    connection.performContextMenuAction(16908320);
                } else {
                    connection.performContextMenuAction(16908319);
                }
                cancelSelect();
            } else if (this.mContainerCopy == v) {
                connection = getCurrentIC();
                // Copy checks the selection again at click time and returns early when nothing is
                // selected.
                if (connection == null || TextUtils.isEmpty(connection.getSelectedText(0))) {
                    return;
                }
                connection.performContextMenuAction(16908321);
                cancelSelect();
            } else if (this.mContainerPaste == v) {
                connection = getCurrentIC();
                if (connection == null) {
                    return;
                }
                connection.performContextMenuAction(16908322);
                cancelSelect();
                // Puts the paste icon and label back to the normal theme colour after pasting.
                this.mBtnPaste.setColorFilter(this.colorNormal);
                this.mTextPaste.setTextColor(this.colorNormal);
            } else if (this.mContainerDelete == v) {
                connection = getCurrentIC();
                if (connection == null) {
                    return;
                }
                // Sends one delete key down/up, then leaves selection mode.
                InputManager.getInstance().sendDownUpKeyEvent(KeyEvent.KEYCODE_DEL);
                cancelSelect();
            }
        }
        // Reached after every handled click, except those that return early for a missing
        // connection or, in the copy case, an empty selection.
        ApplicationHelper.getInstance().getMainHandler().post(new ThemeSaveRunnable(this, 0));
    }

    @Override
    public boolean onLongClick(View v) {
        // The delete container runs delTask directly, while arrows hand their direction to the
        // move task. Returning true consumes the long press for every view.
        if (v == this.mContainerDelete) {
            this.delTask.run();
            return true;
        }
        CursorDirection direction;
        if (this.arrowImgs[0] == v) {
            direction = CursorDirection.top;
        } else if (this.arrowImgs[1] == v) {
            direction = CursorDirection.bottom;
        } else if (this.arrowImgs[2] == v) {
            direction = CursorDirection.left;
        } else if (this.arrowImgs[3] == v) {
            direction = CursorDirection.right;
        } else {
            return true;
        }
        // Rebuilds the move task if it is null; the constructor always sets one.
        if (this.mMoveTask == null) {
            this.mMoveTask = new CursorMoveTask(this);
        }
        this.mMoveTask.setDirection(direction);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so the views' own click and long-click handling still runs; only
        // ACTION_UP and ACTION_CANCEL are acted on here.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (v == this.mContainerDelete) {
                ApplicationHelper.getInstance().getMainHandler().removeCallbacks(this.delTask);
            } else {
                // a null direction stops the repeated cursor movement
                this.mMoveTask.setDirection(null);
            }
        }
        return false;
    }
}
