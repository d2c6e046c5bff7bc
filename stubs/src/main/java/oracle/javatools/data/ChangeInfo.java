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

  private Object oldValue;
  private Object newValue;

  /** A change at key from oldValue to newValue. */
  public ChangeInfo(int changeType, String key, Object oldValue, Object newValue)
  {
    this(changeType, key);
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  /** The value before the change, when it is a URL; else null. */
  public java.net.URL getOldValueAsURL()
  {
    return oldValue instanceof java.net.URL ? (java.net.URL) oldValue : null;
  }

  /** The value after the change, when it is a URL; else null. */
  public java.net.URL getNewValueAsURL()
  {
    return newValue instanceof java.net.URL ? (java.net.URL) newValue : null;
  }
}
