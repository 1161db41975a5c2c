/*
 * Page change listener that keeps the vp_index indicator in step with the pager it is attached to,
 * passing each selected position straight to setCurrentPage.
 */
package com.tortabex;

import android.support.v4.view.ViewPager;

class ZYTVLandPortraitInteractionProxy$31
  implements ViewPager.OnPageChangeListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$31(ZYTVLandPortraitInteractionProxy proxy)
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
    this.proxy.vp_index.setCurrentPage(position);
  }
}
