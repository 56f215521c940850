package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for user_dictionary_add_word_fullscreen; all four views are required.
 */
public final class UserDictionaryAddWordFullscreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner userDictionaryAddLocale;

    @NonNull
    public final EditText userDictionaryAddShortcut;

    @NonNull
    public final TextView userDictionaryAddShortcutLabel;

    @NonNull
    public final EditText userDictionaryAddWordText;

    private UserDictionaryAddWordFullscreenBinding(@NonNull LinearLayout rootView, @NonNull Spinner userDictionaryAddLocale,
            @NonNull EditText userDictionaryAddShortcut, @NonNull TextView userDictionaryAddShortcutLabel,
            @NonNull EditText userDictionaryAddWordText) {
        this.rootView = rootView;
        this.userDictionaryAddLocale = userDictionaryAddLocale;
        this.userDictionaryAddShortcut = userDictionaryAddShortcut;
        this.userDictionaryAddShortcutLabel = userDictionaryAddShortcutLabel;
        this.userDictionaryAddWordText = userDictionaryAddWordText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDictionaryAddWordFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDictionaryAddWordFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the view is added below and parent must
        // then be non-null.
        final View view = inflater.inflate(R.layout.user_dictionary_add_word_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserDictionaryAddWordFullscreenBinding bind(@NonNull View view) {
        // Lookups stop at the first null, leaving i set to that view's ID for the error message.
        int i = R.id.user_dictionary_add_locale;
        Spinner userDictionaryAddLocale = (Spinner) ViewBindings.findChildViewById(view, i);
        if (userDictionaryAddLocale != null) {
            i = R.id.user_dictionary_add_shortcut;
            EditText userDictionaryAddShortcut = (EditText) ViewBindings.findChildViewById(view, i);
            if (userDictionaryAddShortcut != null) {
                // The shortcut label is bound separately from the shortcut field, so both IDs must
                // exist in the layout.
                i = R.id.user_dictionary_add_shortcut_label;
                TextView userDictionaryAddShortcutLabel = (TextView) ViewBindings.findChildViewById(view, i);
                if (userDictionaryAddShortcutLabel != null) {
                    i = R.id.user_dictionary_add_word_text;
                    EditText userDictionaryAddWordText = (EditText) ViewBindings.findChildViewById(view, i);
                    if (userDictionaryAddWordText != null) {
                        // Casting the root to LinearLayout fails if the layout's root type
                        // changes.
                        return new UserDictionaryAddWordFullscreenBinding((LinearLayout) view,
                                userDictionaryAddLocale, userDictionaryAddShortcut, userDictionaryAddShortcutLabel,
                                userDictionaryAddWordText);
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName converts the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
