// Stand-in for the IDE host's inspector model: the ids of the icon and help columns the IDE's inspector adds to a property model.
package oracle.ide.inspector;

import oracle.bali.inspector.PropertyModel;

public abstract class IdePropertyModel extends PropertyModel
{
  public static final Object COLUMN_ICON = "ide.icon";
  public static final Object COLUMN_HELP = "ide.help";
}
