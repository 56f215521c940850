/*
 * Passes network observer events on to a FetchCallback: the subscription handle, the parsed
 * response and any API error each go through unchanged. The response is cast to one of three model
 * types, chosen by the int given at construction, so one class serves sound, theme-list and
 * designer requests.
 */
package app.fetch;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback;
import com.kika.network.exception.ApiException;
import com.kika.network.observer.CustomObserver;

import io.reactivex.disposables.Disposable;

public final class FetchCallbackObserver extends CustomObserver {
    // 0: sound, 1: theme list, anything else: designer
    public final int type;
    public final FetchCallback callback;

    public FetchCallbackObserver(FetchCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        callback.onSubscribe(disposable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void success(Object response) {
        // The cast must match what the request returns, or ClassCastException is thrown before the
        // callback runs. Any code other than 0 or 1, such as 2 or -1, is treated as a designer
        // response.
        switch (type) {
            case 0: {
                Sound sound = (Sound) response;
                callback.success(sound);
                return;
            }
            case 1: {
                ThemeList list = (ThemeList) response;
                callback.success(list);
                return;
            }
            default: {
                Designer designer = (Designer) response;
                callback.success(designer);
                return;
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        callback.onError(e);
    }
}
