/*
 * Adds an empty windowCreated so subclasses override only the callbacks they need.
 */
package oracle.toplink.utility;

import java.awt.event.WindowEvent;

public abstract class WindowAdapter
        extends java.awt.event.WindowAdapter
        implements WindowListener {

    public void windowCreated(WindowEvent e) {
    }
}
