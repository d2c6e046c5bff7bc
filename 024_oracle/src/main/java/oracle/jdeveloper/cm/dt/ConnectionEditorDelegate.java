package oracle.jdeveloper.cm.dt;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.jdeveloper.cm.ConnectionDescriptor;

/**
 * What ConnectionEditor hands its work to: the dialog that creates or edits a connection
 * definition (the IDE installs its implementation with
 * ConnectionEditor.setConnectionEditorDelegateClass).
 */
public interface ConnectionEditorDelegate
{
    void setParentFrame(Frame parent);

    void setParentDialog(Dialog parent);

    /**
     * Runs the editor on the named connection (ConnectionEditor.ACTION_CREATE or ACTION_EDIT),
     * offering only the allowed connection types when given; true when the user finished it.
     */
    boolean runConnectionEditor(String connName, int cmd, String[] allowedTypes);

    ConnectionDescriptor getConnectionDescriptor();

    void setConnectionDescriptor(ConnectionDescriptor desc);
}
