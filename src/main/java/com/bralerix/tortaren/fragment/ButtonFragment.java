/*
 * Shows the button items in a five-column grid and marks the one that matches a given ButtonInfo.
 * onViewCreated builds the grid and an empty adapter. onActivityCreated runs later: it loads the
 * items from ButtonManager, pads a two-item list, fills the adapter and selects the matching item.
 * The adapter reports selections back through onButtonInfoSelected, which forwards them to the
 * listener given to newInstance.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.ButtonManager;
import com.bralerix.tortaren.adapter.ButtonAdapter;
import com.bralerix.tortaren.decoration.TortaRenDecoration;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.ui.BaseActivity;
import com.bralerix.utils.app.DeviceUtils;

import java.util.List;

import app.tortaren.ButtonScrollListener;

public class ButtonFragment extends TortaRenBaseFragment implements ButtonAdapter.ButtonInfoSelectedListener {
    private ButtonAdapter mAdapter;
    private ButtonAdapter.ButtonInfoSelectedListener mListener;
    private RecyclerView mList;
    private List<ButtonItem> mButtonItems;
    public static final int REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 4;

    /**
     * Appends eight placeholder items that share one id and fixed field values, so two real items
     * become ten, which fill two rows of five.
     */
    private void addPlaceholder(List<ButtonItem> itemList) {
        for (int i = 0; i < 8; i++) {
            itemList.add(new ButtonItem("placeholder_id", "", "#FFF0F3F6", ""));
        }
    }

    public static ButtonFragment newInstance(int keyBorderStyle,
                                             ButtonInfo keyButtonInfo,
                                             final ButtonAdapter.ButtonInfoSelectedListener listener) {
        ButtonFragment fragment = new ButtonFragment();
        Bundle args = new Bundle();
        args.putInt("key_border_style", keyBorderStyle);
        args.putParcelable("button_info", keyButtonInfo);
        fragment.setArguments(args);
        // The listener lives only in a field, so a fragment created without newInstance has none
        // and onButtonInfoSelected drops the selection.
        fragment.setButtonItemSelectedListener(listener);
        return fragment;
    }

    private void setButtonItemSelectedListener(ButtonAdapter.ButtonInfoSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int keyBorderStyle = 0;
        ButtonInfo buttonInfo = null;
        if (savedInstanceState != null) {
            keyBorderStyle = savedInstanceState.getInt("key_border_style", 0);
            buttonInfo = savedInstanceState.getParcelable("button_info");
        }
        // The arguments are read after the saved state, so when both exist the argument values
        // win.
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyBorderStyle = getArguments().getInt("key_border_style", 0);
            buttonInfo = getArguments().getParcelable("button_info");
        }
        // ButtonInfo.getDefault() is used when neither Bundle holds one, because setKeyBorderStyle
        // reads keyButtonInfo.id and needs a non-null value.
        if (buttonInfo == null) {
            buttonInfo = ButtonInfo.getDefault();
        }
        mButtonItems = ButtonManager.getInstance().getButtonItems();
        // Only a list of exactly two items is padded, and the placeholders are appended to the
        // same list object that getButtonItems returned.
        if (mButtonItems.size() == 2) {
            addPlaceholder(mButtonItems);
        }
        mAdapter.setList(mButtonItems);
        // mButtonItems must already be assigned here because setKeyBorderStyle iterates over it.
        setKeyBorderStyle(keyBorderStyle, buttonInfo);
    }

    @Override
    public void onButtonInfoSelected(ButtonItem item) {
        if (mListener != null) {
            mListener.onButtonInfoSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_theme_list, container, false);
        mList = view.findViewById(R.id.recycler_view);
        View viewStub = view.findViewById(R.id.view_stub_resource_download_size);
        View inflatedView = ((ViewStub) viewStub).inflate();
        TextView sizeTips = inflatedView.findViewById(R.id.tv_resource_download_size);
        sizeTips.setText(R.string.resource_download_size_tips_under_100);

        ViewGroup downloadTips = view.findViewById(R.id.ll_resource_download_size);
        downloadTips.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter as the view goes away; the next onViewCreated builds a new one.
        mList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Interrupted requests arrive with empty arrays, and returning here keeps grantResults[0]
        // from being read.
        if (permissions.length == 0) {
            return;
        }
        // Any denial shows the host's dialog whatever the request code, while a grant acts only
        // for REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE by replaying the adapter's button
        // item click.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ((BaseActivity) getActivity())
                    .showPermissionDeniedDialog(null, null);
        } else if (requestCode == REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            if (mAdapter != null) {
                mAdapter.performButtonItemClick();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int defaultSpanCount = 5;
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        // availableSpacing holds the total width of five items. With a 1080 px screen and 160 px
        // items, (1080 - 800) / 6 gives 46 px for each of the six gaps.
        int availableSpacing = getResources().getDimensionPixelSize(R.dimen.custom_theme_btn_item_size) * defaultSpanCount;
        int spacing = (screenWidth - availableSpacing) / (defaultSpanCount + 1);
        TortaRenDecoration itemDecoration = new TortaRenDecoration(defaultSpanCount, spacing, true);
        mList.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), defaultSpanCount);
        mList.setLayoutManager(layoutManager);
        mList.setItemAnimator(null);
        mList.addOnScrollListener(new ButtonScrollListener(this));
        // This fragment is the adapter's selection listener and relays each selection to
        // mListener.
        mAdapter = new ButtonAdapter(this);
        mList.setAdapter(mAdapter);
    }

    /**
     * Selects the first item whose id equals keyButtonInfo.id and then stops; when nothing
     * matches, selectButtonItem is not called. mButtonItems and mAdapter must already exist when
     * this runs.
     */
    public void setKeyBorderStyle(int keyBorderStyle, ButtonInfo keyButtonInfo) {
        for (ButtonItem item : mButtonItems) {
            if (keyButtonInfo.id.equals(item.getId())) {
                mAdapter.selectButtonItem(item);
                break;
            }
        }
    }
}
