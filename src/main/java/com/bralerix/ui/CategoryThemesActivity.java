/*
 * Shows a category's themes as one-line name rows. onCreate reads the category key and title from
 * the intent, wires the list and the empty layout, shows progress and sends the request with a
 * callback object that holds this activity. The static showThemes and showError then switch the
 * empty layout between content and the empty view. The static getters and binders let helper
 * classes outside reach the private views and key. emptyTitle and emptyButton are set only through
 * bindEmptyTitle and bindEmptyButton, so both must be bound before showError runs.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.themes.detail.ThemeDetail;
import com.bralerix.widget.EmptyLayout;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes of one store category (or colour group): loaded from the theme server by the
 * category key; an error or an empty answer shows the empty view, whose button loads again. A
 * tapped theme opens its detail page.
 */
public class CategoryThemesActivity extends BaseActivity {
    /**
     * Keys of the intent extras that newIntent writes and that onCreate and the row click read.
     */
    private static final String EXTRA_KEY = "category_key";
    private static final String EXTRA_NAME = "category_name";
    private static final String EXTRA_TYPE = "layout_type";
    private static final String EXTRA_SOURCE = "source";

    private String category;
    private EmptyLayout emptyLayout;
    private TextView emptyTitle;
    private TextView emptyButton;
    /**
     * Backs the adapter; showThemes replaces its whole contents and never appends to it.
     */
    private final List<Theme> themes = new ArrayList<>();
    private final RecyclerView.Adapter<TextViewHolder> adapter = new RecyclerView.Adapter<TextViewHolder>() {
        @NonNull
        @Override
        public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's one-line list row: a finger's height, padded, in the theme's list text.
            return new TextViewHolder((TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
            // The click listener looks the theme up by the holder's current position at tap time,
            // not the bound position, so a row still opens the right theme after the list changes.
            holder.textView.setText(themes.get(position).name);
            holder.itemView.setOnClickListener(v -> startActivity(ThemeDetail.newIntent(v.getContext(),
                    themes.get(holder.getBindingAdapterPosition()), getIntent().getStringExtra(EXTRA_SOURCE))));
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }
    };

    public static Intent newIntent(Context context, String key, String name, String source) {
        return new Intent(context, CategoryThemesActivity.class)
                .putExtra(EXTRA_KEY, key).putExtra(EXTRA_NAME, name).putExtra(EXTRA_SOURCE, source);
    }

    public static Intent newIntent(Context context, String key, String name, int layoutType, String source) {
        // Builds on the three-argument version, so the intent carries key, name and source plus
        // the layout type.
        return newIntent(context, key, name, source).putExtra(EXTRA_TYPE, layoutType);
    }

    public static EmptyLayout getEmptyLayout(CategoryThemesActivity activity) {
        return activity.emptyLayout;
    }

    public static String getCategory(CategoryThemesActivity activity) {
        return activity.category;
    }

    public static void bindEmptyTitle(CategoryThemesActivity activity, TextView title) {
        activity.emptyTitle = title;
    }

    public static void bindEmptyButton(CategoryThemesActivity activity, TextView button) {
        activity.emptyButton = button;
    }

    public static TextView getRetryView(CategoryThemesActivity activity) {
        return activity.emptyButton;
    }

    /** Hides content and empty view, shows progress and loads the category again. */
    public static void retry(CategoryThemesActivity activity) {
        // Both other states are hidden first, so only the spinner shows while the request runs.
        activity.emptyLayout.showContent(false);
        activity.emptyLayout.showEmpty(false);
        activity.emptyLayout.showProgress(true);
        // Reloads with the key kept from onCreate rather than reading the intent again.
        loadThemes(activity, activity.category);
    }

    @SuppressWarnings("unchecked")
    public static void loadThemes(CategoryThemesActivity activity, String category) {
        RequestManager.getInstance().kikaApi().fetchCategoryThemes(category).enqueue(new CategoryThemesCallback(activity));
    }

    public static void showThemes(CategoryThemesActivity activity, ThemeList themeList) {
        // The answer may arrive after the page has closed; the views are then left alone.
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.themes.clear();
        // The whole list is swapped and redrawn at once, so an empty themeList clears the rows and
        // still shows the content state.
        activity.themes.addAll(themeList.themeList);
        activity.adapter.notifyDataSetChanged();
        activity.emptyLayout.showProgress(false);
        activity.emptyLayout.showEmpty(false);
        activity.emptyLayout.showContent(true);
    }

    public static void showError(CategoryThemesActivity activity, String message) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.emptyLayout.showProgress(false);
        activity.emptyLayout.showContent(false);
        // The server's message becomes the title, and the button reads as retry.
        activity.emptyTitle.setText(message);
        activity.emptyButton.setText(R.string.empty_retry);
        activity.emptyLayout.showEmpty(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_themes);
        // A missing key extra leaves category null, and that null is what is sent to the server
        // and reused by retry.
        category = getIntent().getStringExtra(EXTRA_KEY);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra(EXTRA_NAME));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.contentContainer);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyLayout.setEmptyLifeCycle(new EmptyStateCallback(this));
        emptyLayout.startWork();
        emptyLayout.showProgress(true);
        loadThemes(this, category);
    }
}
