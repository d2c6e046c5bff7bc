package oracle.toplink.workbench.tools;

/**
 * A span of positions, from start to end inclusive; its size is
 * <code>end - start + 1</code>, zero or less when the span is empty.
 */
public class Range
{
	public final int start;
	public final int end;
	public final int size;

public Range(int start, int end)
{
	super();
	this.start = start;
	this.end = end;
	this.size = end - start + 1;
}

public String toString()
{
	return "[" + start + ", " + end + "]";
}
}
