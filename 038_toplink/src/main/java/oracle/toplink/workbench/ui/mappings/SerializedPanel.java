package oracle.toplink.workbench.ui.mappings;

/**
 * Behaves like the direct-to-field panel, except that initializeNullValuePanel is empty, so no
 * null value page is ever built.
 */
public class SerializedPanel extends DirectToFieldMappingPanel {

	public String getTopicID() {
		return "mapping.serialized";
	}

    //Null Value page for Serialized mapping should be hidden
    protected void initializeNullValuePanel()
    {}
	
	/**
	 * The general tab shares the help topic of the whole panel.
	 */
	protected void initializeGeneralPanel() {
		super.initializeGeneralPanel();
		getGeneralPanel().setTopicID("mapping.serialized");
	}

}
