/*
 * Drives LatinIME's emoji board under Robolectric to check its sticker tab, and checks the top
 * pack list's adapter on its own. startTypingWithAPack saves a one-sticker pack and stores its
 * image in the sticker disk cache. It then starts input on an EditText whose connection advertises
 * PNG and GIF content and records each commitContent call in sent. await repeatedly idles the main
 * looper and lays the input view out, returning the first non-null answer its supplier gives. The
 * first two tests reach the sticker grid by tapping through the strip or by opening the board with
 * an intent. The third binds two items into one recycled row.
 */
package com.bralerix.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.data.model.ResStickerContent;
import com.bralerix.data.model.ResStickerElement;
import com.bralerix.data.model.ResStickerItem;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.list.StickerResViewItem;
import com.bralerix.utils.app.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.function.Supplier;

import kotlin.Unit;
import okhttp3.internal.cache.DiskLruCache;
import okio.BufferedSink;
import okio.Okio;

/** The emoji board's sticker tab shows the user's packs; a tapped sticker goes to the editor as an image. */
@RunWith(RobolectricTestRunner.class)
public class StickerPanelTest {
    /**
     * The sticker's image URL; its MD5 is the key of the image's entry in the sticker cache.
     */
    private static final String URL = "https://stickers.test/cat1.png";
    /**
     * The image bytes stored as the sticker's cached image.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private View inputView;
    private LatinIME ime;
    /**
     * Each content the editor receives, in order; the tests read the first.
     */
    private final ArrayList<InputContentInfo> sent = new ArrayList<>();

    /**
     * Each try idles the main looper and re-measures and lays out the view, since RecyclerView
     * only creates its rows during layout. After 500 tries it gives up with null, which the
     * callers' assertNotNull turns into a failure.
     */
    private <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
            inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
            T value = found.get();
            if (value != null) {
                return value;
            }
            // The pause lets work on other threads move on between tries.
            Thread.sleep(10);
        }
        return null;
    }

    /** The user has the pack "Cats" (its sticker's image in the sticker cache) and types into a chat. */
    private void startTypingWithAPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Sticker2.StickerGroup pack = new Sticker2.StickerGroup();
        pack.key = "cats";
        pack.name = "Cats";
        Sticker2 cat = new Sticker2();
        cat.key = "cat1";
        cat.image = new Sticker2.Image();
        cat.image.url = URL;
        pack.stickers.add(cat);
        // The pack is saved before the IME starts, so the panel finds it when it loads its packs.
        Sticker2Manager.getInstance().save(context, pack);
        // The sticker's image was kept in the sticker cache when the pack was added.
        DiskLruCache.Editor editor = Sticker2Manager.getInstance().getmDiskLruCache().edit(MD5.getMD5(URL));
        // The sink is closed, and so flushed, before commit runs.
        try (BufferedSink sink = Okio.buffer(editor.newSink(0))) {
            sink.write(PNG);
        }
        editor.commit();

        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = ime.onCreateInputView();
        EditText edit = new EditText(context);
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        info.packageName = "com.example.chat";
        // commitContent is caught here: it is recorded and reported as accepted, and never reaches
        // the EditText.
        InputConnectionWrapper connection = new InputConnectionWrapper(edit.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                sent.add(content);
                return true;
            }
        };
        // The content types are set before startInput so the IME sees that the editor takes PNG
        // images, which the first test expects to receive.
        EditorInfoCompat.setContentMimeTypes(info, new String[]{"image/png", "image/gif"});
        ime.getInputMethod().startInput(connection, info);
        ime.onStartInputView(info, false);
        // Always returns after one pass, leaving the keyboard idled and laid out.
        await(() -> Boolean.TRUE);
    }

    /**
     * Waits until the content view's grid shows exactly one row, the pack's one sticker, or
     * returns null.
     */
    private RecyclerView shownStickers() throws InterruptedException {
        return await(() -> {
            Sticker2ContentView page = findContent(inputView);
            return page != null && page.getRecyclerView().getChildCount() == 1 ? page.getRecyclerView() : null;
        });
    }

    @Test
    public void theStickerTabShowsAPackAndATappedStickerIsSentToTheEditor() throws Exception {
        startTypingWithAPack();
        // The strip's emoji entry (after the spacer) opens the board; its "Sticker" tab the panel.
        ViewGroup entries = (ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent();
        // The loop stops at the first child that is not a ViewGroup; the entry after it is the one
        // tapped.
        int spacer = 0;
        while (entries.getChildAt(spacer) instanceof ViewGroup) {
            spacer++;
        }
        entries.getChildAt(spacer + 1).performClick();
        ViewGroup tabs = await(() -> inputView.findViewById(R.id.bottom_view));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every tab whose text is "Sticker" is clicked; each tab child is cast to TextView.
            if ("Sticker".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        View packTab = await(() -> {
            ArrayList<View> found = new ArrayList<>();
            // With this flag only content descriptions are matched, so the pack's tab is found by
            // its description "Cats".
            inputView.findViewsWithText(found, "Cats", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return found.isEmpty() ? null : found.get(0);
        });
        assertNotNull(packTab);
        packTab.performClick();

        RecyclerView grid = shownStickers();
        assertNotNull(grid);
        // Tapping the only sticker should end in a commitContent call, recorded in sent.
        grid.getChildAt(0).performClick();

        InputContentInfo content = await(() -> sent.isEmpty() ? null : sent.get(0));
        assertNotNull(content);
        assertEquals("image/png", content.getDescription().getMimeType(0));
        // The sent sticker also becomes the first recent sticker.
        assertEquals("cat1", Sticker2Manager.getInstance().getRecentSticker().get(0).key);
    }

    /** As the strip's sticker recommendation and the return after a send do: the board opens at the named pack. */
    @Test
    public void theBoardOpensAtThePackItIsAskedFor() throws Exception {
        startTypingWithAPack();
        // The id extra matches the key of the pack that startTypingWithAPack saved.
        UIHelper.openModule(ModuleCreator.BOARD_EMOJI,
                new Intent().putExtra("source", "toolbar_sticker").putExtra("id", "cats"));
        assertNotNull(shownStickers());
    }

    /** The top list's row that showed a pack of five stickers, given a pack without any, shows none of them and opens that pack. */
    @Test
    public void aTopPackWithoutStickersBindsEmptyIntoARecycledRow() {
        ArrayList<StickerResViewItem> opened = new ArrayList<>();
        // The click callback records the item it is handed; a Kotlin function type expects Unit as
        // its result.
        Sticker2TopAdapter adapter = new Sticker2TopAdapter(item -> {
            opened.add(item);
            return Unit.INSTANCE;
        });
        // Five copies of one element give the first row five stickers.
        ResStickerContent five = new ResStickerContent(Collections.nCopies(5, new ResStickerElement("cat1", URL)));
        StickerResViewItem cats = new StickerResViewItem(new ResStickerItem("Cats", URL, "cats", five, null), false);
        // This pack has null content.
        StickerResViewItem plain = new StickerResViewItem(new ResStickerItem("Plain", URL, "plain", null, null), false);
        adapter.setData(Arrays.asList(cats, plain));
        // A single holder is bound first at position 0 and then at position 1, as RecyclerView
        // does when it recycles a row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        // After the rebind the first preview is hidden, so no image from the five-sticker pack is
        // left showing.
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.ivPreview1).getVisibility());
        row.itemView.performClick();
        // The click reaches only the item bound last.
        assertEquals(Collections.singletonList(plain), opened);
    }

    /**
     * Depth-first search in child order; returns the first Sticker2ContentView met, or null.
     */
    private static Sticker2ContentView findContent(View view) {
        if (view instanceof Sticker2ContentView) {
            return (Sticker2ContentView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Sticker2ContentView found = findContent(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
