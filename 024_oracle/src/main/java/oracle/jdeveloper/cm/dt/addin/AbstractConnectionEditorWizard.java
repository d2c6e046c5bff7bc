package oracle.jdeveloper.cm.dt.addin;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionContext;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;
import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;

/**
 * Base wizard implementation responsible for creating a new editor based on
 * the editor configured at registration time.
 *
 * @see oracle.ide.wizard.Wizard
 */
abstract public class AbstractConnectionEditorWizard extends Wizard {

    /**
     * Creates a wizard that opens the given editor class for nodes of the given protocol.
     */
    protected AbstractConnectionEditorWizard(Class editorClass, String protocol) {
        // Both are required: invoke builds node URLs from the protocol and opens the editor class
        // for them.
        if (editorClass == null) {
            throw new IllegalArgumentException("EditorClass cannot be null");
        } else if (protocol == null) {
            throw new IllegalArgumentException("protocol cannot be null");
        }
        _editorClass = editorClass;
        _protocol = protocol;
    }

    public final String getShortLabel() {
        return null;
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    public final Icon getIcon() {
        // The icon comes from the menu specification; it is null when there is none.
        return getMenuSpecification() != null ? getMenuSpecification().getIcon() : null;
    }

    public boolean invoke(Context context) {
        ConnectionNode data = ConnectionContext.getConnectionNode(context);
        // Only a DatabaseConnectionNode supplies a name directly; anything else goes through the
        // connection chooser.
        String connName = data instanceof DatabaseConnectionNode
                          ? ((DatabaseConnectionNode)data).getConnectionName()
                          : null;
        // Open a connection dialog if the current node
        // cannot provide a Connection.
        if (connName == null) {
            // check to see if current element happens to be an URL Locatable
            Element elem = context.getElement();
            // A connection found on a Locatable element only preselects the choice; the chooser
            // still opens.
            if (elem instanceof Locatable) {
                URL url = ((Locatable) elem).getURL();
                String name = CmUtil.getConnName(url);
                // if the current element has a connection, preselect it
                if (name != null) {
                    // The chooser's result replaces this value, and a null result means nothing is
                    // opened.
                    connName = name;
                }
            }
            // Open the connection manager for connection choosing.
            connName = ConnectionPanelUI.
                getConnection(ConnectionArb.
                              getString(164),
                              ConnectionArb.
                              getString(163),
                              connName,
                              "CLASS_DATABASE",
                              false);
        }
        if (connName != null) {
            URL url = URLFactory.newURL(_protocol, connName);
            // Null when the protocol is unregistered or the node cannot be created; no editor is
            // opened then.
            DatabaseEditorNode node = DatabaseEditorNode.findOrCreateNode(url);
            if (node != null) {
                Context ctx = Context.newIdeContext(node);
                EditorManager mgr = EditorManager.getEditorManager();
                // Only a non-null editor is marked explicit.
                Editor editor = mgr.openEditorInFrame(_editorClass, ctx);
                if (editor != null) {
                    // Mark the editor as explicitly opened.
                    mgr.setExplicit(editor, true);
                }
            }
        }
        // Always true, even when nothing was opened.
        return true;
    }

    //
    // Non-public members
    //

    private Class _editorClass;
    private String _protocol;
}
