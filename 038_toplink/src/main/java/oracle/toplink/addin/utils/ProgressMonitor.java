/*
 * Callbacks that let a long task report its start, its current step description and its
 * completion.
 */
package oracle.toplink.addin.utils;

public interface ProgressMonitor {
    void taskStarted();
    void taskComplete();
    void updateTask(String newTaskDescription);
}
