/*
 * Holds an average answer speed in seconds, which may be null, with equality, hashing and text all
 * based on that one value.
 */
package statistics2;

import kotlin.jvm.internal.Intrinsics;

public final class MessageStatistics {
	private Integer avg_answer_speed_in_seconds;

	public final Integer getAvgAnswerSpeedInSeconds() {
		return this.avg_answer_speed_in_seconds;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MessageStatistics)) {
			return false;
		}
		// Compares null-safely, so two instances holding null are equal.
		if (!Intrinsics.areEqual(this.avg_answer_speed_in_seconds,
				((MessageStatistics) other).avg_answer_speed_in_seconds)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		Integer num = this.avg_answer_speed_in_seconds;
		// Null hashes to 0; otherwise the Integer hash is the number itself, so 42 gives 42.
		return num == null ? 0 : num.hashCode();
	}

	public String toString() {
		return new StringBuilder("MessageStatisticsApiObject(avg_answer_speed_in_seconds=")
				.append(this.avg_answer_speed_in_seconds).append(')').toString();
	}
}
