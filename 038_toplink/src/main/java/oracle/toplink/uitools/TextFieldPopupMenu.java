package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import oracle.toplink.uitools.action.AbstractAction;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.utility.Utility;

/**
 * Popup menu offering undo, redo, cut, copy, paste, delete and select all
 * actions for a text component.
 *
 */
public class TextFieldPopupMenu extends PopupMenu {

	/**
	 * Current text component.
	 */
	private JTextComponent textComponent;

	/**
	 * Cancel action.
	 */
	private AbstractAction cancelAction;

	/**
	 * Copy action.
	 */
	private AbstractAction copyAction;

	/**
	 * Cut action.
	 */
	private AbstractAction cutAction;

	/**
	 * Delete action.
	 */
	private AbstractAction deleteAction;

	/**
	 * Paste action.
	 */
	private AbstractAction pasteAction;

	/**
	 * Redo action.
	 */
	private AbstractAction redoAction;
	
	/**
	 * Select all action.
	 */
	private AbstractAction selectAllAction;
	
	/**
	 * Undo action.
	 */
	private AbstractAction undoAction;
	
	/**
	 * Constructor.
	 */
	public TextFieldPopupMenu() {
		this.updateResourceBundle();
	}

    /**
     * Pastes the clipboard content into the text component. For a single line
     * text field, line breaks are replaced by spaces.
     *
     */
    protected void doPaste() {
        // Components other than JTextField use their own paste, which keeps line breaks.
        // JPasswordField extends JTextField and takes the single-line branch.
        JTextComponent textComponent = this.getTextComponent();
        if (!(textComponent instanceof JTextField)) {
            textComponent.paste();

        // Text field: paste the content on a single line
        } else {
            Clipboard clipboard = this.getToolkit().getSystemClipboard();

            if (clipboard == null) {
                return;
            }

            // If content is not null than clipboard has some content
            Transferable transferable = clipboard.getContents(this);

            // An empty clipboard pastes nothing and leaves the selection in place.
            if (transferable == null) {
                return;
            }

            try {
                // Non-text content or a read failure throws here and ends in the beep, leaving the
                // field unchanged.
                String dstData = (String)transferable.getTransferData(DataFlavor.stringFlavor);
                StringBuffer buffer = new StringBuffer();
                int index = 0;
                int oldIndex;

                // Each line break found becomes one space. With a one-character break, oldIndex
                // then points just past it. For "ab", a break, "cd", the loop appends "ab " and
                // stops with oldIndex at "c".
                for (oldIndex = 0; (index = dstData.indexOf(Utility.NEW_LINE, oldIndex)) != -1;
                         oldIndex = index + 1) {
                    //  this line is not the last line in the text in clipboard
                    buffer.append(dstData.substring(oldIndex, index));
                    buffer.append(" ");
                }

                // oldIndex 0 means no break was found, so the whole text is used. A break as the
                // last character leaves oldIndex equal to the length, so "ab" plus a break gives
                // "ab " with a trailing space. An empty clipboard string appends nothing.
                if ((oldIndex == 0) && (dstData.length() > 0)) {
                    // there is just on line in the text in clipboard - paste it in
                    buffer.append(dstData);
                } else if ((oldIndex > 0) && (oldIndex < dstData.length())) {
                    // this line is the last line in the text in clipboard
                    buffer.append(dstData.substring(oldIndex, dstData.length()));
                }

                // This replaces the current selection, or inserts at the caret when there is none.
                // An empty result removes the selection.
                textComponent.replaceSelection(buffer.toString());
            } catch (Exception exception) {
                this.getToolkit().beep();
            }
        }
    }
	
    /**
     * Returns the text component the menu currently works on.
     *
     * @return The text component.
     */
    protected JTextComponent getTextComponent() {
        return textComponent;
    }
        
    /**
     * Creates the actions and adds them to the menu.
     *
     */
    protected void initialize() {
        super.initialize();

        IconLibrary iconLibrary = IconLibrary.getIconLibrary();
        PropertyChangeHandler handler = new PropertyChangeHandler();
        // Both managers are global, so the handler keeps this menu in step with every later look
        // and feel or locale change.
        UIManager.addPropertyChangeListener(handler);
        ResourceBundleManager.getManager().addPropertyChangeListener(handler);
        
        // Actions.
        this.cancelAction = new CancelAction();

        this.undoAction = new UndoAction();
        this.undoAction.getIconResource().setSmallIcon(iconLibrary.getIcon("undo"));
        this.undoAction.getIconResource().setLargeIcon(iconLibrary.getIcon("undo.large"));
        this.add(this.undoAction);

        this.redoAction = new RedoAction();
        this.redoAction.getIconResource().setSmallIcon(iconLibrary.getIcon("redo"));
        this.redoAction.getIconResource().setLargeIcon(iconLibrary.getIcon("redo.large"));
        this.add(this.redoAction);

        this.addSeparator();

        this.cutAction = new CutAction();
        // Cut, copy, paste, delete and select all start disabled; updateActions sets their real
        // state each time the menu is shown.
        this.cutAction.setEnabled(false);
        this.cutAction.getIconResource().setSmallIcon(iconLibrary.getIcon("cut"));
        this.cutAction.getIconResource().setLargeIcon(iconLibrary.getIcon("cut.large"));
        this.add(this.cutAction);

        this.copyAction = new CopyAction();
        this.copyAction.setEnabled(false);
        this.copyAction.getIconResource().setSmallIcon(iconLibrary.getIcon("copy"));
        this.copyAction.getIconResource().setLargeIcon(iconLibrary.getIcon("copy.large"));
        this.add(this.copyAction);

        this.pasteAction = new PasteAction();
        this.pasteAction.getIconResource().setSmallIcon(iconLibrary.getIcon("paste"));
        this.pasteAction.getIconResource().setLargeIcon(iconLibrary.getIcon("paste.large"));
        this.pasteAction.setEnabled(false);
        this.add(this.pasteAction);

        this.deleteAction = new DeleteAction();
        this.deleteAction.getIconResource().setSmallIcon(iconLibrary.getIcon("delete"));
        this.deleteAction.getIconResource().setLargeIcon(iconLibrary.getIcon("delete.large"));
        this.deleteAction.setEnabled(false);
        this.add(this.deleteAction);

        this.addSeparator();

        this.selectAllAction = new SelectAllAction();
        this.selectAllAction.setEnabled(false);
        this.add(this.selectAllAction);
    }
    
    /**
     * Set the text component.
     * 
     * @param textComponent The value.
     */
    protected void setTextComponent(JTextComponent textComponent) {
    	this.textComponent = textComponent;
    }

    /**
     * Shows the menu for the given text component, keeping it on screen.
     *
     * @param invoker The text component.
     * @param x The x coordinate.
     * @param y The y coordinate.
     */
    public final void show(Component invoker, int x, int y) {
        // Only text components are accepted; any other invoker throws IllegalArgumentException.
        if (!(invoker instanceof JTextComponent)) {
            throw new IllegalArgumentException("The popup menu can only be used" +
                " with object extending JTextComponent");
        }

        // A disabled component gets no menu, and its actions are not updated.
        if (!invoker.isEnabled()) {
            return;
        }

        // This must run before relocatePopupMenu, which converts coordinates relative to the text
        // component that updateActions stores.
        this.updateActions((JTextComponent)invoker);

        Point location = this.relocatePopupMenu(x, y);
        super.show(invoker, location.x, location.y);
    }
    
    /**
     * @return Returns the cancelAction.
     */
    public AbstractAction getCancelAction() {
		return cancelAction;
	}

	/**
	 * @return Returns the copyAction.
	 */
	public AbstractAction getCopyAction() {
		return copyAction;
	}

	/**
	 * @return Returns the cutAction.
	 */
	public AbstractAction getCutAction() {
		return cutAction;
	}

	/**
	 * @return Returns the deleteAction.
	 */
	public AbstractAction getDeleteAction() {
		return deleteAction;
	}

	/**
	 * @return Returns the pasteAction.
	 */
	public AbstractAction getPasteAction() {
		return pasteAction;
	}

	/**
	 * @return Returns the redoAction.
	 */
	public AbstractAction getRedoAction() {
		return redoAction;
	}

	/**
	 * @return Returns the selectAllAction.
	 */
	public AbstractAction getSelectAllAction() {
		return selectAllAction;
	}

	/**
	 * @return Returns the undoAction.
	 */
	public AbstractAction getUndoAction() {
		return undoAction;
	}

    /**
     * Computes a location that keeps the menu within the screen.
     *
     * @param x The requested x coordinate.
     * @param y The requested y coordinate.
     *
     * @return The adjusted location.
     */
    protected Point relocatePopupMenu(int x, int y) {
        // Relocate popup menu if needed.
        this.pack();
        // The pack above sizes the menu to its items, so the bounds read here are real before it
        // is shown. For a screen 1024 wide, a menu 200 wide and a requested point at screen x 900,
        // the right edge of 1100 exceeds the screen by 76, so x moves 76 pixels left.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        Point minXMinY = new Point(x, y);
        SwingUtilities.convertPointToScreen(minXMinY, this.getTextComponent());

        Point maxXMaxY = new Point(x + (int)this.getBounds().getWidth(),
                y + (int)this.getBounds().getHeight());
        SwingUtilities.convertPointToScreen(maxXMaxY, this.getTextComponent());

        if (minXMinY.getX() < 0) {
            x = (int)(x - minXMinY.getX());
        } else if (maxXMaxY.getX() > screenSize.getWidth()) {
            x = (int)(x - (maxXMaxY.getX() - screenSize.getWidth()));
        }

        // When the bottom would leave the screen, the menu opens above the point: it moves up by
        // its whole height, not just by the overflow.
        if (maxXMaxY.getY() > screenSize.getHeight()) {
            y = (int)(y - this.getBounds().getHeight());
        }

        return new Point(x, y);
    }

    /**
     * Restores the text cursor on the text component when the menu is hidden.
     *
     * @param visible
     */
    public void setVisible(boolean visible) {

        // Hiding resets the component's cursor to the text cursor, but only while the component is
        // enabled.
        if (!visible && this.getTextComponent().isEnabled()) {
            this.getTextComponent().setCursor(CursorConstants.TEXT_CURSOR);
        }

        super.setVisible(visible);
    }
    
    /**
     * Enables or disables the actions according to the state of the text component.
     *
     * @param textComponent
     */
    protected void updateActions(JTextComponent textComponent) {
        // The component is stored even when null, and later actions work on the component the menu
        // was last shown for.
        this.setTextComponent(textComponent);

        if (textComponent == null) {
            this.getCutAction().setEnabled(false);
            this.getCopyAction().setEnabled(false);
            this.getDeleteAction().setEnabled(false);
            this.getPasteAction().setEnabled(false);
            this.getSelectAllAction().setEnabled(false);
            
            return;
        }

        String selectedText = textComponent.getSelectedText();
        boolean textSelected = selectedText != null;
        boolean editable = textComponent.isEditable();
        // Password fields never offer cut or copy, so their hidden text cannot reach the
        // clipboard. Delete stays available.
        boolean isPasswordField = textComponent instanceof JPasswordField;
        boolean enabled = textComponent.isEnabled();
        
        boolean enableCut = enabled && textSelected && editable && (!isPasswordField);
        this.getCutAction().setEnabled(enableCut);
        
        // Copy needs only a selection, so read-only and disabled components can still be copied
        // from.
        boolean enableCopy = textSelected && (!isPasswordField);
        this.getCopyAction().setEnabled(enableCopy);
        
        boolean enableDelete = enabled && textSelected && editable;
        this.getDeleteAction().setEnabled(enableDelete);
        
        // Paste needs an enabled, editable component and, when the clipboard has contents, a text
        // flavor.
        boolean enablePaste = enabled && editable;
        if (enablePaste) {
            // No paste if clipboard content is not text.
            Clipboard clipboard = this.getToolkit().getSystemClipboard();
            Transferable transferable = clipboard.getContents(textComponent);
            if (transferable != null) {
                enablePaste = transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
            }
        }
        this.getPasteAction().setEnabled(enablePaste);
        
        // Select all depends only on the document being non-empty, not on the component being
        // editable or enabled.
        boolean enableSelectAll = (textComponent.getDocument().getLength() > 0);
        this.getSelectAllAction().setEnabled(enableSelectAll);

        // Undo and redo need an OTextField's undo manager. For any other component they are
        // disabled, which keeps the casts in UndoAction and RedoAction valid.
        if (textComponent instanceof OTextField) {
            OTextField textField = (OTextField)textComponent;
            UndoManager manager = textField.getUndoManager();
            this.getRedoAction().setEnabled(editable && (manager.canRedo()));
            this.getUndoAction().setEnabled(editable && (manager.canUndo()));
        } else {
            this.getUndoAction().setEnabled(false);
            this.getRedoAction().setEnabled(false);
        }
    }
        
    /**
     * Updates the texts, mnemonics and accelerators of the actions.
     *
     */
    protected void updateResourceBundle() {
        // This runs from the constructor and again on each locale change, so every label, mnemonic
        // and accelerator is re-read from the current bundle. Cancel has no accelerator.
        ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();
        AbstractAction action;
        
        // Actions.
        action = this.getCancelAction();
        action.setText(resourceBundle.getString("cancel"));
        action.setMnemonic(resourceBundle.getMnemonic("cancel"));

        action = this.getUndoAction();
        action.setText(resourceBundle.getString("undo"));        
        action.setMnemonic(resourceBundle.getMnemonic("undo"));
        action.setAccelerator(resourceBundle.getAccelerator("undo"));

        action = this.getRedoAction();
        action.setText(resourceBundle.getString("redo"));
        action.setMnemonic(resourceBundle.getMnemonic("redo"));
        action.setAccelerator(resourceBundle.getAccelerator("redo"));

        action = this.getCutAction();
        action.setText(resourceBundle.getString("cut"));        
        action.setMnemonic(resourceBundle.getMnemonic("cut"));
        action.setAccelerator(resourceBundle.getAccelerator("cut"));

        action = this.getCopyAction();
        action.setText(resourceBundle.getString("copy"));        
        action.setMnemonic(resourceBundle.getMnemonic("copy"));
        action.setAccelerator(resourceBundle.getAccelerator("copy"));

        action = this.getPasteAction();
        action.setText(resourceBundle.getString("paste"));        
        action.setMnemonic(resourceBundle.getMnemonic("paste"));
        action.setAccelerator(resourceBundle.getAccelerator("paste"));

        action = this.getSelectAllAction();
        action.setText(resourceBundle.getString("selectAll"));        
        action.setMnemonic(resourceBundle.getMnemonic("selectAll"));
        action.setAccelerator(resourceBundle.getAccelerator("selectAll"));
        
        action = this.getDeleteAction();
        action.setText(resourceBundle.getString("delete"));
        action.setMnemonic(resourceBundle.getMnemonic("delete"));        
        action.setAccelerator(resourceBundle.getAccelerator("delete"));
    }

    /**
     * <p><b>Purpose</b>:
     * Default implementation for "cancel" action.
     *
     */
    protected class CancelAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            TextFieldPopupMenu.this.setVisible(false);
        }
    }
    
    /**
     * <p><b>Purpose</b>:
     * Default implementation for "copy" action.
     *
     */
    protected class CopyAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            TextFieldPopupMenu.this.getTextComponent().copy();
        }
    }
    
    /**
     * <p><b>Purpose</b>:
     * Default implementation for "cut" action.
     *
     */
    protected class CutAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            TextFieldPopupMenu.this.getTextComponent().cut();
        }
    }
    
    /**
     * <p><b>Purpose</b>:
     * Default implementation for "delete" action.
     *
     */
    protected class DeleteAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            // A null replacement removes the selected text without inserting anything.
            TextFieldPopupMenu.this.getTextComponent().replaceSelection(null);
        }
    }
    
    /**
     * <p><b>Purpose</b>:
     * Default implementation for "paste" action.
     *
     */
    protected class PasteAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            TextFieldPopupMenu.this.doPaste();
        }
    }
    
    /**
     * <p><b>Purpose</b>:
     * Detect look and feel and locale changes.
     *
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            
            // A look and feel change refreshes the menu's UI delegates; a locale change reloads
            // its texts.
            if (propertyName.equals("lookAndFeel")) {
                SwingUtilities.updateComponentTreeUI(TextFieldPopupMenu.this);
            } else if (propertyName.equals("locale")) {
                TextFieldPopupMenu.this.updateResourceBundle();
            }
        }
    }

    /**
     * <p><b>Purpose</b>:
     * Default implementation for "redo" action.
     *
     */
    protected class RedoAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            // The cast holds because updateActions enables this action only for an OTextField.
            OTextField textField = (OTextField)TextFieldPopupMenu.this.getTextComponent();
            textField.getUndoManager().redo();
        }
    }

    /**
     * <p><b>Purpose</b>:
     * Default implementation for "selectAll" action.
     *
     */
    protected class SelectAllAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            TextFieldPopupMenu.this.getTextComponent().selectAll();
        }
    }
    
    /**
     * <p><b>Purpose</b>:
     * Default implementation for "undo" action.
     *
     */
    protected class UndoAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            OTextField textField = (OTextField)TextFieldPopupMenu.this.getTextComponent();
            textField.getUndoManager().undo();
        }
    }
}
