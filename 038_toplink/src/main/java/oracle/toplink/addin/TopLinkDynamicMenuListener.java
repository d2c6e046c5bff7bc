/*
 * Adds menu entries only when the current view is an MWEditor: a separator and a project status
 * report item, created new on each call.
 */
package oracle.toplink.addin;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.controller.DynamicMenuListener;
import oracle.toplink.addin.ui.action.addin.GenerateProjectStatusReportAction;
import oracle.toplink.addin.ui.view.MWEditor;

/**
 * Adds a report action to the metadata editor.
 */
public class TopLinkDynamicMenuListener implements DynamicMenuListener {

	protected TopLinkDynamicMenuListener() {}

	public JComponent[] gatherDynamicActions(Context context) {
		if (context.getView() instanceof MWEditor) {
			return new JComponent[] {
				new JPopupMenu.Separator(),
				new GenerateProjectStatusReportAction().getMenuItem()
			};
		}
		// Other views get an empty array rather than null.
		return new JComponent[0];
	}

}
