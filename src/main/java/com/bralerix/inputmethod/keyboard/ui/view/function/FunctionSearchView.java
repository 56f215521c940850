/*
 * Inflates its row through view binding and fills a history adapter from two stored JSON arrays:
 * the user's history and the local hot words. show fills the box and runs the opening animation.
 * search trims the query, stores it and fires a web search intent. close runs the reverse
 * animation, then returns the parent strip to default. The static getters give the animator
 * listeners the box, its side buttons, the base scale and the width captured when an animation
 * starts.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.plugin.databinding.FunctionSearchViewBinding;
import com.bralerix.utils.RTLUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box row of the function strip, shown in search mode: the query (the typed text when it
 * opens), the words searched before (newest first, at most {@link #MAX_HISTORY}) and the hot words
 * offered. Enter or a history row searches the web for the word and keeps it first in the history.
 */
public class FunctionSearchView extends LinearLayout {
    /** What a history row does: search its word, remove it, or copy it into the search box. */
    public interface SearchListener {
        void historyItemClick(SearchWord word);

        void historyItemRemove(SearchWord word);

        void onCopyClick(SearchWord word);
    }

    static final int MAX_HISTORY = 10;
    /** The search box's width, as a part of its full width, while the back and enter buttons show. */
    private static final float BASE_SCALE = 0.885f;

    private FunctionSearchViewBinding mBinding;
    private final FunctionSearchHistoryAdapter mAdapter = new FunctionSearchHistoryAdapter();
    /**
     * The box width measured when an animation starts; the animator listeners read it through
     * getBaseWidth.
     */
    private float mBaseWidth;
    /**
     * Removing a word rewrites the stored history without it and rebuilds the list; copying puts
     * the word in the box with the cursor at its end.
     */
    private final SearchListener mSearchListener = new SearchListener() {
        @Override
        public void historyItemClick(SearchWord word) {
            search(word.getWord());
        }

        @Override
        public void historyItemRemove(SearchWord word) {
            List<String> history = readHistory();
            // remove with a String drops only the first equal entry; search never stores a word
            // twice, so that is the only one.
            history.remove(word.getWord());
            writeHistory(history);
            refreshHistory();
        }

        @Override
        public void onCopyClick(SearchWord word) {
            mBinding.searchEditText.setText(word.getWord());
            mBinding.searchEditText.setSelection(word.getWord().length());
        }
    };

    public FunctionSearchView(Context context) {
        super(context);
        init();
    }

    public FunctionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mBinding = FunctionSearchViewBinding.inflate(LayoutInflater.from(getContext()), this);
        // The adapter gets this view as its host and a right-to-left flag from the current
        // subtype's locale, taken once here.
        mAdapter.searchHost = this;
        mAdapter.isRtl = RTLUtil.isRTL(getContext(), SubtypeSwitcher.getInstance().getCurrentSubtypeLocale());
        mAdapter.words = new ArrayList<>();
        mBinding.historyRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.historyRv.setAdapter(mAdapter);
        mBinding.searchEnter.setOnClickListener(v -> search(getQuery()));
        mBinding.searchClear.setOnClickListener(v -> mBinding.searchEditText.setText(""));
        mBinding.searchBack.setOnClickListener(v -> close());
    }

    public String getQuery() {
        return mBinding.searchEditText.getText().toString();
    }

    /** Opens with the query and the history; the box shrinks to bring in the back and enter buttons. */
    public void show(String query) {
        // A null query opens with an empty box.
        mBinding.searchEditText.setText(query == null ? "" : query);
        refreshHistory();
        animateBox(1, null);
    }

    /** The box grows back to the strip's width, then the strip shows its default content again. */
    public void close() {
        animateBox(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof FunctionStripView) {
                    ((FunctionStripView) getParent()).switchToDefault();
                }
            }
        });
    }

    private void animateBox(int type, Animator.AnimatorListener then) {
        // The width is captured before the animator starts, so every frame of one run scales from
        // the same base.
        mBaseWidth = getScaledView(this).getWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        // The type given to both listeners sets the direction: 1 when opening, 0 when closing.
        animator.addUpdateListener(new FunctionSearchAnimatorUpdateListener(this, type));
        animator.addListener(new FunctionSearchAnimatorListener(this, type));
        if (then != null) {
            // The extra listener is added after the built-in ones, so close returns the strip to
            // default after their end handling.
            animator.addListener(then);
        }
        animator.start();
    }

    /** Searches the web for the query (nothing for a blank one) and keeps it first in the history. */
    private void search(String query) {
        // A query of only spaces is rejected as well as an empty one.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            return;
        }
        query = query.trim();
        List<String> history = readHistory();
        // Removing before inserting moves a repeated word to the front instead of duplicating it:
        // history [b, a, c] with query a becomes [a, b, c].
        history.remove(query);
        history.add(0, query);
        // Example: ten stored words plus a new one make eleven, and the sublist drops the oldest,
        // the last.
        writeHistory(history.subList(0, Math.min(MAX_HISTORY, history.size())));
        refreshHistory();
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The keyboard is asked to hide only after the activity start did not throw.
            getContext().startActivity(intent);
            if (LatinIME.getInstance() != null) {
                LatinIME.getInstance().requestHideSelf(0);
            }
        } catch (ActivityNotFoundException ignored) {
            // No browser: the word stays in the history.
        }
    }

    /** The history, then the hot words not in it. */
    private void refreshHistory() {
        ArrayList<SearchWord> words = new ArrayList<>();
        List<String> history = readHistory();
        for (String word : history) {
            words.add(new SearchWord(word, SearchWord.TYPE_HISTORY));
        }
        // Hot words already in the history are skipped, so no word appears twice.
        for (String word : read(SettingService.readSearchWordLocal())) {
            if (!history.contains(word)) {
                words.add(new SearchWord(word, SearchWord.TYPE_HOT));
            }
        }
        mAdapter.words = words;
        // The whole list is replaced, so a full data-set change notification is used.
        mAdapter.notifyDataSetChanged();
    }

    private static List<String> readHistory() {
        return read(SettingService.readSearchWordUser());
    }

    private static void writeHistory(List<String> history) {
        SettingService.writeSearchWordUser(new JSONArray(history).toString());
    }

    /** A JSON array of words; anything else is no words. */
    private static List<String> read(String json) {
        List<String> words = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return words;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A malformed array yields an empty list, dropping any words already read.
            words.clear();
        }
        return words;
    }

    public static SearchListener getSearchListener(FunctionSearchView view) {
        return view.mSearchListener;
    }

    /** The search box, scaled by the animations. */
    public static View getScaledView(FunctionSearchView view) {
        return view.mBinding.searchContainerBg;
    }

    public static View getLeftView(FunctionSearchView view) {
        return view.mBinding.searchBack;
    }

    public static View getRightView(FunctionSearchView view) {
        return view.mBinding.searchEnter;
    }

    public static float getBaseScale(FunctionSearchView view) {
        return BASE_SCALE;
    }

    public static float getBaseWidth(FunctionSearchView view) {
        return view.mBaseWidth;
    }
}
