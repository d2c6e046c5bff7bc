/*
 * Turns a directory folder into package model adapters for auditing. getModels walks the folder
 * tree recursively, asks the factory for adapters of every non-folder element, registers each with
 * its containing adapter and collects those containers as the packages. When no documents are
 * found, it creates adapters for the folder's existing directories under each root instead.
 * createModelAdapter builds the PackageModelAdapter the factory hands back, and labels come from
 * the relative path or ModelBundle.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ArraySortedSet;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.PackageDirectory;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * Audits directories of compilation units as packages.
 */
public class PackageModelType extends ModelType {
    public static final String UNNAMED_PACKAGE_LABEL = "unnamed";

    /**
     * DefaultModelTypeFactory registers this class as the root model type for
     * RelativeDirectoryContextFolder elements.
     */
    public Class[] getRootElementTypes() {
        return new Class[]{
            RelativeDirectoryContextFolder.class,
        };
    }

    /**
     * The Set holds each containing adapter once, even when many documents share it.
     */
    public ModelAdapter[] getModels(ModelFactory factory,
                                     Element element, Node node,
                                     Project project, Workspace workspace) {
        assert isAuditable(element, null, project, workspace);
        Set packages = new ArraySortedSet();
        RelativeDirectoryContextFolder folder =
                (RelativeDirectoryContextFolder)element;
        accumulatePackages(folder, factory, project, workspace, packages);
        // For roots [/p/src, /p/test] and relative path "a/b", the candidates are /p/src/a/b/ and
        // /p/test/a/b/, and only those that exist on disk get an adapter.
        if (packages.isEmpty()) {
            // no documents found: fall back to the existing, empty package directories
            URLPath roots = folder.getRootDirectories();
            String path = folder.getRelativePath();
            final ModelAdapter[] NO_DOCUMENTS = new ModelAdapter[0];
            for (Iterator i = roots.iterator(); i.hasNext(); ) {
                URL root = (URL)i.next();
                URL url = URLFactory.newDirURL(root, path);
                if (URLFileSystem.exists(url)) {
                    // Each fallback adapter is given an empty array as a contained model, so it
                    // has contents even though it holds no documents.
                    PackageModelAdapter packageModelAdapter =
                            (PackageModelAdapter)factory.getModelAdapter(this, url,
                                                                   folder,
                                                                   project,
                                                                   workspace);
                    // FIXME hack in the location model
                    packageModelAdapter.addContainedModel(NO_DOCUMENTS);
                    packages.add(packageModelAdapter);
                }
            }
        }
        log.trace("element {0} maps to {1}", element, packages);
        return (ModelAdapter[])packages.toArray(new ModelAdapter[packages.size()]);
    }

    /**
     * Subfolders are descended into; every other element is handed to the factory, so a package
     * collected here is the container the factory reports, not the folder itself.
     */
    private void accumulatePackages(RelativeDirectoryContextFolder folder,
                                    ModelFactory factory, Project project,
                                    Workspace workspace, Set packages) {
        for (Iterator iterator = folder.getChildren(); iterator.hasNext(); ) {
            Element element = (Element)iterator.next();
            if (element instanceof RelativeDirectoryContextFolder) {
                accumulatePackages((RelativeDirectoryContextFolder)element,
                                   factory, project, workspace, packages);
            } else {
                ModelAdapter[] documents =
                    factory.getModelAdapters(element, null, project, workspace);
                for (int i = 0; i < documents.length; i++) {
                    ModelAdapter model = documents[i];
                    ContainerModelAdapter parent =
                             model.getContainingAdapter();
                    // Registering the document with its container before collecting that container
                    // means each returned package already lists its documents.
                    parent.addContainedModel(model);
                    packages.add(parent);
                }
            }
        }
    }

    /**
     * Both presentation methods return the same shared array.
     */
    public Class[] getPresentationTypes() {
        return VIEW_TYPES;
    }

    public Class[] getDefaultPresentationTypes() {
        return VIEW_TYPES;
    }

    public ModelAdapter createModelAdapter(ModelFactory factory,
                                           Element element, URL url,
                                           ContainerModelAdapter folder,
                                           ContainerModelAdapter project,
                                           ContainerModelAdapter workspace) {
        // The caller passes the workspace adapter last, while the constructor takes it before the
        // project adapter.
        return new PackageModelAdapter(factory, this, workspace, project,
                         (RelativeDirectoryContextFolder)element, url);
    }

    public AuditEditorAdapter createEditorAdapter() {
        return null;
    }

    /**
     * Slashes become dots, so "com/acme/util" becomes "com.acme.util". A null path is treated as
     * empty, and an empty label becomes the file name plus platform path for a Locatable element,
     * or "unnamed" otherwise.
     */
    public String label(Element element, Node node, Project project,
                        Workspace workspace) {
        String relativePath =
                ((RelativeDirectoryContextFolder)element).getRelativePath();
        if (relativePath == null) {
            relativePath = "";
        }
        String label = relativePath.replace('/', '.');
        if ("".equals(label)) {
            if (element instanceof Locatable) {
                URL url = ((Locatable)element).getURL();
                label = URLFileSystem.getFileName(url) + " (" +
                  URLFileSystem.getPlatformPathName(url) +
                  ")";
            } else {
                label = UNNAMED_PACKAGE_LABEL;
            }
        }
        return label;
    }

    public String label(Class type) {
        return BUNDLE.get("package.label");
    }

    public String summary(Class type) {
        return BUNDLE.get("package.summary");
    }

    public Icon icon(Class type) {
        return JavaIcons.getIcon(JavaIcons.PACKAGE_ICON);
    }

    private static final Class[] VIEW_TYPES =
        new Class[] {
            PackageDirectory.class
        };
    private static final Log log = new Log("model");
    /**
     * Reads the "package.label" and "package.summary" keys defined in ModelBundle.
     */
    private static final FormatBundle BUNDLE =
        new FormatBundle(ModelBundle.class);

}
