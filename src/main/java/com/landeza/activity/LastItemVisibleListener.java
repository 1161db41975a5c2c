/*
 * Loads the next page when the last row of the balance record list comes into view.
 */
package com.landeza.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

import app.award.TransactionRecord;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.DeviceInfo;

class LastItemVisibleListener implements OnLastItemVisibleListener {

	final BalanceRecordView owner;
	
	LastItemVisibleListener(BalanceRecordView owner) {
		this.owner = owner;
	}
	
	/**
     * 当滚动到最后一条item时的回调
     */
    @Override
    public void onLastItemVisible() {
        // The footer shows the loading label only if a fetch is already running at this moment;
        // the new fetch below starts regardless.
        owner.setFooterLoading(owner.loading, false);
        if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
        	// The cursor is the ctime of the last record held, so RecordFetchThread sends it as
        	// lasttime and the handler appends the page.
        	owner.new RecordFetchThread(((TransactionRecord) owner.records.get(owner.records.size() - 1))
                    .getCtime()).start();
        } else {
        	ToastUtil.showToast(owner.activity, "网络连接异常,请检查你的网络");
        }
    }
}
