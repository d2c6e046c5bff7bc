package oracle.jdevimpl.webapp.model.content;

/**
 * A stretch of the page source (start and end offsets) that a node or attribute was read from.
 * A location that is destroyed no longer follows edits and must not be used.
 */
public interface Location
{
  public int getStartOffset();

  public int getEndOffset();

  public void destroy();
}
