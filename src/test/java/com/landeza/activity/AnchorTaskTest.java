/*
 * Drives an anchor from the person screen to the tasks screen and then to its explanation page,
 * against a fresh test backend. Robolectric records started activities instead of launching them.
 * So each screen change is checked by reading the next started intent from the application shadow
 * and building that activity by hand from it. The tasks screen fills its lists and rank after it
 * opens. The test therefore waits through TestHost.waitFor before it reads any row.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import app.anchor.AnchorSupport;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The anchor's tasks (level, everyday rewards, casks) and their explanation page. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds row i fresh from the adapter instead of reading a laid-out child, so the row can be
     * read even though the list was never measured; null means no recycled view is reused.
     */
    private static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void anAnchorSeesLevelEverydayRewardsAndCasksThenTheExplanation() {
        // TestHost.startBackend also points the HTTP and HTTPS proxy port properties at the new
        // instance, so the login below talks to it.
        TestHost.startBackend();
        AnchorSupport.login("demo", "123456");
        ZYTVPersonActivity person = Robolectric.buildActivity(ZYTVPersonActivity.class).setup().get();
        AnchorSupport.tap(person.findViewById(R.id.everyday_task));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AnchorTaskActivity.class.getName(), next.getComponent().getClassName());
        AnchorTaskActivity tasks = Robolectric.buildActivity(AnchorTaskActivity.class, next).setup().get();

        ListView everyday = (ListView) tasks.findViewById(R.id.lv_task_everyday);
        ListView casks = (ListView) tasks.findViewById(R.id.lv_wine_task);
        // Both adapters and the rank text are waited on together, because each one may be set at a
        // different moment by the background loads.
        assertTrue(TestHost.waitFor(() -> everyday.getAdapter() != null && casks.getAdapter() != null
                && "Lv1".equals(((TextView) tasks.findViewById(R.id.tv_rank_right)).getText().toString())));
        // At Lv1 the left-hand rank label is expected to stay empty.
        assertEquals("", ((TextView) tasks.findViewById(R.id.tv_rank_left)).getText().toString());
        assertEquals(3, everyday.getAdapter().getCount());
        // Row 0 of the everyday list holds the level-one task, rebuilt through row() with the
        // row's R.id.textview.
        assertEquals("LV1 任务 1000章鱼币, 可获得奖励10元", row(everyday, 0, R.id.textview));
        assertTrue(casks.getAdapter().getCount() > 0);
        assertTrue(row(casks, 0, R.id.tv_title).endsWith("酒桶任务"));

        // The title bar's right button is what opens the explanation page checked below.
        AnchorSupport.tap(tasks.findViewById(R.id.title_btn_right));
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutAnchorTaskActivity.class.getName(), about.getComponent().getClassName());
        AboutAnchorTaskActivity page = Robolectric.buildActivity(AboutAnchorTaskActivity.class, about).setup().get();
        assertEquals("每日任务说明", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(3, ((ListView) page.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
