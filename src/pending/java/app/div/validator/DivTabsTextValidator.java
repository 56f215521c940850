/*
 * Dispatches isValid to one of thirty static checks on DivTabs and its TabTitleStyle,
 * DivTabsTemplate and its TabTitleStyleTemplate, and DivText, picked by the index stored at
 * construction. The order continues from DivSliderStateValidator's DivTabs.b and ends at
 * DivText.f, before DivTextValidator takes up DivText.d.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;

public final class DivTabsTextValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * The index is not range-checked, so indices outside 0 to 28 reach DivText.f.
     */
    public DivTabsTextValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	// Only 8, 11 and 26 expect a Double; every other index expects a Long, and a mismatch throws
	// ClassCastException. For example, type 8 with 0.5 returns DivTabsTemplate.h's result, while
	// type 9 with 0.5 throws.
	switch (this.type) {
	    case 0:
		return DivTabs.c((Long) obj);
	    case 1:
		return DivTabs.f((Long) obj);
	    case 2:
		return DivTabs.d((Long) obj);
	    case 3:
		return DivTabs.TabTitleStyle.b((Long) obj);
	    case 4:
		return DivTabs.TabTitleStyle.d((Long) obj);
	    case 5:
		return DivTabs.TabTitleStyle.a((Long) obj);
	    case 6:
		return DivTabs.TabTitleStyle.e((Long) obj);
	    case 7:
		return DivTabs.TabTitleStyle.c((Long) obj);
	    case 8:
		return DivTabsTemplate.h((Double) obj);
	    case 9:
		return DivTabsTemplate.d((Long) obj);
	    case 10:
		return DivTabsTemplate.c((Long) obj);
	    case 11:
		return DivTabsTemplate.f((Double) obj);
	    case 12:
		return DivTabsTemplate.i((Long) obj);
	    case 13:
		return DivTabsTemplate.e((Long) obj);
	    case 14:
		return DivTabsTemplate.a((Long) obj);
	    case 15:
		return DivTabsTemplate.g((Long) obj);
	    case 16:
		// Indices 16 to 25, ten in all, go to TabTitleStyleTemplate, the largest group in this
		// class.
		return DivTabsTemplate.TabTitleStyleTemplate.f((Long) obj);
	    case 17:
		return DivTabsTemplate.TabTitleStyleTemplate.a((Long) obj);
	    case 18:
		return DivTabsTemplate.TabTitleStyleTemplate.h((Long) obj);
	    case 19:
		return DivTabsTemplate.TabTitleStyleTemplate.d((Long) obj);
	    case 20:
		return DivTabsTemplate.TabTitleStyleTemplate.b((Long) obj);
	    case 21:
		return DivTabsTemplate.TabTitleStyleTemplate.g((Long) obj);
	    case 22:
		return DivTabsTemplate.TabTitleStyleTemplate.i((Long) obj);
	    case 23:
		return DivTabsTemplate.TabTitleStyleTemplate.c((Long) obj);
	    case 24:
		return DivTabsTemplate.TabTitleStyleTemplate.e((Long) obj);
	    case 25:
		return DivTabsTemplate.TabTitleStyleTemplate.j((Long) obj);
	    case 26:
		return DivText.c((Double) obj);
	    case 27:
		return DivText.e((Long) obj);
	    case 28:
		return DivText.g((Long) obj);
	    default:
		return DivText.f((Long) obj);
	}
    }
}
