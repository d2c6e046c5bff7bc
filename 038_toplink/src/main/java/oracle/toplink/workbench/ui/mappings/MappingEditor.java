package oracle.toplink.workbench.ui.mappings;

import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * An editor for a single mapping.
 *
 * @see MWMapping
 */
public interface MappingEditor {
	
	/**
	 * Set the single mapping. The editor must know what sort of mapping
	 * to install.
	 * */
	public void setMapping(MWMapping mapping);

}
