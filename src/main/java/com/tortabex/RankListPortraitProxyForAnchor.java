/*
 * Shows a ranked list of anchors with the same setup as the user ranking: the constructor stores
 * the owner, list and orientation, inflates a layout, and `initContentView` sets the empty state
 * and attaches the adapter. `setData` replaces the shared list and refreshes, and `getContentView`
 * returns the root view for the caller to attach. Unlike the user ranking, there is one row type
 * with no footer, and each row shows a rank value instead of a trend arrow. The first three rows
 * get larger avatars and coloured crowns, and `isPortrait` picks the icon and the text colours.
 */
package com.tortabex;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.ui.CircleImageView;

import model.RankUser;

import app.common.ImageLoaderHelper;

import java.util.List;

/**
 * 主播排行榜列表
 */

public class RankListPortraitProxyForAnchor {

    private View mContentView;

    private Activity mOwner;
    private DisplayImageOptions options;

    private ListView rank_list_view;
    private ImageView iv_empty;
    private LinearLayout ll_empty;

    /**
     * Fixed at construction. It picks the empty icon, the name colour and the colour of rank
     * numbers below third place.
     */
    private boolean isPortrait = false;
    /**
     * Read directly by `RankAdapter` on every call. Swapping the list only shows after
     * `notifyDataSetChanged`.
     */
    private List<RankUser> data;
    private RankAdapter adapter;

    public RankListPortraitProxyForAnchor(Activity owner, List<RankUser> data, boolean isPortrait) {
        mOwner = owner;
        this.data = data;
        this.isPortrait = isPortrait;

        // Inflated without a parent, so the result of `getContentView` must be added to a
        // container by the caller.
        mContentView = LayoutInflater.from(mOwner).inflate(R.layout.fragment_rank_list_new, null, false);

        // 默认头像的显示选项
        options = ImageLoaderHelper.getCachedResourceOptions(R.drawable.avatar_default);

        // Runs after the fields above are set, because it reads `isPortrait` and `data`.
        initContentView(mContentView);
    }

    // 初始化视图
    private void initContentView(View view) {
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(isPortrait ? R.drawable.icon_portrait_empty : R.drawable.icon_landscape_empty);
        rank_list_view = (ListView) view.findViewById(R.id.rank_list_view);

        // The empty view starts from the list passed to the constructor, treating null the same as
        // an empty list.
        if (data == null || data.size() < 1) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }

        adapter = new RankAdapter();
        // The adapter reads `data` lazily, so the list stays owned by this class and changes
        // through `setData`.
        rank_list_view.setAdapter(adapter);
    }

    // 外部设置数据
    public void setData(List<RankUser> data) {
        // A non-empty list hides the empty view and refreshes the rows. A null or empty list
        // shows the empty view and refreshes the rows.
        this.data = data;
        // This condition and the one below are complements, so exactly one of them runs for a
        // given list.
        if (this.data != null && this.data.size() > 0) {
            if (adapter != null) {
                ll_empty.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }

        // Unlike the branch above, this shows the empty view even when `adapter` is null, and only
        // the refresh is guarded.
        if (this.data == null || this.data.size() < 1) {
            ll_empty.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    // 获取内容视图
    public View getContentView() {
        return mContentView;
    }

    /**
     * Uses one row type, one row per anchor in list order. There is no footer, so the count equals
     * the list size.
     */
    public class RankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives 0 rows, so `getView` is never asked for a position while `data` is
            // null.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the `RankUser`. Callers must index `data` to reach the
            // anchor.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Only one layout is used, so every recycled view carries a holder of the same
                // shape and the tag cast below holds.
                convertView = LayoutInflater.from(mOwner).inflate(R.layout.item_rank_list_anchor, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // 用户信息
            RankUser rankUser = data.get(position);
            // The cast assumes the avatar sits in a `FrameLayout` in `item_rank_list_anchor`.
            // Editing the same params and setting them back applies the new size.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)viewHolder.iv_avatar.getLayoutParams();
            // 前三名头像较大
            if (position == 0) {
                lp.width = (int)mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
                lp.height = lp.width;
                viewHolder.iv_avatar.setLayoutParams(lp);
                viewHolder.iv_avatar.setBorderColor(Color.parseColor("#fad073"));
                viewHolder.iv_crown.setImageResource(R.drawable.icon_gold_crown);
                viewHolder.iv_crown.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setTextColor(Color.parseColor("#fad073"));
                viewHolder.tv_rank.setTextSize(14);
                viewHolder.tv_rank.getPaint().setFakeBoldText(true);
            } else if (position == 1) {
                lp.width = (int)mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
                lp.height = lp.width;
                viewHolder.iv_avatar.setLayoutParams(lp);
                viewHolder.iv_avatar.setBorderColor(Color.parseColor("#b1c3c9"));
                viewHolder.iv_crown.setImageResource(R.drawable.icon_silver_crown);
                viewHolder.iv_crown.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setTextColor(Color.parseColor("#b1c3c9"));
                viewHolder.tv_rank.setTextSize(14);
                viewHolder.tv_rank.getPaint().setFakeBoldText(true);
            } else if (position == 2) {
                lp.width = (int)mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
                lp.height = lp.width;
                viewHolder.iv_avatar.setLayoutParams(lp);
                viewHolder.iv_avatar.setBorderColor(Color.parseColor("#eb8c12"));
                viewHolder.iv_crown.setImageResource(R.drawable.icon_copper_crown);
                viewHolder.iv_crown.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setTextColor(Color.parseColor("#eb8c12"));
                viewHolder.tv_rank.setTextSize(14);
                viewHolder.tv_rank.getPaint().setFakeBoldText(true);
            } else {
                lp.width = (int)mOwner.getResources().getDimension(R.dimen.rank_avatar);
                lp.height = lp.width;
                viewHolder.iv_avatar.setLayoutParams(lp);
                viewHolder.iv_avatar.setBorderColor(Color.parseColor("#ffffff"));
                viewHolder.iv_crown.setVisibility(View.GONE);
                // Below third place, rank numbers are white in portrait and dark grey otherwise.
                viewHolder.tv_rank.setTextColor(Color.parseColor(isPortrait ? "#ffffff" : "#525354"));
                viewHolder.tv_rank.setTextSize(12);
                viewHolder.tv_rank.getPaint().setFakeBoldText(false);
            }

            // The label uses the model's rank number, not the list position.
            viewHolder.tv_rank.setText("No." + rankUser.getRankNo());
            viewHolder.tv_name.setText(rankUser.getName());

            // 头像加载
            ImageLoader.getInstance().displayImage(rankUser.getAvatarUrl(), viewHolder.iv_avatar, options);

            // This value is refreshed on every bind, so a recycled row never shows a previous
            // anchor's value.
            viewHolder.tv_rank_value.setText(rankUser.getRankValue());

            return convertView;
        }

        /**
         * Holds the five views of an anchor row, found once per inflated view and reused through
         * the view tag.
         */
        private class ViewHolder {
            TextView tv_rank; // 排名
            TextView tv_name; // 用户名
            CircleImageView iv_avatar; // 用户头像
            ImageView iv_crown; // 王冠
            TextView tv_rank_value; // 排名值

            public ViewHolder(View itemView) {
                tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                iv_avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
                iv_crown = (ImageView) itemView.findViewById(R.id.iv_crown);
                tv_rank_value = (TextView) itemView.findViewById(R.id.tv_rank_value);

                // The name colour is set once per holder, since orientation does not change after
                // construction.
                if (isPortrait) {
                    tv_name.setTextColor(Color.parseColor("#e1e9ed"));
                } else {
                    tv_name.setTextColor(Color.parseColor("#505050"));
                }
            }

        }
    }

}
