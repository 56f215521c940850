/*
 * Lets one ValueValidator class serve thirty branches: the int given at construction picks one
 * static check on a div2 model or template class, and isValid casts its argument to that check's
 * parameter type and returns the check's answer. Indices follow the alphabetical order of the
 * owning classes, from DivBorderTemplate at 0 to DivCustom in the default branch, and
 * DivEdgeInsetsValidator picks up the sequence at DivCustom.a.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivBorderTemplate;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCustom;

public final class DivContainerValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * The index is not range-checked, so values below 0 or above 28 all select the default branch.
     */
    public DivContainerValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	// A value of the wrong boxed type throws ClassCastException instead of returning false. For
	// example, with type 9, isValid(5L) returns DivContainer.b's result, but isValid(5) autoboxes
	// to Integer and fails the Long cast.
	switch (this.type) {
	    case 0:
		return DivBorderTemplate.b((Long) obj);
	    case 1:
		return DivBorderTemplate.a((Long) obj);
	    case 2:
		return DivChangeBoundsTransition.b((Long) obj);
	    case 3:
		return DivChangeBoundsTransition.a((Long) obj);
	    case 4:
		return DivChangeBoundsTransitionTemplate.d((Long) obj);
	    case 5:
		return DivChangeBoundsTransitionTemplate.b((Long) obj);
	    case 6:
		return DivChangeBoundsTransitionTemplate.c((Long) obj);
	    case 7:
		return DivChangeBoundsTransitionTemplate.a((Long) obj);
	    case 8:
		// Index 8 expects a Double, as do 11, 12 and the default; every other index expects a
		// Long.
		return DivContainer.a((Double) obj);
	    case 9:
		return DivContainer.b((Long) obj);
	    case 10:
		return DivContainer.d((Long) obj);
	    case 11:
		return DivContainerTemplate.f((Double) obj);
	    case 12:
		return DivContainerTemplate.e((Double) obj);
	    case 13:
		return DivContainerTemplate.c((Long) obj);
	    case 14:
		return DivContainerTemplate.b((Long) obj);
	    case 15:
		return DivContainerTemplate.g((Long) obj);
	    case 16:
		return DivContainerTemplate.d((Long) obj);
	    case 17:
		return DivCornersRadius.a((Long) obj);
	    case 18:
		return DivCornersRadius.c((Long) obj);
	    case 19:
		return DivCornersRadius.b((Long) obj);
	    case 20:
		return DivCornersRadius.d((Long) obj);
	    case 21:
		return DivCornersRadiusTemplate.b((Long) obj);
	    case 22:
		return DivCornersRadiusTemplate.g((Long) obj);
	    case 23:
		return DivCornersRadiusTemplate.f((Long) obj);
	    case 24:
		return DivCornersRadiusTemplate.e((Long) obj);
	    case 25:
		return DivCornersRadiusTemplate.a((Long) obj);
	    case 26:
		return DivCornersRadiusTemplate.h((Long) obj);
	    case 27:
		return DivCornersRadiusTemplate.c((Long) obj);
	    case 28:
		return DivCornersRadiusTemplate.d((Long) obj);
	    default:
		return DivCustom.c((Double) obj);
	}
    }
}
