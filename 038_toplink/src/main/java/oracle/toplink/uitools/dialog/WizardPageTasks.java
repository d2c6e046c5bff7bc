package oracle.toplink.uitools.dialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A page task groups together multiple task so they can all be performed on
 * one place. The task order is very important to keep in mind, this is why each
 * time the {@link #performTask(Object, Object)} method is called it runs the
 * registered {@link WizardTask} in the order the task were inserted into this
 * manager by calling {@link #registerWizardTask(String, WizardTask)}.
 *  
 *
 * @see WizardPage
 */
public class WizardPageTasks {

    /** Defines which task should first. */
    private List tasksOrder;

    /** Keeps track of the wizard task that can be performed. */
    private Hashtable wizardTasks;

    /**
     * Creates a new <code>WizardPageTasks</code>.
     */
    public WizardPageTasks() {
        super();
        // initialize is protected and can be overridden. An override must still create both
        // collections, or every later call fails on null.
        initialize();
    }

    /**
     * Returns the collection that contains the order the task will be performed
     * within the task group.
     *
     * @return The list the contains the order the task will be performed
     *
     * @see #performTask(Object, Object)
     * @see #performTask(String, Object, Object)
     */
    public List getTasksOrder() {
        return this.tasksOrder;
    }

    /**
     * Returns all the {@link WizardTask} that were registered within this
     * task group.
     *
     * @return The collection that contains the registered {@link WizardTask}
     */
    protected Hashtable getWizardTasks() {
        return this.wizardTasks;
    }

    /**
     * Returns the {@link WizardTask} registered under the given ID. If no
     * {@link WizardTask} can be found under the given ID attached to this task
     * group, <code>null</code> will be returned.
     *
     * @param taskID The ID of the {@link WizardTask} to be returned
     *
     * @return The {@link WizardTask} associated with the given ID or
     * <code>null</code> if such task cannot be found
     */
    public WizardTask getWizardTask(String taskID) {
        return (WizardTask) getWizardTasks().get(taskID);
    }

    /**
     * Initializes the task group by creating an empty collection in which
     * {@link WizardTask} can be registered.
     */
    protected void initialize() {
        this.wizardTasks = new Hashtable();
        // By default tasks run in the order their ids were first registered.
        this.tasksOrder  = new Vector();
    }

    /**
     * Performs all the task that have been registered into this task group.
     * The task will be performed one after the other in the order they have
     * been registered by calling {@link #registerWizardTask(String, WizardTask)}.
     *
     * @param page The page that this page task is attached to
     * @param data Any data that should be transfered
     *
     * @see #performTask(String, Object, Object)
     */
    public void performTask(Object page, Object data) {
        // Tasks are driven by the order list, not the table. An id in the order with no registered
        // task is skipped, a registered task whose id is missing from the order never runs here,
        // and an id listed twice runs twice.
        Iterator iter = getTasksOrder().iterator();
        String taskID;

        while (iter.hasNext()) {
            taskID = (String) iter.next();
            performTask(taskID, page, data);
        }
    }

    /**
     * Performs a single task that has been registered under this task group.
     * This method is useful to execute a single task and not the whole group
     * that can be execute through the {@link #performTask(Object, Object)}
     * method. If no {@link WizardTask} could be found under the given ID, this
     * method will just return without performing any task.
     * 
     * @param taskID The ID associated with the task that should be executed
     * @param page The page that this task is attached to
     * @param data The data that could be transferred
     * 
     * @see #performTask(Object, Object)
     * @see #getWizardTask(String)
     */
    public void performTask(String taskID, Object page, Object data) {
        WizardTask task = getWizardTask(taskID);

        if (task != null) {
            // The task receives the id it was looked up under, so one task registered under
            // several ids can tell which one is running.
            task.performTask(taskID, page, data);
        }
    }

    /**
     * Registers the given {@link WizardTask} into this task group so it can be
     * triggered with the other task when the {@link #performTask(Object, Object)}
     * method is called.
     *
     * @param taskID The ID associated with the {@link WizardTask} to be added
     * @param wizardTask The {@link WizardTask} to be added
     *
     * @exception NullPointerException If the given task or the given id is
     * <code>null</code>
     */
    public void registerWizardTask(String taskID, WizardTask wizardTask) {
        // Hashtable rejects a null id or task with a NullPointerException. Re-registering an
        // existing id replaces the task but keeps its original place in the order.
        getWizardTasks().put(taskID, wizardTask);

        if (!getTasksOrder().contains(taskID)) {
            getTasksOrder().add(taskID);
        }
    }

    /**
     * Defines the order in which the task registered within this task group
     * should be performed.
     *
     * @param list The list that contains the order the task will be performed
     *
     * @see #performTask(Object, Object)
     * @see #performTask(String, Object, Object)
     *
     * @exception NullPointerException If the given list is <code>null</code>,
     * thus the task order cannot be defined
     */
    public void setTasksOrder(List list) {
        if (list == null) {
            throw new NullPointerException("The list that contains the order of the task to perform cannot be null");
        }

        // The given list is stored as is, not copied. Later registrations append to the caller's
        // list, and the list may hold ids that have no registered task.
        this.tasksOrder = list;
    }

    /**
     * Unregisters the given {@link WizardTask} from every ID it is registered
     * under. If this {@link WizardTask} has not been registered, thus not
     * attached to this task group, nothing else happens.
     *
     * @param wizardTask The wizard task to be unregistered
     */
    public void unregisterWizardTask(WizardTask wizardTask) {
        // Iterate over a copy since matching entries are removed from the table
        Iterator iter = new ArrayList(getWizardTasks().keySet()).iterator();
        String taskID;
        WizardTask registeredWizardTask;

        while (iter.hasNext()) {
            taskID = (String) iter.next();
            registeredWizardTask = getWizardTask(taskID);

            // Compared by identity; the task is removed under every id it was registered with.
            if (registeredWizardTask == wizardTask) {
                unregisterWizardTask(taskID);
            }
        }
    }

    /**
     * Unregisters the {@link WizardTask} registered under the given ID. If no
     * {@link WizardTask} has been registered under this ID, nothing else
     * happens.
     *
     * @param taskID The ID associated with the {@link WizardTask} to be removed
     */
    public void unregisterWizardTask(String taskID) {
        getWizardTasks().remove(taskID);
        // The id also leaves the order, so registering it again puts it at the end.
        getTasksOrder().remove(taskID);
    }
}
