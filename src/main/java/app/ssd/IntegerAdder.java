/*
 * Adds an int to a Number's int value and boxes the sum; a Double's fraction is truncated first,
 * and overflow wraps.
 */
package app.ssd;

public final class IntegerAdder {
	public static Integer addInt(Number number,int num) {
		return Integer.valueOf(((number.intValue())+num));
	}
}
