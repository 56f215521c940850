/*
 * Maps an int chosen at construction onto one of thirty numeric checks for match-parent size,
 * overlap and slide page transformation, and pager fields of the div2 library. isValid reads the
 * int, casts the value to Double or Long to suit that check, and returns the check's result
 * unchanged. Cases 0 through 26 take Double values, while cases 27 and 28 and the default take
 * Long, so a caller must hand each kind the right boxed type.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivMatchParentSizeTemplate;
import com.yandex.div2.DivPageTransformationOverlap;
import com.yandex.div2.DivPageTransformationOverlapTemplate;
import com.yandex.div2.DivPageTransformationSlide;
import com.yandex.div2.DivPageTransformationSlideTemplate;
import com.yandex.div2.DivPager;

public final class DivPageTransformationValidator implements ValueValidator {

	// Selects which library validator this instance delegates to.
	public final int kind;

	/**
	 * Stored without validation; an unknown value only shows its effect when isValid falls through
	 * to the default.
	 */
	public DivPageTransformationValidator(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(Object obj) {
		// A Double passed for kind 27, for example 1.0, fails the Long cast with
		// ClassCastException, and a Long passed for kinds 0 to 26 fails the Double cast.
		switch (this.kind) {
			case 0:
				return DivMatchParentSizeTemplate.b((Double) obj);
			case 1:
				return DivMatchParentSizeTemplate.a((Double) obj);
			case 2:
				return DivPageTransformationOverlap.d((Double) obj);
			case 3:
				return DivPageTransformationOverlap.a((Double) obj);
			case 4:
				return DivPageTransformationOverlap.c((Double) obj);
			case 5:
				return DivPageTransformationOverlap.b((Double) obj);
			case 6:
				return DivPageTransformationOverlapTemplate.a((Double) obj);
			case 7:
				return DivPageTransformationOverlapTemplate.h((Double) obj);
			case 8:
				return DivPageTransformationOverlapTemplate.b((Double) obj);
			case 9:
				return DivPageTransformationOverlapTemplate.c((Double) obj);
			case 10:
				return DivPageTransformationOverlapTemplate.d((Double) obj);
			case 11:
				return DivPageTransformationOverlapTemplate.g((Double) obj);
			case 12:
				return DivPageTransformationOverlapTemplate.f((Double) obj);
			case 13:
				return DivPageTransformationOverlapTemplate.e((Double) obj);
			case 14:
				return DivPageTransformationSlide.c((Double) obj);
			case 15:
				return DivPageTransformationSlide.d((Double) obj);
			case 16:
				return DivPageTransformationSlide.b((Double) obj);
			case 17:
				return DivPageTransformationSlide.a((Double) obj);
			case 18:
				return DivPageTransformationSlideTemplate.b((Double) obj);
			case 19:
				return DivPageTransformationSlideTemplate.h((Double) obj);
			case 20:
				return DivPageTransformationSlideTemplate.c((Double) obj);
			case 21:
				return DivPageTransformationSlideTemplate.f((Double) obj);
			case 22:
				return DivPageTransformationSlideTemplate.a((Double) obj);
			case 23:
				return DivPageTransformationSlideTemplate.d((Double) obj);
			case 24:
				return DivPageTransformationSlideTemplate.g((Double) obj);
			case 25:
				return DivPageTransformationSlideTemplate.e((Double) obj);
			case 26:
				return DivPager.b((Double) obj);
			case 27:
				return DivPager.c((Long) obj);
			case 28:
				return DivPager.d((Long) obj);
			// Handles kind 29 and every value outside 0 to 28, so an out-of-range kind still
			// expects a Long.
			default:
				return DivPager.e((Long) obj);
		}
	}
}
