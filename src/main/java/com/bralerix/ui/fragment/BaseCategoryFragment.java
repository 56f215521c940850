package com.bralerix.ui.fragment;

import com.bralerix.ui.BaseFragment;

/** A page of one content category (a module may bring its own; the font module brings none). */
public abstract class BaseCategoryFragment extends BaseFragment {
}
