/*
 * Narrows the inherited live list to the programmes that name a followed team, and keeps that team
 * set in step with a picker screen. The button opens the picker with the current set. A confirmed
 * result replaces the set, redraws the list through showPrograms and updates the host activity's
 * follow icon. Until a set arrives, the set is empty, so the list shows no rows.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.landeza.activity.YingchaoActivity;
import com.landeza.activity.YingchaoChoiceFollowActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.Program;
import model.TeamModel;

/**
 * The follow page of the Premier League screen: the "英超" programmes of the followed teams, and
 * a button that opens the team picker.
 */
public class FollowFragment extends LiveFragment implements View.OnClickListener {

    /**
     * Starts empty, so accept rejects every programme until setFollowedTeams is called. Matching
     * compares each team's name with the programme's team strings.
     */
    private List<TeamModel> followedTeams = new ArrayList<TeamModel>();

    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(getActivity());
        button.setText("选择关注");
        button.setOnClickListener(this);
        layout.addView(button);
        // The inherited list goes below the button, and the parent's onCreateView also creates the
        // adapter that showPrograms needs.
        layout.addView(super.onCreateView(inflater, container, savedInstanceState));
        return layout;
    }

    public void setFollowedTeams(List<TeamModel> teams) {
        followedTeams = teams;
        // If the view does not exist yet, showPrograms returns at once and onResume draws the list
        // later.
        showPrograms();
    }

    @Override
    boolean accept(Program program) {
        // Both tests must pass: a league-tagged programme naming team A shows only when A is
        // followed.
        if (super.accept(program)) {
            for (TeamModel team : followedTeams) {
                if (program.getTeams().contains(team.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), YingchaoChoiceFollowActivity.class);
        intent.putExtra(YingchaoChoiceFollowActivity.KEY_TYPE, YingchaoChoiceFollowActivity.TYPE_FOLLOW);
        // The current set goes to the picker as a new list, under the same key the result is read
        // back from.
        intent.putExtra(YingchaoChoiceFollowActivity.KEY_CHECKED, new ArrayList<TeamModel>(followedTeams));
        startActivityForResult(intent, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<TeamModel> teams = data == null ? null
                : (List<TeamModel>) data.getSerializableExtra(YingchaoChoiceFollowActivity.KEY_CHECKED);
        // A cancelled picker, absent data or an absent list leaves the set and the icon unchanged.
        if (resultCode == Activity.RESULT_OK && teams != null) {
            setFollowedTeams(teams);
            // The host must be the league activity. It shows the first chosen team's icon, or
            // resets when none is chosen.
            YingchaoActivity activity = (YingchaoActivity) getActivity();
            if (teams.isEmpty()) {
                activity.resetFollow();
            } else {
                activity.showFollowedTeam(teams.get(0).iconUrl);
            }
        }
    }
}
