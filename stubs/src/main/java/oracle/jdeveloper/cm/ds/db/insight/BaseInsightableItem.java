// Stand-in for the IDE's code-insight database item (oracle.jdeveloper.cm.ds.db.insight): one schema or object of a database with its children by name.
package oracle.jdeveloper.cm.ds.db.insight;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseInsightableItem
{
  private final String _type;
  private final String _schema;
  private final String _name;
  private final Map _children = new LinkedHashMap();

  public BaseInsightableItem(String type, String schema, String name)
  {
    _type = type;
    _schema = schema;
    _name = name;
  }

  public String getType()
  {
    return _type;
  }

  public String getSchema()
  {
    return _schema;
  }

  public String getName()
  {
    return _name;
  }

  /** Adds child under its name, replacing one of the same name. */
  public void putChild(BaseInsightableItem child)
  {
    _children.put(child.getName(), child);
  }

  public BaseInsightableItem getChild(String name)
  {
    return (BaseInsightableItem) _children.get(name);
  }

  /** The children in the order they were put. */
  public List getChildren()
  {
    return new ArrayList(_children.values());
  }

  /** Puts each child of this item into target. */
  public void copyChildrenTo(BaseInsightableItem target)
  {
    target._children.putAll(_children);
  }

  public String toString()
  {
    return _name;
  }
}
