// Stand-in for the IDE host's context: the workspace, project, node and selection a command acts on.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class Context
{
  private Workspace workspace;
  private Project project;
  private Node node;
  private Element[] selection;
  private final Map<String, Object> properties = new HashMap<String, Object>();

  public Context()
  {
  }

  public Context(Context other)
  {
    if (other != null)
    {
      workspace = other.workspace;
      project = other.project;
      node = other.node;
      selection = other.selection;
      properties.putAll(other.properties);
    }
  }

  public Context(Workspace workspace, Project project)
  {
    this.workspace = workspace;
    this.project = project;
  }

  public Context(Workspace workspace, Project project, Node node)
  {
    this(workspace, project);
    this.node = node;
  }

  /** The IDE's current context: the main window's selection, or the active workspace and project. */
  public static Context newIdeContext()
  {
    IdeMainWindow window = Ide.getMainWindow();
    if (window != null)
      return window.getContext();
    return new Context(Ide.getActiveWorkspace(), Ide.getActiveProject());
  }

  /** The active workspace and project with node as node and selection. */
  public static Context newIdeContext(Node node)
  {
    Context context = new Context(Ide.getActiveWorkspace(), Ide.getActiveProject(), node);
    if (node != null)
      context.setSelection(new Element[] { node });
    return context;
  }

  public Workspace getWorkspace()
  {
    return workspace;
  }

  public void setWorkspace(Workspace workspace)
  {
    this.workspace = workspace;
  }

  public Project getProject()
  {
    return project;
  }

  public void setProject(Project project)
  {
    this.project = project;
  }

  public Node getNode()
  {
    return node;
  }

  public void setNode(Node node)
  {
    this.node = node;
  }

  /** The selected elements; the node alone when nothing else is selected. */
  public Element[] getSelection()
  {
    if (selection != null)
      return selection;
    return node != null ? new Element[] { node } : new Element[0];
  }

  public void setSelection(Element[] selection)
  {
    this.selection = selection;
  }

  /** The first selected element, or null. */
  public Element getElement()
  {
    Element[] s = getSelection();
    return s.length > 0 ? s[0] : null;
  }

  public Object getProperty(String name)
  {
    return properties.get(name);
  }

  public void setProperty(String name, Object value)
  {
    properties.put(name, value);
  }

  private oracle.ide.view.View view;

  /** The view the context comes from (an editor, a gutter, ...), or null. */
  public oracle.ide.view.View getView()
  {
    return view;
  }

  public void setView(oracle.ide.view.View view)
  {
    this.view = view;
  }

  /** A context of view (may be null) on node of project in workspace. */
  public Context(oracle.ide.view.View view, Workspace workspace, Project project, Node node)
  {
    this(workspace, project, node);
    this.view = view;
  }

  /** A context of node (its project too, when node is a project). */
  public Context(Node node)
  {
    setNode(node);
    if (node instanceof Project)
      setProject((Project) node);
  }

  private java.util.EventObject event;

  /** The event (a mouse or key event ...) the context was made for, or null. */
  public java.util.EventObject getEvent()
  {
    return event;
  }

  public void setEvent(java.util.EventObject event)
  {
    this.event = event;
  }

  /** Makes element the selection. */
  public void setElement(Element element)
  {
    setSelection(element == null ? null : new Element[] { element });
  }

  public boolean getBoolean(String name)
  {
    return Boolean.TRUE.equals(properties.get(name));
  }

  public void setBoolean(String name, boolean value)
  {
    properties.put(name, Boolean.valueOf(value));
  }

  /** An int property, 0 when absent. */
  public int getInt(String name)
  {
    Object o = properties.get(name);
    return o instanceof Number ? ((Number) o).intValue() : 0;
  }

  public void setInt(String name, int value)
  {
    properties.put(name, Integer.valueOf(value));
  }

  public boolean containsProperty(String name)
  {
    return properties.containsKey(name);
  }

  /** The active workspace and project with element (a node, or an item of a window's tree) as selection. */
  public static Context newIdeContext(Element element)
  {
    if (element == null || element instanceof Node)
      return newIdeContext((Node) element);
    Context context = new Context(Ide.getActiveWorkspace(), Ide.getActiveProject());
    context.setSelection(new Element[] { element });
    return context;
  }

  /** The IDE's current workspace and project, seen from view. */
  public static Context newIdeContext(oracle.ide.view.View view)
  {
    Context context = new Context(Ide.getActiveWorkspace(), Ide.getActiveProject());
    context.setView(view);
    return context;
  }

  // the context of an event in a view
  /** The IDE's current workspace and project, seen from view, with event. */
  public static Context newIdeContext(oracle.ide.view.View view, java.util.EventObject event)
  {
    Context context = newIdeContext(view);
    context.setEvent(event);
    return context;
  }
}
