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
        // Confirming the login prompt opens the login screen from the dialog's context.
        liveRoom.dialog.context.startActivity(
                new Intent(liveRoom.dialog.context,
                           ZYTVLoginActivity.class));
    }

    /**
     * Declining the prompt takes no action here.
     */
    @Override
    public void onNegativeButtonClick()
    {
    }
}
