/*
 * Routes LiveData updates to one of two targets chosen by kind: with kind 0 it handles a Resource
 * for FormulaConnectionAddFragment, and with any other kind it sets an image resource on an
 * AppCompatImageView. The target passed to the constructor must match the cast that onChanged
 * makes for its kind, or the first update throws a ClassCastException.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.Observer;

import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;

import logging.AppLog;

import resource.Resource;

public final class ConnectionObserver implements Observer {
    public final int kind;
    public final Object target;

    public ConnectionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
        case 0: {
            FormulaConnectionAddFragment fragment = (FormulaConnectionAddFragment)this.target;
            Resource resource = (Resource)obj;
            // Branches on the status ordinal: 0 builds and saves a profile, 1 shows the message as
            // a toast, and 2 logs the resource only when AppLog reports at least one tree; any
            // other ordinal is ignored.
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 && AppLog.treeCount() > 0) {
                        AppLog.debug(String.valueOf(resource));
                    }
                } else {
                    Toast.makeText(fragment.V(), resource.message, 0).show();
                }
            } else {
                ProfileType type = ProfileType.FORMULA;
                Profile source = (Profile)resource.data;
                String name = source != null ? source.name : null;
                String secondUrl = source != null ? source.url : null;
                String url = source != null ? source.url : null;
                String username = source != null ? source.username : null;
                String password = source != null ? source.password : null;
                String code = source != null ? source.code : null;
                // The new profile copies the received data's fields, or nulls when the data is
                // null, and always forces FORMULA as its type with a false flag.
                Profile profile = new Profile(name, url, secondUrl, null, username, password, code, type, Boolean.FALSE, null, 26385);
                p0_2.W(fragment.coroutineScope, null, new SaveConnectionJob(fragment, profile, null), 3);
            }
            break;
        }
        default: {
            AppCompatImageView appCompatImageView = (AppCompatImageView)this.target;
            Integer num = (Integer)obj;
            appCompatImageView.setImageResource(num.intValue());
            break;
        }
        }
    }
}
