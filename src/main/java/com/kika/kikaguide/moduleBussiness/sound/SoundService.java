/*
 * Keeps the sound module's preferences and lists sounds from two sources. querySoundsFromLocal
 * builds the two bundled entries in memory. querySoundsFromServer fetches the server list with
 * OkHttp inside an RxJava Observable. register stores one instance in SystemContext under NAME,
 * created once from the application context.
 */
package com.kika.kikaguide.moduleBussiness.sound;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback;
import com.kika.modulesystem.SystemContext;
import com.kika.network.exception.ApiException;
import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.ArrayList;

import app.fetch.FetchCallbackObserver;
import io.reactivex.Observable;
import network.rx.NetworkObservableTransformer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The sound module's settings (sound on, chosen sound name), registered in SystemContext as "kika_sound". */
public class SoundService {
    public static final String NAME = "kika_sound";

    private final SharedPreferences mPrefs;

    public SoundService(Context context) {
        mPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The registered service, registering one on first use. */
    public static synchronized SoundService register(Context context) {
        SoundService service = (SoundService) SystemContext.getInstance().getSystemService(NAME);
        if (service == null) {
            service = new SoundService(context.getApplicationContext());
            SystemContext.getInstance().registerSystemService(NAME, service);
        }
        return service;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    /** The bundled sounds: "Sound Off" and "Default" (type 1, told apart by pkgName), with their bundled icons. */
    public ArrayList<Sound> querySoundsFromLocal() {
        ArrayList<Sound> list = new ArrayList<>();
        // Each row is a name and an icon name; the name also fills pkgName, so Default gets
        // pkgName Default.
        String[][] local = {{"Sound Off", "menu_icon_sound_off"}, {"Default", "sound_item_img"}};
        for (String[] entry : local) {
            Sound sound = new Sound();
            sound.name = entry[0];
            sound.pkgName = entry[0];
            sound.icon = entry[1];
            sound.type = 1;
            list.add(sound);
        }
        return list;
    }

    /**
     * Fetches the server's sound list (a Sound whose sound_list holds type 5 sounds) from
     * v1/sounds/list under the content server's base URL, off the main thread; the answer reaches
     * the callback on the main thread (FetchCallbackObserver, kind 0: a sound).
     */
    public void querySoundsFromServer(FetchCallback<Sound> callback) {
        // The Call is built at once but executed only when the Observable is subscribed; the base
        // URL must end with a slash for the path to join.
        Call call = new OkHttpClient().newCall(new Request.Builder()
                .url(RequestManager.getInstance().getBaseUrl() + "v1/sounds/list").build());
        Observable.<Sound>create(emitter -> {
            // Disposing the subscription cancels the HTTP call, so a closed screen stops waiting
            // on the network.
            emitter.setCancellable(call::cancel);
            // try-with-resources closes the response, and with it the body, on every path.
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-2xx reply or a missing body becomes an ApiException carrying the HTTP
                    // code and message, for example 404 Not Found.
                    throw new ApiException(response.code(), response.message(), null);
                }
                emitter.onNext(new Gson().fromJson(response.body().string(), Sound.class));
                emitter.onComplete();
            } catch (IOException | RuntimeException | ApiException e) {
                // tryOnError drops the error when the subscriber has already disposed, instead of
                // passing it to RxJava's global error handler.
                emitter.tryOnError(e);
            }
        }).compose(new NetworkObservableTransformer()).subscribe(new FetchCallbackObserver(callback, 0));
    }
}
