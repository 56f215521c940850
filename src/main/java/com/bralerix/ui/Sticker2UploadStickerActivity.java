/*
 * Final step of making a sticker pack: the user names it, then the upload runs as two chained
 * requests. startUpload sends every image path as multipart parts, and onStickersUploaded sends
 * the pack with the sticker keys the server returned. Results end in onUploadResult, which moves
 * to the UI thread to dismiss the uploading dialog, toast the outcome and run the dismiss
 * callback; handleUploadSuccess saves the pack locally and finishUpload closes with RESULT_OK. The
 * call field holds the latest request started so leaving or cancelling can stop it.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivitySticker2StoreUploadStickersBinding;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.dialogfragment.BasicDialogFragment;
import com.bralerix.ui.dialogfragment.Sticker2UploadingStickerDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * A new sticker pack, last step: its name and creator, then "submit" uploads the images, then the
 * pack (the two KikaApi upload calls). Once the server has taken the pack it is also added to the
 * user's own packs.
 */
public class Sticker2UploadStickerActivity extends ToolBarActivity implements BasicDialogFragment.ButtonCallBack {
    private static final String EXTRA_PATHS = "sticker_paths";
    /**
     * Limit for both text fields, enforced by their LengthLimitTextWatcher and shown by the
     * counters.
     */
    private static final int MAX_NAME = 20;

    private ActivitySticker2StoreUploadStickersBinding binding;
    private ArrayList<String> paths = new ArrayList<>();
    private Sticker2UploadingStickerDialogFragment uploadingDialog;
    /**
     * Stickers the server returned for the images, kept for the local copy of the pack.
     */
    private List<Sticker2> uploaded;
    /**
     * The image call is replaced here by the pack call, so cancelling stops whichever step is
     * running.
     */
    private Call<?> call;

    public static Intent newIntent(Context context, ArrayList<String> paths) {
        return new Intent(context, Sticker2UploadStickerActivity.class).putStringArrayListExtra(EXTRA_PATHS, paths);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySticker2StoreUploadStickersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        ArrayList<String> extra = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // Without the extra the path list stays empty.
        if (extra != null) paths = extra;
        binding.stickerName.addTextChangedListener(new LengthLimitTextWatcher(this, binding.stickerName, binding.stickerNameCount, MAX_NAME));
        binding.creatorName.addTextChangedListener(new LengthLimitTextWatcher(this, binding.creatorName, binding.creatorNameCount, MAX_NAME));
        // Counters start at "0/20" before anything is typed.
        updateLengthCounter(this, binding.stickerNameCount, 0, MAX_NAME);
        updateLengthCounter(this, binding.creatorNameCount, 0, MAX_NAME);
        binding.submit.setOnClickListener(new StickerUploadClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the request from running on after the page is gone.
        if (call != null) call.cancel();
    }

    @Override
    public void onDialogCancel(BasicDialogFragment dialog) {
        if (call != null) call.cancel();
    }

    @Override
    public String getPageName() {
        return "sticker2_upload_sticker";
    }

    public static AppCompatEditText getStickerNameView(Sticker2UploadStickerActivity activity) {
        return activity.binding.stickerName;
    }

    public static AppCompatEditText getStickerTagView(Sticker2UploadStickerActivity activity) {
        return activity.binding.creatorName;
    }

    public static Sticker2UploadingStickerDialogFragment getUploadingDialog(Sticker2UploadStickerActivity activity) {
        return activity.uploadingDialog;
    }

    public static void setUploadingDialog(Sticker2UploadStickerActivity activity, Sticker2UploadingStickerDialogFragment dialog) {
        activity.uploadingDialog = dialog;
    }

    public static void updateLengthCounter(Sticker2UploadStickerActivity activity, AppCompatTextView counter, int length, int max) {
        // Shows length over max, e.g. 7 of 20 as "7/20"; the activity argument is not used.
        counter.setText(length + "/" + max);
    }

    /** First call: the images, as one multipart request. */
    public static void startUpload(Sticker2UploadStickerActivity activity) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : activity.paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(file, MediaType.parse("image/*"))));
        }
        Call<?> call = RequestManager.getInstance().kikaApi().uploadStickerImages(parts);
        // Stored before enqueueing so it can be cancelled at once.
        activity.call = call;
        ((Call) call).enqueue(new UploadStickerErrorCallback(activity));
    }

    /** Second call: the pack, naming the stickers the server took. */
    public static void onStickersUploaded(Sticker2UploadStickerActivity activity, List<Sticker2> stickers) {
        // Kept for handleUploadSuccess, which builds the local pack from it.
        activity.uploaded = stickers;
        StringBuilder keys = new StringBuilder();
        for (Sticker2 sticker : stickers) {
            // Keys are joined with commas and no spaces, e.g. stickers a, b and c give "a,b,c".
            if (keys.length() > 0) keys.append(',');
            keys.append(sticker.key);
        }
        Call<?> call = RequestManager.getInstance().kikaApi().createStickerGroup(
                String.valueOf(activity.binding.stickerName.getText()),
                String.valueOf(activity.binding.creatorName.getText()), keys.toString());
        activity.call = call;
        ((Call) call).enqueue(new UploadStickerSuccessCallback(activity));
    }

    /** The request callbacks may answer on a network thread; the page is updated on its own. */
    public static void onUploadResult(Sticker2UploadStickerActivity activity, UploadResult result) {
        activity.runOnUiThread(() -> showUploadResult(activity, result));
    }

    public static void showUploadResult(Sticker2UploadStickerActivity activity, UploadResult result) {
        // A result that arrives after the page began finishing is dropped.
        if (activity.isFinishing()) return;
        // dismissAllowingStateLoss lets the dialog close even after the page's state was saved.
        if (activity.uploadingDialog != null) activity.uploadingDialog.dismissAllowingStateLoss();
        // Successful shows success; None and ErrInternetError show the no-network message; every
        // other result shows the general failure.
        int text = result == UploadResult.Successful ? R.string.sticker2_upload_success
                : result == UploadResult.None || result == UploadResult.ErrInternetError ? R.string.sticker2_upload_no_network
                : R.string.sticker2_upload_failed;
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        // The dismiss step runs straight away with the same result instead of waiting on a dialog.
        new UploadDismissCallback(activity, result).onDialogAutoDismiss();
    }

    /** Adds the uploaded pack to the user's own packs. */
    public static void handleUploadSuccess(Sticker2UploadStickerActivity activity) {
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        // The key is "custom_" followed by the current time in milliseconds.
        group.key = "custom_" + System.currentTimeMillis();
        group.name = String.valueOf(activity.binding.stickerName.getText());
        // A copy of the uploaded stickers; with none recorded the group keeps its default stickers
        // field.
        if (activity.uploaded != null) group.stickers = new ArrayList<>(activity.uploaded);
        // Saved with the application context.
        Sticker2Manager.getInstance().save(activity.getApplicationContext(), group);
    }

    public static void finishUpload(Sticker2UploadStickerActivity activity) {
        // RESULT_OK with no data tells the caller the pack was made.
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
