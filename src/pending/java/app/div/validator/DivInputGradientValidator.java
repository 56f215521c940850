/*
 * Gathers thirty numeric checks for indicator template, input, linear gradient and match-parent
 * size fields behind one ValueValidator, keyed by an int set in the constructor. On each isValid
 * call the int chooses a case, the value is cast to the boxed type that case expects, and the
 * static check's result is returned as is. No state besides the int is kept.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivLinearGradient;
import com.yandex.div2.DivLinearGradientTemplate;
import com.yandex.div2.DivMatchParentSize;

public final class DivInputGradientValidator implements ValueValidator {

	// Selects which library validator this instance delegates to.
	public final int kind;

	/**
	 * There is no range check: an out-of-range kind is not rejected but routed to the default
	 * case.
	 */
	public DivInputGradientValidator(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(Object obj) {
		// Cases 0, 3 to 5, 12 and 23 and the default cast to Double, and the rest cast to Long; a
		// value of the other type throws ClassCastException.
		switch (this.kind) {
			case 0:
				return DivIndicatorTemplate.k((Double) obj);
			case 1:
				return DivIndicatorTemplate.d((Long) obj);
			case 2:
				return DivIndicatorTemplate.f((Long) obj);
			case 3:
				return DivIndicatorTemplate.h((Double) obj);
			case 4:
				return DivIndicatorTemplate.i((Double) obj);
			case 5:
				return DivInput.h((Double) obj);
			case 6:
				return DivInput.d((Long) obj);
			case 7:
				return DivInput.f((Long) obj);
			case 8:
				return DivInput.a((Long) obj);
			case 9:
				return DivInput.b((Long) obj);
			case 10:
				return DivInput.g((Long) obj);
			case 11:
				return DivInput.e((Long) obj);
			case 12:
				return DivInputTemplate.n((Double) obj);
			case 13:
				return DivInputTemplate.i((Long) obj);
			case 14:
				return DivInputTemplate.j((Long) obj);
			case 15:
				return DivInputTemplate.b((Long) obj);
			case 16:
				return DivInputTemplate.o((Long) obj);
			case 17:
				return DivInputTemplate.k((Long) obj);
			case 18:
				return DivInputTemplate.m((Long) obj);
			case 19:
				return DivInputTemplate.g((Long) obj);
			case 20:
				return DivInputTemplate.c((Long) obj);
			case 21:
				return DivInputTemplate.e((Long) obj);
			case 22:
				return DivInputTemplate.l((Long) obj);
			case 23:
				return DivInputTemplate.p((Double) obj);
			case 24:
				return DivInputTemplate.f((Long) obj);
			case 25:
				return DivInputTemplate.a((Long) obj);
			case 26:
				return DivLinearGradient.b((Long) obj);
			case 27:
				return DivLinearGradientTemplate.d((Long) obj);
			case 28:
				return DivLinearGradientTemplate.b((Long) obj);
			// Used for kind 29 and for any value outside 0 to 28.
			default:
				return DivMatchParentSize.a((Double) obj);
		}
	}
}
