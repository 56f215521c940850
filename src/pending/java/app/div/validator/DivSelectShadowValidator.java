/*
 * Routes isValid to one of thirty static checks on DivSelect, DivSelectTemplate, DivSeparator,
 * DivSeparatorTemplate, DivShadow, DivShadowTemplate, DivSlideTransition and
 * DivSlideTransitionTemplate, chosen by the index fixed at construction, and returns its result.
 * DivSliderStateValidator continues the DivSlideTransitionTemplate checks where this default
 * leaves off.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparator;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivShadow;
import com.yandex.div2.DivShadowTemplate;
import com.yandex.div2.DivSlideTransition;
import com.yandex.div2.DivSlideTransitionTemplate;

public final class DivSelectShadowValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * Out-of-range indices are not rejected; they run the default check,
     * DivSlideTransitionTemplate.a.
     */
    public DivSelectShadowValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	// A Double is expected at 1, 6, 11, 14, 15, 20, 22 and 23, and a Long everywhere else. A
	// mismatch throws ClassCastException, so with type 20, isValid(2.0) reaches DivShadow.a while
	// isValid(2L) throws.
	switch (this.type) {
	    case 0:
		// DivSelect has a single check here, at index 0; indices 1 to 10 all belong to
		// DivSelectTemplate.
		return DivSelect.f((Long) obj);
	    case 1:
		return DivSelectTemplate.g((Double) obj);
	    case 2:
		return DivSelectTemplate.b((Long) obj);
	    case 3:
		return DivSelectTemplate.e((Long) obj);
	    case 4:
		return DivSelectTemplate.i((Long) obj);
	    case 5:
		return DivSelectTemplate.h((Long) obj);
	    case 6:
		return DivSelectTemplate.c((Double) obj);
	    case 7:
		return DivSelectTemplate.l((Long) obj);
	    case 8:
		return DivSelectTemplate.f((Long) obj);
	    case 9:
		return DivSelectTemplate.n((Long) obj);
	    case 10:
		return DivSelectTemplate.j((Long) obj);
	    case 11:
		return DivSeparator.a((Double) obj);
	    case 12:
		return DivSeparator.b((Long) obj);
	    case 13:
		return DivSeparator.d((Long) obj);
	    case 14:
		return DivSeparatorTemplate.a((Double) obj);
	    case 15:
		return DivSeparatorTemplate.e((Double) obj);
	    case 16:
		return DivSeparatorTemplate.d((Long) obj);
	    case 17:
		return DivSeparatorTemplate.b((Long) obj);
	    case 18:
		return DivSeparatorTemplate.f((Long) obj);
	    case 19:
		return DivSeparatorTemplate.c((Long) obj);
	    case 20:
		return DivShadow.a((Double) obj);
	    case 21:
		return DivShadow.b((Long) obj);
	    case 22:
		return DivShadowTemplate.c((Double) obj);
	    case 23:
		return DivShadowTemplate.b((Double) obj);
	    case 24:
		return DivShadowTemplate.d((Long) obj);
	    case 25:
		return DivShadowTemplate.a((Long) obj);
	    case 26:
		return DivSlideTransition.a((Long) obj);
	    case 27:
		return DivSlideTransition.b((Long) obj);
	    case 28:
		return DivSlideTransitionTemplate.c((Long) obj);
	    default:
		return DivSlideTransitionTemplate.a((Long) obj);
	}
    }
}
