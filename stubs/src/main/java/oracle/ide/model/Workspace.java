// Stand-in for the IDE host's workspace: a container node at a URL holding its projects.
package oracle.ide.model;

import java.net.URL;

public class Workspace extends DefaultContainer
{
  public Workspace()
  {
  }

  public Workspace(URL url)
  {
    super(url);
  }

  public boolean canAdd(Element child)
  {
    return child != null && !containsChild(child);
  }

  /** The workspace file's root element and namespace. */
  public static final String NAMESPACE_URI = "http://xmlns.oracle.com/jdeveloper/10130/workspace";
  public static final String ROOT_QNAME = "jws:workspace";
  private static final String CHILDREN_KEY = "listOfChildren";

  private final oracle.javatools.data.HashStructure properties = oracle.javatools.data.HashStructure.newInstance();
  private final java.util.Map transientProperties = java.util.Collections.synchronizedMap(new java.util.HashMap());
  private Project activeProject;

  public oracle.javatools.data.HashStructure getProperties()
  {
    return properties;
  }

  /** Values kept with the open workspace and never saved. */
  public java.util.Map getTransientProperties()
  {
    return transientProperties;
  }

  /** A string setting saved with the workspace, or null. */
  public String getProperty(String name)
  {
    return properties.getString(name);
  }

  public void setProperty(String name, String value)
  {
    properties.putString(name, value);
  }

  /** Adds child; notify says whether observers are to be told (the stand-in keeps no observers). */
  public boolean add(Element child, boolean notify)
  {
    boolean added = add(child);
    if (added)
    {
      markDirty(true);
      Workspaces all = oracle.ide.Ide.getWorkspaces();
      if (notify && all.containsChild(this))
        all.notifyObservers(this, new UpdateMessage(UpdateMessage.CHILD_ADDED, this, java.util.Collections.singletonList(child), null, null));
    }
    return added;
  }

  public Project getActiveProject()
  {
    return activeProject;
  }

  public void setActiveProject(Project project)
  {
    activeProject = project;
  }

  /** Reads the settings and opens the projects the workspace file lists. */
  protected void openImpl(java.io.InputStream in) throws java.io.IOException
  {
    new oracle.ide.marshal.xml.HashStructureIO(NAMESPACE_URI, ROOT_QNAME).read(in, getURL(), properties);
    oracle.javatools.data.ListStructure children = properties.getListStructure(CHILDREN_KEY);
    properties.remove(CHILDREN_KEY);
    if (children != null)
      for (Object o : children)
      {
        try
        {
          Node node = NodeFactory.findOrCreate((java.net.URL) o);
          node.open();
          add(node);
        }
        catch (ReflectiveOperationException e)
        {
          throw new java.io.IOException(e);
        }
      }
  }

  /** Writes the settings and the URLs of the workspace's projects to the workspace file. */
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
}
