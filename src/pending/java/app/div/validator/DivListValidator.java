/*
 * ListValidator counterpart to the value validators: the construction-time index picks one of 28
 * static list checks, from DivSeparatorTemplate through DivVideoTemplate, and isValid passes the
 * whole List to it unchanged and returns its answer.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTrigger;
import com.yandex.div2.DivTriggerTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class DivListValidator implements ListValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * Indices 0 to 26 have their own branch, and any other value runs DivVideoTemplate.d.
     */
    public DivListValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(List list) {
	// No cast is made here, so elements of any type reach the chosen check, and because the List
	// is raw, element types are not checked at compile time either.
	switch (this.type) {
	    case 0:
		return DivSeparatorTemplate.h(list);
	    case 1:
		return DivSlider.d(list);
	    case 2:
		return DivSliderTemplate.c(list);
	    case 3:
		return DivSliderTemplate.g(list);
	    case 4:
		return DivState.c(list);
	    case 5:
		return DivState.e(list);
	    case 6:
		return DivStateTemplate.h(list);
	    case 7:
		return DivStateTemplate.b(list);
	    case 8:
		return DivStateTemplate.i(list);
	    case 9:
		return DivStateTemplate.d(list);
	    case 10:
		// Several classes own more than one list check, such as DivTabs at 10 and 11 and
		// DivTabsTemplate at 12 to 15, so the index, not the class, identifies the check.
		return DivTabs.e(list);
	    case 11:
		return DivTabs.a(list);
	    case 12:
		return DivTabsTemplate.l(list);
	    case 13:
		return DivTabsTemplate.k(list);
	    case 14:
		return DivTabsTemplate.b(list);
	    case 15:
		return DivTabsTemplate.j(list);
	    case 16:
		return DivText.h(list);
	    case 17:
		return DivTextTemplate.h(list);
	    case 18:
		return DivTextTemplate.j(list);
	    case 19:
		return DivTrigger.a(list);
	    case 20:
		return DivTriggerTemplate.a(list);
	    case 21:
		return DivTriggerTemplate.b(list);
	    case 22:
		return DivVideo.d(list);
	    case 23:
		return DivVideo.c(list);
	    case 24:
		return DivVideoTemplate.b(list);
	    case 25:
		return DivVideoTemplate.j(list);
	    case 26:
		return DivVideoTemplate.h(list);
	    default:
		return DivVideoTemplate.d(list);
	}
    }
}
