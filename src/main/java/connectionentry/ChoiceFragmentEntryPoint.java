package connectionentry;

/** What Hilt generates as FormulaConnectionChoiceFragment_GeneratedInjector; the component knows its fragment. */
public interface ChoiceFragmentEntryPoint {
    void injectFormulaConnectionChoiceFragment();
}
