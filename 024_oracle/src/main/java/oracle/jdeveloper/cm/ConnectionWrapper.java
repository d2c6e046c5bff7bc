package oracle.jdeveloper.cm;

import java.util.Iterator;

/**
 * An open (or openable) connection made from a ConnectionDescriptor. A connection can present
 * itself in one or more forms ("JDBC" gives a java.sql.Connection).
 */
public interface ConnectionWrapper
{
    ConnectionDescriptor getDescriptor();

    Object getPresentation(String type) throws CMException;

    boolean containsPresentation(String type);

    Iterator getPresentationIterator();

    void closeConnection();

    /**
     * Opens the presentation once and closes it again; throws when the connection can't be made.
     */
    void testPresentation(String type) throws CMException;
}
