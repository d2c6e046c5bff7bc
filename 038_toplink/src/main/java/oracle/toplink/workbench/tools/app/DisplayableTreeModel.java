package oracle.toplink.workbench.tools.app;

/**
 * A tree model that wraps around a tree of displayables.
 */
public class DisplayableTreeModel extends AbstractDisplayableTreeModel {
	// ****************** Constructors ********************

	/**
	 * Constructor - use the specified adapter to synchronize the tree.
	 */
	public DisplayableTreeModel(ValueModel rootHolder, AbstractDisplayableTreeModel.Adapter adapter) {
		// The adapter decides how the tree follows changes to the displayables.
		super(rootHolder, adapter);
	}

}
