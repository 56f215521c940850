/*
 * Hosts the category list fragment under a titled bar with a back button. The source extra from
 * createBySource is copied into the fragment's arguments under the same key.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivityCategoryListBinding;
import com.bralerix.ui.store.category.page.CategoryListFragment;

/** All theme categories of the store, in one list page; the source says where it was opened from. */
public class CategoryListActivity extends BaseActivity {

    public static Intent createBySource(Context context, String source) {
        return new Intent(context, CategoryListActivity.class).putExtra(CategoryListFragment.sSource, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCategoryListBinding binding = ActivityCategoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.name.setText(R.string.title_category);
        binding.ivBack.setOnClickListener(v -> finish());
        // Only on a fresh start: after recreation the fragment manager restores the fragment with
        // its arguments, and adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            CategoryListFragment fragment = new CategoryListFragment();
            Bundle args = new Bundle();
            args.putString(CategoryListFragment.sSource, getIntent().getStringExtra(CategoryListFragment.sSource));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
