package com.landeza.activity;

import static app.gift.GiftWindowTest.login;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import app.gift.GiftWindowTest;
import com.landeza.R;
import com.landeza.TestHost;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lottery: key counts, a single draw through the turntable page's jsObject, batch draws, records. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVLotteryDrawActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        TestHost.loggedOut();
        login("demo"); // two copper keys
    }

    private static String text(ZYTVLotteryDrawActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void keysAreDrawnOneOnTheTurntableAndInABatchAndTheWinsAreRecorded() throws Exception {
        // the package's copper key opens the copper turntable
        ZYTVLotteryDrawActivity a = Robolectric.buildActivity(ZYTVLotteryDrawActivity.class,
                new Intent(app, ZYTVLotteryDrawActivity.class).putExtra("key_id", "03")).setup().get();
        assertTrue(TestHost.waitFor(() -> "x2".equals(text(a, R.id.key_one_num))));
        assertEquals("x0", text(a, R.id.key_two_num));

        // the turntable page (turntableMibile3) calls jsObject when its button is pressed and when the wheel stops
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.wheel_surf_pager);
        WebView copper = (WebView) pager.getChildAt(0).findViewById(R.id.wheel_surf_webview);
        assertTrue(shadowOf(copper).getLastLoadedUrl().endsWith("lottery/lottery/turntableMibile3"));
        KeyPage.WheelJsInterface js = (KeyPage.WheelJsInterface) shadowOf(copper).getJavascriptInterface("jsObject");
        js.onWheelSurfBtnClick();
        assertTrue(TestHost.waitFor(() -> shadowOf(copper).getLastLoadedUrl().startsWith("javascript:startWheelSurf('")));
        js.onWheelSurfStop();
        assertTrue(TestHost.waitFor(() -> "x1".equals(text(a, R.id.key_one_num))));

        // a batch of 2 with one key left is refused by the server; a batch of 1 is drawn
        a.findViewById(R.id.lottery_batch_btn).performClick();
        a.findViewById(R.id.key_borad_num_2).performClick();
        a.findViewById(R.id.go_lottery_batch_btn).performClick();
        assertTrue(TestHost.waitFor(() -> "钥匙不足".equals(toast())));
        a.findViewById(R.id.lottery_batch_btn).performClick();
        a.findViewById(R.id.key_borad_num_0).performClick();
        assertEquals("请输入正确的钥匙个数", toast());
        a.findViewById(R.id.key_borad_num_1).performClick();
        a.findViewById(R.id.go_lottery_batch_btn).performClick();
        a.findViewById(R.id.go_lottery_batch_btn).performClick(); // a second tap before the draw starts
        assertEquals("正在进行批量抽奖,请稍后再试..", toast());
        assertTrue(TestHost.waitFor(() -> "x0".equals(text(a, R.id.key_one_num))));
        ListView won = (ListView) GiftWindowTest.inTopWindow(R.id.lottery_batch_window_list);
        assertEquals(1, won.getAdapter().getCount());

        // both wins are in the server's records the screen loads
        String records;
        try (InputStream in = new URL("http://www.livestream.example/lottery/lottery/getrecord?num=10").openStream()) {
            records = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertEquals(2, new org.json.JSONArray(records).length());
        assertEquals("demo", new org.json.JSONArray(records).getJSONObject(0).getString("uname"));
    }
}
