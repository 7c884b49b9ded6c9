package be;

/** R8 name of Hilt's ServiceComponent. */
public interface a_2 extends dagger.hilt.android.components.ServiceComponent {
}
