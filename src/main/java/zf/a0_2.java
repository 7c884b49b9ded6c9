package zf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** R8 name of kotlinx.coroutines.Dispatchers: {@code b} is IO. */
public final class a0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
