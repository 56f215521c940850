/*
 * type chooses the action and the class target must have. Type 0 advances one frame of a
 * FlipAnimation, 1 opens a ChooseKeyboardActivity's input method picker, and 2 refreshes a
 * DeveloperOptionsActivity. Any other value selects the current position in an ImageShowActivity's
 * gallery. A target of the wrong class makes the cast throw.
 */
package com.bralerix.ui;

/**
 * Runs one of several UI actions on the target, chosen by type.
 */
public final class ActionRunnable implements Runnable {

    public final int type;

    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                FlipAnimation cast = (FlipAnimation) target;
                // The index wraps to 0 once it reaches the image count. With 3 images, index 3
                // shows images[0] and then becomes 1.
                if (FlipAnimation.getImages(cast) != null && FlipAnimation.getIndex(cast) >= FlipAnimation.getImages(cast).length) {
                    FlipAnimation.setIndex(cast, 0);
                }
                if (FlipAnimation.getImages(cast) != null) {
                    final int resource = FlipAnimation.getImages(cast)[FlipAnimation.getIndex(cast)];
                    // isFront decides which face, front or back, receives this frame's image.
                    if (FlipAnimation.isFront(cast)) {
                        cast.frontView.setImageResource(resource);
                    } else {
                        cast.backView.setImageResource(resource);
                    }
                }
                // The index and the repeat counter advance even when images is null, and only then
                // is updateFrame called.
                FlipAnimation.setIndex(cast, FlipAnimation.getIndex(cast) + 1);
                cast.currentRepeatId++;
                FlipAnimation.updateFrame(cast);
                return;
            case 1:
                ((ChooseKeyboardActivity) target).invokeInputMethodPicker();
                return;
            case 2:
                DeveloperOptionsActivity.refresh((DeveloperOptionsActivity) target, 0);
                return;
            default:
                ImageShowActivity activity = (ImageShowActivity) target;
                ImageShowActivity.getGallery(activity).selectItem(ImageShowActivity.getCurrentPosition(activity));
        }
    }
}
