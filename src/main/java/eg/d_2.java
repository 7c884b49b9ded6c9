package eg;

/** R8 name of kotlinx.coroutines.CoroutineScope. */
public interface d_2 extends kotlinx.coroutines.CoroutineScope {
}
