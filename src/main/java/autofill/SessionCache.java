/*
 * Process-wide in-memory store, held in static ConcurrentHashMaps, for three kinds of autofill
 * state: pending fill sessions, save sessions and the most recent fill record for each package.
 * Pending sessions older than SESSION_TIMEOUT_MS are swept from the whole map whenever one is
 * added or looked up. Package records expire lazily, only when getCachedPackage finds one that is
 * too old. Save sessions have no timeout and stay until removeSaveSession is called, and all times
 * come from System.currentTimeMillis.
 */
package autofill;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SessionCache {
    /**
     * Both timeouts are two minutes; an entry aged exactly 120000 ms is still live because both
     * checks use a strict greater-than.
     */
    public static final long SESSION_TIMEOUT_MS = 120000L;
    public static final long ENTRY_TIMEOUT_MS = 120000L;
    @cm.l_2()
    public static final SessionCache INSTANCE = new SessionCache();
    @cm.l_2()
    public static final java.util.concurrent.ConcurrentHashMap<java.lang.String, AutofillRequestSession> pendingSessions = new ConcurrentHashMap<>();
    @cm.l_2()
    public static final java.util.concurrent.ConcurrentHashMap<java.lang.String, AutofillSaveRequestSession> saveSessions = new ConcurrentHashMap<>();
    @cm.l_2()
    public static final java.util.concurrent.ConcurrentHashMap<java.lang.String, RecentFillRecord> packageCache = new ConcurrentHashMap<>();
    
    /**
     * Casts the entry value to AutofillRequestSession, so it applies only to entries of
     * pendingSessions.
     */
    public static final boolean isExpired(long now, Map.Entry entry) {
        return now - ((AutofillRequestSession) entry.getValue()).getCreatedAt() > SESSION_TIMEOUT_MS;
    }
    
    public static void putCachedPackage$default(SessionCache cache, java.lang.String packageName,
            java.lang.String selectedEntryId, boolean fromBrowseAll, java.lang.String username,
            java.lang.String passwordHash, int mask, java.lang.Object marker) {
        // Mask bits 2, 4, 8 and 0x10 replace selectedEntryId, fromBrowseAll, username and
        // passwordHash with null, false, null and null; packageName has no default.
        cache.putCachedPackage(packageName, (mask & 2) != 0 ? null : selectedEntryId,
                (mask & 4) != 0 ? false : fromBrowseAll, (mask & 8) != 0 ? null : username,
                (mask & 0x10) != 0 ? null : passwordHash);
    }
    
    public final void evictExpired() {
        long now = System.currentTimeMillis();
        Set<Map.Entry<String, AutofillRequestSession>> entries = pendingSessions.entrySet();
        // Scans every pending session on each call; removing through the entry-set view deletes
        // from the live map itself.
        CollectionsKt.removeAll(entries, entry -> isExpired(now, entry));
    }
    
    @cm.m_2()
    public final RecentFillRecord removeCachedPackage(@cm.l_2()
    java.lang.String packageName) {
        // Going through getCachedPackage means an expired record is dropped and reported as absent
        // instead of returned.
        RecentFillRecord record = getCachedPackage(packageName);
        if (record == null) {
            return null;
        }
        // The two-argument remove deletes only while the key still maps to this exact record, so a
        // newer record written concurrently survives.
        packageCache.remove(packageName, record);
        return record;
    }
    
    @cm.m_2()
    public final AutofillRequestSession getPendingSession(@cm.l_2()
    java.lang.String sessionId) {
        // Sweeping first means a session past its timeout is never returned, even if nothing had
        // removed it yet.
        evictExpired();
        return pendingSessions.get(sessionId);
    }
    
    @cm.m_2()
    public final AutofillSaveRequestSession getSaveSession(@cm.l_2()
    java.lang.String sessionId) {
        return saveSessions.get(sessionId);
    }
    
    public final boolean hasCachedPackage(@cm.l_2()
    java.lang.String packageName) {
        return getCachedPackage(packageName) != null;
    }
    
    public final void putCachedPackage(@cm.l_2()
    java.lang.String packageName, @cm.m_2()
    java.lang.String selectedEntryId, boolean fromBrowseAll, @cm.m_2()
    java.lang.String username, @cm.m_2()
    java.lang.String passwordHash) {
        // Uses the same isBlank guard as getCachedPackage, so a key this method refuses to store is
        // also never looked up.
        if (StringsKt.isBlank(packageName)) {
            return;
        }
        // Replaces any earlier record for the package and stamps the new one with the current
        // time, which starts its two-minute window again.
        packageCache.put(packageName,
                new RecentFillRecord(System.currentTimeMillis(), selectedEntryId, fromBrowseAll, username, passwordHash));
    }
    
    @cm.m_2()
    public final RecentFillRecord getCachedPackage(@cm.l_2()
    java.lang.String packageName) {
        if (StringsKt.isBlank(packageName)) {
            return null;
        }
        long now = System.currentTimeMillis();
        ConcurrentHashMap<String, RecentFillRecord> cache = SessionCache.packageCache;
        RecentFillRecord record = cache.get(packageName);
        if (record == null) {
            return null;
        }
        // A record stamped at 1000, for example, is still returned at 121000 and dropped at
        // 121001.
        if (now - record.getTimestamp() > ENTRY_TIMEOUT_MS) {
            // The conditional remove keeps a fresher record that another thread stored between the
            // get and this call.
            cache.remove(packageName, record);
            return null;
        }
        return record;
    }
    
    public final void removePendingSession(@cm.l_2()
    java.lang.String sessionId) {
        pendingSessions.remove(sessionId);
    }
    
    public final void removeSaveSession(@cm.l_2()
    java.lang.String sessionId) {
        saveSessions.remove(sessionId);
    }
    
    @cm.l_2()
    public final java.lang.String addPendingSession(@cm.l_2()
    AutofillRequestSession session) {
        evictExpired();
        // A session whose id is already present replaces the earlier one under that id.
        pendingSessions.put(session.getSessionId(), session);
        return session.getSessionId();
    }
    
    @cm.l_2()
    public final java.lang.String addSaveSession(@cm.l_2()
    AutofillSaveRequestSession session) {
        // A save session with an existing id replaces the earlier one; nothing here ever expires
        // it.
        saveSessions.put(session.getSessionId(), session);
        return session.getSessionId();
    }
}
