package records;

import kotlin.jvm.internal.Intrinsics;

/**
 * One APM session row. The nine values come in the order the session table's mapper and insert
 * task pass them (session id, the core session id, os, app version and uuid, then the duration in
 * microseconds, the start in microseconds, the start in System.nanoTime() and the termination
 * code, -1 while the session runs); the field names are the ones the session manager reads.
 */
public final class SessionRecord {
    public final String sessionId;
    public final String appVersion;
    public final String userId;
    public final String networkType;
    public final String orientation;
    public final long duration;
    public final long batteryLevel;
    public final long startTime;
    public final int terminationCode;

    public SessionRecord(String sessionId, String appVersion, String userId, String networkType, String orientation,
            long duration, long batteryLevel, long startTime, int terminationCode) {
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.userId = userId;
        this.networkType = networkType;
        this.orientation = orientation;
        this.duration = duration;
        this.batteryLevel = batteryLevel;
        this.startTime = startTime;
        this.terminationCode = terminationCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionRecord)) {
            return false;
        }
        SessionRecord that = (SessionRecord) other;
        return Intrinsics.areEqual(this.sessionId, that.sessionId) && Intrinsics.areEqual(this.appVersion, that.appVersion)
                && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.networkType, that.networkType)
                && Intrinsics.areEqual(this.orientation, that.orientation) && this.duration == that.duration
                && this.batteryLevel == that.batteryLevel && this.startTime == that.startTime
                && this.terminationCode == that.terminationCode;
    }

    @Override
    public int hashCode() {
        int result = this.sessionId == null ? 0 : this.sessionId.hashCode();
        result = result * 31 + (this.appVersion == null ? 0 : this.appVersion.hashCode());
        result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
        result = result * 31 + (this.networkType == null ? 0 : this.networkType.hashCode());
        result = result * 31 + (this.orientation == null ? 0 : this.orientation.hashCode());
        result = result * 31 + Long.hashCode(this.duration);
        result = result * 31 + Long.hashCode(this.batteryLevel);
        result = result * 31 + Long.hashCode(this.startTime);
        return result * 31 + this.terminationCode;
    }

    @Override
    public String toString() {
        return "SessionRecord(sessionId=" + this.sessionId + ", appVersion=" + this.appVersion + ", userId=" + this.userId
                + ", networkType=" + this.networkType + ", orientation=" + this.orientation + ", duration=" + this.duration
                + ", batteryLevel=" + this.batteryLevel + ", startTime=" + this.startTime + ", terminationCode="
                + this.terminationCode + ')';
    }
}
