/*
 * Implements ten callback interfaces in one class and forwards most methods to one static library
 * or app helper, so one int-tagged instance can be handed to whichever API needs that callback.
 * Only isValid and the two fromBundle methods read kind; create, evaluate, log and onComplete
 * forward the same way whatever kind holds. isValid follows the other validators in this package
 * but casts every value to Long, while the fromBundle methods hand an Android Bundle to ad
 * playback and text cue factories.
 */
package app.div.validator;

import android.os.Bundle;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bralerix.data.source.http.OkHttpClientFactory;
import com.bralerix.data.source.http.UserManager;
import com.bralerix.request.HttpLoggingInterceptor;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.json.TemplateParsingEnvironment;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.div2.DivWrapContentSize;
import com.yandex.div2.DivWrapContentSizeTemplate;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.text.CueGroup;

import org.json.JSONObject;

import callback.BundleCallback;
import callback.BundleCreator;

public final class DivVisibilityBundleValidator implements ValueValidator, HttpLoggingInterceptor.Logger, OnCompleteListener, Id3Decoder.FramePredicate, TemplateParsingEnvironment.TemplateFactory, Bundleable.Creator, com.google.android.exoplayer2.Bundleable.Creator, TransportScheduleCallback, BundleCreator, BundleCallback {

	// Selects which delegate this instance forwards to.
	public final int kind;

	/**
	 * The same kind serves three switches, so one value selects a branch in isValid, fromBundle
	 * and fromBundle_2 at once.
	 */
	public DivVisibilityBundleValidator(int i) {
		this.kind = i;
	}

	@Override
	public Object create(ParsingEnvironment parsingEnvironment, boolean flag, JSONObject json) {
		return DivParsingEnvironment.a(parsingEnvironment, flag, json);
	}

	@Override
	public boolean evaluate(int value0, int value1, int value2, int value3, int value4) {
		return Id3Decoder.a(value0, value1, value2, value3, value4);
	}

	@Override
	public com.google.android.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
		switch (this.kind) {
			case 20:
				return AdPlaybackState.a(bundle);
			default:
				return AdPlaybackState.AdGroup.a(bundle);
		}
	}

	@Override
	public final boolean isValid(Object obj) {
		// All cases cast to Long, so any Double value throws ClassCastException; kinds 13 and
		// above, and negative kinds, reach the default.
		switch (this.kind) {
			case 0:
				return DivVideoTemplate.c((Long) obj);
			case 1:
				return DivVideoTemplate.a((Long) obj);
			case 2:
				return DivVisibilityAction.b((Long) obj);
			case 3:
				return DivVisibilityAction.a((Long) obj);
			case 4:
				return DivVisibilityAction.c((Long) obj);
			case 5:
				return DivVisibilityActionTemplate.c((Long) obj);
			case 6:
				return DivVisibilityActionTemplate.a((Long) obj);
			case 7:
				return DivVisibilityActionTemplate.d((Long) obj);
			case 8:
				return DivVisibilityActionTemplate.f((Long) obj);
			case 9:
				return DivVisibilityActionTemplate.b((Long) obj);
			case 10:
				return DivVisibilityActionTemplate.e((Long) obj);
			case 11:
				return DivWrapContentSize.ConstraintSize.a((Long) obj);
			case 12:
				return DivWrapContentSizeTemplate.ConstraintSizeTemplate.a((Long) obj);
			default:
				return DivWrapContentSizeTemplate.ConstraintSizeTemplate.b((Long) obj);
		}
	}

	@Override
	public void log(String str) {
		OkHttpClientFactory.logMessage(str);
	}

	@Override
	public void onComplete(Task task) {
		UserManager.onTaskCompleted(task);
	}

	@Override
	public void onSchedule(Exception exc) {
	}

	@Override
	public Bundleable fromBundle(Bundle bundle) {
		switch (this.kind) {
			case 18:
				return Cue.a(bundle);
			default:
				return CueGroup.a(bundle);
		}
	}
}
