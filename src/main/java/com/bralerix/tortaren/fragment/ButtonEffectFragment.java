/*
 * Shows the button effect items as a five-column grid and reports the user's choice to a listener.
 * newInstance puts the starting item into the arguments. onViewCreated builds the grid and an
 * adapter preselected by that item's id, or by the saved item after recreation. onActivityCreated
 * then fills the adapter from ButtonEffectManager. setCurrentButtonEffect forwards a choice to the
 * listener, and a granted storage permission replays the adapter's button item click.
 */
package com.bralerix.tortaren.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.ButtonEffectManager;
import com.bralerix.tortaren.TortaRenEvent;
import com.bralerix.tortaren.adapter.ButtonEffectAdapter;
import com.bralerix.tortaren.decoration.TortaRenDecoration;
import com.bralerix.ui.BaseActivity;
import com.bralerix.utils.app.DeviceUtils;

import app.tortaren.ButtonEffectScrollListener;

public class ButtonEffectFragment extends TortaRenBaseFragment {
    /**
     * One key serves both the arguments and the saved state, so onViewCreated reads the selection
     * back the same way from either Bundle.
     */
    public static final String KEY_EFFECT_ITEM = "key_button_effect_item";
    private ButtonEffectAdapter mAdapter;
    private OnButtonEffectListener mOnButtonEffectListener;
    private RecyclerView mRecyclerView;
    public static final int REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 148;

    /**
     * The listener goes into a field, not the Bundle, so a fragment created without newInstance
     * has none and setCurrentButtonEffect then does nothing.
     */
    public static ButtonEffectFragment newInstance(ButtonEffectItem effectItem,
                                                   final OnButtonEffectListener listener) {
        ButtonEffectFragment fragment = new ButtonEffectFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_EFFECT_ITEM, effectItem);
        fragment.setArguments(args);
        fragment.setOnButtonEffectListener(listener);
        return fragment;
    }

    public interface OnButtonEffectListener {
        void onButtonEffectSelected(ButtonEffectItem effectItem);
    }

    private void setOnButtonEffectListener(OnButtonEffectListener listener) {
        this.mOnButtonEffectListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so mAdapter already exists when the
        // list is handed over.
        mAdapter.setList(ButtonEffectManager.getInstance().getButtonEffectItems());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_theme_list, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        View viewStub = view.findViewById(R.id.view_stub_resource_download_size);
        // The stub must be inflated before the size-tip TextView can be found inside it.
        View inflatedView = ((ViewStub) viewStub).inflate();
        TextView sizeTips = inflatedView.findViewById(R.id.tv_resource_download_size);
        sizeTips.setText(R.string.resource_download_size_tips_under_50);

        ViewGroup downloadTips = view.findViewById(R.id.ll_resource_download_size);
        downloadTips.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the manager's resources when the fragment itself is destroyed, not merely its
        // view.
        ButtonEffectManager.releaseResource();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter while the view is torn down; mAdapter keeps its reference until the
        // next onViewCreated builds a new adapter.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays, so return before grantResults[0] is read.
        if (permissions.length == 0) {
            return;
        }
        // Only the first result is checked. Any denial shows the host's dialog whatever the
        // request code, while a grant acts only for REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE
        // by replaying the adapter's button item click.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((BaseActivity) activity)
                        .showPermissionDeniedDialog(null, null);
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            if (mAdapter != null) {
                mAdapter.performButtonItemClick();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // When an item is selected it is saved under the argument key, and onViewCreated
            // prefers saved state, so this selection replaces the starting item on recreation.
            ButtonEffectItem effectItem = mAdapter.getSelectedButtonEffect();
            if (effectItem != null) {
                outState.putParcelable(KEY_EFFECT_ITEM, effectItem);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int defaultSpanCount = 5;
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int itemSize = getResources().getDimensionPixelSize(R.dimen.custom_theme_effect_item_size);
        // Six gaps share the width left after five items: with a 1080 px screen and 160 px items,
        // (1080 - 800) / 6 gives 46 px per gap.
        int spacing = (screenWidth - itemSize * defaultSpanCount) / (defaultSpanCount + 1);
        TortaRenDecoration itemDecoration = new TortaRenDecoration(defaultSpanCount, spacing, true);
        mRecyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), defaultSpanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, selection changes redraw in place instead of animating.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new ButtonEffectScrollListener(this));
        ButtonEffectItem effectItem = null;
        // Saved state wins. The arguments are read only on first creation, and a missing key in
        // either Bundle leaves effectItem null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_EFFECT_ITEM)) {
                effectItem = savedInstanceState.getParcelable(KEY_EFFECT_ITEM);
            }
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.containsKey(KEY_EFFECT_ITEM)) {
                    effectItem = arguments.getParcelable(KEY_EFFECT_ITEM);
                }
            }
        }
        // With no starting item the adapter receives -1 in place of an id.
        mAdapter = new ButtonEffectAdapter(
                this, effectItem == null ? -1 : effectItem.getId());
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setCurrentButtonEffect(ButtonEffectItem effectItem) {
        if (mOnButtonEffectListener != null) {
            mOnButtonEffectListener.onButtonEffectSelected(effectItem);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tab-show event fires only when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            TortaRenEvent.buttonEffectTabShow();
        }
    }
}
