/*
 * Shows a ranked list of users inside a layout that the constructor inflates and `getContentView`
 * hands to the caller. The constructor stores the owner, list and orientation flag first, because
 * `initContentView` reads them to pick the empty-state icon, set the empty view's visibility and
 * attach a `RankAdapter`. The adapter reads the shared `data` field on every call, so `setData`
 * only has to swap the field and notify. Each user becomes one row, with bigger avatars and crowns
 * for the first three. One more footer row at the end shows when the ranking resets. `isPortrait`
 * is fixed at construction and chooses the icon and the text colours.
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
import app.common.StringUtil;

import java.util.List;

/**
 * 排行榜列表
 */

public class RankListPortraitProxy {

    /**
     * Root of the inflated layout, created once in the constructor and returned unchanged by
     * `getContentView`.
     */
    private View mContentView;

    private Activity mOwner;
    private DisplayImageOptions options;

    private ListView rank_list_view;
    private ImageView iv_empty;
    private LinearLayout ll_empty;

    /**
     * Set only in the constructor. It picks the empty icon, the colour of rank numbers below third
     * place, and the name and tip text colours.
     */
    private boolean isPortrait = false;
    /**
     * Shared with `RankAdapter`, which reads this field directly rather than keeping a copy.
     * Replacing it takes effect only after `notifyDataSetChanged`.
     */
    private List<RankUser> data;
    private RankAdapter adapter;

    public RankListPortraitProxy(Activity owner, List<RankUser> data, boolean isPortrait) {
        mOwner = owner;
        this.data = data;
        this.isPortrait = isPortrait;

        // No parent is passed, so the view stays unattached until the caller adds the result of
        // `getContentView` to its own hierarchy.
        mContentView = LayoutInflater.from(mOwner).inflate(R.layout.fragment_rank_list, null, false);

        // 默认头像的显示选项
        options = ImageLoaderHelper.getCachedResourceOptions(R.drawable.avatar_default);

        // Must run after `data` and `isPortrait` are assigned above, since it reads both.
        initContentView(mContentView);
    }

    // 初始化视图
    private void initContentView(View view) {
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        // The icon is picked once here. Later `setData` calls only toggle `ll_empty`, never the
        // image.
        iv_empty.setImageResource(isPortrait ? R.drawable.icon_portrait_empty : R.drawable.icon_landscape_empty);
        rank_list_view = (ListView) view.findViewById(R.id.rank_list_view);

        // The empty view follows the list given to the constructor. Later it is updated by
        // setData.
        if (data == null || data.size() < 1) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }

        // The adapter is created after the empty check and reads `data` lazily. A null list gives
        // a count of 0 rather than a crash.
        adapter = new RankAdapter();
        rank_list_view.setAdapter(adapter);
    }

    // 外部设置数据
    public void setData(List<RankUser> data) {
        // A null or empty list shows the empty view; either way the adapter is refreshed.
        this.data = data;
        if (this.data != null && this.data.size() > 0) {
            if (adapter != null) {
                ll_empty.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        } else if (adapter != null) {
            ll_empty.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    // 获取内容视图
    public View getContentView() {
        return mContentView;
    }

    /**
     * Uses two row types: type 0 for a user at positions 0..size-1, and type 1 for the reset-time
     * tip at position size. For example, 5 users give a count of 6: positions 0–4 are users and
     * position 5 is the tip.
     */
    public class RankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // 末尾多一行重置时间提示
            return data == null || data.isEmpty() ? 0 : data.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the `RankUser`. Code that needs the user must index
            // `data` directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Dereferences `data` without a null check. It is only reached when `getCount` is
            // positive, which requires a non-empty list. With 3 users, position 3 gives 1 (footer)
            // and positions 0–2 give 0.
            return position == data.size() ? 1 : 0;
        }

        @Override
        public int getViewTypeCount() {
            // Declaring two types makes `ListView` recycle footer and user views in separate
            // pools. The `ViewHolder` cast below depends on that, because a footer holder only has
            // `tv_tip` bound.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new view is inflated by row type and its holder is stored in the tag. A recycled
            // view of the same type reuses the holder found by `findViewById` earlier.
            if (convertView == null) {
                if (getItemViewType(position) == 0) {
                    convertView = LayoutInflater.from(mOwner).inflate(R.layout.item_rank_list, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    convertView = LayoutInflater.from(mOwner).inflate(R.layout.item_rank_list_bottom_tip, null);
                    // This overload binds only `tv_tip`, leaving the user-row fields null. A
                    // footer holder must therefore never reach the user branch below.
                    viewHolder = new ViewHolder(convertView, true);
                    convertView.setTag(viewHolder);
                }
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Recomputed from `position` rather than read from the holder, so a recycled view is
            // bound by the row it now shows.
            if (getItemViewType(position) == 1) {
                // 重置时间提示
                if (StringUtil.isEqual(data.get(0).getRankType(), "day")) {
                    viewHolder.tv_tip.setText("榜单每日6点重置");
                } else {
                    viewHolder.tv_tip.setText("榜单每周一6点重置");
                }
            } else {
                // 用户信息
                RankUser rankUser = data.get(position);
                // The cast assumes the avatar's parent in `item_rank_list` is a `FrameLayout`. The
                // same params object is edited and then set back so that size changes apply.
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
                    // `setTextSize(float)` takes the value in scaled pixels, so 14 here and 12
                    // below follow the user's font scale.
                    viewHolder.tv_rank.setTextSize(14);
                    // Bold is faked on the paint rather than set with a typeface, and the last
                    // branch turns it off again.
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
                    // Only ranks below third change colour with orientation: white in portrait,
                    // dark grey otherwise.
                    viewHolder.tv_rank.setTextColor(Color.parseColor(isPortrait ? "#ffffff" : "#525354"));
                    viewHolder.tv_rank.setTextSize(12);
                    viewHolder.tv_rank.getPaint().setFakeBoldText(false);
                }

                // The label comes from the model's rank number, not from `position`. Ties or gaps
                // in the server ranking show as given.
                viewHolder.tv_rank.setText("No." + rankUser.getRankNo());
                viewHolder.tv_name.setText(rankUser.getName());

                // 头像加载
                ImageLoader.getInstance().displayImage(rankUser.getAvatarUrl(), viewHolder.iv_avatar, options);

                // A trend of 0 shows flat and 1 shows up. Every other value, such as -1 or 2,
                // shows down.
                if (rankUser.getRankTrend() == 0) {
                    viewHolder.iv_rank_status.setImageResource(R.drawable.icon_rank_flat);
                } else if (rankUser.getRankTrend() == 1) {
                    viewHolder.iv_rank_status.setImageResource(R.drawable.icon_rank_up);
                } else {
                    viewHolder.iv_rank_status.setImageResource(R.drawable.icon_rank_down);
                }
            }

            return convertView;
        }

        /**
         * Which fields are bound depends on the constructor. The user-row form fills five views,
         * and the footer form fills only `tv_tip`.
         */
        private class ViewHolder {
            TextView tv_rank; // 排名
            TextView tv_name; // 用户名
            CircleImageView iv_avatar; // 用户头像
            ImageView iv_crown; // 王冠
            ImageView iv_rank_status; // 排名状态箭头
            TextView tv_tip;

            public ViewHolder(View itemView) {
                tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                iv_avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
                iv_crown = (ImageView) itemView.findViewById(R.id.iv_crown);
                iv_rank_status = (ImageView) itemView.findViewById(R.id.iv_rank_status);

                // Name colour is set once when the holder is created. `isPortrait` never changes
                // afterwards, so recycled views keep the right colour without rebinding.
                if (isPortrait) {
                    tv_name.setTextColor(Color.parseColor("#e1e9ed"));
                } else {
                    tv_name.setTextColor(Color.parseColor("#505050"));
                }
            }

            public ViewHolder(View itemView, boolean isBottomTip) {
                tv_tip = (TextView) itemView.findViewById(R.id.tv_tip);

                // Like the name colour, the tip colour depends only on the fixed orientation flag,
                // so it is set once per inflated footer.
                if (isPortrait) {
                    tv_tip.setTextColor(Color.parseColor("#cdcdcd"));
                } else {
                    tv_tip.setTextColor(Color.parseColor("#9b9c9d"));
                }
            }
        }
    }

}
