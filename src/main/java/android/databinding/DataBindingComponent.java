package android.databinding;

/**
 * Generated per app to carry the instance binding adapters. This app declares none, so it has no
 * members.
 */
public interface DataBindingComponent {
}
