package androidx.lifecycle;

import kotlinx.coroutines.flow.Flow;

/** R8-merged helper: {@code b(flow)} is flow.asLiveData(), observed through {@code e} (observe). */
public final class h_2 {
    public static <T> Source<T> b(Flow<T> flow) {
        Source<T> source = new Source<>();
        source.addSource(FlowLiveDataConversions.asLiveData(flow), source::setValue);
        return source;
    }

    public static final class Source<T> extends MediatorLiveData<T> {
        public void e(LifecycleOwner owner, Observer<? super T> observer) {
            observe(owner, observer);
        }
    }
}
