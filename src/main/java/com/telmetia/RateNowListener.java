/*
 * On the Exit dialog's yes button, starts rating, commits RATEME false to Exit's prefs so the
 * dialog stays off, and dismisses it.
 */
package com.telmetia;

import android.content.SharedPreferences;
import android.view.View;

import unnamed.AdHelper;

final class RateNowListener implements View.OnClickListener {
    public final void onClick(View v) {
        AdHelper.rateApp(this.owner);
        SharedPreferences.Editor edit = this.owner.prefs.edit();
        edit.putBoolean("RATEME", false);
        edit.commit();
        this.owner.dialog.dismiss();
    }

    RateNowListener(Exit exit) {
        this.owner = exit;
    }

    final Exit owner;
}
