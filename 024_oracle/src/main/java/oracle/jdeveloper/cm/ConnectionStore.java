package oracle.jdeveloper.cm;

import java.util.List;

/**
 * Where the ConnectionManager reads its connection definitions from.
 */
public interface ConnectionStore
{
    /** The stored descriptors (an empty list when there is nothing stored yet). */
    List read() throws CMException;
}
