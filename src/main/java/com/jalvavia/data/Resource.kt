package com.jalvavia.data

typealias Resource<T> = resource.Resource<T>
