package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.utility.widget.RadioButton;
import oracle.toplink.tsceditor.ui.utility.widget.SEComboBox;
import oracle.toplink.tsceditor.ui.utility.widget.SEDirectoryChooser;
import oracle.toplink.tsceditor.ui.utility.widget.TextField;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.AccessibleTitledPanel;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.TitledLabel;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.uitools.filechooser.OFileFilter;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * The General Session GENERAL page.
 *
 */
public class SessionGeneralPage extends AbstractPropertiesPage {
	
	/**
	 * Radio button for the project class
	 */
	private RadioButton projectTypeClassRadioButton;
	
	/**
	 * Radio button for the project XML file
	 */
	private RadioButton projectTypeXmlRadioButton;

	/**
	 * Radio button for the TopLink context as deployment descriptor.
	 * This is only for JDeveloper/TopLink integration
	 */
	private RadioButton deploymenDescriptortRadioButton;
	
	/**
	 * Field for the project class
	 */
	private TextField projectTypeClassField;
	
	/**
	 * Field for the project XML directory chooser.
	 */
	private SEDirectoryChooser projectTypeXmlField;

	/**
	 * List of projects for JDeveloper integration.
	 */
	private SEComboBox deploymentDescriptorChooser;

	/**
	 * Radio button for the DatabaseSession type.
	 */
	private RadioButton sessionTypeDatabaseRadioButton;
	
	/**
	 * Radio button for the ServerSession type.
	 */
	private RadioButton sessionTypeServerRadioButton;
	
	/**
	 * Label use to display which project type is selected.
	 */
	private TitledLabel projectTypeLabel;
	
	/**
	 * Label for the session type.
	 */
	private TitledLabel sessionTypeLabel;
	
	/**
	 * Listener for collection property changes so we can react to
	 * project change in JDeveloper workspace
	 */
	private CollectionChangeListener collectionChangeListener;
	
	/**
	 * Listener used to listen to the session properties.
	 */
	private PropertyChangeListener propertyChangeListener;

	/**
	 * Class used to enhance support for button group. We need a way to clear
	 * selection so there must be no default selection from the project type
	 * choices.
	 */
	private class InternalButtonGroup extends ButtonGroup {
		/**
		 * A model that belongs to no real button. Selecting it takes the selection away from
		 * whichever radio button held it, so the group can show no choice at all.
		 */
		private DefaultButtonModel emptySelection = new DefaultButtonModel();
		
		/**
		 * The group starts with the hidden model selected, so none of the real buttons is selected
		 * until populate or the user picks one.
		 */
		public InternalButtonGroup() {
			super();
			emptySelection.setSelected(true);
			setSelected(emptySelection, true);
		}
		
		/**
		 * Clears the selection by moving it back to the hidden model. None of the added radio
		 * buttons stays selected.
		 */
		public void clearSelection() {
			setSelected(emptySelection, true);
		}
		
		public int getButtonCount() {
			return super.getButtonCount();
		}
		
		public Enumeration getElements() {
			Vector elements = (Vector)buttons.clone();
			elements.remove(emptySelection);
			return elements.elements();
		}
	}
	
	/**
	 * Create an empty property pane for the Session class
	 */
	public SessionGeneralPage() {
		super();
	}

	/**
	 * Create a collection change listener to update contexts list.
	 */
	private CollectionChangeListener createCollectionChangeListener() {
		return new CollectionChangeListener() {
			public void contentsChanged(CollectionChangeEvent e) {
				// nothing to do
			}
			
			public void itemsAdded(CollectionChangeEvent e) {
				TopLinkSessionsContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext((TopLinkConfiguration)getSession().getParent());
				Project jProject = context.getJDevProject();
				Vector contexts = CollectionTools.vector(SessionGeneralPage.this.retrieveTopLinkContexts(jProject));
				SessionGeneralPage.this.sortContext(contexts);
				// The null entry is added only after sorting, because the comparator casts both
				// items and would fail on null. At index 0 it renders as the "none selected"
				// choice.
				contexts.add(0, null);
				// The current selection is passed back so that adding a context does not change
				// what the user has chosen.
				deploymentDescriptorChooser.getModel().replace(contexts, deploymentDescriptorChooser.getSelectedItem());
			}

			public void itemsRemoved(CollectionChangeEvent e) {
				// let's see if we have to deal with the currently selected project.
				Object removedItem = e.getItem();
				Object selectedItem = deploymentDescriptorChooser.getSelectedItem();
				// Identity comparison. If the removed context was the selected one, the session
				// loses its project context and the rebuilt list shows the null entry instead.
				if(selectedItem == removedItem) {
					getSession().setTopLinkProjectContext(null);
					selectedItem = null;
				}
				TopLinkSessionsContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext((TopLinkConfiguration)getSession().getParent());
				Project jProject = context.getJDevProject();
				Vector contexts = CollectionTools.vector(SessionGeneralPage.this.retrieveTopLinkContexts(jProject));
				SessionGeneralPage.this.sortContext(contexts);
				contexts.add(0, null);
				// A selection that was not removed is kept. Otherwise the selection falls back to
				// null.
				deploymentDescriptorChooser.getModel().replace(contexts, selectedItem);
			}
		};
	}

	/**
	 * Build the panel that contains the project class and project
	 * XML chooser.
	 */
	private Panel createProjectTypePanel() {
		ResourceBundle resourceBundle;
		GridBagConstraints constraints;
		AccessibleTitledPanel groupPanel;
		Panel panel;
		ProjectTypeAction projectTypeAction;
		
		resourceBundle    = Resources.getResourceBundle();
		constraints       = new GridBagConstraints();
		projectTypeAction = new ProjectTypeAction();
		
		// create the panel
		panel = new Panel(new GridBagLayout());
		panel.setTopicID("session.projectType");

		// create the label
		projectTypeLabel = new TitledLabel(resourceBundle.getString("projectType"));

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 0;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.insets     = new Insets(0, 0, 0, 0);
		panel.add(projectTypeLabel, constraints);

		// create the radio buttons panel
		groupPanel = new AccessibleTitledPanel(new GridBagLayout());

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.anchor     = GridBagConstraints.CENTER;		
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.insets     = new Insets(0, 0, 0, 0);
		panel.add(groupPanel, constraints);
		
		groupPanel.setTitle(projectTypeLabel);

		// Create the radio for the project class
		projectTypeClassRadioButton = new RadioButton(this);
		projectTypeClassRadioButton.addActionListener(projectTypeAction);
		projectTypeClassRadioButton.setSetMethodName("setUseProjectClass");
		projectTypeClassRadioButton.setMnemonic(resourceBundle.getMnemonic("projectType.class"));
		projectTypeClassRadioButton.setName("session.projectClass");
		projectTypeClassRadioButton.setNeedinessStateKey("session.projectClass");
		projectTypeClassRadioButton.setText(resourceBundle.getString("projectType.class"));

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 0;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 0;
		constraints.weighty    = 0.0;
		constraints.anchor     = GridBagConstraints.LINE_START;		
		constraints.fill       = GridBagConstraints.NONE;
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(projectTypeClassRadioButton, constraints);

		// create the field to store the class of the runtime object project
		projectTypeClassField = new TextField(this);
		projectTypeClassField.setSetMethodName("setProjectClass");
		projectTypeClassField.setName("session.projectClass");
		projectTypeClassField.setNeedinessStateKey("session.projectClass");
		projectTypeClassField.setRegularExpression(3);
		
		// build the layout
		constraints.gridx      = 1;
		constraints.gridy      = 0;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;		
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(projectTypeClassField, constraints);

		// accessibility
		projectTypeClassRadioButton.setRelatedComponent(projectTypeClassField);

		// Create the radio for the project XML file
		projectTypeXmlRadioButton = new RadioButton(this);
		projectTypeXmlRadioButton.addActionListener(projectTypeAction);
		projectTypeXmlRadioButton.setSetMethodName("setUseProjectXML");
		projectTypeXmlRadioButton.setName("session.projectType");
		projectTypeXmlRadioButton.setNeedinessStateKey("session.projectXml");
		projectTypeXmlRadioButton.setText(resourceBundle.getString("projectType.xml"));
		projectTypeXmlRadioButton.setMnemonic(resourceBundle.getMnemonic("projectType.xml"));
		
		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 0;
		constraints.weighty    = 0.0;
		constraints.anchor     = GridBagConstraints.LINE_START;		
		constraints.fill       = GridBagConstraints.NONE;
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(projectTypeXmlRadioButton, constraints);

		// create the field to store the XML presentation of the project
		projectTypeXmlField = new ProjectXmlDirectoryChooser(this);
		projectTypeXmlField.setSetMethodName("setProjectXML");
		projectTypeXmlField.setName("session.projectXml");
		projectTypeXmlField.setNeedinessStateKey("session.projectXml");
		projectTypeXmlField.setShowFilesAndDirectories(true);
		projectTypeXmlField.setFileFilter(new OFileFilter("xml"));
		
		// build the layout
		constraints.gridx      = 1;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;		
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.anchor     = GridBagConstraints.CENTER;	
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(projectTypeXmlField, constraints);

		// accessibility
		projectTypeXmlRadioButton.setRelatedComponent(projectTypeXmlField);

		// Create the radio for the TopLink context
		// This is specifically for JDeveloper
		deploymenDescriptortRadioButton = new RadioButton(this);
		deploymenDescriptortRadioButton.addActionListener(projectTypeAction);
		deploymenDescriptortRadioButton.setSetMethodName("setUseProjectTopLinkContext");
		deploymenDescriptortRadioButton.setName("session.topLinkProjectContext");
		deploymenDescriptortRadioButton.setNeedinessStateKey("session.topLinkProjectContext");
		deploymenDescriptortRadioButton.setText(resourceBundle.getString("projectType.deploymentDescriptor"));
		deploymenDescriptortRadioButton.setMnemonic(resourceBundle.getMnemonic("projectType.deploymentDescriptor"));

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 2;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 0;
		constraints.weighty    = 0.0;		
		constraints.anchor     = GridBagConstraints.LINE_START;
		constraints.fill       = GridBagConstraints.NONE;
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(deploymenDescriptortRadioButton, constraints);

		// create the field to store the TopLinkProjectContext
		deploymentDescriptorChooser = new SEComboBox(this);
		deploymentDescriptorChooser.setName("session.topLinkProjectContext");
		deploymentDescriptorChooser.setNeedinessStateKey("session.topLinkProjectContext");
		deploymentDescriptorChooser.setSetMethodName("setTopLinkProjectContext");
		deploymentDescriptorChooser.setClassType(TopLinkProjectContext.class);
		deploymentDescriptorChooser.setNeedinessStateKey("session.topLinkProjectContext");
		deploymentDescriptorChooser.setRenderer(new CellRenderer(createTopLinkContextCellRendererAdapter()));
		
		// build the layout
		constraints.gridx      = 1;
		constraints.gridy      = 2;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;		
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(deploymentDescriptorChooser, constraints);

		// accessibility
		deploymenDescriptortRadioButton.setRelatedComponent(deploymentDescriptorChooser);

		// this is for being able to set the button group to none selected.
		InternalButtonGroup group = new InternalButtonGroup();
		// All three project-type buttons share one InternalButtonGroup. populate casts the group
		// of projectTypeClassRadioButton to that type, so it has to stay an InternalButtonGroup.
		projectTypeClassRadioButton.setButtonGroup(group);
		projectTypeXmlRadioButton.setButtonGroup(group);
		deploymenDescriptortRadioButton.setButtonGroup(group);

		return panel;
	}

	/**
	 * Build the panel that contains the session type.
	 */
	private Panel createSessionTypePanel() {
		GridBagConstraints constraints;
		Panel panel;
		ResourceBundle      resourceBundle;
		AccessibleTitledPanel groupPanel;
		SessionTypeAction sessionTypeAction;
		
		constraints       = new GridBagConstraints(); 
		resourceBundle    = Resources.getResourceBundle();
		sessionTypeAction = new SessionTypeAction();
		
		panel = new Panel(new GridBagLayout());
		panel.setTopicID("session.sessionType");
		
		// build the label
		sessionTypeLabel = new TitledLabel(resourceBundle.getString("sessionType"));

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 0;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.insets     = new Insets(0, 0, 0, 0);
		panel.add(sessionTypeLabel, constraints);

		// create the radio buttons panel
		groupPanel = new AccessibleTitledPanel(new GridBagLayout());

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.insets     = new Insets(0, 0, 0, 0);
		panel.add(groupPanel, constraints);

		groupPanel.setTitle(sessionTypeLabel);
		
		// create radio button for database session
		sessionTypeDatabaseRadioButton = new RadioButton(this);
		sessionTypeDatabaseRadioButton.addActionListener(sessionTypeAction);
		sessionTypeDatabaseRadioButton.setName("session.sessionType");
		sessionTypeDatabaseRadioButton.setText(resourceBundle.getString("sessionType.database"));
		sessionTypeDatabaseRadioButton.setMnemonic(resourceBundle.getMnemonic("sessionType.database"));
		sessionTypeDatabaseRadioButton.putClientProperty("type", "database");		

		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 0;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.fill       = GridBagConstraints.NONE;
		constraints.anchor     = GridBagConstraints.LINE_START;
		constraints.insets     = new Insets(5, 5, 0, 0);
		groupPanel.add(sessionTypeDatabaseRadioButton, constraints);
			
		// create radio button for server session
		sessionTypeServerRadioButton = new RadioButton(this);
		sessionTypeServerRadioButton.setName("session.sessionType");
		sessionTypeServerRadioButton.setText(resourceBundle.getString("sessionType.server"));
		sessionTypeServerRadioButton.setMnemonic(resourceBundle.getMnemonic("sessionType.server"));
		sessionTypeServerRadioButton.addActionListener(sessionTypeAction);
		sessionTypeServerRadioButton.putClientProperty("type", "server");
		
		// build the layout
		constraints.gridx      = 0;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		constraints.weighty    = 0.0;
		constraints.anchor     = GridBagConstraints.LINE_START;
		constraints.fill       = GridBagConstraints.NONE;
		constraints.insets     = new Insets(0, 5, 0, 0);
		groupPanel.add(sessionTypeServerRadioButton, constraints);
		
		// this is for being able to set the button group to none selected.
		InternalButtonGroup group = new InternalButtonGroup();
		// populate casts this group back to InternalButtonGroup to clear it when the session type
		// is null.
		sessionTypeDatabaseRadioButton.setButtonGroup(group);
		sessionTypeServerRadioButton.setButtonGroup(group);
		
		return panel;
	}

	/**
	 * Build the cell renderer for the combo box that displays
	 * all the TopLinkProjectContext that are affected to the runtime session.
	 */
	private CellRendererAdapter createTopLinkContextCellRendererAdapter() {
		return new CellRendererAdapter() {
			public void format(Object obj) {
				// Null is the entry inserted at index 0 of the context list. It is shown as text
				// only, with no icon.
				if(obj == null) {
					format.text = Resources.getResourceBundle().getString("session.new.topLinkProjectContext.none.selected");
				} else {
					TopLinkProjectContext context = (TopLinkProjectContext)obj;
					MWProject project = context.getMwProject();
					format.text = project.getName();
					format.icon = IconLibrary.getIconLibrary().getIcon("project.relational");
				}
			}
		};
	}

	/**
	 * Return the property change listener and create one if needed. 
	 */
	private PropertyChangeListener getPropertyChangeListener() {
		// Created once and cached. uninstallListeners must remove the same instance that
		// installListeners added, or the session would keep a listener that is never removed.
		if (propertyChangeListener == null) {
			propertyChangeListener = new PropertyChangeHandler();
		}

		return propertyChangeListener;
	}

	/**
	 * Return the runtime object.
	 */
	private Session getSession() {
		return (Session)getEditableObject().getObject();
	}

	protected void initialize() {
		super.initialize();

		// set up the identifier, title and small icon
		setTabName(Resources.getResourceBundle().getString("session.general"));
		setTopicID("session.general");
		setName("session.general");
		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("information"));
		// Built once here, so installListeners and uninstallListeners register and unregister the
		// same instance.
		collectionChangeListener = createCollectionChangeListener();
	}

	protected void initializeLayout() {
		super.initializeLayout();

		GridBagConstraints constraints;
		JComponent         panel;
		SessionClassesPage classesPropertyPage;
		ResourceBundle     resourceBundle;
		TitledLabel        classesLabel;
		
		resourceBundle = Resources.getResourceBundle();
		panel          = getComponent();
		constraints    = new GridBagConstraints();
		
		// layout the session type panel
		JPanel sessionTypePanel = createSessionTypePanel();
		constraints.gridx       = 0;
		constraints.gridy       = 0;
		constraints.gridwidth   = 2;
		constraints.gridheight  = 1;
		constraints.weightx     = 1.0;
		constraints.weighty     = 0.0;
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets(0, 0, 0, 0);
		panel.add(sessionTypePanel, constraints);
		
		// layout the project type panel
		JPanel projectTypePanel = createProjectTypePanel();
		constraints.gridx       = 0;
		constraints.gridy       = 1;
		constraints.gridwidth   = 2;
		constraints.gridheight  = 1;
		constraints.weightx     = 1.0;
		constraints.weighty     = 0.0;
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets(5, 0, 0, 0);
		panel.add(projectTypePanel, constraints);
		
		// layout the label for the project classes
		classesLabel = new TitledLabel();
		classesLabel.setText(resourceBundle.getString("classes"));
		constraints.gridx       = 0;
		constraints.gridy       = 2;
		constraints.gridwidth   = 2;
		constraints.gridheight  = 1;
		constraints.weightx     = 1.0;
		constraints.weighty     = 0.0;
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets(5, 0, 0, 0);
		panel.add(classesLabel, constraints);
		
		// layout the session classes page
		classesPropertyPage = new SessionClassesPage();
		constraints.gridx      = 0;
		constraints.gridy      = 3;
		constraints.gridwidth  = 2;
		constraints.gridheight = 1;
		constraints.weightx    = 1.0;
		// Only this last row has weighty 1.0, so it takes all extra vertical space. PAGE_START
		// keeps the classes page at the top of that space instead of centred.
		constraints.weighty    = 1.0;
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.anchor     = GridBagConstraints.PAGE_START;
		constraints.insets     = new Insets(5, 5, 0, 0);
		panel.add(classesPropertyPage.getComponent(), constraints);
		classesLabel.setLabelFor(classesPropertyPage.getComponent());

		// add the session classes page as a child of the current page 
		addChild(classesPropertyPage);
	}

	/**
	 * Install the listeners
	 */
	public void installListeners() {
		super.installListeners();
		
		Session session = getSession();
		
		session.addPropertyChangeListener(getPropertyChangeListener());
		// The key 1 and this listener must match the call in uninstallListeners exactly.
		MWJDeveloperMediator.instance().addCollectionChangeListener(1, collectionChangeListener);
	}

	/**
	 * Populate the components from the session.
	 */
	public void populate() {
		super.populate();
		// While populating is true, PropertyChangeHandler returns at once, so the widget updates
		// below are not handled as model changes.
		setPopulating(true);
		
		Session              session;
		String               type;
		boolean              isDeploymentDescriptor;
		boolean              isTypeClass;
		boolean              isTypeXml;
		
		session = getSession();
		TopLinkSessionsContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext((TopLinkConfiguration)session.getParent());
		Project jProject = context.getJDevProject();
		
		// align the runtime object on all the "delegate" components
		projectTypeClassField.setModelObject(session);
		projectTypeClassRadioButton.setModelObject(session);
		projectTypeXmlField.setModelObject(session);
		projectTypeXmlRadioButton.setModelObject(session);
		sessionTypeDatabaseRadioButton.setModelObject(session);
		sessionTypeServerRadioButton.setModelObject(session);
		deploymentDescriptorChooser.setModelObject(session);
		deploymenDescriptortRadioButton.setModelObject(session);
		
		// set the state of the project type choice
		type = session.getProjectType();
		
		if(type != null) {
			projectTypeLabel.setIcon(null);
			// Strings are compared by identity, so this matches only when getProjectType returns
			// these same literal constants. The same holds for the other type comparisons in this
			// class.
			isTypeClass = (type == "project-class");
			projectTypeClassRadioButton.setSelected(isTypeClass);
			projectTypeClassField.setText(session.getProjectClass());
			projectTypeClassField.setEnabled(isTypeClass);
			isTypeXml = (type == "project-xml");
			projectTypeXmlRadioButton.setSelected(isTypeXml);
			projectTypeXmlField.setText(session.getProjectXML());
			projectTypeXmlField.setEnabled(isTypeXml);
			// Besides the text, the chooser gets the selected file from the stored path. In the
			// null branch below it is reset instead.
			projectTypeXmlField.setSelectedFile(session.getProjectXML());
			isDeploymentDescriptor = (type == "session.topLinkProjectContext");
			deploymenDescriptortRadioButton.setSelected(isDeploymentDescriptor);
			deploymentDescriptorChooser.setEnabled(isDeploymentDescriptor);
		} else {
			projectTypeLabel.setIcon(IconLibrary.getIconLibrary().getIcon("needy.small"));
			// The cast holds because createProjectTypePanel gives all three project-type buttons
			// an InternalButtonGroup.
			InternalButtonGroup buttonGroup = (InternalButtonGroup)projectTypeClassRadioButton.getButtonGroup();
			buttonGroup.clearSelection();
			projectTypeClassField.setText(session.getProjectClass());
			projectTypeClassField.setEnabled(false);
			projectTypeXmlField.setText(session.getProjectXML());
			projectTypeXmlField.setEnabled(false);
			// The cast chooses the URL overload of setSelectedFile. A bare null would be ambiguous
			// between the overloads.
			projectTypeXmlField.setSelectedFile((URL)null);
			deploymentDescriptorChooser.setEnabled(false);
		}
		
		type = session.getSessionType();
		
		if (type != null) {
			sessionTypeLabel.setIcon(null);
			sessionTypeDatabaseRadioButton.setSelected(type == "database-session");
			sessionTypeServerRadioButton.setSelected(type == "server-session");
		} else {
			sessionTypeLabel.setIcon(IconLibrary.getIconLibrary().getIcon("needy.small"));
			InternalButtonGroup buttonGroup = (InternalButtonGroup)sessionTypeDatabaseRadioButton.getButtonGroup();
			buttonGroup.clearSelection();
		}
		
		Vector contexts = CollectionTools.vector(retrieveTopLinkContexts(jProject));
		sortContext(contexts);
		// Sorted first and null added afterwards, for the same reason as in the collection
		// listener: the comparator cannot take null.
		contexts.add(0, null);
		
		DefaultListModel model = deploymentDescriptorChooser.getModel();
		model.replace(contexts);
		// The session's deployment descriptor is selected in the rebuilt list. Null selects the
		// "none selected" entry.
		model.setSelectedItem(session.getDeploymentDescriptor());
		
		setPopulating(false);
	}

	private Iterator retrieveTopLinkContexts(Project jProject) {
		return new FilteringIterator(MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator()) {
			protected boolean accept(Object obj) {
				// Contexts whose MW project is an EJB project are left out of the chooser.
				return ! ((TopLinkProjectContext)obj).getMwProject().isEjbProject();
			}
		};
	}
	
	private void sortContext(List contexts) {
		Collections.sort(contexts, new Comparator() {
			public int compare(Object o1, Object o2) {
				TopLinkProjectContext context1 = (TopLinkProjectContext)o1;
				TopLinkProjectContext context2 = (TopLinkProjectContext)o2;
				// Ordered by project name with String.compareTo, which is case-sensitive. For
				// example "Zeta" sorts before "alpha". A context with no MW project or no name
				// would throw here.
				return context1.getMwProject().getName().compareTo(context2.getMwProject().getName());
			}
		});
	}
		
	
	
	/**
	 * Uninstall the listeners.
	 */
	public void uninstallListeners() {
		super.uninstallListeners();
		
		Session session = getSession();

		session.removePropertyChangeListener(getPropertyChangeListener());
		// Must use the same key 1 and the same listener instance that installListeners registered.
		MWJDeveloperMediator.instance().removeCollectionChangeListener(1, collectionChangeListener);
	}
	
	/**
	 * Detach the components from the session.
	 */
	public void unpopulate() {
		super.unpopulate();
		setPopulating(true);
		
		// unpopulate all the "delegate" components
		projectTypeClassField.setModelObject(null);
		projectTypeClassRadioButton.setModelObject(null);
		projectTypeXmlField.setModelObject(null);
		projectTypeXmlRadioButton.setModelObject(null);
		sessionTypeDatabaseRadioButton.setModelObject(null);
		sessionTypeServerRadioButton.setModelObject(null);
		deploymentDescriptorChooser.setModelObject(null);
		deploymenDescriptortRadioButton.setModelObject(null);
		
		setPopulating(false);
	}
	
	/**
	 * Extension of the standard {@link SEDirectoryChooser} class.
	 * 
	 * The value stored is a path relative to the source directory of the
	 * JDeveloper project when the file lies inside it, otherwise the whole path.
	 * 
	 */
	private final class ProjectXmlDirectoryChooser extends SEDirectoryChooser {
		private ProjectXmlDirectoryChooser(AbstractPropertiesPage page) {
			super(page);
		}

		// overridden to prepare the file to be displayed
		protected File prepareSelectedFile() {
			// first, retrieve the path set in text field
			String path = getText();
			
			// second, retrieve the source directory entry
			TopLinkConfiguration configuration = (TopLinkConfiguration)getSession().getParent();
			TopLinkSessionsContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext(configuration);
			Project jProject = context.getJDevProject();
			// Only the first entry of the JDeveloper project's source path is used as the base
			// directory.
			File defaultDirectory = new File(PathsConfiguration.getInstance(jProject).getSourcePath().getFirstEntry().getFile());
			
			// conversion of the path to local file system
			if (path != null) {
				File file;
				
				// we try to see if this is absolute
				file = new File(path);
				if(file.exists()) {
					return file;
				}
			
				// we then try to see if this is relative to source directory
				file = new File(defaultDirectory, path);
				if(file.exists()) {
					return file;
				}
			}
			
			// Used when the path is null or when neither attempt finds an existing file.
			return defaultDirectory;
		}
		
		// overridden to convert the specified file before changing the text
		public void setSelectedFile(File file) {
			if(file != null) {
				try {
					// setup for processing
					TopLinkConfiguration configuration = (TopLinkConfiguration)getSession().getParent();
					TopLinkSessionsContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext(configuration);
					Project jProject = context.getJDevProject();
					File defaultDirectory = new File(PathsConfiguration.getInstance(jProject).getSourcePath().getFirstEntry().getFile());
					
					// we will need both canonical path to compare those
					String defaultPath = defaultDirectory.getCanonicalPath();
					String filePath = file.getCanonicalPath();
					
					// if the selected file is in the source path directory, save a relative path
					// otherwise, we save the whole path.
					if(filePath.startsWith(defaultPath + File.separator)) {
						// Skips the prefix and its separator. "/work/src/meta/p.xml" becomes
						// "meta/p.xml".
						file = new File(filePath.substring(defaultPath.length() + 1, filePath.length()));
					}
				} catch(IOException e) {
					// keep the file as it was given
				}
			} 
			
			// Null is passed through without conversion.
			super.setSelectedFile(file);
		}
	}

	/**
	 * Used to catch any modification done to the runtime object.
	 */
	private class PropertyChangeHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent event) {
			// Changes made while this page itself is populating are ignored, so the page does not
			// react to its own updates.
			if (isPopulating()) {
				return;
			}
			
			boolean          isTypeClass;
			boolean          isDatabaseSession;
			boolean          isTypeDeploymentDescriptor;
			boolean          isTypeXml;
			String           propertyName;
			String           value;
			Session			 session;
			
			// The flag stays set while the widgets are updated below, so those updates do not run
			// this handler again. It is cleared at the end.
			setPopulating(true);

			propertyName = event.getPropertyName();
			session      = getSession();

			// Property names are compared by identity, so the model must fire these exact literal
			// constants.
			if(propertyName == "session.projectType") {
				value                      = session.getProjectType();
				isTypeClass                = (value == "project-class");
				isTypeXml                  = (value == "project-xml");
				isTypeDeploymentDescriptor = (value == "session.topLinkProjectContext");
				
				projectTypeClassRadioButton.setSelected(isTypeClass);
				projectTypeClassField.setEnabled(isTypeClass);
				projectTypeXmlRadioButton.setSelected(isTypeXml);
				projectTypeXmlField.setEnabled(isTypeXml);
				deploymenDescriptortRadioButton.setSelected(isTypeDeploymentDescriptor);
				deploymentDescriptorChooser.setEnabled(isTypeDeploymentDescriptor);
				
				// Once a project type is set, the needy icon is cleared.
				projectTypeLabel.setIcon(null);
			} else if(propertyName == "session.projectClass") {
				value = (String)event.getNewValue();
				projectTypeClassField.setText(value);
			} else if(propertyName == "session.projectXml") {
				value = (String)event.getNewValue();
				projectTypeXmlField.setText(value);
			} else if (propertyName == "session.topLinkProjectContext") {
			    deploymentDescriptorChooser.setSelectedItem(event.getNewValue());
			} else if (propertyName == "session.sessionType") {
				value = session.getSessionType();
				isDatabaseSession = (value == "database-session");
				sessionTypeDatabaseRadioButton.setSelected(isDatabaseSession);
				// Any value other than "database-session", null included, selects the server
				// button.
				sessionTypeServerRadioButton.setSelected(!isDatabaseSession);
				sessionTypeLabel.setIcon(null);
			}
			
			setPopulating(false);
		}
	}

	/**
	 * This action handler is executed when the user choose a new session type
	 * from the session page.
	 */
	private class SessionTypeAction extends ActionHandler {
		public void execute() throws Exception {
			JRadioButton radioButton;
			String type;
			Session session;
			
			radioButton = (JRadioButton)getActionEvent().getSource();

			type = (String)radioButton.getClientProperty("type");
			session = getSession();

			// The model changes only when the user moves away from the current type. Clicking the
			// type that is already set leaves the model as it is.
			if( "database".equals(type) && session.getSessionType() == "server-session") {
				// A database session cannot keep connection pools, so pools force a question
				// before switching.
				int numberPools = session.getConnectionPoolCount();
				if(numberPools > 0) {
					OptionPane dialog;
					
					dialog = new OptionPane();
					dialog.setTitle("Changing Session Type");
					dialog.setMessageType("OptionPane.questionMessage");
					dialog.setMessage("Database session cannot be used with connection pools. Do you want to remove all the connection pools?");
					dialog.showDialog();
					if (dialog.isRefused()) {
						// If the user refuses, the session is set back to the server type and the
						// server button is reselected. The click had already moved the group's
						// selection to the database button.
						session.setUseServerSession(true);
						sessionTypeServerRadioButton.setSelected(true);
					} else {
						// Pools are removed before the type changes, so the session never has the
						// database type while it still holds pools.
						session.removeAllConnectionPools();
						session.setUseDatabaseSession(true);
					}
				} else {
					session.setUseDatabaseSession(true);					
				}
			} else if("server".equals(type) && session.getSessionType() != "server-session") {
				session.setUseServerSession(true);
			} else if("database".equals(type) && session.getSessionType() == null) {
				session.setUseDatabaseSession(true);
			}
			
			sessionTypeLabel.setIcon(null);
		}
	}

	/**
	 * This action handler is executed when the user choose a new project type
	 * from the session page.
	 */
	private class ProjectTypeAction extends ActionHandler {
		public void execute() throws Exception {
			// The needy icon is cleared here. This handler does not write the chosen project type
			// to the session.
			projectTypeLabel.setIcon(null);
		}
	}
}
