package com.tortabex;

import android.view.View;
import android.widget.LinearLayout;

import app.common.StringUtil;
import app.common.ToastUtil;

/**
 * 打开礼物数量键盘
 */
class ZYTVLandPortraitInteractionProxy$38 implements View.OnClickListener {
    final ZYTVLandPortraitInteractionProxy this$0;
    /**
     * This is the width given by the enclosing class. The keyboard gets this width plus the gift
     * panel's height.
     */
    final int val$width;

    ZYTVLandPortraitInteractionProxy$38(ZYTVLandPortraitInteractionProxy this$0, int i) {
        this.this$0 = this$0;
        val$width = i;
    }

    @Override
    public void onClick(View v) {
        // The height is read at click time, so the keyboard matches the panel it replaces.
        // getHeight() is 0 if ll_gift has not been laid out yet.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(val$width, this$0.ll_gift.getHeight());
        if(this$0.isGiftPage) {
            // When currentGift.isBackRmb() is true the keyboard never opens and a toast is shown instead.
            if(!this$0.currentGift.isBackRmb()) {
                // This skips the relayout when the keyboard is already open. The package branch
                // below has no such check.
                if(this$0.ll_key_board.getVisibility()!=View.VISIBLE){
                    this$0.ll_key_board.setLayoutParams(layoutParams);
                    this$0.ll_key_board.setVisibility(View.VISIBLE);
                    this$0.ll_gift.setVisibility(View.GONE);
                    this$0.p_selected_gift_num_text.setVisibility(View.GONE);
                    this$0.et_num.setVisibility(View.VISIBLE);
                    // A count of 0 leaves the input empty instead of showing "0".
                    if(this$0.p_currentSelectedNum!=0){
                        this$0.et_num.setText(this$0.p_currentSelectedNum+"");
                    }
                }
            }else{
                ToastUtil.showToast(this$0.mOwner,"这个礼物一次只能赠送一个哟..");
            }
        }else{
            if(this$0.currentPackage ==null){
                ToastUtil.showToast(this$0.mOwner,"请选择礼物");
            }else{
                if(StringUtil.isEqual("1427966874087",this$0.currentPackage.getPropId())||
                        StringUtil.isEqual("1440580139206",this$0.currentPackage.getPropId())){
                    ToastUtil.showToast(this$0.mOwner,"这个道具一次只能使用一个哟..");
                }else{
                    this$0.ll_key_board.setLayoutParams(layoutParams);
                    this$0.ll_key_board.setVisibility(View.VISIBLE);
                    this$0.ll_gift.setVisibility(View.GONE);
                    this$0.p_selected_gift_num_text.setVisibility(View.GONE);
                    this$0.et_num.setVisibility(View.VISIBLE);
                    if(this$0.p_currentSelectedNum!=0){
                        this$0.et_num.setText(this$0.p_currentSelectedNum+"");
                    }
                }
            }
        }
    }
}
