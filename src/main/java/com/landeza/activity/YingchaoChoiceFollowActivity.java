/*
 * Shows a grid of teams to pick from, in one of two modes chosen by the "type" extra. In follow
 * mode it loads every team through CreditService, marks those passed in the "checked" extra, and
 * keeps a checked flag per team. In love-team mode it shows the passed list with a leading
 * placeholder entry and highlights the single loveTeam. The adapter reads the shared teams list
 * and, depending on the mode, either the checked flags or loveTeam to draw each cell. Confirming
 * returns loveTeam or the checked subset under the same extra keys used for input; the left button
 * returns RESULT_CANCELED.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.ui.CircleImageView;
import com.landeza.CreditService;
import model.TeamModel;
import app.common.ImageLoaderHelper;
import app.common.StringUtil;
import util.TitleBarBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YingchaoChoiceFollowActivity extends ZYTVBaseActivity implements View.OnClickListener {

	/**
	 * These extra keys serve both the launching intent and the result intent, so callers read
	 * results under the same names.
	 */
	public static final String KEY_TYPE = "type";
	public static final String KEY_CHECKED = "checked";
	public static final String KEY_LOVE_TEAM = "loveTeam";
	/**
	 * Mode values for the type extra; a missing extra defaults to TYPE_FOLLOW.
	 */
	public static final int TYPE_FOLLOW = 0;
	public static final int TYPE_LOVE_TEAM = 1;

	private TextView tvTip;
	private GridView gridView;
	List<TeamModel> teams;
	/**
	 * Full team list; markFollowed flags its elements in place and returns it as the grid list in
	 * follow mode.
	 */
	List<TeamModel> allTeams;
	TeamGridAdapter adapter;
	/**
	 * In love-team mode, the single team drawn as selected and returned on confirm; it is null
	 * when the extra is absent.
	 */
	TeamModel loveTeam;
	ProgressBar loadingView;
	TextView emptyView;
	private TitleBarBuilder titleBar;
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activtiy_yingchao_choice_follow);
		type = getIntent().getIntExtra(KEY_TYPE, TYPE_FOLLOW);
		loveTeam = (TeamModel) getIntent().getSerializableExtra(KEY_LOVE_TEAM);
		@SuppressWarnings("unchecked")
		List<TeamModel> checkedTeams = (List<TeamModel>) getIntent().getSerializableExtra(KEY_CHECKED);
		initViews();
		if (type == TYPE_FOLLOW) {
			// Follow mode needs the full team list first, so the checked list is carried into the
			// load callback; love-team mode draws the passed list straight away.
			loadTeams(checkedTeams);
		} else {
			showTeams(checkedTeams);
		}
	}

	private void loadTeams(List<TeamModel> checkedTeams) {
		CreditService.getInstance().loadTeams(new TeamsLoadedCallback(this, checkedTeams));
	}

	final void showTeams(List<TeamModel> checkedTeams) {
		// Value 1 is TYPE_LOVE_TEAM.
		if (type == 1) {
			if (checkedTeams != null) {
				// The placeholder is inserted at index 0 of the caller's own list, so the grid
				// shows it first. A null list leaves teams null and the grid empty.
				checkedTeams.add(0, new TeamModel("无", ""));
			}
			teams = checkedTeams;
			tvTip.setVisibility(View.VISIBLE);
			titleBar.setTitle("选择最爱");
		} else {
			teams = markFollowed(checkedTeams);
			tvTip.setVisibility(View.GONE);
			titleBar.setTitle("选择关注");
		}
		loadingView.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns allTeams itself, not a copy, after setting checked on each team whose teamId matches
	 * a checked team. For allTeams A, B, C and checked C, only C gets checked = true and the same
	 * list comes back. Flags already set are never cleared, and a null allTeams gives null.
	 */
	public List<TeamModel> markFollowed(List<TeamModel> checkedTeams) {
		List<TeamModel> result = allTeams;
		if (allTeams == null) {
			result = null;
		} else {
			if (checkedTeams != null && checkedTeams.size() >= 1) {
				for (TeamModel checkedTeam : checkedTeams) {
					for (TeamModel teamModel : result) {
						if (StringUtil.isEqual(checkedTeam.teamId, teamModel.teamId)) {
							teamModel.checked = true;
							// Stops at the first match, so if a teamId repeats in allTeams only
							// its first entry is flagged.
							break;
						}
					}
				}
			}
		}
		return result;
	}

	private void initViews() {
		loadingView = (ProgressBar) findViewById(R.id.loading_view);
		emptyView = (TextView) findViewById(R.id.empty_content);
		titleBar = new TitleBarBuilder(this).setTitle("选择关注").setLeftClickListener(this).setRightText("确定")
				.setRightClickListener(this);
		tvTip = (TextView) findViewById(R.id.tv_tip);
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new TeamGridAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new TeamItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_fl_left:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.title_bar_fl_right:
			Intent data = new Intent();
			if (type == TYPE_LOVE_TEAM) {
				// Sent as is, so a null loveTeam yields a result that carries no team.
				data.putExtra(KEY_LOVE_TEAM, loveTeam);
			} else {
				// getCheckedTeams builds an ArrayList, which is Serializable, or returns null when
				// teams is null.
				data.putExtra(KEY_CHECKED, (Serializable) getCheckedTeams());
			}
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Collects checked teams into a new list in grid order. For A checked, B unchecked and C
	 * checked it returns A, C; with none checked it returns an empty list.
	 */
	private List<TeamModel> getCheckedTeams() {
		List<TeamModel> result = null;
		if (teams == null) {
			result = null;
		} else {
			result = new ArrayList<TeamModel>();
			for (TeamModel team : teams) {
				if (team.checked) {
					result.add(team);
				}
			}
		}
		return result;
	}

	class TeamGridAdapter extends BaseAdapter {

		DisplayImageOptions options = ImageLoaderHelper.getCachedResourceOptions(R.drawable.yingchao_team_default);

		@Override
		public int getCount() {
			return teams == null ? 0 : teams.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the team; cells read teams directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TeamViewHolder viewHolder = null;
			// Each inflated cell keeps its holder in the tag, so child lookups run once per view
			// rather than on every bind.
			if (convertView == null) {
				convertView = LayoutInflater.from(YingchaoChoiceFollowActivity.this).inflate(
						R.layout.item_yingchao_gridview_team, null);
				viewHolder = new TeamViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (TeamViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(teams.get(position).iconUrl, viewHolder.icon, options);
			viewHolder.nameView.setText(teams.get(position).name);
			// Both branches set the border and the check mark for both states, so a recycled cell
			// never keeps a highlight from an earlier position.
			if (type == TYPE_LOVE_TEAM) {
				// loveTeam comes from the intent rather than from teams, so entries are matched by
				// teamId.
				if (loveTeam != null && StringUtil.isEqual(loveTeam.teamId, teams.get(position).teamId)) {
					viewHolder.iconBg.setBorderColor(getResources().getColor(R.color.assistant_text_red));
					viewHolder.checkedMark.setVisibility(View.VISIBLE);
				} else {
					viewHolder.iconBg.setBorderColor(getResources().getColor(R.color.white_30_alpha));
					viewHolder.checkedMark.setVisibility(View.GONE);
				}
			} else {
				if (teams.get(position).checked) {
					viewHolder.iconBg.setBorderColor(getResources().getColor(R.color.assistant_text_red));
					viewHolder.checkedMark.setVisibility(View.VISIBLE);
				} else {
					viewHolder.iconBg.setBorderColor(getResources().getColor(R.color.white_30_alpha));
					viewHolder.checkedMark.setVisibility(View.GONE);
				}
			}
			return convertView;
		}

		public class TeamViewHolder {
			public View root;
			public CircleImageView iconBg;
			public ImageView icon;
			public ImageView checkedMark;
			public TextView nameView;

			public TeamViewHolder(View itemView) {
				this.root = itemView;
				this.iconBg = (CircleImageView) itemView.findViewById(R.id.iv_team_icon_bg);
				this.icon = (ImageView) itemView.findViewById(R.id.iv_team_icon);
				this.checkedMark = (ImageView) itemView.findViewById(R.id.iv_checked);
				this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
			}
		}
	}
}
