package common

/** The app's Resource under the name the Stalker screens use. */
typealias Resource<T> = resource.Resource<T>
