/*
 * Disposable whose close calls one of three static methods on the expression resolver or variable
 * controller, passing the stored target, argument and observer. What target and argument hold
 * depends on kind. For 0 and 1, target is the resolver or controller and argument is a String.
 * Otherwise, target is a List and argument is the controller. Each cast throws ClassCastException
 * if the stored objects do not match the kind.
 */
package app.expression.bind;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.expression.ExpressionResolverImpl;
import com.yandex.div.core.expression.variables.VariableControllerImpl;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedDisposable implements Disposable {
    // Selects which observer registration close() removes.
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Function observer;

    public ScopedDisposable(Object obj, Object obj2, Function function, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.observer = function;
    }

    @Override // com.yandex.div.core.Disposable
    public final void close() {
        switch (this.kind) {
            case 0:
                ExpressionResolverImpl.a((ExpressionResolverImpl) this.target, (String) this.argument, (Function0) this.observer);
                return;
            case 1:
                VariableControllerImpl.b((VariableControllerImpl) this.target, (String) this.argument, (Function1) this.observer);
                return;
            // Any kind other than 0 or 1, including negative values, takes this path.
            default: {
                VariableControllerImpl controller = (VariableControllerImpl) this.argument;
                Function1 callback = (Function1) this.observer;
                VariableControllerImpl.a((List) this.target, controller, callback);
                return;
            }
        }
    }
}
