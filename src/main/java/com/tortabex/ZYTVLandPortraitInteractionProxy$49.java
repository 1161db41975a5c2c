/*
 * Popularity-plus view placed inside the proxy's total_container. setContentView inflates
 * portrait_popularity_plus with no parent, addToContainer adds that view at the container's bottom
 * right, and removeSelf removes it again. addToContainer and removeSelf both use mContentView, so
 * setContentView has to run first.
 */
package com.tortabex;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.landeza.R;
import com.landeza.ui.PopularityPlusView;

/**
 * 人气值动画
 */
class ZYTVLandPortraitInteractionProxy$49 extends PopularityPlusView {
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$49(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }

    @Override
    public void setContentView() {
        // Inflating with a null root leaves the layout's own root params unused; the params built
        // in addToContainer take their place.
        mContentView = LayoutInflater.from(proxy.mOwner).inflate(R.layout.portrait_popularity_plus, null);
    }

    @Override
    public void addToContainer() {
        // The view wraps its content and is pinned 38dp above the bottom and 14dp from the right
        // edge, converted to pixels with the owner's dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.bottomMargin = proxy.mOwner.dip2px(proxy.mOwner, 38.0F);
        params.rightMargin = proxy.mOwner.dip2px(proxy.mOwner, 14.0F);
        proxy.total_container.addView(mContentView, params);
    }

    @Override
    public void removeSelf() {
        proxy.total_container.removeView(mContentView);
    }
}
