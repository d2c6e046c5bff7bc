// Stands in for the directory utilities' ParameterDescriptor: one name=value command-line parameter.
package oracle.ldap.util.param;

import oracle.ldap.util.ParameterException;

public class ParameterDescriptor
{
  private final String name;
  private final boolean required;
  private final String[] validValues;
  private final String defaultValue;
  private String value;

  /**
   * @param name parameter name, given on the command line as name=value
   * @param required whether parse fails when the parameter is absent
   * @param validValues the values allowed (any case), or null for any value
   * @param defaultValue value of an absent parameter, or null for none
   */
  public ParameterDescriptor(String name, boolean required, String[] validValues,
                             String defaultValue)
  {
    this.name = name;
    this.required = required;
    this.validValues = validValues;
    this.defaultValue = defaultValue;
  }

  public String getName()
  {
    return name;
  }

  public String getValue()
  {
    return value;
  }

  boolean isRequired()
  {
    return required;
  }

  String getDefaultValue()
  {
    return defaultValue;
  }

  void setValue(String v) throws ParameterException
  {
    if (validValues != null && v != null)
    {
      boolean ok = false;
      for (int i = 0; i < validValues.length; i++)
        if (validValues[i].equalsIgnoreCase(v)) ok = true;
      if (!ok)
        throw new ParameterException("Invalid value for parameter " + name + ": " + v);
    }
    value = v;
  }
}
