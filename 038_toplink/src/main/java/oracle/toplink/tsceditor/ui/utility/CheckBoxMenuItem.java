/*
 * Menu item with a check box whose constructors all pass straight to the superclass, and which
 * keeps its tool tip text both as a client property and in a field of its own.
 */
package oracle.toplink.tsceditor.ui.utility;

public class CheckBoxMenuItem
	extends oracle.toplink.uitools.toolbar.ToolBarCheckBoxMenuItem
{

	private String toolTipText;


	public CheckBoxMenuItem() {
		super();
	}


	public CheckBoxMenuItem(javax.swing.Action action) {
		super(action);
	}


	public CheckBoxMenuItem(String text) {
		super(text);
	}


	public CheckBoxMenuItem(String text, oracle.toplink.uitools.IconResource icon) {
		super(text, icon);
	}


	public CheckBoxMenuItem(String text, oracle.toplink.uitools.IconResource icon, boolean checked) {
		super(text, icon, checked);
	}


	public CheckBoxMenuItem(String text, boolean checked) {
		super(text, checked);
	}


	public CheckBoxMenuItem(oracle.toplink.uitools.IconResource icon) {
		super(icon);
	}


	public String getToolTipText() {
		return toolTipText;
	}


	/**
	 * Stores the text as the client property under TOOL_TIP_TEXT_KEY and in the field;
	 * getToolTipText reads only the field.
	 */
	public void setToolTipText(String toolTipText) {
		this.putClientProperty(TOOL_TIP_TEXT_KEY, toolTipText);
		this.toolTipText = toolTipText;
	}


}
