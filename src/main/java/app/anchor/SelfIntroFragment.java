/*
 * Lets the user write a self-introduction and pick one or more live categories, then submits them
 * with the fields stored on the host activity. onCreateView wires the grid, the text watcher and
 * the submit listener, then calls loadTypes. TypeListCallback and TypeListRunnable fill typeList
 * and the adapter on the UI thread, and an empty reply triggers a retry. Grid taps toggle ids in
 * selectedTypes and redraw the grid. submitIntro validates, reads the activity's stored values and
 * sends them with the text and the comma-joined ids; SubmitCallback and SubmitResultRunnable
 * handle the reply.
 */
package app.anchor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.ToastUtil;
import app.common.StringUtil;

import com.landeza.R;
import com.landeza.activity.ZYTVApplyAnchorActivity;
import com.landeza.assistant.LiveApiClient;
import com.landeza.assistant.MatchGroup;

import java.util.ArrayList;
import java.util.List;
import android.support.annotation.Nullable;

public class SelfIntroFragment extends Fragment {

    private Button submitButton;
    private GridView typeGrid;
    /**
     * countText and introEdit are package-visible so IntroTextWatcher can read the text and update
     * the counter.
     */
    TextView countText;
    EditText introEdit;
    /**
     * Holds the MatchGroup.getId values of the chosen categories and stays null until the first
     * grid tap.
     */
    private ArrayList selectedTypes;

    ZYTVApplyAnchorActivity activity;

    /**
     * Categories from fetchLiveList. It stays null until a non-empty load, and the selection code
     * reads each entry as a MatchGroup.
     */
    List typeList;

    IntroTypeAdapter adapter;

    public static SelfIntroFragment newInstance() {
        SelfIntroFragment fragment = new SelfIntroFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable android.view.ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_introduction,
                container, false);

        submitButton = (Button) view.findViewById(R.id.btn_next);
        typeGrid = (GridView) view.findViewById(R.id.gv_type);

        countText = (TextView) view.findViewById(R.id.tv_count);
        introEdit = (EditText) view.findViewById(R.id.et_self);

        submitButton.setOnClickListener(new IntroSubmitClickListener(this));

        // typeList is still null here, so the grid starts empty (getCount returns 0) until
        // TypeListRunnable calls setTypes.
        adapter = new IntroTypeAdapter(typeList);
        typeGrid.setAdapter(adapter);
        typeGrid.setOnItemClickListener(new TypeItemClickListener(this));
        introEdit.addTextChangedListener(new IntroTextWatcher(this));
        // loadTypes uses activity, which onAttach has already set.
        loadTypes();
        return view;
    }

    final void submitIntro() {
        // Checks stop at the first failure: empty text, fewer than 20 characters, then no category
        // chosen. Only the lower bound of 20 is enforced here.
        if (StringUtil.isEmpty(introEdit.getText().toString())) {
            ToastUtil.showToast(SelfIntroFragment.this.getActivity(), "请填写自我介绍");
        } else if (introEdit.getText().length() < 20) {
            ToastUtil.showToast(SelfIntroFragment.this.getActivity(), "自我介绍字数在20-200之间");
        } else if (selectedTypes == null || selectedTypes.size() < 1) {
            ToastUtil.showToast(SelfIntroFragment.this.getActivity(), "请选择直播分类");
        } else {
            activity.setProgressVisibility(View.VISIBLE);

            // getPhoneNumber, getVerifyCode and getSelfIntroduction return what PersonDataFragment
            // stored from its name, ID card and bank id fields.
            String id = activity.getPhoneNumber();
            String phone = AccountManager.getInstance().getPhone();
            String code = activity.getVerifyCode();
            String bankLocation = activity.getSelfIntroduction();
            String bankName = activity.getRealName();
            String bankDepositor = activity.getIdCardNumber();
            String bankId = activity.getCity();

            LiveApiClient.getInstance().submitApplication(
                    id,
                    phone,
                    code,
                    bankLocation,
                    bankName,
                    bankDepositor,
                    bankId,
                    introEdit.getText().toString(),
                    joinSelectedTypes(),
                    new SubmitCallback(this));
        }
    }

    /**
     * Prefixes each id with a comma and then drops the first character, so ["3","7"] gives ",3,7"
     * and then "3,7". This relies on submitIntro having ensured at least one id, because with no
     * ids substring(1, 0) would throw.
     */
    private String joinSelectedTypes() {
        String result = "";
        for (int i = 0; i < selectedTypes.size(); i++) {
            result = result + ","
                    + ((String) selectedTypes.get(i));
        }

        return result.substring(1, result.length());
    }

    /**
     * Counts reloads after an empty category list. TypeListRunnable stops retrying once it reaches
     * 3, and nothing here resets it.
     */
    int retryCount = 0;

    final void loadTypes() {
        // Progress is shown before the request; TypeListRunnable hides it on success or after the
        // last retry.
        activity.setProgressVisibility(View.VISIBLE);
        LiveApiClient.getInstance().fetchLiveList(new TypeListCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ZYTVApplyAnchorActivity) activity;
    }

    /**
     * Grid adapter that shows each category's id as its label and highlights the selected ones.
     * getItem and getItemId both return the position.
     */
    public class IntroTypeAdapter extends BaseAdapter {
        private List types;

        public IntroTypeAdapter(List types) {
            this.types = types;
        }

        @Override
        public int getCount() {
            return types == null ? 0 : types.size();
        }

        /**
         * Replaces the list and redraws; TypeListRunnable calls this once the categories load.
         */
        public void setTypes(List types) {
            this.types = types;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TextView tv = null;
            // Recycled cells reuse the TextView cached in the view's tag, so findViewById runs
            // only when a cell is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview_setting_broadcasting, null);
                tv = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }

            Object object = this.types.get(position);
            // MatchGroup entries show getId; any other object shows its toString.
            if (object instanceof MatchGroup) {
                tv.setText(((MatchGroup) object).getId());
            } else {
                tv.setText(object.toString());
            }

            if (isTypeSelected(position)) {
                tv.setBackgroundResource(R.drawable.bg_type_pressed);
                tv.setTextColor(getResources().getColor(R.color.gridview_selected_red));
            } else {
                tv.setBackgroundResource(R.drawable.bg_type_default);
                tv.setTextColor(Color.parseColor("#515151"));
            }

            return convertView;
        }
    }

    /**
     * Returns true when the category id at position equals any selected id, and false when there
     * is no list or no selection. Each checked entry is cast to MatchGroup.
     */
    private boolean isTypeSelected(int position) {
        if (typeList == null || typeList.size() < position || selectedTypes == null || selectedTypes.size() == 0) {
            return false;
        }

        for (int i = 0; i < selectedTypes.size(); i++) {
            if (StringUtil.isEqual((String) selectedTypes.get(i), ((MatchGroup) typeList.get(position)).getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes the first matching id if present and adds it otherwise, so tapping the same cell
     * twice leaves selectedTypes as it was. The list is created on the first tap.
     */
    final void toggleType(int position) {
        if (selectedTypes != null) {
            for (int i = 0; i < selectedTypes.size(); i++) {
                if (StringUtil.isEqual((String) selectedTypes.get(i), ((MatchGroup) typeList.get(position)).getId())) {
                    selectedTypes.remove(i);
                    return;
                }
            }
            if (selectedTypes != null) {
                selectedTypes.add(((MatchGroup) typeList.get(position)).getId());
            }
        } else {
            selectedTypes = new ArrayList();
            selectedTypes.add(((MatchGroup) typeList.get(position)).getId());
        }
    }
}
