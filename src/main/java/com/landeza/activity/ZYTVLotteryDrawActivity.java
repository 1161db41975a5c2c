/*
 * Runs a lottery screen where the user picks one of three key tiers, shown as the three pages of a
 * square ViewPager, and draws prizes in batches. Three AsyncTasks feed it: KeyInfoTask loads the
 * key counts on every resume, RecordsTask loads the recent winners once at creation, and DrawTask
 * submits a batch draw. Each task posts a form in the background and parses the JSON reply on the
 * UI thread into the shared lists keyInfos, records and drawResults. Pager position, key id and
 * table id stay matched throughout: page 0 is copper, key "03" and table "3"; page 1 is silver,
 * "02" and "2"; page 2 is gold, "01" and "1". A custom numeric keyboard collects the batch size (1
 * to 20) that submitDraw sends.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import app.common.AccountManager;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.PrizeRecord;
import app.model.PropCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;

/**
 * 酒桶抽奖主界面
 */

public class ZYTVLotteryDrawActivity extends ZYTVBaseActivity {
	//按钮图标
	private ImageView ruleButton,batchButton,expiredKeysButton;
	
	//中奖记录条目
	private ImageView recordOneGift,recordTwoGift,recordThreeGift;
	private ImageView recordFourGift,recordFiveGift,recordSixGift;
	private ImageView recordSevenGift,recordEightGift,recordNineGift,recordTenGift;
	private TextView recordOneUserName,recordOneNum,recordOneTime;
	private TextView recordTwoUserName,recordTwoNum,recordTwoTime;
	private TextView recordThreeUserName,recordThreeNum,recordThreeTime;
	private TextView recordFourUserName,recordFourNum,recordFourTime;
	private TextView recordFiveUserName,recordFiveNum,recordFiveTime;
	private TextView recordSixUserName,recordSixNum,recordSixTime;
	private TextView recordSevenUserName,recordSevenNum,recordSevenTime;
	private TextView recordEightUserName,recordEightNum,recordEightTime;
	private TextView recordNineUserName,recordNineNum,recordNineTime;
	private TextView recordTenUserName,recordTenNum,recordTenTime;
	private LinearLayout recordContent;
	private View recordOneContent,recordTwoContent,recordThreeContent,recordFourContent,recordFiveContent;
	private View recordSixContent,recordSevenContent,recordEightContent,recordNineContent,recordTenContent;
	
	/**
	 * PropCount entries from the last key-info reply. The list is replaced whole on each parse,
	 * and is set to an empty list when parsing fails, so every count then shows as "x0".
	 */
	private ArrayList keyInfos = new ArrayList();
	/**
	 * PrizeRecord entries, newest first. It is replaced by RecordsTask and grows by prepending in
	 * addRecord. It is never trimmed, and only its first ten entries are shown.
	 */
	private ArrayList records = new ArrayList();
	/**
	 * Prizes from the most recent successful draw only. It is rebuilt from empty on each
	 * successful reply and passed to the batch gift window.
	 */
	private ArrayList drawResults = new ArrayList();
			
	private ViewPager wheelPager;
	private KeyClickListener keyClickListener;
	private LotteryPagerAdapter pagerAdapter;
	
	private View titleBar;
	View popupMask;
	private ImageView leftButton,rightButton;
	private TextView titleText;
	
	private View keyOne,keyTwo,keyThree;
	private View keyOneSelector,keyTwoSelector,keyThreeSelector;
	private TextView keyOneNum,keyTwoNum,keyThreeNum;
	
	private DisplayImageOptions imageOptions = null;
	
	/**
	 * One page per tier. The id passed in matches the table id that submitDraw sends for that
	 * pager position.
	 */
	private KeyPage copperPage,silverPage,goldPage;
	
	/**
	 * Fetches the ten most recent prize records for the current account and fills the record
	 * panel.
	 */
	class  RecordsTask extends AsyncTask<Void, Void, String>{
		@Override
		protected void onPostExecute(String result) {
			parseRecords(result);
		}
		@Override
		protected String doInBackground(Void... arg0) {
			return fetchRecords(arg0);
		}
		/**
		 * Sends the account name as "uid" and asks for "num" = 10, which matches the ten fixed
		 * record rows bound in bindRecordViews.
		 */
		protected String fetchRecords(Void... arg0){
			Map<String,String> headers = new HashMap<String,String>();
			headers.put("uid", AccountManager.getInstance().getAccountName());
			headers.put("num", "10");
			String responseToken = HttpUtils.postForm(ApiUrls.ParcelLotteryUrls.LOTTERY_RECORD_URL, headers,RequestHeaders.getHeaderString());
			return responseToken;
		}
		/**
		 * Expects a top-level JSON array. Entries for which PrizeRecord.fromJson returns null are
		 * skipped, so fewer than ten usable entries leaves the panel hidden.
		 */
		protected void parseRecords(String result){
			try{
				JSONArray array = new JSONArray(result);
				ArrayList temp = new ArrayList();
				for(int i=0 ; i<array.length(); i++){
					PrizeRecord record = PrizeRecord.fromJson(array.getJSONObject(i));
					if(record!=null){
						temp.add(record);
					}
				}
				// The list is swapped only after the whole array has parsed, so a failure part-way
				// through leaves no half-built list in records.
				records = temp;
				refreshRecordList();
			}catch(Exception e){
				// The list is emptied, but refreshRecordList is not called on this path. The panel
				// keeps whatever it showed before.
				records = new ArrayList();
			}
		}
	}
	/**
	 * 获取钥匙信息任务
	 */
	class  KeyInfoTask extends AsyncTask<Void, Void, String>{
		@Override
		protected void onPostExecute(String result) {
			parseKeyInfo(result);
		}
		@Override
		protected String doInBackground(Void... arg0) {
			return fetchKeyInfo(arg0);
		}
		/**
		 * Posts only the account name as "uid". The reply must be an object with a "keyInfo"
		 * array.
		 */
		protected String fetchKeyInfo(Void... arg0){
			String responseToken = "";
			Map<String,String> headers = new HashMap<String,String>();
			headers.put("uid", AccountManager.getInstance().getAccountName());
			responseToken = HttpUtils.postForm(ApiUrls.ParcelLotteryUrls.TABLE_INFOS_URL, headers,RequestHeaders.getHeaderString());
			return responseToken;
		}
		/**
		 * Keeps each non-null PropCount and then refreshes the three count labels. Both the
		 * success path and the failure path end in updateKeyCounts, so the labels always reflect
		 * the current list.
		 */
		protected void parseKeyInfo(String result){
			try{
				JSONArray subInfos = null;
				JSONObject responseJson = new JSONObject(result);
				subInfos = responseJson.getJSONArray("keyInfo");
				ArrayList temp = new ArrayList();
				for(int i=0 ; i<subInfos.length(); i++){
					PropCount propCount = PropCount.fromJson(subInfos.getJSONObject(i));
					if(propCount!=null){
						temp.add(propCount);
					}
				}
				keyInfos = temp;
				updateKeyCounts();
			}catch(Exception e){
				keyInfos = new ArrayList();
				updateKeyCounts();
			}
		}
	}
	
	/**
	 * 以下控件为输入钥匙数量代码
	 */
	private View keyboardView,batchField;
	private ImageView batchKeyImage;
	private TextView batchKeyNum,goBatchButton;
	/**
	 * 键盘控件
	 */
	private TextView keyboardDigit1,keyboardDigit2,keyboardDigit3;
	private TextView keyboardDigit4,keyboardDigit5,keyboardDigit6;
	private TextView keyboardDigit7,keyboardDigit8,keyboardDigit9;
	private TextView keyboardCancel,keyboardDigit0,keyboardDelete;
	
	/**
	 * Must run after setContentView, because it looks up the views. onCreate calls it before the
	 * batch button is wired, and that button presumably relies on these fields.
	 */
	private void initKeyboard(){
		keyboardView = findViewById(R.id.custom_key_board);
		//键盘激活区域
		batchField = findViewById(R.id.lottery_batch_field);
		batchField.setOnClickListener(new LotteryDrawNoopClickListener(this));
		//键盘键值显示区
		batchKeyImage = (ImageView)findViewById(R.id.lottery_batch_key_img);
		batchKeyNum = (TextView)findViewById(R.id.lottery_batch_key_num);
		goBatchButton = (TextView)findViewById(R.id.go_lottery_batch_btn);
		goBatchButton.setOnClickListener(new LotteryDrawRefreshClickListener(this));
		/******************    初始化键盘数字    ************************/
		keyboardDigit1 = (TextView)findViewById(R.id.key_borad_num_1);
		keyboardDigit2 = (TextView)findViewById(R.id.key_borad_num_2);
		keyboardDigit3 = (TextView)findViewById(R.id.key_borad_num_3);
		keyboardDigit4 = (TextView)findViewById(R.id.key_borad_num_4);
		keyboardDigit5 = (TextView)findViewById(R.id.key_borad_num_5);
		keyboardDigit6 = (TextView)findViewById(R.id.key_borad_num_6);
		keyboardDigit7 = (TextView)findViewById(R.id.key_borad_num_7);
		keyboardDigit8 = (TextView)findViewById(R.id.key_borad_num_8);
		keyboardDigit9 = (TextView)findViewById(R.id.key_borad_num_9);
		keyboardCancel = (TextView)findViewById(R.id.key_borad_num_cancel);
		keyboardDigit0 = (TextView)findViewById(R.id.key_borad_num_0);
		keyboardDelete = (TextView)findViewById(R.id.key_borad_num_delete);
		//键盘点击监听器
		KeyboardClickListener keyboardClickListener = new KeyboardClickListener();
		// The tag carries the digit that KeyboardClickListener appends. Cancel and delete get no
		// tag; the listener tells them apart by view id instead.
		keyboardDigit1.setTag("1");
		keyboardDigit1.setOnClickListener(keyboardClickListener);
		keyboardDigit2.setTag("2");
		keyboardDigit2.setOnClickListener(keyboardClickListener);
		keyboardDigit3.setTag("3");
		keyboardDigit3.setOnClickListener(keyboardClickListener);
		keyboardDigit4.setTag("4");
		keyboardDigit4.setOnClickListener(keyboardClickListener);
		keyboardDigit5.setTag("5");
		keyboardDigit5.setOnClickListener(keyboardClickListener);
		keyboardDigit6.setTag("6");
		keyboardDigit6.setOnClickListener(keyboardClickListener);
		keyboardDigit7.setTag("7");
		keyboardDigit7.setOnClickListener(keyboardClickListener);
		keyboardDigit8.setTag("8");
		keyboardDigit8.setOnClickListener(keyboardClickListener);
		keyboardDigit9.setTag("9");
		keyboardDigit9.setOnClickListener(keyboardClickListener);
		keyboardDigit0.setTag("0");
		keyboardDigit0.setOnClickListener(keyboardClickListener);
		keyboardCancel.setOnClickListener(keyboardClickListener);
		keyboardDelete.setOnClickListener(keyboardClickListener);
	}
	
	/**
	 * Edits batchKeyNum as a text buffer. It allows no leading zero and clamps the value to at
	 * most 20.
	 */
	class KeyboardClickListener implements View.OnClickListener{
		@Override
		public void onClick(View arg0) {
			if(arg0.getId() == R.id.key_borad_num_cancel){
				hideKeyboard();
			}else if(arg0.getId() == R.id.key_borad_num_delete){
				String preStr = batchKeyNum.getText().toString();
				// Removes the last character. A one-character or empty buffer becomes "", so
				// delete never fails on empty input.
				if(preStr.length()>1){
					StringBuilder builder = new StringBuilder(preStr.subSequence(0, preStr.length()-1));
					batchKeyNum.setText(builder.toString());
				}else{
					batchKeyNum.setText("");
				}
			}else{
				String key = (String)arg0.getTag();
				// A "0" pressed on an empty buffer is refused with a toast. Because of this the
				// buffer never starts with 0, and any non-empty value is at least 1.
				if(StringUtil.isEqual(key, "0") && batchKeyNum.getText().toString().length()==0){
					//必须要有其他数字
					ToastUtil.showToast(ZYTVLotteryDrawActivity.this, "请输入正确的钥匙个数");
				}else{
					String preStr = StringUtil.nullToEmpty(batchKeyNum.getText().toString());
					batchKeyNum.setText(preStr+key);
					// Example: buffer "2", then "5" gives "25"; 25 > 20, so the field is reset to
					// "20". Because each append is clamped, the buffer holds at most two digits
					// before a press and three after, which keeps Integer.valueOf far from
					// overflow.
					if(batchKeyNum.getText().toString().length()>0 && Integer.valueOf(batchKeyNum.getText().toString())>20){
						ToastUtil.showToast(ZYTVLotteryDrawActivity.this, "批量抽奖钥匙数量最多为20哦..");
						batchKeyNum.setText("20");
					}
				}
			}
		}
	}
	/**
	 * Binds the title bar, the three key tabs, the pager, the keyboard and the record panel, then
	 * picks the start page from the "key_id" extra and starts the record fetch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lottery_draw_activity);
        titleBar = findViewById(R.id.view_title_bar);
        titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
        leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
        rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        leftButton.setOnClickListener(new LotteryDrawCloseClickListener(this));
        popupMask = findViewById(R.id.popup_window_mask);
        titleText.setText("酒桶大抽奖");
        keyClickListener = new KeyClickListener();
        imageOptions = ImageLoaderHelper.getGiftImageOptions();
        
        keyOne = findViewById(R.id.key_one);
        keyOneSelector = findViewById(R.id.key_one_selector);
        keyOne.setOnClickListener(keyClickListener);
        keyOneNum= (TextView) findViewById(R.id.key_one_num);
        
        keyTwo = findViewById(R.id.key_two);
        keyTwoSelector = findViewById(R.id.key_two_selector);
        keyTwo.setOnClickListener(keyClickListener);
        keyTwoNum= (TextView) findViewById(R.id.key_two_num);
        
        keyThree = findViewById(R.id.key_three);
        keyThreeSelector = findViewById(R.id.key_three_selector);
        keyThree.setOnClickListener(keyClickListener);
        keyThreeNum= (TextView) findViewById(R.id.key_three_num);
        copperPage = new KeyPage(this, "3");
        silverPage = new KeyPage(this, "2");
        goldPage = new KeyPage(this, "1");
        
        expiredKeysButton = (ImageView) findViewById(R.id.expired_keys);
        expiredKeysButton.setOnClickListener(new LotteryDrawMyPackageClickListener(this));
        wheelPager = (ViewPager) findViewById(R.id.wheel_surf_pager);
        
        // The wheel pager is made square, with both width and height set to the display width in
        // pixels.
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        wheelPager.setLayoutParams(params);
        
        /**
		 * 游戏说明
		 */
		ruleButton = (ImageView)this.findViewById(R.id.lottery_rule_btn);
		ruleButton.setOnClickListener(new LotteryDrawWebClickListener(this));
		/**
		 * 键盘控件
		 */
		initKeyboard();
		batchButton = (ImageView)findViewById(R.id.lottery_batch_btn);
		batchButton.setOnClickListener(new LotteryDrawActionClickListener(this));
		
        /**
         * 动态设置中奖记录的框
         */
        recordContent = (LinearLayout) findViewById(R.id.lottery_record_content);
        int margin = getResources().getDimensionPixelSize(R.dimen.lottery_record_bg_margin);
        // This is integer division before multiplying. For example, a width of 1080 gives 1080/41
        // = 26, and 26*64 = 1664 px of height. The width is the screen width minus a side margin
        // on each side, and the top and bottom margins are half of that margin.
        int height = (int) (screenWidth/41*64);
        LinearLayout.LayoutParams recordParams = new LinearLayout.LayoutParams(screenWidth-2*margin, height);
        recordParams.topMargin = margin/2;
        recordParams.bottomMargin = margin/2;
        recordParams.leftMargin = margin;
        recordParams.rightMargin = margin;
        recordContent.setLayoutParams(recordParams);
        bindRecordViews();
        
        /**
         * 抽奖转盘
         */
        pagerAdapter = new LotteryPagerAdapter();
        wheelPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
		wheelPager.setOnPageChangeListener(new LotteryDrawPageChangeListener(this));
        // "03", "02" and "01" select pages 0, 1 and 2. Any other value, including no extra at all,
        // falls back to page 0. Only the "03" branch calls highlightKey directly.
        String keyId = getIntent().getStringExtra("key_id");
        if(StringUtil.isEqual(keyId, "03")){
        	highlightKey(0);
        	wheelPager.setCurrentItem(0,false);
        }else if(StringUtil.isEqual(keyId, "02")){
        	wheelPager.setCurrentItem(1,false);
        }else if(StringUtil.isEqual(keyId, "01")){
        	wheelPager.setCurrentItem(2,false);
        }else{
        	wheelPager.setCurrentItem(0,false);
        }
        // Records are fetched only here. Key counts are fetched in onResume, which also runs right
        // after onCreate.
        new RecordsTask().execute();
	}
	/**
	 * Shows the batch keyboard only for a logged-in account. The key image follows the current
	 * page: 0 is copper, 1 is silver, and anything else is gold. The buffer is cleared on every
	 * open, so a new entry always starts empty.
	 */
	final void showKeyboard()
	{
		if(AccountManager.getInstance().isLoggedIn()){
			if(wheelPager.getCurrentItem()==0){
				batchKeyImage.setImageResource(R.drawable.copper_key);
			}else if(wheelPager.getCurrentItem()==1){
				batchKeyImage.setImageResource(R.drawable.silver_key);
			}else{
				batchKeyImage.setImageResource(R.drawable.gold_key);
			}
			batchKeyNum.setText("");;
			keyboardView.setVisibility(View.VISIBLE);
	        popupMask.setVisibility(View.VISIBLE);
			popupMask.setOnClickListener(new LotteryDrawLoadClickListener(this));
		}else{
			 // Not logged in: the login screen opens instead. When the user returns, onResume
			 // reloads the key counts.
			 Intent intent = new Intent(this, ZYTVLoginActivity.class);
		     startActivity(intent);
		}
	}
	/**
	 * 隐藏键盘视图
	 */
	final void hideKeyboard(){
		// The keyboard is hidden only if it is currently showing. The mask is hidden
		// unconditionally, so this also closes a mask that some other popup opened.
		if(keyboardView!=null && keyboardView.getVisibility()==View.VISIBLE){
			keyboardView.setVisibility(View.GONE);
		}
		popupMask.setVisibility(View.GONE);
	}
	
	/**
	 * Busy flag for DrawTask. Together with the check in submitDraw, it keeps at most one draw
	 * request in flight, since every read and write happens on the UI thread.
	 */
	private boolean drawInProgress = false;
	/**
	 * 提交
	 */
	final void submitDraw(){
		if(!drawInProgress){
			String keyNum = batchKeyNum.getText().toString();
			if(StringUtil.isEmpty(keyNum)){
				ToastUtil.showToast(this, "请输入钥匙数量！！");
			}else{
				// Converts the pager position into the server's table id, using the same
				// "3"/"2"/"1" order given to the KeyPage constructors. A position outside 0 to 2
				// would send an empty id.
				String tableId = "";
				if(wheelPager.getCurrentItem()==0)
					tableId = "3";
				else if(wheelPager.getCurrentItem()==1)
					tableId = "2";
				else if(wheelPager.getCurrentItem()==2)
					tableId = "1";
				// The busy flag is raised here on the UI thread, before the task starts, so a second
				// tap is refused. handleDrawResult lowers it on both the parsed path and the
				// exception path.
				drawInProgress = true;
				new DrawTask(keyNum,tableId).execute();
			}
		}else{
			ToastUtil.showToast(this, "正在进行批量抽奖,请稍后再试..");
		}
	}
	
	/**
	 * Reloads the key counts each time the screen returns to the foreground, for example after
	 * login or after another screen uses keys.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadKeyInfo();
	}

	/**
	 * Tapping a key tab only moves the pager, without animation. Highlighting and other
	 * page-dependent state are left to the pager's page-change listener.
	 */
	class KeyClickListener implements View.OnClickListener{
		@Override
		public void onClick(View arg0) {
			switch(arg0.getId()){
				case R.id.key_one:
					wheelPager.setCurrentItem(0, false);
					break;
				case R.id.key_two:
					wheelPager.setCurrentItem(1, false);
					break;
				case R.id.key_three:
					wheelPager.setCurrentItem(2, false);
					break;
			}
		}
	}
	
	/**
	 * Caches the five views of each of the ten record rows. Row N uses the ids record_N_*, and
	 * refreshRecordList fills row N from records.get(N-1).
	 */
	private void bindRecordViews(){
		recordOneContent = findViewById(R.id.record_1_content);
		recordOneUserName = (TextView) findViewById(R.id.record_1_uname);
		recordOneGift = (ImageView) findViewById(R.id.record_1_gift);
		recordOneNum = (TextView) findViewById(R.id.record_1_num);
		recordOneTime = (TextView) findViewById(R.id.record_1_time);
		recordTwoContent = findViewById(R.id.record_2_content);
		recordTwoUserName = (TextView) findViewById(R.id.record_2_uname);
		recordTwoGift = (ImageView) findViewById(R.id.record_2_gift);
		recordTwoNum = (TextView) findViewById(R.id.record_2_num);
		recordTwoTime = (TextView) findViewById(R.id.record_2_time);
		recordThreeContent = findViewById(R.id.record_3_content);
		recordThreeUserName = (TextView) findViewById(R.id.record_3_uname);
		recordThreeGift = (ImageView) findViewById(R.id.record_3_gift);
		recordThreeNum = (TextView) findViewById(R.id.record_3_num);
		recordThreeTime = (TextView) findViewById(R.id.record_3_time);
		recordFourContent = findViewById(R.id.record_4_content);
		recordFourUserName = (TextView) findViewById(R.id.record_4_uname);
		recordFourGift = (ImageView) findViewById(R.id.record_4_gift);
		recordFourNum = (TextView) findViewById(R.id.record_4_num);
		recordFourTime = (TextView) findViewById(R.id.record_4_time);
		recordFiveContent = findViewById(R.id.record_5_content);
		recordFiveUserName = (TextView) findViewById(R.id.record_5_uname);
		recordFiveGift = (ImageView) findViewById(R.id.record_5_gift);
		recordFiveNum = (TextView) findViewById(R.id.record_5_num);
		recordFiveTime = (TextView) findViewById(R.id.record_5_time);
		recordSixContent = findViewById(R.id.record_6_content);
		recordSixUserName = (TextView) findViewById(R.id.record_6_uname);
		recordSixGift = (ImageView) findViewById(R.id.record_6_gift);
		recordSixNum = (TextView) findViewById(R.id.record_6_num);
		recordSixTime = (TextView) findViewById(R.id.record_6_time);
		recordSevenContent = findViewById(R.id.record_7_content);
		recordSevenUserName = (TextView) findViewById(R.id.record_7_uname);
		recordSevenGift = (ImageView) findViewById(R.id.record_7_gift);
		recordSevenNum = (TextView) findViewById(R.id.record_7_num);
		recordSevenTime = (TextView) findViewById(R.id.record_7_time);
		recordEightContent = findViewById(R.id.record_8_content);
		recordEightUserName = (TextView) findViewById(R.id.record_8_uname);
		recordEightGift = (ImageView) findViewById(R.id.record_8_gift);
		recordEightNum = (TextView) findViewById(R.id.record_8_num);
		recordEightTime = (TextView) findViewById(R.id.record_8_time);
		recordNineContent = findViewById(R.id.record_9_content);
		recordNineUserName = (TextView) findViewById(R.id.record_9_uname);
		recordNineGift = (ImageView) findViewById(R.id.record_9_gift);
		recordNineNum = (TextView) findViewById(R.id.record_9_num);
		recordNineTime = (TextView) findViewById(R.id.record_9_time);
		recordTenContent = findViewById(R.id.record_10_content);
		recordTenUserName = (TextView) findViewById(R.id.record_10_uname);
		recordTenGift = (ImageView) findViewById(R.id.record_10_gift);
		recordTenNum = (TextView) findViewById(R.id.record_10_num);
		recordTenTime = (TextView) findViewById(R.id.record_10_time);
	}
	/**
	 * 加载钥匙信息
	 */
	public void loadKeyInfo(){
		new KeyInfoTask().execute();
	}
	/**
	 * Toggles only the dimming mask. The keyboard and any popups are left alone.
	 */
	public void setMaskVisible(boolean isVisible){
		popupMask.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}
	
	/**
	 * 添加中奖纪录
	 * @param newPrizeRecord 新的中奖记录
	 */
	public void addRecord(PrizeRecord newPrizeRecord){
		// Inserts at the front so the newest prize is shown in row one. Every call re-renders all
		// ten rows.
		records.add(0,newPrizeRecord);
		refreshRecordList();
	}
	
	/**
	 * 将最新的十条记录展现
	 */
	private void refreshRecordList(){
		// All ten rows are filled only when at least ten records exist. With nine or fewer, the
		// whole panel is hidden rather than shown partly filled. Prize pictures load
		// asynchronously through the shared ImageLoader.
		if (records.size()>=10) {
			recordContent.setVisibility(View.VISIBLE);
			recordOneUserName.setText(((PrizeRecord)records.get(0)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(0)).getPrizePic(), recordOneGift,imageOptions);
			recordOneNum.setText(((PrizeRecord)records.get(0)).getValue());
			recordOneTime.setText(((PrizeRecord)records.get(0)).getTime());
			
			recordTwoUserName.setText(((PrizeRecord)records.get(1)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(1)).getPrizePic(), recordTwoGift,imageOptions);
			recordTwoNum.setText(((PrizeRecord)records.get(1)).getValue());
			recordTwoTime.setText(((PrizeRecord)records.get(1)).getTime());
			
			recordThreeUserName.setText(((PrizeRecord)records.get(2)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(2)).getPrizePic(), recordThreeGift,imageOptions);
			recordThreeNum.setText(((PrizeRecord)records.get(2)).getValue());
			recordThreeTime.setText(((PrizeRecord)records.get(2)).getTime());
			
			recordFourUserName.setText(((PrizeRecord)records.get(3)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(3)).getPrizePic(), recordFourGift,imageOptions);
			recordFourNum.setText(((PrizeRecord)records.get(3)).getValue());
			recordFourTime.setText(((PrizeRecord)records.get(3)).getTime());
			
			recordFiveUserName.setText(((PrizeRecord)records.get(4)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(4)).getPrizePic(), recordFiveGift,imageOptions);
			recordFiveNum.setText(((PrizeRecord)records.get(4)).getValue());
			recordFiveTime.setText(((PrizeRecord)records.get(4)).getTime());
			
			recordSixUserName.setText(((PrizeRecord)records.get(5)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(5)).getPrizePic(), recordSixGift,imageOptions);
			recordSixNum.setText(((PrizeRecord)records.get(5)).getValue());
			recordSixTime.setText(((PrizeRecord)records.get(5)).getTime());
			
			recordSevenUserName.setText(((PrizeRecord)records.get(6)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(6)).getPrizePic(), recordSevenGift,imageOptions);
			recordSevenNum.setText(((PrizeRecord)records.get(6)).getValue());
			recordSevenTime.setText(((PrizeRecord)records.get(6)).getTime());
			
			recordEightUserName.setText(((PrizeRecord)records.get(7)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(7)).getPrizePic(), recordEightGift,imageOptions);
			recordEightNum.setText(((PrizeRecord)records.get(7)).getValue());
			recordEightTime.setText(((PrizeRecord)records.get(7)).getTime());
			
			recordNineUserName.setText(((PrizeRecord)records.get(8)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(8)).getPrizePic(), recordNineGift,imageOptions);
			recordNineNum.setText(((PrizeRecord)records.get(8)).getValue());
			recordNineTime.setText(((PrizeRecord)records.get(8)).getTime());
			
			recordTenUserName.setText(((PrizeRecord)records.get(9)).getUserName());
			ImageLoader.getInstance().displayImage(((PrizeRecord)records.get(9)).getPrizePic(), recordTenGift,imageOptions);
			recordTenNum.setText(((PrizeRecord)records.get(9)).getValue());
			recordTenTime.setText(((PrizeRecord)records.get(9)).getTime());
		}else {
			// Nothing in the rows is cleared. If the list grows back to ten, every row is
			// overwritten again.
			recordContent.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns "x" plus the total of the first PropCount whose prop id equals keyId. It returns
	 * "x0" when no entry matches, including when keyInfos is empty. For example, an entry with id
	 * "02" and total 5 gives "x5".
	 */
	private String keyCountText(String keyId){
		for(int i=0;i<keyInfos.size();i++){
			if(StringUtil.isEqual(((PropCount)keyInfos.get(i)).getPropId(), keyId)){
				return "x"+((PropCount)keyInfos.get(i)).getTotal();
			}
		}
		return "x0";
	}
	/**
	 * 更新钥匙个数
	 */
	private void updateKeyCounts(){
		//铜钥匙
		keyOneNum.setText(keyCountText("03"));
		//银钥匙
		keyTwoNum.setText(keyCountText("02"));
		//金钥匙
		keyThreeNum.setText(keyCountText("01"));
	}
	/**
	 * Marks exactly one of the three tab selectors as selected, where 0 is copper, 1 is silver and
	 * 2 is gold. Any other value changes nothing.
	 */
	void highlightKey(int keyType){
		switch (keyType){
		case 0:
			keyOneSelector.setBackgroundResource(R.drawable.key_bg_selected);
			keyTwoSelector.setBackgroundResource(R.drawable.key_bg_unselected);
			keyThreeSelector.setBackgroundResource(R.drawable.key_bg_unselected);
			break;
		case 1:
			keyOneSelector.setBackgroundResource(R.drawable.key_bg_unselected);
			keyTwoSelector.setBackgroundResource(R.drawable.key_bg_selected);
			keyThreeSelector.setBackgroundResource(R.drawable.key_bg_unselected);
			break;
		case 2:
			keyOneSelector.setBackgroundResource(R.drawable.key_bg_unselected);
			keyTwoSelector.setBackgroundResource(R.drawable.key_bg_unselected);
			keyThreeSelector.setBackgroundResource(R.drawable.key_bg_selected);
			break;
		}
	}
	/**
	 * Always exposes the three pre-built KeyPage root views rather than creating new ones. The
	 * view itself serves as the page key, which is why isViewFromObject compares by identity.
	 */
	private class  LotteryPagerAdapter extends PagerAdapter{
		@Override
		public int getCount() {
			return 3;
		}
		/**
		 * Adds the fixed root view for the position. A position outside 0 to 2 would pass null to
		 * addView.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			View child = null;
			switch(position){
				case 0:
					child = copperPage.getRootView();
					break;
				case 1:
					child = silverPage.getRootView();
					break;
				case 2:
					child = goldPage.getRootView();
					break;
			}
			((ViewPager) container).addView(child);
			return child;
		}
		/**
		 * Removes the same root view that instantiateItem added, so the KeyPage can be attached
		 * again later when the pager brings that page back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			View child = null;
			switch(position){
			case 0:
				child = copperPage.getRootView();
				break;
			case 1:
				child = silverPage.getRootView();
				break;
			case 2:
				child = goldPage.getRootView();
				break;
			}
			if(child!=null){
				((ViewPager) container).removeView(child);
			}
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}
	}
	/**
	 * Submits a batch draw of count keys on the given table. It then records each prize, opens the
	 * result window and refreshes the key counts.
	 */
	class  DrawTask extends AsyncTask<Void, Void, String>{
		final ZYTVLotteryDrawActivity activity = ZYTVLotteryDrawActivity.this;
		private String count = "";
		private String tableId = "";
		public DrawTask(String count,String tableId){
			this.count = count;
			this.tableId = tableId;
		}
		@Override
		protected void onPostExecute(String result) {
			handleDrawResult(result);
		}
		@Override
		protected String doInBackground(Void... arg0) {
			return requestDraw(arg0);
		}
		/**
		 * Sends only "tableid" and "num", where num is the keyboard text, 1 to 20. Unlike the
		 * other two tasks, it puts no "uid" in the form.
		 */
		protected String requestDraw(Void... arg0){
			String responseToken = "";
			Map<String,String> headers = new HashMap<String,String>();
			headers.put("tableid", tableId);
			headers.put("num", count);
			responseToken = HttpUtils.postForm(ApiUrls.ParcelLotteryUrls.GET_LOTTERYS_URL, headers,RequestHeaders.getHeaderString());
			return responseToken;
		}
		/**
		 * A reply is treated as success only when "ret" is 0. Any other value shows the server's
		 * "desc" message, or a default message when "desc" is absent.
		 */
		protected void handleDrawResult(String result){
			try{
				System.out.println("---------->" + result);
				JSONObject responseJson = new JSONObject(result);
				if(responseJson.getInt("ret") == 0){
					JSONArray dataInfos = null;
					drawResults = new ArrayList();
					dataInfos = responseJson.getJSONArray("data");
					for(int i=0;i<dataInfos.length();i++){
						JSONObject infoItem = dataInfos.getJSONObject(i);
						PrizeRecord record = new PrizeRecord();
						record.setUserName(AccountManager.getInstance().getUserName());
						record.setPrizeName(infoItem.optString("awardname","未知礼物"));
						// Missing fields fall back to defaults: "awardvalue" becomes "1" and so
						// shows as "X1", and a missing name shows a default name. The time is the
						// fixed label "刚刚" rather than a server timestamp.
						record.setValue("X"+infoItem.optString("awardvalue","1"));
						record.setPrizePic(infoItem.optString("awardpic",""));
						record.setTime("刚刚");
						drawResults.add(record);
						// Each prize is prepended on its own. For prizes A, B and C in reply
						// order, the record list starts C, B, A.
						addRecord(record);
					}
					// An empty "data" array counts as a successful reply and shows a nothing-won
					// toast. A non-empty one raises the mask and opens the batch gift window over
					// the title bar.
					if(drawResults.size()>0){
						popupMask.setVisibility(View.VISIBLE);
						ToastUtil.showBatchGiftWindow(ZYTVLotteryDrawActivity.this, titleText, drawResults, new LotteryDrawHideViewCallback(this));
					}else{
						ToastUtil.showToast(ZYTVLotteryDrawActivity.this, "抱歉..你什么也没抽到..");
					}
					// Refreshes the account state after a successful draw only.
					AccountManager.getInstance().fetchAccountInfo();
				}else{
					ToastUtil.showToast(ZYTVLotteryDrawActivity.this, responseJson.optString("desc", "抽奖失败,请稍后再试..."));
				}
				// Both the "ret" 0 path and the non-zero path reload the key counts before the
				// busy flag is lowered.
				loadKeyInfo();
				drawInProgress = false;
			}catch(Exception e){
				// Any parse or data error lands here. The busy flag is still lowered, but the key
				// counts are not reloaded on this path.
				ToastUtil.showToast(ZYTVLotteryDrawActivity.this, "抽奖失败,请稍后再试..");
				drawInProgress = false;
			}
		}
	}
}
