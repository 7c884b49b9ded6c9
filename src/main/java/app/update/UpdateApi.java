package app.update;

import bi.d_2;
import bi.e_2;
import bi.o_2;
import bi.y_2;

import com.jalvavia.iptv.api.model.update.UpdateApp;

import java.util.Map;

import lf.c;

/**
 * Checks for an app update at the given URL with the given fields; the result comes back as an
 * UpdateApp through the continuation.
 */
public interface UpdateApi {
    @e_2
    @o_2
    Object checkUpdate(@y_2 String url, @d_2 Map<String, String> fields, c<? super UpdateApp> continuation);
}
