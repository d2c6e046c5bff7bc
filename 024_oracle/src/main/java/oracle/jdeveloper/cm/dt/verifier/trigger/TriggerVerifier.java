// Stand-in for the database tools' trigger verifier interface (its package holds no file of the code base); it stays in the 024 tree because it extends the project's Verifier, which the stubs module cannot see.
package oracle.jdeveloper.cm.dt.verifier.trigger;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.verifier.Verifier;

/**
 * Checks a trigger the pages edit before they move on.
 */
public interface TriggerVerifier extends Verifier
{
    /** Fails when the trigger lacks what it fires on or its events; withReplace: CREATE OR REPLACE. */
    void verifyTrigger(boolean withReplace) throws TraversalException;
}
