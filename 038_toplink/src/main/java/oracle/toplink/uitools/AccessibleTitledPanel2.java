package oracle.toplink.uitools;

import java.awt.LayoutManager;

/**
 * The content panel of a group box: a panel titled by the group box's title
 * component, from which it takes its accessible name.
 */
public class AccessibleTitledPanel2 extends AccessibleTitledPanel {

	public AccessibleTitledPanel2(LayoutManager layout) {
		super(layout);
	}
}
