/*
 * Writes through a PrintWriter, putting the indent string once per indent level before the first
 * non-empty text of each line; println marks the next line start, and the char and char-array
 * writes route through write(String) so every path gets indented.
 */
package oracle.toplink.workbench.tools;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A print writer that starts each line with the indentation of the current
 * level.
 */
public class IndentingPrintWriter
	extends PrintWriter
{
	private final String indent;
	private int indentLevel;
	private boolean lineStart = true;


	public IndentingPrintWriter(Writer out, String indent) {
		super(out);
		this.indent = indent;
	}

	public void incrementIndentLevel() {
		this.indentLevel++;
	}

	public void decrementIndentLevel() {
		if (this.indentLevel > 0) {
			this.indentLevel--;
		}
	}

	public void println() {
		super.println();
		this.lineStart = true;
	}

	public void write(String s) {
		if (this.lineStart && s.length() > 0) {
			for (int i = 0; i < this.indentLevel; i++) {
				super.write(this.indent);
			}
			this.lineStart = false;
		}
		super.write(s);
	}

	public void write(int c) {
		this.write(String.valueOf((char) c));
	}

	public void write(char[] buf, int off, int len) {
		this.write(new String(buf, off, len));
	}

}
