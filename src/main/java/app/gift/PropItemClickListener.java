/*
 * Handles taps in the prop grid according to the prop's type. A "key" prop opens the lottery
 * screen with its prop id. A "gift" prop is selected or has its count raised, then flies from the
 * last touch point into the current-gift slot. Any other type shows a toast asking the user to
 * update the app.
 */
package app.gift;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;
import app.common.StringUtil;

class PropItemClickListener implements AdapterView.OnItemClickListener {
    final GiftWindow window;

    @Override
    public void onItemClick(AdapterView adapterview, View view, int index, long l) {
        if (StringUtil.isEqual("key", window.propList.get(index).getType())) {
            Intent intent = new Intent(window.context, com.landeza.activity.ZYTVLotteryDrawActivity.class);
            intent.putExtra("key_id", window.propList.get(index).getPropId());
            window.context.startActivity(intent);
        } else if (StringUtil.isEqual("gift", window.propList.get(index).getType())) {
            window.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);
            // A repeat tap on the selected prop raises its count; a tap on a different prop
            // selects it and starts the count again at 1.
            if (index == window.portraitPropIndex) {
                // The prop with this id is held to a count of 1; repeat taps only show a toast.
                if (StringUtil.isEqual("1427966874087", window.propList.get(index).getPropId())) {
                    ToastUtil.showToast(window.context, "这个道具一次只能使用一次哦..");
                    return;
                }

                // The count may not exceed the prop's total. With a total of 3, a count of 2
                // becomes 3, while a count of 3 stays at 3 and shows a toast.
                if (window.propList.get(window.portraitPropIndex).getTotal() <= window.portraitSelectedNum) {
                    ToastUtil.showToast(window.context, "道具数量不足..");
                    return;
                }

                window.portraitSelectedNum++;
                window.portraitNumText.setText(window.portraitSelectedNum + "");
            } else {
                window.portraitPropIndex = index;
                window.portraitSelectedNum = 1;
                window.portraitNumText.setText("1");
            }

            try {
                ImageLoader.getInstance().displayImage(window.propList.get(window.portraitPropIndex).getPictureUrl(), window.portraitAnimImg, window.imageOptions);
                // The image starts at the coordinates last stored by PopupTouchListener. Over 300
                // ms it spins once while moving to the fly-target dimensions, and
                // PropFlyAnimListener shows the picture in the slot at the end.
                window.portraitAnimImg.setX(window.touchX);
                window.portraitAnimImg.setY(window.touchY);
                AnimatorSet spinFlyAnim = new AnimatorSet();
                spinFlyAnim.playTogether(
                        ObjectAnimator.ofFloat(window.portraitAnimImg, "rotation", new float[]{0, 360}),
                        ObjectAnimator.ofFloat(window.portraitAnimImg, "translationX", new float[]{window.touchX, window.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_margin_left)}),
                        ObjectAnimator.ofFloat(window.portraitAnimImg, "translationY", new float[]{window.touchY, window.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_magin_bottom)}));
                spinFlyAnim.addListener(new PropFlyAnimListener(this));
                spinFlyAnim.setDuration(300).start();
            } catch (Exception e) {
                // If the animation cannot be built, it is skipped and the prop picture is shown in
                // the slot directly.
                window.portraitAnimImg.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(window.propList.get(window.portraitPropIndex).getPictureUrl(), window.portraitCurrentGiftImg, window.imageOptions);
            }

        } else {
            ToastUtil.showToast(window.context, "客户端版本过低,请更新版本.");
        }
    }

    PropItemClickListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
