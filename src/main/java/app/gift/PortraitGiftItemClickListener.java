/*
 * Handles a tap on a gift in the portrait grid. It first updates the shared selection and count on
 * the host GiftWindow. It then flies the gift's picture from the touch point toward a fixed
 * position given by dimension resources.
 */
package app.gift;

import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;

class PortraitGiftItemClickListener implements AdapterView.OnItemClickListener {

    /*条目点击事件监听器*/
    final GiftWindow host;

    PortraitGiftItemClickListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A repeat tap on the selected gift adds one to the count, so three taps on one gift give
        // 3. Gifts flagged by isBackRmb stay at 1 and show a toast instead. Tapping a different
        // gift selects it with a count of 1.
        if (i == host.portraitPropIndex) {
            if (!host.giftList.get(host.portraitPropIndex).isBackRmb()) {
                host.portraitSelectedNum++;
                host.portraitNumText.setText(host.portraitSelectedNum + "");
            } else {
                ToastUtil.showToast(host.context, "这个礼物一次只能赠送一个哟..");
            }
        } else {
            host.portraitPropIndex = i;
            host.portraitSelectedNum = 1;
            host.portraitNumText.setText("1");
        }
        // The animation runs on every tap, including a repeat tap refused by the toast above.
        try {
            ImageLoader.getInstance().displayImage(host.giftList.get(host.portraitPropIndex).getPicture(), host.portraitAnimImg, host.imageOptions);
            //执行动画
            host.portraitAnimImg.setX(host.touchX);
            host.portraitAnimImg.setY(host.touchY);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(host.portraitAnimImg, "rotation", new float[]{0.f, 360.f}),
                    ObjectAnimator.ofFloat(host.portraitAnimImg, "translationX", new float[]{host.touchX, host.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_margin_left)}),
                    ObjectAnimator.ofFloat(host.portraitAnimImg, "translationY", new float[]{host.touchY, host.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_magin_bottom)})
            );
            set.addListener(new PortraitGiftFlyAnimListener(this));
            set.setDuration(300).start();
        } catch (Exception ex) {

            // If anything in the animation setup throws, the flying image is hidden and the
            // picture is set directly.
            host.portraitAnimImg.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(host.giftList.get(host.portraitPropIndex).getPicture(), host.portraitCurrentGiftImg, host.imageOptions);
        }
    }
}
