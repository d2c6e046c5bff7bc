package oracle.jdevimpl.audit.java;

/**
 * The naming conventions a name rule checks against: the standard one, or the alternate one
 * whose pattern the user sets. Their labels are in NameConventionBundle under their names.
 */
public class NameConvention
{
  public static final NameConvention STANDARD = new NameConvention("standard");
  public static final NameConvention ALTERNATE = new NameConvention("alternate");

  private NameConvention(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }

  private final String name;
}
