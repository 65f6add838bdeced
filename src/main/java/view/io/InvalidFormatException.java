package view.io;

import java.io.IOException;

/**
 *  Thrown when serialized data has a format that can't be read.
 */
public class InvalidFormatException extends IOException {
	/**
	 * The message is fixed; callers cannot pass their own detail.
	 */
	public InvalidFormatException() {
		super("invalid format");
	}
}
