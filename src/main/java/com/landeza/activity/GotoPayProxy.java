/*
 * Builds the recharge panel shown inside MyWalletActivity: it inflates a layout, loads recharge
 * tiers from the server, and lets the user pick a tier or type a custom amount, then choose Alipay
 * or WeChat and pay. A tap on the pay button checks login, network and the amount, then starts an
 * AsyncTask that posts an order request. For WeChat the response becomes a PayReq sent through the
 * WeChat SDK. For Alipay the order is parsed, PayTask runs on a worker thread, and the result
 * returns through AlipayHandler, which shows the outcome and reports the status code. Row taps,
 * taps on the custom-amount field, the tier load and the pay button all read and write the shared
 * fields payFee, selectedIndex, selectionCleared and payChannel.
 */
package com.landeza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.ui.ListViewForScrollView;
import app.model.Tip;
import pay.AliPayResult;
import app.crypto.AlipayOrder;
import app.crypto.AlipayOrderBuilder;
import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.HttpUtils;
import app.common.PrefsHelper;
import app.common.DeviceInfo;
import app.common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GotoPayProxy {
    private static final int PAY_RESULT_MESSAGE = 1;
    MyWalletActivity walletActivity;
    private String customerId = "";
    /**
     * Restored from preferences in the constructor and rewritten by PayUseClickListener on every
     * channel tap. The pay button reads it to choose between the Alipay and WeChat order tasks.
     */
    int payChannel=0;//0代表支付宝，1代表微信


    /**
     * Position of the highlighted tier row. It starts at 0, so the first row is highlighted when
     * the tier load sets payFee from the first tier.
     */
    int selectedIndex=0;
    /**
     * When true, getView draws every row as unselected whatever selectedIndex holds.
     * clearSelection sets it and a row tap resets it.
     */
    boolean selectionCleared = false;
    /**
     * Holds Tip objects. getRechargeMsgTask replaces the whole list, and the adapter reads this
     * field on each call, so the new list is what gets drawn.
     */
    ArrayList payNumList = new ArrayList();
    AlipayHandler alipayHandler;
    private View rootView;
    private View payAliView;
    private View payWxView;
    private ImageView aliChannelIcon;
    private ImageView wxChannelIcon;
    private ListViewForScrollView numListView;
    private LinearLayout payListLayout;
    /**
     * Amount to charge, in yuan. The tier load sets it from the first tier, row taps set it,
     * clearSelection zeroes it, and the pay button overwrites it with any custom amount.
     */
    int payFee=0;
    GotoPayNumListAdapter numListAdapter;
    private PayUseClickListener payUseClickListener;
    private TextView payButton;
    private TextView coinCountText;
    EditText otherPayEdit;
    InputMethodManager inputMethodManager;
    private View loadingView;

    /**
     * The item click listener and pay button listener both use otherPayEdit, which is assigned
     * further down. This works only because no clicks can arrive until the constructor has
     * returned.
     */
    public GotoPayProxy(MyWalletActivity activity,String id){
        this.walletActivity=activity;
        this.customerId = id;
        this.rootView= LayoutInflater.from(walletActivity).inflate(R.layout.view_goto_pay_proxy,null,false);
        this.payAliView=rootView.findViewById(R.id.pay_ali);
        this.payWxView=rootView.findViewById(R.id.pay_wx);
        this.aliChannelIcon=(ImageView)rootView.findViewById(R.id.pay_channel_ali_iv);
        this.wxChannelIcon=(ImageView)rootView.findViewById(R.id.pay_channel_wx_iv);
        this.numListView=(ListViewForScrollView)rootView.findViewById(R.id.go_to_pay_listview);
        this.payListLayout=(LinearLayout)rootView.findViewById(R.id.go_to_pay_ll);
        this.numListAdapter=new GotoPayNumListAdapter();
        numListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex=position;

                selectionCleared = false;
           numListAdapter.notifyDataSetChanged();
                // Picking a tier clears the custom field, so on the next pay tap the tier amount
                // is used rather than stale typed text.
                payFee = ((Tip)payNumList.get(position)).getNumber();
                otherPayEdit.setText("");
            }
        });
        payUseClickListener=new PayUseClickListener();
        payAliView.setOnClickListener(payUseClickListener);
        payWxView.setOnClickListener(payUseClickListener);
        coinCountText = (TextView) rootView.findViewById(R.id.my_zy_icons);

        // performClick only works because PayUseClickListener was attached above. It updates the
        // channel icons and writes the same value back to preferences.
        payChannel = PrefsHelper.getInt(walletActivity, "user_pay_data", "default_pay_way", 0);
        if (payChannel == 0) {
          payAliView.performClick();
        } else {
           payWxView.performClick();
        }
        // A no-argument Handler binds to the Looper of the thread running this constructor. Alipay
        // results posted from the worker thread are handled there.
        alipayHandler = new AlipayHandler();
        payButton=(TextView)rootView.findViewById(R.id.go_to_pay);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
                        // A non-empty custom amount overrides the tier-derived payFee. An empty
                        // field leaves payFee as the last tier pick, or 0 after clearSelection.
                        if (StringUtil.isNotEmpty(otherPayEdit.getEditableText().toString())) {
                            // A leading zero is rejected before parsing: "05" would otherwise
                            // parse to 5 and "0" to 0.
                            if (otherPayEdit.getEditableText().toString().startsWith("0")) {
                                ToastUtil.showToast(walletActivity, "您输入的金额有误");
                                return;
                            }
                            try {
                                // Non-digit text or a value beyond int range, such as
                                // "99999999999", throws and shows the error toast. "-5" does parse
                                // and is then caught by the lower-bound check below.
                                payFee = Integer.valueOf(otherPayEdit.getEditableText().toString());
                            } catch (NumberFormatException e) {
                                ToastUtil.showToast(walletActivity, "您输入的金额有误");
                                return;
                            }
                        }
                        // Accepted range is 5 to 100000 inclusive. For example, 4 shows the "less
                        // than 5" toast and 100001 shows the "more than 100,000" toast.
                        if (payFee >= 5 && payFee <= 100000) {
                            if (payChannel == 0) {
                                System.out.println("----currentPayFee--ali->" + payFee);
                                OrderDetailsTask aliPayTask = new OrderDetailsTask();
                                aliPayTask.execute(new String[]{"" + payFee});
                            } else {
                                System.out.println("----currentPayFee--wx->" + payFee);
                                WXCreatPayOrder wxPayTask = new WXCreatPayOrder();
                                wxPayTask.execute(new String[]{"" + payFee});
                            }
                        } else if (payFee < 5) {
                            ToastUtil.showToast(walletActivity, "充值金额不能少于5元,请重新选择");
                        } else if (payFee > 100000) {
                            ToastUtil.showToast(walletActivity, "充值金额不能大于10万,请重新选择");
                        } else {
                            ToastUtil.showToast(walletActivity, "充值金额不能大于10万,请重新选择");

                        }
                    } else {
                        ToastUtil.showToast(walletActivity, "网络连接异常,请检查你的网络");
                    }
                } else {
                    // When not logged in, the login screen opens and no order is created.
                    walletActivity.startActivity(new Intent(walletActivity, ZYTVLoginActivity.class));
                }
            }
        });
        // Read once here. refreshCoinCount updates the balance later.
        coinCountText.setText(AccountManager.getInstance().getMoney()+"枚");
        inputMethodManager = (InputMethodManager) walletActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        otherPayEdit = (EditText) rootView.findViewById(R.id.other_pay_num);
        // The field starts unfocusable so the keyboard does not open on its own. The click handler
        // below enables focus and forces the keyboard open.
        otherPayEdit.setFocusable(false);
        otherPayEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherPayEdit.setFocusableInTouchMode(true);
                otherPayEdit.setFocusable(true);
                otherPayEdit.requestFocus();
                inputMethodManager.showSoftInput(otherPayEdit, InputMethodManager.SHOW_FORCED);
                // Tapping the field drops the tier choice and sets payFee to 0. If the user then
                // pays without typing, the "less than 5" toast appears.
                clearSelection();

            }
        });
        loadingView = rootView.findViewById(R.id.go_to_pay_loadingview);
        // Tiers are fetched as soon as the panel is built. The loading view stays visible until a
        // non-empty list arrives.
        getRechargeMsgTask task = new getRechargeMsgTask();
        task.execute(new String[0]);

    }
    public void refreshCoinCount(){
        // The guard only matters if this is called before the constructor has set the text view.
        if(coinCountText!=null)
        coinCountText.setText(AccountManager.getInstance().getMoney() + "枚");
    }
     /**
      * Called when the custom-amount field is tapped. It zeroes payFee and redraws the list so no
      * tier looks selected.
      */
     final void clearSelection() {
        payFee = 0;
        selectionCleared = true;
         numListAdapter.notifyDataSetChanged();

    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Draws the tier rows from payNumList, reusing row views through ViewHolder tags.
     */
    class GotoPayNumListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return payNumList.size();
        }

        @Override
        public Object getItem(int position) {
            return payNumList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView==null){
                convertView= LayoutInflater.from(walletActivity).inflate(R.layout.item_gotopay_listview,parent,false);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            Tip tip=(Tip)payNumList.get(position);
            // Each row shows the tier number with a yuan suffix and the tier's description.
            holder.numText.setText(tip.getNumber()+"元");
            holder.descText.setText(tip.getDesc());
            // The cleared flag takes priority. With selectedIndex 2 and selectionCleared true, all
            // rows show the unselected icon.
            if(selectionCleared){
                holder.stateIcon.setBackgroundResource(R.drawable.pay_channel_unselected);

            }else{
                holder.stateIcon.setBackgroundResource(position==selectedIndex?R.drawable.pay_channel_selected:R.drawable.pay_channel_unselected);
            }
            return convertView;
        }

        class ViewHolder{
            public TextView numText;
            public ImageView stateIcon;
            public TextView descText;
            public ViewHolder(View view){
                numText=(TextView)view.findViewById(R.id.rechargeNum);
                stateIcon=(ImageView)view.findViewById(R.id.rechargeNum_state);
                descText=(TextView)view.findViewById(R.id.rebates_desc);
            }

        }
    }
    /**
     * Any view other than pay_ali counts as WeChat. The choice is saved on each tap so it becomes
     * the default next time the panel opens.
     */
    class PayUseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.pay_ali){
                aliChannelIcon.setBackgroundResource(R.drawable.pay_channel_selected);
                wxChannelIcon.setBackgroundResource(R.drawable.pay_channel_unselected);
                payChannel=0;
                PrefsHelper.putInt(walletActivity, "user_pay_data", "default_pay_way", 0);

            } else{
                aliChannelIcon.setBackgroundResource(R.drawable.pay_channel_unselected);
                wxChannelIcon.setBackgroundResource(R.drawable.pay_channel_selected);
                payChannel=1;
                PrefsHelper.putInt(walletActivity, "user_pay_data", "default_pay_way", 1);

            }
        }
    }

    /**
     * Requests a WeChat order for the fee in params[0] and hands the signed fields to the WeChat
     * SDK on the main thread.
     */
    class WXCreatPayOrder extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            String response = requestWxOrder((String[])params);
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String)o;
            launchWxPay(result);
        }

        protected String requestWxOrder(String... params) {
            Map uriParams = new HashMap();
            uriParams.put("fee", params[0]);
            uriParams.put("from", "android");
            uriParams.put("cid", customerId);
            // Runs in doInBackground. The fee, "android" as the source and the customer id are
            // sent as form fields, along with the shared request headers.
            String response = HttpUtils.postForm(ApiUrls.GiftPayUrls.WECHAT_PAY_URL, uriParams, RequestHeaders.getHeaderString());
            return response;
        }

        protected void launchWxPay(String result) {
            System.out.println("-----result----->" + result);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                // A missing flag defaults to "fail", so a malformed but parseable response shows
                // the failure toast.
                String flag = jsonObject.optString("flag", "fail");
                if(StringUtil.isEqual(flag, "success")){
                    // getJSONObject and getString throw JSONException when a field is absent. That
                    // lands in the catch below with the same toast.
                    JSONObject data = jsonObject.getJSONObject("data");
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(walletActivity, null);
                    // 将该app注册到微信
                    msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                    final PayReq req = new PayReq();
                    req.appId = data.getString("appid");
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.packageValue = data.getString("packageName");
                    req.nonceStr = data.getString("noncestr");
                    req.timeStamp = data.getString("timestamp");
                    req.sign = data.getString("sign");
                    // The request is handed to WeChat here. Nothing in this method waits for or
                    // handles the payment outcome.
                    msgApi.sendReq(req);
                }else{
                    ToastUtil.showToast(walletActivity, "创建订单失败,请联系客服");
                }
            } catch (JSONException e) {
                ToastUtil.showToast(walletActivity, "创建订单失败,请联系客服");
            }
        }
    }

    /**
     * Loads the recharge tiers with a GET request. On the main thread it fills the list and sets
     * the default amount.
     */
    class getRechargeMsgTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            String response = requestRechargeList((String[])params);
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String)o;
            parseRechargeList(result);
        }
        protected String requestRechargeList(String... params) {
            String response = HttpUtils.getRequest(ApiUrls.RECHARGE_ACTIVITY_URL, null);
            return response;
        }

        protected void parseRechargeList(String result) {
            super.onPostExecute(result);
            try {
                JSONArray array=new JSONArray(result);
                // The list is replaced before parsing. If a JSONException occurs partway through,
                // the list holds only the tiers parsed so far, and the adapter is not attached.
                payNumList=new ArrayList();
                for(int i=0;i<array.length();i++){
                    payNumList.add(Tip.fromJson(array.getJSONObject(i)));
                }
                // On a non-empty list the adapter is attached here, and payFee defaults to the
                // first tier, which matches selectedIndex 0. On an empty list the loading view
                // stays up and payFee is 0.
                if (payNumList.size() > 0) {
                    loadingView.setVisibility(View.GONE);
                    payListLayout.setVisibility(View.VISIBLE);
                    numListView.setAdapter(numListAdapter);
                    payFee = ((Tip)payNumList.get(0)).getNumber();
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    payListLayout.setVisibility(View.GONE);
                    payFee = 0;

                }
            } catch (JSONException e) {
                // The loading view keeps its current visibility, so the panel stays in the loading
                // state.
                ToastUtil.showToast(walletActivity, "获取充值档位失败,请稍后重试");
            }
        }
    }
    /**
     * Creates an Alipay order on the server and, on the main thread, starts the Alipay payment
     * from the parsed response.
     */
    class OrderDetailsTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            String response = requestAliOrder((String[])params);
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String)o;
            onOrderReceived(result);
        }

        protected String requestAliOrder(String... params) {
            Map uriParams = new HashMap();
            // num is the fee times 1000; for example, fee "10" sends num "10000". Because the fee
            // was checked to be at most 100000, the product stays within int range.
            uriParams.put("num", "" + Integer.valueOf(params[0]) * 1000);
            uriParams.put("fee", params[0]);
            uriParams.put("from", "android");
            uriParams.put("cid", customerId);
            String response = HttpUtils.postForm(ApiUrls.GiftPayUrls.ALI_PAY_URL, uriParams, RequestHeaders.getHeaderString());
            return response;
        }

        protected void onOrderReceived(String result) {
            // The parsed order goes straight to startAliPay, where building pay info from it is
            // the step guarded by a try block.
            AlipayOrder order = AlipayOrderBuilder.getInstance().parseOrder(result);
            System.out.println("----order--->" + order);
            startAliPay(order);
        }
    }
    /**
     * buildPayInfo runs on the calling thread, and any exception it throws shows the failure
     * toast. PayTask.pay blocks, so it runs on a new thread. Exceptions inside that thread are not
     * caught by this try, because it runs after the method returns.
     */
    private void startAliPay(AlipayOrder order){
        try {
            final String payInfo = AlipayOrderBuilder.getInstance().buildPayInfo(order);
                Thread ThreadAliPay = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(walletActivity);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo);
                    System.out.println("----alipay---->" + result);
                    Message msgMessage = new Message();
                    // what is 1 because AlipayHandler only acts on case 1.
                    msgMessage.what = 1;
                    msgMessage.obj = result;
                    alipayHandler.sendMessage(msgMessage);
                }
            });
            ThreadAliPay.start();
        } catch (Exception e) {
            ToastUtil.showToast(walletActivity, "创建订单失败,请联系客服");
        }
    }
    /**
     * Turns the Alipay status string into user feedback and a report. Only the five listed codes
     * produce a toast or dialog and a ReportPayAliTask; any other code is ignored.
     */
    class AlipayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    String resultString = (String) msg.obj;
                    AliPayResult alipayPayResult = new AliPayResult(resultString);
                    String resultStatus = alipayPayResult.getResultStatus();
                    System.out.println("-----resultStatus---->"+resultStatus);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")
                            ) {

                        ToastUtil.showSingleButtonDialog(walletActivity,
                                "支付成功,正在为您充值...", false, "确定",
                                new ToastUtil.SingleButtonCallback() {
                                    @Override
                                    public void onButtonClick() {
                                        // For 9000 the balance refresh is scheduled only when the
                                        // user taps the dialog button. The 8000 branch below
                                        // schedules it right away with the same argument.
                                        AccountManager.getInstance().scheduleRefresh(3000);
                                    }
                                });
                        ReportPayAliTask task=new ReportPayAliTask();
                        task.execute(new String[]{"9000"});
                        // “8000”代表支付结果还在等待确认
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        AccountManager.getInstance().scheduleRefresh(3000);
                        Toast.makeText(walletActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        ReportPayAliTask task=new ReportPayAliTask();
                        task.execute(new String[]{"8000"});

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        Toast.makeText(walletActivity, "支付失败", Toast.LENGTH_SHORT).show();
                        ReportPayAliTask task=new ReportPayAliTask();
                        task.execute(new String[]{"4000"});

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(walletActivity, "已取消支付", Toast.LENGTH_SHORT).show();
                        ReportPayAliTask task=new ReportPayAliTask();
                        task.execute(new String[]{"6001"});

                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        Toast.makeText(walletActivity, "网络连接出错", Toast.LENGTH_SHORT).show();
                        ReportPayAliTask task=new ReportPayAliTask();
                        task.execute(new String[]{"6002"});

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

   /**
    * Sends the Alipay status code as the "fromurl" parameter, together with the device UUID, to a
    * logging endpoint with a GET request.
    */
   class ReportPayAliTask extends AsyncTask{

       @Override
       protected Object doInBackground(Object[] params) {
           return reportPayResult((String[])params);
       }


       /**
        * Runs in doInBackground and returns null. There is no onPostExecute, so the response is
        * never read.
        */
       protected Void reportPayResult(String... params) {
           Map paras = new HashMap();
           paras.put("app", "zyandroidpayali");
           paras.put("fromurl", params[0]);
           paras.put("localId", DeviceInfo.getInstance().getUuid());
           HttpUtils.getRequest("http://web.log.example/report.gif", paras);
           return null;
       }
   }

}
