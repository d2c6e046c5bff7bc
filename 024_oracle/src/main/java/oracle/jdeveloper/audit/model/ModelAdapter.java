package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.Workspace;
import oracle.javatools.util.Log;

/**
 * An audited model: the root, a workspace, a project, a package (folder) or a file. Each knows the
 * factory that made it, its model type, the adapters of the workspace, project and package that
 * hold it, and the constructs it holds, each at a location. Adapters of one factory sort in
 * workspace, project, package, file order; siblings sort by their collation keys.
 */
public abstract class ModelAdapter
  implements Comparable {

  /** @return the root construct of this model: the workspace, project, folder or file */
  public abstract Object getRoot();

  /** @return the locations of element in this model, or null if it holds none */
  public abstract Location[] getElementLocations(Element element);

  /** @return the location of construct in this model */
  public abstract Location getLocation(Object construct);

  /** @return the construct at location, or null if it is not in this model */
  public abstract Object getConstruct(Location location);

  /** @return the adapter of the container (package, project, workspace) holding this model */
  public abstract ContainerModelAdapter getContainingAdapter();

  /** @return whether construct of this model contains location */
  public abstract boolean contains(Object construct, Location location);

  /** @return the node of this model, or null */
  public abstract Node getNode();

  public abstract Object label(Object construct);

  public abstract Object summary(Object construct);

  public abstract Icon icon(Object construct);

  /** @return the constructs contained in construct (the models of a container) */
  public Iterator getContainedConstructs(Object construct) {
    return(Collections.EMPTY_LIST.iterator());
  } // getContainedConstructs

  /** @return the factory that made this adapter */
  public ModelFactory getFactory() {
    return(factory);
  } // getFactory

  /** @return the type of this model */
  public ModelType getType() {
    return(type);
  } // getType

  /** @return the element this model adapts (a workspace, project, folder or file node) */
  public Element getElement() {
    return(element);
  } // getElement

  /** @return the short label of the adapted element */
  public String getShortLabel() {
    return(element != null ? element.getShortLabel() : null);
  } // getShortLabel

  public URL getURL() {
    return(url);
  } // getURL

  public Workspace getWorkspace() {
    return(workspaceAdapter != null ? (Workspace)workspaceAdapter.getElement()
      : (element instanceof Workspace ? (Workspace)element : null));
  } // getWorkspace

  public Project getProject() {
    return(projectAdapter != null ? (Project)projectAdapter.getElement()
      : (element instanceof Project ? (Project)element : null));
  } // getProject

  /** @return the package of this model, or null if it is in none */
  public PackageDirectory getPackageDirectory() {
    return(packageAdapter != null ? packageAdapter.getPackageDirectory() : null);
  } // getPackageDirectory

  /** @return length characters of the model's text at offset ("" for models without text) */
  public String getText(int offset, int length) {
    return("");
  } // getText

  /** @return the 0-based line of offset in the model's text */
  public int getLineOffset(int offset) {
    return(0);
  } // getLineOffset

  public ContainerModelAdapter getWorkspaceAdapter() {
    return(workspaceAdapter != null || !(element instanceof Workspace) ? workspaceAdapter
      : (ContainerModelAdapter)this);
  } // getWorkspaceAdapter

  public ContainerModelAdapter getProjectAdapter() {
    return(projectAdapter != null || !(element instanceof Project) ? projectAdapter
      : (ContainerModelAdapter)this);
  } // getProjectAdapter

  public ContainerModelAdapter getPackageAdapter() {
    return(packageAdapter != null || !(element instanceof RelativeDirectoryContextFolder)
      ? packageAdapter : (ContainerModelAdapter)this);
  } // getPackageAdapter

  /** @return this adapter if it is a file's, else null */
  public ModelAdapter getFileAdapter() {
    return(this instanceof FileModelAdapter ? this : null);
  } // getFileAdapter

  /** @return the location of the whole model */
  public Location getLocation() {
    if( location == null ) {
      location = new Location(this,0,Integer.MAX_VALUE);
    }
    return(location);
  } // getLocation

  /** @return the location of length characters at offset */
  public Location getLocation(int offset, int length) {
    return(new Location(this,offset,length));
  } // getLocation

  /** @return the length of the model's contents when it was read (0 for containers) */
  public int getInitialLength() {
    return(0);
  } // getInitialLength

  /** @return whether location lies in this model or in a model it contains */
  public boolean contains(Location location) {
    ModelAdapter that = location.getModel();
    while( that != null ) {
      if( equals(that) ) {
        return(true);
      }
      that = that.getContainingAdapter();
    } // while
    return(false);
  } // contains

  /** @return the key siblings sort by first: the model type's position, then the label */
  public Comparable getPrimaryCollationKey() {
    return(String.valueOf(label(getRoot())));
  } // getPrimaryCollationKey

  /** @return the key siblings sort by when the first is equal */
  public Comparable getSecondaryCollationKey() {
    return(url != null ? url.toString() : "");
  } // getSecondaryCollationKey

  /**
   * Begins reading the model (a read transaction); write is whether it will be changed. Each
   * beginRead is matched by an endRead with the same argument.
   */
  public void beginRead(boolean write) {
    readers++;
  } // beginRead

  public void endRead(boolean write) {
    readers--;
  } // endRead

  /** Checks that a read transaction is open. */
  public void verifyReadTransaction() {
    assert(readers > 0) : "no read transaction on " + this;
  } // verifyReadTransaction

  /** @return the 1-based index of this model among its siblings, 0 before they are listed */
  public int getIndex() {
    return(index);
  } // getIndex

  public String toString() {
    return(getClass().getName() + "(" + (url != null ? url.toString() : String.valueOf(element)) + ")");
  } // toString

  /** Compares two siblings (either may be null, which sorts first). */
  protected static int compareSiblings(ModelAdapter a, ModelAdapter b) {
    if( a == b ) {
      return(0);
    }
    if( a == null ) {
      return(-1);
    }
    if( b == null ) {
      return(1);
    }
    int comparison = a.getPrimaryCollationKey().compareTo(b.getPrimaryCollationKey());
    if( comparison == 0 ) {
      comparison = a.getSecondaryCollationKey().compareTo(b.getSecondaryCollationKey());
    }
    return(comparison);
  } // compareSiblings

  /** The root or a workspace. */
  protected ModelAdapter(ModelFactory factory, ModelType type, Element element) {
    this(factory,type,null,null,null,element,element instanceof Node ? ((Node)element).getURL() : null);
  } // constructor

  protected ModelAdapter(ModelFactory factory, ModelType type, Workspace element) {
    this(factory,type,(Element)element);
  } // constructor

  /** A project in a workspace. */
  protected ModelAdapter(ModelFactory factory, ModelType type, ContainerModelAdapter workspace,
    Project element) {
    this(factory,type,workspace,null,null,element,element.getURL());
  } // constructor

  /** A package (folder) of a project. */
  protected ModelAdapter(ModelFactory factory, ModelType type, ContainerModelAdapter workspace,
    ContainerModelAdapter project, RelativeDirectoryContextFolder element, URL url) {
    this(factory,type,workspace,project,null,element,url);
  } // constructor

  /** A file in a package, project and workspace. */
  protected ModelAdapter(ModelFactory factory, ModelType type, ContainerModelAdapter workspace,
    ContainerModelAdapter project, ContainerModelAdapter folder, Element file, URL url) {
    this.factory = factory;
    this.type = type;
    this.workspaceAdapter = workspace;
    this.projectAdapter = project;
    this.packageAdapter = folder;
    this.element = file;
    this.url = url;
  } // constructor

  protected static final Log log = new Log("audit");

  private final ModelFactory factory;
  private final ModelType type;
  private final ContainerModelAdapter workspaceAdapter;
  private final ContainerModelAdapter projectAdapter;
  private final ContainerModelAdapter packageAdapter;
  private final Element element;
  private final URL url;
  private Location location;
  int index;
  private int readers;
}
