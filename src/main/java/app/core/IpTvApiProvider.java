/*
 * Holds the one UpdateApi instance handed in at construction and exposes it as a final field.
 */
package app.core;

import app.update.UpdateApi;

public final class IpTvApiProvider {

    public final UpdateApi api;
    public IpTvApiProvider(UpdateApi ipTvApi){
        rf.f_2.f("ipTvApi", ipTvApi);
        api = ipTvApi;
    }
}
