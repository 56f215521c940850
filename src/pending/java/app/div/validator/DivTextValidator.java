/*
 * Turns one construction-time index into one of thirty static checks on DivText and its Image and
 * Range classes, DivTextRangeBorder, DivTextRangeBorderTemplate, and DivTextTemplate with its
 * ImageTemplate and RangeTemplate, and returns that check's result for the value passed in.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextRangeBorder;
import com.yandex.div2.DivTextRangeBorderTemplate;
import com.yandex.div2.DivTextTemplate;

public final class DivTextValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * Indices outside 0 to 28 are kept as given and run RangeTemplate.j.
     */
    public DivTextValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	// Doubles are expected only at 12 and 23. Every other branch, default included, casts to Long
	// and throws ClassCastException for anything else, such as type 0 with Integer 1.
	switch (this.type) {
	    case 0:
		return DivText.d((Long) obj);
	    case 1:
		return DivText.a((Long) obj);
	    case 2:
		return DivText.b((Long) obj);
	    case 3:
		// The nested classes are Image at 3, Range at 4 to 8, ImageTemplate at 26 and 27, and
		// RangeTemplate at 28 and the default.
		return DivText.Image.a((Long) obj);
	    case 4:
		return DivText.Range.c((Long) obj);
	    case 5:
		return DivText.Range.b((Long) obj);
	    case 6:
		return DivText.Range.a((Long) obj);
	    case 7:
		return DivText.Range.e((Long) obj);
	    case 8:
		return DivText.Range.d((Long) obj);
	    case 9:
		return DivTextRangeBorder.a((Long) obj);
	    case 10:
		return DivTextRangeBorderTemplate.a((Long) obj);
	    case 11:
		return DivTextRangeBorderTemplate.b((Long) obj);
	    case 12:
		return DivTextTemplate.b((Double) obj);
	    case 13:
		return DivTextTemplate.o((Long) obj);
	    case 14:
		return DivTextTemplate.e((Long) obj);
	    case 15:
		return DivTextTemplate.n((Long) obj);
	    case 16:
		return DivTextTemplate.k((Long) obj);
	    case 17:
		return DivTextTemplate.a((Long) obj);
	    case 18:
		return DivTextTemplate.c((Long) obj);
	    case 19:
		return DivTextTemplate.i((Long) obj);
	    case 20:
		return DivTextTemplate.f((Long) obj);
	    case 21:
		return DivTextTemplate.d((Long) obj);
	    case 22:
		return DivTextTemplate.l((Long) obj);
	    case 23:
		return DivTextTemplate.p((Double) obj);
	    case 24:
		return DivTextTemplate.m((Long) obj);
	    case 25:
		return DivTextTemplate.g((Long) obj);
	    case 26:
		return DivTextTemplate.ImageTemplate.b((Long) obj);
	    case 27:
		return DivTextTemplate.ImageTemplate.a((Long) obj);
	    case 28:
		return DivTextTemplate.RangeTemplate.i((Long) obj);
	    default:
		return DivTextTemplate.RangeTemplate.j((Long) obj);
	}
    }
}
