/*
 * Takes a logged-in viewer through the three-page anchor application, opened from the person
 * screen, against a fresh backend for each test. Page one binds a phone with the SMS code that the
 * test reads back from the backend's store. Page two takes a name, an ID number and three ID
 * photos picked and cropped through AnchorSupport. Page three takes an introduction and a
 * category, then submits. Pages are found as fragments 0 to 2 of the support fragment manager, and
 * the title bar text shows which page is active. The second test jumps straight to pages two and
 * three to check each local refusal in turn, then the server's refusal.
 */
package com.landeza.activity;

import app.anchor.AnchorSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import app.common.AccountManager;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Apply to be an anchor from the person centre, three pages, ID photos cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAnchorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can read the SMS code the backend stored for a phone number.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        AnchorSupport.login("viewer", "123456");
    }

    /**
     * The become-anchor entry shows a dialog first. Only its positive button starts the
     * application screen, which is then built from the recorded intent.
     */
    private ZYTVApplyAnchorActivity openFromPersonCentre() {
        ZYTVPersonActivity person = Robolectric.buildActivity(ZYTVPersonActivity.class).setup().get();
        AnchorSupport.tap(person.findViewById(R.id.tv_to_be_anchor));
        // Idling lets the dialog be shown before getLatestDialog reads it.
        TestHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(R.id.dialog_positive_button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVApplyAnchorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ZYTVApplyAnchorActivity.class, next).setup().get();
    }

    /** Picks a photo from the album for one ID slot and crops it. */
    private void pickPhoto(ZYTVApplyAnchorActivity apply, int slot, File picture) {
        AnchorSupport.tap(apply.findViewById(slot));
        AnchorSupport.pickAndCrop(apply, picture);
    }

    @Test
    public void aViewerBindsAPhoneFillsInDataAndIntroAndIsThenUnderReview() throws Exception {
        ZYTVApplyAnchorActivity apply = openFromPersonCentre();
        // page 1: bind the phone with an SMS code
        ((EditText) apply.findViewById(R.id.user_phone)).setText("13900000002");
        apply.findViewById(R.id.send_validate_code).performClick();
        // The code is read only once the backend holds it, since the send request is answered in
        // the background.
        assertTrue(TestHost.waitFor(() -> backend.store().smsCode("13900000002") != null));
        ((EditText) apply.findViewById(R.id.validate_code)).setText(backend.store().smsCode("13900000002"));
        apply.findViewById(R.id.btn_next).performClick();
        // The latest toast is the assertion message, so a refused bind shows the app's own words
        // when this fails.
        assertTrue(TestHost.toast(), TestHost.waitFor(() -> "个人资料".equals(((android.widget.TextView) apply.findViewById(R.id.title_bar_title)).getText().toString())));

        // page 2: name, ID number and three cropped ID photos, uploaded
        File picture = AnchorSupport.picture();
        // Fragment index 1 is the data page; its view is looked up only after page one has been
        // passed.
        android.view.View page2 = apply.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) page2.findViewById(R.id.user_name)).setText("张三");
        ((EditText) page2.findViewById(R.id.user_idcard)).setText("110101199001011234");
        // All three ID slots take the same picture; each pick is a tap on the slot followed by the
        // album and crop steps.
        pickPhoto(apply, R.id.idCard_front, picture);
        pickPhoto(apply, R.id.idCard_back, picture);
        pickPhoto(apply, R.id.idCard_hold, picture);
        AnchorSupport.tap(page2.findViewById(R.id.btn_next));
        assertTrue(TestHost.waitFor(() -> "自我介绍".equals(((android.widget.TextView) apply.findViewById(R.id.title_bar_title)).getText().toString())));

        // page 3: self-introduction and a category, then submit
        android.view.View page3 = apply.getSupportFragmentManager().getFragments().get(2).getView();
        GridView types = (GridView) page3.findViewById(R.id.gv_type);
        // The category grid fills from the server, so it is waited on before item 0 is clicked.
        assertTrue(TestHost.waitFor(() -> types.getAdapter().getCount() > 0));
        types.performItemClick(null, 0, 0);
        ((EditText) page3.findViewById(R.id.et_self)).setText("我是一名热爱游戏的主播，擅长英雄联盟，欢迎大家来看我直播");
        AnchorSupport.tap(page3.findViewById(R.id.btn_next));
        // A successful submit finishes the activity, and its toast is checked after.
        assertTrue(TestHost.waitFor(apply::isFinishing));
        assertEquals("提交成功,工作人员将尽快完成审核,并及时告知您!", TestHost.toast());
        // Clearing the local status and fetching the account again means the wait below sees what
        // the server now reports ("2"), not a value kept locally.
        AccountManager.getInstance().setApplyStatus("");
        AccountManager.getInstance().fetchAccountInfo();
        assertTrue(TestHost.waitFor(() -> "2".equals(AccountManager.getInstance().getApplyStatus())));
    }

    @Test
    public void missingDataAndIntroAreRefusedAndTheServersRefusalIsShown() throws Exception {
        ZYTVApplyAnchorActivity apply = openFromPersonCentre();
        // onSettingAction jumps to page index 1 without binding a phone, so the later submit
        // reaches the server with incomplete data.
        apply.onSettingAction(1);
        TestHost.idle();
        android.view.View page2 = apply.getSupportFragmentManager().getFragments().get(1).getView();
        AnchorSupport.tap(page2.findViewById(R.id.btn_next));
        // Each tap reports only the first missing item: name, then ID number, then the front
        // photo, which this test never picks.
        assertEquals("请填写真实姓名", TestHost.toast());
        ((EditText) page2.findViewById(R.id.user_name)).setText("张三");
        AnchorSupport.tap(page2.findViewById(R.id.btn_next));
        assertEquals("请填写身份证号", TestHost.toast());
        ((EditText) page2.findViewById(R.id.user_idcard)).setText("110101199001011234");
        AnchorSupport.tap(page2.findViewById(R.id.btn_next));
        assertEquals("请选择身份证正面照", TestHost.toast());

        apply.onSettingAction(2);
        TestHost.idle();
        android.view.View page3 = apply.getSupportFragmentManager().getFragments().get(2).getView();
        EditText intro = (EditText) page3.findViewById(R.id.et_self);
        AnchorSupport.tap(page3.findViewById(R.id.btn_next));
        assertEquals("请填写自我介绍", TestHost.toast());
        // Four characters are below the 20-character minimum that the next message names.
        intro.setText("我是主播");
        AnchorSupport.tap(page3.findViewById(R.id.btn_next));
        assertEquals("自我介绍字数在20-200之间", TestHost.toast());
        intro.setText("我是一名热爱游戏的主播，擅长英雄联盟，欢迎大家来看我直播");
        AnchorSupport.tap(page3.findViewById(R.id.btn_next));
        assertEquals("请选择直播分类", TestHost.toast());

        // the data page was never completed: the server refuses and its words are shown, the screen stays
        GridView types = (GridView) page3.findViewById(R.id.gv_type);
        assertTrue(TestHost.waitFor(() -> types.getAdapter().getCount() > 0));
        // With a category chosen, every local check passes, so this tap sends the request to the
        // server.
        types.performItemClick(null, 1, 1);
        AnchorSupport.tap(page3.findViewById(R.id.btn_next));
        // The server's refusal arrives in the background, so the toast is waited for and shown on
        // failure.
        assertTrue(TestHost.toast(), TestHost.waitFor(() -> "请填写正确的姓名和身份证号".equals(TestHost.toast())));
        assertTrue(!apply.isFinishing());
        // The apply status is still empty, so the refused submit changed nothing on the account.
        assertEquals("", AccountManager.getInstance().getApplyStatus());
    }
}
