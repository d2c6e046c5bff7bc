// Stand-in for the IDE host's property access: string preferences by key.
package oracle.ide.util;

public interface PropertyAccess
{
  String getProperty(String key, String defaultValue);

  void setProperty(String key, String value);
}
