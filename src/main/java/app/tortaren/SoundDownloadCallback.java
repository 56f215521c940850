/*
 * Handles progress reports for one sound item's download. An error reports failure. At progress
 * 100 the zip is unzipped into the sound's directory; the code then saves the sound and reports
 * success with the item position if the sound now counts as downloaded, and reports failure
 * otherwise. Reports are dropped once the fragment is no longer attached to a live activity.
 */
package app.tortaren;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.download.IFile;
import com.bralerix.sound.SoundHelper;
import com.bralerix.tortaren.adapter.holder.SoundViewHolder;
import com.bralerix.tortaren.fragment.SoundFragment;
import com.bralerix.utils.UnzipUtils;

import java.io.IOException;

public final class SoundDownloadCallback implements IFile.ProgressCallback {
    public final SoundFragment fragment;
    public final Sound sound;
    public final SoundViewHolder holder;
    public final int position;

    public SoundDownloadCallback(SoundFragment privateThis, Sound sound, SoundViewHolder holder, int position) {
        this.fragment = privateThis;
        this.sound = sound;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void progress(int progress, Exception e, IFile file) {
        SoundFragment privateThis = fragment;

        // Checked first so that neither the unzip nor any UI callback runs for a fragment that is
        // detached or whose activity is finishing.
        if (privateThis.getActivity() == null || privateThis.getActivity().isFinishing() || privateThis.isDetached() || !privateThis.isAdded()) {
            return;
        }

        Sound sound = this.sound;
        SoundViewHolder holder = this.holder;

        if (e != null) {
            e.printStackTrace();
            SoundFragment.onDownloadFail(privateThis, sound, holder);
        } else if (progress == 100) {
            try {
                UnzipUtils.INSTANCE.unzip(SoundHelper.getInstance().getZipPath(sound), SoundHelper.getInstance().getDirectory(sound));

                if (SoundHelper.getInstance().hasDownloaded(sound)) {
                    SoundHelper.getInstance().saveData(sound);
                    SoundFragment.onDownloadSuccess(privateThis, sound, holder, position);
                } else {
                    SoundFragment.onDownloadFail(privateThis, sound, holder);
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                SoundFragment.onDownloadFail(privateThis, sound, holder);
            }
        }
    }
}
