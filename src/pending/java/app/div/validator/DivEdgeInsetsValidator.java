/*
 * One ValueValidator class serving thirty static checks: the index given at construction selects a
 * method on DivCustom, DivCustomTemplate, DivDisappearAction, DivDisappearActionTemplate,
 * DivEdgeInsets or DivEdgeInsetsTemplate, in that order, and isValid casts the value and returns
 * that method's result. The sequence picks up after DivContainerValidator's last branch and hands
 * off to DivGalleryValidator, which carries on with DivEdgeInsetsTemplate.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;

public final class DivEdgeInsetsValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * Any int is accepted, and indices outside 0 to 28 reach the default branch,
     * DivEdgeInsetsTemplate.e.
     */
    public DivEdgeInsetsValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	switch (this.type) {
	    case 0:
		return DivCustom.a((Long) obj);
	    case 1:
		return DivCustom.b((Long) obj);
	    case 2:
		// Indices 2 and 3 are the only ones here cast to Double. Passing a Long such as 4L to them
		// throws ClassCastException, as does sending a Double to any Long index.
		return DivCustomTemplate.h((Double) obj);
	    case 3:
		return DivCustomTemplate.g((Double) obj);
	    case 4:
		return DivCustomTemplate.c((Long) obj);
	    case 5:
		return DivCustomTemplate.e((Long) obj);
	    case 6:
		return DivCustomTemplate.b((Long) obj);
	    case 7:
		return DivCustomTemplate.f((Long) obj);
	    case 8:
		return DivDisappearAction.c((Long) obj);
	    case 9:
		return DivDisappearAction.b((Long) obj);
	    case 10:
		return DivDisappearAction.a((Long) obj);
	    case 11:
		return DivDisappearActionTemplate.b((Long) obj);
	    case 12:
		return DivDisappearActionTemplate.a((Long) obj);
	    case 13:
		return DivDisappearActionTemplate.d((Long) obj);
	    case 14:
		return DivDisappearActionTemplate.f((Long) obj);
	    case 15:
		return DivDisappearActionTemplate.e((Long) obj);
	    case 16:
		return DivDisappearActionTemplate.c((Long) obj);
	    case 17:
		return DivEdgeInsets.d((Long) obj);
	    case 18:
		return DivEdgeInsets.f((Long) obj);
	    case 19:
		return DivEdgeInsets.c((Long) obj);
	    case 20:
		return DivEdgeInsets.e((Long) obj);
	    case 21:
		return DivEdgeInsets.a((Long) obj);
	    case 22:
		return DivEdgeInsets.b((Long) obj);
	    case 23:
		return DivEdgeInsetsTemplate.i((Long) obj);
	    case 24:
		return DivEdgeInsetsTemplate.b((Long) obj);
	    case 25:
		return DivEdgeInsetsTemplate.c((Long) obj);
	    case 26:
		return DivEdgeInsetsTemplate.a((Long) obj);
	    case 27:
		return DivEdgeInsetsTemplate.f((Long) obj);
	    case 28:
		return DivEdgeInsetsTemplate.g((Long) obj);
	    default:
		return DivEdgeInsetsTemplate.e((Long) obj);
	}
    }
}
