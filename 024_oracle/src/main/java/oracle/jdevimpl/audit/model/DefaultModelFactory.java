/*
 * Caches audit model adapters by URL and builds a missing one through the model type that resolves
 * for its element. Callers reach it by URL, which is looked up as an IDE node, or by element,
 * where the type supplies the models and null entries are dropped. Building an adapter first
 * fetches its workspace, project and package adapters through the same cache, so containers are
 * stored before the adapters inside them. The adapters map is the only state that changes; close()
 * empties it and the next call rebuilds. Attributes passed to the constructor are only read back.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The model adapters of one audit (one generation): one adapter per URL, made by the model type
 * of its element, with the adapters of its workspace, project and (for packaged types) package
 * made first. Closing the factory
 * drops them.
 */
public class DefaultModelFactory implements ModelFactory {
    public DefaultModelFactory(DefaultModelTypeFactory types, Map attributes) {
        this.types = types;
        // A null map becomes an empty one, so getAttribute and getAttributes never face null.
        this.attributes = attributes != null ? attributes : new HashMap();
    }

    public void close() {
        // Only the cache is emptied; attributes stay, and later requests create fresh adapters.
        adapters.clear();
    }

    public ModelAdapter getModelAdapter(URL url, Project project, Workspace workspace) {
        return getModelAdapter(NodeFactory.find(url), project, workspace);
    }

    /**
     * The node serves as both element and file when its type is resolved; the result is null when
     * there is no node, no type, or the type refuses to audit it.
     */
    private ModelAdapter getModelAdapter(Node node, Project project, Workspace workspace) {
        if (node == null) {
            return null;
        }
        ModelType type = types.getModelType(node, node, project, workspace);
        if (type == null || !type.isAuditable(node, node, project, workspace)) {
            return null;
        }
        return getModelAdapter(type, node.getURL(), node, project, workspace);
    }

    /**
     * Returns an empty array rather than null when the element has no auditable type, and the
     * models the type returns are copied without their null slots.
     */
    public ModelAdapter[] getModelAdapters(Element element, Node file, Project project,
                                           Workspace workspace) {
        ModelType type = types.getModelType(element, file, project, workspace);
        if (type == null || !type.isAuditable(element, file, project, workspace)) {
            return new ModelAdapter[0];
        }
        ModelAdapter[] models = type.getModels(this, element, file, project, workspace);
        List found = new ArrayList();
        for (int i = 0; i < models.length; i++) {
            if (models[i] != null) {
                found.add(models[i]);
            }
        }
        return (ModelAdapter[])found.toArray(new ModelAdapter[found.size()]);
    }

    public ModelAdapter getModelAdapter(ModelType type, URL url, Element element,
                                        Project project, Workspace workspace) {
        // The lookup uses only the URL, so a second call with the same URL returns the first
        // adapter whatever type or element it passes.
        ModelAdapter adapter = (ModelAdapter)adapters.get(url);
        if (adapter == null) {
            ContainerModelAdapter workspaceAdapter = null;
            ContainerModelAdapter projectAdapter = null;
            // An element that is itself the workspace or project gets no such container; the
            // workspace is fetched with no context and the project with only its workspace, so
            // each container's own chain is shorter.
            if (workspace != null && element != workspace) {
                workspaceAdapter = (ContainerModelAdapter)getModelAdapter(workspace, null, null);
            }
            if (project != null && element != project) {
                projectAdapter = (ContainerModelAdapter)getModelAdapter(project, null, workspace);
            }
            ContainerModelAdapter packageAdapter = null;
            if (type.isPackaged() && element instanceof Node) {
                packageAdapter = getPackageAdapter((Node)element, project, workspace);
            }
            adapter = type.createModelAdapter(this, element, url, packageAdapter, projectAdapter,
                                              workspaceAdapter);
            // Stored only after its containers are fetched, which puts those containers in the
            // cache first.
            adapters.put(url, adapter);
        }
        return adapter;
    }

    /**
     * The adapter of the package (directory) holding node: its folder is named by its path from
     * the project's Java source root holding it, else from the project's directory.
     */
    private ContainerModelAdapter getPackageAdapter(Node node, Project project, Workspace workspace) {
        URL directory = URLFileSystem.getParent(node.getURL());
        // Without a project the root is the directory itself, which gives an empty path.
        URL root = project != null ? URLFileSystem.getParent(project.getURL()) : directory;
        URL[] sources = project != null
            ? PathsConfiguration.getInstance(project).getProjectSourcePath().asArray() : new URL[0];
        // Walking from last to first means the earliest source root that toRelativeSpec can
        // express the directory against wins; with roots src and src/gen and directory src/gen/a,
        // src/gen is set first, then src, giving path "gen/a".
        for (int i = sources.length - 1; i >= 0; i--) {
            if (URLFileSystem.toRelativeSpec(directory, sources[i]) != null) {
                root = sources[i];
            }
        }
        String path = URLFileSystem.toRelativeSpec(directory, root);
        // No relative path from any root: the folder becomes the directory itself with an empty
        // path.
        if (path == null) {
            root = directory;
            path = "";
        }
        // A trailing slash is dropped, e.g. "com/x/" becomes "com/x".
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        RelativeDirectoryContextFolder folder = new RelativeDirectoryContextFolder(root, path);
        ModelType type = types.getModelType(folder, null, project, workspace);
        // Keyed by the directory URL, so every file in one directory shares one package adapter.
        return (ContainerModelAdapter)getModelAdapter(type, directory, folder, project, workspace);
    }

    /** The location of the root model, which holds all the workspaces. */
    public Location getRootLocation() {
        Workspaces root = Ide.getWorkspaces();
        ModelType type = types.getModelType(root, null, null, null);
        // The root is built with no project or workspace, so it has no containers above it.
        return getModelAdapter(type, root.getURL(), root, null, null).getLocation();
    }

    public Object getAttribute(Object key) {
        return attributes.get(key);
    }

    public Map getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    private final DefaultModelTypeFactory types;
    private final Map attributes;
    private final Map adapters = new HashMap();
}
