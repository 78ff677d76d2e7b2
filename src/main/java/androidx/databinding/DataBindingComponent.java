package androidx.databinding;

/**
 * The app's binding component. No binding adapter in the app is an instance method, so it has no
 * getters and stays empty.
 */
public interface DataBindingComponent {
}
