package oracle.jdeveloper.offlinedb.wizard.verifier;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.verifier.view.AbstractViewInfoVerifier;

/**
 * Subclass of verifier for offline view info client object panels.
 *
 */
public class OfflineViewInfoVerifier extends AbstractViewInfoVerifier {
    /**
     * Default constructor.
     */
    public OfflineViewInfoVerifier() {
        super();
    }

    /**
     * Schema names are not verified for an offline view.
     * <p>
     * @param sName The new schema name.
     */
    public void verifySchemaName(String sName) throws
        TraversalException {

    }

    /**
     * View names are not verified for an offline view.
     * <p>
     * @param sViewName view name.
     */
    public void verifyName(String sViewName) throws TraversalException  {
        // No implementation
    }

    /**
     * Return an invalid name message for an OfflineView
     * @param name the rejected name
     * @return an empty message
     */
    protected String getInvalidNameMessage(String name) {
        // The message and the title below are both empty. Since the name and schema checks above
        // accept anything, no offline view name is rejected here.
        return "";

    }

    /**
     * Return the error title for verification messages
     * @return an empty title
     */
    protected String getErrorTitle() {
        return "";
    }

}
