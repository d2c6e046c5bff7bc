package oracle.jdeveloper.cm.dt.verifier.view;

import oracle.ide.panels.TraversalException;

/**
 * The check of a new view before it is created: its name must be free in its schema unless an
 * existing view of that name is to be replaced.
 */
public interface ViewVerifier extends ViewInfoVerifier {
    void verifyView(boolean replace) throws TraversalException;
}
