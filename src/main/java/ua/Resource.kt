package ua

/** R8 names of the app's Resource and Status. */
typealias Resource<T> = resource.Resource<T>
typealias Status = com.jalvavia.data.Status
