package login;

import com.jalvavia.mytv.ui.login.LoginFragment;

/** What Hilt generates as LoginFragment_GeneratedInjector. */
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
