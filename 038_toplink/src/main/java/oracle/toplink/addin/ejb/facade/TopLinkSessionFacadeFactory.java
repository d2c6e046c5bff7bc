package oracle.toplink.addin.ejb.facade;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.panels.Traversable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.SessionFacadeFactory;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.panels.SessionFacadePanel;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.ejb.facade.ui.CompositeSessionEditorPanel;
import oracle.toplink.addin.ejb.facade.ui.SessionChooserPanel;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * This SessionFacadeCreator is designed to create a TopLink-specific SessionFacade. The facade
 * is capable of yielding multiple builders (Core, Descriptor).
 */
public class TopLinkSessionFacadeFactory extends SessionFacadeFactory
   {
   /**
    * The same help id is used by the settings page, the session chooser page and the composite
    * panel.
    */
   public final static String TOPLINK_SESSION_BEAN_HELP_KEY = "f1_tl_sessionfacade30options_html";
   
   public SessionFacadeBuilder newSessionFacadeBuilder(Project jProject)
      {
      return new TopLinkSessionFacadeBuilder(jProject);
      }
      
   /**
    * the title of the session facade "settings" wizard page
    * @return the title of the Session facade settings wizard page
    */
   protected String getFacadePageTitle()
      {
	  return Resources.getResourceBundle().getString("sessionFacadeWizardTitlePage");
      }
	/**
	 * Help identifier for session facades
	 */
	protected String getFacadePageHelpId()
	   {
	   return TOPLINK_SESSION_BEAN_HELP_KEY;
	   }

   /**
	* Constructs any optional pages that need to appear BEFORE the standard session
	* facade settings panel.  The session chooser page is added whenever the user
	* has to be prompted for a session.
	*/
   protected void addPrependedWizardPages(List wizardPageList, Namespace namespace)
   	{
		// Priming also puts the context and session into the namespace even when it returns false.
		// The chooser page is added only when it returns true.
		if(primeNamspaceWithSessionInfo(namespace))
		{
   			addWizardPage(wizardPageList, new SessionChooserPanel(), 
				Resources.getResourceBundle().getString("CHOOSE_TOPLINK_SESSIONS"), TOPLINK_SESSION_BEAN_HELP_KEY);
		}    	
   	}

	/* add a wrapper object for the Session Facade and for the session collection */
	protected Traversable buildEditorPanel(Namespace namespace)
	{
		// Re-primed here so the context and session keys are set whether or not
		// addPrependedWizardPages ran. Its return value is not used, and the prompting test is
		// repeated below.
		primeNamspaceWithSessionInfo(namespace);		
		Project jProject = CmpProperties.getProject(namespace);
		Collection sessContexts = sessionsContextsWithSessions(jProject);					
		if(sessContexts.size() == 1)
		{
			TopLinkSessionsContext context = (TopLinkSessionsContext)sessContexts.iterator().next();
			TopLinkConfiguration config = context.getTopLinkSessions();
			// For example, one broker and no sessions gives 1, so the plain facade panel is used.
			// One broker and one session gives 2, so the composite panel is used.
			if (config.getSessionBrokerCount() + config.getSessionCount() == 1)
				return new SessionFacadePanel();						
		}
		/* otherwise present the session chooser together with the facade settings */
		return new CompositeSessionEditorPanel();
	}
	
	
	/**
	 * Puts the first session context and its first session into the namespace and
	 * decides whether the user has to be prompted for a session.  If there is only
	 * one context available and it contains only one session definition of some
	 * sort, we don't bother prompting the user.
	 * @param namespace the namespsace with which to associate the session information		 
	 * @return true if the user should be prompted for a session
	 */
	private boolean primeNamspaceWithSessionInfo(Namespace namespace)
	{
		Project jProject = CmpProperties.getProject(namespace);
		Collection sessionContexts = sessionsContextsWithSessions(jProject);
		boolean shouldPromptForSession = false;
		TopLinkSessionsContext sessionsContext;
		TopLinkConfiguration sessionConfig;
		
		// With exactly one context, prompting depends only on its session plus broker count.
		if(sessionContexts.size() == 1)
		{				
			sessionsContext = (TopLinkSessionsContext) sessionContexts.iterator().next();
			sessionConfig = sessionsContext.getTopLinkSessions();
			/* we WILL prompt the user only while there are MORE 
			 than 1 single session to deal with; hoever we pass in the first session we find
			 regardless of whether the user is prompted */
			int numberOfSessions = sessionConfig.getSessionBrokerCount() + sessionConfig.getSessionCount();
			// For example, 2 sessions and 0 brokers gives 2, so the user is prompted. The first
			// map container is still stored as the default.
			if(numberOfSessions > 1)
				shouldPromptForSession = true;
			namespace.put(TopLinkSessionFacadeBuilder.TOPLINK_SESSIONS_CONTEXT_KEY, sessionsContext);
			namespace.put(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY, sessionConfig.topLinkMapContainers().next());
		}
		else
		{
			/* with no context or several contexts the user is always prompted */
			shouldPromptForSession = true;
			// With no contexts nothing is put, so the namespace keys keep whatever they already
			// held.
			if(sessionContexts.size() > 1)
			{
				sessionsContext = (TopLinkSessionsContext) sessionContexts.iterator().next();
				sessionConfig = sessionsContext.getTopLinkSessions();
				namespace.put(TopLinkSessionFacadeBuilder.TOPLINK_SESSIONS_CONTEXT_KEY, sessionsContext);
				/* temporarily prime the namespace with the first session encountered  */
				namespace.put(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY, sessionConfig.topLinkMapContainers().next());
			}
		}		
		return shouldPromptForSession;		
	}
	
	/**
	 * @param jProject the project to fetch contexts from
	 * @return the contexts found within the project that each contain one or more 
	 * sessions definitions
	 */	
	private Collection sessionsContextsWithSessions(Project jProject)
	{
		// A context counts only if it yields at least one map container. This keeps the next()
		// calls in primeNamspaceWithSessionInfo off an empty iterator.
		Iterator usefulIter = new FilteringIterator(MWJDeveloperMediator.instance().getTopLinkSessionsContexts(jProject).iterator())
		{
			protected boolean accept(Object o)
			{
				return ((TopLinkSessionsContext)o).getTopLinkSessions().topLinkMapContainers().hasNext();
			}
		};

		// Collected into a collection so callers can check size() and take the first element.
		return CollectionTools.collection(usefulIter);
	}	
}
