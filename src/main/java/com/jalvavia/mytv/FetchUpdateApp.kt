/*
 * Runs one update check inside a flow. It emits LOADING, then asks the update API whether a newer
 * build exists for this app's version code and package name, and finally emits SUCCESS with
 * whatever the API returned.
 */
package com.jalvavia.mytv

import app.core.IpTvApiProvider
import resource.Resource
import com.jalvavia.data.Status
import com.jalvavia.iptv.api.model.update.UpdateApp
import com.jalvavia.mytv.formula_mobile.mobile.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateApp?>>.fetchUpdateApp(apiClient:IpTvApiProvider){

    emit(Resource(status = Status.LOADING, data = null, message = null, throwable = null))


    val queryMap = HashMap<String, String?>()
    queryMap["version_code"] = BuildConfig.VERSION_CODE.toString()
    queryMap["package_name"] = BuildConfig.APPLICATION_ID


    // If checkUpdate throws, the exception leaves this function, so the SUCCESS emission below
    // never happens for that attempt.
    val updateApp = apiClient.api.checkUpdate(
        updateUrl = "https://updates.example/api/v1/software/check",
        queryMap = queryMap
    )

    emit(Resource(status = Status.SUCCESS, data = updateApp, message = null, throwable = null))
}
