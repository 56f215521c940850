/*
 * Opens with a Designer passed in the intent and shows it at once. It then issues two requests:
 * the designer's themes for the two-column grid, and the designer profile again by key. Both go
 * through fetch, which adapts a Retrofit call to the FetchCallback style and hands the callback a
 * Disposable that cancels the call. onDestroy disposes what addDisposable collected, so requests
 * added there are cancelled with the page.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.databinding.ActivityDesignerBinding;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.adapter.ThemeListAdapter;
import com.bralerix.widget.UltimateRecyclerView;
import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback;
import com.kika.network.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A theme designer's page: name, picture and link, then the designer's themes from the theme
 * server; a tap on a theme opens its detail. The profile is fetched again by key to complete it.
 */
public class DesignerActivity extends BaseActivity {
    private static final String EXTRA_DESIGNER = "designer";

    private ActivityDesignerBinding binding;
    /**
     * Holds the cancel handles of this page's requests; onDestroy disposes it rather than clearing
     * it, so anything added later is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static Intent newIntent(Context context, Designer designer) {
        return new Intent(context, DesignerActivity.class).putExtra(EXTRA_DESIGNER, designer);
    }

    public static UltimateRecyclerView getRecyclerView(DesignerActivity activity) {
        return activity.binding.recyclerView;
    }

    public static void loadThemes(DesignerActivity activity, String designerId) {
        fetch(RequestManager.getInstance().kikaApi().fetchDesignerThemes(designerId), new DesignerThemesCallback(activity, designerId));
    }

    public static void showDesigner(DesignerActivity activity, Designer designer) {
        // Checked because the method may be called after the page closed; Glide.with refuses a
        // destroyed activity.
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.binding.textTitle.setText(designer.name);
        activity.binding.textToolbarTitle.setText(designer.name);
        activity.binding.textLink.setOnClickListener(new DesignerLinkClickListener(activity, designer));
        // The same icon fills the header image and, cropped to a circle, the avatar.
        Glide.with(activity).load(designer.icon).into(activity.binding.topImage);
        Glide.with(activity).load(designer.icon).circleCrop().into(activity.binding.imageAvatar);
    }

    /** Runs the call; its answer's data (or an ApiException) goes to the callback on the main thread. */
    @SuppressWarnings("unchecked")
    private static <T> void fetch(Call<ResultData<T>> call, FetchCallback callback) {
        // The cancel handle is handed over before enqueue, so a caller can dispose it while the
        // call is in flight.
        callback.onSubscribe(Disposables.fromAction(call::cancel));
        call.enqueue(new RequestManager.Callback<ResultData<T>>() {
            @Override
            public void success(Response<ResultData<T>> response, ResultData<T> result) {
                // A null body result passes null data on rather than failing, so the callback must
                // accept null.
                callback.success(result == null ? null : result.data);
            }

            @Override
            public void onError() {
                // Every failure is reported as the same ApiException with code -1 and no cause;
                // the underlying error is not passed on.
                callback.onError(new ApiException(-1, "request failed", null));
            }
        });
    }

    /** Ties a request to this page: it is cancelled when the page closes. */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDesignerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Designer designer = getIntent().getParcelableExtra(EXTRA_DESIGNER);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(new ThemeListAdapter(new DesignerThemeClickListener(this)));
        // Without a designer there is nothing to load, so the page closes before any request is
        // made.
        if (designer == null) {
            finish();
            return;
        }
        showDesigner(this, designer);
        binding.recyclerView.showProgress();
        loadThemes(this, designer.key);
        fetch(RequestManager.getInstance().kikaApi().fetchDesigner(designer.key), new DesignerFetchCallback(this));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
