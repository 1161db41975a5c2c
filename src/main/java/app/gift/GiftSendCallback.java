/*
 * Reacts to the result of using a gift prop from the portrait send flow. It first clears the
 * selection when the sent count equals the chosen prop's total, then shows a success or error
 * toast. Account data is refreshed in both cases.
 */
package app.gift;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

class GiftSendCallback implements GiftWindow.UsePropCallback
{
    final PortraitNewSendGiftClickListener liveRoom;

    GiftSendCallback(PortraitNewSendGiftClickListener roomInstance)
    {
        liveRoom = roomInstance;
    }

    @Override
    public void onUsePropResult(boolean result, String message)
    {
        // This check runs before the result is read, so the selection resets on failure too; it
        // needs portraitPropIndex to still point at a valid entry of the shared propList.
        if (GiftWindow.propList.get(liveRoom.window.portraitPropIndex).getTotal() == liveRoom.window.portraitSelectedNum)
        {
            ImageLoader.getInstance().displayImage("", liveRoom.window.portraitCurrentGiftImg, liveRoom.window.imageOptions);
            liveRoom.window.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);
            // Index -1 and count 0, with the disabled button background, clear the selection.
            liveRoom.window.portraitPropIndex = -1;
            liveRoom.window.portraitSelectedNum = 0;
            liveRoom.window.portraitNumText.setText("0");
        }
        if (result)
        {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
                                 "赠送礼物成功,感谢您对主播的支持!");
            // Account info is refetched on both outcomes.
            AccountManager.getInstance().fetchAccountInfo();
        }
        else
        {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(),
                                 message);
            AccountManager.getInstance().fetchAccountInfo();
        }
    }
}
