package oracle.toplink.workbench.tools;

/**
 * Splits a string at any of the delimiter characters, optionally answering
 * each delimiter as a token of its own: "1=A" gives "1", "=" and "A".
 */
public class StringTokenizer
{
	private final java.util.StringTokenizer tokenizer;


	public StringTokenizer(String string, String delimiters, boolean returnDelimiters) {
		super();
		this.tokenizer = new java.util.StringTokenizer(string, delimiters, returnDelimiters);
	}

	public boolean hasMoreTokens() {
		return this.tokenizer.hasMoreTokens();
	}

	public String nextToken() {
		return this.tokenizer.nextToken();
	}

}
