package oracle.toplink.uitools.dialog;

import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * The {@link WizardTaskManager} is a group that acts like a supervisor that has
 * all the task needed to edit a specific type of data. The
 * {@link WizardTaskManager} follows the singleton pattern in order to offer one
 * access point to any object that requires access to it.
 * <p>
 * The set of {@link WizardTaskSuite} is packaged in such a way to offer the
 * greatest reutilisation.
 *  
 *
 * @see WizardTaskSuite
 */
public class WizardTaskManager {

    /** The unique instance of this singleton. */
    private static WizardTaskManager INSTANCE;

    /** This is the collection that contains all the registered
      * {@link WizardTaskSuite}. */
    private Hashtable taskSuites;

    /**
     * Creates a new <code>WizardTaskManager</code>.
     */
    private WizardTaskManager() {
        super();
    }

    /**
     * The use of a singleton pattern will ensure that only one
     * {@link WizardTaskManager} will manipulate all of the set of task that
     * needs to be manipulated in one place.
     *
     * @return The <code>WizardTaskManager</code> singleton
     */
    public static WizardTaskManager getWizardManager() {
        // Created on the first call and then kept in the static field, so every caller shares the
        // same manager and registrations.
        if (INSTANCE == null) {
            INSTANCE = new WizardTaskManager();
        }

        return INSTANCE;
    }

    /**
     * Applies the {@link WizardRule} that has been registered under the given
     * ID and is attached to the given {@link WizardTaskSuite}.
     *
     * @param suiteId The ID of the {@link WizardTaskSuite} that contains the
     * rule to be activated
     * @param ruleId The ID associated with the {@link WizardRule} to be applied
     * @param page The page making the request
     * @param data The data that could be transferred
     *
     * @return <code>true</code> if the rule allows to move to another page,
     * otherwise <code>false</code> to forbid it
     */
    public boolean applyRule(String suiteId, String ruleId, Object page, Object data) {
        // Several suites can share one id, and the rule must pass in each of them. Suite order
        // follows HashSet iteration and is not defined.
        Collection taskSuites = getTaskSuites(suiteId);
        if (taskSuites == null) {
            return true;
        }
        Iterator suites = taskSuites.iterator();
        WizardTaskSuite taskSuite;
        // The result starts at true, so &= can only turn it false. The first suite that says false
        // ends the loop, and later suites are not consulted.
        boolean response = true;

        while (suites.hasNext()) {
            taskSuite = (WizardTaskSuite) suites.next();
            response &= taskSuite.applyRule(ruleId, page, data);

            if (!response) {
                break;
            }
        }

        return response;
    }

    /**
     * Returns a {@link WizardTaskSuite} that has been registered under the
     * given ID. If no task suite has been found, <code>null</code> will be
     * returned.
     *
     * @param pageTaskId The ID used to identify the {@link WizardTaskSuite}
     * to be returned
     *
     * @return The {@link WizardTaskSuite} associated with the given ID or
     * <code>null</code> if such task suite cannot be found
     */
    public WizardTaskSuite getTaskSuite(String pageTaskId) {
        // When several suites share the id, which one is returned is not defined, because HashSet
        // has no order. A stored set is never empty, since unregisterTaskSuite drops emptied sets,
        // so next() always finds an element.
        Set suites = (Set) getTaskSuites().get(pageTaskId);

        if (suites == null) {
            return null;
        }

        return (WizardTaskSuite) suites.iterator().next();
    }

    /**
     * Returns all the {@link WizardTaskSuite} that have been registered under
     * the given suite ID. If no task suite has been registered under the given
     * ID, <code>null</code> will be returned.
     * <p>
     * A suite ID is used to identify a specific set of task. For example, the
     * ID could be the game name for which all the task have been registered
     * and needed to be programmed. In this specific game case we could found
     * the song rules, the music rules, the scene rules, etc. These rules are
     * grouped into a page task through their ID and in turn these page tasks
     * can be performed at the correct period of time.
     *
     * @param suiteId The ID used as an entry point to these task suites
     *
     * @return The {@link WizardTaskSuite} associated with the given suite ID
     * or <code>null</code> if such task suites cannot be found
     */
    public Set getTaskSuites(String suiteId) {
        // Returns the stored set itself, so changes made to it change the registrations.
        return (Set) getTaskSuites().get(suiteId);
    }

    /**
     * Returns the collection that contains all the {@link WizardTaskSuite}
     * that were registered.
     *
     * @return The collection that contains the registered {@link WizardTaskSuite}
     */
    protected Hashtable getTaskSuites()
    {
        // Created on first use; every access goes through this getter.
        if (taskSuites == null) {
            taskSuites = new Hashtable();
        }

        return taskSuites;
    }

    /**
     * Performs the {@link WizardPageTasks} that has been registered under the
     * given page task ID and belonging to the suite ID.
     *
     * @param suiteId The ID of the {@link WizardTaskSuite} that contains the
     * page task to be performed
     * @param pageTaskId The ID associated with the {@link WizardPageTasks} to
     * be performed
     * @param page The page making the request
     * @param data The data that could be transferred
     *
     * @see #performPageTask(String, String, String, Object, Object)
     */
    public void performPageTask(String suiteId, String pageTaskId, Object page, Object data) {
        // Every suite under the id runs its page tasks, in HashSet order. A suite with nothing
        // under pageTaskId is skipped without error.
        Collection taskSuites = getTaskSuites(suiteId);
        if (taskSuites == null) {
            return;
        }
        Iterator suites = taskSuites.iterator();
        WizardTaskSuite taskSuite;

        while (suites.hasNext()) {
            taskSuite = (WizardTaskSuite) suites.next();
            taskSuite.performPageTasks(pageTaskId, page, data);
        }
    }

    /**
     * Performs the {@link WizardPageTasks} that has been registered under the
     * given page task ID and belonging to the suite ID.
     *
     * @param suiteId The ID of the {@link WizardTaskSuite} that contains the
     * page task to be performed
     * @param pageTaskId The ID associated with the {@link WizardPageTasks} that
     * contains the task to be performed
     * @param taskId The ID associated with the {@link WizardTask} that should
     * be performed
     * @param page The page making the request
     * @param data The data that could be transferred
     *
     * @see #performPageTask(String, String, Object, Object)
     */
    public void performPageTask(String suiteId, String pageTaskId, String taskId, Object page, Object data) {
        // Same as the group variant, but each suite runs only the single task taskId from that
        // page task group.
        Collection taskSuites = getTaskSuites(suiteId);
        if (taskSuites == null) {
            return;
        }
        Iterator suites = taskSuites.iterator();
        WizardTaskSuite taskSuite;

        while (suites.hasNext()) {
            taskSuite = (WizardTaskSuite) suites.next();
            taskSuite.performPageTasks(pageTaskId, taskId, page, data);
        }
    }

    /**
     * Adds the given {@link WizardTaskSuite} into this manager so it can be
     * retrieved later on.
     *
     * @param suiteId The ID that will be used to register the
     * {@link WizardTaskSuite}, for example, a song rules could be registered
     * under "sing"
     * @param taskSuite The {@link WizardTaskSuite} to be added
     */
    public void registerTaskSuite(String suiteId, WizardTaskSuite taskSuite) {
        // Suites for one id are kept in a HashSet. WizardTaskSuite does not override equals, so
        // registering the same instance twice under one id keeps a single entry.
        Set suites = (Set) getTaskSuites().get(suiteId);

        if (suites == null) {
            suites = new HashSet();
            getTaskSuites().put(suiteId, suites);
        }

        suites.add(taskSuite);
    }

    /**
     * This method currently has no effect.
     *
     * @param suite The {@link WizardTaskSuite} to be removed
     */
    public void unregisterTaskSuite(WizardTaskSuite suite) {
    }

    /**
     * Removes the {@link WizardTaskSuite} that has been attached to the given
     * suite ID. If this task suite has not been registered under this ID
     * nothing else will happen.
     *
     * @param suiteId The ID associated with the {@link WizardTaskSuite} to
     * be removed
     * @param taskSuite The {@link WizardTaskSuite} to be removed
     */
    public void unregisterTaskSuite(String suiteId, WizardTaskSuite taskSuite) {
        Set suites = (Set) getTaskSuites().get(suiteId);

        if (suites == null) {
            return;
        }

        suites.remove(taskSuite);

        // An emptied set is dropped, so an id that is present always maps to at least one suite;
        // getTaskSuite relies on this.
        if (suites.isEmpty()) {
            getTaskSuites().remove(suiteId);
        }
    }
}
