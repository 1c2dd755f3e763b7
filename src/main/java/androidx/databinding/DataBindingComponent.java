package androidx.databinding;

/**
 * The app's binding component, generated per app by the data-binding compiler elsewhere. The
 * project's layouts name no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
