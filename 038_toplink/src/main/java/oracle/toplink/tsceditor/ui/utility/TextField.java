package oracle.toplink.tsceditor.ui.utility;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Document;

import oracle.toplink.tsceditor.ui.dnd.ComponentTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferableComponent;
import oracle.toplink.tsceditor.ui.edit.EditingManager;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.RegexpDocument;
import oracle.toplink.utility.Assertion;

/**
 * Provides a TextField.
 */
public class TextField extends OTextField implements TransferableComponent {

    /** The TransferHandler. */
    private TransferHandler transferHandler;

    /**
     * Constructs a <code>TextField</code>.
     */
    public TextField() {
        super();
    }

    /**
     * Constructs a <code>TextField</code>.
     * 
     * @param text String displayed by this <code>TextField</code>
     */
    public TextField(String text) {
        super(text);
    }

    /**
     * Constructor for <code>TextField</code>.
     * @param text String   initial text displayed in the text box
     * @param regularExpressionType int  specification of the kind of regular expression checking that should
     *                                   be performed on this text
     */
    public TextField(String text, int regularExpressionType) {
        super(text, regularExpressionType);
    }

    /**
     * Constructor for <code>TextField</code>.
     * @param document RegexpDocument   document used to store the text and perform the regular expression
     *                                  tests
     * @param text String   initial text displayed in the text box
     * @param columns int   number of columns for the text field
     */
    public TextField(RegexpDocument document, String text, int columns) {
        super(document, text, columns);
    }

    /**
     * Returns the component.
     * @return the component
     */
    public JComponent getComponent() {
        return this;
    }

    /**
     * Returns the <code>TransferHandler</code>.
     * @return the <code>TransferHandler</code>
     */
    public TransferHandler getTransferHandler() {
        // This returns the handler built in initialize, so JComponent.setTransferHandler does not
        // change what it returns. The field is null until initialize runs.
        return this.transferHandler;
    }

    /**
     * Initializes this <code>TextField</code>.
     */
    protected void initialize() {
        super.initialize();
        this.transferHandler = new TextFieldTransferHandler();
        this.addFocusListener(this.new EditingFocusHandler());
        this.addCaretListener(this.new CaretHandler());
    }

    /**
     * Updates the state of the editing actions based on the state of the <code>TextField</code>.
     */
    protected void updateEditingActions() {
        EditingManager manager = EditingManager.getManager();

        // Selection length. It is zero when there is only a caret.
        boolean textSelected = (this.getSelectionEnd() - this.getSelectionStart()) > 0;
        boolean editable = this.isEditable();
        boolean enabled = this.isEnabled();

        manager.setCutEnabled(enabled && textSelected && editable);
        // Copy depends on a selection alone, so text can be copied from read-only or disabled
        // fields.
        manager.setCopyEnabled(textSelected);
        manager.setDeleteEnabled(enabled && textSelected && editable);

        boolean enablePaste = false;
        if (editable && enabled) {
            // Paste is offered only when the system clipboard holds text. The clipboard is read
            // again on every caret move and focus gain.
            Transferable transferable = this.getToolkit().getSystemClipboard().getContents(this);
            if (transferable != null) {
                enablePaste = transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
            }
        }

        manager.setPasteEnabled(enablePaste);
    }

    /**
     * INTERNAL:
     * <p><b>Purpose</b>: Update the state of the editing actions when the caret changes.
     */
    protected class CaretHandler implements CaretListener {

        public void caretUpdate(CaretEvent e) {
            TextField.this.updateEditingActions();
        }
    }

    /**
     * INTERNAL:
     * <p><b>Purpose</b>: Update the state of the editing actions when the focus changes.
     */
    protected class EditingFocusHandler implements FocusListener {

        public void focusGained(FocusEvent e) {
            TextField.this.updateEditingActions();
            EditingManager manager = EditingManager.getManager();
            // The undo manager is shared. Adding the listener on focus gain and removing it on
            // focus loss means it records edits only from the focused field.
            TextField.this.getDocument().addUndoableEditListener(manager.getUndoManager());
        }

        public void focusLost(FocusEvent e) {
            EditingManager manager = EditingManager.getManager();
            // The manager's actions are shared, so everything is switched off here and the next
            // focused component sets its own states.
            manager.setCopyEnabled(false);
            manager.setCutEnabled(false);
            manager.setDeleteEnabled(false);
            manager.setPasteEnabled(false);
            TextField.this.getDocument().removeUndoableEditListener(manager.getUndoManager());
        }
    }

    /**
     * TransferHandler for <code>TextField</code>.
     * Implements the editing actions.
     */
    public static class TextFieldTransferHandler extends ComponentTransferHandler {

        /**
         * Export needs the field to be enabled and editable with a non-empty selection. Other
         * component types are refused.
         */
        public boolean canExport(JComponent component, int action) {
            if (!(component instanceof JTextField)) {
                return false;
            }
            JTextField textField = (JTextField) component;
            return textField.isEnabled()
                    && textField.isEditable()
                    && ((textField.getSelectionEnd() - textField.getSelectionStart()) > 0);
        }

        public void exportToClipboard(JComponent component, Clipboard clipboard, int action) {
            if (!(component instanceof JTextField)) {
                return;
            }
            JTextField textField = (JTextField) component;
            // Without a selection there is nothing to copy, cut or delete, and the clipboard keeps
            // its contents.
            if (textField.getSelectedText() == null) {
                return;
            }
            if (action == COPY) {
                StringSelection stringSelection = new StringSelection(textField.getSelectedText());
                clipboard.setContents(stringSelection, null);
            } else if (action == MOVE) {
                StringSelection stringSelection = new StringSelection(textField.getSelectedText());
                clipboard.setContents(stringSelection, null);
                textField.replaceSelection(null);
            } else if (action == 4) {
                // delete the selected text
                textField.replaceSelection(null);
            }
        }

        public boolean importData(JComponent component, Transferable transferable) {
            if (!(component instanceof JTextField)) {
                return false;
            }
            // Any failure, such as an unsupported flavor, an I/O error or a bad offset, is
            // reported through Assertion and counts as not imported.
            try {
                if (!transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    return false;
                }
                JTextField textField = (JTextField) component;
                int offset = textField.getSelectionStart();
                int length = textField.getSelectionEnd() - offset;
                String value = (String) transferable.getTransferData(DataFlavor.stringFlavor);

                Document document = textField.getDocument();
                // Inserting through the Document means a RegexpDocument's checks apply to the
                // pasted text.
                document.remove(offset, length);
                document.insertString(offset, value, null);
                return true;
            } catch (Throwable throwable) {
                Assertion.ASSERT(throwable);
                return false;
            }
        }

        public boolean canDelete(JComponent component) {
            if (!(component instanceof JTextField)) {
                return false;
            }
            JTextField textField = (JTextField) component;
            return textField.isEnabled()
                    && textField.isEditable()
                    && ((textField.getSelectionEnd() - textField.getSelectionStart()) > 0);
        }

        public boolean canImport(JComponent component, DataFlavor[] transferFlavors) {
            if (!(component instanceof JTextField)) {
                return false;
            }
            JTextField textField = (JTextField) component;
            boolean enablePaste = textField.isEnabled() && textField.isEditable();
            if (!enablePaste) {
                return false;
            }
            // This answers from the system clipboard rather than from the offered flavors,
            // matching the paste check in updateEditingActions.
            Transferable transferable = textField.getToolkit().getSystemClipboard().getContents(textField);
            if (transferable != null) {
                return transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
            }
            return false;
        }

        public int getSourceActions(JComponent component) {
            return COPY_OR_MOVE;
        }
    }
}
