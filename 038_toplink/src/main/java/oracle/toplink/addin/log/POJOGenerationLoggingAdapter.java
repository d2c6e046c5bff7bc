/*
 * Progress monitor that writes each task description, plus a line break, to the IDE's message log
 * page; start and completion events are ignored.
 */
package oracle.toplink.addin.log;

import oracle.ide.log.LogManager;
import oracle.toplink.addin.utils.ProgressMonitor;
import oracle.toplink.utility.Utility;

public class POJOGenerationLoggingAdapter implements ProgressMonitor {
    public void taskStarted() {
    }

    public void taskComplete() {
    }

    public void updateTask(String newTaskDescription) {
        LogManager.getLogManager().getMsgPage().log(newTaskDescription + Utility.NEW_LINE);
    }

}
