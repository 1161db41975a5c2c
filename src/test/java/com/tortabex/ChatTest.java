package com.tortabex;

import static com.landeza.TestHost.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import app.common.AccountManager;
import app.common.PlayerLauncher;
import app.gift.GiftWindow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J17: the player's chat room, relayed by the replacement server through the danmaku client stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.startBackend();
        AccountManager am = AccountManager.getInstance();
        while (am.pollThread.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        am.logout();
    }

    private ZYTVVideoPlayerActivity open(String cid) {
        PlayerLauncher.getInstance().playChannel(app, cid, "land", "", false, "test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ZYTVVideoPlayerActivity a = Robolectric.buildActivity(ZYTVVideoPlayerActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> ((TextView) a.findViewById(R.id.p_player_overlay_channel)).getText().length() > 0));
        return a;
    }

    private static void send(ZYTVVideoPlayerActivity a, String text) {
        ((EditText) a.findViewById(R.id.l_danmaku_EditChat)).setText(text);
        a.findViewById(R.id.l_danmaku_sendchat).performClick();
    }

    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean listed(ZYTVVideoPlayerActivity a, String name, String text) {
        ListView list = (ListView) a.findViewById(R.id.player_chat_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ChatContent c = (ChatContent) list.getAdapter().getItem(i);
            if (name.equals(c.getNickName()) && text.equals(c.getChat().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aChatLineGoesToTheRoomAndTheRoomsLinesShowInTheChatList() {
        login("demo");
        ZYTVVideoPlayerActivity a = open("1001");
        String me = AccountManager.getInstance().getUserName();
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1001", "z" + AccountManager.getInstance().getAccountName())));
        send(a, "大家好");
        send(a, "再来一句");
        assertEquals("您的弹幕发送过于频繁,请休息一下啊!", toast());
        assertTrue(TestHost.waitFor(() -> backend.chat().lines("1001").contains(me + ": 大家好")));
        backend.chat().post("1001", "zother", "路人甲", "主播好厉害", -1);
        assertTrue(TestHost.waitFor(() -> listed(a, "路人甲", "主播好厉害")));
        // a gift to the channel is told in the room: the chat list shows it as the giver's gift row
        GiftWindow.getInstance().sendGift(me, "1001", "g1", "1001", false, 1, (ok, msg, money) -> { });
        assertTrue(TestHost.waitFor(() -> listed(a, me, "")));
    }

    @Test
    public void theSendRulesLoginLengthAndMute() {
        ZYTVVideoPlayerActivity guest = open("1001");
        send(guest, "你好");
        assertEquals("请先到设置页面登录", toast());

        login("viewer");
        ZYTVVideoPlayerActivity a = open("1001");
        send(a, "这一行弹幕一共有三十个字这一行弹幕一共有三十个字这一行弹幕一");
        assertEquals("弹幕长度不能超过30个字符", toast());

        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1001", "z" + AccountManager.getInstance().getAccountName())));
        backend.chat().ban("1001", AccountManager.getInstance().getAccountName());
        assertTrue(TestHost.waitFor(() -> "少年,你被禁言了!".equals(toast())));
        send(a, "第三句");
        assertEquals("少年,你被禁言了", toast());
    }
}
