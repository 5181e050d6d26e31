package statistics2;

import android.support.v4.media.d_2;

public final class MessageStatistics {
	/**
	 * Average answer time in whole seconds, or null when absent.
	 */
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
		if (!xo.c_2.a(this.avg_answer_speed_in_seconds,
				((MessageStatistics) other).avg_answer_speed_in_seconds)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		Integer num = this.avg_answer_speed_in_seconds;
		// Integer.hashCode is the value itself, so 42 seconds hashes to 42. Null also hashes to 0,
		// the same as 0 seconds.
		return num == null ? 0 : num.hashCode();
	}

	public String toString() {
		return d_2.a("MessageStatisticsApiObject(avg_answer_speed_in_seconds=")
				.append(this.avg_answer_speed_in_seconds).append(')').toString();
	}
}
