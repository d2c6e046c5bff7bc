/*
 * Runs a one-page IDE wizard that creates a sessions XML file for a project and, by default, a
 * first session inside it. All wizard state lives in a Namespace map keyed by the string constants
 * below. initializeNamespace fills that map with defaults, the creation pane reads it on entry and
 * writes the user's edits back on exit, and doFinish turns it into a new sessions context.
 * buildWizardDialog normally runs first, because it builds both the namespace and the pane;
 * doFinish and getSessionName read the namespace and fail if it was never built. The defaults come
 * from the project's first source root, its META-INF folder and its existing mapping and sessions
 * contexts.
 */
package oracle.toplink.addin.wizard.sessioncreation;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.ITopLinkContextManager;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.ui.action.session.NewSessionAction;
import oracle.toplink.addin.wizard.AbstractTopLinkWizardDialog;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.FileTools;
import oracle.toplink.workbench.tools.StringTools;
import oracle.toplink.workbench.tools.iterators.ArrayIterator;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * Provides a wizard for creating new {@link TopLinkSessionsContext}.
 *
 */
public class SessionCreationWizard extends AbstractTopLinkWizardDialog  {
	
	/**
	 * Shared map of wizard values; each initializeNamespace call replaces it, and every later step
	 * reads whatever the pane last wrote into it.
	 */
	private Namespace namespace;
	/**
	 * Stays null until doFinish gets a result from createTopLinkSessions; getSessionsContext
	 * exposes it to callers.
	 */
	private TopLinkSessionsContext sessionsContext;
	/**
	 * Set only by buildWizardDialog; if a caller uses the public initializeNamespace overload
	 * instead, it stays null and doFinish works from the defaults alone.
	 */
	private SessionsCreationPane sessionsCreationPane;
	
	/**
	 * Keys into the namespace; SESSION_TYPE_DATABASE and SESSION_TYPE_SERVER are the values stored
	 * under SESSION_TYPE, and server is the default.
	 */
	public static final String CREATE_INITIAL_SESSION = "create-initial-session";
	public static final String FORCE_CREATE_INITIAL_SESSION = "force-create-initial-session";
	public static final String OVERRIDE_LOGIN = "override-login";
	public static final String PROJECT = "project";
	public static final String SESSION_NAME = "session-name";
	public static final String SESSION_TYPE = "session-type";
	public static final String SESSION_TYPE_DATABASE = "database-session";
	public static final String SESSION_TYPE_SERVER = "server-session";
	public static final String SESSIONS_LOCATION = "sessions-location";
	public static final String SESSIONS_NAME = "sessions-name";
	public static final String TOPLINK_MAPPINGS = "toplink-mappings";
	
	protected JEWTDialog buildWizardDialog(Context context)
	{
		// The namespace must exist before the pane's onEntry call below, which loads these
		// defaults into the UI.
		initializeNamespace(context);
		this.sessionsCreationPane = new SessionsCreationPane();

		// register the help topic with the topic key and the
		// context-sensitive help key.
		HelpSystem.getHelpSystem().registerTopic(
			this.sessionsCreationPane,
			this.sessionsCreationPane.getHelpId());

		// create the dialog
		JEWTDialog dialog =
			OnePageWizardDialogFactory.createJEWTDialog(
				this.sessionsCreationPane,
				this.sessionsCreationPane.getDefaultFocusComponent(),
				this.resourceRepository().getTitle("topLinkSessionsWizard"));
		
		this.sessionsCreationPane.setOwningDialog(dialog);
	
		// update the UI first
		this.sessionsCreationPane.onEntry(namespace);

		// prepare dialog header
		JDevDialogHeader header = new JDevDialogHeader();
		header.setHeaderDescription(this.resourceRepository().getString("topLinkSessionsWizard.header"));
		dialog.setDialogHeader(header);
		
		return dialog;
	}

	/**
	 * Places META-INF under the first entry of the project source path and passes it, together
	 * with that source root, to FileTools.convertToRelativeFile.
	 */
	private File createInitialLocation(oracle.ide.model.Project jProject) {
		URLPath sourcePathURL = PathsConfiguration.getInstance(jProject).getProjectSourcePath();
		File sourcePath = new File(sourcePathURL.getFirstEntry().getPath());
        File metaInf = new File(sourcePath, "META-INF");
        return FileTools.convertToRelativeFile(metaInf, sourcePath);
    }
	
	/**
	 * Asks StringUtility for a unique name based on the NEW_SESSION_NAME resource, checked against
	 * the session names of every existing sessions file in the project; PROJECT must already be in
	 * the namespace.
	 */
	private String createInitialSessionName() {
		return StringUtility.uniqueNameFor(
			this.resourceRepository().getString("NEW_SESSION_NAME"),
			this.retrieveSessionNames(),
			true);
	}
	
	private String createInitialSessionsName() {
		Project jProject = (Project)this.namespace.get(PROJECT);
		URLPath sourcePathURL = PathsConfiguration.getInstance(jProject).getProjectSourcePath();
		File sourcePath = new File(sourcePathURL.getFirstEntry().getPath());
		File metaInf = new File(sourcePath, "META-INF");

		// File.listFiles returns null when META-INF is missing or is not a directory, and in that
		// case the resource default is returned unchanged.
		File[] files = metaInf.listFiles();
		String initialSessionsName = resourceRepository().getString("INITIAL_SESSIONS_XML_NAME");
		if (files == null) {
			return initialSessionsName;
		}

		// Every entry in META-INF counts, not only XML files, and each extension is stripped
		// first, so an existing foo.xml and foo.txt both block the name foo.
		TransformationIterator existingNames =
			new TransformationIterator(new ArrayIterator(files)) {
				protected Object transform(Object next) {
					String name = ((File)next).getName();
					return FileTools.stripExtension(name);
				}
			};

		// The callers append .xml to the name returned here.
		return StringTools.uniqueNameFor(initialSessionsName, existingNames);
	}
	
	private void createSession(TopLinkSessionsContext sessionsContext) {
		// Nothing is added unless the flag is exactly Boolean.TRUE; a missing entry counts as
		// false.
		if (Boolean.TRUE.equals(namespace.get(CREATE_INITIAL_SESSION))) {
			TopLinkConfiguration toplinkSessions = sessionsContext.getTopLinkSessions();
			Session session = toplinkSessions.addSession((String)namespace.get(SESSION_NAME));
			String sessionType = (String)namespace.get(SESSION_TYPE);
			session.setSessionType(sessionType);
			// This is null when the project has no non-EJB mapping project, and the session then
			// gets no project type.
			TopLinkProjectContext context = (TopLinkProjectContext)namespace.get(TOPLINK_MAPPINGS);	
			session.setTopLinkProjectContext(context);			
			// select the new session's node initially
	        sessionsContext.setInitialSelectedItem(sessionsContext.getEditableObject().getChild(session));
			if (context != null) {
				session.setProjectType("session.topLinkProjectContext");
			}
			// Login details are copied only when the override flag is TRUE; the context is passed
			// along even when it is null.
			if (Boolean.TRUE.equals(namespace.get(OVERRIDE_LOGIN))) {
				NewSessionAction.updateLoginInformation(session, true, context);
			}
		}
	}

	public final void doFinish()
	{
		// update the namespace with the data from the panel
		if (this.sessionsCreationPane != null) {
			this.sessionsCreationPane.onExit(namespace);
		}
		
		try {
		
			// Whitespace is trimmed here; a null name throws before sessionsContext is assigned,
			// and the catch below sends the exception to the handler.
			String sessionsName = ((String) this.namespace.get(SESSIONS_NAME)).trim();
			File sessionsLocation = (File) this.namespace.get(SESSIONS_LOCATION);
			Project jProject = (Project) this.namespace.get(PROJECT);
		
			// The suffix check is case-sensitive: " orders " becomes orders.xml and orders.xml
			// stays as it is, but ORDERS.XML becomes ORDERS.XML.xml.
			if (! sessionsName.endsWith(".xml")) {
				sessionsName = sessionsName + ".xml";
			}
		
			File sessionsXmlPath = new File(sessionsLocation, sessionsName);
		
			// create the TopLinkSessions xml file
			ITopLinkContextManager manager = TopLinkMappingsAddin.getAddin().getTopLinkContextManager();
			// The session is added only after the file's context exists, and the editor opens
			// last, after the new session's node has been set as the initial selection.
			this.sessionsContext = manager.createTopLinkSessions(sessionsXmlPath, jProject);
			createSession(this.sessionsContext);
			// open the editor and show it
			this.openEditor(this.sessionsContext);
		}
		catch (Exception e) {
			ExceptionHandler.getHandler().handleException(e);
		}
	}
	
	/**
	 * IDE entry point; it ignores the context and works from the namespace built earlier.
	 */
	protected void doFinish(Context context)
	{
		doFinish();
	}
	
	public Icon getIcon()
	{
		return IconLibrary.getIconLibrary().getIcon("topLinkConfiguration");
	}

	public String getLongLabel()
	{
		return this.resourceRepository().getString(
			"gallery.longLabel",
			Utility.NEW_LINE);
	}
	
	public TopLinkSessionsContext getSessionsContext() {
		return this.sessionsContext;
	}
	
	public String getShortLabel()
	{
		return this.resourceRepository().getString("wizard.name");
	}
	
	public String getToolTipText()
	{
		return getShortLabel();
	}
	
	/**
	 * Order matters: PROJECT goes in before SESSIONS_NAME and SESSION_NAME because both name
	 * builders read it back from the new namespace.
	 */
	protected Namespace initializeNamespace(Context context)
	{
		this.namespace = new Namespace();
		this.namespace.put(PROJECT, context.getProject());
		this.namespace.put(SESSION_TYPE, SESSION_TYPE_SERVER);
		this.namespace.put(CREATE_INITIAL_SESSION, Boolean.TRUE);
		this.namespace.put(SESSIONS_LOCATION, this.createInitialLocation(context.getProject()));
		this.namespace.put(OVERRIDE_LOGIN, Boolean.TRUE);
		this.namespace.put(TOPLINK_MAPPINGS, this.retrieveInitialTopLinkProjectContext(context.getProject()));
		this.namespace.put(SESSIONS_NAME, this.createInitialSessionsName() + ".xml");
		this.namespace.put(SESSION_NAME, this.createInitialSessionName());
		this.namespace.put(FORCE_CREATE_INITIAL_SESSION, Boolean.FALSE);

		return this.namespace;
	}
	
	/**
	 * Sets the same defaults as the Context overload, but takes the project from the mapping
	 * context; the preselected mapping is still the alphabetically first non-EJB one in that
	 * project, which need not be tlProjectContext.
	 */
	public Namespace initializeNamespace(TopLinkProjectContext tlProjectContext)
	{
		this.namespace = new Namespace();
		this.namespace.put(PROJECT, tlProjectContext.getJDevProject());
		this.namespace.put(SESSION_TYPE, SESSION_TYPE_SERVER);
		this.namespace.put(CREATE_INITIAL_SESSION, Boolean.TRUE);
		this.namespace.put(SESSIONS_LOCATION, this.createInitialLocation(tlProjectContext.getJDevProject()));
		this.namespace.put(OVERRIDE_LOGIN, Boolean.TRUE);
		this.namespace.put(TOPLINK_MAPPINGS, this.retrieveInitialTopLinkProjectContext(tlProjectContext.getJDevProject()));
		this.namespace.put(SESSIONS_NAME, this.createInitialSessionsName() + ".xml");
		this.namespace.put(SESSION_NAME, this.createInitialSessionName());
		this.namespace.put(FORCE_CREATE_INITIAL_SESSION, Boolean.FALSE);

		return this.namespace;
	}
	
	/**
	 * The wizard is offered only when the context has a project.
	 */
	public boolean isAvailable(Context context)
	{
		return context.getProject() != null;
	}
	
    private ResourceBundle resourceRepository() {
        return Resources.getResourceBundle();
    }
    
    /**
     * Return the alpha-first TopLinkProjectContext for the specified project
     */
    private TopLinkProjectContext retrieveInitialTopLinkProjectContext(Project project) {
        // Example: contexts for projects named Zoo and apple sort as Zoo, then apple, because
        // String.compareTo puts uppercase letters before lowercase ones.
        Collection contexts = CollectionTools.collection(this.retrieveTopLinkContexts(project));
        List sortedContexts = this.sortContexts(contexts);
        if (sortedContexts.isEmpty()) {
            return null;
        }
        return (TopLinkProjectContext) sortedContexts.get(0);
    }

	/**
     * Return the non-EJB TopLinkProjectContexts for the specified project
     */
    private Iterator retrieveTopLinkContexts(Project jProject) {

        // Filtering is lazy: each context's MW project is checked only as the iterator advances.
        return new FilteringIterator(
            MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator())
        {
            protected boolean accept(Object object) {
                return ! ((TopLinkProjectContext) object).getMwProject().isEjbProject();
            }
        };
    }
	
	private Collection retrieveSessionNames()
	{
		Project project = (Project) this.namespace.get(PROJECT);
		// The cast throws ClassCastException unless the addin's manager is the workbench
		// TopLinkContextManager, which provides topLinkSessionsContexts.
		TopLinkContextManager manager = 
			(TopLinkContextManager) TopLinkMappingsAddin.getAddin().getTopLinkContextManager();

		Iterator iter = manager.topLinkSessionsContexts(project);
		Vector sessionNames = new Vector();
		while (iter.hasNext()) {
			TopLinkSessionsContext context = (TopLinkSessionsContext) iter.next();
			// Names from all sessions files are pooled, and duplicates are kept.
			sessionNames.addAll(context.getTopLinkSessions().getSessionNames());
		}

		return sessionNames;
	}
	
	/**
	 * Return the specified contexts sorted alphabetically by mapping project name
	 */
	private List sortContexts(Collection contexts) {
		// Sorting a copy leaves the caller's collection untouched; Collections.sort is stable, so
		// contexts whose project names are equal keep their iteration order.
		Vector sortedContexts = new Vector(contexts);
		Collections.sort(sortedContexts, new Comparator() {
			public int compare(Object object1, Object object2) {
				TopLinkProjectContext context1 = (TopLinkProjectContext) object1;
				TopLinkProjectContext context2 = (TopLinkProjectContext) object2;
				
				return context1.getMwProject().getName().compareTo(context2.getMwProject().getName());
			}
		});
		return sortedContexts;
	}

	public String getSessionName() {
		// Reflects the pane's edits only after doFinish has called onExit, and throws if no
		// namespace was built.
		return (String) this.namespace.get(SESSION_NAME);
	}
}
