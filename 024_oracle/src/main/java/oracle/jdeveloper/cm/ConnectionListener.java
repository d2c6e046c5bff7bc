package oracle.jdeveloper.cm;

import java.util.EventListener;

/**
 * Told by the ConnectionManager when connection definitions change and connections open/close.
 */
public interface ConnectionListener extends EventListener
{
    void connectionAdded(ConnectionEvent e);

    void connectionRemoved(ConnectionEvent e);

    /** The source is the old descriptor, the data the new one. */
    void connectionModified(ConnectionEvent e);

    void connectionOpened(ConnectionEvent e);

    void connectionClosed(ConnectionEvent e);
}
