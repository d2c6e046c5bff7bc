/*
 * Holds the progress of a long-running task (its name, status text, percent completed and an
 * optional nested sub-task progress) and reports every change as a property change event. Each
 * setter saves the old value, stores the new one, then fires an event named by the matching ID
 * constant, so listeners added through addPropertyChangeListener get both values. initialize must
 * run before any setter, because it creates the change support and loads the tools bundle. The
 * public constructor runs it through the private one before setting the task name.
 */
package oracle.toplink.workbench.tools;

import java.beans.PropertyChangeListener;
import java.io.PrintWriter;

import oracle.toplink.utility.PropertyChangeSupport;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * This is used by long-running tasks to notify any listening clients
 * of their progress.
 */
public class TaskProgress {

	private int percentCompleted;
	public static final String ID_PERCENT_COMPLETED_PROPERTY = "percentCompleted";
	public int getPercentCompleted() {
		return this.percentCompleted;
	}

	private String status;
	public static final String ID_STATUS_PROPERTY = "status";
	public String getStatus() {
		return this.status;
	}

	private String taskName;
	public static final String ID_TASK_NAME_PROPERTY = "taskName";
	public String getTaskName() {
		return this.taskName;
	}
	
	/**
	 * A task can nest another task's progress here; its event carries the TaskProgress objects
	 * themselves, not their values.
	 */
	private TaskProgress subTaskProgress;
	public static final String ID_SUB_TASK_PROPERTY = "subTaskProgress";
	public TaskProgress getSubTaskProgress() {
		return this.subTaskProgress;
	}
	
	private PropertyChangeSupport propertyChangeSupport;
	private ResourceBundle resBundle;
// ************** constructor/initialization *********************************		

	private TaskProgress() {
		super();
		this.initialize();
	}
	
	public TaskProgress(String taskName) {
		// Chaining to this() creates the change support before setTaskName fires its first event.
		this();
		this.setTaskName(taskName);
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Calling this again replaces the change support, so listeners added earlier are no longer
	 * reached from this object.
	 */
	public void initialize() {
		this.resBundle = ResourceBundleManager.getManager().load(ToolsBundle.class.getName());
		this.propertyChangeSupport = new PropertyChangeSupport(this);
	}

	public void setFractionCompleted(float completion) {
		// The fraction is scaled by 100 and the int cast truncates toward zero, e.g. 0.257 gives
		// about 25.7, stored as 25.
		this.setPercentCompleted((int) (completion * 100));
	}
	
	public void setPercentCompleted(int completion) {
		int oldValue = this.percentCompleted;
		this.percentCompleted = completion;
		this.propertyChangeSupport.firePropertyChange(ID_PERCENT_COMPLETED_PROPERTY, oldValue, this.percentCompleted);
	}

	public void setStatus(String newStatus) {
		String oldStatus = this.status;
		this.status = newStatus;
		this.propertyChangeSupport.firePropertyChange(ID_STATUS_PROPERTY, oldStatus, newStatus);
	}

	public void setSubTaskProgress(TaskProgress newProgress) {
		TaskProgress oldProgress = this.subTaskProgress;
		this.subTaskProgress = newProgress;
		this.propertyChangeSupport.firePropertyChange(ID_SUB_TASK_PROPERTY, oldProgress, newProgress);
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = this.taskName;
		this.taskName = newTaskName;
		this.propertyChangeSupport.firePropertyChange(ID_TASK_NAME_PROPERTY, oldTaskName, newTaskName);
	}
	
// ********** internal logging *****************************
	protected void toString(PrintWriter pw) {
		// {0} takes the status and {1} the percent, e.g. "status:  Loading, 40% completed." from
		// the English bundle.
		pw.print(this.resBundle.getMessage("status,%Completed", new Object[] {this.getStatus(), new Integer(this.getPercentCompleted())}));
	}
}
