/*
 * Lists the schedule's programmes that pass accept, one row per programme, and plays a tapped row.
 * The list is rebuilt from the shared LiveStore on every resume, and on demand through
 * showPrograms, with accept as the hook subclasses narrow. The programs list and the adapter are
 * filled side by side, so a row's position indexes its programme.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.common.PlayerLauncher;
import app.model.LiveStore;
import app.model.Program;

/**
 * The live page of the Premier League screen: the schedule's programmes tagged "英超". A tap
 * plays the programme's first channel.
 */
public class LiveFragment extends Fragment implements AdapterView.OnItemClickListener {

    private final List<Program> programs = new ArrayList<Program>();
    /**
     * Null until onCreateView runs; showPrograms takes that as the sign the view is not ready.
     */
    private ArrayAdapter<String> adapter;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPrograms();
    }

    boolean accept(Program program) {
        return "英超".equals(program.getProgramTag());
    }

    final void showPrograms() {
        if (adapter == null) {
            return;
        }
        programs.clear();
        adapter.clear();
        for (Object item : LiveStore.getInstance().getProgramList()) {
            Program program = (Program) item;
            if (accept(program)) {
                programs.add(program);
                // Each row joins the time and the first two team names, so teams [A, B] give
                // "<time>  A VS B". An accepted programme therefore needs at least two teams.
                adapter.add(program.getTime_24_hour() + "  " + program.getTeams().get(0) + " VS "
                        + program.getTeams().get(1));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes programs directly, and the programme's first channel id is
        // played.
        PlayerLauncher.getInstance().playChannel(getActivity(),
                programs.get(position).getChannels().get(0).getCid(), "");
    }
}
