// Stand-in for the IDE host's type-safe enumeration base: a named constant with an ordinal.
package oracle.ide.util;

public abstract class Enum
{
  private final String name;
  private final int ordinal;

  protected Enum(String name, int ordinal)
  {
    this.name = name;
    this.ordinal = ordinal;
  }

  public final String getName()
  {
    return name;
  }

  public final int getOrdinal()
  {
    return ordinal;
  }

  public String toString()
  {
    return name;
  }
}
