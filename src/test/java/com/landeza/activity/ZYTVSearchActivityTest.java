/*
 * Tests search against the test backend, opened the same way the main page opens it. openFromMain
 * builds the main activity, taps the right button in its image title bar, and builds the search
 * activity from the intent that tap started. submit types a keyword and fires the IME search
 * action. The first test follows a hit to the player, then builds fresh search activities to check
 * the kept history, a tap on a history entry, clearing, and that the cleared state persists. The
 * second covers an empty keyword and a keyword with no hits.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.landeza.R;
import com.landeza.TestHost;
import com.tortabex.ZYTVVideoPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search from the main page's title bar, its history, and a result opening the player. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVSearchActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    private ZYTVSearchActivity openFromMain() {
        ZYTVMainActivity main = Robolectric.buildActivity(ZYTVMainActivity.class,
                new Intent(app, ZYTVMainActivity.class)).setup().get();
        main.findViewById(R.id.view_img_title_bar).findViewById(R.id.title_btn_right).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVSearchActivity.class.getName(), open.getComponent().getClassName());
        // Building from the started intent keeps any extras the main page put on it.
        return Robolectric.buildActivity(ZYTVSearchActivity.class, open).setup().get();
    }

    private static void submit(ZYTVSearchActivity search, String keyword) {
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText(keyword);
        // onEditorAction runs the input's editor action listener as if the keyboard's search key
        // were pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordFindsChannelsKeptInHistoryAndAResultOpensThePlayer() {
        ZYTVSearchActivity search = openFromMain();
        submit(search, "英雄");
        ListView results = (ListView) search.findViewById(R.id.search_list);
        // The result list turns visible once results arrive, which ends the wait.
        assertTrue(TestHost.waitFor(() -> results.getVisibility() == View.VISIBLE));
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("英雄联盟高端局", ((TextView) row.findViewById(R.id.list_two_way_item_left_text)).getText().toString());
        // Tapping the row's left mask opens that channel in the player.
        row.findViewById(R.id.list_two_way_item_left_content_mask).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("cid"));
        // The fromPage extra tells the player that the search page opened it.
        assertEquals("from_search_activity", play.getStringExtra("fromPage"));

        // A new activity reads the history from storage, so the keyword must have been saved by
        // the earlier search.
        ZYTVSearchActivity again = Robolectric.buildActivity(ZYTVSearchActivity.class,
                new Intent(app, ZYTVSearchActivity.class)).setup().get();
        ListView history = (ListView) again.findViewById(R.id.search_keyword_record);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("英雄", again.searchRecords.get(0));
        // The built row is passed as the clicked view, so the item click handler receives a real
        // row.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals("英雄", again.searchRecords.get(1));
        // The clear footer is the last adapter position, after the history rows.
        history.getAdapter().getView(history.getAdapter().getCount() - 1, null, history).performClick(); // the footer clears the history
        assertEquals(0, again.searchRecords.size());
        // A newly built activity loads the history from storage again.
        ZYTVSearchActivity reopened = Robolectric.buildActivity(ZYTVSearchActivity.class,
                new Intent(app, ZYTVSearchActivity.class)).setup().get();
        assertEquals(0, reopened.searchRecords.size()); // the cleared history stays cleared
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoHitsShowTheEmptyText() {
        ZYTVSearchActivity search = openFromMain();
        submit(search, "");
        // The toast's text is read from the message TextView inside its view.
        assertEquals("请填写搜索关键字", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        submit(search, "没有这个频道");
        TextView empty = (TextView) search.findViewById(R.id.search_empty_content);
        assertTrue(TestHost.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        // With no hits, the result list stays hidden while the empty text shows.
        assertEquals(View.GONE, search.findViewById(R.id.search_list).getVisibility());
    }
}
