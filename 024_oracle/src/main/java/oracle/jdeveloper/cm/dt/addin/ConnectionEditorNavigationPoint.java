package oracle.jdeveloper.cm.dt.addin;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.cm.dt.editor.DBNavigationPoint;

/**
 * Navigation handler for editor node selections. This class might be
 * extended for handling specialized editor save demands.
 */
public class ConnectionEditorNavigationPoint extends DBNavigationPoint {

    /**
     * Return the node relevant to this navigation point.
     */
    protected Node getRelevantNode(Context ctx) {
        // A null context yields null rather than throwing; otherwise the context's own node is
        // used.
        return ctx != null ? ctx.getNode() : null;
    }
}
