package oracle.jdevimpl.webapp.css.inspector;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.inspector.PropertyGroup;
import oracle.bali.inspector.beans.BeansGroupProvider;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.Property;

/**
 * Groups the CSS properties in the inspector by the groups their CSS level gives them.
 */
public class CSSPropertyGroupProvider
  implements BeansGroupProvider
{
  private final Map groups = new HashMap();

  /**
   * The group of the property of that name in the editing level, or null for a property the
   * level does not know or puts in no group.
   */
  public synchronized PropertyGroup getGroup(String propertyName, Class propertyType)
  {
    CSSMetadata metadata = CSSOptions.getOptions().getEditingMetadata();
    Property property = metadata.getPropertyFromName(propertyName);
    if (property == null)
      return null;
    String name = metadata.getGroupName(property.getGroup());
    if (name == null)
      return null;
    PropertyGroup group = (PropertyGroup)groups.get(name);
    if (group == null)
    {
      group = new CSSPropertyGroupProvider$2(this, name);
      groups.put(name, group);
    }
    return group;
  }
}
