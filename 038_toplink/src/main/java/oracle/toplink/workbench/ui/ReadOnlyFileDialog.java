/*
 * Lists the files that a save could not write because they are read-only, and offers Save, Save As
 * or Cancel. initialize lays out a label and a scrollable list, then installs the buttons. Callers
 * fill the list with setReadOnlyFiles, show the dialog, and read the choice back through isSaveAs
 * or the confirmation state.
 */
package oracle.toplink.workbench.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.OList;
import oracle.toplink.uitools.action.AbstractAction;
import oracle.toplink.uitools.dialog.AbstractDialogPane;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * This class is used for notifying users when files they are trying to save
 * are read-only.
 */
public class ReadOnlyFileDialog extends OptionDialogPane {
	private OList fileList;
	/**
	 * Loaded once at class initialization and shared with the Save As action, which takes its
	 * button text and mnemonic from it.
	 */
	private static ResourceBundle resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
	/**
	 * Stored as the Save As action's "action" value and compared by isSaveAs.
	 */
	protected static final String SAVE_AS = "SaveAs";


protected void initialize() {

	super.initialize();

	setTitle(resourceBundle.getTitle("versionControlAssistance"));
	setDescription(resourceBundle.getMessage("versionControlAssistance"));
	setMinimumSize(400, 500);
    setMaximumWidth(800);

	GridBagConstraints		constraints;
	JPanel					panel;
	
	constraints = new GridBagConstraints();
    panel = this.getOptionPanel();

	this.fileList = new OList();
	
	JLabel label = 	new JLabel(resourceBundle.getString("readOnlyFiles"));
	constraints.gridx		= 0;
	constraints.gridy		= 1;
	constraints.gridwidth	= 1;
	constraints.gridheight	= 1;
	constraints.weightx		= 1.0;
	constraints.weighty		= 0.0;
	constraints.anchor		= GridBagConstraints.LINE_START;
	constraints.fill		= GridBagConstraints.NONE;
	constraints.insets		= new Insets(2, 2, 2, 2);
	panel.add(label, constraints);

	constraints.gridx		= 0;
	// With weighty 1.0 and fill BOTH, the list in row 2 takes all extra height while the label in
	// row 1 keeps its size.
	constraints.gridy		= 2;
	constraints.gridwidth	= 1;
	constraints.gridheight	= 2;
	constraints.weightx		= 1.0;
	constraints.weighty		= 1.0;
	constraints.anchor		= GridBagConstraints.NORTHWEST;
	constraints.fill		= GridBagConstraints.BOTH;
	constraints.insets		= new Insets(2, 2, 2, 2);
	panel.add(new JScrollPane(this.fileList), constraints);

    this.initializeActions();
}

    private void initializeActions() {

    	Action saveAs = 
			new AbstractAction() {
				public void actionPerformed(ActionEvent event) {
					// the response is the "action" value stored on the button's action
					AbstractButton doIt = (AbstractButton)event.getSource();															
					ReadOnlyFileDialog.this.setResponse((String)doIt.getAction().getValue("action"));
					// The dialog is hidden only when this first call returns true; the event is
					// then fired again with false after hiding.
					boolean closeIt = ReadOnlyFileDialog.this.fireClosingDialogEvent(true);
					if (closeIt) {
						JDialog dialog = ReadOnlyFileDialog.this.getDialog();
						if (dialog != null) {
							dialog.setVisible(false);
						}
						ReadOnlyFileDialog.this.fireClosingDialogEvent(false);
					}
				}

				protected void initialize() {

					super.initialize();
					this.setText(resourceBundle.getString("saveAs"));
					this.setMnemonic(resourceBundle.getMnemonic("saveAs"));
					this.putValue("action", SAVE_AS);
				}
			};		

    	// Plain strings name resource keys for the standard confirm and reject commands; the Save
    	// As action object sits between them, separated by spaces.
    	this.setActions(new Object[] {
			"ok",				// the name of the property key for the confirm command 
			AbstractDialogPane.SPACE,
			saveAs,				//Save As
			AbstractDialogPane.SPACE,
			"cancel"			// the name of the property key for the reject command 
		});

        //Get the save button from the Action 	
		AbstractAction saveButton = (AbstractAction)getDefaultConfirmedAction();
		// The default confirm action is relabelled so the "ok" button reads as Save.
		saveButton.setText(resourceBundle.getString("save"));
		saveButton.setMnemonic(resourceBundle.getMnemonic("save"));
    }

    /**
     * Was the "Save As" button clicked ?
     */
    public boolean isSaveAs() {
        // True only when the response is the SAVE_AS object itself, which the Save As action sets
        // from its stored value.
        return getResponse() == SAVE_AS;
    }

	public void setReadOnlyFiles(Collection readOnlyFiles) {
        this.fileList.clearSelection();
        this.fileList.setModel(new DefaultListModel(readOnlyFiles));
	}
}
