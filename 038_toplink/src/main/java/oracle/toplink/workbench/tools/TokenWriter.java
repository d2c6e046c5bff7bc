package oracle.toplink.workbench.tools;

/**
 * Builds a string of tokens and the delimiters between them, to be read back
 * with StringTokenizer.
 */
public class TokenWriter
{
	private final String delimiters;
	private final StringBuffer buffer = new StringBuffer();


	public TokenWriter(String delimiters) {
		super();
		this.delimiters = delimiters;
	}

	public void write(String token) {
		this.buffer.append(token);
	}

	public void writeDelimiter(String delimiter) {
		this.buffer.append(delimiter);
	}

	public String toString() {
		return this.buffer.toString();
	}

}
