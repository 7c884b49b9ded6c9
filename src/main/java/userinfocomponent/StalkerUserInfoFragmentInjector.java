package userinfocomponent;

/** What Hilt would generate as StalkerUserInfoFragment_GeneratedInjector (it has no field to inject). */
public interface StalkerUserInfoFragmentInjector {
    void injectStalkerUserInfoFragment();
}
