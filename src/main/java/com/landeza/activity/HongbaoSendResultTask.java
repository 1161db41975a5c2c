/*
 * Shows the result of sending a hongbao on the UI thread. Code 0 means success and closes the
 * popup; any other code is shown with its message.
 */
package com.landeza.activity;

import android.widget.Toast;

import com.landeza.R;

class HongbaoSendResultTask implements Runnable {

    final int resultCode;
    final String message;

    final BarrelErrorCallback owner;

    HongbaoSendResultTask(BarrelErrorCallback owner, int code, String message) {
        this.owner = owner;
        this.resultCode = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (resultCode == 0) {
            Toast.makeText(owner.activity, owner.activity.getString(R.string.hongbao_send_success), Toast.LENGTH_SHORT).show();

            // The popup is dismissed and then set to null, so a later check for a null popup finds
            // it gone.
            owner.activity.hongbaoPopup.dismiss();
            owner.activity.hongbaoPopup = null;
        } else {
            // For example, code 3 with message "busy" shows "error:3 busy".
            Toast.makeText(owner.activity, "error:" + resultCode + " " + message, Toast.LENGTH_SHORT).show();
        }
    }
}
