/*
 * Collects thirty numeric checks on text range, timer, tooltip, video, video source resolution and
 * video template fields of the div2 library, including checks held in the nested RangeTemplate,
 * Resolution and ResolutionTemplate classes. The int given to the constructor is the only state
 * and picks which check isValid runs. The value is cast to Long or Double first, and the check's
 * boolean is returned directly.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivTimerTemplate;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoSource;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVideoTemplate;

public final class DivTextTimerVideoValidator implements ValueValidator {

	// Selects which library validator this instance delegates to.
	public final int kind;

	/**
	 * Kept as given with no range check, so unlisted values route to the default case.
	 */
	public DivTextTimerVideoValidator(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(Object obj) {
		// Only kinds 17, 26 and 27 cast to Double; every other case, the default included, casts
		// to Long, so a Double such as 2.5 given for kind 8 throws ClassCastException.
		switch (this.kind) {
			case 0:
				return DivTextTemplate.RangeTemplate.e((Long) obj);
			case 1:
				return DivTextTemplate.RangeTemplate.g((Long) obj);
			case 2:
				return DivTextTemplate.RangeTemplate.b((Long) obj);
			case 3:
				return DivTextTemplate.RangeTemplate.f((Long) obj);
			case 4:
				return DivTextTemplate.RangeTemplate.c((Long) obj);
			case 5:
				return DivTextTemplate.RangeTemplate.d((Long) obj);
			case 6:
				return DivTextTemplate.RangeTemplate.a((Long) obj);
			case 7:
				return DivTextTemplate.RangeTemplate.h((Long) obj);
			case 8:
				return DivTimer.a((Long) obj);
			case 9:
				return DivTimer.b((Long) obj);
			case 10:
				return DivTimerTemplate.d((Long) obj);
			case 11:
				return DivTimerTemplate.c((Long) obj);
			case 12:
				return DivTimerTemplate.b((Long) obj);
			case 13:
				return DivTimerTemplate.a((Long) obj);
			case 14:
				return DivTooltip.a((Long) obj);
			case 15:
				return DivTooltipTemplate.a((Long) obj);
			case 16:
				return DivTooltipTemplate.b((Long) obj);
			case 17:
				return DivVideo.e((Double) obj);
			case 18:
				return DivVideo.a((Long) obj);
			case 19:
				return DivVideo.b((Long) obj);
			case 20:
				return DivVideoSource.Resolution.b((Long) obj);
			case 21:
				return DivVideoSource.Resolution.a((Long) obj);
			case 22:
				return DivVideoSourceTemplate.ResolutionTemplate.d((Long) obj);
			case 23:
				return DivVideoSourceTemplate.ResolutionTemplate.b((Long) obj);
			case 24:
				return DivVideoSourceTemplate.ResolutionTemplate.a((Long) obj);
			case 25:
				return DivVideoSourceTemplate.ResolutionTemplate.c((Long) obj);
			case 26:
				return DivVideoTemplate.f((Double) obj);
			case 27:
				return DivVideoTemplate.e((Double) obj);
			case 28:
				return DivVideoTemplate.i((Long) obj);
			// Catches kind 29 and any int outside 0 to 28.
			default:
				return DivVideoTemplate.g((Long) obj);
		}
	}
}
