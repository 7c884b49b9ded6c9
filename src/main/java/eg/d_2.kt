package eg

import kotlinx.coroutines.CoroutineScope

/** R8 name of kotlinx.coroutines.CoroutineScope (the type of BaseVM.viewModelScope). */
interface d_2 : CoroutineScope
