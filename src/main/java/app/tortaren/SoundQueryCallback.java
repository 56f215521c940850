/*
 * Merges a fetched sound catalogue into the existing free and VIP lists and passes both lists to
 * the fragment. On an empty result or an API error, the lists are passed unchanged. The request's
 * Disposable is handed to the fragment's addDisposable.
 */
package app.tortaren;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback;
import com.kika.network.exception.ApiException;
import com.bralerix.tortaren.fragment.SoundFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("unchecked")
public final class SoundQueryCallback implements FetchCallback {
    public final SoundFragment fragment;
    public final ArrayList freeSounds;
    public final ArrayList vipSounds;

    public SoundQueryCallback(SoundFragment privateThis, ArrayList freeSounds, ArrayList vipSounds) {
        this.fragment = privateThis;
        this.freeSounds = freeSounds;
        this.vipSounds = vipSounds;
    }

    @Override
    public void success(Object data) {
        Sound sound = (Sound) data;
        SoundFragment privateThis = fragment;

        if (privateThis.getActivity() == null || privateThis.getActivity().isFinishing() || privateThis.isDetached() || !privateThis.isAdded()) {
            return;
        }

        ArrayList vipList = vipSounds;
        ArrayList freeList = freeSounds;

        if (sound == null || sound.sound_list == null || sound.sound_list.isEmpty()) {
            SoundFragment.onSoundsLoaded(privateThis, freeSounds, vipSounds);
            return;
        }

        ArrayList<Sound> soundList = sound.sound_list;
        // Reversed in place because each insert goes at a fixed index and pushes earlier inserts
        // back. For example, fetched VIP sounds A, B end up at indexes 0 and 1, and free A, B end
        // up at 2 and 3 when two or more free entries exist.
        Collections.reverse(soundList);

        // Free sounds are inserted after the first two entries, VIP sounds at the front.
        for (Sound item : soundList) {
            if (item.vip_status == 0) {
                // A vip_status of 0 marks a free sound. With fewer than two free entries the sound
                // is appended instead, since index 2 would lie past the end of the list.
                if (freeList.size() > 1) {
                    freeList.add(2, item);
                } else {
                    freeList.add(item);
                }
            } else {
                vipList.add(0, item);
            }
        }

        SoundFragment.onSoundsLoaded(fragment, freeList, vipList);
    }

    @Override
    public void onError(ApiException error) {
        SoundFragment privateThis = fragment;
        ArrayList arrayList = freeSounds;
        ArrayList arrayList2 = vipSounds;
        SoundFragment.onSoundsLoaded(privateThis, arrayList, arrayList2);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        SoundFragment privateThis = fragment;
        privateThis.addDisposable(disposable);
    }
}
