package oracle.toplink.addin.ejb.facade;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.session.TopLinkMapContainer;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * Builds a TopLink-specific session facade. This facade class differs from the
 * JDeveloper version in that it is capable of yielding multiple SessionFacades within the
 * same implementation (i.e. the TopLink EJB Session Facade builders yield
 * a CoreFacadeBuilder and one DescriptorBuilder per class descriptor)
 */
public class TopLinkSessionFacadeBuilder extends SessionFacadeBuilder 
{
	/** 
	 * the key used to fetch a TopLinkSessionContext from a Namespace that exists within
	 * that namespace
	 */
	public final static String TOPLINK_SESSIONS_CONTEXT_KEY = "topLinkSessionsContextKey";
	/**
	 * the key used to fetch the TopLinkMapContainer from a Namespace that exists
	 * within that namespace
	 */
	public final static String TOPLINK_SESSION_KEY = "topLinkSession";	
	/**
	 * the method name used to power the lookup of a SessionFactory
	 */
	static final String SESSION_FACTORY_LOOKUP_METHOD_NAME = "getSessionFactory";

	/**
	 * the variable name for the sessionFactory in a session bean
	 */
	static final String SESSION_FACTORY_VARIABLE_NAME = "sessionFactory";

	/**
	 * Kept only so isEnabledImpl can ask the mediator for this project's TopLink project contexts.
	 */
	private Project jProject;
	/**
	 * constructor
	 * @param jProject the JDeveloper project hosting the TopLink sessions
	 */
	public TopLinkSessionFacadeBuilder(Project jProject)
	{
		this.jProject = jProject;
	}

	/**
	 * Get the list of builders that are to take part in the construction of
	 * the Session Facade.  The builders will be invoked in the order that they
	 * appear in this list
	 * @param n a handle to the namespace to enable builders to grab stored info
	 * @return the list of builders to invoke
	 */
	protected List getEntities(Namespace n)
	{
		// Builders run in list order, so the core builder always goes first and the per-descriptor
		// builders follow it.
		List entityBuilders = new ArrayList();
		CmpProperties.getProject(n);

		SessionEngine sEngine = SessionFacadeHelper.getSessionEngine(n);
		// Either key may be missing from the namespace. The core builder is then given null for
		// the sessions path and session name, and no descriptor builders are added.
		TopLinkMapContainer session = getTopLinkSession(n);		
		TopLinkSessionsContext tlSessionContext = getTopLinkSessionsContext(n);
		/* the session Path is derived from the context. */
		String sessionsXMLPath = tlSessionContext == null ? 
				null : getTopLinkSessionsPath(n);							
		String sessionName = session == null ? null : session.getName();
		
		/* one core facade builder - backs that lookup method */
		entityBuilders.add(new CoreFacadeBuilder(sessionsXMLPath, sessionName, sEngine));

		if (session != null)
		{
			/* one more builder per class descriptor of each project in the session */
			Iterator tlMaps = session.toplinkProjectContexts();
			while (tlMaps.hasNext())
			{
				TopLinkProjectContext tlCtx = (TopLinkProjectContext)tlMaps.next();
				// Only descriptors that report isClassDescriptor get a DescriptorBuilder. Every
				// other descriptor kind is skipped.
				Iterator descs = rootDescriptors(tlCtx);
				while (descs.hasNext())
					entityBuilders.add(new DescriptorBuilder((MWClassDescriptor)descs.next(), sEngine, n));
			}
			
			return entityBuilders;
		}
		
		return entityBuilders;
	}
	
	/**
	 * Filters lazily over the project's descriptors, so nothing is copied and the underlying
	 * iterator advances as this one does.
	 */
	private Iterator rootDescriptors(TopLinkProjectContext tlCtx)
	{
		return new FilteringIterator(tlCtx.getMwProject().descriptors())
		{
			protected boolean accept(Object o)
			{
				return ((MWDescriptor)o).isClassDescriptor();
			}
		};
	}
	/**
	 * Get the path to the TopLink session configuration file
	 */
	private String getTopLinkSessionsPath(Namespace n)
	{		
		// Called only when a sessions context is present. The file URL is turned into a path
		// relative to the project's source path.
		TopLinkSessionsContext tlCtx = getTopLinkSessionsContext(n);
		URL sessionsLoc = tlCtx.getNode().getURL();
		return PathsConfiguration.getInstance(tlCtx.getJDevProject()).getSourcePath().toRelativePath(sessionsLoc);
	}
	
	
	private TopLinkSessionsContext getTopLinkSessionsContext(Namespace n)
	{
		return (TopLinkSessionsContext)n.get(TOPLINK_SESSIONS_CONTEXT_KEY);
	}
	
	private TopLinkMapContainer getTopLinkSession(Namespace n)
	{		
		return (TopLinkMapContainer)n.get(TOPLINK_SESSION_KEY);
	}	

	/**
	 * @return the lookup statement to use to gain a SessionFactory/SessionBroker
	 * from the JDeveloper EJB implementation
	 */
	String getSessionFactoryLookupStmt()
	{
		// With the current constant this yields "getSessionFactory()".
		return SESSION_FACTORY_LOOKUP_METHOD_NAME + "()";
   
	}
   
   /**
    * Determines if this SessionFacadeCreator is enabled.
    * @return True if this SessionFacadeCreator should be enabled.
    */
   protected boolean isEnabledImpl()
   {
		/* enabled only if the project has one or more TopLinkProjectContexts */
		return MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).size() > 0;		      	   
   }

}
