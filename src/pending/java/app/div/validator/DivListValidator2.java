/*
 * Checks whole lists rather than single values: an int given to the constructor picks one of
 * thirty static list checks on grid, image, indicator, input, gradient, pager, patch, select and
 * separator fields of the div2 library. isValid switches on that int and hands the list over
 * unchanged, returning the chosen check's answer. What counts as valid, empty lists included, is
 * decided by the called check alone.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivLinearGradient;
import com.yandex.div2.DivLinearGradientTemplate;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivPatch;
import com.yandex.div2.DivPatchTemplate;
import com.yandex.div2.DivRadialGradient;
import com.yandex.div2.DivRadialGradientTemplate;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparator;
import com.yandex.div2.DivSeparatorTemplate;

import java.util.List;

public final class DivListValidator2 implements ListValidator {

	// Selects which library list validator this instance delegates to.
	public final int kind;

	/**
	 * The int is kept as passed and cannot change later, so the instance applies one check for its
	 * whole life.
	 */
	public DivListValidator2(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(List list) {
		// Unlike the value validators in this package, this switch performs no cast; the raw List
		// is passed on as received.
		switch (this.kind) {
			case 0:
				return DivGridTemplate.i(list);
			case 1:
				return DivImage.d(list);
			case 2:
				return DivImageTemplate.a(list);
			case 3:
				return DivImageTemplate.d(list);
			case 4:
				return DivIndicator.d(list);
			case 5:
				return DivIndicatorTemplate.e(list);
			case 6:
				return DivIndicatorTemplate.a(list);
			case 7:
				return DivInput.c(list);
			case 8:
				return DivInputTemplate.h(list);
			case 9:
				return DivInputTemplate.d(list);
			case 10:
				return DivLinearGradient.a(list);
			case 11:
				return DivLinearGradientTemplate.a(list);
			case 12:
				return DivLinearGradientTemplate.c(list);
			case 13:
				return DivPager.a(list);
			case 14:
				return DivPagerTemplate.h(list);
			case 15:
				return DivPagerTemplate.i(list);
			case 16:
				return DivPatch.a(list);
			case 17:
				return DivPatchTemplate.a(list);
			case 18:
				return DivPatchTemplate.b(list);
			case 19:
				return DivRadialGradient.a(list);
			case 20:
				return DivRadialGradientTemplate.b(list);
			case 21:
				return DivRadialGradientTemplate.a(list);
			case 22:
				return DivSelect.c(list);
			case 23:
				return DivSelect.b(list);
			case 24:
				return DivSelectTemplate.m(list);
			case 25:
				return DivSelectTemplate.k(list);
			case 26:
				return DivSelectTemplate.d(list);
			case 27:
				return DivSelectTemplate.a(list);
			case 28:
				return DivSeparator.c(list);
			// Covers kind 29 and any other unlisted value.
			default:
				return DivSeparatorTemplate.g(list);
		}
	}
}
