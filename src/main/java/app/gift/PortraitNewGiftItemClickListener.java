package app.gift;

import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;

class PortraitNewGiftItemClickListener implements AdapterView.OnItemClickListener {
    final GiftWindow dialog;

    // 设置选中的礼物，更改礼物图片，重置礼物个数
    @Override
    public void onItemClick(AdapterView adapterview, View view, int index,
                            long l) {

        if (index == dialog.portraitPropIndex) {
            // Gifts flagged backRmb can only be sent one at a time, so their count stays at 1.
            if (!dialog.giftList.get(dialog.portraitPropIndex).isBackRmb()) {
                dialog.portraitSelectedNum++;
                dialog.portraitNumText.setText(dialog.portraitSelectedNum + "");
            } else {
                ToastUtil.showToast(dialog.context, "这个礼物一次只能赠送一个哟..");
            }
        } else {
            dialog.portraitPropIndex = index;
            dialog.portraitSelectedNum = 1;
            dialog.portraitNumText.setText("1");
        }

        try {
            ImageLoader.getInstance().displayImage(
                    dialog.giftList.get(dialog.portraitPropIndex)
                            .getPicture(), dialog.portraitAnimImg,
                    dialog.imageOptions);

            // The fly image starts at the last touch point recorded by PopupTouchListener.
            dialog.portraitAnimImg.setX(dialog.touchX);
            dialog.portraitAnimImg.setY(dialog.touchY);

            // Spins one full turn while flying to the panel position given by the two dimensions,
            // taking 300 ms.
            AnimatorSet spinFlyAnim = new AnimatorSet();
            spinFlyAnim
                    .playTogether(
                            ObjectAnimator
                                    .ofFloat(dialog.portraitAnimImg,
                                            "rotation",
                                            new float[]{0.0F, 360F}),
                            ObjectAnimator
                                    .ofFloat(
                                            dialog.portraitAnimImg,
                                            "translationX",
                                            new float[]{
                                                    dialog.touchX,
                                                    (float) dialog.context
                                                            .getResources()
                                                            .getDimensionPixelSize(
                                                                    R.dimen.gift_fly_anim_margin_left)}),
                            ObjectAnimator
                                    .ofFloat(
                                            dialog.portraitAnimImg,
                                            "translationY",
                                            new float[]{
                                                    dialog.touchY,
                                                    (float) dialog.context
                                                            .getResources()
                                                            .getDimensionPixelSize(
                                                                    R.dimen.gift_fly_anim_magin_bottom)}));
            spinFlyAnim.addListener(new PortraitNewGiftFlyAnimListener(this));
            spinFlyAnim.setDuration(300L).start();
        } catch (Exception e) {
            // If the animation cannot be built or started, it is skipped and the selected gift is
            // shown directly, so the selection is still visible.
            dialog.portraitAnimImg.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(
                    dialog.giftList.get(dialog.portraitPropIndex)
                            .getPicture(), dialog.portraitCurrentGiftImg,
                    dialog.imageOptions);
        }
    }

    PortraitNewGiftItemClickListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }
}
