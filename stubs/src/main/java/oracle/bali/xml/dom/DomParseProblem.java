// Stand-in for the IDE's XML editing library: a problem a parse or check found in a document's text (where, what, how bad); released with dispose.
package oracle.bali.xml.dom;

public abstract class DomParseProblem
{
  private boolean _disposed;

  public abstract int getProblemTextStartOffset();

  public abstract int getProblemTextEndOffset();

  public abstract String getMessage();

  public abstract int getSeverity();

  /** Releases the problem; it is not reported after this. */
  public void dispose()
  {
    _disposed = true;
  }

  public boolean isDisposed()
  {
    return _disposed;
  }
}
