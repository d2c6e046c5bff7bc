package oracle.toplink.workbench.rules;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import oracle.toplink.utility.Assertion;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.tools.iterators.SingleElementIterator;
import oracle.toplink.workbench.ui.WorkbenchSession;

/**
 * <p>
 * <b>Purpose</b>: Defines the behavior necessary for executing rules
 * over the entire Workbench model.
 * <p>
 * <b>Responsibilities</b>:
 * <ul>
 * <li> Manage the order in which rules are executed
 * <li> Starting, Stopping and Pausing the rule-checking task
 * <p>
 * The RuleThread class is a worker thread that starts and initiates the checking of the rules.
 * It is a thread with the lowest priority.
 *
 */
public class RuleThread extends java.lang.Thread {

    /**
     * Non-null session takes precedence over modelObject when choosing what to check.
     */
    protected WorkbenchSession session;
    protected volatile boolean shutdown;
    protected boolean paused;

    protected long lastGCTime;

    /** false if the rule checking thread is released to run, otherwise true **/
    private volatile boolean immediatePause;
    private MWPersistentObject modelObject;

    /**
     * Prevent default constructor from being invoked.
     */
    private RuleThread() {
        super("Rule Checker Thread");
        // Lowest priority, so checking gives way to other threads.
        setPriority(Thread.MIN_PRIORITY);
        lastGCTime = System.currentTimeMillis();
        this.immediatePause = false;
    }

    /**
     * Create the rule thread checking all the projects of the given session.
     * @param session WorkbenchSession
     */
    public RuleThread(WorkbenchSession session) {
        this();
        this.setSession(session);
    }

    /**
     * Create the rule thread checking the given model object.
     * @param modelObject MWPersistentObject
     */
    public RuleThread(MWPersistentObject modelObject) {
        this();
        this.modelObject = modelObject;
    }

    private void checkAllDescriptors(MWPackage bldrPackage)
            throws ConcurrentModificationException, InvocationTargetException
    {

        //iterate over a copy of the descriptors in the package
        //this way the checking will not be affected by any additions or
        //removals of descriptors during iteration
        Iterator descriptors = bldrPackage.getDescriptorsAsVectorCopy().iterator();
        // Shutdown and pause are checked before each element. startImmediatePauseNecessary blocks
        // while a pause is requested and returns false once shutdown is set.
        while (descriptors.hasNext() &&
               !this.shouldShutdown() &&
               startImmediatePauseNecessary()) {
            MWDescriptor descriptor = (MWDescriptor) descriptors.next();

            // Mappings are recalculated before their descriptor. The same child-before-container
            // order holds for descriptors before packages and packages before projects.
            if (descriptor.isMappingDescriptor()) {
                checkAllMappings((MWMappingDescriptor) descriptor);
            }
            descriptor.recalculateNeediness();
            // Gives other threads a turn after each descriptor.
            this.yield();
        }
    }

    private void checkAllMappings(MWMappingDescriptor descriptor)
            throws ConcurrentModificationException, InvocationTargetException
    {
        // Mappings are iterated directly rather than from a copy. A
        // ConcurrentModificationException raised here ends the whole run in run().
        Iterator mappings = descriptor.mappings();
        while (mappings.hasNext() &&
               !this.shouldShutdown() &&
               startImmediatePauseNecessary()) {
            MWMapping mapping = (MWMapping) mappings.next();
            mapping.recalculateNeediness();
        }
    }

    private void checkAllPackages(MWProject project)
            throws ConcurrentModificationException, InvocationTargetException
    {// Iterate over the packages in the project
        //make a defensive copy of all the packages in the project
        //this way the checking will not be affected by any additions or
        //removals of packages during iteration
        Iterator packages = project.getPackagesCopy().iterator();
        while (packages.hasNext() &&
               !this.shouldShutdown() &&
               startImmediatePauseNecessary()) {
            MWPackage thisPackage = (MWPackage) packages.next();
            checkAllDescriptors(thisPackage);
            thisPackage.recalculateNeediness();
        }
        return ;
    }

    private void checkAllDatabases(MWProject project) throws ConcurrentModificationException, InvocationTargetException {
        MWDatabase database = project.getDatabase();
        if (database == null) {
            return;
        }
        if (!this.shouldShutdown() && startImmediatePauseNecessary()) {
            database.recalculateNeediness();
        }
        return ;
    }

    private void checkAllModelObjects()
            throws ConcurrentModificationException, InvocationTargetException
    {// Iterate over a copy of the session's projects, or over the single model object

        Iterator iter = null;
        if (this.getSession() != null) {
            // Copies the project list so that projects added or removed during checking do not
            // disturb iteration.
            iter = new ArrayList(getSession().getAllProjects()).iterator();
        }
        else if (this.modelObject != null) {
            iter = new SingleElementIterator(this.modelObject);
        }

        if (iter != null) {
            this.checkAllModelObjects(iter);
        }

        return ;
    }

    private void checkAllModelObjects(Iterator modelObjects)
            throws ConcurrentModificationException, InvocationTargetException
    {

        while (modelObjects.hasNext() &&
               !this.shouldShutdown() &&
               startImmediatePauseNecessary()) {
            MWPersistentObject modelObject = (MWPersistentObject) modelObjects.next();
            // Projects, packages and mapping descriptors descend into their children; any other
            // object only recalculates itself.
            if (modelObject instanceof MWProject) {
                MWProject project = (MWProject) modelObject;
                checkAllPackages(project);
                checkAllDatabases(project);
            }
            else if (modelObject instanceof MWPackage) {
                MWPackage mwPackage = (MWPackage) modelObject;
                checkAllDescriptors(mwPackage);
            }
            else if (modelObject instanceof MWMappingDescriptor) {
                MWMappingDescriptor descriptor = (MWMappingDescriptor) modelObject;
                checkAllMappings(descriptor);
            }
            // Runs even when a child loop stopped early for shutdown, so the object is
            // recalculated from partly rechecked children.
            modelObject.recalculateNeediness();
        }

        return ;
    }

    public boolean getImmediatePause() {
        return immediatePause;
    }

    private WorkbenchSession getSession() {
        return session;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Execute all the rules over the model objects
     **/
    public void run() {
        // Clears any earlier pause flag before a new run.
        this.setPaused(false);
        //check all the model objects
        try {
            checkAllModelObjects();
        }
        catch (Throwable t) {
            // Any Throwable, including a ConcurrentModificationException from a live iteration, is
            // handed to Assertion.ASSERT and ends the thread.
            Assertion.ASSERT(t);
        }
    }

    public void setImmediatePause(boolean pause) {
        this.immediatePause = pause;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSession(WorkbenchSession newSession) {
        session = newSession;
    }

    public void setShutdown(boolean newShutdown) {
        shutdown = newShutdown;
    }

    /**
     * When a RuleThread is executing and shutdown is true,
     * the thread will stop executing.
     */
    public boolean shouldShutdown() {
        return shutdown;
    }

    /**
     * Wait in 5 second steps while an immediate pause is requested and no
     * shutdown is requested. Return false if the thread should shut down,
     * otherwise true.
     */
    private boolean startImmediatePauseNecessary() {
        // Polls every 5000 ms, so a resume or shutdown can take up to 5 s to be seen. An interrupt
        // only cuts the current sleep short; the loop keeps waiting.
        while (!shouldShutdown() & this.getImmediatePause()) {
            try {
                Thread.sleep(5000);
            }
            catch (java.lang.InterruptedException e) {
            }
        }
        // Returning false makes every caller's loop stop at its next element.
        if (shouldShutdown()) {
            return false;
        }
        return true;
    }
}
