/*
 * Keeps the single registry of open TopLink mapping-project contexts and sessions contexts for
 * JDeveloper projects, and drives their lifecycle: create, open, save, rename, move, revert,
 * close, remove and delete. Each lifecycle method pairs file work with bookkeeping.
 * MWJDeveloperPersistence handles mapping projects and the shared PersistenceManager handles
 * sessions files. A context is then added to or removed from one of two Vector caches, which fires
 * a change event to listeners registered under the matching collection id, and a coordinator is
 * added or removed per mapping project. Lookups scan snapshot copies of the caches, mostly by
 * object identity, and navigator updates go out through UpdateMessage after files change.
 */
package oracle.toplink.addin.manager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.coordinator.MWProjectCoordinatorManager;
import oracle.toplink.addin.liaison.JDeveloperFacade;
import oracle.toplink.addin.model.ejbjar.MWEjbJarDocument;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.addin.persistence.MWJDeveloperPersistence;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.persistence.PersistenceManager;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.CollectionChangeSupport;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.workbench.model.MWError;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.FileTools;
import oracle.toplink.workbench.tools.ListMap;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * Mediates between JDeveloper projects and the TopLink project and
 * sessions contexts opened for them.
 */
public final class MWJDeveloperMediator {
	/**
	 * Lazily created by instance(); the constructor runs initialize(), so the caches, coordinator
	 * manager and sessions persistence registrations exist before any caller receives the object.
	 */
	private static MWJDeveloperMediator INSTANCE;
	/**
	 * Gets addCoordinator whenever a mapping project is created, opened, moved or renamed, and
	 * removeCoordinator when its context is closed or replaced, keyed by the JDeveloper project
	 * and MWProject pair.
	 */
	private MWProjectCoordinatorManager coordinatorManager;
	/**
	 * Does every open, create, saveAs, save, close and delete of MWProject files in this class,
	 * always together with the owning JDeveloper project where the call takes one.
	 */
	private MWJDeveloperPersistence jdevPersistence;
	private static final boolean logMessages = true;
	/**
	 * Open TopLinkProjectContext objects across all JDeveloper projects; being a Vector, single
	 * adds and removes lock it, and the snapshot methods lock it too while copying.
	 */
	private Collection tlProjectContexts;
	/**
	 * Open TopLinkSessionsContext objects across all JDeveloper projects, kept and snapshotted the
	 * same way as the project contexts.
	 */
	private Collection sessionsContexts;
	/**
	 * Dispatches add and remove events; every listener and every event carries one of the two int
	 * collection ids below.
	 */
	private CollectionChangeSupport collectionChangeSupport;
	
	/**
	 * Collection ids: project-context events are fired with 1 and sessions-context events with 2.
	 */
	public static final int TOPLINK_PROJECT_CONTEXT_COLLECTION             = 1;
	public static final int TOPLINK_SESSIONS_CONTEXT_COLLECTION            = 2;
	
	// Classes looked up by name and cached on first use.
	private static Class cachedSEPersistenceClass;
	/**
	 * Node classes are resolved by name once and then reused for every NodeFactory.findOrCreate
	 * lookup.
	 */
	private static Class cachedSessionsNodeClass;
	private static Class cachedMWProjectNodeClass;

/**
 * Private, so the only instance is the one handed out by instance().
 */
private MWJDeveloperMediator() {
	super();
	this.initialize();
}
// INSTANCE
public static MWJDeveloperMediator instance() {
	// Built on the first call; every later call returns the same object.
	if (MWJDeveloperMediator.INSTANCE == null) {
		MWJDeveloperMediator.INSTANCE = new MWJDeveloperMediator();
	}
	return MWJDeveloperMediator.INSTANCE;
}
//COLLECTION CHANGE LISTENERS
	// These  listeners are fired when any item is added or removed
	// to/from the collection of TopLink project or sessions contexts

	public void addCollectionChangeListener(
		int collectioName,
		CollectionChangeListener listener) {
		// The int id picks which cache's changes the listener is registered for:
		// TOPLINK_PROJECT_CONTEXT_COLLECTION or TOPLINK_SESSIONS_CONTEXT_COLLECTION.
		this.collectionChangeSupport.addCollectionChangeListener(collectioName, listener);
	}
	public void removeCollectionChangeListener(
		int collectioName,
		CollectionChangeListener listener) {
		this.collectionChangeSupport.removeCollectionChangeListener(collectioName, listener);
	}
	private void fireItemAdded(
		int collectionName,
		Collection collection,
		TopLinkContext topLinkContext) {
		// Called only from the cache helpers, right after the add, so listeners receive the live
		// collection already holding the new context.
		this.collectionChangeSupport.fireItemAdded(this, collectionName, collection, topLinkContext);
	}
	private void fireItemRemoved(
		int collectionName,
		Collection collection,
		TopLinkContext topLinkContext) {
		// Called only from the uncache helpers, right after the remove, so the collection passed
		// no longer holds the context.
		this.collectionChangeSupport.fireItemRemoved(this, collectionName, collection, topLinkContext);
	}

/*
 * This method is used to move the MWProject to a new directory.
 */
public synchronized TopLinkProjectContext moveTopLinkProject(
	TopLinkProjectContext tlPrjCtx,
	URL newPath)
	throws PersistenceException {

	// The copy is written to a subdirectory named after the project under newPath; e.g. newPath
	// /work/maps and project Emp give /work/maps/Emp/. The project keeps its name.
	MWProject oldMWProject = tlPrjCtx.getMwProject();
	
	Project jProject = tlPrjCtx.getJDevProject();
	
	MWProject newMWProject =
		jdevPersistence.saveAs(oldMWProject, jProject, oldMWProject.getName(), URLFactory.newDirURL(newPath, oldMWProject.getName()));

	// The old context is uncached and its coordinator removed before the new pair is registered,
	// so listeners see a remove followed by an add. No old files are deleted here, unlike
	// renameTopLinkProject.
	this.uncacheTopLinkProject(tlPrjCtx);
	this.getCoordinatorManager()
		.removeCoordinator(tlPrjCtx.getJDevProject(), tlPrjCtx.getMwProject());

	MWProjectNode mwProjectNode = null;
	try {
		// getMWPLocation can throw MalformedURLException; it is rethrown as PersistenceException
		// after the old context has already left the cache.
		mwProjectNode =
				this.getMWProjectNode(newMWProject.getMWPLocation(), jProject);
	}
	catch (MalformedURLException e) {
		throw new PersistenceException(e);
	}
	
	// The new context pairs the saved copy with the same JDeveloper project and the node found for
	// the copy's location.
	TopLinkProjectContext toplinkProjectCtx = new TopLinkProjectContext(newMWProject, jProject,mwProjectNode);
	
	this.cacheTopLinkProject(toplinkProjectCtx);

	this.getCoordinatorManager().addCoordinator(jProject, newMWProject);
	

	return toplinkProjectCtx;
}


/**
 * Saves the mapping under newMapName, then drops the old map's settings entry, cached context,
 * coordinator, deployment descriptor files and project files, and registers the new ones.
 */
public synchronized TopLinkProjectContext renameTopLinkProject(TopLinkProjectContext tlPrjCtx, String newMapName) throws PersistenceException {
	MWProject oldMWProject = tlPrjCtx.getMwProject();
	Project jProject = tlPrjCtx.getJDevProject();
	TopLinkProjectSettings tlpSettings = TopLinkProjectSettings.getInstance(jProject);
	// The URL returned by createTopLinkMap for the new name is a file inside the map's folder; its
	// parent folder becomes the save location.
	URL projectPath = URLFileSystem.getParent(tlpSettings.createTopLinkMap(newMapName));
	// The old name is read from the context, which still describes the old map at this point.
	tlpSettings.removeTopLinkMapLocation(tlPrjCtx.getProjectName());
	
	MWProject newMWProject = jdevPersistence.saveAs(oldMWProject,jProject, newMapName,projectPath );

	this.uncacheTopLinkProject(tlPrjCtx);
	this.getCoordinatorManager().removeCoordinator(tlPrjCtx.getJDevProject(), tlPrjCtx.getMwProject());

	MWProjectNode mwProjectNode = null;
	try {
		mwProjectNode = this.getMWProjectNode(newMWProject.getMWPLocation(), jProject);
	}
	catch (MalformedURLException e) {
		throw new PersistenceException(e);
	}

	// Descriptor locations are computed from the old MWProject still held by tlPrjCtx, so the old
	// files are deleted first; only then does the new project take newMapName as its descriptor
	// file name.
	this.deleteDeploymentDescriptor(tlPrjCtx);
	newMWProject.setProjectDeploymentXmlFileName(newMapName);
	
	TopLinkProjectContext newTLPrjCtx = new TopLinkProjectContext(newMWProject, jProject,mwProjectNode);
	
	this.cacheTopLinkProject(newTLPrjCtx);

	this.getCoordinatorManager().addCoordinator(jProject, newMWProject);
	// The old project is deleted only after the new one is cached and has its coordinator.
	this.jdevPersistence.deleteProject(oldMWProject);
	
	
	// Tells the JDeveloper project that the new node was added, so the navigator shows it.
	UpdateMessage.fireChildAdded(jProject, mwProjectNode);

	return newTLPrjCtx;
}

/**
 * Saves the sessions configuration to newLocation and repoints the existing node. It swaps the
 * settings entry from the old stored path to the new one, replaces the cached context and only
 * then deletes the old file.
 */
public synchronized TopLinkSessionsContext renameTopLinkSessions(
		TopLinkSessionsContext sessionsContext,
		URL newLocation)
		throws PersistenceException {

		Project jProject = sessionsContext.getJDevProject();
		SessionsNode sessionsNode = sessionsContext.getSessionsNode();
		URL oldLocation = sessionsNode.getURL();
		
		TopLinkConfigurationEditableObject editableObject = (TopLinkConfigurationEditableObject)sessionsContext.getEditableObject();

		TopLinkProjectSettings tlpSettings = TopLinkProjectSettings.getInstance(jProject);
		
		File file;
		try {
			// If buildFile rejects the URL as a URI, the URL's raw path string is used as the file
			// path instead.
			file = FileTools.buildFile(newLocation);
		} catch (URISyntaxException e) {
			file = new File(newLocation.getPath());
		}
		
		// The file name without its extension becomes the saved object's name, e.g.
		// /p/src/META-INF/mySessions.xml gives mySessions.
		String fileName = FileTools.stripExtension(file.getName());
		PersistenceManager.getManager().saveAs(editableObject, fileName, newLocation);
		// The settings entry is built from MWJDevUtils' conversion of the new file against the
		// JDeveloper project, and the new context stores the same converted path.
		File location = MWJDevUtils.convertSessionsXmlPathToRelative(jProject, file);
		tlpSettings.removeTopLinkSessionsLocation(sessionsContext.getPath().getPath());
		tlpSettings.addTopLinkSessionsLocation(location.getPath());
		
		// The same node is kept with its URL changed. The context is replaced so its path matches
		// the new settings entry.
		sessionsNode.setURL(newLocation);
		this.uncacheTopLinkSessions(sessionsContext);
		TopLinkSessionsContext newContext = new TopLinkSessionsContext(sessionsNode, editableObject, jProject, location);
		this.cacheTopLinkSessions(newContext);
		// Deleting the old file comes last, after the save has succeeded and the caches were
		// updated.
		URLFileSystem.delete(oldLocation);
		// The node object is unchanged; the rename message lets views refresh its shown name and
		// location.
		UpdateMessage.fireObjectRenamed(sessionsNode);

		return newContext;
	}

//OPEN TopLink Project, Session
	/**
	 * This method is called open ALL TopLink projects of a
	 * JDeveloper project located in the JDeveloper project directory.
	 * Does not do any validation on the TopLink project existence.
	 */
	public synchronized Collection openTopLinkProjects(Project jProject) {
		// One context per map name in the settings, in their iteration order. openTopLinkProject
		// turns any open failure into a RuntimeException, so one bad map ends the loop while the
		// contexts opened before it stay cached.
		Collection tlPrjCtxs = new Vector();
		List tlProjectLocations = this.getTopLinkProjectLocations(jProject);
		Iterator tlLocs = tlProjectLocations.iterator();
		while (tlLocs.hasNext()) {
			tlPrjCtxs.add(
				this.openTopLinkProject((URL) tlLocs.next(), jProject));
		}
		return tlPrjCtxs;
	}

	/**
	 * This method is called open ALL TopLink sessions of a
	 * JDeveloper project located in the JDeveloper project directory
	 */
	public synchronized Collection openTopLinkSessions(Project jProject) {
		// Unlike openTopLinkProjects, a sessions file that fails to open is skipped and the rest
		// are still tried. The result holds only the ones that opened, including contexts that
		// were already cached.
		Collection sessionsCtxs = new Vector();
		Iterator iter = this.topLinkSessionsLocations(jProject);
		while (iter.hasNext()) {
			try {
				// Settings keep each location as a String path; openTopLinkSessions(File, Project)
				// converts it to the node's URL.
				sessionsCtxs.add(this.openTopLinkSessions(new File((String)iter.next()), jProject));
			} catch (PersistenceException ex) {
				//do not add to context
			}
		}
		return sessionsCtxs;
	}

	/**
	 * With no settings for the project an empty list is returned, so callers open nothing.
	 */
	private List getTopLinkProjectLocations(Project jProject) {
		List tlLocations = new ArrayList();
		TopLinkProjectSettings settings = TopLinkProjectSettings.getInstance(jProject);
		if (settings == null) {
			return tlLocations;
		}
		
		// Locations follow the iteration order of getTopLinkMapNames, one URL per name.
		Iterator mapNames = settings.getTopLinkMapNames();
		while (mapNames.hasNext()) {
			String mapName = (String)mapNames.next();
			URL mapUrl = settings.getTopLinkMapURLLocation(mapName);
			tlLocations.add(mapUrl);
		}
		
		return tlLocations;
	}
	
	private Iterator topLinkSessionsLocations(Project jProject) {
		TopLinkProjectSettings settings = TopLinkProjectSettings.getInstance(jProject);
		if (settings != null) {
			return settings.getTopLinkSessionsLocations();
		}

		// A fresh empty iterator when the project has no TopLink settings.
		return new ArrayList().iterator();
	}

	/**
	 * This method is called when a TopLink context needs
	 * to be set for an existing TopLink project.
	 * Does not do any validation on the TopLink project existence.
	 */
	public synchronized TopLinkProjectContext openTopLinkProject(
		URL projectLocation,
		Project jProject) {
		Ide.getStatusBar().setText("Opening TopLink Mappings project...");
		// On an open failure the catch hides the cursor before rethrowing; on success it is hidden
		// just before returning.
		WaitCursor.show();
		MWProject mwProject = null;
		try {
			// Any exception from the open, checked or not, is rethrown as a RuntimeException, so
			// this method declares no checked exceptions.
			mwProject = jdevPersistence.open(projectLocation, jProject);
		} catch (Exception ex)	{
			WaitCursor.hide();
			throw new RuntimeException(ex);
		}
		// The node is looked up by its class and the project URL; jProject plays no part in that
		// lookup.
		MWProjectNode mwNode = this.getMWProjectNode(projectLocation, jProject);
		TopLinkProjectContext tlProjectContext =
			new TopLinkProjectContext(mwProject, jProject,mwNode);

		// The coordinator is added before the EJB step, and caching comes last, so listeners hear
		// of the context only once it is fully set up.
		this.getCoordinatorManager().addCoordinator(jProject, mwProject);

		// EJB 2.0 projects are merged with the ejb-jar content before the context is cached; merge
		// errors go to the ExceptionHandler rather than being thrown.
		if (mwProject.isEjb20Project())	{
			initializeEjbProjectFrom(tlProjectContext);
		}
		this.cacheTopLinkProject(tlProjectContext);
		WaitCursor.hide();
		return tlProjectContext;
	}
	

	
	/**
	 * This method is called when a TopLink context needs
	 * to be set for an existing TopLink sessions.
	 */
	public synchronized TopLinkSessionsContext openTopLinkSessions(File sessionsXMLPath,Project jProject) throws PersistenceException {
		// The node's URL comes from MWJDevUtils' conversion of sessionsXMLPath, while the context
		// keeps sessionsXMLPath exactly as given.
		URL path = URLFactory.newFileURL(MWJDevUtils.convertSessionsXmlPathToAbsolute(jProject, sessionsXMLPath));
		
		SessionsNode sessionsNode = this.getSessionsNode(path, jProject);
		return this.openTopLinkSessions(sessionsNode,jProject,sessionsXMLPath);
	}
	
	/**
	 * This method is called when a TopLink context needs
	 * to be set for an existing TopLink sessions.
	 */
	public synchronized TopLinkSessionsContext openTopLinkSessions(
		SessionsNode sessionsNode,
		Project jProject,
		File sessionsXMLPath) throws PersistenceException {
		
		WaitCursor.show();
		try{
			// An already cached context for the same node is returned as it is, so opening twice
			// neither rereads the file nor fires a second add event.
			TopLinkSessionsContext context = this.getTopLinkSessionsContext(sessionsNode);

			if (context == null){
				// The file is read with the persistence registered under the sessions_9_0_4.dtd
				// key in initialize(); a PersistenceException propagates after the finally block
				// hides the cursor.
				TopLinkConfigurationEditableObject editableObject =
					(TopLinkConfigurationEditableObject) PersistenceManager.getManager().open(
						"sessions_9_0_4.dtd",
						sessionsNode.getURL(),
						null);
					context=new TopLinkSessionsContext(sessionsNode,editableObject, jProject,sessionsXMLPath);
				this.cacheTopLinkSessions(context);
			}
			return context;
		}finally{
			WaitCursor.hide();		
		}
	}
	
	/**
	 * Revert the mw project with the source of a mw project node
	 */
	public synchronized TopLinkProjectContext revertTopLinkProject(MWProjectNode projectNode) throws PersistenceException {
		// Revert means close, then reopen from the node's URL, so in-memory changes are dropped
		// and listeners see a remove followed by an add. The JDeveloper project is read from the
		// closed context, which still holds it.
		TopLinkProjectContext context = this.getTopLinkProjectContext(projectNode);
		this.closeTopLinkProject(context);
		return this.openTopLinkProject(projectNode.getURL(), context.getJDevProject());
	}
	
	public synchronized void revertTopLinkSessions(SessionsNode sessionsNode) throws PersistenceException {
		// Reopening passes the old context's stored path, so the new context records the same
		// settings path as before.
		TopLinkSessionsContext context = this.getTopLinkSessionsContext(sessionsNode);
		this.closeTopLinkSessions(context);
		this.openTopLinkSessions(sessionsNode, context.getJDevProject(), context.getPath());
	}

	private MWProjectNode getMWProjectNode(URL projectLocation, Project jProject) {
		MWProjectNode node = null;
		try {
			// Resolved by name on first use and cached in a static field; a missing class surfaces
			// as NoClassDefFoundError from classForName.
			Class c = cachedMWProjectNodeClass;
			if (c == null) {
				c = MWJDeveloperMediator.classForName("oracle.toplink.addin.node.MWProjectNode");
				MWJDeveloperMediator.cachedMWProjectNodeClass = c;
			}
			// Instantiation failures inside findOrCreate are rethrown unchecked, so callers only
			// need to handle getMWPLocation's MalformedURLException.
			node = (MWProjectNode)NodeFactory.findOrCreate(c, projectLocation);
		} catch (InstantiationException ex) {
			throw new RuntimeException(ex);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
		return node;
	}

	private SessionsNode getSessionsNode(URL sessionsLocation, Project jProject) {
		SessionsNode node = null;
		try {
			Class c = cachedSessionsNodeClass;
			// Same lazy lookup and caching as getMWProjectNode, for the sessions node class.
			if (c == null) {
				c = MWJDeveloperMediator.classForName("oracle.toplink.addin.node.SessionsNode");
				MWJDeveloperMediator.cachedSessionsNodeClass = c;
			}

			node = (SessionsNode)NodeFactory.findOrCreate(c, sessionsLocation);
		} catch (InstantiationException ex) {
			throw new RuntimeException(ex);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
		return node;
	}	
	
	/**
	 * Syncs the facade's ejb-jar document first. The mapping project is then merged from it only
	 * when the facade reports EJB 2.0 and either the ejb-jar has content or the project already
	 * defines EJB descriptors.
	 */
	public void initializeEjbProjectFrom(TopLinkProjectContext tlProjectCtx) {

		JDeveloperFacade facade = tlProjectCtx.getEjbFacade();
		facade.synchronizeMWEjbDocument();
		MWProject mwp = tlProjectCtx.getMwProject();
		if (facade.projectIsEjb20()
			&& (facade.getEjbJar().isEmpty() == false // the ejb-jar.xml must exist
				|| (mwp.getAllEjbDescriptors().isEmpty() == false))) { // or the project has entities defined
			// Only the first error key is reported, through the shared ExceptionHandler; nothing
			// is thrown back to the caller.
			ListMap errors = mwp.updateFromEjbXmlReturnErrors();
			if (errors.isEmpty() == false) {
				MWError error = (MWError) errors.getKey(0);
				String errorString = error.getDescription();
				RuntimeException e = new RuntimeException(errorString);
				ExceptionHandler.getHandler().handleException(e, errorString);
			}
		}
	}

	/**
	 * For EJB 2.0 projects, refreshes the mapping side's ejb-jar document, copies its entities and
	 * relations into the facade and commits in one step. Other projects are left untouched.
	 */
	public void updateJProject(TopLinkProjectContext tlProjectCtx) {
		JDeveloperFacade jdev = tlProjectCtx.getEjbFacade();
		if (jdev.projectIsEjb20() == false) {
			return;
		}
		MWEjbJarDocument document = jdev.getMWEjbDocument();
		document.refresh();
		jdev.updateEntitiesFrom(document.getEntities());
		jdev.updateEjbRelationsFrom(document.getEjbRelations());
		jdev.commitChanges();
	}

	/**
	 * Disposes and uncaches the TopLink project context, removes its
	 * coordinator and closes its mw project.
	 */
	public void closeTopLinkProject(TopLinkProjectContext tlProjectCtx) throws PersistenceException {
		// Dispose runs first, then the uncache fires the removed event. The MWProject is still
		// read from the disposed context for the coordinator removal and the close.
		tlProjectCtx.dispose();
		this.uncacheTopLinkProject(tlProjectCtx);
		this.getCoordinatorManager()
			.removeCoordinator(
			tlProjectCtx.getJDevProject(),          
			tlProjectCtx.getMwProject());
		
		this.jdevPersistence.close(tlProjectCtx.getMwProject());
	}

	public void removeTopLinkProject(TopLinkProjectContext tlProjectCtx) throws PersistenceException {
		// Closing comes first; then the settings entries for status reports, table qualification
		// and map location are removed under the project's name.
		this.closeTopLinkProject(tlProjectCtx);
		
		TopLinkProjectSettings tlSettings = tlProjectCtx.getTopLinkProjectSettings();

		String prjName = tlProjectCtx.getProjectName();
		tlSettings.removeStatusReportGeneration(prjName);
		tlSettings.removeTableNamesQualification(prjName);
		tlSettings.removeTopLinkMapLocation(prjName);
	}

	/**
	 * Goes beyond removeTopLinkProject: it deletes the descriptor folder and the deployment
	 * descriptor files, then reports a structure change for the project's node.
	 */
	public void deleteTopLinkProject(TopLinkProjectContext tlProjectCtx) throws PersistenceException {
		this.removeTopLinkProject(tlProjectCtx);

		MWProject mwp = tlProjectCtx.getMwProject();
		
		jdevPersistence.deleteDescriptorFolder(mwp);
		
		this.deleteDeploymentDescriptor(tlProjectCtx);
		
		UpdateMessage.fireStructureChanged(
			tlProjectCtx.getJDevProject(),
			Collections.singleton(tlProjectCtx.getNode()));
	}
	
	/**
	 * Deletes the source-tree copy and the output copy when present. Any exception while checking
	 * or deleting is swallowed, and because both sit in one try, a failure on the source copy also
	 * skips the output copy.
	 */
	private void deleteDeploymentDescriptor(TopLinkProjectContext tlPrjCtx) {
		URL srcFile = this.getDeploymentDescriptorSourceLocation(tlPrjCtx.getMwProject(), tlPrjCtx.getJDevProject());
		URL outputFile = this.getDeploymentDescriptorOutputLocation(tlPrjCtx.getMwProject(),tlPrjCtx.getJDevProject());
		
		try {
			if (URLFileSystem.exists(srcFile)) {
				URLFileSystem.delete(srcFile);
			}
			if (URLFileSystem.exists(outputFile)) {
				URLFileSystem.delete(outputFile);
			}
		} catch (Exception e) {
			//do nothing
		}
	}

	public void deleteTopLinkSessions(
		TopLinkSessionsContext sessionsContext)
		throws PersistenceException {
		
		// First deletes the copy in the output directory's META-INF named after the sessions
		// model; e.g. output /p/classes and name N give /p/classes/META-INF/N. The file at the
		// sessions node's own location is not deleted here.
		URL outputPath = JavaProject.getInstance(sessionsContext.getJDevProject()).getOutputDirectory();
		if (outputPath != null) {
			outputPath = URLFactory.newFileURL(outputPath.getFile() + "/META-INF/" + sessionsContext.getTopLinkSessions().getName());
			if (URLFileSystem.exists(outputPath)) {
				URLFileSystem.delete(outputPath);
			}
		}
		
		// After closing, the settings entry is removed by the context's stored path, the same
		// string form that was added when the file was created or renamed.
		this.closeTopLinkSessions(sessionsContext);
		sessionsContext.getTopLinkProjectSettings().removeTopLinkSessionsLocation(sessionsContext.getPath().getPath());
		
		UpdateMessage.fireStructureChanged(sessionsContext.getJDevProject());
	}
	public void closeTopLinkProjects(Project jProject)
		throws PersistenceException {
		TopLinkProjectContext tlPrjCtx;
		// getTopLinkProjectContexts returns a filtered snapshot, so closing each context, which
		// removes it from the cache, cannot disturb this iteration.
		Iterator tlPrjCtxs = this.getTopLinkProjectContexts(jProject).iterator();
		while (tlPrjCtxs.hasNext()) {
			tlPrjCtx = (TopLinkProjectContext) tlPrjCtxs.next();
			this.closeTopLinkProject(tlPrjCtx);
		}
	}
	public void closeTopLinkSessions(TopLinkSessionsContext sessionsContext)
			throws PersistenceException {
		// Disposes the context, closes its editable object through PersistenceManager, then
		// uncaches it and fires the removed event.
		sessionsContext.dispose();
		PersistenceManager.getManager().close(sessionsContext.getEditableObject());
		this.uncacheTopLinkSessions(sessionsContext);	
	}
	public void closeTopLinkSessions(Project jProject)
		throws PersistenceException {
		TopLinkSessionsContext sessionsCtx;
		// Iterates a snapshot for the same reason as closeTopLinkProjects.
		Iterator sessionsCtxs = this.getTopLinkSessionsContexts(jProject).iterator();
		while (sessionsCtxs.hasNext()) {
			sessionsCtx = (TopLinkSessionsContext) sessionsCtxs.next();
			this.closeTopLinkSessions(sessionsCtx);
		}
	}
	public TopLinkProjectContext createTopLinkProject(
		String projectName,
		Project jProject,
		boolean isCmp)
		throws PersistenceException {
		// Library setup for the JDeveloper project happens first and stays in place even if a
		// later step throws.
		MWJDevUtils.updateJProjectLibraries(jProject, this);

		TopLinkProjectSettings tlpSettings = TopLinkProjectSettings.getInstance(jProject);
		// Settings are created for the first map in a JDeveloper project (settings with no folder
		// yet, as showing the project's content sets leaves them, are not a map's).
		if (tlpSettings == null || tlpSettings.getContentSet().getURLPath().size() == 0) {
			tlpSettings = TopLinkProjectSettings.createTopLinkSettings(jProject);
		}
		// The map's folder is the parent of the URL createTopLinkMap returns for projectName; the
		// new MWProject is created there.
		URL projectPath = URLFileSystem.getParent(tlpSettings.createTopLinkMap(projectName));
		
		MWProject mwProject = this.jdevPersistence.create(projectName, projectPath, jProject);
		MWProjectNode mwProjectNode = null;
		try {
			mwProjectNode =
				this.getMWProjectNode(mwProject.getMWPLocation(), jProject);
		}
		catch (MalformedURLException e) {
			throw new PersistenceException(e);
		}
		

		TopLinkProjectContext toplinkProjectCtx =
			new TopLinkProjectContext(mwProject, jProject,mwProjectNode);

		this.getCoordinatorManager().addCoordinator(jProject, mwProject);

		// The descriptor defaults to the JDeveloper project's default descriptor directory, with a
		// file name equal to the project name. Both location helpers later join the directory and
		// the file name.
		String depDescPath = MWJDevUtils.getDeploymentDescriptorDefaultPathLocation(jProject);
		String ddName = mwProject.getName();
		mwProject.setProjectDeploymentXmlDirectory(depDescPath);
		mwProject.setProjectDeploymentXmlFileName(ddName);
		
		// The EJB persistence type is set before the ejb-jar merge is attempted.
		if (isCmp) {
			mwProject.getEjbPolicy().setEjbPersistenceType("EJB 2.0 CMP");
			this.initializeEjbProjectFrom(toplinkProjectCtx);
		}
		// Caching comes after the project is fully configured, so listeners never see a half-built
		// context.
		this.cacheTopLinkProject(toplinkProjectCtx);
		
		// The node joins the JDeveloper project before the child-added message announces it.
		jProject.add(mwProjectNode);
		UpdateMessage.fireChildAdded(jProject, mwProjectNode);
		
		return toplinkProjectCtx;
	}

	public TopLinkProjectContext createTopLinkProject(String projectName, Project jProject) throws PersistenceException {
		// Non-CMP shortcut.
		return this.createTopLinkProject(projectName,jProject,false);
	}
		
		
	/**
	 * Returns the existing context when the node at the resolved location already has one. Only a
	 * new context is recorded in the settings, cached and written to disk.
	 */
	public TopLinkSessionsContext createTopLinkSessions( File sessionsXml, Project jProject) throws PersistenceException {
		WaitCursor.show();
		File path = MWJDevUtils.convertSessionsXmlPathToAbsolute(jProject, sessionsXml);
		URL sessionsXMLPath = URLFactory.newFileURL(path);
		try {
			TopLinkSessionsContext context = null;
			SessionsNode sessionsNode = this.getSessionsNode(sessionsXMLPath, jProject);
			context = this.getTopLinkSessionsContext(sessionsNode);

			if (context == null) {
				PersistenceManager manager = PersistenceManager.getManager();
				TopLinkConfigurationEditableObject editableObject = (TopLinkConfigurationEditableObject) manager.create("sessions_9_0_4.dtd", sessionsXMLPath, null);
				context = new TopLinkSessionsContext(sessionsNode, editableObject, jProject, sessionsXml);
				// Settings keep the path as given, with backslashes turned into forward slashes,
				// e.g. META-INF\sessions.xml becomes META-INF/sessions.xml.
				context.getTopLinkProjectSettings().addTopLinkSessionsLocation(sessionsXml.getPath().replace('\\', '/'));
				cacheTopLinkSessions(context);
				
				// write the new sessions file out right away
				manager.save(editableObject);

			}
			// The structure-changed message is fired whether or not a new context was made.
			UpdateMessage.fireStructureChanged(jProject);
			return context;
		} finally {
			WaitCursor.hide();
		}

	}
	
	public synchronized void saveTopLinkProject(TopLinkProjectContext tlProject) throws PersistenceException {
		// Login data is refreshed from JDeveloper's connection descriptor before every save, so
		// the saved project carries the connection's current settings.
		this.updateLoginInformationFromConnectionDescriptor(tlProject.getMwProject());
		this.jdevPersistence.save(tlProject.getMwProject());
	}
	
	public synchronized void saveTopLinkSessions(SessionsNode sessionsNode) {
		TopLinkSessionsContext context = this.getTopLinkSessionsContext(sessionsNode);
		this.saveTopLinkSessions(context);
	}
	
	/**
	 * Save failures go to the shared ExceptionHandler and are not thrown to the caller.
	 */
	public synchronized void saveTopLinkSessions(TopLinkSessionsContext context) {
		try {
			PersistenceManager.getManager().save(context.getEditableObject());
		} catch (PersistenceException e) {
			ExceptionHandler.getHandler().handleException(e);
		}
	}

	protected void log(String message) {
	}
	/**
	 * Table name qualification comes from the settings entry for this project's name.
	 */
	public void generateDeploymentDescriptor(TopLinkProjectContext tlPrjCtx) throws PersistenceException {
		MWProject mwProject = tlPrjCtx.getMwProject();
		Project jProject = tlPrjCtx.getJDevProject();
		boolean fullyQualifiedTables = tlPrjCtx.getTopLinkProjectSettings().getTableNamesQualification(tlPrjCtx.getProjectName());
		
		URL srcFile = this.getDeploymentDescriptorSourceLocation(mwProject, jProject);
		URL outputFile = this.getDeploymentDescriptorOutputLocation(mwProject, jProject);
		
		// With a source path, the XML is generated into the source tree and then copied to the
		// output directory; without one, it is generated straight into the output location.
		if (srcFile != null) {
			this.jdevPersistence.generateDeploymentXML(tlPrjCtx.getMwProject(), new File(srcFile.getFile()), fullyQualifiedTables);

			try {
				// Copy failures are wrapped in PersistenceException.
				URLFileSystem.copy(srcFile, outputFile);
			} catch (Exception e) {
				throw new PersistenceException(e);
			}
		} else {
			this.getDeploymentDescriptorOutputLocation(mwProject, jProject);
			this.jdevPersistence.generateDeploymentXML(mwProject, new File(outputFile.getFile()), fullyQualifiedTables);
		}
	}

	/**
	 * Resolves output directory, then descriptor directory, then file name; e.g. output
	 * /p/classes, directory META-INF and name Emp give /p/classes/META-INF/Emp. It is null when
	 * the JDeveloper project has no output directory.
	 */
	private URL getDeploymentDescriptorOutputLocation(MWProject mwProject, Project jProject) {
		URL outputPath = JavaProject.getInstance(jProject).getOutputDirectory();
		if (outputPath != null) {
			URL ddDir = URLFactory.newDirURL(outputPath, mwProject.getProjectDeploymentXmlDirectory());
			return URLFactory.newFileURL(ddDir.getPath() + mwProject.getProjectDeploymentXmlFileName());
		}
		return null;
	}

	/**
	 * Same layout rooted at the first source path entry; null when there is none.
	 */
	private URL getDeploymentDescriptorSourceLocation(MWProject mwProject, Project jProject) {
		URL srcPath = PathsConfiguration.getInstance(jProject).getSourcePath().getFirstEntry();
		if (srcPath != null) {
			URL ddDir = URLFactory.newDirURL(srcPath, mwProject.getProjectDeploymentXmlDirectory());
			return URLFactory.newFileURL(ddDir.getPath() + mwProject.getProjectDeploymentXmlFileName());
		}
		return null;
	}
	/**
	 * Gets the connection properties from the connection descriptor
	 * and propagates them to the login information.
	 */
	private void updateLoginInformationFromConnectionDescriptor(MWProject mwProject) {
		ConnectionDescriptor connectionDescriptor = null;
		try{
			// With no login info, or when the lookup fails, a null descriptor is
			// passed on.
			if (mwProject.getDatabase().getLoginInfo() != null) {
				connectionDescriptor = ConnectionManager.getInstance().getConnectionDescriptor(mwProject.getDatabase().getLoginInfo().getName());
			}
		}
		catch(RuntimeException ex){
			//ignore
		}
		MWJDevUtils.updateLoginInformationFromConnectionDescriptor(connectionDescriptor, mwProject);
	}

	/**
	 * Builds the persistence helper, both caches, the event support and the coordinator manager.
	 * It then registers the sessions persistence class with the shared PersistenceManager under
	 * two DTD names.
	 */
	private void initialize(){

		this.jdevPersistence = new MWJDeveloperPersistence();
		
		this.tlProjectContexts = new Vector();
		this.sessionsContexts  = new Vector();
		
		this.collectionChangeSupport = new CollectionChangeSupport();

		
		this.coordinatorManager = new MWProjectCoordinatorManager();
		
		PersistenceManager fileManager = PersistenceManager.getManager();

		// Exceptions during registration are ignored. A missing class surfaces from classForName
		// as NoClassDefFoundError, an Error, which this catch does not stop.
		try {
			Class sessions44Class = cachedSEPersistenceClass;
			if (sessions44Class == null) {
				sessions44Class = MWJDeveloperMediator.classForName("oracle.toplink.tsceditor.persistence.session.SEPersistence");
				cachedSEPersistenceClass = sessions44Class;
			}

			fileManager.registerPersistence("sessions_4_5.dtd", sessions44Class);

			// The first lookup has already cached the class, so both DTD names map to the same
			// class object.
			Class sessions904Class = cachedSEPersistenceClass;
			if (sessions904Class == null) {
				sessions904Class = MWJDeveloperMediator.classForName("oracle.toplink.tsceditor.persistence.session.SEPersistence");
				cachedSEPersistenceClass = sessions904Class;
			}

			fileManager.registerPersistence("sessions_9_0_4.dtd", sessions904Class);
		}
		catch (Exception e) {
			//ignore
		}
	}
	private MWProjectCoordinatorManager getCoordinatorManager() {
		return this.coordinatorManager;
	}

	//CONTEXTS
	
	/**
	 * Returns the context whose node is the given node; for a
	 * SessionsNode without a context, the sessions are opened.
	 */
	
	public TopLinkContext getTopLinkContext(Node node, Project jProject) {
		// Project contexts are searched before sessions contexts, by node identity. If nothing
		// matches and the node is a SessionsNode, the sessions are opened with the node URL's path
		// as the stored path. A failed open is reported and, like any other unmatched node, ends
		// in NoSuchElementException.
		TopLinkContext ctx;
		TopLinkContext toplinkCtx = null;
		Iterator iter = 
			new CompositeIterator(toplinkProjectContextsCopy(), topLinkSessionsContextsCopy());
		
		while (iter.hasNext()) {
			ctx = (TopLinkContext) iter.next();
			
			if (ctx.getNode() == node) {
				toplinkCtx = ctx;
				return toplinkCtx;
			}
		}
		
		try{
			if (node instanceof SessionsNode){
				SessionsNode sessionsNode = (SessionsNode)node;
				File file = new File(sessionsNode.getURL().getPath());
				return this.openTopLinkSessions((SessionsNode)node,jProject,file);
			}
		} catch (PersistenceException e){
			ExceptionHandler.getHandler().handleException(e);
		}
		
		throw new NoSuchElementException();
	}
	
	/**
	 * Returns the project or sessions context for the given node
	 */
	public TopLinkContext getTopLinkContext (Node jdevNode) {
		// Dispatches by node type. For a known type with no cached context the result is null; any
		// other node type raises IllegalArgumentException.
		if (jdevNode instanceof MWProjectNode) {
			return getTopLinkProjectContext((MWProjectNode)jdevNode);
		}
		if (jdevNode instanceof SessionsNode) {
			return getTopLinkSessionsContext((SessionsNode)jdevNode);
		}
		throw new IllegalArgumentException("Incorrect node type.");
	}
	
	public TopLinkProjectContext getTopLinkProjectContext(
		MWProject mwProject) {
		TopLinkProjectContext toplinkCtx = null;
		TopLinkProjectContext toplinkPrjCtx;
		Iterator ctxIter = this.toplinkProjectContextsCopy();
		while (ctxIter.hasNext()) {
			toplinkPrjCtx = (TopLinkProjectContext) ctxIter.next();
			// Identity comparison: only the very MWProject instance held by a context matches, and
			// null is returned otherwise.
			if (toplinkPrjCtx.getMwProject() == mwProject) {
				toplinkCtx = toplinkPrjCtx;
				break;
			}
		}
		return toplinkCtx;
	}
	
	/**
	 * Searches both caches, projects first, for the context holding this exact editable object;
	 * null if none does.
	 */
	private TopLinkContext getTopLinkContext (EditableObject editableObject) {
		TopLinkContext toplinkCtx = null;
		TopLinkContext ctx;
		Iterator iter = 
			new CompositeIterator(toplinkProjectContextsCopy(), topLinkSessionsContextsCopy());
		
		while (iter.hasNext()) {
			ctx = (TopLinkContext) iter.next();
			if (ctx.getEditableObject() == editableObject) {
				toplinkCtx = ctx;
				break;
			}
		}
		return toplinkCtx;
	}
	
	
	public TopLinkProjectContext getTopLinkProjectContext(URL mwProjectUrl) {
		TopLinkProjectContext toplinkCtx = null;
		TopLinkProjectContext tlCtx;

		Iterator ctxIter = this.toplinkProjectContextsCopy();
		while (ctxIter.hasNext()) {
			tlCtx = (TopLinkProjectContext) ctxIter.next();
			// Matched by URL equality rather than identity, so an equal URL built elsewhere still
			// finds the context.
			if (tlCtx.getProjectNode().getURL().equals(mwProjectUrl)) {
				toplinkCtx = tlCtx;
				break;
			}
		}
		
		return toplinkCtx;
	}

	/**
	 * The result is filled from a snapshot, so callers may close or uncache contexts while
	 * iterating it.
	 */
	public Collection getTopLinkProjectContexts(final Project jProject) {
		return CollectionTools.collection(
			new FilteringIterator(toplinkProjectContextsCopy()) {
				protected boolean accept(Object next) {
					return ((TopLinkProjectContext)next).getJDevProject() == jProject;	
				}
		});
	}
	
	public TopLinkSessionsContext getTopLinkSessionsContext(TopLinkConfiguration sessions) {
		TopLinkSessionsContext sessionsCtx;
		TopLinkSessionsContext toplinkCtx = null;
		Iterator ctxIter = this.topLinkSessionsContextsCopy();
		while (ctxIter.hasNext()) {
			sessionsCtx = (TopLinkSessionsContext) ctxIter.next();
			// Identity match on the sessions model object; null when no cached context holds it.
			if (sessionsCtx.getTopLinkSessions() ==sessions) {
				toplinkCtx = sessionsCtx;
				break;
			}
		}
		return toplinkCtx;
	}
	
	public TopLinkSessionsContext getTopLinkSessionsContext(SessionsNode sessionsNode) {
		TopLinkSessionsContext sessionsCtx;
		TopLinkSessionsContext toplinkCtx = null;
		Iterator ctxIter = this.topLinkSessionsContextsCopy();
		while (ctxIter.hasNext()) {
			sessionsCtx = (TopLinkSessionsContext) ctxIter.next();
			// Identity match on the node; null when the node has no cached context.
			if (sessionsCtx.getSessionsNode() == sessionsNode) {
				toplinkCtx = sessionsCtx;
				break;
			}
		}
		return toplinkCtx;
	}
	
	public Collection getTopLinkSessionsContexts(final Project jProject) {
		return CollectionTools.collection(
			new FilteringIterator(topLinkSessionsContextsCopy()) {
				protected boolean accept(Object next) {
					return ((TopLinkSessionsContext)next).getJDevProject() == jProject;	
				}
		});
	}
	
	public TopLinkProjectContext getTopLinkProjectContext(
		MWProjectNode mwProjectNode) {
		TopLinkProjectContext toplinkCtx = null;
		TopLinkProjectContext toplinkPrjCtx;
		Iterator ctxIter = this.toplinkProjectContextsCopy();
		while (ctxIter.hasNext()) {
			toplinkPrjCtx = (TopLinkProjectContext) ctxIter.next();
			if (toplinkPrjCtx.getProjectNode() == mwProjectNode) {
				toplinkCtx = toplinkPrjCtx;
				break;
			}
		}
		return toplinkCtx;
	}
	
	/**
	 * Copies the cache while holding the Vector's lock, so the returned iterator never sees later
	 * adds or removes.
	 */
	public Iterator toplinkProjectContextsCopy() {
		synchronized (this.tlProjectContexts) {
			Collection contextCopies = CollectionTools.collection(this.tlProjectContexts.iterator());
			return contextCopies.iterator();
		}
	}

	public Iterator topLinkSessionsContextsCopy() {
		synchronized (this.sessionsContexts) {
			Collection contextCopies = CollectionTools.collection(this.sessionsContexts.iterator());
			return contextCopies.iterator();
		}
	}
	
	/**
	 * The copy is taken under the lock; the project filter is applied lazily against that copy as
	 * the caller iterates.
	 */
	public Iterator topLinkSessionsContextsCopy(final Project project) {
		synchronized (this.sessionsContexts) {
			Collection contextCopies =
				CollectionTools.collection(this.sessionsContexts.iterator());
			return new FilteringIterator(contextCopies.iterator()) {
				protected boolean accept(Object next) {
					return ((TopLinkContext) next).getJDevProject() == project;
				}
			};
		}
	}
	
	
	public Iterator topLinkProjectContextsCopy(final Project project) {
		synchronized (this.tlProjectContexts) {
			Collection contextCopies =
				CollectionTools.collection(this.tlProjectContexts.iterator());
			return new FilteringIterator(contextCopies.iterator()) {
				protected boolean accept(Object next) {
					return ((TopLinkContext) next).getJDevProject() == project;
				}
			};
		}
	}
	
	/**
	 * Adds, then fires, handing listeners the live collection.
	 */
	private void cacheTopLinkProject(TopLinkProjectContext tlProjectCtx) {
		this.tlProjectContexts.add(tlProjectCtx);
		this.fireItemAdded(
			TOPLINK_PROJECT_CONTEXT_COLLECTION,
			this.tlProjectContexts, 
			tlProjectCtx);
	}
	private void uncacheTopLinkProject(TopLinkProjectContext tlProjectCtx) {
		this.tlProjectContexts.remove(tlProjectCtx);
		this.fireItemRemoved(
			TOPLINK_PROJECT_CONTEXT_COLLECTION,
			this.tlProjectContexts,
			tlProjectCtx);
	}

	private void cacheTopLinkSessions(TopLinkSessionsContext sessionsContext){
		this.sessionsContexts.add(sessionsContext);
		this.fireItemAdded(TOPLINK_SESSIONS_CONTEXT_COLLECTION,this.sessionsContexts,sessionsContext);
	}
	
	/**
	 * Public, unlike the other cache helpers, so other classes can drop a sessions context; it
	 * neither disposes nor closes it.
	 */
	public void uncacheTopLinkSessions(TopLinkSessionsContext sessionsContext){
		this.sessionsContexts.remove(sessionsContext);
		this.fireItemRemoved(TOPLINK_SESSIONS_CONTEXT_COLLECTION,this.sessionsContexts,sessionsContext);
	}

    /**
     * A missing class is rethrown as NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
