// Stands in for the directory utilities' FlagParameterDescriptor: a "-name [value]" command-line flag.
package oracle.ldap.util.param;

public class FlagParameterDescriptor extends ParameterDescriptor
{
  private final boolean hasValue;

  /**
   * @param name flag name, given on the command line as -name
   * @param hasValue whether the flag is followed by a value
   * @param required whether parse fails when the flag is absent
   * @param defaultValue value of an absent flag, or null for none
   */
  public FlagParameterDescriptor(String name, boolean hasValue, boolean required,
                                 String defaultValue)
  {
    super(name, required, null, defaultValue);
    this.hasValue = hasValue;
  }

  /** An optional flag. */
  public FlagParameterDescriptor(String name, boolean hasValue, String defaultValue)
  {
    this(name, hasValue, false, defaultValue);
  }

  boolean hasValue()
  {
    return hasValue;
  }
}
