/*
 * Adapter for the top of the audit model tree, whose construct is the workspace collection
 * returned by Ide.getWorkspaces(). It has no workspace, project, package directory, node or
 * containing adapter, so each of those accessors returns null. When its contained models are
 * created, it asks the factory for one adapter per open workspace URL, which links the root to the
 * workspace adapters below it. Any two root adapters count as equal and every location is treated
 * as contained, so the root stands for the whole model of one factory.
 */
package oracle.jdevimpl.audit.model;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.ModelArb;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.PackageDirectory;

public class RootModelAdapter extends ContainerModelAdapter {

  public RootModelAdapter(final ModelFactory factory,
                          final ModelType type, 
                          final Element construct) {
    super(factory, type, construct);
  }

  public Workspace getWorkspace() {
    return null;
  }

  public Project getProject() {
    return null;
  }

  public PackageDirectory getPackageDirectory() {
    return null;
  }

  public Object getRoot() {
    return Ide.getWorkspaces();
  }

  public Location[] getElementLocations(final Element element) {
    // Only the workspace collection maps to a location, this adapter's own; any other element
    // yields null rather than an empty array.
    if (element instanceof Workspaces)
      return new Location[] {getLocation()};
    return null;
  }
  
  public ContainerModelAdapter getContainingAdapter() {
    return null;
  }

  protected void createContainedModels(final Object construct) {
    // The construct must be the very instance Ide.getWorkspaces() returns; the loop reads that
    // collection again rather than using the argument.
    assert construct == Ide.getWorkspaces();
    for (final Iterator workspaces = Ide.getWorkspaces().getChildren();
         workspaces.hasNext(); ) {
      final Workspace workspace = (Workspace) workspaces.next();
      // Node and project are passed as null, so the factory resolves each adapter from the
      // workspace URL; workspaces for which it returns null are skipped.
      final ModelAdapter model =
        getFactory().getModelAdapter(workspace.getURL(), null, null);
      if (model != null)
        addContainedModel(model);
    }
  }

  public Location getLocation(final Object construct) {
    assert construct == Ide.getWorkspaces();
    return getLocation();
  }
  
  public Object getConstruct(final Location location) {
    // Locations that belong to a different model resolve to null.
    if (!equals(location.getModel()))
      return null;
    return Ide.getWorkspaces();
  }

  public boolean equals(final Object o) {
    // All root adapters are equal regardless of construct; the assertion only checks that both
    // come from the same factory.
    if (o instanceof RootModelAdapter) {
      assert getFactory() == ((RootModelAdapter) o).getFactory():
        "generation mismatch: " + this + " - " + o;
      return true;
    }
    return false;
  }
  
  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, which treats every root adapter
    // alike.
    return 0;
  }

  public int compareTo(final Object o) {
    assert getFactory() == ((ModelAdapter) o).getFactory():
      "generation mismatch: " + this + " - " + o;
    // Any other adapter compares as greater, so the root sorts ahead of everything else.
    if (o == this) return 0;
    return -1;
  }

  public boolean contains(final Location location) {
    assert getFactory() == location.getModel().getFactory():
      "generation mismatch: " + this + " - " + location;
    // Every location from the same factory counts as inside the root.
    return true;
  }

  public boolean contains(final Object construct,
                          final Location location) {
    assert this == location.getModel();
    assert getFactory() == location.getModel().getFactory():
      "generation mismatch: " + this + " - " + location;
    assert construct == Ide.getWorkspaces();
    return true;
  }

  public Node getNode() {
    return null;
  }

  public Object label(final Object construct) {
    return ModelArb.getString(42);
  }

  public Object summary(final Object construct) {
    return ModelArb.getString(42);
  }

  public Icon icon(final Object construct) {
    return IdeArb.getIcon(160);
  }

}
