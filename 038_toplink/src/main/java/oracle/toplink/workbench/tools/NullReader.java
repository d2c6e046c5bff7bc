package oracle.toplink.workbench.tools;

import java.io.IOException;
import java.io.Reader;

/**
 * A reader that contains nothing.
 */
public final class NullReader extends Reader {

	/** the only instance of this class that is built */
	private static Reader INSTANCE;

	/**
	 * return the singleton null reader
	 */
	public static Reader instance() {
		// Created lazily. close does nothing, so the shared instance stays usable after any caller
		// closes it.
		if (INSTANCE == null) {
			INSTANCE = new NullReader();
		}
		return INSTANCE;
	}

	/**
	 * ctor
	 */
	private NullReader() {
		super();
	}

	public void close() throws IOException {
	}

	/**
	 * Every read reports end of stream and skip never advances, so callers see an empty source.
	 */
	public int read() throws IOException {
		return -1;
	}

	public int read(char cbuf[]) throws IOException {
		return -1;
	}

	public int read(char cbuf[], int off, int len) throws IOException {
		return -1;
	}

	public long skip(long n) throws IOException {
		return 0;
	}

	public String toString() {
		return "NullReader";
	}

}
