package androidx.databinding;

/**
 * The binding component that the data-binding compiler normally generates for the app. Every binding adapter the
 * layouts use is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
