/*
 * Answers the login prompt from the portrait send-gift flow: confirming opens the login activity.
 */
package app.gift;

import android.content.Intent;

import app.common.ToastUtil;
import com.landeza.activity.ZYTVLoginActivity;

class LoginPromptListener implements ToastUtil.LoginWindowCallback
{
    final PortraitNewSendGiftClickListener liveRoom;

    LoginPromptListener(PortraitNewSendGiftClickListener roomInstance)
    {
        liveRoom = roomInstance;
    }

    @Override
    public void onPositiveButtonClick()
    {
        // Confirming the login prompt opens the login screen from the window's context.
        liveRoom.window.context.startActivity(
                new Intent(liveRoom.window.context,
                           ZYTVLoginActivity.class));
    }

    /**
     * Cancelling takes no action.
     */
    @Override
    public void onNegativeButtonClick()
    {
    }
}
