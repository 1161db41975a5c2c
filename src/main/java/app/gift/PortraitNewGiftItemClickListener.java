/*
 * Handles taps in the portrait gift grid: tapping the already selected gift raises its count by
 * one, and tapping another gift selects it with a count of 1. The tapped gift's picture then flies
 * from the touch point into the panel. Selection state lives in the shared GiftWindow fields
 * portraitPropIndex, portraitSelectedNum and portraitNumText, which the pager listener also resets
 * and the send button reads. On the animated path the current-gift image is set only by
 * PortraitNewGiftFlyAnimListener when the flight ends, while the catch path sets it at once.
 */
package app.gift;

import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;

class PortraitNewGiftItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The shared window whose selection fields are written here; the fly listener reads them back
     * through this reference.
     */
    final GiftWindow window;

    // 设置选中的礼物，更改礼物图片，重置礼物个数
    @Override
    public void onItemClick(AdapterView adapterview, View view, int index,
                            long l) {

        // Index -1, which the pager sets on the props page, never equals a grid position, so the
        // first tap after that always takes the else branch.
        if (index == window.portraitPropIndex) {
            // Gifts flagged backRmb can only be sent one at a time, so their count stays at 1.
            if (!window.giftList.get(window.portraitPropIndex).isBackRmb()) {
                window.portraitSelectedNum++;
                window.portraitNumText.setText(window.portraitSelectedNum + "");
            } else {
                ToastUtil.showToast(window.context, "这个礼物一次只能赠送一个哟..");
            }
        } else {
            // Choosing a different gift drops the old count: with 4 of gift 2 chosen, tapping gift
            // 5 sets the index to 5 and the count to 1.
            window.portraitPropIndex = index;
            window.portraitSelectedNum = 1;
            window.portraitNumText.setText("1");
        }

        // The picture is loaded into the flying view before it moves, so the flight shows the gift
        // just chosen rather than the previous one.
        try {
            ImageLoader.getInstance().displayImage(
                    window.giftList.get(window.portraitPropIndex)
                            .getPicture(), window.portraitAnimImg,
                    window.imageOptions);

            // The fly image starts at the last touch point recorded by PopupTouchListener.
            window.portraitAnimImg.setX(window.touchX);
            window.portraitAnimImg.setY(window.touchY);

            // Spins one full turn while flying to the panel position given by the two dimensions,
            // taking 300 ms.
            AnimatorSet spinFlyAnim = new AnimatorSet();
            spinFlyAnim
                    .playTogether(
                            ObjectAnimator
                                    .ofFloat(window.portraitAnimImg,
                                            "rotation",
                                            new float[]{0.0F, 360F}),
                            ObjectAnimator
                                    .ofFloat(
                                            window.portraitAnimImg,
                                            "translationX",
                                            new float[]{
                                                    window.touchX,
                                                    (float) window.context
                                                            .getResources()
                                                            .getDimensionPixelSize(
                                                                    R.dimen.gift_fly_anim_margin_left)}),
                            ObjectAnimator
                                    .ofFloat(
                                            window.portraitAnimImg,
                                            "translationY",
                                            new float[]{
                                                    window.touchY,
                                                    (float) window.context
                                                            .getResources()
                                                            .getDimensionPixelSize(
                                                                    R.dimen.gift_fly_anim_magin_bottom)}));
            // At the end the listener hides the flying view and shows portraitPropIndex's gift in
            // portraitCurrentGiftImg; a cancel only hides the view.
            spinFlyAnim.addListener(new PortraitNewGiftFlyAnimListener(this));
            // start returns at once, so the count text above is already updated while the 300 ms
            // flight is still running.
            spinFlyAnim.setDuration(300L).start();
        } catch (Exception e) {
            // If the animation cannot be built or started, it is skipped and the selected gift is
            // shown directly, so the selection is still visible.
            window.portraitAnimImg.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(
                    window.giftList.get(window.portraitPropIndex)
                            .getPicture(), window.portraitCurrentGiftImg,
                    window.imageOptions);
        }
    }

    /**
     * Holds only the window reference; all selection state is kept on the window so other
     * listeners see the same values.
     */
    PortraitNewGiftItemClickListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
