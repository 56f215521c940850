/*
 * Selects, by the index given at construction, one of thirty static checks spanning
 * DivSlideTransitionTemplate to DivTabs, including the nested TextStyle and TextStyleTemplate
 * classes, and returns that check's result for the value given to isValid. It follows on from
 * DivSelectShadowValidator and ends at DivTabs.b, after which DivTabsTextValidator resumes with
 * DivTabs.c.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivSlideTransitionTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivStretchIndicatorItemPlacement;
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate;
import com.yandex.div2.DivStroke;
import com.yandex.div2.DivStrokeTemplate;
import com.yandex.div2.DivTabs;

public final class DivSliderStateValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * Any int is stored, and one above 28 or below 0 uses DivTabs.b.
     */
    public DivSliderStateValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	// Indices 2, 6, 7, 14, 17, 18 and the default cast to Double, and all others cast to Long. The
	// wrong boxed type throws ClassCastException before any check is reached.
	switch (this.type) {
	    case 0:
		return DivSlideTransitionTemplate.b((Long) obj);
	    case 1:
		return DivSlideTransitionTemplate.d((Long) obj);
	    case 2:
		return DivSlider.b((Double) obj);
	    case 3:
		return DivSlider.c((Long) obj);
	    case 4:
		return DivSlider.a((Long) obj);
	    case 5:
		// The nested style classes are DivSlider.TextStyle at 5 and
		// DivSliderTemplate.TextStyleTemplate at 12 and 13.
		return DivSlider.TextStyle.a((Long) obj);
	    case 6:
		return DivSliderTemplate.b((Double) obj);
	    case 7:
		return DivSliderTemplate.a((Double) obj);
	    case 8:
		return DivSliderTemplate.h((Long) obj);
	    case 9:
		return DivSliderTemplate.e((Long) obj);
	    case 10:
		return DivSliderTemplate.f((Long) obj);
	    case 11:
		return DivSliderTemplate.d((Long) obj);
	    case 12:
		return DivSliderTemplate.TextStyleTemplate.b((Long) obj);
	    case 13:
		return DivSliderTemplate.TextStyleTemplate.a((Long) obj);
	    case 14:
		return DivState.a((Double) obj);
	    case 15:
		return DivState.d((Long) obj);
	    case 16:
		return DivState.b((Long) obj);
	    case 17:
		return DivStateTemplate.a((Double) obj);
	    case 18:
		return DivStateTemplate.f((Double) obj);
	    case 19:
		return DivStateTemplate.e((Long) obj);
	    case 20:
		return DivStateTemplate.g((Long) obj);
	    case 21:
		return DivStateTemplate.c((Long) obj);
	    case 22:
		return DivStateTemplate.j((Long) obj);
	    case 23:
		return DivStretchIndicatorItemPlacement.a((Long) obj);
	    case 24:
		return DivStretchIndicatorItemPlacementTemplate.a((Long) obj);
	    case 25:
		return DivStretchIndicatorItemPlacementTemplate.b((Long) obj);
	    case 26:
		return DivStroke.a((Long) obj);
	    case 27:
		return DivStrokeTemplate.a((Long) obj);
	    case 28:
		return DivStrokeTemplate.b((Long) obj);
	    default:
		// Unlike most Long branches before it, the default takes a Double, so type 29 called with
		// a Long throws.
		return DivTabs.b((Double) obj);
	}
    }
}
