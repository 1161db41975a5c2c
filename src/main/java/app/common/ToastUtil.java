/*
 * Static UI helpers for one reused Toast, one shared AlertDialog slot for confirm, market and
 * loading dialogs, a separate single-button dialog, and popup windows for gift, batch-gift and
 * login views. Each show method stores its caller's callback in a package-level static field
 * before wiring click listeners. Listener classes in this package, such as AppraiseClickListener
 * and GiftCloseClickListener, read those fields back, so only the most recently shown window's
 * callback is reachable. Toasts are shown only while NetworkUtil reports a connection; otherwise
 * the call silently does nothing.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.CreditService;
import com.landeza.R;

import java.util.ArrayList;

import app.model.PrizeRecord;

public class ToastUtil {

    /**
     * The layout variant chosen by buildToast, which writes it to toastStyle on every build.
     */
    private static enum ToastStyle {
        NO_TEXT, HORIZONTAL_IMAGEVIEW, VERTICAL_IMAGEVIEW
    }

    /**
     * Created on the first build and then reused. Later builds only replace its view, duration and
     * gravity, so the Context it was created with stays in place.
     */
    private static Toast toast;
    /**
     * Shared by the confirm, market and loading dialogs. Opening a confirm or market dialog
     * cancels whatever is showing here first. dismissDialog clears the field after a successful
     * cancel.
     */
    private static AlertDialog dialog;
    /**
     * Kept apart from the dialog field, so a single-button dialog can be open at the same time as
     * a confirm or loading dialog.
     */
    private static AlertDialog singleButtonDialog;
    /**
     * Package-private so listener classes in app.common can call the callback of the window that
     * is currently shown. Each show call overwrites the value.
     */
    static ConfirmDialogCallback confirmCallback;
    static MarketDialogCallback marketCallback;
    static LoginWindowCallback loginCallback;
    private static ToastStyle toastStyle = ToastStyle.NO_TEXT;

    /**
     * Read by GiftCloseClickListener to dismiss the gift window when its close button is tapped.
     */
    static PopupWindow giftWindow;
    static PopupWindow batchGiftWindow;
    static BatchGiftCallback batchGiftCallback;
    static GiftDismissCallback giftDismissCallback;
    static PopupWindow loginWindow;
    static SingleButtonCallback singleButtonCallback;

    /**
     * 轉換 Dimension 為顯示的像素長度
     *
     * @param unit      [TypedValue.COMPLEX_UNIT_PX ..]
     * @param setVLaue  要轉換的數值
     */
    public static int convertDimension(int unit, float setVLaue) {
        // The value is converted with the system display metrics rather than a Context's, and the
        // cast truncates. For example, 10 dp at density 2.75 gives 27.5, which becomes 27 px.
        return (int) TypedValue.applyDimension(unit, setVLaue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 建立 Toast
     */
    private static void buildToast(final Context context, final String text, final Drawable image, final int gravity,
                                   final boolean isHorizontal, final boolean isNoText) {
        View view;
        // Empty or whitespace-only text selects the image-only layout, and isHorizontal is then
        // ignored.
        if (StringUtil.isEmpty(text)) {
            view = LayoutInflater.from(context).inflate(R.layout.custom_toast_imageview, null);
            toastStyle = ToastStyle.NO_TEXT;
        } else {
            if (isHorizontal) {
                view = LayoutInflater.from(context).inflate(R.layout.custom_toast_imageview_horizontal, null);
                toastStyle = ToastStyle.HORIZONTAL_IMAGEVIEW;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.custom_toast_imageview_vertical, null);
                toastStyle = ToastStyle.VERTICAL_IMAGEVIEW;
            }
        }


        // Each of the three layouts must contain a TextView with android.R.id.message, because it
        // is used without a null check.
        TextView tvMsg = (TextView) view.findViewById(android.R.id.message);
        tvMsg.setText(text);
        ImageView ivImg = (ImageView) view.findViewById(R.id.utils_toast_image);


        // Not every layout is assumed to hold the image view. Where it exists, a null drawable
        // hides it instead of leaving an empty slot.
        if (ivImg != null) {
            if (image == null) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageDrawable(image);
            }
        }

        // Both branches apply the same settings. setView replaces the view each time, so the most
        // recent build decides what the next show displays.
        if (null == toast) {
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
        } else {
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
        }

    }

    /**
     * 建立 Toast
     */
    public static void showToastFull(Context context, String text, Drawable image, int gravity, boolean isHorizontal,
                                     boolean isNoText) {

        if (NetworkUtil.isNetworkConnected(context)) {


            buildToast(context, text, image, gravity, isHorizontal, isNoText);
            // toast is non-null here because buildToast always assigns it before returning.
            toast.show();
        }

    }

    /**
     * 建立 Toast
     */
    public static void showToast(Context context, String text) {
        if (NetworkUtil.isNetworkConnected(context)) {

            // Text-only toast with the defaults: centred, horizontal layout, no image.
            buildToast(context, text, null, Gravity.CENTER, true, false);
            toast.show();
        }

    }

    /**
     * 建立 Toast
     */
    public static void showToastResource(Context context, int textId) {
        if (NetworkUtil.isNetworkConnected(context)) {
            // The text comes from the string resource before it goes through the same path as
            // showToast.
            buildToast(context, context.getString(textId), null, Gravity.CENTER, true, false);
            toast.show();
        }
    }

    /**
     * 建立 Toast
     */
    public static void showToastImage(Context context, String text, Drawable image, boolean isNoText) {
        if (NetworkUtil.isNetworkConnected(context)) {
            // An empty string is passed in place of text, so the image-only layout is always used
            // and the text argument is not displayed.
            buildToast(context, "", image, Gravity.CENTER, true, isNoText);
            toast.show();
        }

    }

    /**
     * 取消 Toast
     */
    public static void cancelToast() {
        // Only hides the current toast. The instance stays in the field and is reused by the next
        // build.
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 登入視窗按鈕的監聽
     */
    public interface LoginWindowCallback {
        public void onPositiveButtonClick();

        public void onNegativeButtonClick();
    }

    /**
     * 單一按鈕回傳的監聽
     */
    public interface SingleButtonCallback {
        public void onButtonClick();
    }

    /**
     * 抽獎頁關閉的監聽
     */
    public interface GiftDismissCallback {
        public void onLotteryGiftWindowDismiss();
    }

    /**
     * 批次抽獎頁關閉的監聽
     */
    public interface BatchGiftCallback {
        public void onDismiss();
    }

    /**
     * 確認 dialog 按鈕的監聽
     */
    public interface ConfirmDialogCallback {
        public void onPositive();

        public void onNegative();
    }

    /**
     * 顯示評分頁 Dialog 的監聽
     */
    public interface MarketDialogCallback {
        /**
         * Through AppraiseClickListener, onCancel runs when the dialog's appraise button is
         * tapped, just before the shared dialog is closed.
         */
        public void onAppraise();

        public void onFeedback();

        public void onCancel();
    }

    /**
     * 購買會員 dialog 的監聽
     */
    public interface onBuyVipResponse {
        /**
         * showBuyVipDialog calls vip, error and cancle; it does not call property.
         */
        public void property(int pid);

        public void vip(int vipid);

        public void error(String errorMsg);

        public void cancle();
    }

    /**
     * 顯示禮物頁
     */
    public static void showGiftWindow(Context context, View parent, String imageURL, String text,
                                      GiftDismissCallback callback) {
        // The old window is closed before the field is overwritten, so it cannot stay on screen
        // with nothing pointing to it.
        if (null != giftWindow && giftWindow.isShowing()) {
            giftWindow.dismiss();
        }
        giftDismissCallback = callback;

        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.view_lottery_gift_window, null);

        ImageView closeButton = (ImageView) view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new GiftCloseClickListener());
        ImageView giftPic = (ImageView) view.findViewById(R.id.gift_pic);
        ImageLoader.getInstance().displayImage(imageURL, giftPic, ImageLoaderHelper.getGiftImageOptions());

        TextView textView = (TextView) view.findViewById(R.id.gift_desc);
        textView.setText(text);

        int size = (int) context.getResources().getDimensionPixelSize(R.dimen.lottery_gift_window_width);
        // Square popup sized by the lottery_gift_window_width dimension. Focusable is true, so it
        // takes key and touch input away from the activity.
        giftWindow = new PopupWindow(view, size, size, true);
        giftWindow.setOnDismissListener(new LotteryGiftDismissListener());
        // Outside-touchable together with a non-null background drawable lets a touch outside the
        // window dismiss it.
        giftWindow.setOutsideTouchable(true);
        giftWindow.setBackgroundDrawable(new BitmapDrawable());
        giftWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 顯示鑰匙頁: 銅鑰匙圖與 "名稱 X 數量"
     */
    public static void showGiftWindow(Context context, View parent, String keyName, int keyNum,
                                      GiftDismissCallback callback) {
        showGiftWindow(context, parent, "drawable://" + R.drawable.copper_key, keyName + " X " + keyNum, callback);
    }

    /**
     * 顯示酒桶鑰匙頁
     */
    public static void showCaskKeyWindow(Context context, View parent, String text, int keyNum) {
        // An empty callback is passed, so closing this window triggers no follow-up action.
        showGiftWindow(context, parent, text, keyNum, new GiftDismissCallback() {
            public void onLotteryGiftWindowDismiss() {
            }
        });
    }

    /**
     * 顯示批次禮物頁
     */
    public static void showBatchGiftWindow(Context context, View parent, ArrayList prizeRecords,
                                           BatchGiftCallback callback) {

        // Same replace-before-show rule as the single gift window.
        if (null != batchGiftWindow && batchGiftWindow.isShowing()) {
            batchGiftWindow.dismiss();
        }
        batchGiftCallback = callback;
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.view_lottery_batch_gift_window, null);

        ImageView closeButton = (ImageView) view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new DismissClickListener());

        ListView giftList = (ListView) view.findViewById(R.id.lottery_batch_window_list);
        giftList.setDividerHeight(2);
        // The adapter keeps the caller's list rather than a copy. Every element must be a
        // PrizeRecord, because getView casts each one.
        BatchGiftAdapter batchGiftAdapter = new BatchGiftAdapter(prizeRecords, layoutInflater);
        giftList.setAdapter(batchGiftAdapter);
        batchGiftAdapter.notifyDataSetChanged();

        int size = (int) context.getResources().getDimensionPixelSize(R.dimen.lottery_gift_window_width);

        // Uses the same square size, focus and outside-touch behaviour as the single gift window.
        batchGiftWindow = new PopupWindow(view, size, size, true);
        batchGiftWindow.setOnDismissListener(new DialogDismissListener());
        batchGiftWindow.setOutsideTouchable(true);
        batchGiftWindow.setBackgroundDrawable(new BitmapDrawable());
        batchGiftWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 顯示登入頁
     */
    public static void showLoginWindow(Context context, View parent, String message, String negativeButtonText,
                                       String positiveButtonText, LoginWindowCallback callback) {
        // Stored so the negative and positive button listeners attached below can reach the
        // caller.
        loginCallback = callback;

        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.view_zhangyutv_login_window, null);
        TextView messageText = (TextView) view.findViewById(R.id.dialog_message);
        messageText.setText(message);

        TextView cancelButton = (TextView) view.findViewById(R.id.dialog_negative_button);
        cancelButton.setText(negativeButtonText);

        TextView loginButton = (TextView) view.findViewById(R.id.dialog_positive_button);
        loginButton.setText(positiveButtonText);

        cancelButton.setOnClickListener(new NegativeClickListener());
        loginButton.setOnClickListener(new PositiveClickListener());

        // Sized to its content and horizontally centred on the parent's window.
        loginWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        loginWindow.setOutsideTouchable(true);
        loginWindow.setBackgroundDrawable(new BitmapDrawable());
        loginWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 關閉單一按鈕 dialog
     */
    public static void dismissSingleButtonDialog() {
        // Exceptions from cancel are swallowed, so the call is harmless even when the dialog's
        // window can no longer be detached. The field is cleared only when cancel returns
        // normally.
        try {
            if (null != singleButtonDialog && singleButtonDialog.isShowing()) {
                singleButtonDialog.cancel();
                singleButtonDialog = null;
            }
        } catch (Exception e) {
            // 忽略關閉 dialog 時的例外
        }
    }

    /**
     * 呼叫單一按鈕 dialog
     */
    public static void showSingleButtonDialog(Context context, String message, boolean canCancelBack,
                                              String buttonTitle, SingleButtonCallback callback) {
        if (null != singleButtonDialog && singleButtonDialog.isShowing()) {
            dismissSingleButtonDialog();
        }

        singleButtonCallback = callback;
        // show() runs before window.setContentView because the dialog builds its default content
        // when it is first shown, and that would replace a layout set earlier.
        singleButtonDialog = new AlertDialog.Builder(context).create();
        singleButtonDialog.setCancelable(canCancelBack);
        singleButtonDialog.show();
        Window window = singleButtonDialog.getWindow();
        // The size comes from DeviceInfo's resources rather than from the Context passed in.
        window.setLayout(DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.dialog_width),
                DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.dialog_heigh));
        window.setContentView(R.layout.view_zhangyu_single_button_window);

        TextView textMessage = (TextView) window.findViewById(R.id.dialog_message);
        textMessage.setText(message);

        TextView buttonText = (TextView) window.findViewById(R.id.only_button);
        buttonText.setText(buttonTitle);
        buttonText.setOnClickListener(new ReloadClickListener());
    }

    /**
     * 關閉 dialog
     */
    public static void dismissDialog() {
        try {
            // Same guarded cancel as dismissSingleButtonDialog, applied to the shared dialog slot.
            if (null != dialog && dialog.isShowing()) {
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            // 忽略關閉 dialog 時的例外
        }
    }

    /**
     * 顯示 dialog
     */
    public static void showConfirmDialog(Context context, String title, String msg, String negativeButton,
                                         String positiveButton, boolean canCancelBack, ConfirmDialogCallback callback) {
        if (null != dialog && dialog.isShowing()) {
            dismissDialog();
        }
        // Set before the dialog is shown, so the button listeners attached below see this caller's
        // callback.
        confirmCallback = callback;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(canCancelBack);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_zhangyutv_dialog);

        // The positive text goes on dialog_positive_button and the negative text on
        // dialog_negative_button, although the method takes the negative label before the positive
        // one.
        TextView butt_1 = (TextView) window.findViewById(R.id.dialog_positive_button);
        TextView butt_2 = (TextView) window.findViewById(R.id.dialog_negative_button);

        TextView dialog_title = (TextView) window.findViewById(R.id.dialog_title);
        TextView dialog_message = (TextView) window.findViewById(R.id.dialog_message);

        dialog_title.setText(title);
        dialog_message.setText(msg);
        butt_1.setText(positiveButton);
        butt_2.setText(negativeButton);
        butt_1.setOnClickListener(new ItemOneClickListener());
        butt_2.setOnClickListener(new ItemTwoClickListener());
    }

    /**
     * 顯示評分頁 dialog
     */
    public static void showMarketDialog(Context context, String title, String msg, MarketDialogCallback callback) {
        if (null != dialog && dialog.isShowing()) {
            dismissDialog();
        }
        marketCallback = callback;
        dialog = new AlertDialog.Builder(context).create();
        // Not cancellable, so the back key cannot close it; it closes only through its buttons.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_zytv_market_dialog);

        TextView dialog_title = (TextView) window.findViewById(R.id.dialog_title);
        TextView butt_1 = (TextView) window.findViewById(R.id.dialog_appraise_button);
        TextView butt_2 = (TextView) window.findViewById(R.id.dialog_feedback_button);
        TextView butt_3 = (TextView) window.findViewById(R.id.dialog_cancel_button);

        TextView dialog_message = (TextView) window.findViewById(R.id.dialog_message);

        dialog_message.setText(msg);
        dialog_title.setText(title);
        // AppraiseClickListener calls marketCallback.onCancel and then dismissDialog.
        butt_1.setOnClickListener(new AppraiseClickListener());
        butt_2.setOnClickListener(new ActionOneClickListener());
        butt_3.setOnClickListener(new ActionTwoClickListener());
    }

    /**
     * 顯示讀取 dialog
     */
    public static void showLoadingDialog(Context context, String title, String msg, boolean canCancelBack) {
        // If any dialog in the shared slot is showing, including a confirm or market dialog, this
        // call does nothing and the title and message are not updated.
        if (null == dialog || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(context).create();
            dialog.setCancelable(canCancelBack);
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.view_dialog_loading);

            TextView dialog_title = (TextView) window.findViewById(R.id.dialog_title);
            TextView dialog_message = (TextView) window.findViewById(R.id.dialog_message);

            dialog_title.setText(title);
            dialog_message.setText(msg);
        }
    }

    /**
     * 顯示購買會員 dialog, 確認後由 CreditService 下單並付款
     */
    public static void showBuyVipDialog(final Activity activity, final long productId, boolean canCancelBack,
                                        final onBuyVipResponse callback) {
        // The price text from CreditService is appended to the message. A positive answer starts
        // the purchase, and a negative one reports cancle.
        showConfirmDialog(activity, "开通会员", "开通会员即可观看会员比赛 " + CreditService.getInstance().vipPriceText,
                "取消", "购买", canCancelBack, new ConfirmDialogCallback() {
                    @Override
                    public void onPositive() {
                        // The purchase runs only after the user confirms. Its result comes back
                        // asynchronously through OrderCallback.
                        CreditService.getInstance().purchase(productId, new CreditService.OrderCallback() {
                            @Override
                            public void onResult(final int ret, final String msg) {
                                // 回呼不在 UI 執行緒
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A ret of 0 counts as success; any other value is treated
                                        // as an error and msg is passed on. The toast itself
                                        // appears only while the network is connected, but the
                                        // callback runs either way.
                                        if (ret == 0) {
                                            showToast(activity, "购买成功");
                                            // The long product id is narrowed to int, which keeps
                                            // only its low 32 bits; for example, 4294967297
                                            // becomes 1.
                                            callback.vip((int) productId);
                                        } else {
                                            showToast(activity, msg);
                                            callback.error(msg);
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onNegative() {
                        // The purchase is not started; only the caller is told about the cancel.
                        callback.cancle();
                    }
                });
    }

    /**
     * 批次抽獎畫面的 Adapter
     */
    static class BatchGiftAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList items;

        /**
         * Holds the caller's list directly, so changes to it show up after the next
         * notifyDataSetChanged.
         */
        public BatchGiftAdapter(ArrayList prizeRecords, LayoutInflater inflater) {
            this.inflater = inflater;
            this.items = prizeRecords;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            GiftItemHolder holder;
            // A new row is inflated with its holder only when there is no recycled view. Recycled
            // rows reuse the holder stored in the tag, which avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_lottery_batch_gift_list_item, viewGroup, false);
                holder = new GiftItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GiftItemHolder) convertView.getTag();
            }
            // Fails with ClassCastException if the list holds anything other than PrizeRecord.
            PrizeRecord item = (PrizeRecord) items.get(position);
            ImageLoader.getInstance().displayImage(item.getPrizePic(), holder.image,
                    ImageLoaderHelper.getGiftImageOptions());
            // The prize name and value are joined with no separator; for example, "Coin" and 5
            // show as "Coin5".
            holder.text.setText(item.getPrizeName() + item.getValue());
            return convertView;
        }

    }

    /**
     * 批次抽獎畫面的 ViewHolder
     */
    static class GiftItemHolder {

        /**
         * Private, but BatchGiftAdapter reads these directly, which Java allows because both are
         * nested in ToastUtil.
         */
        private ImageView image;
        private TextView text;

        public GiftItemHolder(View view) {
            image = (ImageView) view.findViewById(R.id.lottery_batch_gift_list_img);
            text = (TextView) view.findViewById(R.id.lottery_batch_gift_list_text);
        }
    }
}
