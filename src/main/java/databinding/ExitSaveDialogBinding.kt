package databinding

/** fragment_exit_save_dialog's binding under the names the category editors use. */
typealias ExitSaveDialogBinding = binding.FragmentExitSaveDialogBinding
typealias FragmentExitSaveDialogBinding = binding.FragmentExitSaveDialogBinding
