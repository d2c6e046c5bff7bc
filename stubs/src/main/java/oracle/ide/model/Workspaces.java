// Stand-in for the IDE host's list of open workspaces: the root of the navigator tree.
package oracle.ide.model;

/**
 * Holds the open workspaces as children, accepting only Workspace elements, and sends a
 * CHILD_ADDED message to the attached observers after each add that succeeds. The active workspace
 * is read and set through Ide. The work directory, active-project map and active workspace URL are
 * plain fields.
 */
public class Workspaces extends DefaultContainer implements Folder
{
  public String getShortLabel()
  {
    return "Applications";
  }

  private java.net.URL workDirectory;

  /** The directory new applications go to, or null for the IDE's default. */
  public java.net.URL getWorkDirectory()
  {
    return workDirectory;
  }

  public void setWorkDirectory(java.net.URL dir)
  {
    workDirectory = dir;
  }

  private final Attributes attributes = new Attributes();
  private final java.util.List<Observer> observers = new java.util.concurrent.CopyOnWriteArrayList<Observer>();
  private java.util.Map activeProjectMap = new java.util.HashMap();
  private java.net.URL activeWorkspaceURL;
  private Dirtyable owner;

  public Attributes getAttributes()
  {
    return attributes;
  }

  /** Only workspaces are held. */
  public boolean canAdd(Element element)
  {
    return element instanceof Workspace;
  }

  public boolean canRemove(Element element)
  {
    return containsChild(element);
  }

  /** A copy holding the same workspaces (into object when given). */
  public Object copyTo(Object object)
  {
    Workspaces copy = object instanceof Workspaces ? (Workspaces) object : new Workspaces();
    for (java.util.Iterator it = getChildren(); it.hasNext(); )
      copy.add((Element) it.next());
    return copy;
  }

  public Workspace currentActiveWorkspace()
  {
    return oracle.ide.Ide.getActiveWorkspace();
  }

  public void setActiveWorkspace(Workspace workspace)
  {
    oracle.ide.Ide.setActiveWorkspace(workspace);
  }

  /** Workspace URL -> its active project, remembered between sessions. */
  public java.util.Map getActiveProjectMap()
  {
    return activeProjectMap;
  }

  public void setActiveProjectMap(java.util.Map map)
  {
    activeProjectMap = map;
  }

  public java.net.URL getActiveWorkspaceURL()
  {
    return activeWorkspaceURL;
  }

  public void setActiveWorkspaceURL(java.net.URL url)
  {
    activeWorkspaceURL = url;
  }

  public java.util.List getListOfChildren()
  {
    java.util.List l = new java.util.ArrayList();
    for (java.util.Iterator it = getChildren(); it.hasNext(); )
      l.add(it.next());
    return l;
  }

  public void setListOfChildren(java.util.List list)
  {
    removeAll();
    for (Object o : list)
      add((Element) o);
  }

  public void removeAll()
  {
    for (java.util.Iterator it = getChildren(); it.hasNext(); )
      remove((Element) it.next());
  }

  public void setOwner(Dirtyable owner)
  {
    this.owner = owner;
  }

  public void attach(Observer observer)
  {
    observers.add(observer);
  }

  public void detach(Observer observer)
  {
    observers.remove(observer);
  }

  public void notifyObservers(Object observed, UpdateMessage change)
  {
    for (Observer o : observers)
      o.update(observed, change);
  }

  /** Adds a workspace and tells the observers. */
  public boolean add(Element child)
  {
    boolean added = super.add(child);
    if (added)
      notifyObservers(this, new UpdateMessage(UpdateMessage.CHILD_ADDED, this, java.util.Collections.singletonList(child), null, null));
    return added;
  }
}
