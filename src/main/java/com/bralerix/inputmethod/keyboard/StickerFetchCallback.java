/*
 * Handles the server's reply for one pack's stickers. A pack with stickers goes to the content
 * view; anything else falls through to onFailure.
 */
package com.bralerix.inputmethod.keyboard;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The server's answer for a pack the panel had without its stickers: shows them, or the empty page. */
public class StickerFetchCallback implements Callback<ResultData<Sticker2.Stickers>> {
    private final Sticker2ContentView view;

    public StickerFetchCallback(Sticker2ContentView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<ResultData<Sticker2.Stickers>> call, Response<ResultData<Sticker2.Stickers>> response) {
        ResultData<Sticker2.Stickers> body = response.body();
        // A missing body or missing data gives no group, which is handled the same as an empty
        // pack.
        Sticker2.StickerGroup group = body == null || body.data == null ? null : body.data.getTargetStickerGroup(0);
        // A pack still without stickers would be fetched again, so it shows as empty.
        if (group == null || group.stickers == null || group.stickers.isEmpty()) {
            onFailure(call, null);
        } else {
            view.setSticker2Group(group);
        }
    }

    @Override
    public void onFailure(Call<ResultData<Sticker2.Stickers>> call, Throwable t) {
        // A cancelled call leaves the view unchanged. Any other failure, including a reply with no
        // stickers, shows the empty page.
        if (!call.isCanceled()) {
            view.showEmpty();
        }
    }
}
