/*
 * Routes values to one of thirty numeric checks on grid template, image, image background and
 * indicator fields of the div2 library, picked by an int given to the constructor. isValid
 * switches on that int, casts the incoming object to the Double or Long the check takes and passes
 * its boolean straight back. The int never changes after construction, so each instance always
 * applies the same check.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageBackground;
import com.yandex.div2.DivImageBackgroundTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivIndicatorTemplate;

public final class DivGridImageIndicatorValidator implements ValueValidator {

	// Selects which library validator this instance delegates to.
	public final int kind;

	/**
	 * kind is stored as given; its meaning comes only from the case labels in isValid.
	 */
	public DivGridImageIndicatorValidator(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(Object obj) {
		// Double and Long cases are mixed, so the caller must pair each kind with the matching
		// value type; kind 8 given a Long such as 4L fails the cast with ClassCastException.
		switch (this.kind) {
			case 0:
				return DivGridTemplate.c((Double) obj);
			case 1:
				return DivGridTemplate.h((Double) obj);
			case 2:
				return DivGridTemplate.a((Long) obj);
			case 3:
				return DivGridTemplate.d((Long) obj);
			case 4:
				return DivGridTemplate.e((Long) obj);
			case 5:
				return DivGridTemplate.f((Long) obj);
			case 6:
				return DivGridTemplate.b((Long) obj);
			case 7:
				return DivGridTemplate.g((Long) obj);
			case 8:
				return DivImage.a((Double) obj);
			case 9:
				return DivImage.c((Long) obj);
			case 10:
				return DivImage.b((Long) obj);
			case 11:
				return DivImageBackground.a((Double) obj);
			case 12:
				return DivImageBackgroundTemplate.a((Double) obj);
			case 13:
				return DivImageBackgroundTemplate.b((Double) obj);
			case 14:
				return DivImageTemplate.h((Double) obj);
			case 15:
				return DivImageTemplate.f((Double) obj);
			case 16:
				return DivImageTemplate.e((Long) obj);
			case 17:
				return DivImageTemplate.b((Long) obj);
			case 18:
				return DivImageTemplate.c((Long) obj);
			case 19:
				return DivImageTemplate.g((Long) obj);
			case 20:
				return DivIndicator.c((Double) obj);
			case 21:
				return DivIndicator.e((Double) obj);
			case 22:
				return DivIndicator.a((Long) obj);
			case 23:
				return DivIndicator.b((Double) obj);
			case 24:
				return DivIndicator.f((Long) obj);
			case 25:
				return DivIndicatorTemplate.l((Double) obj);
			case 26:
				return DivIndicatorTemplate.b((Long) obj);
			case 27:
				return DivIndicatorTemplate.c((Long) obj);
			case 28:
				return DivIndicatorTemplate.j((Double) obj);
			// Reached for kind 29 and for any other value not listed, such as -1 or 100.
			default:
				return DivIndicatorTemplate.g((Double) obj);
		}
	}
}
