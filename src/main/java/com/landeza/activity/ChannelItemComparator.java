/*
 * Orders Channel objects so that notice channels sort ahead of all others, wherever a
 * Comparator<Channel> is needed.
 */
package com.landeza.activity;

import java.util.Comparator;

import app.model.Channel;

/**
 * 频道比较器
 */
class ChannelItemComparator implements Comparator<Channel> {

    /** 所属界面 */
    final ChannelBroadcastingActivity   activity;

    /**
     * 构造函数
     * 
     * @param activity 所属界面
     */
    ChannelItemComparator(ChannelBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Channel object1, Channel object2) {
        return compareItems(object1, object2);
    }

    /**
     * 频道比较
     * 
     * @param obj1 频道1
     * @param obj2 频道2
     * @return -1/0/1
     */
    public int compareItems(Channel obj1, Channel obj2) {

        // Nulls sort first: two nulls are equal, a null against a non-null gives -1, and a
        // non-null against a null gives 1.
        if (obj1 == null) {
            return obj2 == null ? 0 : -1;
        } else if (obj2 == null) {
            return 1;
        }

        // Only the notice flag decides order. Two notice channels, or two non-notice ones, compare
        // as 0, so a stable sort keeps their existing relative order.
        if (obj1.isNotice() && !obj2.isNotice()) {
            return -1;
        } else if (!obj1.isNotice() && obj2.isNotice()) {
            return 1;
        }

        return 0;
    }

}
