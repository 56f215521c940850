/*
 * Runnable that applies a captured variables array to a DivVariableController through one of two
 * static methods, chosen by kind.
 */
package app.variables;

import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.div.data.Variable;

public final class VariableTask implements Runnable {
    public final int kind;
    public final DivVariableController controller;
    public final Variable[] variables;

    public VariableTask(DivVariableController divVariableController, Variable[] variableArr, int i) {
        this.kind = i;
        this.controller = divVariableController;
        // The array reference is stored as given, so changes the caller makes before run() are
        // seen.
        this.variables = variableArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DivVariableController divVariableController = this.controller;
        Variable[] variableArr = this.variables;
        switch (i) {
            case 0:
                DivVariableController.a(divVariableController, variableArr);
                return;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                DivVariableController.b(divVariableController, variableArr);
                return;
        }
    }
}
