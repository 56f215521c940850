/*
 * Offers thirty numeric checks on pager template, percentage size, scale transition and select
 * fields of the div2 library through one ValueValidator, with the check chosen by an int passed to
 * the constructor. Each isValid call switches on that int, casts the value to the Long or Double
 * the check takes, and returns the result as given. The object keeps nothing but that final int.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivPercentageSize;
import com.yandex.div2.DivPercentageSizeTemplate;
import com.yandex.div2.DivScaleTransition;
import com.yandex.div2.DivScaleTransitionTemplate;
import com.yandex.div2.DivSelect;

public final class DivScaleTransitionValidator implements ValueValidator {

	// Selects which library validator this instance delegates to.
	public final int kind;

	/**
	 * Kinds 0 to 28 name a case; any other int, including negatives, selects the default.
	 */
	public DivScaleTransitionValidator(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(Object obj) {
		// Long and Double cases alternate irregularly (kind 11 takes Long, kinds 12 to 14 take
		// Double), so the value's boxed type must match the kind or the cast throws
		// ClassCastException.
		switch (this.kind) {
			case 0:
				return DivPagerTemplate.g((Double) obj);
			case 1:
				return DivPagerTemplate.f((Double) obj);
			case 2:
				return DivPagerTemplate.d((Long) obj);
			case 3:
				return DivPagerTemplate.b((Long) obj);
			case 4:
				return DivPagerTemplate.c((Long) obj);
			case 5:
				return DivPagerTemplate.e((Long) obj);
			case 6:
				return DivPagerTemplate.a((Long) obj);
			case 7:
				return DivPagerTemplate.j((Long) obj);
			case 8:
				return DivPercentageSize.a((Double) obj);
			case 9:
				return DivPercentageSizeTemplate.b((Double) obj);
			case 10:
				return DivPercentageSizeTemplate.a((Double) obj);
			case 11:
				return DivScaleTransition.c((Long) obj);
			case 12:
				return DivScaleTransition.d((Double) obj);
			case 13:
				return DivScaleTransition.b((Double) obj);
			case 14:
				return DivScaleTransition.e((Double) obj);
			case 15:
				return DivScaleTransition.a((Long) obj);
			case 16:
				return DivScaleTransitionTemplate.f((Long) obj);
			case 17:
				return DivScaleTransitionTemplate.j((Long) obj);
			case 18:
				return DivScaleTransitionTemplate.e((Double) obj);
			case 19:
				return DivScaleTransitionTemplate.c((Double) obj);
			case 20:
				return DivScaleTransitionTemplate.h((Double) obj);
			case 21:
				return DivScaleTransitionTemplate.a((Double) obj);
			case 22:
				return DivScaleTransitionTemplate.b((Double) obj);
			case 23:
				return DivScaleTransitionTemplate.d((Double) obj);
			case 24:
				return DivScaleTransitionTemplate.g((Long) obj);
			case 25:
				return DivScaleTransitionTemplate.i((Long) obj);
			case 26:
				return DivSelect.a((Double) obj);
			case 27:
				return DivSelect.d((Long) obj);
			case 28:
				return DivSelect.g((Long) obj);
			// Reached for kind 29 and for any unlisted value; it expects a Long.
			default:
				return DivSelect.e((Long) obj);
		}
	}
}
