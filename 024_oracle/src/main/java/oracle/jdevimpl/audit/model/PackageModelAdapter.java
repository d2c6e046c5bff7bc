/*
 * Models a package directory as a container whose single construct is the adapter itself. Its
 * contained models are built from the project's direct children whose URL's parent is this
 * directory. The adapter sits under its project adapter, and compareTo orders it after its
 * workspace and project but before its compilation units. Locations resolve only to the adapter's
 * own location, and contains() accepts locations whose model has this adapter as its package
 * directory within the same workspace and project.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.PackageDirectory;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Associates the compilation units contained in a package directory
 * and its children to a pseudo document type that represents its
 * package statement.
 */
public class PackageModelAdapter extends ContainerModelAdapter implements PackageDirectory {
    PackageModelAdapter(ModelFactory factory, ModelType modelType, ContainerModelAdapter workspaceAdapter,
                        ContainerModelAdapter projectAdapter, RelativeDirectoryContextFolder element,
                        URL url) {
        super(factory, modelType, workspaceAdapter, projectAdapter, element, url);
        // The simple name is whatever Strings.lastToken yields for the qualified short label split
        // on '.'.
        name = Strings.lastToken(getShortLabel(), '.');
        log.trace("got package name \"{0}\" for {1}", name, url);
    }

    public PackageDirectory getPackageDirectory() {
        return this;
    }

    public String getQualifiedName() {
        return getShortLabel();
    }

    public String getName() {
        return name;
    }

    public Object getRoot() {
        return this;
    }

    public Location[] getElementLocations(Element element) {
        // With no element, or when the argument is the very same element instance, the adapter's
        // single location is returned; any other element gets null.
        if (getElement() != null && getElement() != element) {
            return null;
        }
        return new Location[]{getLocation()};
    }

    public Location getLocation(Object construct) {
        assert construct == this;
        return getLocation();
    }

    public Object getConstruct(Location location) {
        log.trace("getting construct for {0}", location);
        assert this == location.getModel();
        verifyReadTransaction();
        // Only the adapter's own location maps to a construct; every other location yields null.
        if (!getLocation().equals(location)) {
            return null;
        }
        return this;
    }

    /**
     * Packages hang directly under the project adapter, so the tree is workspace, project,
     * package, document.
     */
    public ContainerModelAdapter getContainingAdapter() {
        return getProjectAdapter();
    }

    /**
     * Only exact parent matches count: with this directory at .../src/a/, the node
     * .../src/a/B.java is added, but .../src/a/b/C.java is skipped because its parent is
     * .../src/a/b/.
     */
    protected void createContainedModels(Object construct) {
        assert this == construct : "construct == " + construct;
        Workspace workspace = getWorkspace();
        Project project = getProject();
        final URL directory = getURL();
        for (Iterator i = getProject().getChildren(); i.hasNext(); ) {
            Node node = (Node)i.next();
            URL url = node.getURL();
            if (URLFileSystem.equals(directory, URLFileSystem.getParent(url))) {
                addContainedModel(getFactory().getModelAdapter(url,
                                                               project,
                                                               workspace));
            }
        }
    }

    /**
     * Compares level by level: workspace adapters, then project adapters, then this adapter
     * against the other model's package adapter. A tie at every level means the other model
     * belongs to this package, and -1 sorts the package first.
     */
    public int compareTo(Object object) {
        if (this == object) {
            return 0;
        }
        ModelAdapter that = (ModelAdapter)object;
        assert this.getFactory() == that.getFactory() : "generation mismatch: " +
            this + " - " + that;
        int comparison =
            compareSiblings(this.getWorkspaceAdapter(),
                            that.getWorkspaceAdapter());
        if (comparison != 0) {
            return comparison;
        }
        comparison =
                compareSiblings(this.getProjectAdapter(), that.getProjectAdapter());
        if (comparison != 0) {
            return comparison;
        }
        comparison =
                compareSiblings(this, that.getPackageAdapter());
        if (comparison == 0) {
            // order the node before its compilation units
            comparison = -1;
        }
        return comparison;
    }

    /**
     * Walks down workspace, project and package directory; at the first level that differs, the
     * result is true only when this side is null there. Because getPackageDirectory() returns
     * this, a model in another package always yields false.
     */
    public boolean contains(Location location) {
        ModelAdapter model = location.getModel();
        assert this.getFactory() == model.getFactory() : "generation mismatch: " +
            this + " - " + model;
        if (this == model) {
            return true;
        }
        Workspace workspace = this.getWorkspace();
        if (workspace != model.getWorkspace()) {
            return workspace == null;
        }
        Project project = this.getProject();
        if (project != model.getProject()) {
            return project == null;
        }
        PackageDirectory directory = this.getPackageDirectory();
        if (directory != model.getPackageDirectory()) {
            return directory == null;
        }
        return true;
    }

    public boolean contains(Object construct, Location location) {
        assert this.getFactory() == location.getModel().getFactory() : "generation mismatch: " +
            this + " - " + location;
        assert this == construct;
        assert this == location.getModel();
        return true;
    }

    public String toString() {
        return getQualifiedName() + ";" + getFactory();
    }

    public Node getNode() {
        return null;
    }

    /**
     * An empty qualified name marks the default package, so the label becomes the directory's file
     * name followed by its platform path in parentheses.
     */
    public Object label(Object construct) {
        PackageDirectory packageDirectory = (PackageDirectory)construct;
        String label = packageDirectory.getQualifiedName();
        if ("".equals(label)) {
            URL url = packageDirectory.getURL();
            label = URLFileSystem.getFileName(url) + " (" +
                    URLFileSystem.getPlatformPathName(url) +
                    ")";
        }
        return label;
    }

    public Object summary(Object construct) {
        PackageDirectory packageDirectory = (PackageDirectory)construct;
        return URLFileSystem.getPlatformPathName(packageDirectory.getURL());
    }

    public Icon icon(Object construct) {
        return JavaIcons.getIcon(JavaIcons.PACKAGE_ICON);
    }

    /**
     * The simple package name, computed once in the constructor.
     */
    private String name;
}
