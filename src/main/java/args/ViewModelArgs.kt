package args

import androidx.lifecycle.SavedStateHandle

/** What a view model is created with: its saved state. */
class ViewModelArgs(@JvmField val handle: SavedStateHandle)
