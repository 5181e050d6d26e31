/*
 * Holds the order ids at the top and bottom edges of a loaded page, and either may be null. equals
 * and hashCode treat null as a value, so two nulls match and a null id hashes as 0.
 */
package app.orders;

import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class PageEdgeMetaData {

    public final String topPaginationOrderId;
    public final String bottomPaginationOrderId;

    public PageEdgeMetaData(String topPaginationOrderId, String bottomPaginationOrderId) {
        this.topPaginationOrderId = topPaginationOrderId;
        this.bottomPaginationOrderId = bottomPaginationOrderId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageEdgeMetaData)) {
            return false;
        }
        PageEdgeMetaData pageEdgeMetaData2 = (PageEdgeMetaData) obj;
        if (!Intrinsics.areEqual((Object) this.topPaginationOrderId, (Object) pageEdgeMetaData2.topPaginationOrderId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.bottomPaginationOrderId, (Object) pageEdgeMetaData2.bottomPaginationOrderId);
    }

    @Override
    public int hashCode() {
        String str = this.topPaginationOrderId;
        int bottomHash = 0;
        // Computes top hash * 31 + bottom hash. Example: with top null and bottom "b", the result
        // is 0*31 + 98 = 98.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.bottomPaginationOrderId;
        if (str2 != null) {
            bottomHash = str2.hashCode();
        }
        return hashCode + bottomHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PageEdgeMetaData(topPaginationOrderId=");
        builder.append((Object) this.topPaginationOrderId);
        builder.append(", bottomPaginationOrderId=");
        return StringAppender.appendAndBuild(builder, this.bottomPaginationOrderId, ')');
    }
}
