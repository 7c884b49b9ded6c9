package app.state

import androidx.lifecycle.SavedStateHandle

/** A view model's saved state. */
class StateHandle(@JvmField val handle: SavedStateHandle)
