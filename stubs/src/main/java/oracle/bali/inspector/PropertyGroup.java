// Stand-in for the IDE's property-inspector group: a named category of bean properties.
package oracle.bali.inspector;

import java.util.Locale;

public interface PropertyGroup
{
  String getName(Locale locale);
}
