// Stand-in for the IDE's property-store change record: what happened (0 added, 1 changed, 2 removed) at which key.
package oracle.javatools.data;

public class ChangeInfo
{
  public static final int ADDED = 0;
  public static final int CHANGED = 1;
  public static final int REMOVED = 2;

  private final int changeType;
  private final String key;

  public ChangeInfo(int changeType, String key)
  {
    this.changeType = changeType;
    this.key = key;
  }

  public int getChangeType()
  {
    return changeType;
  }

  public String getKey()
  {
    return key;
  }
}
