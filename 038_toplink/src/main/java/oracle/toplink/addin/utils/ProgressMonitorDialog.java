/*
 * Adapts the IDE's indeterminate progress dialog to the ProgressMonitor callbacks, so a task can
 * drive the dialog through that interface alone. Message updates and completion are posted to the
 * event dispatch thread, while starting shows the dialog on the calling thread.
 */
package oracle.toplink.addin.utils;

import java.awt.Component;
import java.awt.EventQueue;

import oracle.javatools.dialogs.progress.IndeterminateProgressMonitor;

 public  class ProgressMonitorDialog extends  IndeterminateProgressMonitor  implements ProgressMonitor{

                public ProgressMonitorDialog(Component parent, String title) {
                    super(parent, title);
                }

                public ProgressMonitorDialog(Component parent, String title, Object message, String note) {
                    super(parent, title, message, note);
                }

                /**
                 * Posted with invokeLater so a worker thread can call this without blocking; the
                 * message changes some time after the call returns.
                 */
                public void updateTask(final String newTaskDescription) {
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            getPanel().setMessage(newTaskDescription);
                        }
                    });
                }

                /**
                 * Shows the dialog and starts its indicator directly on the caller's thread,
                 * unlike the other two callbacks.
                 */
                public void taskStarted() {
                    display();
                    start();
                }

                /**
                 * Because invokeLater keeps order, finish runs after any message updates posted
                 * earlier.
                 */
                public void taskComplete() {
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            finish();
                        }
                    });
                }
            }
