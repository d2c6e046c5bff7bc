/*
 * Registers the new-session and new-session-broker action classes with the inherited factory,
 * named session, under their ACTION_ID keys. Each class is loaded by name once and cached in a
 * static field, and later registerActions calls reuse the cached Class.
 */
package oracle.toplink.tsceditor.ui.action.session;

import oracle.toplink.uitools.action.AbstractActionFactory;

public class SessionActionFactory extends AbstractActionFactory
{
	/**
	 * Default constructor.
	 */
	public SessionActionFactory()
	{
		super("session");
	}
    
    
	public void registerActions()
	{
		Class actionClass = newSessionActionClass;
		if (actionClass == null) {
			actionClass = loadClass("oracle.toplink.tsceditor.ui.action.session.NewSessionAction");
			newSessionActionClass = actionClass;
		}
		// The static field was filled just above, so it holds the same Class as actionClass.
		this.registerAction(NewSessionAction.ACTION_ID, newSessionActionClass);
        
		Class actionClass2 = newSessionBrokerActionClass;
		if (actionClass2 == null) {
			actionClass2 = loadClass("oracle.toplink.tsceditor.ui.action.session.NewSessionBrokerAction");
			newSessionBrokerActionClass = actionClass2;
		}
		this.registerAction(NewSessionBrokerAction.ACTION_ID, newSessionBrokerActionClass);

	}
    
    private static Class newSessionActionClass;
    private static Class newSessionBrokerActionClass;    

	/**
	 * A missing class surfaces as NoClassDefFoundError, an Error, so callers such as
	 * registerActions need no throws clause.
	 */
	static Class loadClass(String className)
	{
		try
		{ 
			return Class.forName(className); 
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
