/*
 * On the Exit dialog's no button, commits RATEME true to Exit's prefs and dismisses the dialog, so
 * the next Exit launch shows it again.
 */
package com.telmetia;

import android.content.SharedPreferences;
import android.view.View;

final class RemindLaterListener implements View.OnClickListener {
    public final void onClick(View v) {
        SharedPreferences.Editor edit = this.owner.prefs.edit();
        edit.putBoolean("RATEME", true);
        edit.commit();
        this.owner.dialog.dismiss();
    }

    RemindLaterListener(Exit exit) {
        this.owner = exit;
    }

    final Exit owner;
}
