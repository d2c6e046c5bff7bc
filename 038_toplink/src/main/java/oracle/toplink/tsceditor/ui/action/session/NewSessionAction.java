/*
 * Adds a new session to the sessions configuration selected in the navigator tree, then selects
 * the new session's node. execute reads the selected configuration and gathers session names from
 * every sessions context of the same IDE project. It seeds the nested dialog pane with those names
 * and a default name, and on confirmation creates the session through createNewSession. The nested
 * NewSessionDialogPane rebuilds its option panel into a grid holding the name field, a chooser of
 * non-EJB mapping project contexts and a create-login check box. It keeps the chooser and check
 * box choices in fields that execute reads after the dialog closes.
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.model.Project;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

public class NewSessionAction extends AbstractAction
{
	/**
	 * Key under which SessionActionFactory registers this class.
	 */
	public static final String ACTION_ID = "#session#newSession";
	
	// ********** behavior **********

	public Session createNewSession(
		TopLinkConfiguration topLinkConfiguration,
		String sessionName,
		boolean createLogin, 
        TopLinkProjectContext TopLinkProjectContext)
	{
		// The configuration's addSession builds and attaches the session; execute needs the
		// returned Session to find its editable object and tree node.
		return topLinkConfiguration.addSession(sessionName);
	}
	
	public void execute()
		throws java.lang.Exception
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		TreeView treeView = this.getTreeView();
		EditableObjectTreeNode node = treeView.getSelectedNode();
		// The selected node must hold a TopLinkConfigurationEditableObject, otherwise this cast
		// throws ClassCastException; update only ensures that exactly one node is selected.
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = (TopLinkConfigurationEditableObject) node.getEditableObject();
		TopLinkConfiguration topLinkConfiguration = topLinkConfigurationEditableObject.getTopLinkConfiguration();
		// Names come from all sessions contexts of the configuration's IDE project, so the default
		// name and the dialog's existing-name set also cover sessions in other configurations of
		// that project.
		Collection sessionNames = this.retrieveSessionNames(topLinkConfiguration);
		TopLinkSessionsContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext(topLinkConfiguration);

		NewSessionDialogPane dialog = new NewSessionDialogPane();
		dialog.setExistingNames(sessionNames);
		dialog.setTitle(resourceBundle.getTitle("session.new"));
		dialog.setDescription(resourceBundle.getMessage("session.new"));
		dialog.setDescriptionTitle(resourceBundle.getTitle("session.new.description"));
		// Fills the project chooser with the non-EJB mapping project contexts of the
		// configuration's IDE project.
		dialog.setProject(context.getJDevProject());
		dialog.setTopicID("dialog.newSession");

		String newSessionName = resourceBundle.getString("session.newName");
		// The bundle's base name is passed together with the names gathered above, so the offered
		// default is derived against every session name in the project.
		newSessionName = StringUtility.uniqueNameFor(newSessionName, sessionNames, true);
		dialog.setOriginalName(newSessionName);
		dialog.showDialog();
		// Set from the confirm state before the cancel check, so a cancelled dialog also records
		// that no notification is allowed.
		this.setNotifyActionNotifierAllowed(dialog.isConfirmed());

		/* check for cancel button */
		if (dialog.isCanceled())
			return;
			
		// These values are read from the pane after showDialog returns, so they reflect the last
		// check box and chooser events.
		Session session = this.createNewSession(topLinkConfiguration, dialog.getNewName(), dialog.shouldCreateLogin(), dialog.getTopLinkProjectContext());
		// The new session is mapped to its editable child and then to the matching child of the
		// selected tree node, which is selected so the new session is shown.
		EditableObject sessionEditableObject = topLinkConfigurationEditableObject.getChild(session);
		node = node.getChild(sessionEditableObject);
		treeView.setSelectionPath(node);
	}
	
	/**
	 * Initialize a new action with its resource bundle information.
	 */
    protected void initialize() {
        
        super.initialize();
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
		IconResource iconResource = this.getIconResource();

		// Category "new" and ACTION_ID tie the action to the factory registration; text, mnemonic
		// and tool tips all come from the session.new bundle entries.
		this.setCategory("new");
		this.setActionID(ACTION_ID);
		this.setText(resourceBundle.getString("session.new"));
		this.setMnemonic(resourceBundle.getMnemonic("session.new"));
		this.setToolTipText(resourceBundle.getToolTipText("session.new"));
		this.setLongToolTipText(resourceBundle.getLongToolTipText("session.new"));

		IconLibrary iconLibrary = IconLibrary.getIconLibrary();
		iconResource.setSmallIcon(iconLibrary.getIcon("session"));
    }

	private Collection retrieveSessionNames(TopLinkConfiguration config) {
        TopLinkContextManager manager = (TopLinkContextManager) TopLinkMappingsAddin.getAddin().getTopLinkContextManager();
		TopLinkSessionsContext context = manager.getTopLinkSessionsContext(config);
		// The configuration's own context serves only to find its IDE project; the iterator then
		// walks every sessions context in that project, this one included.
		Iterator iter = manager.topLinkSessionsContexts(context.getJDevProject());

        // addAll on a Vector keeps duplicates, so a name used in two configurations appears twice;
        // in this file the result only feeds setExistingNames and uniqueNameFor.
        Vector sessionNames = new Vector();
		while (iter.hasNext()) {
			context = (TopLinkSessionsContext)iter.next();
            sessionNames.addAll(context.getTopLinkSessions().getSessionNames());
		}
		return sessionNames;
	}

	public void update() {
		// Enabled for exactly one selected node, since execute reads a single selected node.
		this.setEnabled(this.getTreeView().getSelectedNodeCount() == 1);
	}

	// ********** inner classes **********

	public static class NewSessionDialogPane extends NewNameDialogPane {
		/**
		 * False until the check box fires an item event; initialize selects the box after adding
		 * its listener, which sets this to true.
		 */
		private boolean createLogin;
		/**
		 * Null until the chooser fires an action event, and null again when the leading empty
		 * entry is chosen.
		 */
		private TopLinkProjectContext topLinkProjectContext;
		/**
		 * setProject casts this chooser's model to the uitools DefaultListModel to replace its
		 * contents.
		 */
		private ComboBox topLinkProjectContextChooser;

		public TopLinkProjectContext getTopLinkProjectContext() {
			return this.topLinkProjectContext;
		}
		
		protected void initialize() {
			super.initialize();
			
			GridBagConstraints constraints = new GridBagConstraints();
			ResourceBundle resourceBundle = Resources.getResourceBundle();
		
			JPanel panel = new JPanel(new GridBagLayout());
			// The name text field is taken from the inherited option panel before setOptionPanel
			// installs the new grid panel, so the field can be re-added to the grid.
			Component textField = getOptionPanel().getComponent(0);
			this.setOptionPanel(panel, true);
			
			// Grid: row 0 holds the name label and field, row 1 the project label and chooser, row
			// 2 the check box across both columns, row 3 an empty filler; column 1 takes the extra
			// width.
			JLabel nameLabel = new JLabel();
			resourceBundle.updateTextAndMnemonic(nameLabel, "session.new.name.label");
	
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 0;  // specify 0: this row does not grow horizontally
			constraints.weighty = 0;  // specify 0: this row does not grow vertically
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(3, 0, 0, 0);
			panel.add(nameLabel, constraints);
	
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1;  // specify 1: this row does grow horizontally
			constraints.weighty = 0;  // specify 0: this row does not grow vertically
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(0, 5, 0, 0);
			panel.add(textField, constraints);
		
			JCheckBox checkBox = new JCheckBox();
			resourceBundle.updateTextAndMnemonic(checkBox, "session.new.createLoginCheckBox");
			checkBox.addItemListener(this.createCreateLoginActionListener());
			// Added before the row 1 components, but gridy decides placement, so the check box
			// still shows below the chooser.
			constraints.gridx = 0;
			constraints.gridy = 2;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.weightx = 0;  // specify 0: this row does not grow horizontally
			constraints.weighty = 0;  // specify 0: this row does not grow vertically
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 0, 0, 0);
			panel.add(checkBox, constraints);
			// Selected after the listener is attached so the resulting item event sets createLogin
			// to true; selecting first would leave the field false while the box shows checked.
			checkBox.setSelected(true);
		
			JLabel topLinkProjectContextLabel = new JLabel();
			resourceBundle.updateTextAndMnemonic(topLinkProjectContextLabel, "session.new.topLinkProjectContext");
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 0;  // specify 0: this row does not grow horizontally
			constraints.weighty = 0;  // specify 0: this row does not grow vertically
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 0, 0, 0);
			panel.add(topLinkProjectContextLabel, constraints);
		
			this.topLinkProjectContextChooser = new ComboBox();
			this.topLinkProjectContextChooser.addActionListener(this.createTopLinkContextActionListener());
			// The renderer shows each context by its mapping project's name and gives the null
			// entry a none-selected label.
			this.topLinkProjectContextChooser.setRenderer(new CellRenderer(this.createTopLinkContextLabelDecorator()));
			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1;  // specify 1: this row does grow horizontally
			constraints.weighty = 0;  // specify 0: this row does not grow vertically
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(5, 5, 0, 0);
			panel.add(this.topLinkProjectContextChooser, constraints);
			topLinkProjectContextLabel.setLabelFor(this.topLinkProjectContextChooser);
		
			constraints.gridx = 0;
			constraints.gridy = 3;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.weightx = 1;  // specify 1: this row does grow horizontally. 
			constraints.weighty = 1;  // specify 1: this row does grow vertically. 
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(0, 0, 0, 0);
			// The filler has weight 1 in both directions and absorbs any extra space, keeping the
			// rows above packed toward the top.
			panel.add(new JPanel(), constraints);
		}

		private ItemListener createCreateLoginActionListener() {
		    return new ItemListener() {
		        public void itemStateChanged(ItemEvent e) {
		            JCheckBox checkBox = (JCheckBox) e.getSource();
		            // Mirrors the box state into the field on every change.
		            NewSessionDialogPane.this.createLogin = checkBox.isSelected();
		        }
		    };
		}
		
		private ActionListener createTopLinkContextActionListener() {
		    return new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            JComboBox chooser = (JComboBox) e.getSource();
		            // The cast keeps whatever is selected, so choosing the leading null entry
		            // stores null.
		            NewSessionDialogPane.this.topLinkProjectContext = (TopLinkProjectContext)chooser.getSelectedItem();
		        }
		    };
		}
		
		private CellRendererAdapter createTopLinkContextLabelDecorator() {
		    return new CellRendererAdapter() {
		        public void format(Object value) {
		            // The null entry inserted by setProject shows the bundle's none-selected text
		            // and no icon.
		            if (value == null) {
		                format.text = Resources.getResourceBundle().getString("session.new.topLinkProjectContext.none.selected");
		                format.icon = null;
		            } else {
		                TopLinkProjectContext context = (TopLinkProjectContext)value;				
		                MWProject mwProject = context.getMwProject();
		                format.text = mwProject.getName();
		                format.icon = IconLibrary.getIconLibrary().getIcon("project");
		            }
		        }
		    };
		}
		
		public void setProject(Project jProject) {
			// A context is pre-selected only when exactly one non-EJB context exists; with zero or
			// several, item stays null.
			Vector contexts = CollectionTools.vector(this.nonEjbTopLinkProjects(jProject));
			Object item = null;
			if (contexts.size() == 1) {
				item = contexts.firstElement();
			}
			// Sorting runs before null is inserted because the comparator calls getMwProject on
			// each element and would fail on null. Example: contexts named B and A become [null,
			// A, B] with nothing pre-selected; a single A becomes [null, A] with A pre-selected.
			this.sortContext(contexts);
			contexts.add(0, null);
		    DefaultListModel model = (DefaultListModel)this.topLinkProjectContextChooser.getModel();
		    // The sorted list with its leading null entry replaces the model's contents, and item
		    // becomes the selection.
		    model.replace(contexts, item);
		}
		
		private Iterator nonEjbTopLinkProjects(Project jProject) {
			return new FilteringIterator(MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator()) {
				protected boolean accept(Object object) {
					// Keeps a context only when its mapping project is not an EJB project; the
					// filtering happens as the iterator is walked.
					return ! ((TopLinkProjectContext) object).getMwProject().isEjbProject();
				}
			};
		}

		public boolean shouldCreateLogin() {
			return this.createLogin;
		}
		
		private void sortContext(Vector contexts) {
			Collections.sort(contexts, new Comparator() {
				public int compare(Object object1, Object object2) {
					TopLinkProjectContext context1 = (TopLinkProjectContext) object1;
					TopLinkProjectContext context2 = (TopLinkProjectContext) object2;

					// String.compareTo orders by character code, so upper-case names sort before
					// lower-case ones; for example, Zeta sorts before alpha.
					return context1.getMwProject().getName().compareTo(context2.getMwProject().getName());
				}
			});
		}
	}
}
