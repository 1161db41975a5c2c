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
    final GiftWindow dialog;

    @Override
    public void onItemClick(AdapterView adapterview, View view, int index, long l) {
        if (StringUtil.isEqual("key", dialog.propList.get(index).getType())) {
            Intent intent = new Intent(dialog.context, com.landeza.activity.ZYTVLotteryDrawActivity.class);
            intent.putExtra("key_id", dialog.propList.get(index).getPropId());
            dialog.context.startActivity(intent);
        } else if (StringUtil.isEqual("gift", dialog.propList.get(index).getType())) {
            dialog.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);
            // Tapping the selected prop again adds one, within the limits below.
            if (index == dialog.portraitPropIndex) {
                // This prop can be used only once per send, so its count never goes past 1.
                if (StringUtil.isEqual("1427966874087", dialog.propList.get(index).getPropId())) {
                    ToastUtil.showToast(dialog.context, "这个道具一次只能使用一次哦..");
                    return;
                }

                // The count may not exceed the prop's total. With a total of 3, counts 1 and 2 can
                // still grow, but 3 cannot.
                if (dialog.propList.get(dialog.portraitPropIndex).getTotal() <= dialog.portraitSelectedNum) {
                    ToastUtil.showToast(dialog.context, "道具数量不足..");
                    return;
                }

                dialog.portraitSelectedNum++;
                dialog.portraitNumText.setText(dialog.portraitSelectedNum + "");
            } else {
                dialog.portraitPropIndex = index;
                dialog.portraitSelectedNum = 1;
                dialog.portraitNumText.setText("1");
            }

            // Same fly animation and fallback as for gifts, using the prop picture.
            try {
                ImageLoader.getInstance().displayImage(dialog.propList.get(dialog.portraitPropIndex).getPictureUrl(), dialog.portraitAnimImg, dialog.imageOptions);
                dialog.portraitAnimImg.setX(dialog.touchX);
                dialog.portraitAnimImg.setY(dialog.touchY);
                AnimatorSet spinFlyAnim = new AnimatorSet();
                spinFlyAnim.playTogether(
                        ObjectAnimator.ofFloat(dialog.portraitAnimImg, "rotation", new float[]{0, 360}),
                        ObjectAnimator.ofFloat(dialog.portraitAnimImg, "translationX", new float[]{dialog.touchX, dialog.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_margin_left)}),
                        ObjectAnimator.ofFloat(dialog.portraitAnimImg, "translationY", new float[]{dialog.touchY, dialog.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_magin_bottom)}));
                spinFlyAnim.addListener(new PropFlyAnimListener(this));
                spinFlyAnim.setDuration(300).start();
            } catch (Exception e) {
                dialog.portraitAnimImg.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(dialog.propList.get(dialog.portraitPropIndex).getPictureUrl(), dialog.portraitCurrentGiftImg, dialog.imageOptions);
            }

        } else {
            ToastUtil.showToast(dialog.context, "客户端版本过低,请更新版本.");
        }
    }

    PropItemClickListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }
}
