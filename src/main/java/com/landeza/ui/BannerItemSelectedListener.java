/*
 * Keeps the banner's page indicator and title in step with the selected position. When the banner
 * has no indicator, nothing happens, not even the title update.
 */
package com.landeza.ui;

import android.view.View;
import android.widget.AdapterView;

class BannerItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final ZYTVBannerView banner;
	
	BannerItemSelectedListener(ZYTVBannerView banner) {
        this.banner = banner;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
		if (banner.indicator != null) {
			// indicator 滚动效果
			banner.indicator.setCurrentPage(position);
			if (banner.items.size() > 0) {
                // The position is taken modulo getRealCount, so getRealCount must be nonzero.
                banner.titleView.setText(banner.items.get(position % (banner.adapter.getRealCount())).getBannerName());
				// With one item there is nothing to page through, so the indicator is hidden. With
				// no items, a fixed placeholder title is shown and the indicator is hidden as
				// well.
				if (banner.items.size() == 1) {
                    banner.indicator.setVisibility(View.INVISIBLE);
				}else {
                    banner.indicator.setVisibility(View.VISIBLE);
				}
			} else {
                banner.titleView.setText("示例视频欢迎您!!");
                banner.indicator.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
