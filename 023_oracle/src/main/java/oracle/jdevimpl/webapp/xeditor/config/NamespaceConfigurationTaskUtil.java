package oracle.jdevimpl.webapp.xeditor.config;

import java.util.HashMap;
import java.util.Iterator;

import oracle.bali.xml.addin.config.ConfigurationException;
import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.ide.Ide;
import oracle.ide.controls.ProgressTrackedTask;
import oracle.ide.controls.ProgressTracker;
import oracle.ide.model.Project;

public class NamespaceConfigurationTaskUtil {
  public static void runConfigurationTask(String namespace,
                                          Project project,
                                          boolean runSynchronized) {
    NamespaceConfigurationTask nsConfigTask =
      NamespaceConfigurationTaskManager.getNamespaceConfigurationTaskManager()
                                       .getNamespaceConfigurationTask(namespace);
    // An unregistered namespace does nothing.
    if (nsConfigTask != null)
      runTask(nsConfigTask, project, getProgressTracker(), runSynchronized);
  }
  
  public static void runConfigurationTask(String namespace,
                                          Project project) {
    // Defaults to running synchronously.
    runConfigurationTask(namespace, project, true);
  }

  // Set runSynchronized to false to have the extension be executed
  // in a background thread with progress tracking
  private static void runTask(NamespaceConfigurationTask nsConfigTask,
                              Project prj,
                              ProgressTracker tracker,
                              boolean sync) {
    // Asynchronous path: the tracker runs the task and this call returns at once.
    if (!sync) {
      ProgressTrackedNamespaceConfigurationTask task =
        new ProgressTrackedNamespaceConfigurationTask(nsConfigTask, prj);
      tracker.addTask(task);
    }
    else {
      ConfigurationTaskSynchronizer syncer = 
        new ConfigurationTaskSynchronizer(nsConfigTask, prj, tracker);
      syncer.run();
    }
  }

  private static ProgressTracker getProgressTracker() {
    return Ide.getStatusBar().getProgressTracker();
  }
  

  // Implementation classes (and helper classes needed to run synchronously)
  // --------------------------------------------------------------------
  
  // Provides the support needed to run a task synchronously
  private static class ConfigurationTaskSynchronizer implements Runnable {

    private final Project m_Project;
    private final NamespaceConfigurationTask m_Task;
    private final ProgressTracker m_Tracker;

    ConfigurationTaskSynchronizer(NamespaceConfigurationTask task,
                                  Project prj,
                                  ProgressTracker tracker) {
      m_Task = task;
      m_Project = prj;
      m_Tracker = tracker;
    }

    public void run() {
      RunnableTask runnableTask = 
        new RunnableTask(m_Task.getTaskDescription());
      // The lock on runnableTask is held for the whole run, so a tracker thread calling
      // RunnableTask.run() blocks until finish() and then sees m_Finished already true.
      synchronized (runnableTask) {
        try {
          Iterator tasks = m_Task.getTasks().iterator();
          // The tracker only gets the task when there is at least one step; with none, finish()
          // still runs.
          if (tasks.hasNext()) {
            m_Tracker.addTask(runnableTask);        
            // One map is shared by every step in turn, so later tasks see the values that earlier
            // ones put in it.
            HashMap params = new HashMap();
            while (tasks.hasNext()) {
              ConfigurationTask task = (ConfigurationTask)tasks.next();
              try {
                runnableTask.setTaskDescription(task.getTaskDescription());
                task.configureProject(m_Project, params);
              }
              catch (ConfigurationException configExc) {
                // A failing step is only logged, and the remaining steps still run.
                configExc.printStackTrace();
              }
            }
          }
        }
        finally {
          // In finally so the task is always marked finished, even when a configuration step
          // throws an unchecked exception.
          runnableTask.finish();
        }
      }
    }
  }

  // A progress tracked task that the thread that is animating the progress
  // can wait on, until the task has finished.  A simple helper class used
  // to easily implement an animation in the progress bar, while at the same
  // time blocking the user and keeping the calling thread busy (and synchronous)
  private static class RunnableTask implements ProgressTrackedTask {
    
    private boolean m_Finished;
    private String m_Desc;

    private RunnableTask(String desc) {
      m_Desc = desc;
    }
              
    public boolean isIndeterminate() {
      return true;  
    }
                          
    public int getCurrentValue() {
      return 0;
    }
    
    public int getMinimum() {
      return 0;
    }
    
    public int getMaximum() {
      return 0;  
    }
    
    public String getCurrentText() {
      return null;  
    }

    public String getTaskDescription() {
      return m_Desc;
    }
    
    public void setTaskDescription(String desc) {
      m_Desc = desc;
    }

    /**
     * Must be called while holding this object's monitor, as run() in
     * ConfigurationTaskSynchronizer does; notify() throws IllegalMonitorStateException otherwise.
     */
    public void finish() {
      m_Finished = true;
      notify();
    }

    public void run() {
      synchronized (this) {
        // The loop covers spurious wakeups; interrupts are swallowed and the thread keeps waiting
        // until finish() sets the flag.
        while (!m_Finished) {
          try {
            wait();
          }
          catch (InterruptedException exc) {}
        }
      }
    }
  }
 

  // Helper class should not be instantiated since all methods are static
  private NamespaceConfigurationTaskUtil() {
  }



}
