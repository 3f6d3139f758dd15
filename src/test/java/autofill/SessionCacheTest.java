/*
 * Checks that SessionCache drops pending sessions and recent-fill records older than two minutes.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SessionCacheTest {
    private final SessionCache cache = SessionCache.INSTANCE;

    /**
     * The session's creation time is set ageMillis in the past.
     */
    private static AutofillRequestSession session(String id, long ageMillis) {
        return new AutofillRequestSession(id, null, null, null, "com.example.shop", null, false, false,
                System.currentTimeMillis() - ageMillis);
    }

    @Test
    public void sessionsAndRecentFillsExpireAfterTwoMinutes() {
        // 110 seconds lies within the two-minute window and 125 seconds outside it.
        AutofillRequestSession fresh = session("fresh", 110_000L);
        cache.addPendingSession(fresh);
        cache.addPendingSession(session("stale", 125_000L));
        assertEquals(fresh, cache.getPendingSession("fresh"));
        assertNull(cache.getPendingSession("stale"));

        cache.putCachedPackage("com.example.shop", "e1", true, "alice", "hash");
        assertEquals("e1", cache.getCachedPackage("com.example.shop").getSelectedEntryId());
        // A stale record put straight into packageCache makes removeCachedPackage return null, and
        // the record is removed as well.
        SessionCache.packageCache.put("com.example.old", new RecentFillRecord(System.currentTimeMillis() - 125_000L, "e2", false, null, null));
        assertNull(cache.removeCachedPackage("com.example.old"));
        assertEquals(false, SessionCache.packageCache.containsKey("com.example.old"));
    }
}
