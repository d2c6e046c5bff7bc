package oracle.jdeveloper.cm;

import java.util.List;

/**
 * A ConnectionStore that can also write descriptors to a file.
 */
public interface WritableConnectionStore extends ConnectionStore
{
    void write(String fileName, List descriptors, boolean stripPasswords) throws CMException;
}
