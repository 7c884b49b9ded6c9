/*
 * Contract through which the singleton component injects fields into the application instance.
 */
package app.core;

import com.jalvavia.mytv.MyTvApplication;

public interface ApplicationInjection {
    void injectApplication(MyTvApplication myTvApplication);
}
