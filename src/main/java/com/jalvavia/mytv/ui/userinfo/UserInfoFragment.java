/*
 * Shows a user's subscription details in a dialog. onViewSetup fills four text views: start date,
 * expire date and code come from a Profile decoded from the JSON stored under "generalProfile" in
 * shared preferences, and the MAC comes from deviceInfo. The items map is emptied whenever E()
 * runs or clearEntries() is called.
 */
package com.jalvavia.mytv.ui.userinfo;

import android.content.Context;
import android.support.v4.media.b_2;
import android.widget.TextView;

import device.DeviceInfo;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.tvmanager.data.Profile;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.Json;

import binding.FragmentUserInfoBinding;

import checks.ArgumentCheckKt;

public final class UserInfoFragment extends Hilt_UserInfoFragment {
    public UserInfoFragment() {
        items = new LinkedHashMap();
    }

    public LinkedHashMap items;
    /**
     * Must be set before onViewSetup runs; a null value makes it throw an uninitialized-property
     * exception.
     */
    public DeviceInfo deviceInfo;

    @Override
    public final void E() {
        super.E();
        clearEntries();
    }

    @Override
    public final void clearEntries() {
        this.items.clear();
    }

    @Override
    public final void onViewSetup() {
        // The binding must be non-null here; checkNotNull fails otherwise, and the same check
        // repeats before each view lookup.
        Object obj = this.binding;
        ArgumentCheckKt.checkNotNull(obj);
        TextView startDateText = ((FragmentUserInfoBinding)obj).tvStartDate;
        Context context = this.V();

        // The stored profile JSON is read again and decoded again for each field, three times in
        // all, so each text reflects the preference value at the moment it is read.
        String profileJson = SharedPrefExtensionKt.getSharedPrefs(context).getString("generalProfile",
                "");

        Json json = SharedPrefExtensionKt.getJson();
        ArgumentCheckKt.checkNotNull(profileJson);
        // The result of b_2.d, given Profile.class, the Json serializers module, the Json instance
        // and the stored text, is cast to Profile before its start date is read.
        startDateText.setText("Start Date: " + ((Profile) b_2.d(Profile.class, json.getSerializersModule(), json, profileJson)).getStartDate());

        obj = this.binding;
        ArgumentCheckKt.checkNotNull(obj);
        TextView expireDateText = ((FragmentUserInfoBinding)obj).tvExpireDate;
        context = this.V();

        profileJson = SharedPrefExtensionKt.getSharedPrefs(context).getString("generalProfile",
                "");

        ArgumentCheckKt.checkNotNull(profileJson);
        expireDateText.setText("Expire Date: " + ((Profile) b_2.d(Profile.class, json.getSerializersModule(), json, profileJson)).getExpireDate());

        obj = this.binding;
        ArgumentCheckKt.checkNotNull(obj);
        TextView macText = ((FragmentUserInfoBinding)obj).tvMac;
        DeviceInfo info = this.deviceInfo;
        // When the field is still null, throwUninitializedPropertyAccessException is expected to
        // throw; the throw null after it only stops the code from continuing if it returns.
        if(info == null) {
            ArgumentCheckKt.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }

        macText.setText("MAC: "+info.mac);

        obj  = this.binding;
        ArgumentCheckKt.checkNotNull(obj);
        TextView secretIdText = ((FragmentUserInfoBinding) obj).tvCode;

        context = this.V();

        profileJson = SharedPrefExtensionKt.getSharedPrefs(context).getString("generalProfile","");

        ArgumentCheckKt.checkNotNull(profileJson);
        // The code field is read directly from the decoded Profile rather than through a getter.
        secretIdText.setText("Code: "+((Profile) b_2.d(Profile.class, json.getSerializersModule(), json, profileJson)).code);
    }
}
