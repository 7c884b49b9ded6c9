package login;

import com.jalvavia.mytv.ui.login.CodeLoginFragment;

/** What Hilt generates as CodeLoginFragment_GeneratedInjector. */
public interface CodeLoginFragmentInjector {
    void injectCodeLoginFragment(CodeLoginFragment codeLoginFragment);
}
