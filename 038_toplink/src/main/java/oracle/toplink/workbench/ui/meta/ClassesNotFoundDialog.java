/*
 * Shows an error dialog with a message label above a read-only, scrollable list of class names
 * that could not be found. The constructor stores the names and the message, then calls populate,
 * which writes them into the label and text area that initialize builds, so those components must
 * exist before populate runs.
 */
package oracle.toplink.workbench.ui.meta;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.OTextArea;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.dialog.OptionPane;

public class ClassesNotFoundDialog extends OptionPane {

	private Collection notFoundClasses;
	private String message;
	private OTextArea missingClasses;
	private LabelArea errorLabel;

	public ClassesNotFoundDialog(Collection notFoundClasses, String title, String message) {
		super();
		setTitle(title);
		this.notFoundClasses = notFoundClasses;
		this.message = message;
		populate();
	}

	/**
	 * Rebuilds the list on each call. It clears the area, then writes each name, cast to String,
	 * with a line separator only between names, so [a.B, c.D] gives two lines and no trailing
	 * break. An empty collection leaves the area blank.
	 */
	public void populate() {
		missingClasses.setText(null);

		Iterator iter = notFoundClasses.iterator();

		while (iter.hasNext()) {
			missingClasses.append((String) iter.next());

			if (iter.hasNext()) {
				missingClasses.append(System.getProperty("line.separator"));
			}
		}

		errorLabel.setText(message);

	}

	/**
	 * Initialize the state of the object. This method is called during
	 * construction.
	 */
	public void initialize() {
		super.initialize();
		setPreferredSize(450, 350);
		setIcon("OptionPane.errorIcon");
		setTopicID("dialog.classesNotFound");

		GridBagConstraints contraints = new GridBagConstraints();
		JPanel panel = new JPanel(new GridBagLayout());
		// The panel is the dialog's message. The label takes row 0 at its natural height, while
		// the scrolled list in row 1 takes all extra space (weighty 1, fill BOTH).
		setMessage(panel, 1);

		// top error label
		errorLabel = new LabelArea();
		contraints.gridx = 0;
		contraints.gridy = 0;
		contraints.gridwidth = 1;
		contraints.gridheight = 1;
		contraints.weightx = 1.0f;
		contraints.weighty = 0.0f;
		contraints.fill = GridBagConstraints.HORIZONTAL;
		contraints.anchor = GridBagConstraints.LINE_END;
		contraints.insets = new Insets(0, 0, 0, 0);
		panel.add(errorLabel, contraints);

		// list of missing classes
		missingClasses = new OTextArea();
		missingClasses.setBorder(BorderConstants.NO_BORDER);
		missingClasses.setFont(new Font("dialog", Font.PLAIN, 12));
		missingClasses.setEditable(false);
		contraints.gridx = 0;
		contraints.gridy = 1;
		contraints.gridwidth = 1;
		contraints.gridheight = 1;
		contraints.weightx = 1.0f;
		contraints.weighty = 1.0f;

		contraints.fill = GridBagConstraints.BOTH;
		contraints.anchor = GridBagConstraints.CENTER;
		contraints.insets = new Insets(1, 0, 0, 0);
		panel.add(new JScrollPane(missingClasses), contraints);
	}
}
