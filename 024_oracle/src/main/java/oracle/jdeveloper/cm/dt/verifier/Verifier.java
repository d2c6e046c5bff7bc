package oracle.jdeveloper.cm.dt.verifier;

import oracle.ide.panels.TraversalException;

/**
 * Checks a name a page was given for a database object before the page hands it on.
 */
public interface Verifier {
    void verifyName(String name) throws TraversalException;
}
