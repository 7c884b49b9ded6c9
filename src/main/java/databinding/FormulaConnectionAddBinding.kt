package databinding

/** The binding of fragment_formula_connection_add under the name the add screen uses. */
typealias FormulaConnectionAddBinding = binding.FragmentFormulaConnectionAddBinding
