/*
 * Puts thirty numeric checks for gallery, GIF image and grid fields of the div2 library behind one
 * ValueValidator, chosen by an int fixed at construction. Each isValid call reads that int, casts
 * the raw value to Long or Double to match the chosen static check and returns its result
 * unchanged. An instance holds no other state, so it can be created once per kind and reused.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGrid;

public final class DivGalleryGifGridValidator implements ValueValidator {

	// Selects which library validator this instance delegates to.
	public final int kind;

	/**
	 * Any int is accepted here; nothing is checked until isValid runs.
	 */
	public DivGalleryGifGridValidator(int i) {
		this.kind = i;
	}

	@Override
	public final boolean isValid(Object obj) {
		// The cast in each case must match the value the parser hands over: kind 3 given a Long,
		// for example, throws ClassCastException rather than returning false.
		switch (this.kind) {
			case 0:
				return DivGallery.g((Long) obj);
			case 1:
				return DivGallery.d((Long) obj);
			case 2:
				return DivGallery.c((Long) obj);
			case 3:
				return DivGalleryTemplate.e((Double) obj);
			case 4:
				return DivGalleryTemplate.l((Long) obj);
			case 5:
				return DivGalleryTemplate.h((Long) obj);
			case 6:
				return DivGalleryTemplate.g((Long) obj);
			case 7:
				return DivGalleryTemplate.n((Long) obj);
			case 8:
				return DivGalleryTemplate.m((Long) obj);
			case 9:
				return DivGalleryTemplate.f((Long) obj);
			case 10:
				return DivGalleryTemplate.i((Long) obj);
			case 11:
				return DivGalleryTemplate.a((Long) obj);
			case 12:
				return DivGalleryTemplate.c((Long) obj);
			case 13:
				return DivGalleryTemplate.b((Long) obj);
			case 14:
				return DivGalleryTemplate.p((Double) obj);
			case 15:
				return DivGalleryTemplate.o((Long) obj);
			case 16:
				return DivGalleryTemplate.k((Long) obj);
			case 17:
				return DivGifImage.c((Double) obj);
			case 18:
				return DivGifImage.b((Long) obj);
			case 19:
				return DivGifImage.d((Long) obj);
			case 20:
				return DivGifImageTemplate.h((Double) obj);
			case 21:
				return DivGifImageTemplate.b((Double) obj);
			case 22:
				return DivGifImageTemplate.a((Long) obj);
			case 23:
				return DivGifImageTemplate.c((Long) obj);
			case 24:
				return DivGifImageTemplate.d((Long) obj);
			case 25:
				return DivGifImageTemplate.e((Long) obj);
			case 26:
				return DivGrid.d((Double) obj);
			case 27:
				return DivGrid.c((Long) obj);
			case 28:
				return DivGrid.b((Long) obj);
			// Catches every kind outside 0 to 28, negatives included, and expects a Long.
			default:
				return DivGrid.e((Long) obj);
		}
	}
}
