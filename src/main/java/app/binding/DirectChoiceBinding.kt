package app.binding

/** The binding of fragment_portal_choice under the name the choice screen uses. */
typealias DirectChoiceBinding = binding.FragmentPortalChoiceBinding
