package oracle.jdevimpl.runner.profile;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An item of the profiler's data that is written to a saved profile file.
 */
interface BaseSavable
{
    void saveToFile(DataOutputStream stream) throws IOException;
}
