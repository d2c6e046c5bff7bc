/*
 * Page that shows one message beside an optional icon, for an editable object that carries a
 * message and a message type. The layout puts the icon in a top-aligned column of fixed width and
 * the message in a column that takes all the extra width. populate maps the message type to an
 * icon and then sets the text.
 */
package oracle.toplink.tsceditor.ui.view;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

import oracle.toplink.tsceditor.model.ErrorEditableObject;
import oracle.toplink.uitools.Canvas;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.border.BorderConstants;

public class InfoPropertiesPage
    extends AbstractPropertiesPage {

    private Canvas iconCanvas;
    private LabelArea messageLabel;

    protected void initializeLayout() {
        GridBagConstraints constraints = new GridBagConstraints();
        // This call does not recurse, because createComponent marks the page initialized before it
        // calls this method.
        JComponent component = getComponent();
        component.setBorder(BorderConstants.NO_BORDER);

        iconCanvas = new Canvas();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        // Zero horizontal weight keeps the icon column at its preferred width, while the message
        // column, with weight 1.0, takes all the extra width.
        constraints.weightx = 0.0d;
        constraints.weighty = 1.0d;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        component.add(iconCanvas, constraints);

        messageLabel = new LabelArea();
        messageLabel.setFocusable(true);
        messageLabel.setRequestFocusEnabled(true);
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0d;
        constraints.weighty = 1.0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(5, 0, 0, 5);
        component.add(messageLabel, constraints);
    }

    public void populate() {
        // The cast requires the page's editable object to be an ErrorEditableObject; any other
        // type throws ClassCastException. A message type that matches none of the branches leaves
        // no icon.
        ErrorEditableObject editableObject = (ErrorEditableObject) getEditableObject();
        String messageType = editableObject.getMessageType();

        if (messageType == "error") {
            setIcon(IconLibrary.getIconLibrary().getIcon("error"));
        }
        else if (messageType == "info") {
            setIcon(IconLibrary.getIconLibrary().getIcon("information"));
        }
        else if (messageType == "warning") {
            setIcon(IconLibrary.getIconLibrary().getIcon("warning"));
        }
        else {
            setIcon(null);
        }

        setMessage(editableObject.getMessage());
    }

    public void setIcon(Icon icon) {
        iconCanvas.setIcon(icon);

        // The padding is added only when an icon is shown, so it appears only alongside an icon.
        if (icon != null) {
            iconCanvas.setBorder(new EmptyBorder(3, 5, 0, 10));
        }
        else {
            iconCanvas.setBorder(BorderConstants.NO_BORDER);
        }
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }
}
