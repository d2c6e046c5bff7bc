/*
 * Declares a name string and a value string, each with a getter and setter.
 */
package oracle.jdeveloper.webservices.model.security;

public interface PropertyConfigType
{
  void setName(String name);
  String getName();
  void setValue(String value);
  String getValue();
}
