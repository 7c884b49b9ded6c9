package userinfocomponent;

import com.jalvavia.mytv.ui.userinfo.UserInfoFragment;

/** What Hilt would generate as UserInfoFragment_GeneratedInjector. */
public interface UserInfoFragmentInjector {
    void inject(UserInfoFragment fragment);
}
