/*
 * Lists local, installed and server sounds in a five-column grid and selects the sound the user
 * taps, downloading it first when needed. onViewCreated builds the adapter and then calls fetch,
 * which gathers the local sounds and starts the server query through SoundQueryCallback. A tap on
 * a sound that needs downloading starts an IFile download with a SoundDownloadCallback. The static
 * onSoundsLoaded, onDownloadSuccess and onDownloadFail forward into the private setData,
 * downloadSuccess and downloadFail. Both download outcomes end in downloadDone.
 */
package com.bralerix.tortaren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.download.IFile;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.plugin.R;
import com.bralerix.sound.SoundHelper;
import com.bralerix.tortaren.adapter.SoundAdapter;
import com.bralerix.tortaren.adapter.holder.SoundViewHolder;
import com.bralerix.tortaren.decoration.TortaRenDecoration;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.FileUtils2;

import java.util.ArrayList;
import java.util.List;

import app.tortaren.SoundDownloadCallback;
import app.tortaren.SoundQueryCallback;
import app.tortaren.SoundScrollListener;

public class SoundFragment extends TortaRenBaseFragment implements SoundAdapter.OnActionClickListener {
    private SoundAdapter mSoundAdapter;
    /**
     * Reassigned in onCreate; setData refills this list in place and hands it to the adapter.
     */
    private List<Sound> mSoundList = new ArrayList<>();
    private OnSoundListener mOnSoundListener;
    public static final String KEY_SOUND_ITEM = "key_sound_item";
    private RecyclerView mRecyclerView;

    // Entry points used by the download and query callbacks
    public static void onDownloadFail(SoundFragment fragment, Sound sound, SoundViewHolder holder) {
        fragment.downloadFail(sound, holder);
    }

    public static void onDownloadSuccess(SoundFragment fragment, Sound sound, SoundViewHolder holder, int position) {
        fragment.downloadSuccess(sound, holder, position);
    }

    public static void onSoundsLoaded(SoundFragment fragment, ArrayList localSounds, ArrayList serverSounds) {
        fragment.setData(localSounds, serverSounds);
    }

    /**
     * Runs only while the adapter exists. It deletes the zip at getZipPath, the same path
     * downloadSound writes to, after both success and failure. It then clears isDownloading so the
     * sound can be tapped again and redraws every row.
     */
    private void downloadDone(Sound sound, SoundViewHolder holder) {
        if (mSoundAdapter != null) {
            String path = SoundHelper.getInstance().getZipPath(sound);
            FileUtils2.delete(path);
            if (holder != null) {
                holder.onEndDownload();
            }
            sound.isDownloading = false;
            mSoundAdapter.notifyDataSetChanged();
        }
    }

    private void downloadFail(Sound sound, final SoundViewHolder holder) {
        UIHelper.makeToast(R.string.apply_failed_tip, Toast.LENGTH_SHORT);
        downloadDone(sound, holder);
    }

    /**
     * Without a network connection only the toast shows and no flag is set, so the sound stays
     * tappable.
     */
    private void downloadSound(SoundViewHolder holder, final Sound sound, final int position) {
        Context context = ApplicationHelper.getInstance().getContext();
        if (!DeviceUtils.isNetworkConnected(context)) {
            UIHelper.makeToast(R.string.apply_failed_tip, Toast.LENGTH_SHORT);
            return;
        }
        // Set before the download starts so that onItemClick ignores further taps on this sound
        // until downloadDone clears the flag.
        sound.isDownloading = true;
        IFile iFile = new IFile();
        if (holder != null) {
            holder.onStartDownload();
        }
        iFile.setUrl(sound.download_url).setLocalPath(SoundHelper.getInstance().getZipPath(sound))
                .setProgressCallback(new SoundDownloadCallback(this, sound, holder, position))
                .download();
    }

    /**
     * The order matters: the selection and listener are updated first, then downloadDone resets
     * the flag, and only then does onItemClick run, since it would otherwise return at once on
     * isDownloading. onItemClick selects and notifies again if hasDownloaded now reports the
     * sound, or starts another download if it does not.
     */
    private void downloadSuccess(Sound sound, SoundViewHolder holder, int position) {
        if (mSoundAdapter != null) {
            mSoundAdapter.setSelectedName(sound.name);
        }
        if (mOnSoundListener != null) {
            mOnSoundListener.onSoundSelected(sound);
        }
        downloadDone(sound, holder);
        onItemClick(holder, sound, position);
    }

    /**
     * The listener is kept in a field, not the Bundle, so a fragment created without newInstance
     * never notifies anyone.
     */
    public static SoundFragment newInstance(Sound sound,
                                            final OnSoundListener listener) {
        SoundFragment fragment = new SoundFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_SOUND_ITEM, sound);
        fragment.setArguments(args);
        fragment.setOnSoundListener(listener);
        return fragment;
    }

    public interface OnSoundListener {
        void onSoundSelected(Sound sound);
    }

    private void setOnSoundListener(OnSoundListener listener) {
        this.mOnSoundListener = listener;
    }

    /**
     * Replaces the list contents with local sounds first and server sounds after them.
     * mSoundAdapter must exist, and the call order in onViewCreated ensures it does.
     */
    private void setData(ArrayList<Sound> localSounds, ArrayList<Sound> serverSounds) {
        mSoundList.clear();
        mSoundList.addAll(localSounds);
        mSoundList.addAll(serverSounds);
        mSoundAdapter.setList(mSoundList);
    }

    /**
     * Merges local sounds from the service and installed sounds from SoundHelper into one list and
     * sets vip_status to 0 on each. The same references also go into localCacheData. The server
     * query then carries that list together with an empty list for the server results.
     */
    public void fetch() {
        SoundService soundService = (SoundService) SystemContext.getInstance()
                .getSystemService("kika_sound");
        final ArrayList<Sound> soundSelectData = soundService.querySoundsFromLocal();
        final ArrayList<Sound> soundServerData = new ArrayList<>();
        final ArrayList<Sound> localCacheData = new ArrayList<>();
        List<Sound> apkSounds = SoundHelper.getInstance().getInstallSound();
        soundSelectData.addAll(apkSounds);
        if (!soundSelectData.isEmpty()) {
            for (int i = 0; i < soundSelectData.size(); i++) {
                Sound sound = soundSelectData.get(i);
                sound.vip_status = 0;
                localCacheData.add(sound);
            }
        }
        soundService.querySoundsFromServer(new SoundQueryCallback(this, localCacheData, soundServerData));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSoundList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_theme_button, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerView.setAdapter(null);
    }

    @Override
    public void onItemClick(SoundViewHolder holder, Sound sound, int position) {
        // Taps on a sound that is still downloading are ignored.
        if (!sound.isDownloading) {
            // Only type 5 sounds that SoundHelper reports as not yet downloaded go to the
            // download. Every other sound is selected by name at once and passed to the listener.
            if (sound.type == 5 &&
                    !SoundHelper.getInstance().hasDownloaded(sound)) {
                downloadSound(holder, sound, position);
            } else {
                if (mSoundAdapter != null) {
                    mSoundAdapter.setSelectedName(sound.name);
                    mSoundAdapter.notifyDataSetChanged();
                }
                if (mOnSoundListener != null) {
                    mOnSoundListener.onSoundSelected(sound);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int defaultSpanCount = 5;
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int itemSize = getResources().getDimensionPixelSize(R.dimen.custom_theme_btn_item_size);
        // Same arithmetic as the other grids: six equal gaps share whatever width five items leave
        // on the screen.
        int spacing = (screenWidth - itemSize * defaultSpanCount) / (defaultSpanCount + 1);
        TortaRenDecoration itemDecoration = new TortaRenDecoration(defaultSpanCount, spacing, true);
        mRecyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), defaultSpanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new SoundScrollListener(this));
        Sound currentSound = null;
        // Saved state is preferred. The arguments are used only on first creation, and a missing
        // key leaves currentSound null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SOUND_ITEM)) {
                currentSound = savedInstanceState.getParcelable(KEY_SOUND_ITEM);
            }
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.containsKey(KEY_SOUND_ITEM)) {
                    currentSound = arguments.getParcelable(KEY_SOUND_ITEM);
                }
            }
        }
        // The adapter tracks the selection by name, using an empty string when there is no
        // starting sound.
        mSoundAdapter = new SoundAdapter(currentSound == null ? "" : currentSound.name);
        mSoundAdapter.setOnActionClickListener(this);
        mRecyclerView.setAdapter(mSoundAdapter);
        // fetch runs only after the adapter is set up, because setData writes to mSoundAdapter.
        fetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
