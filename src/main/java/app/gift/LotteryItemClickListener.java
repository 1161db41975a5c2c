/*
 * Handles a tap on an entry of the static GiftWindow.propList in the portrait prop grid, and the
 * entry's type decides the action. A "key" entry opens the lottery draw activity with its prop id.
 * A "gift" entry is selected or has its count raised, then the fly animation plays. Any other type
 * gets a toast asking the user to update the client.
 */
package app.gift;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.activity.ZYTVLotteryDrawActivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;
import app.common.StringUtil;

class LotteryItemClickListener implements AdapterView.OnItemClickListener {

    final GiftWindow host;

    LotteryItemClickListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //1. 根据道具种类处理
        if (StringUtil.isEqual("key", GiftWindow.propList.get(i).getType())) {
            Intent intent = new Intent(host.context, ZYTVLotteryDrawActivity.class);
            intent.putExtra("key_id", GiftWindow.propList.get(i).getPropId());
            host.context.startActivity(intent);
        } else if (StringUtil.isEqual("gift", GiftWindow.propList.get(i).getType())) {
            // A gift-type prop enables the send button before the checks below, so the button is
            // enabled even when the tap is then refused.
            host.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);
            // A repeat tap on the selected entry adds one to the count, while a tap on another
            // entry selects it with a count of 1.
            if (i == host.portraitPropIndex) {
                if (StringUtil.isEqual("1427966874087", GiftWindow.propList.get(i).getPropId())) {
                    ToastUtil.showToast(host.context, "这个道具一次只能使用一次哦..");
                    return;
                }
                // The count may not exceed the held total. With getTotal() of 3, taps raise the
                // count from 1 to 2 to 3, and a fourth tap is refused.
                if (GiftWindow.propList.get(host.portraitPropIndex).getTotal() <= host.portraitSelectedNum) {
                    ToastUtil.showToast(host.context, "道具数量不足..");
                    return;
                }
                host.portraitSelectedNum++;
                host.portraitNumText.setText(host.portraitSelectedNum + "");
            } else {
                host.portraitPropIndex = i;
                host.portraitSelectedNum = 1;
                host.portraitNumText.setText("1");
            }
            try {
                // Loads the picture into the flying image and places it at the last recorded touch
                // point. It then animates translation from there to the fixed margin dimensions
                // while spinning one full turn, all within 300 ms.
                ImageLoader.getInstance().displayImage(GiftWindow.propList.get(host.portraitPropIndex).getPictureUrl(), host.portraitAnimImg, host.imageOptions);
                //执行动画
                host.portraitAnimImg.setX(host.touchX);
                host.portraitAnimImg.setY(host.touchY);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(host.portraitAnimImg, "rotation", new float[]{0.f, 360.f}),
                        ObjectAnimator.ofFloat(host.portraitAnimImg, "translationX", new float[]{host.touchX, host.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_margin_left)}),
                        ObjectAnimator.ofFloat(host.portraitAnimImg, "translationY", new float[]{host.touchY, host.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_magin_bottom)})
                );
                set.addListener(new LotteryFlyAnimListener(this));
                set.setDuration(300).start();
            } catch (Exception ex) {

                // If setting up the animation throws, the flying image is hidden and the picture
                // goes straight into the current-item image.
                host.portraitAnimImg.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(GiftWindow.propList.get(host.portraitPropIndex).getPictureUrl(), host.portraitCurrentGiftImg, host.imageOptions);
            }
        } else {
            ToastUtil.showToast(host.context, "客户端版本过低,请更新版本.");
        }
    }
}
