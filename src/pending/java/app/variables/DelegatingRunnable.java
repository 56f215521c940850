/*
 * Runnable that stores two arguments and a kind. When run, it passes both arguments to one fixed
 * static method chosen by kind, casting each to that method's parameter type. The constructor does
 * no checks, so a mismatch between kind and argument types only shows up as a ClassCastException
 * inside run(). Nothing is returned or caught, so any exception from a target method propagates to
 * the thread that runs this.
 */
package app.variables;

import analytics.EventHandler;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.A4;
import com.inmobi.media.B6;
import com.inmobi.media.G0;
import com.inmobi.media.Gb;
import com.inmobi.media.H1;
import com.inmobi.media.Kb;
import com.inmobi.media.N0;
import com.inmobi.media.N1;
import com.inmobi.media.S9;
import com.inmobi.media.V6;
import com.inmobi.media.W7;
import com.inmobi.media.X0;
import com.inmobi.media.X5;
import com.inmobi.media.Y1;
import com.inmobi.media.b2_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.i1;
import com.inmobi.media.i5_2;
import com.inmobi.media.j7_2;
import com.inmobi.media.ja;
import com.inmobi.media.k0_2;
import com.inmobi.media.k3_2;
import com.inmobi.media.k7;
import com.inmobi.media.k_2;
import com.inmobi.media.kc;
import com.inmobi.media.ma_2;
import com.inmobi.media.o0_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t5_2;
import com.inmobi.media.w0_2;
import com.yandex.div.core.expression.variables.GlobalVariableController;
import com.yandex.div.data.Variable;

import io.bidmachine.analytics.entity.Event;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DelegatingRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public DelegatingRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Casting null never throws, so a null argument reaches the target method unchanged; only
        // a non-null object of the wrong type fails.
        switch (this.kind) {
            case 0:
                GlobalVariableController.a((GlobalVariableController) this.first, (Variable[]) this.second);
                return;
            case 1:
                EventHandler.handle((EventHandler) this.first, (Event) this.second);
                return;
            case 2:
                InMobiBanner.a((InMobiBanner) this.first, (Function0) this.second);
                return;
            case 3:
                // Kinds 3 and 4 reach two different FragmentStrictMode methods; the first argument
                // is a policy in kind 3 but a String in kind 4, so the two kinds are not
                // interchangeable.
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                return;
            case 4:
                FragmentStrictMode.a((String) this.first, (Violation) this.second);
                return;
            case 5:
                B6.a((H1) this.first, (B6) this.second);
                return;
            case 6:
                G0.a((G0) this.first, (ApplicationExitInfo) this.second);
                return;
            case 7:
                // The second argument goes through uncast, so any object type is accepted here.
                Gb.a((Gb) this.first, this.second);
                return;
            case 8:
                // Kinds 8 to 12 call the same overloaded method, and the cast on the second
                // argument selects the overload, so each kind must match the type actually stored.
                Kb.a((Kb) this.first, (h1_2) this.second);
                return;
            case 9:
                Kb.a((Kb) this.first, (qb_2) this.second);
                return;
            case 10:
                Kb.a((Kb) this.first, (byte[]) this.second);
                return;
            case 11:
                Kb.a((Kb) this.first, (AdMetaInfo) this.second);
                return;
            case 12:
                Kb.a((Kb) this.first, (String) this.second);
                return;
            case 13:
                N0.a((Context) this.first, (N0) this.second);
                return;
            case 14:
                S9.a((S9) this.first, (String) this.second);
                return;
            case 15:
                V6.a((V6) this.first, (kc) this.second);
                return;
            case 16:
                X0.b((k_2) this.first, (String) this.second);
                return;
            case 17:
                X5.a((X5) this.first, (Context) this.second);
                return;
            case 18:
                Y1.a((N1) this.first, (A4) this.second);
                return;
            case 19:
                b2_2.a((b2_2) this.first, (ViewGroup) this.second);
                return;
            case 20:
                i1.a((i1) this.first, (RelativeLayout) this.second);
                return;
            case 21:
                i5_2.a((i5_2) this.first, (k0_2) this.second);
                return;
            case 22:
                ja.a((ja) this.first, (ma_2) this.second);
                return;
            case 23:
                // Kinds 23 to 25 share a target class and all take a Context second; the first
                // argument's type (insets, map or Integer) decides which method runs.
                k3_2.b((WindowInsets) this.first, (Context) this.second);
                return;
            case 24:
                k3_2.a((Map) this.first, (Context) this.second);
                return;
            case 25:
                k3_2.a((Integer) this.first, (Context) this.second);
                return;
            case 26:
                // Here the first argument goes uncast and the object of the cast is the second
                // argument.
                k7.a(this.first, (k7) this.second);
                return;
            case 27:
                o0_2.a((j7_2) this.first, (w0_2) this.second);
                return;
            case 28:
                t5_2.a((t5_2) this.first, (W7) this.second);
                return;
            default:
                // Covers kind 29 and every other value not listed, negative ones included.
                w0_2.a((Context) this.first, (w0_2) this.second);
                return;
        }
    }
}
