/*
 * Adapter for one workspace in the audit model tree; the workspace is both its construct and its
 * node, and it has no project or package directory. Its containing adapter is the model of the
 * factory's root location. Its contained models are gathered by asking the factory for the
 * adapters of each direct child element of the workspace. Location lookups succeed only for this
 * workspace, and labels, summaries and icons are read from the element passed in.
 */
package oracle.jdevimpl.audit.model;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.PackageDirectory;

public class WorkspaceModelAdapter extends ContainerModelAdapter {
  
  public WorkspaceModelAdapter(final ModelFactory factory,
                               final ModelType type, 
                               final Workspace workspace) {
    super(factory, type, workspace);
    this.workspace = workspace;
  }

  public Workspace getWorkspace() {
    return workspace;
  }

  public Project getProject() {
    return null;
  }
  
  public PackageDirectory getPackageDirectory() {
    return null;
  }

  public Object getRoot() {
    return workspace;
  }

  public Location[] getElementLocations(final Element element) {
    // Returns null, not an empty array, for any element other than this workspace.
    if (getWorkspace().equals(element)) 
      return new Location[] {getLocation()};
    return null;
  }

  public Location getLocation(final Object construct) {
    assert getWorkspace().equals(construct);
    return getLocation();
  }
  
  public Object getConstruct(final Location location) {
    if (!equals(location.getModel()))
      return null;
    return getWorkspace();
  }  
  
  public ContainerModelAdapter getContainingAdapter() {
    // The cast requires the root location's model to be a container adapter; otherwise it throws
    // ClassCastException.
    return (ContainerModelAdapter) getFactory().getRootLocation().getModel();
  }

  protected void createContainedModels(final Object construct) {
    assert getWorkspace().equals(construct);
    // Each child may yield zero or more adapters, and every one returned is added. The workspace
    // is passed as context while node and project stay null.
    for (final Iterator elements = ((Workspace) construct).getChildren();
         elements.hasNext(); ) {
      final Element element = (Element) elements.next();
      final ModelAdapter[] documents = getFactory().getModelAdapters
        (element, null, null, getWorkspace());
      for (int index = 0 ; index < documents.length; index++)
        addContainedModel(documents[index]);
    }
  }
  
  public int compareTo(final Object o) {
    if (this == o) return 0;
    final ModelAdapter other = (ModelAdapter) o;
    assert getFactory() == other.getFactory():
      "generation mismatch: " + this + " - " + o;
    // Orders this adapter against the other model's workspace adapter, so models from different
    // workspaces are grouped by workspace.
    final int result = compareSiblings(this, other.getWorkspaceAdapter());
    // A tie is turned into -1, so a distinct adapter never compares equal to this one and this
    // workspace sorts first.
    if (result == 0) return -1;
    return result;
  }

  public boolean contains(final Object construct, final Location location) {
    assert getFactory() == location.getModel().getFactory():
      "generation mismatch: " + this + " - " + location;
    assert getWorkspace().equals(construct);
    assert this == location.getModel();
    return true;
  }

  public Node getNode() {
    return workspace;
  }

  public Object label(final Object construct) {
    return ((Element) construct).getShortLabel();
  }

  public Object summary(final Object construct) {
    return  ((Element) construct).getToolTipText();
  }

  public Icon icon(final Object construct) {
    return ((Element) construct).getIcon();
  }
  
  /**
   * Kept in a typed field so the accessors can return it without a cast.
   */
  private final Workspace workspace;

}
