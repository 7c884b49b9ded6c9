package zf;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** R8 name of kotlinx.coroutines.JobImpl: `new p0_2(parent)` is Job(parent). */
public final class p0_2 extends JobImpl {
    public p0_2(Job parent) {
        super(parent);
    }
}
