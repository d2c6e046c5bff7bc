// Stand-in for the IDE host's tree cell-renderer attributes: display flags of a navigator tree.
package oracle.ide.explorer;

public class CellRendererAttributes
{
  public static final int HIDE_FILE_EXTENSIONS = 1;
  public static final int HIDE_CHILDREN = 2;

  private int flags;

  public void set(int mask)
  {
    flags |= mask;
  }

  public boolean isSet(int mask)
  {
    return (flags & mask) == mask;
  }
}
