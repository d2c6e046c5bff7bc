/*
 * Builds the "General" tab of a mapping editor: a read-only check box and a group box whose header
 * check box turns method accessing on and enables choosers for the get and set methods. Rows of
 * the general panel come from incrementGridBagVerticalSize, so subclasses can add their own rows
 * by overriding initializeGeneralPanel. User edits go from actionPerformed into the
 * MWMappedMapping. Property events from the mapping, and collection events from the descriptor's
 * class, come back through populateMethodAccessingPanel and populateReadOnlyCheckBox. The
 * inherited populating flag is raised in both directions so a change made by one side is not
 * echoed back by the other.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWMappedMapping;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * Abstract super-class for the mapping panels whose "General" tab holds a
 * 'Read only' check box and a method accessing group box with choosers for
 * the get and set methods.
 *
 * @see MWMappedMapping
 */
abstract class MappedMappingPanel
	extends MappingPanel
	implements ActionListener
{
	/** The tabbed pane allow a selection of the detail pane. */
	private JTabbedPane tabbedPane;

	/**
	 * Scrolled content of the General tab; it uses a grid bag layout whose row indexes are handed
	 * out by incrementGridBagVerticalSize.
	 */
	private HelpTopicPanel generalPanel;

	/**
	 * Mirrors the mapping's readOnly property; clicking it writes through actionPerformed, and
	 * populateReadOnlyCheckBox refreshes it from the model.
	 */
	private JCheckBox readOnlyCheckBox;
	
	/**
	 * Serves as the header of the method accessing group box; its selection decides whether
	 * methodAccessingPanel and its choosers are enabled.
	 */
	private JCheckBox useMethodAccessingCheckBox;
	/**
	 * Holds the get and set label and chooser pairs in fixed rows 0 and 1 of its own grid bag,
	 * separate from the general panel's row counter.
	 */
	private JComponent methodAccessingPanel;
	/**
	 * Offers mapping.candidateGetMethods() while method accessing is on and is cleared while it is
	 * off.
	 */
	private ListChooser getMethodChooser;
	private ListChooser setMethodChooser;
	
	/**
	 * Created on the first installListeners call and kept afterwards, so uninstallListeners
	 * removes the very instance that was added.
	 */
	private CollectionChangeListener collectionChangeListener;

	/** Used for laying out the tab panels. */
	private int gridBagVerticalSize;

	/**
	 * Constructs an instance of <code>MappedMappingPanel</code>.
	 */
	public MappedMappingPanel() {
		// The MappingPanel constructor calls initialize(), so all widgets here already exist when
		// this body runs.
		super();
	}
	
	/**
	 * @see oracle.toplink.workbench.ui.mappings.MappingPanel#installListeners()
	 */
	void installListeners() {
		super.installListeners();
		// Reusing one listener instance keeps the add and remove on the descriptor's class matched
		// across repeated mapping switches.
		if (collectionChangeListener == null) {
			this.createMethodCollectionChangeListener();
		}
		MWMappingDescriptor descriptor = this.getDescriptor();
		// Listening to the class's methods keeps the candidate get and set lists current when
		// methods are added or removed.
		descriptor.getMWClass().addCollectionChangeListener("methods", this.collectionChangeListener);
		this.getMapping().addPropertyChangeListener("readOnly", this);
		this.getMapping().addPropertyChangeListener("getMethod", this);
		this.getMapping().addPropertyChangeListener("setMethod", this);
		this.getMapping().addPropertyChangeListener("usesMethodAccessing", this);
	}

	/**
	 * Repopulates the method accessing panel whenever the methods of the
	 * descriptor's class change.
	 */
	private void createMethodCollectionChangeListener() {
		this.collectionChangeListener = new CollectionChangeListener() {
			public void collectionContentsChanged(CollectionChangeEvent e) {
				// Each callback returns early while the panel is writing to the model or widgets,
				// and otherwise rebuilds the choosers from the mapping.
				if (populating) {
					return;
				}
				populateMethodAccessingPanel();
			}
			
			public void itemRemoved(CollectionChangeEvent e) {
				if (populating) {
					return;
				}
				populateMethodAccessingPanel();
			}
			
			public void itemAdded(CollectionChangeEvent e) {
				if (populating) {
					return;
				}
				populateMethodAccessingPanel();
			}
		};
	}
	
	/**
	 * @see oracle.toplink.workbench.ui.mappings.MappingPanel#uninstallListeners()
	 */
	void uninstallListeners() {
		super.uninstallListeners();
		MWMappingDescriptor descriptor = this.getDescriptor();
		descriptor.getMWClass().removeCollectionChangeListener("methods", this.collectionChangeListener);
		this.getMapping().removePropertyChangeListener("readOnly", this);
		this.getMapping().removePropertyChangeListener("getMethod", this);
		this.getMapping().removePropertyChangeListener("setMethod", this);
		this.getMapping().removePropertyChangeListener("usesMethodAccessing", this);
	}

	/**
	 * Dispatches on the event source; raising populating first makes propertyChange ignore the
	 * model events caused by these writes, since the widgets already show the new values.
	 */
	public void actionPerformed(ActionEvent e) {
		if (populating) {
			return;
		}

		populating = true;
		if (e.getSource() == readOnlyCheckBox) {
			getMappedMapping().setReadOnly(readOnlyCheckBox.isSelected());
		} else if (e.getSource() == this.useMethodAccessingCheckBox) {
			MWMappedMapping mapping = this.getMappedMapping();
			boolean usesMethods = this.useMethodAccessingCheckBox.isSelected();
			// The panel is enabled or disabled before the model changes, so the choosers match the
			// check box even before they are refilled.
			SwingUtility.setEverythingEnabled(this.methodAccessingPanel, usesMethods);
			mapping.setUsesMethodAccessing(usesMethods);
			if (usesMethods) {
				// Turning method accessing on fills both choosers with the mapping's candidates
				// and preselects its current get and set methods.
				this.getMethodChooser.setData(mapping.candidateGetMethods(), mapping.getGetMethod());
				this.setMethodChooser.setData(mapping.candidateSetMethods(), mapping.getSetMethod());
			} else {
				// Turning it off clears the choosers and sets both model methods to null, so
				// switching it back on shows no method selected until the user picks one.
				this.getMethodChooser.clear();
				this.setMethodChooser.clear();
				mapping.setSetMethod(null);
				mapping.setGetMethod(null);
			}
		} else if (e.getSource() == this.getMethodChooser) {
			// The selected chooser item is stored as the mapping's get method; the set chooser
			// below works the same way for the set method.
			this.getMappedMapping().setGetMethod((MWMethod) this.getMethodChooser.getSelectedItem());
		} else if (e.getSource() == this.setMethodChooser) {
			this.getMappedMapping().setSetMethod((MWMethod) this.setMethodChooser.getSelectedItem());
		}
		populating = false;
	}

	/**
	 * @see oracle.toplink.workbench.ui.mappings.MappingPanel#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent e) {

		// Events caused by this panel's own writes are ignored; other events first go to the
		// superclass handler.
		if (populating) {
			return;
		}

		super.propertyChange(e);

		String propertyName = e.getPropertyName();

		// All three method accessing properties rebuild the whole group box, because enablement
		// and both chooser lists depend on each other.
		if ((propertyName == "getMethod") ||
			(propertyName == "setMethod") ||
			(propertyName == "usesMethodAccessing")) {
			this.populateMethodAccessingPanel();
		} else if (propertyName == "readOnly") {
			this.populateReadOnlyCheckBox();
		}
	}

	protected HelpTopicPanel getGeneralPanel() {
		return generalPanel;
	}

	/**
	 * Return the vertical size required for the vertical tabbed panels, which
	 * use the grid bag layout.
	 */
	public int getGridBagVerticalSize() {
		return gridBagVerticalSize;
	}

	public MWMappedMapping getMappedMapping() {
		return (MWMappedMapping) this.getMapping();
	}

	protected JTabbedPane getTabbedPane() {
	    return tabbedPane;
	}

	/**
	 * Used by lay panels to grow the preferred size by one.
	 *
	 * @return The size before increment
	 */
	protected int incrementGridBagVerticalSize() {
		// Returns the next free row and then advances the counter; starting from 1, the first call
		// returns 1 and leaves the counter at 2.
		return ++gridBagVerticalSize - 1;
	}

	/**
	 * hook from super-class
	 */
	protected void initialize() {
		super.initialize();
		// Row numbering in the general panel starts at 1, so the first row handed out is 1.
		gridBagVerticalSize = 1;

		tabbedPane = new JTabbedPane();
		add(tabbedPane, BorderLayout.CENTER);

		generalPanel = new HelpTopicPanel();
		generalPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		JScrollPane scrollPane = new JScrollPane(generalPanel);
		scrollPane.setBorder(BorderConstants.NO_BORDER);
		// Each step of the vertical scroll bar moves the General tab by 10 pixels.
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);
		scrollPane.setViewportBorder(BorderConstants.NO_BORDER);
		tabbedPane.addTab(resourceBundle.getString("general"), scrollPane);

		// Subclass rows are added here, before the filler below, so the filler always takes the
		// last row.
		initializeGeneralPanel();

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx       = 0;
		constraints.gridy       = incrementGridBagVerticalSize();
		constraints.gridwidth   = 1;
		constraints.gridheight  = 1;
		constraints.weightx     = 0.0;
		constraints.weighty     = 1.0;
		constraints.fill        = GridBagConstraints.VERTICAL;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets(0, 0, 0, 0);
		// An empty panel with weighty 1.0, where all other rows have 0.0, takes the spare height
		// and keeps the real rows packed at the top.
		generalPanel.add(new JPanel(), constraints);
	}

	protected void initializeGeneralPanel() {
		GridBagConstraints constraints = new GridBagConstraints();

		// The read-only row is the first row taken from the counter, so it sits above the method
		// accessing group box.
		readOnlyCheckBox = new JCheckBox(resourceBundle.getString("readOnly"), false);
		readOnlyCheckBox.setMnemonic(resourceBundle.getMnemonic("readOnly"));
		readOnlyCheckBox.addActionListener(this);

		constraints.gridx      = 0;
		constraints.gridy      = incrementGridBagVerticalSize();
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.fill       = GridBagConstraints.NONE;
		constraints.anchor     = GridBagConstraints.LINE_START;
		constraints.insets     = new Insets(0, 5, 0, 0);

		generalPanel.add(readOnlyCheckBox, constraints);
		
		// method accessing ui parts
			this.useMethodAccessingCheckBox = new JCheckBox(resourceBundle.getString("useMethodAccessing"), false);
			this.useMethodAccessingCheckBox.setMnemonic(resourceBundle.getMnemonic("useMethodAccessing"));
			this.useMethodAccessingCheckBox.addActionListener(this);
			// The group box draws the check box as its header around this panel, so the toggle and
			// the controls it enables appear as one unit.
			this.methodAccessingPanel = new AccessibleTitledPanel2(new GridBagLayout());
			GroupBox groupBox = new GroupBox(this.useMethodAccessingCheckBox, this.methodAccessingPanel);
			constraints.gridx      = 0;
			constraints.gridy      = incrementGridBagVerticalSize();
			constraints.gridwidth  = 1;
			constraints.gridheight = 1;
			constraints.weightx    = 1.0;
			constraints.weighty    = 0.0;
			constraints.fill       = GridBagConstraints.HORIZONTAL;
			constraints.anchor     = GridBagConstraints.CENTER;
			constraints.insets     = new Insets(0, 0, 0, 0);
			generalPanel.add(groupBox, constraints);
		
			JLabel getMethodLabel = new JLabel(resourceBundle.getString("getMethod"));
			getMethodLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("getMethod"));
			constraints.gridx         = 0;
			// Grid positions here are local to methodAccessingPanel: the get row uses row 0 and
			// the set row uses row 1.
			constraints.gridy         = 0;
			constraints.gridwidth     = 1;
			constraints.gridheight 	  = 1;
			constraints.weightx       = 0.0;
			constraints.weighty       = 0.0;
			constraints.fill          = GridBagConstraints.NONE;
			constraints.anchor	      = GridBagConstraints.LINE_START;
			constraints.insets        = new Insets(0, 0, 0, 0);
			this.methodAccessingPanel.add(getMethodLabel, constraints);
		
			this.getMethodChooser = new ListChooser();
			this.getMethodChooser.setName(resourceBundle.getString("getMethodChooser.name"));
			this.getMethodChooser.setLabelMnemonic(resourceBundle.getMnemonic("getMethod"));
			this.getMethodChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
			this.getMethodChooser.setTitle(resourceBundle.getTitle("chooseAGetMethod"));
			this.getMethodChooser.setListLabelText(resourceBundle.getTitle("methods"));
			this.getMethodChooser.setListLabelMnemonic(resourceBundle.getMnemonic("methods"));
			this.getMethodChooser.setInputLabelText(resourceBundle.getString("methodName"));
			this.getMethodChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("methodName"));
			this.getMethodChooser.setNonExistingObjectAllowed(true);
			this.getMethodChooser.addActionListener(this);
			constraints.gridx         = 1;
			constraints.gridy         = 0;
			constraints.gridwidth     = 1;
			constraints.gridheight 	  = 1;
			constraints.weightx       = 1.0;
			constraints.weighty       = 0.0;
			constraints.fill          = GridBagConstraints.HORIZONTAL;
			constraints.anchor	      = GridBagConstraints.CENTER;
			constraints.insets        = new Insets(0, 5, 0, 0);
			this.methodAccessingPanel.add(this.getMethodChooser,constraints);
			// Linking the label to the chooser lets the label's mnemonic move focus to the
			// chooser.
			getMethodLabel.setLabelFor(this.getMethodChooser);
		
			JLabel setMethodLabel = new JLabel(resourceBundle.getString("setMethod"));
			setMethodLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("setMethod"));
			constraints.gridx         = 0;
			constraints.gridy         = 1;
			constraints.gridwidth     = 1;
			constraints.gridheight 	  = 1;
			constraints.weightx       = 0.0;
			constraints.weighty       = 0.0;
			constraints.gridwidth     = 1;
			constraints.fill          = GridBagConstraints.NONE;
			constraints.anchor	      = GridBagConstraints.LINE_START;
			// The top inset of 5 separates the set row from the get row above it.
			constraints.insets        = new Insets(5, 0, 0, 0);
			this.methodAccessingPanel.add(setMethodLabel, constraints);
		
			this.setMethodChooser = new ListChooser();
			this.setMethodChooser.setName(resourceBundle.getString("setMethodChooser.name"));
			this.setMethodChooser.setLabelMnemonic(resourceBundle.getMnemonic("setMethod"));
			this.setMethodChooser.setTitle(resourceBundle.getTitle("chooseASetMethod"));
			this.setMethodChooser.setListLabelText(resourceBundle.getTitle("methods"));
			this.setMethodChooser.setListLabelMnemonic(resourceBundle.getMnemonic("methods"));
			this.setMethodChooser.setInputLabelText(resourceBundle.getString("methodName"));
			this.setMethodChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("methodName"));
			this.setMethodChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
			this.setMethodChooser.setNonExistingObjectAllowed(true);
			this.setMethodChooser.addActionListener(this);
			constraints.gridx         = 1;
			constraints.gridy         = 1;
			constraints.gridwidth     = 1;
			constraints.gridheight 	  = 1;
			constraints.weightx       = 1.0;
			constraints.weighty       = 0.0;
			constraints.fill          = GridBagConstraints.HORIZONTAL;
			constraints.anchor	      = GridBagConstraints.CENTER;
			constraints.insets        = new Insets(5, 5, 0, 0);
			this.methodAccessingPanel.add(this.setMethodChooser, constraints);
			setMethodLabel.setLabelFor(this.setMethodChooser);
	}

	/**
	 * @see oracle.toplink.workbench.ui.mappings.MappingPanel#populate()
	 */
	protected void populate() {
		// Runs from MappingPanel.setMapping after the new mapping is stored and before listeners
		// are installed, so both widget groups start in step with the model.
		this.populateReadOnlyCheckBox();
		this.populateMethodAccessingPanel();
	}
	
	/**
	 * Updates the method accessing check box and choosers from the mapping.
	*/
	private void populateMethodAccessingPanel() {
		
		// Raising the flag makes actionPerformed ignore any action events that these widget
		// updates fire, so refreshing the view never writes back to the mapping.
		this.populating = true;
		MWMappedMapping mapping = this.getMappedMapping();
		this.useMethodAccessingCheckBox.setSelected(mapping.usesMethodAccessing());
		SwingUtility.setEverythingEnabled(this.methodAccessingPanel, mapping.usesMethodAccessing());
		// The model is read again here rather than from the check box, so the choosers follow the
		// model's state.
		if (mapping.usesMethodAccessing()) {
			this.getMethodChooser.setData(mapping.candidateGetMethods(), mapping.getGetMethod());
			this.setMethodChooser.setData(mapping.candidateSetMethods(), mapping.getSetMethod());
		} else {
			this.getMethodChooser.clear();
			this.setMethodChooser.clear();
		}
		
		this.populating = false;
	}
	private void populateReadOnlyCheckBox() {
		// Guards against the check box's own event writing the same readOnly value back into the
		// mapping.
		this.populating = true;
		readOnlyCheckBox.setSelected(getMappedMapping().isReadOnly());
		this.populating = false;
	}

	// **************** Inner class ********************************************

	protected class HelpTopicPanel extends JPanel implements HelpTopicID {
		/**
		 * Help topic id reported through HelpTopicID; it stays null until setTopicID is called.
		 */
		private String topicID;

		public HelpTopicPanel() {
		    // Defaults to a grid bag layout, which the GridBagConstraints used for the general
		    // panel require.
		    super(new GridBagLayout());
		}

		public HelpTopicPanel(LayoutManager layout) {
		    super(layout);
		}

		public String getTopicID() {
			return this.topicID;
		}

		public void setTopicID(String topicID) {
		    this.topicID = topicID;
		}
	}
}
