package zf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** R8 name of kotlinx.coroutines.Dispatchers: `b` is Dispatchers.IO. */
public final class a0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
