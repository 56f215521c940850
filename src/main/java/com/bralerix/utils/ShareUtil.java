/*
 * Builds and launches share intents that send text, a store link and, for some targets, an image
 * to a few messaging apps or to the system chooser. getShareList offers one entry per installed
 * target plus a trailing chooser entry, and showDialog puts that list in a full-screen dialog.
 * shareTheme and share(Activity, ...) turn a chosen item into a Bundle keyed by the constants
 * below. share(Bundle) then dispatches on the package name: an empty name goes to shareMore,
 * FACEBOOK_PKG_NAME to shareFaceBook, and the other two packages to realShare, which may attach an
 * image made by getShareUri. The only shared state is the weak reference to the last dialog shown.
 */
package com.bralerix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.model.app.ThemeShare;
import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.ThemeShareAdapter;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.PackageUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    /**
     * Returns the reference set by the last showDialog call that found its views. It is null
     * before any such call and after clearDialogReference, and its referent may already have been
     * collected.
     */
    public static WeakReference getDialogReference() {
        return dialogWeakReference;
    }

    /**
     * Drops the field without clearing its referent. showDialog sets a new reference the next time
     * it shows a dialog.
     */
    public static void clearDialogReference() {
        dialogWeakReference = null;
    }

    /**
     * Held weakly so the static field does not keep the dialog, and the activity it was built
     * from, reachable. It is replaced on each showDialog call that reaches show().
     */
    private static WeakReference<SetupDialog> dialogWeakReference;

    /**
     * Target packages. share(Bundle) compares against these by exact equality, while shareFaceBook
     * accepts any resolved activity whose package name contains FACEBOOK_PKG_NAME.
     */
    public static final String WHATSAPP_PKG_NAME = "com.whatsapp";
    public static final String MESSAGER_PKG_NAME = "com.facebook.orca";
    public static final String FACEBOOK_PKG_NAME = "com.facebook.katana";

    /**
     * Bundle keys read back by share(Bundle), realShare and getShareUri. SHARE_IMG_ID holds a
     * drawable id, EMOJI_ICON a drawable name, and SHARE_IMG_URL an image URL that Glide loads.
     */
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_PKG_NAME = "share_pkg_name";
    public static final String SHARE_IMG_ID = "share_img_id";
    public static final String EMOJI_ICON = "emoji_icon";
    public static final String EMOJI_TYPE = "emoji_type";
    public static final String RES_PKG_NAME = "res_pkg_name";
    public static final String SHARE_IMG_URL = "share_img_url";


    /**
     * getShareUri chooses how to build the share image from these values. shareFaceBook and
     * realShare also put the value into the store link's ref text.
     */
    public interface Source {
        String STICKER = "sticker";
        String EMOJI = "emoji";
        String TEXTFACE = "textface";
        String DIY = "diy";
        String SOUND = "sound";
        String FONT = "font";
        String THEME = "theme";
    }

    /**
     * Source-retained string annotation: lint can flag arguments outside the Source values, but
     * nothing is checked at run time, so null or other strings still get through.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Source.STICKER, Source.EMOJI, Source.TEXTFACE, Source.DIY, Source.SOUND, Source.FONT, Source.THEME})
    public @interface SourceDef {
    }

    /**
     * Forwards to reportClick with the same arguments, in the same order.
     */
    public static void reportShareClick(String pkgName, String action, Activity activity, String source) {
        reportClick(pkgName, action, activity, source);
    }

    /**
     * Same as share with an explicit image id. Pass -1 for no image, the sentinel the private
     * share checks.
     */
    public static void shareTheme(Activity context, String source, ThemeShare item, String content, int imgResId) {
        share(context, source, item, content, imgResId);
    }

    /**
     * Entries follow the fixed order of the three package checks, each made against the
     * application context. For example, with only WHATSAPP_PKG_NAME and MESSAGER_PKG_NAME
     * installed, the result is those two entries followed by the chooser entry.
     */
    public static ArrayList<ThemeShare> getShareList(@SourceDef String source) {
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        ArrayList<ThemeShare> list = new ArrayList<>();
        if (PackageUtil.isPackageInstalled(ApplicationHelper.getInstance().getContext(), FACEBOOK_PKG_NAME)) {
            list.add(new ThemeShare(R.drawable.ic_share_facebook, FACEBOOK_PKG_NAME));
        }
        if (PackageUtil.isPackageInstalled(ApplicationHelper.getInstance().getContext(), WHATSAPP_PKG_NAME)) {
            list.add(new ThemeShare(R.drawable.ic_share_whatsapp, WHATSAPP_PKG_NAME));
        }
        if (PackageUtil.isPackageInstalled(ApplicationHelper.getInstance().getContext(), MESSAGER_PKG_NAME)) {
            list.add(new ThemeShare(R.drawable.ic_share_messenger, MESSAGER_PKG_NAME));
        }
        // The chooser entry has a null package, so share routes it to shareMore. It is added only
        // when at least one app is installed; with none installed the list is empty and showDialog
        // shows no targets.
        if (list.size() > 0) {
            list.add(new ThemeShare(R.drawable.ic_share_more, null));
        }
        return list;
    }

    /**
     * Same list as getShareList(source) with a null source.
     */
    public static ArrayList<ThemeShare> getShareList() {
        return getShareList(null);
    }

    /**
     * Uses the -1 sentinel, so no SHARE_IMG_ID is put into the Bundle.
     */
    public static void share(Activity context, String source, ThemeShare item, String content) {
        share(context, source, item, content, -1);
    }

    /**
     * An item with an empty package name goes to the chooser. Note that the content is passed on
     * to shareMore here.
     */
    private static void share(Activity context, String source, ThemeShare item, String content, int imgResId) {
        // A null item is ignored with no feedback.
        if (item == null) {
            return;
        }
        String pkgName = item.getPkgName();
        if (TextUtils.isEmpty(pkgName)) {
            shareMore(context, content);
        } else {
            // Packs the content and package under the keys share(Bundle) reads, so both entry
            // points share one dispatch path.
            Bundle bundle = androidx.room.util.CommonHelpers.bundleOf(SHARE_CONTENT, content, SHARE_PKG_NAME, pkgName);
            // getShareUri reads SHARE_IMG_ID with -1 as its default, so leaving the key out and
            // storing -1 behave the same.
            if (imgResId != -1) bundle.putInt(SHARE_IMG_ID, imgResId);
            share(bundle, context, source);
        }
    }

    public static void share(Bundle shareArgs, Activity activity, String source) {
        // A null Bundle, a null activity or a finishing activity ends the call with nothing shown.
        if (shareArgs == null || activity == null || activity.isFinishing()) {
            return;
        }
        final String pkgName = shareArgs.getString(SHARE_PKG_NAME);
        final String content = shareArgs.getString(SHARE_CONTENT);
        // Dispatch is by exact package match. A non-empty package other than the three constants
        // matches no branch, and nothing happens.
        if (TextUtils.isEmpty(pkgName)) {
            shareMore(activity, content);
        } else if (FACEBOOK_PKG_NAME.equals(pkgName)) {
            shareFaceBook(content, activity, source);
        } else if (WHATSAPP_PKG_NAME.equals(pkgName)) {
            realShare(WHATSAPP_PKG_NAME, content, activity, source, shareArgs);
        } else if (MESSAGER_PKG_NAME.equals(pkgName)) {
            realShare(MESSAGER_PKG_NAME, content, activity, source, shareArgs);
        }
    }

    /**
     * Tries to target an installed app directly with a plain-text SEND. If none is found, it opens
     * a web share page through a VIEW intent. Any exception, such as no handler for either intent,
     * is swallowed and nothing is shown.
     */
    private static void shareFaceBook(String content, Activity context, String source) {
        String googleUrl =
                "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.pastel.girly";
        // The ref value is a fixed prefix, then source, then _share. With source "theme" it is
        // kikatheme_share.
        String googleShareUrl = GooglePlay.appendRef(googleUrl, "kika" + source + "_share");
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            waIntent.putExtra(Intent.EXTRA_TEXT, googleShareUrl);
            waIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(googleShareUrl));

            PackageManager pm = context.getPackageManager();
            // Lists every activity that accepts this plain-text SEND. Flags 0 applies no extra
            // match filtering.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(waIntent, 0);
            boolean handled = false;
            for (ResolveInfo resInfo : resInfos) {
                // The first match wins. Because this is a substring test, any package whose name
                // contains the constant also matches.
                if (resInfo.activityInfo.packageName.contains(FACEBOOK_PKG_NAME)) {
                    ComponentName cn = new ComponentName(resInfo.activityInfo.applicationInfo.packageName,
                            resInfo.activityInfo.name);
                    // Pins the intent to the found activity's component so no chooser appears.
                    waIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    waIntent.setComponent(cn);
                    handled = true;
                    break;
                }
            }
            // No activity matched: the intent is replaced by a VIEW of the web sharer URL, with
            // the store link appended unencoded as its u parameter.
            if (!handled) {
                String facebookShareUrl = "https://www.facebook.com/sharer/sharer.php?u=" + googleShareUrl;
                waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookShareUrl));
            }
            context.startActivity(waIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the WHATSAPP_PKG_NAME target with storage permission can carry an image. Every other
     * case sends the content and store link as text.
     */
    private static void realShare(String pkgName, String content, Activity context,
                                  String source, Bundle shareArgs) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // Permission counts only when both PermissionUtils checks return true for
        // write-external-storage. Without it, no image is written to MediaStore.
        boolean permission = PermissionUtils.hasPermission(ApplicationHelper.getInstance().getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.isPermissionGranted(ApplicationHelper.getInstance().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        String googleUrl =
                "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.pastel.girly";
        String googleShareUrl = GooglePlay.appendRef(googleUrl, "kika" + source + "_share");

        try {
            // Checked here because share(Bundle) accepts any package, not only entries from
            // getShareList. A missing app gets a short failure toast.
            boolean installed = PackageUtil.isPackageInstalled(ApplicationHelper.getInstance().getContext(), pkgName);
            if (!installed) {
                Toast.makeText(ApplicationHelper.getInstance().getContext(),
                        R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent whatsAppIntent = new Intent();
            whatsAppIntent.setAction(Intent.ACTION_SEND);
            if (permission && WHATSAPP_PKG_NAME.equals(pkgName)) {
                // A non-empty SHARE_IMG_URL takes the asynchronous Glide path. Otherwise the image
                // is built locally by getShareUri.
                String shareImgUrl = shareArgs.getString(SHARE_IMG_URL);
                if (TextUtils.isEmpty(shareImgUrl)) {
                    // A null Uri, for example from an emoji source with neither EMOJI_ICON nor
                    // SHARE_IMG_ID, falls back to text/plain with the same EXTRA_TEXT.
                    final Uri shareUri = getShareUri(content, context, source, googleShareUrl, shareArgs);
                    if (shareUri != null) {
                        whatsAppIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        whatsAppIntent.setType("image/*");
                    } else {
                        whatsAppIntent.setType("text/plain");
                    }
                    whatsAppIntent.putExtra(Intent.EXTRA_TEXT, content + " " + googleShareUrl);
                } else {
                    // get bitmap from SHARE_IMG_URL
                    Glide.with(context).asBitmap().load(shareImgUrl).into(
                            new StartupAnimationListener(context, content, googleShareUrl, whatsAppIntent, pkgName, source));
                    // Returns before setPackage, startActivity and reportClick. The prepared
                    // intent, content, link, package and source are handed to the Glide target,
                    // and nothing in this method starts the intent.
                    return;
                }

            } else {
                // Text only: content and store link separated by one space.
                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, content + " " + googleShareUrl);
                whatsAppIntent.setType("text/plain");
            }
            // setPackage restricts resolution to the target app, so no chooser is shown.
            whatsAppIntent.setPackage(pkgName);
            context.startActivity(whatsAppIntent);
            // Reported only when startActivity returns without throwing.
            reportClick(pkgName, content, context, source);
        } catch (Exception e) {
            // Any exception thrown in the block is printed, and the share is dropped without a
            // toast.
            e.printStackTrace();
        }

    }

    /**
     * Turns the source into an image inserted into the MediaStore image collection and returns the
     * Uri of the inserted row. Returns null when the chosen case has nothing to draw or no case
     * matches.
     */
    private static Uri getShareUri(String content, Activity context, String source,
                                   String googleShareUrl, Bundle shareArgs) {
        Uri contentUri = null;
        switch (source) {
            case Source.EMOJI:
            case Source.STICKER:
            case Source.TEXTFACE:
                // EMOJI_ICON is a drawable name resolved in this app's package. It takes
                // precedence over SHARE_IMG_ID when both are set.
                String emojiIcon = shareArgs.getString(EMOJI_ICON, null);
                int resId = shareArgs.getInt(SHARE_IMG_ID, -1);
                Resources res = context.getResources();
                if (!TextUtils.isEmpty(emojiIcon)) {
                    int emojiResId =
                            res.getIdentifier(emojiIcon, "drawable", context.getPackageName());
                    Bitmap bitmap = BitmapUtils.decodeBitmapFromResource(res, emojiResId);
                    String shareUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            bitmap, "IMG_" + System.currentTimeMillis(), content + googleShareUrl);
                    contentUri = Uri.parse(shareUrl);
                } else if (resId != -1) {
                    Bitmap bitmap = BitmapUtils.decodeBitmapFromResource(res, resId);
                    String shareUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            bitmap, "IMG_" + System.currentTimeMillis(), content + googleShareUrl);
                    contentUri = Uri.parse(shareUrl);
                }
                break;
            case Source.DIY:
            case Source.THEME:
                // DIY and THEME build the same image, from the preview drawable of whichever theme
                // is current at call time.
                Drawable drawable = ThemeManager.getInstance().getCurrentTheme()
                        .getPreviewDrawable();
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                // A null bitmap from the conversion leaves the result null, so realShare falls
                // back to text.
                if (bitmap != null) {
                    String shareUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            bitmap, "", content + googleShareUrl);
                    contentUri = Uri.parse(shareUrl);
                }
                break;
            // SOUND and FONT each share one fixed drawable, inserted with an empty title.
            case Source.SOUND:
                Bitmap soundImage = BitmapUtils.decodeBitmapFromResource(context.getResources(),
                        R.drawable.img_share_sound);
                // shareUrl is declared inside the switch block's scope, so the FONT case can
                // assign it without declaring it again.
                String shareUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        soundImage, "", content + googleShareUrl);
                contentUri = Uri.parse(shareUrl);
                break;
            case Source.FONT:
                Bitmap fontImage = BitmapUtils.decodeBitmapFromResource(context.getResources(),
                        R.drawable.img_share_font);
                shareUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        fontImage, "", content + googleShareUrl);
                contentUri = Uri.parse(shareUrl);
                break;
        }
        // Null for any source the switch does not list.
        return contentUri;
    }

    /**
     * Opens appLink. If starting it throws, opens webLink instead, and if that also throws, shows
     * the error1 toast through UIHelper. NEW_TASK is set because the context may not be an
     * Activity.
     */
    public static void shareFacebook(Context context, String appLink, String webLink) {
        if (context == null) {
            return;
        }
        try {
            Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
            geoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(geoIntent);
        } catch (Exception ex) {
            try {
                Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                geoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(geoIntent);
            } catch (Exception e) {
                UIHelper.makeToast(context.getString(R.string.error1), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Appends a space and the store link to content, then shows the system chooser with an empty
     * title. Exceptions are printed and swallowed.
     */
    public static void shareMore(Activity context, String content) {
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            String googleUrl =
                    "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.pastel.girly";
            content += " " + googleUrl;
            Intent moreIntent = new Intent(Intent.ACTION_SEND);
            moreIntent.setType("text/plain");
            moreIntent.putExtra(Intent.EXTRA_TEXT, content);
            moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(moreIntent, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen share sheet with an image on top and share targets below. If the layout
     * lacks rv_share or iv, nothing is shown and the stored reference is left unchanged.
     */
    public static void showDialog(Activity activity, String title, String sourceUrl, int resId) {
        if (activity == null || activity.isFinishing()) return;

        // Cannot be cancelled by back or by touching outside. It is sized to the screen's width
        // and height in pixels.
        SetupDialog setupDialog = new SetupDialog.Builder(activity)
                .cancelTouchout(false).cancelable(false)
                .view(R.layout.share_dialog)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.iv_close, view -> {
                    // The close handler only removes its own click listener, so later taps on
                    // iv_close do nothing.
                    view.setOnClickListener(null);
                })
                .widthpx(DeviceUtils.getScreenWidth(activity))
                .heightpx(DeviceUtils.getScreenHeight(activity))
                .build();
        final RecyclerView rvShare = (RecyclerView) setupDialog.getViewById(R.id.rv_share);
        final AppCompatImageView iv = (AppCompatImageView) setupDialog.getViewById(R.id.iv);
        if (rvShare != null && iv != null) {
            // resId is center-cropped with 8dp rounded top corners. The same resId is also given
            // to the item click listener below.
            Glide.with(activity).load(resId).apply(new RequestOptions().transforms(
                    new CenterCrop(),
                    new RoundedCornersTransformation(activity, androidx.room.util.CommonHelpers.dpToPx(8.0F),
                            0, RoundedCornersTransformation.CornerType.TOP))).into(iv);
            // title is passed in as the share source.
            ArrayList<ThemeShare> shareList = getShareList(title);
            if (shareList != null && !shareList.isEmpty()) {
                ThemeShareAdapter adapter = new ThemeShareAdapter(activity, shareList);
                // The layout manager is built with the item count.
                HideAnimationTask llm = new HideAnimationTask(activity, shareList.size());
                rvShare.setLayoutManager(llm);
                rvShare.setAdapter(adapter);
                adapter.setOnItemClickListener(
                        new CanvasAnimatorUpdateListener(activity, title, sourceUrl, resId));
            }
            setupDialog.show();

            // Clearing the old reference also empties it for any caller that kept it from
            // getDialogReference, so only the newest dialog stays reachable through this class.
            if (dialogWeakReference != null) {
                dialogWeakReference.clear();
                dialogWeakReference = null;
            }
            dialogWeakReference = new WeakReference<>(setupDialog);
        }
    }

    private static void reportClick(String pkgName, String action, Activity context, String source) {
    }

}
