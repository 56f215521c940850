/*
 * Navigation callback; callers pass Class.getName() of the screen to open, as the language
 * listener does.
 */
package com.bralerix.ui.fragment;

/** The host of a settings screen opens the next screen, named by its fragment class. */
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(String fragmentName);
}
