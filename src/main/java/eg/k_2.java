package eg;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** R8 name of kotlinx.coroutines.Dispatchers' main side: {@code a} is Main. */
public final class k_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
