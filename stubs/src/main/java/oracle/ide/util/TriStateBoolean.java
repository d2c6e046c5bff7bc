// Stand-in for the IDE host's three-state boolean (a check box that is checked, unchecked or partly checked), with an undefined value.
package oracle.ide.util;

public final class TriStateBoolean
{
  public static final TriStateBoolean TRUE = new TriStateBoolean("TRUE");
  public static final TriStateBoolean FALSE = new TriStateBoolean("FALSE");
  public static final TriStateBoolean TRI_STATE = new TriStateBoolean("TRI_STATE");
  public static final TriStateBoolean UNDEF = new TriStateBoolean("UNDEF");

  private final String name;

  private TriStateBoolean(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }

  // the state of a plain boolean
  public static TriStateBoolean getState(boolean value)
  {
    return value ? TRUE : FALSE;
  }

  public boolean isTrue()
  {
    return this == TRUE;
  }

  public boolean isFalse()
  {
    return this == FALSE;
  }

  /** This state joined with another: UNDEF takes the other's, equal states stay, differing ones give TRI_STATE. */
  public TriStateBoolean aggregate(TriStateBoolean other)
  {
    if (this == UNDEF)
      return other;
    if (other == UNDEF || other == this)
      return this;
    return TRI_STATE;
  }
}
