/*
 * Builds an error dialog from a failure container. initialize sets the title, size, icon and help
 * topic and loads the resource bundle. Then the constructor's initializeLayout places a
 * description label over a scrollable text area listing the failures. initializeLayout reads the
 * bundle, so it relies on initialize having already run.
 */
package oracle.toplink.workbench.ui.meta;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.SortedSet;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.OTextArea;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.meta.ExternalClassLoadFailureContainer;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * This dialog displays a list of the external classes that failed to load,
 * each with the failure that occurred, sorted by class name.
 */
public class ExternalClassLoadFailuresDialog extends OptionPane {

	private ResourceBundle resourceBundle;

	public ExternalClassLoadFailuresDialog(ExternalClassLoadFailureContainer failures) {
		super();

		this.initializeLayout(failures);
	}


	// ********** initialization **********

	/**
	 * Initialize the state of the object. This method is called during
	 * construction.
	 */
	protected void initialize() {
		super.initialize();

		// Kept in a field because initializeLayout, run later from the constructor, reads the
		// description message from it.
		this.resourceBundle = loadResourceBundle();

		this.setTitle(this.resourceBundle.getTitle("errorImportingClasses"));
		this.setPreferredSize(600, 350);
		this.setIcon("OptionPane.errorIcon");
		this.setTopicID("dialog.classesNotFound");
	}

	private static ResourceBundle loadResourceBundle() {
		return ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
	}

	private void initializeLayout(ExternalClassLoadFailureContainer failures) {
		GridBagConstraints contraints = new GridBagConstraints();
		JPanel panel = new JPanel(new GridBagLayout());

		// top description label
		LabelArea descriptionLabel = new LabelArea();
		descriptionLabel.setText(this.resourceBundle.getMessage("classesCompiledAndOnClasspath"));
		contraints.gridx = 0;
		contraints.gridy = 0;
		contraints.gridwidth = 1;
		contraints.gridheight = 1;
		contraints.weightx = 1.0f;
		contraints.weighty = 0.0f;
		contraints.fill = GridBagConstraints.HORIZONTAL;
		contraints.anchor = GridBagConstraints.LINE_END;
		contraints.insets = new Insets(0, 0, 0, 0);
		panel.add(descriptionLabel, contraints);

		// failures text area
		OTextArea failuresTextArea = new OTextArea();
		failuresTextArea.setBorder(BorderConstants.NO_BORDER);
		failuresTextArea.setFont(new Font("dialog", Font.PLAIN, 12));
		failuresTextArea.setEditable(false);
		failuresTextArea.setText(this.buildFailuresText(failures));
		// Moves the caret back to the start so the scroll pane shows the top of the list instead
		// of wherever setting the text left it.
		failuresTextArea.setCaretPosition(0);
		contraints.gridx = 0;
		contraints.gridy = 1;
		contraints.gridwidth = 1;
		contraints.gridheight = 1;
		contraints.weightx = 1.0f;
		contraints.weighty = 1.0f;
		contraints.fill = GridBagConstraints.BOTH;
		contraints.anchor = GridBagConstraints.CENTER;
		contraints.insets = new Insets(1, 0, 0, 0);
		panel.add(new JScrollPane(failuresTextArea), contraints);

		// The panel is installed as the dialog's message only after both rows have been added.
		this.setMessage(panel, 1);
	}

	private String buildFailuresText(ExternalClassLoadFailureContainer failures) {
		StringBuffer sb = new StringBuffer();
		String cr = System.getProperty("line.separator");

		// Sorting gives an alphabetical order, and as a set it holds each name once; each failure
		// is then looked up by its name.
		SortedSet failureClassNames = CollectionTools.sortedSet(failures.failureClassNames());
		for (Iterator stream = failureClassNames.iterator(); stream.hasNext();) {
			String className = (String) stream.next();
			sb.append(className);
			sb.append(cr);
			sb.append(" - ");
			sb.append(failures.failureForClassNamed(className).toString());
			// A blank line separates entries but none follows the last. Failures for b.Y and a.X
			// give a.X, then " - " plus a.X's failure text, then a blank line, then the same for
			// b.Y.
			if (stream.hasNext()) {
				sb.append(cr + cr);
			}
		}
		return sb.toString();
	}
}
