package androidx.databinding;

/**
 * The component that data binding generates for a build. The app's layouts declare no binding adapters with
 * instance methods, so it carries no getters.
 */
public interface DataBindingComponent {
}
