/*
 * Holds one content view at a time and swaps it in switchTo. A switch unbinds the old presenter,
 * removes the old view, builds the new one and tells the listener both types. onCreate opens on
 * emoji. onPause dismisses any popup. onDestroy unbinds, empties the view and resets the type.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout;
import com.bralerix.inputmethod.keyboard.emoji.EmojiKey;
import com.bralerix.inputmethod.keyboard.emoji.floatingemoji.FloatingEmojiHelper;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.pop.EmoticonPop;
import com.bralerix.inputmethod.keyboard.pop.KeyboardPopManager;
import com.bralerix.inputmethod.keyboard.service.EmojiService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.fun.FunContentBasePresenter;
import com.bralerix.ui.britenix.BritenixType;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of the emoji board for the chosen tab. The emoji tab is a grid of the emoji service's
 * emoji, category after category; a tap types the emoji, a press shows it large, holding it longer
 * makes it float up and type repeatedly. The sticker tab is the keyboard's sticker panel. The text
 * art tab pages the user's text art by group; a tap types it.
 */
public class FunContainerView extends FrameLayout {
    public interface OnFunTypeChangedListener {
        void onFunTypeChanged(FunModel.FunType fromType, FunModel.FunType toType);
    }

    private static final int COLUMNS = 8;
    private OnFunTypeChangedListener mListener;
    /**
     * Null before the first switch and after onDestroy, so any supported type is built then.
     */
    private FunModel.FunType mFunType;
    private Intent mIntent;
    private FunContentBasePresenter mContentPresenter;

    public FunContainerView(Context context) {
        super(context);
    }

    public void setOnFunTypeChangedListener(OnFunTypeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Only the sticker content reads the intent, when it is shown, so set it before switching to
     * stickers.
     */
    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public void onCreate(Intent intent) {
        mIntent = intent;
        switchTo(FunModel.FunType.FUN_TYPE_EMOJI, false);
    }

    public FunModel.FunType getFunType() {
        return mFunType;
    }

    public void switchTo(FunModel.FunType type) {
        switchTo(type, true);
    }

    /**
     * Shows the tab's content (the sticker page opens at the pack the intent's "id" names); a kind
     * of content the keyboard does not have leaves the board as it is.
     */
    public void switchTo(FunModel.FunType type, boolean animate) {
        boolean sticker = type == FunModel.FunType.FUN_TYPE_STICKER;
        // Switching to the type already shown returns early, so the listener hears only real
        // changes; unsupported types return the same way.
        if (type == mFunType || (type != FunModel.FunType.FUN_TYPE_EMOJI && !sticker
                && type != FunModel.FunType.FUN_TYPE_TEXT_ART)) {
            return;
        }
        FunModel.FunType from = mFunType;
        mFunType = type;
        // The old presenter is unbound before its views go; mContentPresenter is set again only
        // when text art is built.
        unbindContent();
        removeAllViews();
        View content = sticker ? new Sticker2ContainerLayout(getContext())
                : type == FunModel.FunType.FUN_TYPE_EMOJI ? createEmojiGrid() : createTextArtPages();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (sticker) {
            ((Sticker2ContainerLayout) content).show(mIntent == null ? null : mIntent.getStringExtra("id"));
        }
        // The listener runs after the new content is in place, with a null from-type on the first
        // switch.
        if (mListener != null) {
            mListener.onFunTypeChanged(from, type);
        }
    }

    /** The text art the user has unlocked, a page per group after the recently sent ones. */
    private LinearLayout createTextArtPages() {
        // The presenter is bound to the vertical layout and kept, so the next switch or onDestroy
        // can unbind it.
        BritenixModel model = new BritenixModel(BritenixType.TEXT_ART);
        model.setFunType(FunModel.FunType.FUN_TYPE_TEXT_ART);
        LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        mContentPresenter = new FunContentBasePresenter(model);
        mContentPresenter.bind(pages, null);
        return pages;
    }

    private void unbindContent() {
        if (mContentPresenter != null) {
            mContentPresenter.unbind();
            mContentPresenter = null;
        }
    }

    private RecyclerView createEmojiGrid() {
        // Categories are flattened in order into one list, so positions run straight through:
        // categories of 30 and 20 emoji give positions 0 to 29, then 30 to 49.
        EmojiService emojiService = (EmojiService) ServiceManager.getService(ServiceCreator.SERVICE_EMOJI);
        List<String> emoji = new ArrayList<>();
        for (List<String> category : emojiService.getEmojiCategories()) {
            emoji.addAll(category);
        }
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each cell is a centered 26sp text view; the holder subclass is empty because
                // only itemView is needed.
                TextView view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String item = emoji.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(item);
                // Listeners are set on every bind because recycled cells show other emoji; each
                // lambda captures its own item.
                view.setOnClickListener(v -> InputManager.getInstance().commitTextDirectly(item));
                // Held, the emoji floats up and is typed again and again until released.
                view.setOnLongClickListener(v -> {
                    FloatingEmojiHelper floating = FloatingEmojiHelper.getInstance();
                    // When isShowFloatingEmoji is false, the long press is not consumed.
                    if (!floating.isShowFloatingEmoji()) {
                        return false;
                    }
                    // The preview popup is dismissed before the floating emoji appears. The
                    // EmojiKey wraps the emoji with the cell's size at origin 0,0, and each
                    // callback commits the key's label.
                    KeyboardPopManager.getInstance().dismiss();
                    floating.showFloatingEmoji(v, new EmojiKey(item, null, 0, 0, v.getWidth(), v.getHeight()),
                            key -> InputManager.getInstance().commitTextDirectly(key.getLabel()));
                    return true;
                });
                view.setOnTouchListener((v, event) -> {
                    // The window token check keeps the popup from opening for a cell not attached
                    // to a window.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && v.getWindowToken() != null) {
                        KeyboardPopManager.getInstance().show(new EmoticonPop(v.getContext(), item), v);
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Release or cancel dismisses the preview and clears the floating helper's
                        // long-press flag if it is set.
                        KeyboardPopManager.getInstance().dismiss();
                        if (FloatingEmojiHelper.getInstance().isLongPress()) {
                            FloatingEmojiHelper.getInstance().setLongPress(false);
                        }
                    }
                    // Returning false lets the click and long-click listeners still receive the
                    // touch.
                    return false;
                });
            }

            @Override
            public int getItemCount() {
                return emoji.size();
            }
        });
        return grid;
    }

    public void onResume() {
    }

    public void onPause() {
        // A popup left showing would outlive the paused board.
        KeyboardPopManager.getInstance().dismiss();
    }

    public void onDestroy() {
        unbindContent();
        removeAllViews();
        // Resetting the type makes a later switchTo of the same type rebuild instead of returning
        // early.
        mFunType = null;
    }
}
