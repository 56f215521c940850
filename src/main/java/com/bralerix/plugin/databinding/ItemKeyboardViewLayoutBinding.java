/*
 * Binds the views of the item_keyboard_view_layout layout to typed final fields, so callers reach
 * them without repeated findViewById calls. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up each required child by resource id in a fixed order, and it calls the private
 * constructor only after every lookup has succeeded. The constructor then copies the found views
 * into the fields. If any child is absent, bind throws a NullPointerException naming the first id
 * it failed on, so a binding that is returned has every field set. The root ConstraintLayout is
 * exposed both through getRoot and through the kbRootView field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds one reference per required view, plus the root, for as long as the binding object lives.
 * It implements ViewBinding so that code working with any binding can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ItemKeyboardViewLayoutBinding implements ViewBinding {
    /**
     * Private so the root is reached through getRoot, the accessor ViewBinding declares. bind
     * fills it with the very view it was handed, so it is the same instance as kbRootView and the
     * top view of the inflated layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * FrameLayout bound from R.id.addition, the first id bind checks. If this view is absent, the
     * exception names addition even when views later in the lookup order are missing too.
     */
    @NonNull
    public final FrameLayout addition;

    /**
     * AppCompatImageView from R.id.background, checked second. The layout must declare this class
     * or a subclass at that id, because the cast in bind runs before its null check and throws
     * ClassCastException on any other class.
     */
    @NonNull
    public final AppCompatImageView background;

    /**
     * Declared as plain View and bound from R.id.divider_1, so bind applies no cast and any widget
     * class at that id passes. The field name drops the id's underscore.
     */
    @NonNull
    public final View divider1;

    /**
     * Bound like divider1, from R.id.divider_2, and checked fourth. The link between field and id
     * exists only inside bind, so renaming the id means editing both the id assignment and the
     * lookup there.
     */
    @NonNull
    public final View divider2;

    /**
     * FrameLayout from R.id.flKbToolbar, checked fifth. This id is already spelled in camel case,
     * so the field and id names match exactly, unlike the underscored ids.
     */
    @NonNull
    public final FrameLayout flKbToolbar;

    /**
     * AppCompatTextView from R.id.function3, checked sixth. The function fields run from 3 to 6
     * with no function1 or function2, so code that walks them by number must start at 3.
     */
    @NonNull
    public final AppCompatTextView function3;

    /**
     * From R.id.function4, checked seventh, between function3 and function5 in the bind chain.
     */
    @NonNull
    public final AppCompatTextView function4;

    /**
     * From R.id.function5, checked eighth. If it is absent, the error names function5, because id
     * is set to R.id.function5 just before the lookup.
     */
    @NonNull
    public final AppCompatTextView function5;

    /**
     * From R.id.function6, the last function view and the ninth lookup. After it, bind moves on to
     * gesture_line.
     */
    @NonNull
    public final AppCompatTextView function6;

    /**
     * AppCompatImageView from R.id.gesture_line, checked tenth. The field name is the id with its
     * underscore removed and the next word capitalized.
     */
    @NonNull
    public final AppCompatImageView gestureLine;

    /**
     * From R.id.icon1, checked eleventh. The icon fields cover only 1, 4, 5, 6 and 8, so any
     * access by number must skip 2, 3 and 7.
     */
    @NonNull
    public final AppCompatImageView icon1;

    /**
     * From R.id.icon4, checked right after icon1. It shares its number with iconContainer4, but
     * bind never checks that one view sits inside the other.
     */
    @NonNull
    public final AppCompatImageView icon4;

    /**
     * From R.id.icon5, checked thirteenth. The lookup searches the whole tree under the root, so
     * it succeeds however deeply icon5 is nested.
     */
    @NonNull
    public final AppCompatImageView icon5;

    /**
     * From R.id.icon6, checked fourteenth, after icon5 and before icon8.
     */
    @NonNull
    public final AppCompatImageView icon6;

    /**
     * From R.id.icon8, the last icon lookup. bind asks for no icon7, so a view with that id in the
     * layout is neither required nor bound here.
     */
    @NonNull
    public final AppCompatImageView icon8;

    /**
     * FrameLayout from R.id.icon_container4, checked sixteenth. Container numbers are 4, 5, 6 and
     * 8, matching the icons except icon1, which has no container field.
     */
    @NonNull
    public final FrameLayout iconContainer4;

    /**
     * FrameLayout from R.id.icon_container5, checked seventeenth, after icon_container4.
     */
    @NonNull
    public final FrameLayout iconContainer5;

    /**
     * FrameLayout from R.id.icon_container6, checked eighteenth, after icon_container5.
     */
    @NonNull
    public final FrameLayout iconContainer6;

    /**
     * FrameLayout from R.id.icon_container8, the nineteenth lookup. It is the last one before bind
     * takes kbRootView from the root by a cast.
     */
    @NonNull
    public final FrameLayout iconContainer8;

    /**
     * Filled without any id lookup. bind casts its rootView argument into this field, so it is the
     * same object as the private rootView and as the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout kbRootView;

    /**
     * FrameLayout from R.id.key_tag_container1, checked twentieth. The ten containers are looked
     * up in string order, so container10 is checked straight after this one.
     */
    @NonNull
    public final FrameLayout keyTagContainer1;

    /**
     * From R.id.key_tag_container10, the twenty-first lookup. Because of the string order, a
     * layout missing both container10 and container2 reports container10.
     */
    @NonNull
    public final FrameLayout keyTagContainer10;

    /**
     * From R.id.key_tag_container2, checked twenty-second, and reached only after container10 was
     * found.
     */
    @NonNull
    public final FrameLayout keyTagContainer2;

    /**
     * From R.id.key_tag_container3, checked twenty-third, after container2.
     */
    @NonNull
    public final FrameLayout keyTagContainer3;

    /**
     * From R.id.key_tag_container4, checked twenty-fourth, after container3.
     */
    @NonNull
    public final FrameLayout keyTagContainer4;

    /**
     * From R.id.key_tag_container5, checked twenty-fifth, after container4.
     */
    @NonNull
    public final FrameLayout keyTagContainer5;

    /**
     * From R.id.key_tag_container6, checked twenty-sixth, after container5.
     */
    @NonNull
    public final FrameLayout keyTagContainer6;

    /**
     * From R.id.key_tag_container7, checked twenty-seventh, after container6.
     */
    @NonNull
    public final FrameLayout keyTagContainer7;

    /**
     * From R.id.key_tag_container8, checked twenty-eighth, after container7.
     */
    @NonNull
    public final FrameLayout keyTagContainer8;

    /**
     * From R.id.key_tag_container9, the last container lookup and the twenty-ninth overall. After
     * it, bind moves to layout_button_animator.
     */
    @NonNull
    public final FrameLayout keyTagContainer9;

    /**
     * RelativeLayout from R.id.layout_button_animator, the only RelativeLayout field in this
     * binding. The layout must use RelativeLayout or a subclass at this id for the cast in bind to
     * pass.
     */
    @NonNull
    public final RelativeLayout layoutButtonAnimator;

    /**
     * LinearLayout from R.id.layout_function, checked thirty-first. It is one of two LinearLayout
     * fields; the other is previewKeyboard.
     */
    @NonNull
    public final LinearLayout layoutFunction;

    /**
     * FrameLayout from R.id.popup, checked thirty-second, after layout_function.
     */
    @NonNull
    public final FrameLayout popup;

    /**
     * FrameLayout from R.id.popup_content, checked right after popup. bind only requires it to
     * exist somewhere under the root, not inside popup.
     */
    @NonNull
    public final FrameLayout popupContent;

    /**
     * LinearLayout from R.id.previewKeyboard, the thirty-fourth lookup and the last one that is
     * not a text view. Every later lookup casts to AppCompatTextView.
     */
    @NonNull
    public final LinearLayout previewKeyboard;

    /**
     * AppCompatTextView from R.id.tag1, checked thirty-fifth. Tag numbers 1 to 10 match the key
     * tag containers, but bind looks each tag up from the root on its own.
     */
    @NonNull
    public final AppCompatTextView tag1;

    /**
     * From R.id.tag10, checked right after tag1, because ids are walked in string order rather
     * than numeric order.
     */
    @NonNull
    public final AppCompatTextView tag10;

    /**
     * From R.id.tag2, checked thirty-seventh, after tag10.
     */
    @NonNull
    public final AppCompatTextView tag2;

    /**
     * From R.id.tag3, checked thirty-eighth, after tag2.
     */
    @NonNull
    public final AppCompatTextView tag3;

    /**
     * From R.id.tag4, checked thirty-ninth, after tag3.
     */
    @NonNull
    public final AppCompatTextView tag4;

    /**
     * From R.id.tag5, checked fortieth, after tag4.
     */
    @NonNull
    public final AppCompatTextView tag5;

    /**
     * From R.id.tag6, checked forty-first, after tag5.
     */
    @NonNull
    public final AppCompatTextView tag6;

    /**
     * From R.id.tag7, checked forty-second, after tag6.
     */
    @NonNull
    public final AppCompatTextView tag7;

    /**
     * From R.id.tag8, checked forty-third, after tag7.
     */
    @NonNull
    public final AppCompatTextView tag8;

    /**
     * From R.id.tag9, the last tag lookup and the forty-fourth overall. The tv views come next.
     */
    @NonNull
    public final AppCompatTextView tag9;

    /**
     * AppCompatTextView from R.id.tv1, the forty-fifth lookup and the first of the 27 tv views,
     * which cover every number from 1 to 27 with no gaps.
     */
    @NonNull
    public final AppCompatTextView tv1;

    /**
     * From R.id.tv10, checked forty-sixth: right after tv1 and well before tv2, because of string
     * order.
     */
    @NonNull
    public final AppCompatTextView tv10;

    /**
     * From R.id.tv11, checked forty-seventh, after tv10.
     */
    @NonNull
    public final AppCompatTextView tv11;

    /**
     * From R.id.tv12, checked forty-eighth, after tv11.
     */
    @NonNull
    public final AppCompatTextView tv12;

    /**
     * From R.id.tv13, checked forty-ninth, after tv12.
     */
    @NonNull
    public final AppCompatTextView tv13;

    /**
     * From R.id.tv14, checked fiftieth, after tv13.
     */
    @NonNull
    public final AppCompatTextView tv14;

    /**
     * From R.id.tv15, checked fifty-first, after tv14.
     */
    @NonNull
    public final AppCompatTextView tv15;

    /**
     * From R.id.tv16, checked fifty-second, after tv15.
     */
    @NonNull
    public final AppCompatTextView tv16;

    /**
     * From R.id.tv17, checked fifty-third, after tv16.
     */
    @NonNull
    public final AppCompatTextView tv17;

    /**
     * From R.id.tv18, checked fifty-fourth, after tv17.
     */
    @NonNull
    public final AppCompatTextView tv18;

    /**
     * From R.id.tv19, checked fifty-fifth. It is the last of the tv1x group before tv2.
     */
    @NonNull
    public final AppCompatTextView tv19;

    /**
     * From R.id.tv2, checked fifty-sixth. A layout missing tv2 but also missing tv15 reports tv15,
     * since tv15 comes first in the chain.
     */
    @NonNull
    public final AppCompatTextView tv2;

    /**
     * From R.id.tv20, checked fifty-seventh, straight after tv2.
     */
    @NonNull
    public final AppCompatTextView tv20;

    /**
     * From R.id.tv21, checked fifty-eighth, after tv20.
     */
    @NonNull
    public final AppCompatTextView tv21;

    /**
     * From R.id.tv22, checked fifty-ninth, after tv21.
     */
    @NonNull
    public final AppCompatTextView tv22;

    /**
     * From R.id.tv23, checked sixtieth, after tv22.
     */
    @NonNull
    public final AppCompatTextView tv23;

    /**
     * From R.id.tv24, checked sixty-first, after tv23.
     */
    @NonNull
    public final AppCompatTextView tv24;

    /**
     * From R.id.tv25, checked sixty-second, after tv24.
     */
    @NonNull
    public final AppCompatTextView tv25;

    /**
     * From R.id.tv26, checked sixty-third, after tv25.
     */
    @NonNull
    public final AppCompatTextView tv26;

    /**
     * From R.id.tv27, checked sixty-fourth. It is the highest tv number, yet not the last lookup.
     */
    @NonNull
    public final AppCompatTextView tv27;

    /**
     * From R.id.tv3, checked sixty-fifth, only after the whole tv2x group was found.
     */
    @NonNull
    public final AppCompatTextView tv3;

    /**
     * From R.id.tv4, checked sixty-sixth, after tv3.
     */
    @NonNull
    public final AppCompatTextView tv4;

    /**
     * From R.id.tv5, checked sixty-seventh, after tv4.
     */
    @NonNull
    public final AppCompatTextView tv5;

    /**
     * From R.id.tv6, checked sixty-eighth, after tv5.
     */
    @NonNull
    public final AppCompatTextView tv6;

    /**
     * From R.id.tv7, checked sixty-ninth, after tv6.
     */
    @NonNull
    public final AppCompatTextView tv7;

    /**
     * From R.id.tv8, checked seventieth, after tv7.
     */
    @NonNull
    public final AppCompatTextView tv8;

    /**
     * From R.id.tv9, the seventy-first and final lookup. Once it is found, bind constructs the
     * binding.
     */
    @NonNull
    public final AppCompatTextView tv9;

    /**
     * Private and called only from bind, after every lookup has succeeded, so each argument is
     * non-null. Parameters follow rootView and then the fields in alphabetical order. Most share a
     * type, so swapping two arguments in the call in bind would still compile and would silently
     * bind the wrong views.
     */
    private ItemKeyboardViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout addition, @NonNull AppCompatImageView background,
            @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout flKbToolbar,
            @NonNull AppCompatTextView function3, @NonNull AppCompatTextView function4,
            @NonNull AppCompatTextView function5, @NonNull AppCompatTextView function6,
            @NonNull AppCompatImageView gestureLine, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon4, @NonNull AppCompatImageView icon5,
            @NonNull AppCompatImageView icon6, @NonNull AppCompatImageView icon8,
            @NonNull FrameLayout iconContainer4, @NonNull FrameLayout iconContainer5,
            @NonNull FrameLayout iconContainer6, @NonNull FrameLayout iconContainer8,
            @NonNull ConstraintLayout kbRootView, @NonNull FrameLayout keyTagContainer1,
            @NonNull FrameLayout keyTagContainer10, @NonNull FrameLayout keyTagContainer2,
            @NonNull FrameLayout keyTagContainer3, @NonNull FrameLayout keyTagContainer4,
            @NonNull FrameLayout keyTagContainer5, @NonNull FrameLayout keyTagContainer6,
            @NonNull FrameLayout keyTagContainer7, @NonNull FrameLayout keyTagContainer8,
            @NonNull FrameLayout keyTagContainer9, @NonNull RelativeLayout layoutButtonAnimator,
            @NonNull LinearLayout layoutFunction, @NonNull FrameLayout popup,
            @NonNull FrameLayout popupContent, @NonNull LinearLayout previewKeyboard,
            @NonNull AppCompatTextView tag1, @NonNull AppCompatTextView tag10,
            @NonNull AppCompatTextView tag2, @NonNull AppCompatTextView tag3,
            @NonNull AppCompatTextView tag4, @NonNull AppCompatTextView tag5,
            @NonNull AppCompatTextView tag6, @NonNull AppCompatTextView tag7,
            @NonNull AppCompatTextView tag8, @NonNull AppCompatTextView tag9,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv10,
            @NonNull AppCompatTextView tv11, @NonNull AppCompatTextView tv12,
            @NonNull AppCompatTextView tv13, @NonNull AppCompatTextView tv14,
            @NonNull AppCompatTextView tv15, @NonNull AppCompatTextView tv16,
            @NonNull AppCompatTextView tv17, @NonNull AppCompatTextView tv18,
            @NonNull AppCompatTextView tv19, @NonNull AppCompatTextView tv2,
            @NonNull AppCompatTextView tv20, @NonNull AppCompatTextView tv21,
            @NonNull AppCompatTextView tv22, @NonNull AppCompatTextView tv23,
            @NonNull AppCompatTextView tv24, @NonNull AppCompatTextView tv25,
            @NonNull AppCompatTextView tv26, @NonNull AppCompatTextView tv27,
            @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
            @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tv6,
            @NonNull AppCompatTextView tv7, @NonNull AppCompatTextView tv8,
            @NonNull AppCompatTextView tv9) {
        // Plain field copies with no checks, since bind has already rejected nulls. The
        // constructor neither inflates nor searches, so it cannot fail.
        this.rootView = rootView;
        this.addition = addition;
        this.background = background;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.flKbToolbar = flKbToolbar;
        this.function3 = function3;
        this.function4 = function4;
        this.function5 = function5;
        this.function6 = function6;
        this.gestureLine = gestureLine;
        this.icon1 = icon1;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon8 = icon8;
        this.iconContainer4 = iconContainer4;
        this.iconContainer5 = iconContainer5;
        this.iconContainer6 = iconContainer6;
        this.iconContainer8 = iconContainer8;
        // kbRootView receives the same object that was passed as rootView, so both fields refer to
        // one view.
        this.kbRootView = kbRootView;
        this.keyTagContainer1 = keyTagContainer1;
        this.keyTagContainer10 = keyTagContainer10;
        this.keyTagContainer2 = keyTagContainer2;
        this.keyTagContainer3 = keyTagContainer3;
        this.keyTagContainer4 = keyTagContainer4;
        this.keyTagContainer5 = keyTagContainer5;
        this.keyTagContainer6 = keyTagContainer6;
        this.keyTagContainer7 = keyTagContainer7;
        this.keyTagContainer8 = keyTagContainer8;
        this.keyTagContainer9 = keyTagContainer9;
        this.layoutButtonAnimator = layoutButtonAnimator;
        this.layoutFunction = layoutFunction;
        this.popup = popup;
        this.popupContent = popupContent;
        this.previewKeyboard = previewKeyboard;
        this.tag1 = tag1;
        this.tag10 = tag10;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.tag5 = tag5;
        this.tag6 = tag6;
        this.tag7 = tag7;
        this.tag8 = tag8;
        this.tag9 = tag9;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv23 = tv23;
        this.tv24 = tv24;
        this.tv25 = tv25;
        this.tv26 = tv26;
        this.tv27 = tv27;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root with no lookup or cast. The same object is also reachable as
        // kbRootView.
        return rootView;
    }

    @NonNull
    public static ItemKeyboardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from any parent and
        // stays detached. To show it, a caller has to add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeyboardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. This makes the return
        // value the layout's own root rather than parent, while a non-null parent still supplies
        // layout params for that root.
        View root = inflater.inflate(R.layout.item_keyboard_view_layout, parent, false);
        // Attaching is then done by hand, so the binding wraps the inflated root in both cases.
        // parent has to be non-null whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required child is missing, the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the ConstraintLayout root of this layout. The required views are
     * found among its descendants, and rootView itself is cast for the two root fields, which
     * throws ClassCastException if it is some other class.
     */
    @NonNull
    public static ItemKeyboardViewLayoutBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. It is read only after the nesting
        // ends, where it names the view whose lookup returned null.
        int id;
        // Each assignment comes before its lookup, so that on a null result id already names the
        // view that failed. If it were moved after the null check, the message would name the
        // previous, present view.
        id = R.id.addition;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants
        // and returns null when nothing matches. The cast runs before the null check; that is
        // harmless for null but throws ClassCastException when a different view class holds this
        // id.
        FrameLayout addition = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.addition);
        // Each check nests the next lookup inside it, so a null at any step skips all later
        // lookups and falls straight through to the throw, with id still set to that step.
        if (addition != null) {
            id = R.id.background;
            AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.background);
            if (background != null) {
                id = R.id.divider_1;
                // No cast here, because the field is declared as View; any widget class with id
                // divider_1 satisfies bind.
                View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider_1);
                if (divider1 != null) {
                    id = R.id.divider_2;
                    View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider_2);
                    if (divider2 != null) {
                        id = R.id.flKbToolbar;
                        FrameLayout flKbToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flKbToolbar);
                        if (flKbToolbar != null) {
                            id = R.id.function3;
                            // Function views start at 3. Four lookups, function3 to function6, run
                            // in ascending order, and each must be an AppCompatTextView.
                            AppCompatTextView function3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.function3);
                            if (function3 != null) {
                                id = R.id.function4;
                                AppCompatTextView function4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.function4);
                                if (function4 != null) {
                                    id = R.id.function5;
                                    AppCompatTextView function5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.function5);
                                    if (function5 != null) {
                                        id = R.id.function6;
                                        AppCompatTextView function6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.function6);
                                        if (function6 != null) {
                                            id = R.id.gesture_line;
                                            AppCompatImageView gestureLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.gesture_line);
                                            if (gestureLine != null) {
                                                id = R.id.icon1;
                                                // The icon lookups jump from icon1 to icon4, then 5,
                                                // 6 and 8, matching the fields exactly. Adding a
                                                // required icon means a new field, constructor
                                                // parameter and nesting level here.
                                                AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon1);
                                                if (icon1 != null) {
                                                    id = R.id.icon4;
                                                    AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon4);
                                                    if (icon4 != null) {
                                                        id = R.id.icon5;
                                                        AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon5);
                                                        if (icon5 != null) {
                                                            id = R.id.icon6;
                                                            AppCompatImageView icon6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon6);
                                                            if (icon6 != null) {
                                                                id = R.id.icon8;
                                                                AppCompatImageView icon8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon8);
                                                                if (icon8 != null) {
                                                                    id = R.id.icon_container4;
                                                                    // The container lookups repeat the icon numbers 4,
                                                                    // 5, 6 and 8. bind does not relate a container to
                                                                    // its same-numbered icon.
                                                                    FrameLayout iconContainer4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.icon_container4);
                                                                    if (iconContainer4 != null) {
                                                                        id = R.id.icon_container5;
                                                                        FrameLayout iconContainer5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.icon_container5);
                                                                        if (iconContainer5 != null) {
                                                                            id = R.id.icon_container6;
                                                                            FrameLayout iconContainer6 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.icon_container6);
                                                                            if (iconContainer6 != null) {
                                                                                id = R.id.icon_container8;
                                                                                FrameLayout iconContainer8 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.icon_container8);
                                                                                if (iconContainer8 != null) {
                                                                                    // The root is taken by cast rather than by lookup,
                                                                                    // because findChildViewById searches below the root
                                                                                    // and would not match the root itself. id is not
                                                                                    // updated here, since this step never yields null.
                                                                                    ConstraintLayout kbRootView = (ConstraintLayout) rootView;
                                                                                    // Key tag containers are checked in the string order
                                                                                    // of their ids: 1, 10, then 2 through 9. A missing
                                                                                    // container10 is therefore reported before any gap
                                                                                    // among 2 to 9.
                                                                                    id = R.id.key_tag_container1;
                                                                                    FrameLayout keyTagContainer1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container1);
                                                                                    if (keyTagContainer1 != null) {
                                                                                        id = R.id.key_tag_container10;
                                                                                        FrameLayout keyTagContainer10 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container10);
                                                                                        if (keyTagContainer10 != null) {
                                                                                            id = R.id.key_tag_container2;
                                                                                            FrameLayout keyTagContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container2);
                                                                                            if (keyTagContainer2 != null) {
                                                                                                id = R.id.key_tag_container3;
                                                                                                FrameLayout keyTagContainer3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container3);
                                                                                                if (keyTagContainer3 != null) {
                                                                                                    id = R.id.key_tag_container4;
                                                                                                    FrameLayout keyTagContainer4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container4);
                                                                                                    if (keyTagContainer4 != null) {
                                                                                                        id = R.id.key_tag_container5;
                                                                                                        FrameLayout keyTagContainer5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container5);
                                                                                                        if (keyTagContainer5 != null) {
                                                                                                            id = R.id.key_tag_container6;
                                                                                                            FrameLayout keyTagContainer6 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container6);
                                                                                                            if (keyTagContainer6 != null) {
                                                                                                                id = R.id.key_tag_container7;
                                                                                                                FrameLayout keyTagContainer7 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container7);
                                                                                                                if (keyTagContainer7 != null) {
                                                                                                                    id = R.id.key_tag_container8;
                                                                                                                    FrameLayout keyTagContainer8 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container8);
                                                                                                                    if (keyTagContainer8 != null) {
                                                                                                                        id = R.id.key_tag_container9;
                                                                                                                        FrameLayout keyTagContainer9 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.key_tag_container9);
                                                                                                                        if (keyTagContainer9 != null) {
                                                                                                                            // From here, five non-text views are checked:
                                                                                                                            // layout_button_animator, layout_function, popup,
                                                                                                                            // popup_content and previewKeyboard. After them,
                                                                                                                            // only AppCompatTextView lookups remain.
                                                                                                                            id = R.id.layout_button_animator;
                                                                                                                            RelativeLayout layoutButtonAnimator = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_button_animator);
                                                                                                                            if (layoutButtonAnimator != null) {
                                                                                                                                id = R.id.layout_function;
                                                                                                                                LinearLayout layoutFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_function);
                                                                                                                                if (layoutFunction != null) {
                                                                                                                                    id = R.id.popup;
                                                                                                                                    FrameLayout popup = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.popup);
                                                                                                                                    if (popup != null) {
                                                                                                                                        id = R.id.popup_content;
                                                                                                                                        // popup_content is searched from the root, like
                                                                                                                                        // every other view, not from inside the popup view
                                                                                                                                        // found just above.
                                                                                                                                        FrameLayout popupContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.popup_content);
                                                                                                                                        if (popupContent != null) {
                                                                                                                                            id = R.id.previewKeyboard;
                                                                                                                                            LinearLayout previewKeyboard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.previewKeyboard);
                                                                                                                                            if (previewKeyboard != null) {
                                                                                                                                                id = R.id.tag1;
                                                                                                                                                // Tag ids follow the same string order as the
                                                                                                                                                // containers: tag1, tag10, then tag2 to tag9.
                                                                                                                                                AppCompatTextView tag1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag1);
                                                                                                                                                if (tag1 != null) {
                                                                                                                                                    id = R.id.tag10;
                                                                                                                                                    AppCompatTextView tag10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag10);
                                                                                                                                                    if (tag10 != null) {
                                                                                                                                                        id = R.id.tag2;
                                                                                                                                                        AppCompatTextView tag2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag2);
                                                                                                                                                        if (tag2 != null) {
                                                                                                                                                            id = R.id.tag3;
                                                                                                                                                            AppCompatTextView tag3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag3);
                                                                                                                                                            if (tag3 != null) {
                                                                                                                                                                id = R.id.tag4;
                                                                                                                                                                AppCompatTextView tag4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag4);
                                                                                                                                                                if (tag4 != null) {
                                                                                                                                                                    id = R.id.tag5;
                                                                                                                                                                    AppCompatTextView tag5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag5);
                                                                                                                                                                    if (tag5 != null) {
                                                                                                                                                                        id = R.id.tag6;
                                                                                                                                                                        AppCompatTextView tag6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag6);
                                                                                                                                                                        if (tag6 != null) {
                                                                                                                                                                            id = R.id.tag7;
                                                                                                                                                                            AppCompatTextView tag7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag7);
                                                                                                                                                                            if (tag7 != null) {
                                                                                                                                                                                id = R.id.tag8;
                                                                                                                                                                                AppCompatTextView tag8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag8);
                                                                                                                                                                                if (tag8 != null) {
                                                                                                                                                                                    id = R.id.tag9;
                                                                                                                                                                                    AppCompatTextView tag9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag9);
                                                                                                                                                                                    if (tag9 != null) {
                                                                                                                                                                                        // The 27 tv lookups run in string order: tv1, tv10
                                                                                                                                                                                        // to tv19, tv2, tv20 to tv27, then tv3 to tv9. A
                                                                                                                                                                                        // missing tv3 is reported only after tv20 to tv27
                                                                                                                                                                                        // have all been found.
                                                                                                                                                                                        id = R.id.tv1;
                                                                                                                                                                                        AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
                                                                                                                                                                                        if (tv1 != null) {
                                                                                                                                                                                            id = R.id.tv10;
                                                                                                                                                                                            AppCompatTextView tv10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv10);
                                                                                                                                                                                            if (tv10 != null) {
                                                                                                                                                                                                id = R.id.tv11;
                                                                                                                                                                                                AppCompatTextView tv11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv11);
                                                                                                                                                                                                if (tv11 != null) {
                                                                                                                                                                                                    id = R.id.tv12;
                                                                                                                                                                                                    AppCompatTextView tv12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv12);
                                                                                                                                                                                                    if (tv12 != null) {
                                                                                                                                                                                                        id = R.id.tv13;
                                                                                                                                                                                                        AppCompatTextView tv13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv13);
                                                                                                                                                                                                        if (tv13 != null) {
                                                                                                                                                                                                            id = R.id.tv14;
                                                                                                                                                                                                            AppCompatTextView tv14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv14);
                                                                                                                                                                                                            if (tv14 != null) {
                                                                                                                                                                                                                id = R.id.tv15;
                                                                                                                                                                                                                AppCompatTextView tv15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv15);
                                                                                                                                                                                                                if (tv15 != null) {
                                                                                                                                                                                                                    id = R.id.tv16;
                                                                                                                                                                                                                    AppCompatTextView tv16 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv16);
                                                                                                                                                                                                                    if (tv16 != null) {
                                                                                                                                                                                                                        id = R.id.tv17;
                                                                                                                                                                                                                        AppCompatTextView tv17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv17);
                                                                                                                                                                                                                        if (tv17 != null) {
                                                                                                                                                                                                                            id = R.id.tv18;
                                                                                                                                                                                                                            AppCompatTextView tv18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv18);
                                                                                                                                                                                                                            if (tv18 != null) {
                                                                                                                                                                                                                                id = R.id.tv19;
                                                                                                                                                                                                                                AppCompatTextView tv19 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv19);
                                                                                                                                                                                                                                if (tv19 != null) {
                                                                                                                                                                                                                                    id = R.id.tv2;
                                                                                                                                                                                                                                    // tv2 comes fifty-sixth overall, only after tv10 to
                                                                                                                                                                                                                                    // tv19. An error naming tv2 therefore means every
                                                                                                                                                                                                                                    // view before it in this order exists.
                                                                                                                                                                                                                                    AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv2);
                                                                                                                                                                                                                                    if (tv2 != null) {
                                                                                                                                                                                                                                        id = R.id.tv20;
                                                                                                                                                                                                                                        AppCompatTextView tv20 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv20);
                                                                                                                                                                                                                                        if (tv20 != null) {
                                                                                                                                                                                                                                            id = R.id.tv21;
                                                                                                                                                                                                                                            AppCompatTextView tv21 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv21);
                                                                                                                                                                                                                                            if (tv21 != null) {
                                                                                                                                                                                                                                                id = R.id.tv22;
                                                                                                                                                                                                                                                AppCompatTextView tv22 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv22);
                                                                                                                                                                                                                                                if (tv22 != null) {
                                                                                                                                                                                                                                                    id = R.id.tv23;
                                                                                                                                                                                                                                                    AppCompatTextView tv23 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv23);
                                                                                                                                                                                                                                                    if (tv23 != null) {
                                                                                                                                                                                                                                                        id = R.id.tv24;
                                                                                                                                                                                                                                                        AppCompatTextView tv24 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv24);
                                                                                                                                                                                                                                                        if (tv24 != null) {
                                                                                                                                                                                                                                                            id = R.id.tv25;
                                                                                                                                                                                                                                                            AppCompatTextView tv25 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv25);
                                                                                                                                                                                                                                                            if (tv25 != null) {
                                                                                                                                                                                                                                                                id = R.id.tv26;
                                                                                                                                                                                                                                                                AppCompatTextView tv26 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv26);
                                                                                                                                                                                                                                                                if (tv26 != null) {
                                                                                                                                                                                                                                                                    id = R.id.tv27;
                                                                                                                                                                                                                                                                    AppCompatTextView tv27 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv27);
                                                                                                                                                                                                                                                                    if (tv27 != null) {
                                                                                                                                                                                                                                                                        id = R.id.tv3;
                                                                                                                                                                                                                                                                        // tv3 follows tv27. The single-digit lookups tv3 to
                                                                                                                                                                                                                                                                        // tv9 close the chain.
                                                                                                                                                                                                                                                                        AppCompatTextView tv3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv3);
                                                                                                                                                                                                                                                                        if (tv3 != null) {
                                                                                                                                                                                                                                                                            id = R.id.tv4;
                                                                                                                                                                                                                                                                            AppCompatTextView tv4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv4);
                                                                                                                                                                                                                                                                            if (tv4 != null) {
                                                                                                                                                                                                                                                                                id = R.id.tv5;
                                                                                                                                                                                                                                                                                AppCompatTextView tv5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv5);
                                                                                                                                                                                                                                                                                if (tv5 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.tv6;
                                                                                                                                                                                                                                                                                    AppCompatTextView tv6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv6);
                                                                                                                                                                                                                                                                                    if (tv6 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tv7;
                                                                                                                                                                                                                                                                                        AppCompatTextView tv7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv7);
                                                                                                                                                                                                                                                                                        if (tv7 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.tv8;
                                                                                                                                                                                                                                                                                            AppCompatTextView tv8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv8);
                                                                                                                                                                                                                                                                                            if (tv8 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.tv9;
                                                                                                                                                                                                                                                                                                AppCompatTextView tv9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv9);
                                                                                                                                                                                                                                                                                                // Reaching the body of this last check means all
                                                                                                                                                                                                                                                                                                // seventy-one lookups found their view, and the
                                                                                                                                                                                                                                                                                                // binding can be built.
                                                                                                                                                                                                                                                                                                if (tv9 != null) {
                                                                                                                                                                                                                                                                                                    // Casts rootView again for the private root field.
                                                                                                                                                                                                                                                                                                    // The arguments must follow the constructor's
                                                                                                                                                                                                                                                                                                    // parameter order exactly, with kbRootView in its
                                                                                                                                                                                                                                                                                                    // alphabetical place between iconContainer8 and
                                                                                                                                                                                                                                                                                                    // keyTagContainer1.
                                                                                                                                                                                                                                                                                                    return new ItemKeyboardViewLayoutBinding((ConstraintLayout) rootView, addition, background, divider1, divider2, flKbToolbar, function3, function4, function5, function6, gestureLine, icon1, icon4, icon5, icon6, icon8, iconContainer4, iconContainer5, iconContainer6, iconContainer8, kbRootView, keyTagContainer1, keyTagContainer10, keyTagContainer2, keyTagContainer3, keyTagContainer4, keyTagContainer5, keyTagContainer6, keyTagContainer7, keyTagContainer8, keyTagContainer9, layoutButtonAnimator, layoutFunction, popup, popupContent, previewKeyboard, tag1, tag10, tag2, tag3, tag4, tag5, tag6, tag7, tag8, tag9, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/entry name; for a missing tag3, that name ends in id/tag3.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned. Callers of bind and of both
        // inflate methods therefore never receive a partly filled binding and need no null check
        // on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
