package androidx.databinding;

/**
 * The component that binding adapters given as instance methods would come from; the app's
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
