// Stand-in for androidx.databinding:databinding-runtime (not served): the binding-adapter component.
package androidx.databinding;

public interface DataBindingComponent {
}
