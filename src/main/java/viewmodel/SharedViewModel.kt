package viewmodel

import androidx.lifecycle.ViewModel

/** The view model the series info screen shares with the activity (it holds nothing yet). */
class SharedViewModel : ViewModel()
