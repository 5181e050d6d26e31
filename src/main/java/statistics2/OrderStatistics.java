/*
 * Holds an average waiting time in seconds, which may be null, with equality, hashing and text all
 * based on that one value.
 */
package statistics2;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatistics {
	private Integer avg_waiting_time_in_seconds;

	public final Integer getAvgWaitingTimeInSeconds() {
		return this.avg_waiting_time_in_seconds;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OrderStatistics)) {
			return false;
		}
		// Compares null-safely, so two instances holding null are equal.
		if (!Intrinsics.areEqual(this.avg_waiting_time_in_seconds,
				((OrderStatistics) other).avg_waiting_time_in_seconds)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		Integer num = this.avg_waiting_time_in_seconds;
		// Null hashes to 0; otherwise the Integer hash is the number itself, so 90 gives 90.
		return num == null ? 0 : num.hashCode();
	}

	public String toString() {
		return new StringBuilder("OrderStatisticsApiObject(avg_waiting_time_in_seconds=")
				.append(this.avg_waiting_time_in_seconds).append(')').toString();
	}
}
