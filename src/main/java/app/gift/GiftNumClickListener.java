/*
 * Handles a tap on the portrait count control and branches on host.portraitNumEntryMode, where 0
 * means gift mode and any other value means prop mode. Both modes first require a selection,
 * meaning portraitPropIndex is not -1, and refuse items that may only be sent one at a time.
 * Otherwise gift mode fades in the number field, and prop mode switches straight to the keyboard
 * for a typed count.
 */
package app.gift;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.landeza.R;

import app.common.DeviceInfo;
import app.common.ToastUtil;
import app.common.StringUtil;

class GiftNumClickListener implements View.OnClickListener {

    final GiftWindow host;

    GiftNumClickListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        //当前为选择礼物模式
        if (host.portraitNumEntryMode == 0) {
            if (host.portraitPropIndex == -1) {
                ToastUtil.showToast(host.context, "请选择礼物");
                return;
            }
            //背包礼物
            if (host.giftList.get(host.portraitPropIndex).isBackRmb()) {
                // Gifts flagged by isBackRmb can only be sent one at a time, so no count choice is
                // offered for them.
                ToastUtil.showToast(host.context, "这个礼物一次只能赠送一个哟..");
            } else {
                //普通礼物
                if (host.portraitKeyboard.getVisibility() != View.VISIBLE) {
                    // The fade-in only starts while the keyboard is hidden, so a tap during
                    // keyboard entry leaves the keyboard in place.
                    Animation fadeInAnim = AnimationUtils.loadAnimation(DeviceInfo.getInstance().getAppContext(), R.anim.select_gift_num_window_anim_fade_in);
                    host.portraitNumField.startAnimation(fadeInAnim);
                    fadeInAnim.setAnimationListener(new NumWindowAnimListener(GiftNumClickListener.this));
                }
            }
        } else {
            //道具模式
            if (host.portraitPropIndex == -1) {
                ToastUtil.showToast(host.context, "请选择礼物");
            } else {
                // This one prop id is limited to a single use, so a custom count is refused for
                // it.
                if (StringUtil.isEqual("1427966874087", GiftWindow.propList.get(host.portraitPropIndex).getPropId())) {
                    ToastUtil.showToast(host.context, "这个道具一次只能使用一个哟..");
                } else {
                    // Clears the text and resets the count to 0 so a fresh number is typed;
                    // portraitNumFieldShown set to false records that the number field is now
                    // hidden.
                    host.portraitNumText.setText("");
                    host.portraitKeyboard.setVisibility(View.VISIBLE);
                    host.portraitNumField.setVisibility(View.GONE);
                    host.portraitSelectedNum = 0;
                    host.portraitNumFieldShown = false;
                }
            }
        }
    }

}
