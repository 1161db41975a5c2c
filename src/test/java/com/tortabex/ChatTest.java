/*
 * Exercises chat in the landscape and portrait players against the backend's chat room. With
 * "demo", lines reach the room, room lines and gift notices show in the chat list, and a ban stops
 * further sending. open launches the landscape player through PlayerLauncher and waits until the
 * overlay shows the channel name. Before sending, the tests wait until the backend reports the
 * user in the room. The other two tests check that a guest is asked to log in and "viewer" is
 * asked to bind a phone, and that none of their text reaches the room.
 */
package com.tortabex;

import static com.landeza.TestHost.login;
import static com.landeza.TestHost.toast;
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
import org.robolectric.annotation.GraphicsMode;

/** The player's chat room, relayed by the replacement server through the danmaku client stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.startBackend();
        TestHost.loggedOut();
    }

    private ZYTVVideoPlayerActivity open(String cid) {
        PlayerLauncher.getInstance().playChannel(app, cid, "land", "", false, "test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ZYTVVideoPlayerActivity a = Robolectric.buildActivity(ZYTVVideoPlayerActivity.class, intent).setup().get();
        // The overlay's channel name is set once channel info has arrived, which the tests take as
        // the player being ready.
        assertTrue(TestHost.waitFor(() -> ((TextView) a.findViewById(R.id.p_player_overlay_channel)).getText().length() > 0));
        return a;
    }

    private static void send(ZYTVVideoPlayerActivity a, String text) {
        ((EditText) a.findViewById(R.id.l_danmaku_EditChat)).setText(text);
        a.findViewById(R.id.l_danmaku_sendchat).performClick();
    }

    private static void cacheGiftAnimation(String id) throws java.io.IOException {
        // The file is written as id plus ".gif" in the zytvGiftCache folder under external
        // storage, so the animation is already cached when the gift notice comes.
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "zytvGiftCache");
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, id + ".gif"))) {
            // The content is a 4x4 bitmap compressed as PNG.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Scans every adapter item for one whose nickname and text both match; a gift row is matched
     * with empty text.
     */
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command hosts the app
    public void aChatLineGoesToTheRoomAndTheRoomsLinesShowInTheChatList() throws Exception {
        login("demo");
        ZYTVVideoPlayerActivity a = open("1001");
        String me = AccountManager.getInstance().getUserName();
        // Room members are keyed by "z" plus the account name, so sending waits until that member
        // has joined.
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1001", "z" + AccountManager.getInstance().getAccountName())));
        send(a, "大家好");
        send(a, "再来一句");
        // The second line, sent right after the first, is refused on the client with the
        // too-frequent toast; it is asserted without waiting.
        assertEquals("您发送弹幕太频繁,请稍后再发送", toast());
        // The room stores lines as "nickname: text", with the nickname taken from getUserName
        // rather than the account name.
        assertTrue(TestHost.waitFor(() -> backend.chat().lines("1001").contains(me + ": 大家好")));
        // A line posted by another member, account "zother", must show in the list under its
        // nickname.
        backend.chat().post("1001", "zother", "路人甲", "主播好厉害", -1);
        assertTrue(TestHost.waitFor(() -> listed(a, "路人甲", "主播好厉害")));
        // a gift to the channel is told in the room: the chat list shows it as the giver's gift row,
        // and its animation, cached where GiftCache puts it, plays in the player
        cacheGiftAnimation("g1");
        // The gift is sent with its result ignored; the chat row and animation come through the
        // room's notice, not through this callback.
        GiftWindow.getInstance().sendGift(me, "1001", "g1", "1001", false, 1, (ok, msg, money) -> { });
        assertTrue(TestHost.waitFor(() -> listed(a, me, "")));
        assertTrue(TestHost.waitFor(() -> a.findViewById(R.id.gift_anim_content).getVisibility() == android.view.View.VISIBLE));

        // A ban issued in the room reaches the client as one toast; after it, the client refuses
        // lines locally with a different message.
        backend.chat().ban("1001", AccountManager.getInstance().getAccountName());
        assertTrue(TestHost.waitFor(() -> "少年,你被禁言了!".equals(toast())));
        send(a, "第三句");
        assertEquals("你被禁言了,请注意自己的发言内容!", toast());
    }

    private android.view.View popup() {
        android.widget.PopupWindow w = shadowOf(app).getLatestPopupWindow();
        // Returns the content of the latest popup only while it is showing, so a dismissed one
        // reads as null.
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    @Test
    public void theSendRulesLoginAndBoundPhone() {
        ZYTVVideoPlayerActivity guest = open("1001");
        send(guest, "你好");
        assertEquals("发送弹幕需要登录哦..", TestHost.text(popup(), R.id.dialog_message));

        login("viewer");
        ZYTVVideoPlayerActivity a = open("1001");
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1001", "z" + AccountManager.getInstance().getAccountName())));
        send(a, "没绑手机");
        assertEquals("发送弹幕需要绑定手机哦..", TestHost.text(popup(), R.id.dialog_message));
        // Confirming the bind dialog must start UserBindPhoneActivity.
        popup().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(com.landeza.activity.UserBindPhoneActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No room line ends with the refused text, so the phone check ran before anything was
        // sent.
        assertTrue(backend.chat().lines("1001").stream().noneMatch(l -> l.endsWith("没绑手机")));
    }

    @Test
    public void thePortraitEditBarAsksAnAccountWithoutPhoneToBindOne() {
        login("viewer");
        PlayerLauncher.getInstance().playChannel(app, "1002", "port", "", false, "test");
        ZYTVPortraitPlayerActivity a = Robolectric.buildActivity(ZYTVPortraitPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1002", "z" + AccountManager.getInstance().getAccountName())));
        // In the portrait player the send bar is a popup opened by the danmaku button; idling lets
        // it show before it is looked up.
        a.findViewById(R.id.portrait_player_danmaku_btn).performClick();
        TestHost.idle();
        android.view.View bar = popup();
        ((EditText) bar.findViewById(R.id.p_player_edit_text)).setText("没绑手机");
        bar.findViewById(R.id.p_player_send).performClick();
        assertEquals("发送弹幕需要绑定手机哦..", TestHost.text(popup(), R.id.dialog_message));
        assertTrue(backend.chat().lines("1002").stream().noneMatch(l -> l.endsWith("没绑手机")));
    }
}
