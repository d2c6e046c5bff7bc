// Stands in for the directory utilities' ParameterParser: parses parameters and hands them out by name.
package oracle.ldap.util.param;

import oracle.ldap.util.ParameterException;

public interface ParameterParser
{
  void parse() throws ParameterException;

  /** The parameter as given (or defaulted), or null when it is absent. */
  ParameterDescriptor get(String name);
}
