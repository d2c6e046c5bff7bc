package oracle.toplink.uitools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A group of controls: the title components (a check box or radio buttons)
 * on top, the content panel framed below them and indented. A titled content
 * panel takes its accessible name from the first title component.
 */
public class GroupBox extends JPanel {

	public GroupBox(JComponent title, JComponent content) {
		this(new JComponent[] {title}, content);
	}

	public GroupBox(JComponent title1, JComponent title2, JComponent content) {
		this(new JComponent[] {title1, title2}, content);
	}

	public GroupBox(JComponent title1, JComponent title2, JComponent title3, JComponent content) {
		this(new JComponent[] {title1, title2, title3}, content);
	}

	private GroupBox(JComponent[] titles, JComponent content) {
		super(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.LINE_START;
		for (int i = 0; i < titles.length; i++) {
			constraints.gridy = i;
			constraints.fill = GridBagConstraints.NONE;
			constraints.insets = new Insets(0, 0, 0, 0);
			this.add(titles[i], constraints);
		}
		if (content instanceof AccessibleTitledPanel) {
			((AccessibleTitledPanel) content).setTitle(titles[0]);
		}
		content.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
		constraints.gridy = titles.length;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weighty = 1.0;
		constraints.insets = new Insets(0, 10, 0, 0);
		this.add(content, constraints);
	}
}
