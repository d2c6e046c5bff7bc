package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that takes its accessible name from the component titling it
 * (a label or a check box), so a screen reader announces the group by its title.
 */
public class AccessibleTitledPanel extends JPanel {

	private Component title;

	public AccessibleTitledPanel() {
		this(new FlowLayout());
	}

	public AccessibleTitledPanel(LayoutManager layout) {
		super(layout);
	}

	public Component getTitle() {
		return this.title;
	}

	public void setTitle(Component title) {
		this.title = title;
	}

	public AccessibleContext getAccessibleContext() {
		if (this.accessibleContext == null) {
			this.accessibleContext = new AccessibleJPanel() {
				public String getAccessibleName() {
					String name = super.getAccessibleName();
					if (name == null && title instanceof AbstractButton) {
						name = ((AbstractButton) title).getText();
					} else if (name == null && title instanceof JLabel) {
						name = ((JLabel) title).getText();
					}
					return name;
				}
			};
		}
		return this.accessibleContext;
	}
}
