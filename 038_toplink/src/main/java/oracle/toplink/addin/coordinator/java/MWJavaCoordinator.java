/*
 * Watches the IDE source file of each class that the merged MWProjects know about and turns file
 * events into metadata updates. The class meta-data adapter reports names entering or leaving the
 * combined set. CollectionChangeHandler then attaches a node listener to the file of each name
 * whose source lies on the project's source path, and detaches it when the name leaves.
 * NodeHandler reports a deleted file as a removed class, unless a refactoring of this project is
 * in progress, and reports other updates as modifications. A change to the project's Java content
 * set drops classes that are no longer on the source path. registerListeners and
 * unRegisterListeners must be called as a pair.
 */
package oracle.toplink.addin.coordinator.java;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.clients.toplink.CustomJavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.coordinator.MWCoordinator;
import oracle.toplink.addin.refactoring.TopLinkRefactoringAdapter;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

public final class MWJavaCoordinator extends MWCoordinator
{
    private CollectionChangeListener collectionChangeListener;

    /**
     * Created lazily on first use, then reused for this IDE project.
     */
    private CustomJavaManager javaManager;

    // TypeDeclarationRepository abstraction
    private MWClassMetaDataAdapter metaDataAdapter;

    // Maps Nodes to className
    // Used to find a ClassName given a Node
    private Map nodesToClassNamesMap;

    /**
     * Serves as node listener, node observer and refactoring listener at once. A refactoring
     * message therefore controls how file events are handled.
     */
    private NodeHandler nodeListener;
    private ProjectChangeHandler projectChangeListener;
    private TopLinkRefactoringAdapter refactoringAdapter;

    public MWJavaCoordinator(Project jProject, TopLinkRefactoringAdapter refactoringAdapter)
    {
        super(jProject);
        this.initialize(refactoringAdapter);
    }


    /**
     * The project is also handed to the meta-data adapter, which may fire additions that attach
     * nodes.
     */
    public void add(MWProject mwProject)
    {
        super.add(mwProject);
        metaDataAdapter.addMWProject(mwProject);
    }

    /**
     * Each node is attached only once. A second class name that maps to an already-tracked file is
     * ignored, so the first name stays recorded for it.
     */
    private void attach(String className, SourceClass sourceClass)
    {
        Node node = NodeFactory.find(sourceClass.getURL());

        if(!nodesToClassNamesMap.containsKey(node))
        {
            node.attach(nodeListener);
            node.addNodeListener(nodeListener);

            nodesToClassNamesMap.put(node, className);
        }
    }

    private void detach(Node node)
    {
        node.detach(nodeListener);
        node.removeNodeListener(nodeListener);
        nodesToClassNamesMap.remove(node);
    }

    /**
     * Finds the node by a linear reverse lookup. Names with no tracked node are ignored.
     */
    private void detach(String className)
    {
        Node node = getNode(className);

        if(node != null)
        {
            detach(node);
        }
    }

    /**
     * Detaches each node directly rather than through detach(Node), because that method removes
     * map entries and would change the key set during this loop. The map is cleared afterwards.
     */
    private void detachAll()
    {
        for(Iterator iter = nodesToClassNamesMap.keySet().iterator(); iter.hasNext();)
        {
            Node node = (Node) iter.next();
            node.detach(nodeListener);
            node.removeNodeListener(nodeListener);
        }

        nodesToClassNamesMap.clear();
    }

    private String getClassName(Node node)
    {
        return (String) nodesToClassNamesMap.get(node);
    }

    private CustomJavaManager getJavaManager()
    {
        if(javaManager == null)
        {
            javaManager = new CustomJavaManager(getJProject());
        }

        return javaManager;
    }

    /**
     * Returns the first node mapped to the name, or null if none is.
     */
    private Node getNode(String className)
    {
        for(Iterator iter = nodesToClassNamesMap.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry mapEntry = (Map.Entry) iter.next();

            if(mapEntry.getValue().equals(className))
            {
                return (Node) mapEntry.getKey();
            }
        }

        return null;
    }

    /**
     * Returns null when the manager finds no source for the class, or when the class's URL lies
     * under no entry of the project's source path. Classes found elsewhere are therefore never
     * watched.
     */
    private SourceClass getSourceClass(String className)
    {
        SourceClass sourceClass = getJavaManager().getSourceClass(className);
        URL entry = null;

        if(sourceClass != null)
        {
            entry = PathsConfiguration.getInstance(getJProject()).getProjectSourcePath().
                        getLongestMatchingEntry(sourceClass.getURL());
        }

        if(entry == null)
        {
            sourceClass = null;
        }

        return sourceClass;
    }

    private void initialize(TopLinkRefactoringAdapter refactoringAdapter)
    {
        collectionChangeListener = new CollectionChangeHandler();
        metaDataAdapter = new MWClassMetaDataAdapter();
        nodesToClassNamesMap = new HashMap();
        nodeListener = new NodeHandler();
        projectChangeListener = new ProjectChangeHandler();
        this.refactoringAdapter = refactoringAdapter;
    }

    /**
     * Iterates a copy of the names, so the map can change while the loop runs. Each name whose
     * source no longer resolves on the source path is reported as removed.
     */
    private void projectPropertiesChanged()
    {
        Collection classNames = new Vector(nodesToClassNamesMap.values());

        for(Iterator iter = classNames.iterator(); iter.hasNext();)
        {
            String className = (String) iter.next();

            if(this.getSourceClass(className) == null)
            {
                // Class has changed source paths so eliminate it
                metaDataAdapter.classRemoved(className);
            }
        }
    }

    public void registerListeners()
    {
        super.registerListeners();

        // The meta-data adapter receives this project's refactoring callbacks. The node handler
        // hears the start and end messages that set its refactoring flag.
        refactoringAdapter.addRefactoringHandler(getJProject(), metaDataAdapter);
        refactoringAdapter.addRefactoringListener(nodeListener);

        // The handler is attached before the projects are added, so their class-added events
        // attach those nodes.
        metaDataAdapter.addCollectionChangeListener(collectionChangeListener);

        for(Iterator mwps = this.mwProjectsCopy(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
        	metaDataAdapter.addMWProject(mwp);
        }

        Project.addProjectChangeListener(PathsConfiguration.JAVA_CONTENT_SET_KEY, projectChangeListener);
    }

    public void remove(MWProject mwProject)
    {
        super.remove(mwProject);
        metaDataAdapter.removeMWProject(mwProject);
    }

    /**
     * Undoes registerListeners. The projects leave the adapter while the collection listener is
     * still attached, so their removal events can detach nodes. detachAll then releases any nodes
     * still tracked.
     */
    public void unRegisterListeners()
    {
        super.unRegisterListeners();

        refactoringAdapter.removeRefactoringHandler(getJProject());
        refactoringAdapter.removeRefactoringListener(nodeListener);
        Project.removeProjectChangeListener(PathsConfiguration.JAVA_CONTENT_SET_KEY, projectChangeListener);

        for(Iterator mwps = this.mwProjectsCopy(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
        	metaDataAdapter.removeMWProject(mwp);
        }

        metaDataAdapter.removeCollectionChangeListener(collectionChangeListener);

        detachAll();
    }

    /**
     * Items arriving here are collections of class names as fired by the meta-data adapter, not
     * single MWClass objects.
     */
    private class CollectionChangeHandler
        implements CollectionChangeListener
    {
        public void collectionContentsChanged(CollectionChangeEvent e)
        {}

        public void itemAdded(CollectionChangeEvent e)
        {
            Collection addedClassNames = (Collection) e.getItem();

            for(Iterator iter = addedClassNames.iterator(); iter.hasNext();)
            {
                String className = (String) iter.next();
                SourceClass sourceClass = getSourceClass(className);

                // Names without source on this project's path are not watched.
                if(sourceClass != null)
                {
                    attach(className, sourceClass);
                }
            }
        }

        public void itemRemoved(CollectionChangeEvent e)
        {
            Collection removedClassNames = (Collection) e.getItem();

            for(Iterator clsIter = removedClassNames.iterator(); clsIter.hasNext();)
            {
                String className = (String) clsIter.next();
                detach(className);
            }
        }
    }

    private class NodeHandler extends NodeListener
        implements TopLinkRefactoringAdapter.TopLinkRefactoringListener, Observer
    {
        /**
         * Set by message 0 only for this coordinator's project, and cleared by message 1 whatever
         * its project.
         */
        private boolean isSystemRefactoring;

        public synchronized void handleEvent(TopLinkRefactoringAdapter.TopLinkRefactoringMessage message)
        {
            if(message.getMessage() == 0 &&
               getJProject() == message.getProject())
            {
                isSystemRefactoring = true;
            }
            else if(message.getMessage() == 1)
            {
                isSystemRefactoring = false;
            }
        }

        /**
         * During a refactoring the class is not removed, because the refactoring notifications
         * update the metadata instead. The node is detached in either case.
         */
        public synchronized void nodeDeleted(NodeEvent e)
        {
            Node node = e.getNode();
            String className = getClassName(node);

            // removes the class metadata only if the file system is involved
            // otherwise, it must be refactoring.  In which case, we update
            // the reference to the changed class
            if(className != null && isSystemRefactoring == false)
            {
                metaDataAdapter.classRemoved(className);
            }

            detach(node);
        }

        public synchronized void update(Object observed, UpdateMessage change)
        {
            // Ignore updates while a refactoring is in progress
            if(isSystemRefactoring)
            {
                return;
            }

            int messageId = change.getMessageID();

            // make sure we don't update the class metadata because
            // the document is closing...
            if(UpdateMessage.OBJECT_CLOSING != messageId && UpdateMessage.OBJECT_CLOSED != messageId)
            {
                String className = getClassName((Node) observed);
                metaDataAdapter.classModified(className);
            }
        }
    }

    private class ProjectChangeHandler extends ProjectChangeListener
    {
        public void projectPropertiesChanged(ProjectChangeEvent e)
        {
            // The listener is registered for all projects, so events for other projects are
            // filtered out here.
            if(e.getProject() == getJProject())
            {
                MWJavaCoordinator.this.projectPropertiesChanged();
            }
        }
    }
}
