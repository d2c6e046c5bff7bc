package oracle.aurora.namespace.rdbms;

import oracle.sql.NUMBER;

/**
 * One entry of a stored directory: the name under which the parent node holds a child node,
 * either a link to a context or a plain reference.
 */
public class NamespaceBinding
{
  public final NUMBER parent;
  public final NUMBER node;
  public final String name;
  public final boolean isLink;

  private NamespaceBinding(NUMBER parent, NUMBER node, String name, boolean isLink)
  {
    this.parent = parent;
    this.node = node;
    this.name = name;
    this.isLink = isLink;
  }

  public static NamespaceBinding Link(NUMBER parent, NUMBER node, String name)
  {
    return new NamespaceBinding(parent, node, name, true);
  }

  public static NamespaceBinding Reference(NUMBER parent, NUMBER node, String name)
  {
    return new NamespaceBinding(parent, node, name, false);
  }
}
