/*
 * Models a project as a container under its workspace adapter, with the Project itself as its
 * single construct. The constructor records the project's current working set unless it is the
 * all-files set. createContainedModels uses that set to pick either the filtered project contents
 * or all direct children, then builds a project, container, document hierarchy through the
 * factory. Labels and summaries carry the working-set name whenever one is active.
 */
package oracle.jdevimpl.audit.model;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.WorkingSets;
import oracle.ide.util.IntersectedFilters;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.PackageDirectory;

/**
 * Associates a project to its containing workspace.
 */
public class ProjectModelAdapter extends ContainerModelAdapter {
    /**
     * A null workingSet means the whole project is audited; any other current working set is kept
     * for filtering and labelling.
     */
    public ProjectModelAdapter(ModelFactory factory, ModelType modelType,
                               ContainerModelAdapter workspaceAdapter,
                               Project project) {
        super(factory, modelType, workspaceAdapter, project);
        this.project = project;
        WorkingSets workingSets = WorkingSets.getInstance(this.project);
        WorkingSet workingSet = workingSets.getCurrentWorkingSet();
        if (workingSet !=
            workingSets.getWorkingSet(WorkingSets.ALL_FILES_WORKING_SET_LABEL)) {
            this.workingSet = workingSet;
        } else {
            this.workingSet = null;
        }
    }

    public Project getProject() {
        return project;
    }

    public PackageDirectory getPackageDirectory() {
        return null;
    }

    public Object getRoot() {
        return project;
    }

    /**
     * Only the project itself has a location here, and that is the adapter's single location.
     */
    public Location[] getElementLocations(Element element) {
        if (!getProject().equals(element)) {
            return null;
        }
        return new Location[]{getLocation()};
    }

    public Location getLocation(Object construct) {
        assert getProject().equals(construct);
        return getLocation();
    }

    /**
     * Only locations whose model equals this adapter map back to the project.
     */
    public Object getConstruct(Location location) {
        if (!this.equals(location.getModel())) {
            return null;
        }
        return getProject();
    }

    public ContainerModelAdapter getContainingAdapter() {
        return getWorkspaceAdapter();
    }

    /**
     * With a working set, the nodes come from all project contents filtered by the intersection of
     * that set's pattern filters. Each document's container is added to this project, and the
     * document to that container, giving project, container and document levels.
     */
    protected void createContainedModels(Object construct) {
        Project project = getProject();
        assert project.equals(construct) :
               project + " != " + construct;
        Iterator iterator;
        if (workingSet != null) {
            iterator = ProjectContent.getInstance(project).getAllContents().
                       nodeIterator("",
                                    new IntersectedFilters(workingSet.getPatternFilters()));
        } else {
            iterator = project.getChildren();
        }
        while (iterator.hasNext()) {
            Element element = (Element)iterator.next();
            ModelAdapter[] documents =
                    getFactory().getModelAdapters(element, null, getProject(),
                                                   getWorkspace());
            for (int i = 0; i < documents.length; i++) {
                ModelAdapter model = documents[i];
                ContainerModelAdapter parent = model.getContainingAdapter();
                addContainedModel(parent);
                parent.addContainedModel(model);
            }
        }
    }

    /**
     * Compares workspace adapters first, then this adapter against the other model's project
     * adapter. A tie means the other model lies inside this project, and -1 sorts the project
     * before its contents.
     */
    public int compareTo(Object object) {
        if (this == object) {
            return 0;
        }
        ModelAdapter model = (ModelAdapter)object;
        assert this.getFactory() == model.getFactory() : "generation mismatch: " +
            this + " - " + model;
        int comparison =
            compareSiblings(this.getWorkspaceAdapter(),
                            model.getWorkspaceAdapter());
        if (comparison != 0) {
            return comparison;
        }
        comparison =
                compareSiblings(this,
                                model.getProjectAdapter());
        if (comparison == 0) {
            // order the node before its contents
            comparison = -1;
        }
        return comparison;
    }

    public boolean contains(Object construct, Location location) {
        assert this.getFactory() == location.getModel().getFactory() : "generation mismatch: " +
            this + " - " + location;
        assert getProject().equals(construct);
        assert this == location.getModel();
        return true;
    }

    public Node getNode() {
        return project;
    }

    /**
     * With a working set active, the name is appended, so a project "App" viewed through set
     * "Core" reads "App (Core)".
     */
    public Object label(Object construct) {
        String text = ((Element)construct).getShortLabel();
        if (workingSet != null) {
            text += " (" + workingSet.getName() + ')';
        }
        return text;
    }

    public Object summary(Object construct) {
        String text = ((Element)construct).getToolTipText();
        if (workingSet != null) {
            text += " (" + workingSet.getName() + ')';
        }
        return text;
    }

    public Icon icon(Object construct) {
        Icon icon = ((Element)construct).getIcon();
        return icon;
    }

    private final Project project;
    /**
     * Stays null when the all-files working set is current, which turns off filtering and label
     * suffixes.
     */
    private final WorkingSet workingSet;
}
