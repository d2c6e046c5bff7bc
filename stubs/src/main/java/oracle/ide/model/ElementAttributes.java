// Stand-in for the IDE host's element attributes: a set of flag bits (deleteable, closeable ...) of an element.
package oracle.ide.model;

public class ElementAttributes
{
  public static final int DELETEABLE = 0x1;
  public static final int CLOSEABLE = 0x2;

  private int flags;

  public void set(int mask)
  {
    flags |= mask;
  }

  public void clear(int mask)
  {
    flags &= ~mask;
  }

  public boolean isSet(int mask)
  {
    return (flags & mask) == mask;
  }
}
