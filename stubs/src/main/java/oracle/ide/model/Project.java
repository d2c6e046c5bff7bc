// Stand-in for the IDE host's project: a container node at a URL holding its nodes.
package oracle.ide.model;

import java.net.URL;

public class Project extends DefaultContainer implements oracle.javatools.data.PropertyStorage
{
  public Project()
  {
  }

  public Project(URL url)
  {
    super(url);
  }

  /**
   * Adds child to the project, and its file to the project's content set of that key (by its path, when it
   * lies under a root of the set that its filters leave out); the project's observers hear of it.
   */
  public void add(Element child, String contentSetKey)
  {
    URL url = child instanceof Node ? ((Node) child).getURL() : null;
    oracle.javatools.data.HashStructure hash = url == null ? null : properties.getHashStructure(contentSetKey);
    ContentSet set = hash == null ? null : new ContentSet(hash);
    String path = set == null ? null : set.toRelativePath(url);
    if (path != null && !set.canHaveMember(url))
      set.getPatternFilters().addInclude(path);
    add(child, true);
  }

  /** The project file's root element and namespace. */
  public static final String NAMESPACE_URI = "http://xmlns.oracle.com/jdeveloper/10130/project";
  public static final String ROOT_QNAME = "jpr:project";
  /** The property holding the URLs of the project's nodes when saved. */
  private static final String CHILDREN_KEY = "listOfChildren";

  private final oracle.javatools.data.HashStructure properties = oracle.javatools.data.HashStructure.newInstance();
  private final oracle.javatools.data.HashStructure userProperties = oracle.javatools.data.HashStructure.newInstance();
  private final java.util.Map transientProperties = java.util.Collections.synchronizedMap(new java.util.HashMap());
  private static final java.util.Map<String, java.util.List<ProjectChangeListener>> changeListeners =
    new java.util.LinkedHashMap<String, java.util.List<ProjectChangeListener>>();

  /** The shared settings of the project (saved in its file). */
  public oracle.javatools.data.HashStructure getProperties()
  {
    return properties;
  }

  public oracle.javatools.data.HashStructure getSharedPropertiesOnly()
  {
    return properties;
  }

  /** The settings of the current user (kept for the session). */
  public oracle.javatools.data.HashStructure getUserPropertiesOnly()
  {
    return userProperties;
  }

  /** Values kept with the open project and never saved. */
  public java.util.Map getTransientProperties()
  {
    return transientProperties;
  }

  public static String getDefaultName()
  {
    return "Project";
  }

  /** A project holds document nodes, not other projects or workspaces. */
  public boolean canAdd(Element element)
  {
    return element instanceof Node && !(element instanceof Project) && !(element instanceof Workspace);
  }

  /** Runs changes as one batch, then tells the registered listeners that the properties changed. */
  public void applyBatchChanges(Runnable changes)
  {
    changes.run();
    markDirty(true);
    java.util.Set<ProjectChangeListener> told = new java.util.LinkedHashSet<ProjectChangeListener>();
    synchronized (changeListeners)
    {
      for (java.util.Map.Entry<String, java.util.List<ProjectChangeListener>> e : changeListeners.entrySet())
        for (ProjectChangeListener l : e.getValue())
          if (told.add(l))
            l.projectPropertiesChanged(new ProjectChangeEvent(this, e.getKey()));
    }
  }

  /** Registers listener for changes of the property at key (a '/'-separated path) of any project. */
  public static void addProjectChangeListener(String key, ProjectChangeListener listener)
  {
    synchronized (changeListeners)
    {
      changeListeners.computeIfAbsent(key, k -> new java.util.ArrayList<ProjectChangeListener>()).add(listener);
    }
  }

  public static void removeProjectChangeListener(String key, ProjectChangeListener listener)
  {
    synchronized (changeListeners)
    {
      java.util.List<ProjectChangeListener> l = changeListeners.get(key);
      if (l != null)
        l.remove(listener);
    }
  }

  /** Reads the settings and the node list of the project file, and the user's settings beside it. */
  protected void openImpl(java.io.InputStream in) throws java.io.IOException
  {
    new oracle.ide.marshal.xml.HashStructureIO(NAMESPACE_URI, ROOT_QNAME).read(in, getURL(), properties);
    // the user's settings (working sets, ...) written beside the project file by saveUserProperties
    new oracle.ide.marshal.xml.HashStructureIO(NAMESPACE_URI, ROOT_QNAME).open(
      oracle.ide.net.URLFactory.newURL(getURL().toExternalForm() + ".user"), userProperties);
    oracle.javatools.data.ListStructure children = properties.getListStructure(CHILDREN_KEY);
    properties.remove(CHILDREN_KEY);
    if (children != null)
      for (Object o : children)
      {
        try
        {
          add(NodeFactory.findOrCreate((java.net.URL) o));
        }
        catch (ReflectiveOperationException e)
        {
          throw new java.io.IOException(e);
        }
      }
  }

  /** Tells the registered listeners of the opened project (one read from its file, or one with no file yet). */
  protected void openImpl() throws java.io.IOException
  {
    java.util.Set<ProjectChangeListener> told = new java.util.LinkedHashSet<ProjectChangeListener>();
    synchronized (changeListeners)
    {
      for (java.util.List<ProjectChangeListener> list : changeListeners.values())
        told.addAll(list);
    }
    for (ProjectChangeListener l : told)
      l.projectOpened(this);
  }

  /** Writes the settings, and the URLs of the project's nodes, to the project file. */
  protected void saveImpl(java.io.OutputStream out) throws java.io.IOException
  {
    oracle.javatools.data.HashStructure doc = oracle.javatools.data.HashStructure.newInstance();
    properties.copyTo(doc);
    oracle.javatools.data.ListStructure children = doc.getOrCreateListStructure(CHILDREN_KEY);
    for (java.util.Iterator it = getChildren(); it.hasNext(); )
    {
      Object child = it.next();
      if (child instanceof Node && ((Node) child).getURL() != null)
        children.add(((Node) child).getURL());
    }
    new oracle.ide.marshal.xml.HashStructureIO(NAMESPACE_URI, ROOT_QNAME).write(out, getURL(), doc);
  }

  private static final java.util.Map<Class, java.util.List<NodeListener>> nodeListeners =
    new java.util.HashMap<Class, java.util.List<NodeListener>>();

  /** Registers listener for the nodes of type (and its subclasses). */
  public static void addNodeListenerForType(Class type, NodeListener listener)
  {
    synchronized (nodeListeners)
    {
      nodeListeners.computeIfAbsent(type, k -> new java.util.ArrayList<NodeListener>()).add(listener);
    }
  }

  /** Closes the project and tells the node listeners of its type. */
  public void close()
  {
    super.close();
    java.util.List<NodeListener> told = new java.util.ArrayList<NodeListener>();
    synchronized (nodeListeners)
    {
      for (java.util.Map.Entry<Class, java.util.List<NodeListener>> e : nodeListeners.entrySet())
        if (e.getKey().isInstance(this))
          told.addAll(e.getValue());
    }
    for (NodeListener l : told)
      l.nodeClosed(new NodeEvent(this));
  }

  /** The project's children (nodes and references), in order. */
  public java.util.List getListOfChildren()
  {
    java.util.List list = new java.util.ArrayList();
    for (java.util.Iterator it = getChildren(); it.hasNext(); )
      list.add(it.next());
    return list;
  }

  /** True for the IDE's default project (the settings template of projects not opened from a file). */
  public boolean isDefaultProject()
  {
    return this == oracle.ide.Ide.getDefaultProject();
  }

  /** A copy of the project (same URL, copied settings), into object when given. */
  public Object copyTo(Object object)
  {
    Project copy = object instanceof Project ? (Project) object : new Project(getURL());
    properties.copyTo(copy.properties);
    userProperties.copyTo(copy.userProperties);
    return copy;
  }

  /** Writes the user settings next to the project file (<project>.jpr.user). */
  public void saveUserProperties() throws java.io.IOException
  {
    java.net.URL url = oracle.ide.net.URLFactory.newURL(getURL().toExternalForm() + ".user");
    new oracle.ide.marshal.xml.HashStructureIO(NAMESPACE_URI, ROOT_QNAME).save(url, userProperties);
  }

  /** The folder of this project (the project or a folder below it) holding element, or null. */
  public Folder findOwner(Element element)
  {
    return findOwner(this, element);
  }

  private static Folder findOwner(Folder folder, Element element)
  {
    if (folder.containsChild(element))
      return folder;
    for (java.util.Iterator i = folder.getChildren(); i != null && i.hasNext(); )
    {
      Object child = i.next();
      if (child instanceof Folder && child != element)
      {
        Folder owner = findOwner((Folder) child, element);
        if (owner != null)
          return owner;
      }
    }
    return null;
  }

  /** Adds child to the project; notify says whether the project's observers hear of it (a CHILD_ADDED message). */
  public void add(Element child, boolean notify)
  {
    if (add(child) && notify)
      UpdateMessage.fireChildAdded(this, child);
  }

  /** The elements of this project's tree (depth first) that are instances of the given class. */
  public java.util.Iterator findChildren(Class type)
  {
    java.util.List found = new java.util.ArrayList();
    collectChildren(this, type, found);
    return found.iterator();
  }

  private static void collectChildren(Element parent, Class type, java.util.List found)
  {
    for (java.util.Iterator it = parent.getChildren(); it != null && it.hasNext(); )
    {
      Object child = it.next();
      if (type.isInstance(child))
        found.add(child);
      if (child instanceof Element)
        collectChildren((Element) child, type, found);
    }
  }

  /** The folder of the project file, as a URL text without the closing "/". */
  public String getBaseDirectory()
  {
    String dir = oracle.ide.net.URLFileSystem.getParent(getURL()).toExternalForm();
    return dir.endsWith("/") ? dir.substring(0, dir.length() - 1) : dir;
  }

  /** Its children (at any depth) that are of one of types. */
  public java.util.Iterator findChildren(Class[] types)
  {
    java.util.List found = new java.util.ArrayList();
    for (java.util.Iterator it = findChildren(Object.class); it.hasNext(); )
    {
      Object child = it.next();
      for (Class type : types)
        if (type.isInstance(child))
        {
          found.add(child);
          break;
        }
    }
    return found.iterator();
  }

  // adds child to the project as a file owned (OwnerMap) by owner, a node of the project (added with it when not there yet)
  public void add(Element child, Element owner)
  {
    if (owner instanceof Node && child instanceof Node)
    {
      OwnerMap.addToOwnerMap(this, (Node) child, (Node) owner);
      if (!containsChild(owner))
        add(owner);
    }
    else
      add(child);
  }

  // removes child from the project; notify says whether the project's observers hear of it (they always do here)
  public void remove(Element child, boolean notify)
  {
    remove(child);
  }

  // a node of the project, at any depth, or a file owned (OwnerMap) by one
  public boolean containsOwnedChild(Node node)
  {
    for (java.util.Iterator it = findChildren(Node.class); it.hasNext(); )
      if (it.next() == node)
        return true;
    Node owner = node.getURL() == null ? null : OwnerMap.getInstance(this).getContainerOwner(node.getURL());
    return owner != null && owner != node && containsOwnedChild(owner);
  }
}
