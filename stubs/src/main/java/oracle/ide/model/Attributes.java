// Stand-in for the IDE host's attributes of an element: flags that say what the IDE may do with it (ElementAttributes names them).
package oracle.ide.model;

public class Attributes
{
  private int flags;

  public void set(int mask)
  {
    flags |= mask;
  }

  public void unset(int mask)
  {
    flags &= ~mask;
  }

  public boolean isSet(int mask)
  {
    return (flags & mask) == mask;
  }

  // clears every flag
  public void clear()
  {
    flags = 0;
  }
}
