/*
 * Sends images, GIFs, stickers, videos and text chosen in the keyboard to the app being typed
 * into. The shareSticker overloads fill in defaults, read the file type with
 * BitmapUtils.getPicType and choose a MIME type and route. Most types go to shareImageInKeyboard,
 * which first tries CommitContentUtils.doCommitContent and falls back to shareImage. shareImage
 * sends an ACTION_SEND intent aimed at the given package, and if that throws, clickShare sends the
 * same intent with no package. In try-keyboard mode the image entry points commit subText as plain
 * text instead of sharing a file.
 */
package com.bralerix.inputmethod.keyboard.gif;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.manager.TryKeyboardManager;
import com.bralerix.plugin.R;
import com.bralerix.share.CommitContentUtils;
import com.bralerix.ui.KikShareActivity;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.MD5;
import com.bralerix.utils.app.PackageUtil;

import java.io.File;

public class GifUtils {

    private static final String TAG = "GifUtils";

    /**
     * Compared with the target package to pick a special MIME type and a version check for that
     * package.
     */
    public static final String MESSENGER_PACKAGE_NAME = "com.facebook.orca";
    /**
     * Targets matching this are sent to KikShareActivity instead of through an intent or a content
     * commit.
     */
    public static final String KIK_PACKAGE_NAME = "kik.android";

    /**
     * Without setPackage the system picks the receiver. A null file does nothing and any exception
     * is swallowed, so failures are silent. From API 24 the file goes out as a FileProvider
     * content Uri, below that as a file Uri. FLAG_ACTIVITY_NEW_TASK is needed because the context
     * may not be an Activity.
     */
    public static void clickShare(Context context, File contentFile, String contentType) {
        if (contentFile != null) {
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.ikeyboard.theme.pastel.girly.provider.files", contentFile));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(contentFile));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (TextUtils.isEmpty(contentType)) {
                    intent.setType("image/*");
                } else {
                    intent.setType(contentType);
                }
                context.startActivity(intent);

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows text_share_failed instead of calling InputManager when there is nothing to commit or
     * no LatinIME instance exists.
     */
    private static void commitTextInTryKeyboard(Context context, String subText) {
        if (TextUtils.isEmpty(subText) || LatinIME.getInstance() == null) {
            UIHelper.makeToast(context.getString(R.string.text_share_failed), Toast.LENGTH_SHORT);
            return;
        }
        InputManager.getInstance().commitTextDirectly(subText);
    }

    /**
     * @param context          context
     * @param imagePackageName image package name
     * @param imagePath        image path
     * @param subText          sub text of the content
     * @param shareType        share type
     * @param contentType      mime type
     */
    public static void shareImage(Context context, String imagePackageName, String imagePath, String subText, int shareType, String contentType) {

        // A successful intent returns early without committing subText, and an exception logs and
        // retries through clickShare, also without subText. A missing path, missing file or null
        // package shows img_share_failed and then falls through to commit subText, if any, as
        // text.
        if (TryKeyboardManager.isInTryKeyboard()) {
            commitTextInTryKeyboard(context, subText);
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            UIHelper.makeToast(context.getString(R.string.img_share_failed), Toast.LENGTH_SHORT);
        } else {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                try {
                    if (imagePackageName != null) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.ikeyboard.theme.pastel.girly.provider.files", imageFile));
                        } else {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (TextUtils.isEmpty(contentType)) {
                            intent.setType("image/*");
                        } else {
                            intent.setType(contentType);
                        }
                        intent.setPackage(imagePackageName);
                        context.startActivity(intent);
                        return;
                    }
                    // Reached only when imagePackageName is null, since the non-null branch always
                    // returns.
                    UIHelper.makeToast(context.getString(R.string.img_share_failed), Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    LogUtils.error(TAG, e, false);
                    // clickShare sets no package, so the retry may be received by a different app
                    // than the one requested.
                    clickShare(context, imageFile, contentType);
                    return;
                }
            } else {
                UIHelper.makeToast(context.getString(R.string.img_share_failed), Toast.LENGTH_SHORT);
            }
        }
        if (!TextUtils.isEmpty(subText)) {
            InputManager.getInstance().commitTextDirectly(subText);
        }
    }

    /**
     * @param context            context
     * @param imagePackageName   image package name
     * @param imagePath          image path
     * @param subText            sub text of the content
     * @param shareType          share type
     * @param contentType        mime type
     * @param contentFile        file
     * @param contentDescription content description for keyboard input
     */
    public static void shareImageInKeyboard(Context context, String imagePackageName, String imagePath, String subText,
                                            int shareType, @NonNull String contentType, @NonNull File contentFile, String contentDescription) {

        if (TryKeyboardManager.isInTryKeyboard()) {
            commitTextInTryKeyboard(context, subText);
            return;
        }

        // A GIF for MESSENGER_PACKAGE_NAME on API 25 or later, with an installed version code
        // below the fixed threshold, skips commitContent and goes straight to the intent path. An
        // image/png for the same package never takes this branch.
        if (MESSENGER_PACKAGE_NAME.equals(imagePackageName) &&
                "image/gif".equals(contentType) &&
                Build.VERSION_CODES.N_MR1 <= Build.VERSION.SDK_INT &&
                PackageUtil.getVersionCode(context, imagePackageName) < 49938297) {
            shareImage(context, imagePackageName, imagePath, subText, shareType, contentType);
            return;
        }

        // A false result from the commit, for any reason, falls back to shareImage with the same
        // arguments.
        boolean sendSucceed = CommitContentUtils.doCommitContent(context, contentDescription, contentType, contentFile);
        if (!sendSucceed) {
            shareImage(context, imagePackageName, imagePath, subText, shareType, contentType);
        }

    }

    /**
     * This overload and the next pass needReplaceBackground true and contentDescription null down
     * to the full shareSticker; each level repeats the try-keyboard check.
     */
    public static void shareSticker(@NonNull Context context, @NonNull String imagePath, String imagePackageName, String subText, String tag) {
        if (TryKeyboardManager.isInTryKeyboard()) {
            commitTextInTryKeyboard(context, subText);
            return;
        }
        shareSticker(context, imagePath, imagePackageName, subText, tag, true);
    }

    /**
     * Commits the text prefixed by the text_share string and " Gif: ", so a link becomes
     * "<text_share> Gif: <link>".
     */
    public static void shareText(Context context, String text) {
        if (TextUtils.isEmpty(text) || LatinIME.getInstance() == null) {
            UIHelper.makeToast(context.getString(R.string.text_share_failed), Toast.LENGTH_SHORT);
            return;
        }
        InputManager.getInstance().commitTextDirectly(String.format("%1$s Gif: %2$s",
                context.getString(R.string.text_share), text));
    }

    public static void shareSticker(@NonNull Context context, @NonNull String imagePath, String imagePackageName, String subText,
                                    String tag, boolean needReplaceBackground) {
        if (TryKeyboardManager.isInTryKeyboard()) {
            commitTextInTryKeyboard(context, subText);
            return;
        }
        shareSticker(context, imagePath, imagePackageName, subText, tag, needReplaceBackground, null);
    }

    public static void shareSticker(@NonNull Context context, @NonNull String imagePath,
                                    String imagePackageName, String subText,
                                    String tag, boolean needReplaceBackground,
                                    String contentDescription) {

        if (TryKeyboardManager.isInTryKeyboard()) {
            commitTextInTryKeyboard(context, subText);
            return;
        }

        // A missing file returns silently, without a toast.
        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            return;
        }

        int imageType = BitmapUtils.getPicType(imageFile);
        if (imageType == 1) {
            //JPEG
            shareImageInKeyboard(context, imagePackageName, imagePath,
                    subText, 2, "image/jpeg",
                    new File(imagePath), contentDescription);
        } else if (imageType == 2) {
            //GIF
            if (KIK_PACKAGE_NAME.equals(imagePackageName)) {
                context.startActivity(KikShareActivity.newIntent(context, imagePath));
            } else {
                shareImageInKeyboard(context, imagePackageName, imagePath,
                        subText, 2, "image/gif",
                        imageFile, contentDescription);
            }
        } else if (imageType == 3) {
            //PNG

            if (needReplaceBackground) {
                String sharePath = FileUtils2.getShareFileDir(context);
                File shareFileDir = new File(sharePath);
                FileUtils2.createFolderIfNecessary(shareFileDir);
                // Naming by the MD5 of path plus package means the same sticker sent to the same
                // app reuses one file name, while a different app gets its own.
                File shareFile = new File(shareFileDir, MD5.getMD5(imagePath + imagePackageName) + "_share.png");
                // The default has alpha 0, so the background stays transparent; the listed
                // packages get opaque colours with alpha FF.
                int containerColor = 0x00E8E8E8;
                if (!TextUtils.isEmpty(imagePackageName)) {
                    if (imagePackageName.equals("com.whatsapp") ||
                            imagePackageName.equals("com.tencent.mm") ||
                            imagePackageName.equals("com.tencent.mobileqq") ||
                            imagePackageName.equals("kik.android") ||
                            imagePackageName.equals("jp.naver.line.android")) {
                        containerColor = 0xFFE8E8E8;
                    } else if (imagePackageName.equals("com.bbm")) {
                        containerColor = 0xFFF5F5F5;
                    } else if (imagePackageName.equals("com.kakao.talk")) {
                        containerColor = 0xFF9BBBD4;
                    } else if (imagePackageName.equals("com.facebook.orca")) {
                        containerColor = 0xffffffff;
                    }
                }
                // If replacing the background throws, imagePath keeps the original transparent PNG
                // and sharing goes on with it.
                try {
                    BitmapUtils.replaceTransparentBackground(imagePath, shareFile.getAbsolutePath(), containerColor);
                    imagePath = shareFile.getAbsolutePath();
                } catch (Exception e) {
                }
            }

            if (KIK_PACKAGE_NAME.equals(imagePackageName)) {
                context.startActivity(KikShareActivity.newIntent(context, imagePath));
            } else {
                // The PNG goes to MESSENGER_PACKAGE_NAME on API 25 or later labelled image/jpeg;
                // every other non-Kik target gets image/png.
                String messengerFormat = "image/png";
                if (MESSENGER_PACKAGE_NAME.equals(imagePackageName) &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    messengerFormat = "image/jpeg";
                }
                shareImageInKeyboard(context, imagePackageName, imagePath,
                        subText, 2, messengerFormat,
                        new File(imagePath), contentDescription);
            }


        } else if (imageType == 5) {
            //MP4
            if (KIK_PACKAGE_NAME.equals(imagePackageName)) {
                // With subText present, the Kik activity receives subText and tag instead of the
                // file path.
                context.startActivity(TextUtils.isEmpty(subText) ?
                        KikShareActivity.newIntent(context, imagePath) :
                        KikShareActivity.newIntent(context, subText, tag));
            } else {
                // Video skips commitContent and goes only through the ACTION_SEND intent path.
                shareImage(context, imagePackageName, imagePath, subText, 2, "video/mp4");
            }
        } else if (imageType == 6) {
            //WebP
            shareImageInKeyboard(context, imagePackageName, imagePath,
                    subText, 2, CommonUtils.isInWhatsApp() ? "image/webp.wasticker" : "image/webp",
                    new File(imagePath), contentDescription);
        } else {
            shareImage(context, imagePackageName, imagePath, subText, 2, "image/*");
        }
    }
}
