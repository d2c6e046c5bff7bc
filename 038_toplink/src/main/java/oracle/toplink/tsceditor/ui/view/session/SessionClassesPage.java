/*
 * Edits a session's profiler, exception handler and external transaction controller class names,
 * plus a sorted list of event listener class names. populate copies the session's values into
 * check boxes, text fields and the list model, and unpopulate detaches them again. User edits
 * reach the session in several ways: through each widget's configured set method name, through the
 * add, edit and remove actions, and through ListDataHandler for other changes to the list model.
 * Changes made on the session come back through PropertyChangeHandler and
 * EventListenersCollectionChangeHandler. Every path shares the populating flag, so a write made by
 * one side is not echoed back by the other. initializeLayout must run before populate, and
 * installListeners is paired with uninstallListeners on the same session.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.ui.dnd.StringListTransferHandler;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.event.ListSelectionHandler;
import oracle.toplink.tsceditor.ui.utility.EditableList;
import oracle.toplink.tsceditor.ui.utility.ListPopupMenu;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.utility.widget.CheckBox;
import oracle.toplink.tsceditor.ui.utility.widget.TextField;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.OList;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.Utility;
import oracle.toplink.utility.WindowManager;

/**
 * The page's editable object is expected to wrap a Session; getSessionClasses casts to it on every
 * access, including from every handler below.
 */
public class SessionClassesPage extends AbstractPropertiesPage {

	private JButton editEventListenerButton;
	/**
	 * Created lazily by its getter, so installListeners and uninstallListeners work with the same
	 * instance and removal finds the listener that was added.
	 */
	private CollectionChangeListener eventListenersCollectionChangeListener;
	/**
	 * Its model holds the session's event listener class names, re-sorted with
	 * Utility.getComparator after every bulk change made by this page.
	 */
	private EditableList eventListenersList;
	private CheckBox exceptionHandlerCheckBox;
	private TextField exceptionHandlerField;
	private CheckBox externalTransactionControllerCheckBox;
	private TextField externalTransactionControllerField;

	private CheckBox profilerCheckBox;

	private TextField profilerField;
	/**
	 * Shares the lazy single-instance rule of the collection change listener, for the same reason.
	 */
	private PropertyChangeListener propertyChangeListener;
	private JButton removeEventListenerButton;

	public SessionClassesPage() {
		super();
	}

	/**
	 * Builds a two-column grid. The label spans both columns on row 0, and the list fills column 0
	 * across rows 1 to 3. The add, remove and edit buttons are stacked in column 1, one per row.
	 * Only the list has non-zero weights, so it takes all extra space.
	 */
	protected JPanel createEventListenersPanel() {
		JPanel panel;
		GridBagConstraints constraints;
		JButton button;
		JScrollPane scrollPane;
		JLabel label;
		EditableList list;
		ResourceBundle resourceBundle;

		resourceBundle = Resources.getResourceBundle();

		panel = new Panel(new GridBagLayout());
		constraints = new GridBagConstraints();

		label = new JLabel();
		label.setDisplayedMnemonic(resourceBundle.getMnemonic("sessionEventListeners"));
		label.setText(resourceBundle.getString("sessionEventListeners"));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		panel.add(label, constraints);

		// Wiring the list: selection changes drive the remove and edit buttons, and
		// ListDataHandler writes model changes that happen outside this page's own actions back to
		// the session.
		list = eventListenersList = new EditableList();
		list.addListSelectionListener(new EventListenersListSelectionHandler());
		list.setPopupMenu(ListPopupMenu.getPopupMenu());
		list.setTransferHandler(new StringListTransferHandler());
		list.getModel().addListDataListener(new ListDataHandler());
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 3;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(1, 0, 0, 0);
		scrollPane = new JScrollPane(list);
		panel.add(scrollPane, constraints);
		label.setLabelFor(list);

		button = new JButton();
		button.addActionListener(new AddEventListenerAction());
		button.setMnemonic(resourceBundle.getMnemonic("sessionEventListeners.add"));
		button.setText(resourceBundle.getString("sessionEventListeners.add"));
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(1, 5, 0, 0);
		panel.add(button, constraints);

		// Remove and edit start disabled because nothing is selected yet;
		// EventListenersListSelectionHandler enables them once a selection exists.
		button = removeEventListenerButton = new JButton();
		button.addActionListener(new RemoveEventListenerAction());
		button.setEnabled(false);
		button.setMnemonic(resourceBundle.getMnemonic("sessionEventListeners.remove"));
		button.setText(resourceBundle.getString("sessionEventListeners.remove"));
		constraints.gridx = 1;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 5, 0, 0);
		panel.add(button, constraints);

		button = editEventListenerButton = new JButton();
		button.addActionListener(new EditEventListenerAction());
		button.setEnabled(false);
		button.setMnemonic(resourceBundle.getMnemonic("sessionEventListeners.edit"));
		button.setText(resourceBundle.getString("sessionEventListeners.edit"));
		constraints.gridx = 1;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		// PAGE_START keeps the edit button at the top of its cell, since the list's three rows can
		// grow much taller than the buttons need.
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 5, 0, 0);
		panel.add(button, constraints);

		return panel;
	}

	protected JButton getEditEventListenerButton() {
		return editEventListenerButton;
	}

	protected CollectionChangeListener getEventListenersCollectionChangeListener() {
		if (eventListenersCollectionChangeListener == null) {
			eventListenersCollectionChangeListener = new EventListenersCollectionChangeHandler();
		}
		return eventListenersCollectionChangeListener;
	}

	protected EditableList getEventListenersList() {
		return eventListenersList;
	}

	/**
	 * The cast assumes the EditableList's model is a DefaultListModel; every list operation in
	 * this page goes through this getter.
	 */
	protected DefaultListModel getEventListenersModel() {
		return (DefaultListModel) getEventListenersList().getModel();
	}

	protected CheckBox getExceptionHandlerCheckBox() {
		return exceptionHandlerCheckBox;
	}

	protected TextField getExceptionHandlerField() {
		return exceptionHandlerField;
	}

	protected CheckBox getExternalTransactionControllerCheckBox() {
		return externalTransactionControllerCheckBox;
	}

	protected TextField getExternalTransactionControllerField() {
		return externalTransactionControllerField;
	}

	protected CheckBox getProfilerCheckBox() {
		return profilerCheckBox;
	}

	protected TextField getProfilerField() {
		return profilerField;
	}

	protected PropertyChangeListener getPropertyChangeListener() {
		if (propertyChangeListener == null) {
			propertyChangeListener = new PropertyChangeHandler();
		}
		return propertyChangeListener;
	}

	protected JButton getRemoveEventListenerButton() {
		return removeEventListenerButton;
	}

	/**
	 * Throws ClassCastException if the editable object is not a Session.
	 */
	protected Session getSessionClasses() {
		return (Session) getEditableObject().getObject();
	}

	protected void initialize() {
		super.initialize();
		// The same key serves as both help topic ID and component name.
		setTopicID("session.classes");
		setName("session.classes");
	}

	/**
	 * Lays out three rows, each pairing a check box with a class-name field. The event listeners
	 * panel goes on row 3, spanning both columns, and takes all vertical weight. The same
	 * GridBagConstraints object is reused, so every field is reassigned before each add.
	 */
	protected void initializeLayout() {
		super.initializeLayout();

		CheckBox checkBox;
		GridBagConstraints constraints;
		JComponent panel;
		TextField textField;
		JPanel eventListenersPanel;
		ResourceBundle resourceBundle;

		resourceBundle = Resources.getResourceBundle();

		constraints = new GridBagConstraints();
		panel = getComponent();

		// The check box is given the name of the Session setter it drives, and a neediness key
		// matching the property name used by PropertyChangeHandler.
		checkBox = profilerCheckBox = new CheckBox(this);
		checkBox.setSetMethodName("setUseProfilerClass");
		checkBox.setMnemonic(resourceBundle.getMnemonic("profiler"));
		checkBox.setNeedinessStateKey("session.profilerClass");
		checkBox.setText(resourceBundle.getString("profiler"));
		// Only the profiler check box sets this, so toggling it does not make the profiler field
		// editable.
		checkBox.setRelatedComponentEditable(false);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(0, 0, 0, 0);
		panel.add(checkBox, constraints);

		// Unlike the other two fields, this one is not editable and gets no set method name, so it
		// only shows the session's profiler class.
		textField = profilerField = new TextField(this);
		textField.setEditable(false);
		textField.setNeedinessStateKey("session.profilerClass");
		textField.setRegularExpression(3);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 5, 0, 0);
		panel.add(textField, constraints);
		// Linking the check box to its field lets the check box act on the field when toggled; the
		// related component is set after the field exists.
		checkBox.setRelatedComponent(textField);

		checkBox = exceptionHandlerCheckBox = new CheckBox(this);
		checkBox.setSetMethodName("setUseExceptionHandlerClass");
		checkBox.setMnemonic(resourceBundle.getMnemonic("exceptionHandler"));
		checkBox.setNeedinessStateKey("session.exceptionHandlerClass");
		checkBox.setText(resourceBundle.getString("exceptionHandler"));
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(5, 0, 0, 0);
		panel.add(checkBox, constraints);

		// This field and the transaction controller field name their Session setter, so typed text
		// is written to the model object set by populate.
		textField = exceptionHandlerField = new TextField(this);
		textField.setRegularExpression(3);
		textField.setSetMethodName("setExceptionHandlerClass");
		textField.setNeedinessStateKey("session.exceptionHandlerClass");
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 5, 0, 0);
		panel.add(textField, constraints);
		checkBox.setRelatedComponent(textField);

		checkBox = externalTransactionControllerCheckBox = new CheckBox(this);
		checkBox.setSetMethodName("setUseExternalTransactionControllerClass");
		checkBox.setMnemonic(resourceBundle.getMnemonic("externalTransactionController"));
		checkBox.setNeedinessStateKey("session.externalTransactionControllerClass");
		checkBox.setText(resourceBundle.getString("externalTransactionController"));
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(5, 0, 0, 0);
		panel.add(checkBox, constraints);

		textField = externalTransactionControllerField = new TextField(this);
		textField.setRegularExpression(3);
		textField.setSetMethodName("setExternalTransactionControllerClass");
		textField.setNeedinessStateKey("session.externalTransactionControllerClass");
		constraints.gridx = 1;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 5, 0, 0);
		panel.add(textField, constraints);
		checkBox.setRelatedComponent(textField);

		// The panel must be built here because populate and the handlers read the list and buttons
		// that createEventListenersPanel assigns to fields.
		eventListenersPanel = createEventListenersPanel();
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5, 0, 0, 0);
		panel.add(eventListenersPanel, constraints);
	}

	/**
	 * Registers on the session returned now, so the editable object must already be set.
	 * uninstallListeners must be called while the same session is still current.
	 */
	public void installListeners() {
		super.installListeners();
		getSessionClasses().addCollectionChangeListener(getEventListenersCollectionChangeListener());
		getSessionClasses().addPropertyChangeListener(getPropertyChangeListener());
	}

	/**
	 * Copies the session into the widgets. The populating flag is set first, so the setSelected,
	 * setText and model replace calls below are not written back to the session as user edits.
	 */
	public void populate() {
		super.populate();

		boolean enabled;
		CheckBox checkBox;
		DefaultListModel model;
		Session sessionClasses;
		StringListTransferHandler transferHandler;
		TextField textField;

		setPopulating(true);
		sessionClasses = getSessionClasses();

		enabled = sessionClasses.useProfilerClass();
		checkBox = getProfilerCheckBox();
		checkBox.setModelObject(sessionClasses);
		checkBox.setSelected(enabled);
		textField = getProfilerField();
		textField.setModelObject(sessionClasses);
		textField.setText(sessionClasses.getProfilerClass());

		enabled = sessionClasses.useExceptionHandlerClass();
		checkBox = getExceptionHandlerCheckBox();
		checkBox.setModelObject(sessionClasses);
		checkBox.setSelected(enabled);
		textField = getExceptionHandlerField();
		textField.setModelObject(sessionClasses);
		// For the exception handler and transaction controller rows, the field is enabled only
		// while the session's matching use flag is true.
		textField.setEnabled(enabled);
		textField.setText(sessionClasses.getExceptionHandlerClass());

		enabled = sessionClasses.useExternalTransactionControllerClass();
		checkBox = getExternalTransactionControllerCheckBox();
		checkBox.setModelObject(sessionClasses);
		checkBox.setSelected(enabled);
		textField = getExternalTransactionControllerField();
		textField.setModelObject(sessionClasses);
		textField.setEnabled(enabled);
		textField.setText(sessionClasses.getExternalTransactionControllerClass());

		// replace loads the session's names, and reorder sorts them. The transfer handler receives
		// the session as its owner so it can act on that session's list.
		model = getEventListenersModel();
		model.replace(sessionClasses.getEventListenerClasses(), null);
		model.reorder(Utility.getComparator());
		transferHandler = (StringListTransferHandler) getEventListenersList().getTransferHandler();
		transferHandler.setOwner(sessionClasses);

		setPopulating(false);
	}

	public void uninstallListeners() {
		super.uninstallListeners();
		getSessionClasses().removeCollectionChangeListener(getEventListenersCollectionChangeListener());
		getSessionClasses().removePropertyChangeListener(getPropertyChangeListener());
	}

	/**
	 * Detaches every widget from the session by setting a null model object, so later widget
	 * events cannot write to a session that is no longer shown.
	 */
	public void unpopulate() {
		super.unpopulate();

		StringListTransferHandler transferHandler;

		setPopulating(true);
		getProfilerCheckBox().setModelObject(null);
		getProfilerField().setModelObject(null);
		getExceptionHandlerCheckBox().setModelObject(null);
		getExceptionHandlerField().setModelObject(null);
		getExternalTransactionControllerCheckBox().setModelObject(null);
		getExternalTransactionControllerField().setModelObject(null);
		// The selection is cleared before the items are removed, and the transfer handler's owner
		// is reset to null, under the same populating guard.
		getEventListenersList().clearSelection();
		getEventListenersModel().removeAll();
		transferHandler = (StringListTransferHandler) getEventListenersList().getTransferHandler();
		transferHandler.setOwner(null);
		setPopulating(false);
	}

	/**
	 * Asks the user for a class or package name and adds it to both the session and the list
	 * model. Both writes happen under populating. Without it, ListDataHandler.intervalAdded would
	 * add the name to the session again, and the collection handler would add it to the model a
	 * second time.
	 */
	protected class AddEventListenerAction extends ActionHandler {

		public void execute() {

			String eventListenerClass;
			DefaultListModel model;
			Session sessionClasses;

			sessionClasses = getSessionClasses();

			eventListenerClass = promptForType();
			// A null result means the browser was closed without a choice, so nothing changes.
			if (eventListenerClass == null) {
				return;
			}
			setPopulating(true);

			sessionClasses.addEventListenerClass(eventListenerClass);
			model = getEventListenersModel();
			model.add(eventListenerClass);
			// The model is re-sorted after the add, so the new name is selected by value; its
			// index may differ from where it was inserted.
			model.reorder(Utility.getComparator());
			getEventListenersList().setSelectedValue(eventListenerClass);

			setPopulating(false);
		}

		/**
		 * Looks up the browsing context through the session's parent, cast to
		 * TopLinkConfiguration, and opens the browser over the active window. The chosen name is
		 * returned as is.
		 */
		private String promptForType() {
			TopLinkContext context = MWJDeveloperMediator.instance().getTopLinkSessionsContext((TopLinkConfiguration) getSessionClasses().getParent());
			return ClassPackageBrowserV2.browseClassOrPackage( WindowManager.getManager().getActiveWindow(), context.getJDevProject(), 2 );
		}
	}

	/**
	 * Renames the single selected event listener class. It shows a name dialog seeded with the
	 * session's existing names and the current name, then replaces the old entry with the new one
	 * in both the session and the model.
	 */
	protected class EditEventListenerAction extends ActionHandler {

		public void execute() {

			String eventListenerClass;
			String selectedEventListenerClass;
			DefaultListModel model;
			NewNameDialogPane dialog;
			OList list;

			ResourceBundle resourceBundle = Resources.getResourceBundle();
			Session sessionClasses = getSessionClasses();

			list = getEventListenersList();
			// The edit button is enabled only when exactly one row is selected, so this is that
			// row's value.
			selectedEventListenerClass = (String) list.getSelectedValue();

			dialog = new NewNameDialogPane();
			dialog.setExistingNames(sessionClasses.getEventListenerClasses());
			dialog.setDescription(resourceBundle.getMessage("edit.eventListener"));
			dialog.setDescriptionTitle(resourceBundle.getTitle("edit.eventListener"));
			dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("class.large"));
			dialog.setRegularExpression(3);
			dialog.setOriginalName(selectedEventListenerClass);
			dialog.setTitle(resourceBundle.getTitle("edit"));
			dialog.showDialog();
			if (dialog.isCanceled()) {
				return;
			}

			setPopulating(true);

			// For example, a returned name "a.b." is stored as "a.b".
			eventListenerClass = dialog.getNewName();
			if (eventListenerClass.endsWith(".")) {// A wildcard package name.
				eventListenerClass = eventListenerClass.substring(0, eventListenerClass.length() - 1);
			}

			// Removing the old name from the session and the model before adding the new one makes
			// the edit a rename rather than an extra entry. Both steps run under populating, so
			// neither side's listeners repeat them.
			sessionClasses.removeEventListenerClass(selectedEventListenerClass);
			getEventListenersModel().remove(selectedEventListenerClass);

			sessionClasses.addEventListenerClass(eventListenerClass);
			model = getEventListenersModel();
			model.add(eventListenerClass);
			model.reorder(Utility.getComparator());
			getEventListenersList().setSelectedValue(eventListenerClass);

			setPopulating(false);
		}
	}

	/**
	 * Mirrors changes made on the session's event listener collection into the list model when
	 * they did not come from this page. The populating check drops echoes of this page's own
	 * writes. Each method acts only on its one event id, and it saves the selected values before
	 * the model update and reapplies them afterwards, so the user's selection survives.
	 */
	protected class EventListenersCollectionChangeHandler implements CollectionChangeListener {

		public void contentsChanged(CollectionChangeEvent e) {

			int eventType;
			DefaultListModel model;
			Object[] selectedItems;
			OList list;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			eventType = e.getId();
			if (eventType == 4) {
				list = getEventListenersList();
				selectedItems = list.getSelectedValues();
				model = getEventListenersModel();
				// The model is rebuilt wholesale from the event's new collection and then
				// re-sorted.
				model.replace(e.getNewCollection(), null);
				model.reorder(Utility.getComparator());
				list.setSelectedValues(selectedItems);
			}

			setPopulating(false);
		}

		public void itemsAdded(CollectionChangeEvent e) {

			int eventType;
			DefaultListModel model;
			Object[] selectedItems;
			OList list;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			eventType = e.getId();
			if (eventType == 5) {
				list = getEventListenersList();
				selectedItems = list.getSelectedValues();
				model = getEventListenersModel();
				// Added names are appended, then the whole model is re-sorted to keep alphabetical
				// order.
				model.addAll(e.getItems());
				model.reorder(Utility.getComparator());
				list.setSelectedValues(selectedItems);
			}

			setPopulating(false);
		}

		public void itemsRemoved(CollectionChangeEvent e) {

			int eventType;
			Object[] selectedItems;
			OList list;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			eventType = e.getId();
			if (eventType == 6) {
				list = getEventListenersList();
				selectedItems = list.getSelectedValues();
				// Removing items leaves the remaining order sorted, so no reorder is needed here.
				getEventListenersModel().removeAll(e.getItems());
				list.setSelectedValues(selectedItems);
			}

			setPopulating(false);
		}
	}

	/**
	 * Edit needs exactly one selected row, and remove needs at least one. For example, with two
	 * rows selected, edit is disabled and remove is enabled.
	 */
	protected class EventListenersListSelectionHandler extends ListSelectionHandler {

		public void execute() {

			OList list;
			int[] selectedIndices;

			list = getEventListenersList();
			selectedIndices = list.getSelectedIndices();

			getEditEventListenerButton().setEnabled(selectedIndices.length == 1);
			getRemoveEventListenerButton().setEnabled(selectedIndices.length > 0);
		}
	}

	/**
	 * Pushes list model changes that did not come from populate or the actions back into the
	 * session. Each method returns at once while populating, which also stops the session's
	 * collection events from looping back into the model.
	 */
	protected class ListDataHandler implements ListDataListener {

		/**
		 * On a general contents change, the session's list is cleared and refilled from the
		 * model's full collection, instead of working out which rows differ.
		 */
		public void contentsChanged(ListDataEvent e) {

			Collection classes;
			DefaultListModel model;
			Session sessionClasses;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			sessionClasses = getSessionClasses();
			sessionClasses.removeAllEventListenerClasses();

			model = getEventListenersModel();
			classes = model.getCollection();
			sessionClasses.addAllEventListenerClasses(classes);

			setPopulating(false);
		}

		public void intervalAdded(ListDataEvent e) {

			DefaultListModel model;
			String listener;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			model = getEventListenersModel();
			// The interval is inclusive at both ends; for example, index0 2 and index1 4 add the
			// names at rows 2, 3 and 4.
			for (int i = e.getIndex0(), limit = e.getIndex1();i <= limit;i++) {
				listener = (String) model.get(i);
				getSessionClasses().addEventListenerClass(listener);
			}

			setPopulating(false);
		}

		/**
		 * Finds what was removed by comparing the session with the model rather than reading the
		 * removed rows. For example, if the session holds A, B and C and the model now holds A and
		 * C, the difference is B, and only B is removed from the session.
		 */
		public void intervalRemoved(ListDataEvent e) {

			Collection listeners;
			Collection remainingListeners;
			DefaultListModel model;
			Session sessionClasses;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			sessionClasses = getSessionClasses();
			model = getEventListenersModel();

			// Remove from the session the listeners that are no longer in the list model.
			remainingListeners = model.getCollection();
			listeners = sessionClasses.getEventListenerClasses();
			listeners.removeAll(remainingListeners);
			sessionClasses.removeAllEventListenerClasses(listeners);

			setPopulating(false);
		}
	}

	/**
	 * Reflects session property changes in the widgets. A class-name change updates a field's
	 * text, while a use-flag change updates both the check box and whether its field is enabled.
	 * Names not listed here are ignored. The populating guard keeps these widget updates from
	 * being written back to the session.
	 */
	protected class PropertyChangeHandler implements PropertyChangeListener {

		public void propertyChange(PropertyChangeEvent e) {

			boolean enabled;
			CheckBox checkBox;
			String newValue;
			String propertyName;
			TextField textField;

			if (isPopulating()) {
				return;
			}
			setPopulating(true);

			propertyName = e.getPropertyName();

			if (propertyName == "session.exceptionHandlerClass") {
				newValue = (String) e.getNewValue();
				textField = getExceptionHandlerField();
				textField.setText(newValue);

			} else if (propertyName == "session.useExceptionHandlerClass") {
				// The new value is unboxed from Boolean to set both the check box and the field's
				// enabled state.
				enabled = (Boolean) e.getNewValue();
				checkBox = getExceptionHandlerCheckBox();
				checkBox.setSelected(enabled);
				textField = getExceptionHandlerField();
				textField.setEnabled(enabled);

			} else if (propertyName == "session.externalTransactionControllerClass") {
				newValue = (String) e.getNewValue();
				textField = getExternalTransactionControllerField();
				textField.setText(newValue);

			} else if (propertyName == "session.useExternalTransactionControllerClass") {
				enabled = (Boolean) e.getNewValue();
				checkBox = getExternalTransactionControllerCheckBox();
				checkBox.setSelected(enabled);
				textField = getExternalTransactionControllerField();
				textField.setEnabled(enabled);

			} else if (propertyName == "session.profilerClass") {
				newValue = (String) e.getNewValue();
				textField = getProfilerField();
				textField.setText(newValue);

			} else if (propertyName == "session.useProfilerClass") {
				enabled = (Boolean) e.getNewValue();
				checkBox = getProfilerCheckBox();
				checkBox.setSelected(enabled);
				textField = getProfilerField();
				textField.setEnabled(enabled);
			}

			setPopulating(false);
		}
	}

	/**
	 * Asks for confirmation, then removes every selected event listener class from the session and
	 * the list model.
	 */
	protected class RemoveEventListenerAction extends ActionHandler {

		protected boolean canRemoveSelectedEventListeners() {

			OptionPane dialog;
			ResourceBundle resourceBundle;

			resourceBundle = Resources.getResourceBundle();

			dialog = new OptionPane();
			dialog.setTitle(resourceBundle.getTitle("remove"));
			// The message is built from the session's display string, not from the names being
			// removed.
			dialog.setMessage(resourceBundle.getMessage("remove.eventListener", getSessionClasses().getDisplayString()));
			dialog.setMessageType("OptionPane.questionMessage");
			dialog.showDialog();

			return dialog.isConfirmed();
		}

		public void execute() {

			Collection eventListenerClasses;
			Object[] items;
			OList list;

			if (!canRemoveSelectedEventListeners()) {
				return;
			}

			list = getEventListenersList();
			items = list.getSelectedValues();
			// Arrays.asList wraps the selected values so the same collection can be passed to both
			// the session and the model.
			eventListenerClasses = Arrays.asList(items);

			setPopulating(true);

			// Both removals run under populating, so ListDataHandler and the collection handler do
			// not repeat them.
			getSessionClasses().removeAllEventListenerClasses(eventListenerClasses);
			getEventListenersModel().removeAll(eventListenerClasses);
			list.clearSelection();

			// Disabled directly because the selection was just cleared and no row remains to
			// remove.
			getRemoveEventListenerButton().setEnabled(false);

			setPopulating(false);
		}
	}
}
