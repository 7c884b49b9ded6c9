package connectionentry;

/** What Hilt generates as FormulaConnectionAddFragment_GeneratedInjector; the component knows its fragment. */
public interface AddFragmentEntryPoint {
    void injectFormulaConnectionAddFragment();
}
