// Stand-in for the IDE's property-inspector grouping: gives the category of a bean property by name and type.
package oracle.bali.inspector.beans;

import oracle.bali.inspector.PropertyGroup;

public interface BeansGroupProvider
{
  PropertyGroup getGroup(String propertyName, Class propertyType);
}
