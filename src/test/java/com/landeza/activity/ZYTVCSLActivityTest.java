/*
 * Opens the CSL page against the test backend and waits for its sticky list to fill. Rows are then
 * built one at a time through the adapter with a null convert view, so each is freshly inflated
 * and can be clicked. Tapping a team's mask starts the video player on that side's channel.
 * Tapping a commentator's label shows the page's popup mask.
 */
package com.landeza.activity;

import static com.landeza.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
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

/** The CSL page the banner opens: matches with both teams' commentators, then the commentator ranking. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVCSLActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    @Test
    public void matchesAndRankingLoadALiveSidePlaysAndACommentatorOpensHisCard() {
        ZYTVCSLActivity csl = Robolectric.buildActivity(ZYTVCSLActivity.class,
                new Intent(app, ZYTVCSLActivity.class)).setup().get();
        ListView list = ((PullToRefreshStickyListHeadersListView) csl.findViewById(R.id.zhangyutv_sticky_list_view))
                .getRefreshableView();
        // refresh header, picture header, one match, two commentators
        assertTrue(TestHost.waitFor(() -> list.getAdapter().getCount() == 5));
        // Position 2 is the match row, because positions 0 and 1 are the two header rows counted
        // in the awaited five.
        View match = list.getAdapter().getView(2, null, list);
        assertEquals("广州恒大", text(match, R.id.csl_team_1_name));
        assertEquals("上海上港", text(match, R.id.csl_team_2_name));
        // The first team's mask is tapped, so the channel id checked below belongs to that side.
        match.findViewById(R.id.csl_team_1_mask).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1008", play.getStringExtra("cid"));

        // Position 4 is the second commentator, whose rank text is "2".
        View second = list.getAdapter().getView(4, null, list);
        assertEquals("老王", text(second, R.id.anchor_name));
        assertEquals("2", text(second, R.id.anchor_index));
        second.findViewById(R.id.anchor_text_label).performClick();
        // The mask in the activity's own layout turns visible when the commentator card pops up.
        assertEquals(View.VISIBLE, csl.findViewById(R.id.popup_window_mask).getVisibility());
    }
}
