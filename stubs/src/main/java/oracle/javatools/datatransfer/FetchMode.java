// Stand-in for the IDE's data transfer: how a transfer's data is fetched (as for a drop, or only to look at it without side effects).
package oracle.javatools.datatransfer;

public final class FetchMode
{
  public static final FetchMode STANDARD = new FetchMode("STANDARD");
  public static final FetchMode NO_SIDE_EFFECTS = new FetchMode("NO_SIDE_EFFECTS");

  private final String _name;

  private FetchMode(String name)
  {
    _name = name;
  }

  public String toString()
  {
    return _name;
  }
}
