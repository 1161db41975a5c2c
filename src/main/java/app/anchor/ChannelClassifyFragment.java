/*
 * Lists the channel categories held by the LiveStore singleton in a grid and switches between the
 * loading, empty and grid views. onCreateView builds the adapter and grid, then calls
 * refreshChannels. refreshChannels re-reads the store's list into channels and notifies the
 * adapter. It may also be called before the view exists, in which case it only replaces the list.
 * The inner adapter and ChannelItemClickListener both read the same package-visible channels field
 * by position.
 */
package app.anchor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import android.widget.GridView;
import app.common.ImageLoaderHelper;
import app.model.LiveStore;
import app.model.ProgramClassify;

import java.util.ArrayList;

public class ChannelClassifyFragment extends Fragment {
	public static final String KEY_NAME_ARG = "KEY_NAME";
	
	/**
	 * Package-visible so ChannelItemClickListener can look up the tapped item; refreshChannels
	 * replaces the whole list rather than editing it, and the adapter and listener both index it
	 * by position.
	 */
	ArrayList channels = new ArrayList();
	
	private ClassifyAdapter adapter;
	private GridView channelGrid;
	private View loadingView;
	private TextView emptyView;
	/**
	 * Set by the adapter's constructor from the activity rather than from onCreateView's
	 * parameter; getView inflates every cell with it.
	 */
	private LayoutInflater inflater;
	
	public static ChannelClassifyFragment newInstance(String tabName){
		ChannelClassifyFragment fragment = new ChannelClassifyFragment();
		Bundle args = new Bundle();
		args.putString(KEY_NAME_ARG, tabName);
		fragment.setArguments(args);
		return fragment;
	}
	
	public static ChannelClassifyFragment newInstance(Bundle args){
		ChannelClassifyFragment fragment = new ChannelClassifyFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View classifyFragment = inflater.inflate(R.layout.fragment_zhangyutv_main_tab2, container,false);
		loadingView = classifyFragment.findViewById(R.id.loading_view);
		emptyView = (TextView)classifyFragment.findViewById(R.id.empty_content);
		// The adapter is created here, after the fragment is attached, because its constructor
		// asks getActivity for an inflater.
		adapter = new ClassifyAdapter();
		channelGrid = (GridView) classifyFragment.findViewById(R.id.all_channel_classify);
		channelGrid.setAdapter(adapter);
		channelGrid.setOnItemClickListener(new ChannelItemClickListener(ChannelClassifyFragment.this));
		refreshChannels();
		
		return classifyFragment;
	}
	
	public void refreshChannels(){
		// channelGrid is null until onCreateView runs, so an earlier call only swaps the list and
		// touches no views.
		channels = LiveStore.getInstance().getChannelItems();
		if (channelGrid != null) {
			// With an empty list and the store's flag set, the loading view is left as it is; with
			// the flag clear, the empty text replaces it. The grid's visibility is only changed in
			// the non-empty case.
			if (channels.size() == 0) {
				// show empty page
				if(LiveStore.getInstance().getFlag()){
					
				}else{
					loadingView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
				
			} else {
				// show content page
				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				channelGrid.setVisibility(View.VISIBLE);
			}
			// Runs in every branch so the grid redraws from the new list even when it is empty.
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
//--------------------------------------------------------------------------------------//
	
	class ClassifyAdapter extends BaseAdapter{
		
		public ClassifyAdapter(){
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public int getCount() {
			
			return channels.size();
		}

		@Override
		public Object getItem(int position) {
			return channels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Each call inflates a fresh cell and ignores convertView, so no recycled cell carries
			// old content; the cell height is then set to a third of the display width, e.g. 360
			// on a 1080-pixel-wide display.
			convertView=inflater.inflate(R.layout.all_channel_classify_item, null);
			ClassifyViewHolder viewHolder = new ClassifyViewHolder(convertView);
			int width = getActivity().getWindowManager().getDefaultDisplay().getWidth()/3;		
			// Elements are cast to ProgramClassify, so the store's list must hold only that type.
			ProgramClassify classifyItem = (ProgramClassify)channels.get(position);
			viewHolder.name.setText(classifyItem.getClassifyName());
			ImageLoader.getInstance().displayImage(classifyItem.getClassifyImg(), viewHolder.icon, ImageLoaderHelper.getClassifyImageOptions());		
			android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
					 android.widget.AbsListView.LayoutParams.MATCH_PARENT,width
					 ); 		
			viewHolder.content.setLayoutParams(params);
			return convertView;
		}
		
	}
	/**
	 * Looks up the icon, name and container of one grid cell so getView can fill them and resize
	 * the container.
	 */
	private class ClassifyViewHolder{		
		ImageView icon;
		TextView name;
		RelativeLayout content;
		public ClassifyViewHolder(View view){			
			icon=(ImageView)view.findViewById(R.id.classify_icon);
			name=(TextView)view.findViewById(R.id.classify_name);
			content=(RelativeLayout)view.findViewById(R.id.item_content);
		}
	}

}
