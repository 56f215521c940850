/*
 * Maps a construction-time index to one of thirty static checks on classes from
 * DivEdgeInsetsTemplate through DivGallery, and returns that check's verdict for the value passed
 * to isValid. Some branches here take strings: indices 17 to 22 cast to String, 5, 8, 9 and 26
 * cast to Double, and the rest, default included, cast to Long.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCount;
import com.yandex.div2.DivFixedCountTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivFixedSizeTemplate;
import com.yandex.div2.DivGallery;

public final class DivGalleryValidator implements ValueValidator {
    // Index of the validator to delegate to.
    public final int type;

    /**
     * There is no bounds check; for example, type 40 and type -1 both end in DivGallery.h.
     */
    public DivGalleryValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(Object obj) {
	// The cast happens before the check runs, so a mismatched type throws ClassCastException
	// rather than yielding false. With type 17, isValid("ab") reaches PatternElement.a, but
	// isValid(3L) throws.
	switch (this.type) {
	    case 0:
		return DivEdgeInsetsTemplate.l((Long) obj);
	    case 1:
		return DivEdgeInsetsTemplate.j((Long) obj);
	    case 2:
		return DivEdgeInsetsTemplate.k((Long) obj);
	    case 3:
		return DivEdgeInsetsTemplate.h((Long) obj);
	    case 4:
		return DivEdgeInsetsTemplate.d((Long) obj);
	    case 5:
		return DivFadeTransition.b((Double) obj);
	    case 6:
		return DivFadeTransition.a((Long) obj);
	    case 7:
		return DivFadeTransition.c((Long) obj);
	    case 8:
		return DivFadeTransitionTemplate.c((Double) obj);
	    case 9:
		return DivFadeTransitionTemplate.b((Double) obj);
	    case 10:
		return DivFadeTransitionTemplate.a((Long) obj);
	    case 11:
		return DivFadeTransitionTemplate.f((Long) obj);
	    case 12:
		return DivFadeTransitionTemplate.d((Long) obj);
	    case 13:
		return DivFadeTransitionTemplate.e((Long) obj);
	    case 14:
		return DivFixedCount.a((Long) obj);
	    case 15:
		return DivFixedCountTemplate.a((Long) obj);
	    case 16:
		return DivFixedCountTemplate.b((Long) obj);
	    case 17:
		// Two nested classes are reached from here: PatternElement for 17 and 18, and
		// PatternElementTemplate for 19 to 22.
		return DivFixedLengthInputMask.PatternElement.a((String) obj);
	    case 18:
		return DivFixedLengthInputMask.PatternElement.b((String) obj);
	    case 19:
		return DivFixedLengthInputMaskTemplate.PatternElementTemplate.b((String) obj);
	    case 20:
		return DivFixedLengthInputMaskTemplate.PatternElementTemplate.d((String) obj);
	    case 21:
		return DivFixedLengthInputMaskTemplate.PatternElementTemplate.a((String) obj);
	    case 22:
		return DivFixedLengthInputMaskTemplate.PatternElementTemplate.c((String) obj);
	    case 23:
		return DivFixedSize.a((Long) obj);
	    case 24:
		return DivFixedSizeTemplate.a((Long) obj);
	    case 25:
		return DivFixedSizeTemplate.b((Long) obj);
	    case 26:
		return DivGallery.f((Double) obj);
	    case 27:
		return DivGallery.b((Long) obj);
	    case 28:
		return DivGallery.a((Long) obj);
	    // The default covers every index not listed, 29 included.
	    default:
		return DivGallery.h((Long) obj);
	}
    }
}
