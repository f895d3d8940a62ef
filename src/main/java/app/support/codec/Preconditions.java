/*
 * Argument check that throws IllegalArgumentException with "<msg> must be specified" for null,
 * blank strings, and empty arrays, collections or maps; any other non-null value passes.
 */
package app.support.codec;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class Preconditions {

	/**
	 * Strings are trimmed before the length test, so checkNotEmpty("  ", "name") fails with "name
	 * must be specified".
	 */
	public static void checkNotEmpty(Object value, String msg) {
		if (value == null) {
			throw new IllegalArgumentException(msg + " must be specified");
		}

		if (value instanceof String) {
			if (value.toString().trim().length() == 0) {
				throw new IllegalArgumentException(msg + " must be specified");
			}
		}

		if (value.getClass().isArray()) {
			if (Array.getLength(value) == 0) {
				throw new IllegalArgumentException(msg + " must be specified");
			}
		}

		if (value instanceof Collection) {
			if (((Collection) value).isEmpty()) {
				throw new IllegalArgumentException(msg + " must be specified");
			}
		}

		if (value instanceof Map) {
			if (((Map) value).isEmpty()) {
				throw new IllegalArgumentException(msg + " must be specified");
			}
		}
	}

}
