package cg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** R8 name of FlowCollector, as the loading stages implement it: c(value) is emit. */
interface d_2<T> : FlowCollector<T> {
    suspend fun c(value: T)

    override suspend fun emit(value: T) = c(value)
}

/** R8 name of Flow, as the loading stages implement it: a(collector) is collect. */
interface c<T> : Flow<T> {
    suspend fun a(collector: d_2<T>)

    override suspend fun collect(collector: FlowCollector<T>) = a(collector as? d_2<T> ?: object : d_2<T> {
        override suspend fun c(value: T) = collector.emit(value)
    })
}

/** R8 name of Flow, as the loading stages take it: a(collector) is collect. */
interface e_2<T> : Flow<T> {
    suspend fun a(collector: FlowCollector<T>) = collect(collector)
}

/** This flow as the stages take it. */
fun <T> Flow<T>.asStage(): e_2<T> = this as? e_2<T> ?: object : e_2<T> {
    override suspend fun collect(collector: FlowCollector<T>) = this@asStage.collect(collector)
}
