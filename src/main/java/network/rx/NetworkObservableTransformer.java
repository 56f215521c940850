/*
 * Adapts TransformUtils.transform to RxJava's ObservableTransformer interface, so the shared
 * transformation can be applied through compose() on an Observable.
 */
package network.rx;

import com.kika.network.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class NetworkObservableTransformer implements ObservableTransformer {


    @Override
    public ObservableSource apply(Observable upstream) {
        return TransformUtils.transform(upstream);
    }
}
