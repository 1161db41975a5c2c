package backend;

/** What the anchor tests read from or set on the replacement backend's state. */
public final class AnchorState {
    private AnchorState() {}

    /** A channel field by play cid: cname, matchtype, coverUrl, screenMode, mobileStatus. */
    public static String channel(Backend b, String cid, String field) {
        Store.Ch c = b.store().channel(cid);
        switch (field) {
            case "cname": return c.cname;
            case "matchtype": return c.matchtype;
            case "coverUrl": return c.coverUrl;
            case "screenMode": return c.screenMode;
            default: return String.valueOf(c.mobileStatus);
        }
    }

    /** Closes (bans) a channel for some hours, as the platform's staff would. */
    public static void close(Backend b, String cid, String reason, int hours) {
        Store.Ch c = b.store().channel(cid);
        synchronized (b.store()) {
            c.isClose = true;
            c.closeReason = reason;
            c.closeUntil = System.currentTimeMillis() + hours * 3600000L;
        }
    }

    /** Drops the cover an anchor's account holds. */
    public static void clearCover(Backend b, String uname) {
        synchronized (b.store()) {
            b.store().userByName(uname).coverUrl = "";
        }
    }
}
