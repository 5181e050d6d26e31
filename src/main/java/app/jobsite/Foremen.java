/*
 * Value holder around a list of users whose equality, hash code and text all delegate to that
 * list. Two instances are therefore equal exactly when their lists hold equal users in the same
 * order.
 */
package app.jobsite;



import java.util.List;
import java.util.Objects;

public final class Foremen {

	public final List<User> foremen;

	public Foremen(List<User> foremen) {
		this.foremen = foremen;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Foremen)) return false;
		Foremen otherForemen = (Foremen) other;
		if (!Objects.equals(foremen, otherForemen.foremen)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return foremen.hashCode();
	}

	@Override
	public String toString() {
		return new StringBuilder("Foremen(foremen=").append(foremen).append(')').toString();
	}

}
