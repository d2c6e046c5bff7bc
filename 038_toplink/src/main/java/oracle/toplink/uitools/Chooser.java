package oracle.toplink.uitools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

import oracle.toplink.uitools.dialog.ClosingDialogListener;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.uitools.plaf.ChooserUI;
import oracle.toplink.uitools.plaf.ExtendedLookAndFeel;
import oracle.toplink.utility.ResourceBundle;

public abstract class Chooser extends JComponent implements Accessible {
	/**
	 * The action command sent with the action events.
	 */
	private String actionCommand;

	/**
	 * The mnemonic used for the browse button.
	 */
	private int browseMnemonic;

	/**
	 * The text used for the browse button.
	 */
	private String browseText;

	/**
	 * The listener to the dialog to determine  whether or not the dialog
	 * should be close.
	 */
	private ClosingDialogListener closingDialogListener;

	/**
	 * If <code>true</code> then the item can be selected in addition to
	 * editing.
	 */
	private boolean choosable;

	/**
	 * The description of the dialog.
	 */
	private String description;

	/**
	 * The icon of the dialog.
	 */
	private Icon descriptionIcon;

	/**
	 * An optional title for the description.
	 */
	private String descriptionTitle;

	/**
	 * The dialog pane used to browse for information or edit the contents
	 * of <code>selectedItem</code>.
	 */
	private OptionDialogPane dialogPane;

	/**
	 * If <code>true</code> then the dialog is disposed once it is closed.
	 */
	private boolean disposeDialog;

	/**
	 * If <code>true</code> then the item is editable.
	 */
	private boolean editable;

	/**
	 * The mnemonic used for the label.
	 */
	private int labelMnemonic;

	/**
	 * The text used for the label.
	 */
	private String labelText;

	/**
	 * The miniumu width of the label.  The label is a fixed width while the
	 * remaining portion of the chooser is varible.
	 */
	private int minimumLabelWidth;

	/**
	 * The object used for filtering acceptable children.
	 */
	private Selectable selectable;

	/**
	 * The selected item.
	 */
	private Object selectedItem;

	/**
	 * The title used in the browse dialog.
	 */
	private String title;

	/**
	 * The Target ID for this Dialog's help topic
	 */
	private String topicID;

public static final String BROWSE_MNEMONIC_CHANGED_PROPERTY = "browseMnemonic";
public static final String BROWSE_TEXT_CHANGED_PROPERTY = "browseText";
public static final String CHOOSABLE_CHANGED_PROPERTY = "choosable";
public static final String DESCRIPTION_CHANGED_PROPERTY = "description";
public static final String DESCRIPTION_ICON_CHANGED_PROPERTY = "descriptionIcon";
public static final String DESCRIPTION_TITLE_CHANGED_PROPERTY = "descriptiontitle";
public static final String EDITABLE_CHANGED_PROPERTY = "editable";
public static final String LABEL_MNEMONIC_CHANGED_PROPERTY = "labelMnemonic";
public static final String LABEL_TEXT_CHANGED_PROPERTY = "labelText";
public static final String MINIMUM_LABEL_WIDTH_CHANGED_PROPERTY = "minimumLabelWidth";
public static final String SELECTED_ITEM_CHANGED_PROPERTY = "selectedItem";
public static final String TITLE_CHANGED_PROPERTY = "title";
/**
 * Creates a new <code>Chooser</code>, initializes its properties and
 * installs its UI.
 */
public Chooser() {
	super();
	// initialize() runs before updateUI() so every default property already holds its value when
	// the UI delegate is installed and reads it.
	initialize();
	updateUI();
}
/**
 * Adds the given listener to be notified of action events.
 * @param listener ActionListener
 */
public synchronized void addActionListener(ActionListener listener) {
	EventListenerList listenerList = getListenerList();

	listenerList.add(ActionListener.class, listener);
}
public boolean canDisposeDialog() {
	return disposeDialog;
}
protected abstract ClosingDialogListener createClosingDialogListener();
protected abstract OptionDialogPane createDialogPane();
/**
 * Shows the browse dialog.
 *
 * @return boolean which is only <code>true</code> if the dialog was
 * 		   confirmed
 */
public boolean doBrowse() {
	// The wait cursor covers only preparing the pane. It is hidden in the finally block even when
	// preparing fails, and before showDialog(), so it is never shown while the dialog is up.
	WaitCursor.show();

	// Read once, so the same decision drives both preparing and releasing the pane, even if
	// setDisposeDialog() is called while the dialog is open.
	boolean disposeDialog = canDisposeDialog();
	boolean firstTime = (dialogPane == null);

	try {
		// A pane that is kept (disposeDialog false) is prepared only on its first use. Later calls
		// show it with the description, title and topic it was given then.
		if (firstTime || disposeDialog) {
			prepareDialogPane();
		}
	}
	finally {
		WaitCursor.hide();
	}

	dialogPane.showDialog();

	boolean confirmed = dialogPane.isConfirmed();

	// releaseDialogPane() runs under the same condition as prepareDialogPane(), so each closing
	// listener added is removed. Clearing the field makes the next call build a new pane through
	// createDialogPane().
	if (firstTime || disposeDialog) {
		releaseDialogPane();

		if (disposeDialog) {
			dialogPane = null;
		}
	}

	return confirmed;
}
/**
 * Notifies the registered action listeners, last to first.
 */
public void fireActionEvent() {
	  // getListeners() returns a new array, so a listener that removes itself during dispatch does
	  // not disturb this loop.
	  EventListenerList listenerList = this.listenerList;
	  ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
	  ActionEvent event = null;

	  for(int i = listeners.length; --i >= 0; ) {
		  // The event is built only once there is a listener, and that one instance is shared by
		  // all of them.
		  if(event == null) {
			  event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());
		  }

		  listeners[i].actionPerformed(event);
	  }
}
/**
 * Gets the AccessibleContext associated with this JComponent. The method
 * implemented by this component returns the AccessibleContext instance for
 * use by assistive technologies. Subclasses should override this method and
 * return the appropriate AccessibleContext instance.
 *
 * @return an AccessibleContext object that serves as the AccessibleContext
 *         of this JComponent
 */
public AccessibleContext getAccessibleContext() {
	if (accessibleContext == null) {
		accessibleContext = new AccessibleChooser();
	}

	return accessibleContext;
}
public String getActionCommand() {
	return actionCommand;
}
public int getBrowseMnemonic() {
	return browseMnemonic;
}
public String getBrowseText() {
	return browseText;
}
protected ClosingDialogListener getClosingDialogListener() {
	// One instance is created and kept, so the listener removed in releaseDialogPane() is the same
	// object that prepareDialogPane() added.
	if (closingDialogListener == null) {
		closingDialogListener = createClosingDialogListener();
	}

	return closingDialogListener;
}
public String getDescription() {
	return description;
}
public Icon getDescriptionIcon() {
	return descriptionIcon;
}
public String getDescriptionTitle() {
	return descriptionTitle;
}
protected OptionDialogPane getDialogPane() {
	if (dialogPane == null) {
		dialogPane = createDialogPane();
	}

	return dialogPane;
}
public int getLabelMnemonic() {
	return labelMnemonic;
}
public String getLabelText() {
	return labelText;
}
protected EventListenerList getListenerList() {
	return listenerList;
}
public int getMinimumLabelWidth() {
	return minimumLabelWidth;
}
public Selectable getSelectable() {
	return selectable;
}
public Object getSelectedItem() {
	return selectedItem;
}
public String getTitle() {
	return title;
}
public String getTopicID() {
	return topicID;
}
public ChooserUI getUI() {
	return (ChooserUI) ui;
}
public String getUIClassID() {
	return "ChooserUI";
}
/**
 * Sets the default values of the properties.
 */
protected void initialize() {
	// This runs from the constructor before any UI is installed. The property change events fired
	// by these setters reach only listeners already registered.
	ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

	setBrowseText(resourceBundle.getString("browse"));
	setChoosable(true);
	setDisposeDialog(true);
	setEditable(true);
	// -1 differs from the field's initial 0, so this passes the equality check and fires
	// MINIMUM_LABEL_WIDTH_CHANGED_PROPERTY.
	setMinimiumLabelWidth(-1);
	// null installs InternalSelectable, so getSelectable() never returns null.
	setSelectable(null);
	setRequestFocusEnabled(true);
	setFocusable(true);
}
public boolean isChoosable() {
	return choosable;
}
public boolean isEditable() {
	return editable;
}
/**
 * The chooser is focusable only if it is editable, enabled, focusable
 * itself and none of its subcomponents has the focus.
 */
public boolean isFocusable() {
	boolean childFocused = false;
	int index = getComponentCount();

	// Every child is checked, and one child with focus is enough to refuse focus. This keeps focus
	// on the child instead of moving it to the chooser.
	while (--index >= 0) {
		childFocused |= getComponent(index).hasFocus();
	}

	return isEditable() && isEnabled() && !childFocused && super.isFocusable();
}
/**
 * Return the value returned by <code>JComponent.isFocusable()</code>.
 *
 * @return boolean - hold the value of the implementation of focusable
 */
boolean isFocusableImp() {
	// Gives the plain JComponent answer, without the editable, enabled and focused-child checks of
	// isFocusable().
	return super.isFocusable();
}
/**
 * Prepare the dialog for use in the selection of the items
 */
protected void prepareDialogPane() {
	OptionDialogPane dialogPane = getDialogPane();

	dialogPane.addClosingDialogListener(getClosingDialogListener());
	// The dialog can only be confirmed straight away when an item is already selected.
	dialogPane.getDefaultConfirmedAction().setEnabled(getSelectedItem() != null);
	dialogPane.setDescription(getDescription());
	dialogPane.setDescriptionIcon(getDescriptionIcon());
	dialogPane.setDescriptionTitle(getDescriptionTitle());
	dialogPane.setTitle(getTitle());
	dialogPane.setTopicID(getTopicID());
}
/**
 * Removes the closing listener from the dialog used during the selection
 * of an item.
 */
protected void releaseDialogPane() {
	getDialogPane().removeClosingDialogListener(getClosingDialogListener());
}
public synchronized void removeActionListener(ActionListener listener) {
	EventListenerList listenerList = getListenerList();

	listenerList.remove(ActionListener.class, listener);
}
/**
 * Requests the focus as a non-temporary change.
 */
public void requestFocus() {
	requestFocus(false);
}
/**
 * Requests that this Component gets the input focus.
 */
public boolean requestFocus(boolean temporary) {
	// Focus handling belongs to the UI delegate, so a UI must be installed before this is called.
	return getUI().requestFocus(temporary);
}
/**
 * Return the value returned by <code>JComponent.requestFocus(boolean)</code>.
 *
 * @return boolean - the result of the focus request
 */
boolean requestFocusImp(boolean temporary) {
	// Calling requestFocus(boolean) here would go back through the UI delegate, so this goes
	// straight to JComponent.
	return super.requestFocus(temporary);
}
public void setActionCommand(String actionCommand) {
	this.actionCommand = actionCommand;
}
public void setBrowseMnemonic(int browseMnemonic) {
	int oldBrowseMnemonic = getBrowseMnemonic();
	this.browseMnemonic = browseMnemonic;

	firePropertyChange(BROWSE_MNEMONIC_CHANGED_PROPERTY, oldBrowseMnemonic, browseMnemonic);
}
public void setBrowseText(String browseText) {
	String oldBrowseText = getBrowseText();
	this.browseText = browseText;

	firePropertyChange(BROWSE_TEXT_CHANGED_PROPERTY, oldBrowseText, browseText);
}
public void setDescription(String description) {
	String oldDescription = getDescription();
	this.description = description;

	firePropertyChange(DESCRIPTION_CHANGED_PROPERTY, oldDescription, description);
}
public void setChoosable(boolean choosable) {
	boolean oldChoosable = isChoosable();
	this.choosable = choosable;

	firePropertyChange(CHOOSABLE_CHANGED_PROPERTY, oldChoosable, choosable);
}
public void setDescriptionIcon(Icon descriptionIcon) {
	Icon oldDescriptionIcon = getDescriptionIcon();
	this.descriptionIcon = descriptionIcon;

	firePropertyChange(DESCRIPTION_ICON_CHANGED_PROPERTY, oldDescriptionIcon, descriptionIcon);
}
public void setDescriptionTitle(String descriptionTitle) {
	String oldDescriptionTitle = getDescriptionTitle();
	this.descriptionTitle = descriptionTitle;

	firePropertyChange(DESCRIPTION_TITLE_CHANGED_PROPERTY, oldDescriptionTitle, descriptionTitle);
}
public void setDisposeDialog(boolean disposeDialog) {
	this.disposeDialog = disposeDialog;
}
public void setEditable(boolean editable) {
	boolean oldEditable = isEditable();

	// An unchanged value returns early and skips both the event and the repaint.
	if (oldEditable == editable) {
		return;
	}

	this.editable = editable;

	firePropertyChange(EDITABLE_CHANGED_PROPERTY, oldEditable, editable);

	// Repaints because the chooser is drawn differently when it is or is not editable.
	repaint();
}
public void setLabelMnemonic(int labelMnemonic) {
	int oldLabelMnemonic = getLabelMnemonic();
	this.labelMnemonic = labelMnemonic;

	firePropertyChange(LABEL_MNEMONIC_CHANGED_PROPERTY, oldLabelMnemonic, labelMnemonic);
}
public void setLabelText(String labelText) {
	String oldLabelText = getLabelText();
	this.labelText = labelText;

	firePropertyChange(LABEL_TEXT_CHANGED_PROPERTY, oldLabelText, labelText);
}
/**
 * @param inputText
 * @param mnemonic
 */
public void setLabelText(String inputText, int mnemonic) {
	// The text is set first and then the mnemonic. Each setter fires its own property change
	// event.
	setLabelText(inputText);
	setLabelMnemonic(mnemonic);
}
/**
 * Sets the minimum label width to the one the UI calculates for the given
 * strings.
 */
public void setMinimiumLabelWidth(Collection strings) {
	// The width is measured by the UI delegate, so this needs an installed UI.
	int minimumLabelWidth = getUI().calculateMinimiumLabelWidth(strings);

	setMinimiumLabelWidth(minimumLabelWidth);
}
public void setMinimiumLabelWidth(int minimumLabelWidth) {
	int oldMinimumLabelWidth = getMinimumLabelWidth();

	// An unchanged width returns early, so no event, revalidate or repaint happens.
	if (oldMinimumLabelWidth == minimumLabelWidth) {
		return;
	}

	this.minimumLabelWidth = minimumLabelWidth;

	firePropertyChange(MINIMUM_LABEL_WIDTH_CHANGED_PROPERTY, oldMinimumLabelWidth, minimumLabelWidth);

	// If it's not an empty string, then the label width will affect the
	// entire size of the Chooser.
	if (!SwingUtility.isEmptyString(getLabelText())) {
		revalidate();
		repaint();
	}
}
/**
 * Sets the filter of acceptable items, a <code>null</code> value installs
 * one that accepts every item.
 */
public void setSelectable(Selectable selectable) {
	if (selectable == null) {
		selectable = new InternalSelectable();
	}

	this.selectable = selectable;
}
public void setSelectedItem(Object selectedItem) {
	Object oldSelectedItem = getSelectedItem();
	this.selectedItem = selectedItem;

	firePropertyChange(SELECTED_ITEM_CHANGED_PROPERTY, oldSelectedItem, selectedItem);
}
public void setTitle(String title) {
	String oldTitle = getTitle();
	this.title = title;

	firePropertyChange(TITLE_CHANGED_PROPERTY, oldTitle, title);
}
public void setTopicID(String topicID) {
	this.topicID = topicID;
}
public void updateUI() {
	// Runs on every call, before UIManager maps getUIClassID(), "ChooserUI", to a UI delegate.
	ExtendedLookAndFeel.init();

	setUI(UIManager.getUI(this));
}

/**
 * Accessibility support of the <code>Chooser</code>.
 */
protected class AccessibleChooser extends AccessibleJComponent implements AccessibleSelection, AccessibleAction {
public void addAccessibleSelection(int i) {
}

public void clearAccessibleSelection() {
	// Goes through setSelectedItem(), so SELECTED_ITEM_CHANGED_PROPERTY fires with a new value of
	// null.
	setSelectedItem(null);
}
public boolean doAccessibleAction(int i) {
	return false;
}
public AccessibleAction getAccessibleAction() {
	return this;
}
public int getAccessibleActionCount() {
	return 1;
}
/**
 * Gets the name of the Action at the specified index in the component's
 * actions.
 */
public String getAccessibleActionDescription(int i) {
	ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

	return resourceBundle.getString("ListChooser.browseChoices");
}
public Accessible getAccessibleChild(int i) {
	// Without an installed UI the children are reported as a plain JComponent would report them.
	if (Chooser.this.getUI() != null) {
		return Chooser.this.getUI().getAccessibleChild(Chooser.this, i);
	}

	return super.getAccessibleChild(i);
}
/**
 * Returns the number of accessible children in the object.
 *
 * @return the number of accessible children in the object.
 */
public int getAccessibleChildrenCount() {
	if (Chooser.this.getUI() != null) {
		return Chooser.this.getUI().getAccessibleChildrenCount(Chooser.this);
	}

	return super.getAccessibleChildrenCount();
}
/**
 * Returns the accessible description of this object.  If a description has
 * not been set, the accessible name is used.
 *
 * @return the localized accessible description of this object
 */
public String getAccessibleDescription() {
	StringBuffer sb = new StringBuffer();
	ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

	// The description falls back in order: own field, inherited description, accessible name. If
	// all three are null, the result starts empty.
	String accessibleDescription = this.accessibleDescription;

	if (accessibleDescription == null) {
		accessibleDescription = super.getAccessibleDescription();
	}

	if (accessibleDescription == null) {
		accessibleDescription = super.getAccessibleName();
	}

	if (accessibleDescription != null) {
		sb.append(accessibleDescription);
	}

	Accessible selectedItem = getAccessibleSelection(0);

	String chooserText = null;
	
	if (selectedItem != null) {
		chooserText = selectedItem.getAccessibleContext().getAccessibleName();
	}

	if (!SwingUtility.isEmptyString(chooserText)) {
		sb.append(resourceBundle.getString("ListChooser.selectedItem"));
		sb.append(chooserText);
	}

	return sb.toString();
}
/**
 * @return Return the object's role.
 */

public AccessibleRole getAccessibleRole() {
	return AccessibleRole.SWING_COMPONENT;
}
public AccessibleSelection getAccessibleSelection() {
	return this;
}
public Accessible getAccessibleSelection(int i) {
	Accessible accessibleChild = getAccessibleChild(1);

	if ((accessibleChild != null) && (accessibleChild.getAccessibleContext() instanceof AccessibleSelection)) {
		AccessibleSelection accessibleSelection = (AccessibleSelection) accessibleChild.getAccessibleContext();

		return accessibleSelection.getAccessibleSelection(0);
	}
	else {
		return null;
	}
}
public int getAccessibleSelectionCount() {
	Object selectedItem = getSelectedItem();

	// A chooser holds at most one item, so the count is only 0 or 1.
	return (selectedItem != null) ? 1 : 0;
}
public boolean isAccessibleChildSelected(int i) {
	Object selectedItem = getSelectedItem();

	return selectedItem != null;
}
public void removeAccessibleSelection(int i) {
	// The index is ignored, since there is at most one selection to remove.
	if (getSelectedItem() != null) {
		clearAccessibleSelection();
	}
}
public void selectAllAccessibleSelection() {
}
}

/**
 * This class is the default implementation used if no selectable object
 * is assigned.
 */
private class InternalSelectable implements Selectable {
/**
 * Accepts every item.
 * @return boolean - always <code>true</code>
 * @param item java.lang.Object
 */
public boolean accept(Object item) {
	// Accepting everything lets the chooser use its filter without checking it for null.
	return true;
}
public void rejected(Object item) {
}
}
}
