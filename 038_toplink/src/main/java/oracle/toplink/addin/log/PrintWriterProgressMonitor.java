/*
 * Progress monitor that prints each task description as one line on the PrintWriter it is given;
 * start and completion events do nothing.
 */
package oracle.toplink.addin.log;

import java.io.PrintWriter;

import oracle.toplink.addin.utils.ProgressMonitor;

public class PrintWriterProgressMonitor implements ProgressMonitor {
    private PrintWriter writer;

    public PrintWriterProgressMonitor(PrintWriter writer) {
        super();
        initialize(writer);
    }

    private void initialize(PrintWriter writer) {
        this.writer = writer;
    }

    public void taskStarted() {
        //do nothing
    }

    public void taskComplete() {
        //do nothing
    }

    public void updateTask(String newTaskDescription) {
        writer.println(newTaskDescription);
        // Flushing after every line makes progress visible while the task is still running.
        writer.flush();
    }

}
