package oracle.toplink.workbench.ui.meta;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * This class consists of a pane used to display the current classes
 * and a set of buttons used to confirm or cancel the selection.
 */
public class MultipleClassChooserDialog extends OptionDialogPane {

	/** Pane used to select the classes */
	private MultipleClassChooserPane pane;

	// ********** initialization **********

	/**
	 * Default constructor - initialize nothing.
	 */
	private MultipleClassChooserDialog() {}

	/**
	 * Construct the dialog.
	 */
	public MultipleClassChooserDialog(Collection rootValues, MetaClassAdapter adapter) {
		this(rootValues, adapter, defaultTitle());
	}

	/**
	 * Construct the dialog.
	 */
	public MultipleClassChooserDialog(Collection rootValues, MetaClassAdapter adapter, String title) {
		// The pane is built only here, after superclass construction, so code run during that
		// construction sees pane as null.
		this();
		this.initialize(rootValues, adapter, title);
	}

	public static String defaultTitle() {
		return loadResourceBundle().getTitle("selectClasses");
	}

	private static ResourceBundle loadResourceBundle() {
		return ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
	}

	/**
	 * Build a listener that listens to changes in the model of the
	 * pane that displays the currently selected classes.
	 * Update the ok button's enablement whenever an event occurs.
	 */
	private TreeModelListener buildTreeModelListener() {
		// Every kind of tree change recomputes enablement the same way.
		return new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) {
				updateEnablement();
			}
			public void treeNodesInserted(TreeModelEvent e) {
				updateEnablement();
			}
			public void treeNodesRemoved(TreeModelEvent e) {
				updateEnablement();
			}
			public void treeStructureChanged(TreeModelEvent e) {
				updateEnablement();
			}
		};
	}

	protected void initialize() {
		super.initialize();
		this.setTopicID("dialog.mutipleClassChooser");
		this.setPreferredSize(600, 450);
		this.setAction("ok space cancel", 4);

		// OK starts disabled. updateEnablement() sets the real state once the pane exists.
		this.getDefaultConfirmedAction().setEnabled(false);
	}

	private void initialize(Collection rootValues, MetaClassAdapter adapter, String title) {
		this.pane = new MultipleClassChooserPane(rootValues, adapter);
		this.pane.addSelectedTreeModelListener(this.buildTreeModelListener());
		this.setTitle(title);
		this.initializeLayout(this.pane);
		// Sets the state for the initial contents, since the listener only reacts to later tree
		// events.
		this.updateEnablement();
	}

	protected void initializeLayout(MultipleClassChooserPane pane) {
		this.setOptionPanel(pane);
	}

	// ********** queries **********

	/**
	 * Repopulate the dialog with the specified root values.
	 */
	public void repopulate(Collection rootValues) {
		this.pane.repopulate(rootValues);
	}

	/**
	 * Return a map of the currently selected meta classes.
	 * Important: the map values are iterators.
	 */
	public Map selectedMetaClasses() {
		// The map values are iterators, and each can be read only once.
		return this.pane.selectedMetaClasses();
	}


	// ********** behavior **********

	/**
	 * The selection has changed - update the ok button's enablement.
	 */
	private void updateEnablement() {
		Map selectedClassesMap = this.pane.selectedMetaClasses();
		// Enabled only when some package is selected and every selected package has at least one
		// class. For example, {p1: [A], p2: []} disables OK. hasNext() does not advance the
		// iterators.
		boolean enabled = ! selectedClassesMap.isEmpty();
		if (enabled) {
			// test for any iterator that is empty since each represents a map entry
			// (a package and the list of its selected classes)
			Iterator iter = selectedClassesMap.values().iterator();
			while (iter.hasNext()) {
				Iterator selectedClasses = (Iterator) iter.next();
				enabled &= selectedClasses.hasNext();
			}
		}
		this.getAction("ok").setEnabled(enabled);
	}

}
