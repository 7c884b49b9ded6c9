package binding

/** fragment_exit_save_dialog's binding under the name the movie category editor uses. */
typealias ExitSaveDialogBinding = FragmentExitSaveDialogBinding
