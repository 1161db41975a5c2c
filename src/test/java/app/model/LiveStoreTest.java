/*
 * Checks LiveStore's parsers. Config entries with an even type hide their cid. The home list keeps
 * only live channels in their order, and the playing-users list keeps only live entries. A config
 * that fails to parse leaves no cid hidden.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsers the home, rooms and dialect lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class LiveStoreTest {

    private static String channel(String cid, boolean live) {
        return "{\"fengyuncid\":\"" + cid + "\",\"_id\":\"u" + cid + "\",\"mobileStatus\":" + live + "}";
    }

    @Test
    public void hiddenChannelsOfTheConfigAreDroppedAndOnlyLiveChannelsListed() {
        LiveStore store = LiveStore.getInstance();
        // even types hide a cid, odd ones don't
        store.parseConfig("{\"fcids\":[{\"cid\":\"2\",\"type\":2},{\"cid\":\"3\",\"type\":1}]}");
        store.parseHome("{\"liveChannelInfos\":[" + channel("1", true) + "," + channel("2", true) + ","
                + channel("3", true) + "," + channel("4", false) + "]}");
        ArrayList live = store.getLiveChannels();
        // Cid 1 and 3 remain: 2 is hidden and 4 is not live.
        assertEquals(2, live.size());
        assertEquals("1", ((Channel) live.get(0)).getCid());
        assertEquals("3", ((Channel) live.get(1)).getCid());

        // An unparseable config hides nothing, so cid 2 is listed below.
        store.parseConfig("not json");
        store.parsePlayingUsers("[" + channel("2", true) + "," + channel("5", false) + ",{\"fengyuncid\":\"6\"}]");
        // Cid 5 is not live and cid 6 has no _id or status, leaving only cid 2.
        assertEquals(1, store.getPlayingUsers().size());
        assertEquals("2", ((Channel) store.getPlayingUsers().get(0)).getCid());
    }
}
