// Stand-in for the data-control adapter framework's data-control definition: named, and read back from its metadata element.
package oracle.adf.model.adapter;

import java.util.Map;

import org.w3c.dom.Node;

public abstract class AbstractDefinition
{
  public abstract String getName();

  /** The name of the definition's class, as its metadata records it. */
  public String getDefClassName()
  {
    return getClass().getName();
  }

  /** Reads the definition from its metadata element. */
  public abstract void loadFromMetadata(Node node, Map params);
}
