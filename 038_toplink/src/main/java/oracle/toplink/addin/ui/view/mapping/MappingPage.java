/*
 * Shows a titled page that hosts a MappingSwitcherPanel and forwards the edited mapping to it.
 */
package oracle.toplink.addin.ui.view.mapping;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.TitledPropertiesPage;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.ui.labels.MappingCellRendererAdapter;
import oracle.toplink.workbench.ui.mappings.MappingSwitcherPanel;

public class MappingPage extends TitledPropertiesPage {
	
	@Override
	protected void initializeLayout() {
		super.initializeLayout();		
		this.setPage(new MappingSwitcherPanel());

		this.setCellRendererAdapter(new MappingCellRendererAdapter());
	}
	
	@Override
	public void setEditableObject(EditableObject editableObject) {
		// After the super call, getPage() is cast to the panel installed in initializeLayout, so
		// layout must run first; an object that is not an MWMapping throws ClassCastException.
		super.setEditableObject(editableObject);
		((MappingSwitcherPanel)this.getPage()).setMapping((MWMapping)editableObject.getObject());
	}

}
