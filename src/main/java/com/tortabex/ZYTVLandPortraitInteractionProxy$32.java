/*
 * Page change listener that copies the selected page position into vp_package_index; only
 * onPageSelected acts, and scroll callbacks are ignored.
 */
package com.tortabex;

import android.support.v4.view.ViewPager;

class ZYTVLandPortraitInteractionProxy$32
  implements ViewPager.OnPageChangeListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$32(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    this.proxy.vp_package_index.setCurrentPage(position);
  }
}
