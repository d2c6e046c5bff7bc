package oracle.toplink.uitools.dialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * The {@link WizardTaskSuite} is a containter where rules and page tasks
 * are grouped together. It works with the {@link WizardTaskManager} to
 * configure a group of rules and task pages to be used the correct period
 * of time.
 *  
 *
 * @see WizardTaskManager
 */
public class WizardTaskSuite {

    /** Collection of {@link WizardRule} that have been added. */
    private Hashtable wizardRules;

    /** Collection of {@link WizardPageTasks} that have been added. */
    private Hashtable wizardPageTasks;

    /**
     * Creates a new <code>WizardTaskSuite</code>.
     */
    public WizardTaskSuite() {
        super();
        // Both tables are created here. An override of initialize must still create them, or every
        // later call fails on null.
        initialize();
    }

    /**
     * Applies the {@link WizardRule} that has been registered under the given
     * ID for this task suite.
     *
     * @param ruleId The ID associated with the {@link WizardRule} to be applied
     * @param page The page making the request
     * @param data The data being transferred
     *
     * @return <code>true</code> if the rule allows to move to another page,
     * otherwise <code>false</code> to forbid it
     *
     * @see #rules(String)
     */
    public boolean applyRule(String ruleId, Object page, Object data) {
        // Rules under one id are kept in a HashSet and so run in no defined order. The result is
        // true only if every rule agrees.
        Iterator iter = rules(ruleId);
        WizardRule rule;
        boolean response = true;

        while (iter.hasNext()) {
            rule = (WizardRule) iter.next();

            response &= rule.applyRule(page, data);

            // Once a rule fails the result can no longer change.
            if (!response) {
                break;
            }
        }

        return response;
    }

    /**
     * Returns the collection that contains all the {@link WizardRule} that were
     * registered under this wizard task suite.
     *
     * @return The collection that contains the registered {@link WizardRule}
     */
    protected Hashtable getWizardRules() {
        return this.wizardRules;
    }

    /**
     * Returns the collection that contains all the {@link WizardPageTasks} that
     * were registered under this wizard task suite.
     *
     * @return The collection that contains the registered {@link WizardPageTasks}
     */
    protected Hashtable getWizardPageTasks() {
        return this.wizardPageTasks;
    }

    /**
     * Returns the set of {@link WizardRule} registered under the given ID.
     *
     * @param ruleId The ID associated with the {@link WizardRule} to be returned
     *
     * @return The set of {@link WizardRule} associated with the given ID or
     * <code>null</code> if no rule can be found
     */
    public Set getWizardRules(String ruleId) {
        // Emptied sets are removed by unregisterWizardRule, so a set returned here always holds at
        // least one rule.
        return (Set) getWizardRules().get(ruleId);
    }

    /**
     * Returns the {@link WizardPageTasks} registered under the given ID.
     *
     * @param pageTaskId The ID associated with the {@link WizardPageTasks} to
     * be returned
     *
     * @return The {@link WizardPageTasks} associated with the given ID or
     * <code>null</code> if such task cannot be found
     */
    public WizardPageTasks getWizardPageTask(String pageTaskId) {
        return (WizardPageTasks) getWizardPageTasks().get(pageTaskId);
    }

    /**
     * Initializes this {@link WizardTaskSuite} by creating the collection
     * that will contain all the rules and page tasks registered.
     */
    protected void initialize() {
        this.wizardRules = new Hashtable();
        this.wizardPageTasks = new Hashtable();
    }

    /**
     * Performs all the tasks of the page tasks registered under the given ID.
     *
     * @param pageTaskId The ID of the page tasks to be performed
     * @param page The page making the request
     * @param data The data being transferred
     *
     * @see #performPageTasks(String, String, Object, Object)
     */
    public void performPageTasks(String pageTaskId, Object page, Object data) {
        WizardPageTasks pageTask = getWizardPageTask(pageTaskId);

        // An unknown page task id is ignored without error; the same holds in the single-task
        // variant below.
        if (pageTask != null) {
            pageTask.performTask(page, data);
        }
    }

    /**
     * Performs a single task of the page tasks registered under the given ID.
     *
     * @param pageTaskId The ID of the page tasks that contains the task
     * @param taskId The ID of the task to be performed
     * @param page The page making the request
     * @param data The data being transferred
     *
     * @see #performPageTasks(String, Object, Object)
     */
    public void performPageTasks(String pageTaskId, String taskId, Object page, Object data) {
        WizardPageTasks pageTask = getWizardPageTask(pageTaskId);

        if (pageTask != null) {
            pageTask.performTask(taskId, page, data);
        }
    }

    /**
     * Registers the given {@link WizardRule} under the given ID.
     *
     * @param ruleId The ID associated with the {@link WizardRule} to be added
     * @param wizardRule The {@link WizardRule} to be added
     */
    public void registerWizardRule(String ruleId, WizardRule wizardRule) {
        // Rules accumulate under one id, and all of them are checked by applyRule. Adding the same
        // instance twice keeps one entry, because equality here is identity.
        Set rules = getWizardRules(ruleId);

        if (rules == null) {
            rules = new HashSet();
            getWizardRules().put(ruleId, rules);
        }

        rules.add(wizardRule);
    }

    /**
     * Registers the given {@link WizardPageTasks} under the given ID.
     *
     * @param ruleId The ID associated with the {@link WizardPageTasks} to be
     * added
     * @param wizardRule The {@link WizardPageTasks} to be added
     */
    public void registerPageTasks(String ruleId, WizardPageTasks wizardRule) {
        // Unlike rules, an id holds a single page task group, so registering again replaces the
        // earlier one. Hashtable rejects a null id or group.
        getWizardPageTasks().put(ruleId, wizardRule);
    }

    /**
     * Returns they {@link Iterator} on the {@link WizardRule}
     * that have been added into this task suite.
     *
     * @param ruleId The ID from which the iterator is created
     *
     * @return The iterator used to run trough all the applied rules under
     * the specific ID
     */
    public Iterator rules(String ruleId) {
        // Iterates the stored set directly. Adding or removing rules under this id while iterating
        // is not allowed.
        Set rules = getWizardRules(ruleId);
        return (rules == null) ? new HashSet().iterator() : rules.iterator();
    }

    /**
     * Removes the given {@link WizardPageTasks} from this task suite.
     *
     * @param wizardPageTasks The wizard page task to be removed
     */
    public void unregisterWizardPageTasks(WizardPageTasks wizardPageTasks) {
        // Iterate over a copy since matching entries are removed from the table
        Iterator iter = new ArrayList(getWizardPageTasks().keySet()).iterator();
        String pageTaskId;
        WizardPageTasks pageTask;

        while (iter.hasNext()) {
            pageTaskId = (String) iter.next();
            pageTask = getWizardPageTask(pageTaskId);

            // Compared by identity; the group is removed under every id it was registered with.
            if (pageTask == wizardPageTasks) {
                unregisterWizardPageTasks(pageTaskId);
            }
        }
    }

    /**
     * Removes the given {@link WizardRule} from this task suite.
     *
     * @param wizardRule The wizard rule to be removed
     */
    public void unregisterWizardRule(WizardRule wizardRule) {
        // Iterate over a copy since emptied rule sets are removed from the table
        Iterator iter = new ArrayList(getWizardRules().keySet()).iterator();
        String ruleId;

        while (iter.hasNext()) {
            ruleId = (String) iter.next();
            // The rule is taken out of every id's set, and ids left without rules disappear from
            // the table.
            unregisterWizardRule(ruleId, wizardRule);
        }
    }

    /**
     * Removes a set of {@link WizardPageTasks} registered under the given ID.
     *
     * @param pageTaskId The ID associated with the {@link WizardPageTasks}
     * to be removed
     */
    public void unregisterWizardPageTasks(String pageTaskId) {
        getWizardPageTasks().remove(pageTaskId);
    }

    /**
     * Removes the given {@link WizardRule} registered under the given ID.
     *
     * @param ruleId The ID associated with the {@link WizardRule} to be removed
     * @param wizardRule The rule to be removed
     */
    public void unregisterWizardRule(String ruleId, WizardRule wizardRule) {
        Set rules = getWizardRules(ruleId);

        if (rules == null) {
            return;
        }

        rules.remove(wizardRule);

        // Dropping the emptied set keeps the invariant that an id with no rules maps to null
        // rather than to an empty set.
        if (rules.isEmpty()) {
            getWizardRules().remove(ruleId);
        }
    }
}
