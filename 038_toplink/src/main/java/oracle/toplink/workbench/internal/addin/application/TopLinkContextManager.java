package oracle.toplink.workbench.internal.addin.application;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.toplink.addin.application.ITopLinkContextManager;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.persistence.PersistenceException;

/**
* Delegates TopLink context management to the MWJDeveloperMediator.
*/
public final class TopLinkContextManager implements ITopLinkContextManager
{

	/**
	* Description: Close all TopLink Project(s) for the target JDeveloper project.
	* @see TopLinkContextManager#createTopLinkProject(String, Project, boolean)
	* @see TopLinkContextManager#openTopLinkProject(URL, Project)
	*
	* @param jdevProject - target JDeveloper project whose TopLink Projects are being closed
	*/
	public void closeTopLinkProjects(Project jdevProject) throws PersistenceException {

		// The mediator singleton is fetched on every call and never cached, so this class keeps no
		// state of its own and every method here only forwards to the mediator.
		MWJDeveloperMediator.instance().closeTopLinkProjects(jdevProject);
	}

	/**
	* Close all TopLink Session(s) for the target JDeveloper project.
	*
	* @param jdevProject - target JDeveloper project whose TopLink Sessions are being closed
	*/
	public void closeTopLinkSessions(Project jdevProject) throws PersistenceException {

		MWJDeveloperMediator.instance().closeTopLinkSessions(jdevProject);
	}

	/**
	* @call For opening existing TopLink Project(s), call the following method:
	*       TopLinkContextManager.openTopLinkProject(URL, Project).
	* @see TopLinkContextManager#openTopLinkProject(URL, Project)
	*
	* @param name - Name of project
	* @param jdevProject - currently selected project as described by the JDeveloper IDE
	* @param cmpFlag - true if the project is CMP
	*/
	public TopLinkProjectContext createTopLinkProject(String name,
													  Project jdevProject,
													  boolean cmpFlag) throws PersistenceException {

		return MWJDeveloperMediator.instance().createTopLinkProject(name, jdevProject, cmpFlag);
	}

	/**
	 * Creates the sessions at the given file for the given JDeveloper project; a
	 * PersistenceException from the mediator is passed on to the caller.
	 */
	public TopLinkSessionsContext createTopLinkSessions(File sessionsPath, Project jdevProject) throws PersistenceException {

		return MWJDeveloperMediator.instance().createTopLinkSessions(sessionsPath, jdevProject);
	}

	/**
	* Call this method to obtain the appropriate TopLinkContext.
	*
	* @return - the TopLinkContext corresponding to the given node
	* @param jdevNode - JDeveloper Node
	*/
	public TopLinkContext getTopLinkContext(Node jdevNode) {

		// Declares no checked exception, so a lookup that fails surfaces only as whatever the
		// mediator returns.
		return MWJDeveloperMediator.instance().getTopLinkContext(jdevNode);
	}

	/**
	* Call this method to obtain the appropriate TopLinkSessionsContext.
	*
	* @return - the TopLinkSessionsContext corresponding to the Session(s)
	* @param sessions - the Session(s) already open in the repository.
	*/
	public TopLinkSessionsContext getTopLinkSessionsContext(TopLinkConfiguration sessions) {
		
		return MWJDeveloperMediator.instance().getTopLinkSessionsContext(sessions);
	}

	/**
	* @call For creating a new TopLink Project, use the following method:
	*       TopLinkContextManager.createTopLinkProject(String, Project, boolean).
	* @see TopLinkContextManager#createTopLinkProject(String, Project, boolean)
	*
	* @param projectLocation - URL location of the project file
	* @param jdevProject - currently selected project as described by the JDeveloper IDE
	*/
	public TopLinkProjectContext openTopLinkProject(URL projectLocation, Project jdevProject) {

		// Unlike createTopLinkProject and openTopLinkSessions, this declares no
		// PersistenceException, so callers need no handler for it.
		return MWJDeveloperMediator.instance().openTopLinkProject(projectLocation, jdevProject);
	}

	/**
	* @call For creating TopLink Session(s), use the following method:
	*       TopLinkContextManager.createTopLinkSessions(File, Project).
	* @see TopLinkContextManager#createTopLinkSessions(File, Project)
	*
	* @param sessionsPath - java.io.File of the Session(s) on disk
	* @param jdevProject - currently selected project as described by the JDeveloper IDE
	*/
	public TopLinkSessionsContext openTopLinkSessions(File sessionsPath, Project jdevProject) throws PersistenceException {

		return MWJDeveloperMediator.instance().openTopLinkSessions(sessionsPath, jdevProject);
	}

	/**
	* Return an iterator on a copy of the TopLinkProjectContexts that have been
	* established in JDeveloper's various projects.
	*/
	public Iterator topLinkProjectContexts() {
		// The no-argument forms cover contexts across every JDeveloper project. The overloads
		// taking a Project narrow the result to that one project.
		return MWJDeveloperMediator.instance().toplinkProjectContextsCopy();
	}

	/**
	* Return an iterator on a copy of the TopLinkProjectContexts for the targeted project.
	*
	* @param jdevProject the targeted project
	*/
	public Iterator topLinkProjectContexts(Project jdevProject) {
		return MWJDeveloperMediator.instance().topLinkProjectContextsCopy(jdevProject);
	}

	/**
	* Return an iterator on a copy of the TopLinkSessionsContexts that have been
	* established in JDeveloper's various projects.
	*/
	public Iterator topLinkSessionsContexts() {
		return MWJDeveloperMediator.instance().topLinkSessionsContextsCopy();
	}

	/**
	* Return an iterator on a copy of the TopLinkSessionsContexts for the targeted project.
	*
	* @param jdevProject the targeted project
	*/
	public Iterator topLinkSessionsContexts(Project jdevProject) {
		return MWJDeveloperMediator.instance().topLinkSessionsContextsCopy(jdevProject);
	}
}
