// Stand-in for the IDE host's settings-page entry: a labelled page (its panel class) with child pages.
package oracle.ide.panels;

import java.util.ArrayList;
import java.util.List;

public class Navigable
{
  private final String label;
  private final Class pageClass;
  private final List<Navigable> children = new ArrayList<Navigable>();

  public Navigable(String label, Class pageClass)
  {
    this.label = label;
    this.pageClass = pageClass;
  }

  public void addChildNavigable(Navigable child)
  {
    children.add(child);
  }

  public String toString()
  {
    return label;
  }

  /** A new page of this entry: an instance of its page class (its constructor may be package-private). */
  protected Traversable newTraversable()
  {
    try
    {
      if (pageClass == null)
        return null;
      java.lang.reflect.Constructor c = pageClass.getDeclaredConstructor();
      c.setAccessible(true);
      return (Traversable) c.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private java.util.Comparator childComparator;

  /** The order of this navigable's children in the tree. */
  public void setChildComparator(java.util.Comparator comparator)
  {
    childComparator = comparator;
  }

  public java.util.Comparator getChildComparator()
  {
    return childComparator;
  }

  public String getLabel()
  {
    return label;
  }

  public Class getPageClass()
  {
    return pageClass;
  }

  private Class[] ctorTypes;
  private Object[] ctorArgs;
  private String shortLabel;

  /** An entry whose page is built with the constructor of pageClass taking types, given args. */
  public Navigable(String label, Class pageClass, Class[] types, Object[] args, Navigable[] childNavigables)
  {
    this(label, pageClass);
    ctorTypes = types;
    ctorArgs = args;
    if (childNavigables != null)
      for (Navigable c : childNavigables)
        addChildNavigable(c);
  }

  public void setShortLabel(String shortLabel)
  {
    this.shortLabel = shortLabel;
  }

  public String getShortLabel()
  {
    return shortLabel != null ? shortLabel : label;
  }

  protected Navigable[] getChildNavigables()
  {
    return children.toArray(new Navigable[children.size()]);
  }

  /** A new page of this entry, built with the constructor arguments it was given. */
  public Traversable createTraversable()
  {
    if (ctorTypes == null)
      return newTraversable();
    try
    {
      java.lang.reflect.Constructor c = pageClass.getDeclaredConstructor(ctorTypes);
      c.setAccessible(true);
      return (Traversable) c.newInstance(ctorArgs);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The tree node of this entry (showing its short label) with the nodes of its children; null leaves it out. */
  public javax.swing.tree.DefaultMutableTreeNode createTreeNode(NavigableContext nc)
  {
    return createTreeNodeImpl(nc); // subclasses that set up a scope first build the node here
  }

  protected javax.swing.tree.DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc)
  {
    if (dataScope == null && nc != null)
      dataScope = nc.getScope();
    javax.swing.tree.DefaultMutableTreeNode node = new javax.swing.tree.DefaultMutableTreeNode(this)
    {
      public String toString()
      {
        return getShortLabel();
      }
    };
    Navigable[] kids = getChildNavigables(); // a subclass may make its children (null: none)
    for (int i = 0; kids != null && i < kids.length; i++)
    {
      javax.swing.tree.DefaultMutableTreeNode child = kids[i].createTreeNode(nc);
      if (child != null)
        node.add(child);
    }
    return node;
  }

  /** A page whose panel a subclass makes (newTraversable). */
  public Navigable(String label)
  {
    this(label, (Class) null);
  }

  /** An entry with child entries (null: none). */
  public Navigable(String label, Class pageClass, Navigable[] childNavigables)
  {
    this(label, pageClass, null, null, childNavigables);
  }

  private String helpID;

  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }

  public String getHelpID()
  {
    return helpID;
  }

  private final java.util.Map<String, String> nameLinks = new java.util.HashMap<String, String>();

  /** The page reads name as linkedName (one page class serving several lists). */
  public void setNameLink(String name, String linkedName)
  {
    nameLinks.put(name, linkedName);
  }

  /** The name the page's name is linked to, or the name itself. */
  public String getLinkedName(String name)
  {
    String linked = nameLinks.get(name);
    return linked != null ? linked : name;
  }

  private oracle.ide.util.Namespace dataScope;

  /** The data this entry's page is shown for. */
  public void setDataScope(oracle.ide.util.Namespace dataScope)
  {
    this.dataScope = dataScope;
  }

  public oracle.ide.util.Namespace getDataScope()
  {
    return dataScope;
  }

  /** Orders navigables by their labels. */
  public static final java.util.Comparator NAVIGABLE_COMPARATOR = new java.util.Comparator()
  {
    public int compare(Object a, Object b)
    {
      return String.valueOf(((Navigable) a).getLabel()).compareTo(String.valueOf(((Navigable) b).getLabel()));
    }
  };
}
