package oracle.jdevimpl.webapp.util;

import oracle.jdevimpl.webapp.model.content.Location;

/**
 * Makes locations with fixed offsets: they do not follow later edits of the text, and destroying
 * them releases nothing.
 */
public class StaticLocator
{
  public static final StaticLocator INSTANCE = new StaticLocator();

  private StaticLocator()
  {
  }

  public Location getLocation(final int startOffset, final int endOffset)
  {
    return new Location()
    {
      public int getStartOffset()
      {
        return startOffset;
      }

      public int getEndOffset()
      {
        return endOffset;
      }

      public void destroy()
      {
      }
    };
  }
}
