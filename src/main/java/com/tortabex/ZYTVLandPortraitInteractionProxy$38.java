/*
 * Opens the number keyboard for typing a gift count, sized to the width given at construction and
 * the current height of ll_gift so it takes the grid's place. Gift-page and package-page clicks
 * are checked separately: gifts flagged isBackRmb and two fixed package prop ids are limited to
 * one, so they get a toast instead. Opening hides ll_gift and the selected-number text and shows
 * ll_key_board and et_num; $37 reverses these four changes.
 */
package com.tortabex;

import android.view.View;
import android.widget.LinearLayout;

import app.common.StringUtil;
import app.common.ToastUtil;

/**
 * 打开礼物数量键盘
 */
class ZYTVLandPortraitInteractionProxy$38 implements View.OnClickListener {
    final ZYTVLandPortraitInteractionProxy proxy;
    /**
     * Keyboard width in pixels for the new LayoutParams; the height is read from ll_gift again on
     * every click.
     */
    final int width;

    ZYTVLandPortraitInteractionProxy$38(ZYTVLandPortraitInteractionProxy proxy, int i) {
        this.proxy = proxy;
        width = i;
    }

    @Override
    public void onClick(View v) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, proxy.ll_gift.getHeight());
        if(proxy.isGiftPage) {
            // When currentGift.isBackRmb() is true the keyboard never opens and a toast is shown instead.
            if(!proxy.currentGift.isBackRmb()) {
                // On the gift page, a click while the keyboard is already visible is ignored.
                if(proxy.ll_key_board.getVisibility()!=View.VISIBLE){
                    proxy.ll_key_board.setLayoutParams(layoutParams);
                    proxy.ll_key_board.setVisibility(View.VISIBLE);
                    proxy.ll_gift.setVisibility(View.GONE);
                    proxy.p_selected_gift_num_text.setVisibility(View.GONE);
                    proxy.et_num.setVisibility(View.VISIBLE);
                    // A count of zero leaves et_num's current text alone, so only a count already
                    // chosen is copied into the field.
                    if(proxy.p_currentSelectedNum!=0){
                        proxy.et_num.setText(proxy.p_currentSelectedNum+"");
                    }
                }
            }else{
                ToastUtil.showToast(proxy.mOwner,"这个礼物一次只能赠送一个哟..");
            }
        }else{
            // With no package selected there is no count to enter, so only a prompt is shown.
            if(proxy.currentPackage ==null){
                ToastUtil.showToast(proxy.mOwner,"请选择礼物");
            }else{
                if(StringUtil.isEqual("1427966874087",proxy.currentPackage.getPropId())||
                        StringUtil.isEqual("1440580139206",proxy.currentPackage.getPropId())){
                    ToastUtil.showToast(proxy.mOwner,"这个道具一次只能使用一个哟..");
                }else{
                    // Unlike the gift branch, this branch skips the visibility check, so a
                    // repeated click reapplies the same layout and visibility.
                    proxy.ll_key_board.setLayoutParams(layoutParams);
                    proxy.ll_key_board.setVisibility(View.VISIBLE);
                    proxy.ll_gift.setVisibility(View.GONE);
                    proxy.p_selected_gift_num_text.setVisibility(View.GONE);
                    proxy.et_num.setVisibility(View.VISIBLE);
                    if(proxy.p_currentSelectedNum!=0){
                        proxy.et_num.setText(proxy.p_currentSelectedNum+"");
                    }
                }
            }
        }
    }
}
