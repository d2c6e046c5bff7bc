package oracle.toplink.tsceditor.utility;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A print writer that starts each line with the indentation of the current
 * level: <code>indent</code> adds one level, <code>undent</code> removes one.
 */
public class IndentingPrintWriter extends PrintWriter {
	private final String indent;
	private int level;
	private boolean lineStart = true;

public IndentingPrintWriter(Writer out, String indent) {
	super(out);
	this.indent = indent;
}

public void indent() {
	level++;
}

public void println() {
	super.println();
	lineStart = true;
}

public void undent() {
	if (level > 0)
		level--;
}

public void write(int c) {
	if (lineStart) {
		for (int i = 0; i < level; i++)
			super.write(indent);
		lineStart = false;
	}
	super.write(c);
}

public void write(char[] buf, int off, int len) {
	if (lineStart && (len > 0)) {
		for (int i = 0; i < level; i++)
			super.write(indent);
		lineStart = false;
	}
	super.write(buf, off, len);
}

public void write(String s) {
	if (lineStart && (s.length() > 0)) {
		for (int i = 0; i < level; i++)
			super.write(indent);
		lineStart = false;
	}
	super.write(s);
}
}
