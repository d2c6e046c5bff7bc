/*
 * Singleton registry that maps factory ids to ActionFactory classes and resolves action commands
 * of the form id#rest. getAction splits off the id, finds the registered InstanceFactory and
 * passes the rest, still starting with '#', to the factory it yields. registerActionFactory
 * requires a class that implements ActionFactory and an id not yet in use. Either failure is
 * reported with a text from this package's resource bundle.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.Hashtable;

import javax.swing.Action;

import oracle.toplink.uitools.action.ActionFactory;
import oracle.toplink.utility.InstanceFactory;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;

public final class ActionManager implements ActionFactory {
    private static ActionManager INSTANCE;
    /**
     * Maps factory ids to InstanceFactory wrappers. Hashtable rejects null keys and null values.
     */
    private Hashtable actionFactories;
    /**
     * The ActionFactory interface is loaded by name at the first registration and cached in a
     * static field, so every instance shares it.
     */
    private static Class actionFactoryInterface;

    public ActionManager() {
        super();
        
        initialize();
    }

    public Action getAction(String actionCommand) {
        String[] parsedActionCommand = StringUtility.parse(actionCommand,"#");
        if (parsedActionCommand.length == 0) 
            return null;

        ActionFactory actionFactory = getActionFactory(parsedActionCommand[0]);
        if (actionFactory == null)
            return null;
        
        // Keeps the text from the first '#' at index 1 or later, including the '#'; for example,
        // "tree#open" sends "#open" to the factory.
        actionCommand = actionCommand.substring(actionCommand.indexOf("#", 1));
        return actionFactory.getAction(actionCommand);
    }

    protected Hashtable getActionFactoriesImp() {
        return actionFactories;
    }

    public ActionFactory getActionFactory(String actionFactoryId) {
        InstanceFactory instanceFactory = (InstanceFactory)getActionFactoriesImp().get(actionFactoryId);
        if (instanceFactory == null) return null;
        // An unknown id gives null rather than an exception, and getAction passes that null on.
        return (ActionFactory)instanceFactory.getInstance();
    }

    /**
     * Lazy and unsynchronized. The constructor is public, so any other instance built with it has
     * its own separate table.
     */
    public static ActionManager getManager() {
        if (INSTANCE == null) 
            INSTANCE = new ActionManager();
        return INSTANCE;
    }

    protected void initialize() {
        actionFactories = new Hashtable();
    }

    public void registerActionFactory(String actionFactoryId, Class actionFactoryClass) {
        Class actionFactoryInterface = ActionManager.actionFactoryInterface;
        if (actionFactoryInterface == null) {
            actionFactoryInterface = loadClass("oracle.toplink.uitools.action.ActionFactory");
            ActionManager.actionFactoryInterface = actionFactoryInterface;
        }
        if (!actionFactoryInterface.isAssignableFrom(actionFactoryClass)) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message = resourceBundle.getString("registerActionFactory.isAssignableFrom", actionFactoryClass);
            throw new IllegalArgumentException(message);
        }

        // A second registration under the same id throws IllegalStateException, so a factory must
        // be unregistered before it can be replaced.
        if (getActionFactoriesImp().containsKey(actionFactoryId)) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message = resourceBundle.getString("registerActionFactory.registered", actionFactoryId);
            throw new IllegalStateException(message);
        }

        getActionFactoriesImp().put(actionFactoryId, new InstanceFactory(actionFactoryClass));
    }

    public void unregisterActionFactory(String key) {
        getActionFactoriesImp().remove(key);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing interface class becomes an unchecked NoClassDefFoundError, so callers have
            // no checked exception to handle.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
