/*
 * Handles a tap on a landscape prop cell and acts on the tapped prop's type. With the keyboard
 * open the tap only closes it and resets the count to 1. A "key" prop opens the lottery draw
 * screen with its prop id. A "gift" prop is selected, or counted up on a repeat tap while stock
 * allows, and then flown to the current-gift slot as in LandscapeGiftItemClickListener. Any other
 * type only shows a toast asking the user to update the client.
 */
package app.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;
import app.common.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.activity.ZYTVLotteryDrawActivity;

class LotteryGiftItemClickListener implements AdapterView.OnItemClickListener {

    final GiftWindow owner;

    LotteryGiftItemClickListener(GiftWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An open keyboard takes priority: the tap closes it, and the prop's type is never
        // examined.
        if (this.owner.landscapeKeyboard.getVisibility() == View.VISIBLE) {
            this.owner.landscapeKeyboard.setVisibility(View.GONE);
            this.owner.landscapeNumText.setText("1");
            this.owner.landscapeSelectedNum = 1;
            return;
        } else if (!StringUtil.isEqual("key", GiftWindow.propList.get(position).getType())) {
            if (StringUtil.isEqual("gift", GiftWindow.propList.get(position).getType())) {
                // Every gift-type tap enables the send button, even when the checks below then
                // reject the tap.
                this.owner.landscapeSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);
                if (position == this.owner.landscapePropIndex) {
                    // this prop may only be used one at a time
                    if (StringUtil.isEqual("1427966874087", GiftWindow.propList.get(position).getPropId())) {
                        ToastUtil.showToast(this.owner.context, "这个道具一次只能使用一次哦..");
                        return;
                    } else if (GiftWindow.propList.get(this.owner.landscapePropIndex).getTotal() > this.owner.landscapeSelectedNum) {
                        this.owner.landscapeSelectedNum++;
                        this.owner.landscapeNumText.setText(this.owner.landscapeSelectedNum + "");
                    } else {
                        ToastUtil.showToast(this.owner.context, "道具数量不足..");
                        return;
                    }
                } else {
                    // Picking a different gift-type prop discards the previous count and restarts
                    // at 1.
                    this.owner.landscapePropIndex = position;
                    this.owner.landscapeSelectedNum = 1;
                    this.owner.landscapeNumText.setText("1");
                }
                try {
                    ImageLoader.getInstance().displayImage(
                            GiftWindow.propList.get(this.owner.landscapePropIndex).getPictureUrl(),
                            this.owner.landscapeAnimImg, this.owner.imageOptions);
                    this.owner.landscapeAnimImg.setX(this.owner.touchX);
                    this.owner.landscapeAnimImg.setY(this.owner.touchY);
                    Display display = ((Activity) this.owner.context).getWindowManager().getDefaultDisplay();
                    int h = display.getHeight();
                    // Example: with a display height of 720 px, a bottom margin of 30 px and a
                    // title height of 50 px, the flight ends at y = 640.
                    int y = h
                            - this.owner.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_magin_bottom_landscape)
                            - this.owner.context.getResources().getDimensionPixelSize(R.dimen.gift_window_title_landscape_height);
                    int x = this.owner.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_margin_left);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(this.owner.landscapeAnimImg, "rotation", 0.0f, 360.0f),
                            ObjectAnimator.ofFloat(this.owner.landscapeAnimImg, "translationX", this.owner.touchX, (float) x),
                            ObjectAnimator.ofFloat(this.owner.landscapeAnimImg, "translationY", this.owner.touchY, (float) y));
                    // LotteryGiftAnimationListener puts the picture into the current-gift slot
                    // once the 300 ms flight ends.
                    animatorSet.addListener(new LotteryGiftAnimationListener(this));
                    animatorSet.setDuration(300L).start();
                } catch (Exception e) {
                    this.owner.landscapeAnimImg.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage(
                            GiftWindow.propList.get(this.owner.landscapePropIndex).getPictureUrl(),
                            this.owner.landscapeCurrentGiftImg, this.owner.imageOptions);
                }
            } else {
                ToastUtil.showToast(this.owner.context, "客户端版本过低,请更新版本.");
            }
        } else {
            // Key props change neither the selection nor the count; they only start the draw
            // screen, passing the prop id as "key_id".
            Intent intent = new Intent(this.owner.context, ZYTVLotteryDrawActivity.class);
            intent.putExtra("key_id", GiftWindow.propList.get(position).getPropId());
            this.owner.context.startActivity(intent);
        }
    }

}
