/*
 * Builds the General tab of a login properties page. It lays out check boxes, radio buttons,
 * labels and editors in GridBagLayout rows and binds each widget to a Login property through
 * getter and setter method names. Each bound widget is kept in the components table under its
 * resource key, and populate, unpopulate and setEditableObject walk that table so the widgets
 * follow the Login of the edited Session or ConnectionPool. A property change listener on the
 * Login repopulates the widget stored under the changed property's name. Action handlers keep the
 * encryption class chooser and the non-JTS panel enabled in step with their check boxes, and the
 * populating flag stops widget updates from feeding back while values load.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.Login;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.neediness.NeedinessState;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent;
import oracle.toplink.tsceditor.ui.utility.widget.CheckBox;
import oracle.toplink.tsceditor.ui.utility.widget.NeedinessComponent;
import oracle.toplink.tsceditor.ui.utility.widget.PasswordField;
import oracle.toplink.tsceditor.ui.utility.widget.RadioButton;
import oracle.toplink.tsceditor.ui.utility.widget.SEComboBox;
import oracle.toplink.tsceditor.ui.utility.widget.SEComboBoxEditor;
import oracle.toplink.tsceditor.ui.utility.widget.TextField;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.AccessibleTitledPanel;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;

/**
 * Properties page whose rows are bound by reflection-style method names, so a renamed Login
 * accessor must also be renamed in the strings passed to the add helpers.
 */
public class LoginGeneralPage extends AbstractPropertiesPage
{
	/**
	 * Maps each resource key, such as "login.driverClass", to its bound AbstractComponent. Labels
	 * and plain panels are never stored, so only the widgets in this table are reached by
	 * populate, unpopulate and rebinding. It is created in initialize, and every add helper writes
	 * to it, so initialize must run before any of them.
	 */
	private Hashtable components;
	/**
	 * Created lazily by getPropertyChangeListener, so installListeners and uninstallListeners add
	 * and remove the very same instance.
	 */
	private PropertyChangeListener propertyChangeListener;
	
	/**
	 * Caches the String class the first time initializeLayout needs a combo box class type, so
	 * later rows reuse it without another lookup.
	 */
	private static Class stringClass;

	// Constructors

public LoginGeneralPage()
{
	super();
}

/**
 * Places a check box in column 0 and a combo box in column 1 of row y, and registers both under
 * their names. The check box takes the combo box's name as its neediness key, so a problem with
 * the value is keyed the same for both widgets. The combo box is returned so the caller can set
 * its class type, editor or renderer.
 */
protected SEComboBox addCheckBoxWithComboBox(
	JComponent container,
	int y,
	String checkBoxName,
	String comboBoxName,
	String checkBoxGetMethodName,
	String checkBoxSetMethodName,
	String comboBoxGetMethodName,
	String comboBoxSetMethodName)
{
	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	CheckBox checkBox = new CheckBox(this);
	checkBox.setGetMethodName(checkBoxGetMethodName);
	checkBox.setMnemonic(resourceBundle.getMnemonic(checkBoxName));
	checkBox.setName(checkBoxName);
	checkBox.setNeedinessStateKey(comboBoxName);
	checkBox.setSetMethodName(checkBoxSetMethodName);	
	checkBox.setText(resourceBundle.getString(checkBoxName));

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	// Only row 0 sits flush with the container top; later rows get 5 pixels of space above. For
	// example, y = 0 gives Insets(0, 5, 0, 0) and y = 3 gives Insets(5, 5, 0, 0).
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(checkBox, constraints);

	// Registering under the resource key lets getComponent find the check box later and puts it in
	// the populate and rebinding loops.
	getComponents().put(checkBoxName, checkBox);

	SEComboBox comboBox = new SEComboBox(this);

	comboBox.setName(comboBoxName);
	comboBox.setGetMethodName(comboBoxGetMethodName);
	comboBox.setSetMethodName(comboBoxSetMethodName);
	comboBox.setNeedinessStateKey(comboBoxName);

	// Reusing one constraints object is sound because GridBagLayout copies the constraints when a
	// component is added, and every field is reassigned here anyway.
	constraints.gridx = 1;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	// Only the editor column has horizontal weight, so it absorbs all extra width while the check
	// box column stays at its preferred width.
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(comboBox, constraints);

	checkBox.setRelatedComponent(comboBox);

	getComponents().put(comboBoxName, comboBox);

	return comboBox;
}
/**
 * Same row layout as addCheckBoxWithComboBox, but with a PasswordField as the value editor and no
 * return value, because the caller needs no further setup on the field.
 */
protected void addCheckBoxWithPasswordField(
	JComponent container,
	int y,
	String checkBoxName,
	String textFieldName,
	String checkBoxGetMethodName,
	String checkBoxSetMethodName,
	String textFieldGetMethodName,
	String textFieldSetMethodName)
{
	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	CheckBox checkBox = new CheckBox(this);
	checkBox.setGetMethodName(checkBoxGetMethodName);
	checkBox.setMnemonic(resourceBundle.getMnemonic(checkBoxName));
	checkBox.setName(checkBoxName);
	checkBox.setNeedinessStateKey(textFieldName);
	checkBox.setSetMethodName(checkBoxSetMethodName);	
	checkBox.setText(resourceBundle.getString(checkBoxName));

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(checkBox, constraints);

	getComponents().put(checkBoxName, checkBox);

	PasswordField textField = new PasswordField(this);

	textField.setGetMethodName(textFieldGetMethodName);
	textField.setName(textFieldName);
	textField.setNeedinessStateKey(textFieldName);
	textField.setSetMethodName(textFieldSetMethodName);

	constraints.gridx = 1;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(textField, constraints);

	checkBox.setRelatedComponent(textField);

	getComponents().put(textFieldName, textField);
}
/**
 * Same row layout as addCheckBoxWithComboBox, with a plain TextField as the value editor. The
 * check box's neediness key is the field's name.
 */
protected void addCheckBoxWithTextField(
	JComponent container,
	int y,
	String checkBoxName,
	String textFieldName,
	String checkBoxGetMethodName,
	String checkBoxSetMethodName,
	String textFieldGetMethodName,
	String textFieldSetMethodName)
{
	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	CheckBox checkBox = new CheckBox(this);
	checkBox.setGetMethodName(checkBoxGetMethodName);
	checkBox.setMnemonic(resourceBundle.getMnemonic(checkBoxName));
	checkBox.setName(checkBoxName);
	checkBox.setNeedinessStateKey(textFieldName);
	checkBox.setSetMethodName(checkBoxSetMethodName);	
	checkBox.setText(resourceBundle.getString(checkBoxName));

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(checkBox, constraints);

	getComponents().put(checkBoxName, checkBox);

	TextField textField = new TextField(this);

	textField.setGetMethodName(textFieldGetMethodName);
	textField.setName(textFieldName);
	textField.setNeedinessStateKey(textFieldName);
	textField.setSetMethodName(textFieldSetMethodName);

	constraints.gridx = 1;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(textField, constraints);

	checkBox.setRelatedComponent(textField);

	getComponents().put(textFieldName, textField);
}
/**
 * Adds a titled panel spanning both page columns at row y, holding two radio-button rows: one for
 * a data source name and one for a connection URL. Inside the panel the rows reuse the page index
 * y and y + 1; empty lower rows take no space, so they still sit at the panel top. Because y is
 * above 0, the first inner row keeps a 5-pixel top inset. With y = 5, the inner rows are 5 and 6.
 */
protected void addDataSourceLocationPanel(int y)
{
	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	JComponent component = getComponent();

	Panel panel = new Panel(new GridBagLayout());
	TitledBorder border = new TitledBorder(resourceBundle.getString("login.dataSource.location"));
	// The inner empty border pads the content 5 pixels from the titled border on the left, bottom
	// and right, leaving the title edge unpadded.
	panel.setBorder(new CompoundBorder(
		border,
		new EmptyBorder(0, 5, 5, 5)));
	
	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 2; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(5, 0, 0, 0);

	component.add(panel, constraints);

	addRadioButtonWithTextField(
		panel,
		y++,
		"login.useDataSource",
		"login.dataSource",
		"useDataSource",
		"setUseDataSource",
		"getDataSource",
		"setDataSource");
	addRadioButtonWithTextField(
		panel,
		y++,
		"login.useConnectionUrl",
		"login.connectionUrl",
		"useConnectionURL",
		"setUseConnectionURL",
		"getConnectionURL",
		"setConnectionURL");

	// The shared ButtonGroup lets only one of the two location choices be selected. Both radio
	// buttons are looked up by name, so this must follow both add calls that register them.
	ButtonGroup buttonGroup = new ButtonGroup();
	RadioButton radioButton = (RadioButton)getComponent("login.useDataSource");
	
	radioButton.setButtonGroup(buttonGroup);
	
	radioButton = (RadioButton)getComponent("login.useConnectionUrl");
	radioButton.setButtonGroup(buttonGroup);
}
/**
 * Puts a plain label in column 0 and a combo box in column 1 of row y. Only the combo box is
 * stored in components, under chooserName, which is also its neediness key. The label is indented
 * by the look-and-feel check box icon width plus its text gap, so it lines up differently from the
 * check-box rows.
 */
protected SEComboBox addLabelWithComboBox(
	JComponent container,
	int y,
	String chooserName,
	String chooserGetMethodName,
	String chooserSetMethodName)
{
	Icon icon = (Icon)UIManager.get("CheckBox.icon");
	int space = icon != null ? icon.getIconWidth() : 0;
	Integer gap = (Integer)UIManager.get("CheckBox.textIconGap");
	// Missing look-and-feel values count as zero. For example, an icon 13 pixels wide and a gap of
	// 4 give 13 + 4 + 9 = 26 pixels; with neither value present, the indent is 9.
	space += (gap != null ? gap.intValue() + 9 : 9);

	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();

	JLabel label = new JLabel();

	label.setText(resourceBundle.getString(chooserName));
	label.setDisplayedMnemonic(resourceBundle.getMnemonic(chooserName));

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(y > 0 ? 5 : 0, space, 0, 0);

	container.add(label, constraints);

	SEComboBox comboBox = new SEComboBox(this);

	comboBox.setGetMethodName(chooserGetMethodName);
	comboBox.setName(chooserName);
	comboBox.setNeedinessStateKey(chooserName);
	comboBox.setSetMethodName(chooserSetMethodName);

	constraints.gridx = 1;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(comboBox, constraints);

	// Linking the label to the combo box lets the label's displayed mnemonic move focus to the
	// combo box, since the label itself is not focusable.
	label.setLabelFor(comboBox);

	getComponents().put(chooserName, comboBox);

	return comboBox;
}
/**
 * Like the check-box helpers, but the leading widget is a radio button with no left inset, and the
 * button is returned for grouping. The radio button takes the text field's name as its neediness
 * key, and a ButtonGroup is attached afterwards by the caller.
 */
protected RadioButton addRadioButtonWithTextField(
	JComponent container,
	int y,
	String radioButtonName,
	String textFieldName,
	String radioButtonGetMethodName,
	String radioButtonSetMethodName,
	String textFieldGetMethodName,
	String textFieldSetMethodName)
{
	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	RadioButton radioButton = new RadioButton(this);
	radioButton.setGetMethodName(radioButtonGetMethodName);
	radioButton.setMnemonic(resourceBundle.getMnemonic(radioButtonName));
	radioButton.setName(radioButtonName);
	radioButton.setNeedinessStateKey(textFieldName);
	radioButton.setSetMethodName(radioButtonSetMethodName);	
	radioButton.setText(resourceBundle.getString(radioButtonName));

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 0, 0, 0);

	container.add(radioButton, constraints);

	getComponents().put(radioButtonName, radioButton);

	TextField textField = new TextField(this);

	textField.setGetMethodName(textFieldGetMethodName);
	textField.setName(textFieldName);
	textField.setNeedinessStateKey(textFieldName);
	textField.setSetMethodName(textFieldSetMethodName);

	constraints.gridx = 1;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(y > 0 ? 5 : 0, 5, 0, 0);

	container.add(textField, constraints);

	radioButton.setRelatedComponent(textField);

	getComponents().put(textFieldName, textField);
	
	return radioButton;
}
/**
 * Creates a UseNonJTSForCheckBox and an AccessibleTitledPanel in the same grid cell (0, y), then
 * hands the check box to the panel as its title. The titled panel is returned so the caller can
 * add rows inside it. The check box is registered under its own name, though its class computes
 * its neediness key from the Login's state.
 */
protected JPanel addTitledPanelWithCheckBox(
	JComponent container,
	int y,
	String checkBoxName,
	String checkBoxGetMethodName,
	String checkBoxSetMethodName)
{
	GridBagConstraints constraints = new GridBagConstraints();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	UseNonJTSForCheckBox checkBox = new UseNonJTSForCheckBox(this);
	checkBox.setGetMethodName(checkBoxGetMethodName);
	checkBox.setMnemonic(resourceBundle.getMnemonic(checkBoxName));
	checkBox.setName(checkBoxName);
	checkBox.setNeedinessStateKey(checkBoxName);
	checkBox.setSetMethodName(checkBoxSetMethodName);	
	checkBox.setText(resourceBundle.getString(checkBoxName));

	JPanel checkBoxPanel = new JPanel();

	checkBoxPanel.setBorder(new EmptyBorder(0, 5, 0, 0));
	// The wrapper is transparent, so it paints no background over the titled panel that shares its
	// cell.
	checkBoxPanel.setOpaque(false);
	checkBoxPanel.add(checkBox);

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.FIRST_LINE_START;
	constraints.insets = new Insets(0, 0, 0, 0);

	// This wrapper is added before the titled panel, giving it the lower index in the container.
	// Swing paints lower indexes on top, so the check box stays above the panel drawn in the same
	// cell.
	container.add(checkBoxPanel, constraints);

	getComponents().put(checkBoxName, checkBox);

	AccessibleTitledPanel panel = new AccessibleTitledPanel();

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 1; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	// A 3-pixel top and 2-pixel left offset set the titled panel slightly inside the cell corner
	// where the check box wrapper is anchored.
	constraints.insets = new Insets(3, 2, 0, 0);

	container.add(panel, constraints);

	panel.setTitle(checkBox);

	return panel;
}
/**
 * Adds an outer panel spanning both page columns at row y. Inside it sits the titled panel whose
 * title is the non-JTS check box, holding two grouped radio-button rows: a non-JTS data source and
 * a non-JTS connection URL. The check box gets a UseNonJTSForAction so toggling it updates which
 * of these rows can be edited.
 */
protected void addUseNonJTSForPanel(int y)
{
	GridBagConstraints constraints = new GridBagConstraints();

	JPanel panel = new Panel(new GridBagLayout());

	constraints.gridx = 0;
	constraints.gridy = y;
	constraints.gridwidth = 2; 
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.insets = new Insets(5, 0, 0, 0);

	getComponent().add(panel, constraints);

	// Rows inside the new panel are counted from its own top. The titled panel takes row 0 of the
	// outer panel, and the two radio rows then go into the titled panel at rows 1 and 2. Those
	// rows get the 5-pixel top inset because their indexes are above 0.
	y = 0;
	// The check box becomes the title of a new panel that holds the radio buttons
	panel = addTitledPanelWithCheckBox(
		panel,
		y++,
		"login.useNonJTS",
		"useNonJTS",
		"setUseNonJTS");

	// The lookup works only after addTitledPanelWithCheckBox has registered the check box under
	// this key.
	CheckBox checkBox = (CheckBox)getComponent("login.useNonJTS");
	checkBox.addActionListener(new UseNonJTSForAction());
	
	addRadioButtonWithTextField(
		panel,
		y++,
		"login.useNonJTSDataSource",
		"login.nonJtsDataSource",
		"useNonJTSDataSource",
		"setUseNonJTSDataSource",
		"getNonJTSDataSource",
		"setNonJTSDataSource");
	addRadioButtonWithTextField(
		panel,
		y++,
		"login.useNonJTSConnectionUrl",
		"login.nonJtsConnectionUrl",
		"useNonJTSConnectionURL",
		"setUseNonJTSConnectionURL",
		"getNonJTSConnectionURL",
		"setNonJTSConnectionURL");

	// A separate group from the data-source location panel, so each panel keeps its own single
	// choice.
	ButtonGroup buttonGroup = new ButtonGroup();
	RadioButton radioButton = (RadioButton)getComponent("login.useNonJTSDataSource");
	
	radioButton.setButtonGroup(buttonGroup);
	
	radioButton = (RadioButton)getComponent("login.useNonJTSConnectionUrl");
	radioButton.setButtonGroup(buttonGroup);
}
/**
 * Returns null for any name not registered, such as a label's key or an unrelated property name,
 * which the property change handler relies on.
 */
private AbstractComponent getComponent(String name)
{
	return (AbstractComponent)getComponents().get(name);
}
private Hashtable getComponents()
{
	return components;
}
/**
 * With no edited object it returns null. A Session gives its own Login, and any other object is
 * cast to ConnectionPool, so an object of another type throws ClassCastException.
 */
protected Login getLogin()
{
	Object object = getEditableObject().getObject();
	if (object == null)
	{
		return null;
	}
	else if (object instanceof Session)
	{
		return ((Session)object).getLogin();
	}
	else // object instanceof ConnectionPool
	{
		return ((ConnectionPool)object).getLogin();
	}
}
/**
 * Lazy creation keeps one listener instance for the page's lifetime, which the remove call in
 * uninstallListeners needs in order to match the one added.
 */
protected PropertyChangeListener getPropertyChangeListener()
{
	if (propertyChangeListener == null)
	{
		propertyChangeListener = new PagePropertyChangeHandler();
	}

	return propertyChangeListener;
}
/**
 * Besides naming the tab and help topic, this creates the components table. Every add helper
 * writes into that table, so it has to exist before initializeLayout runs.
 */
protected void initialize()
{
	super.initialize();
	
	components = new Hashtable();

	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	setTabName(resourceBundle.getString("login.general"));

	setTopicID("session.login.general");
	
	setName("login.general");
}
/**
 * Lays out the page rows in order: driver class 0, platform class 1, user name 2, encrypted
 * password 3, encryption class 4, data source location panel 5, non-JTS panel 6, and a blank
 * filler at row 7.
 */
protected void initializeLayout()
{
	super.initializeLayout();

	JComponent panel = getComponent();

	int y = 0;
	
	SEComboBox comboBox = addCheckBoxWithComboBox(
		panel,
		y++,
		"login.useDriverClass",
		"login.driverClass",
		"useDriverClass",
		"setUseDriverClass",
		"getDriverClass",
		"setDriverClass");
	// The first use looks up String through classForName and stores it in stringClass; later rows
	// reuse the cached class.
	comboBox.setClassType((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
	comboBox.setEditable(true);
	comboBox.setRegularExpression(3);
	
	comboBox = addCheckBoxWithComboBox(
		panel,
		y++,
		"login.usePlatformClass",
		"login.platformClass",
		"usePlatformClass",
		"setUsePlatformClass",
		"getPlatformClass",
		"setPlatformClass");
	comboBox.setClassType((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
	comboBox.setEditable(true);
	// The Login stores platform keys while the user sees display names. The custom editor converts
	// between the two through the "database-platform" map, and the adapter formats the list cells.
	comboBox.setEditor(new DatabasePlatformClassComboBoxEditor(comboBox));
	comboBox.setRenderer(new CellRenderer(new PlatformClassCellRendererAdapter()));

	addCheckBoxWithTextField(
		panel,
		y++,
		"login.useUsername",
		"login.username",
		"useUsername",
		"setUseUsername",
		"getUsername",
		"setUsername");

	addCheckBoxWithPasswordField(
		panel,
		y++,
		"login.useEncryptedPassword",
		"login.encryptedPassword",
		"useEncryptedPassword",
		"setUseEncryptedPassword",
		"getEncryptedPassword",
		"setEncryptedPassword");

	CheckBox checkBox = (CheckBox)getComponent("login.useEncryptedPassword");
	// Toggling the password check box enables or disables the encryption class chooser
	// immediately; populate sets the same state from the Login.
	checkBox.addActionListener(new UseEncryptedPasswordAction());

	comboBox = addLabelWithComboBox(
		panel,
		y++,
		"login.encryptionClassName",
		"getEncryptionClassName",
		"setEncryptionClassName");
	comboBox.setClassType((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
	comboBox.setEditable(true);
	// Seeds the chooser with one class name, so it can be picked without typing.
	comboBox.getModel().add("oracle.toplink.internal.security.JCEEncryptor");

	addDataSourceLocationPanel(y++);
	addUseNonJTSForPanel(y++);

	GridBagConstraints constraints = new GridBagConstraints();

	// The filler row takes all vertical weight, so the rows above stay packed at the top when the
	// page is taller than they need.
	JPanel blankPanel = new JPanel();
	constraints.gridx = 0;
	constraints.gridy = y++;
	constraints.gridwidth = 2;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.fill = GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(0, 0, 0, 0);

	getComponent().add(blankPanel, constraints);
}
/**
 * Needs a Login to be present: setEditableObject must first supply a Session or ConnectionPool,
 * since getLogin returns null for no object.
 */
public void installListeners()
{
	super.installListeners();

	// Install Login listener
	getLogin().addPropertyChangeListener(getPropertyChangeListener());
}
/**
 * The populating flag is raised for the whole refresh, so handlers that check it ignore events
 * caused by loading values. The registered widgets populate first. The driver and platform lists
 * are then rebuilt and selected, the non-JTS enablement is recomputed from the check box just
 * loaded, and the encryption chooser follows the Login's useEncryptedPassword flag.
 */
public void populate()
{
	super.populate();

	setPopulating(true);

	Iterator iter = getComponents().values().iterator();
	
	while (iter.hasNext())
	{
		AbstractComponent component = (AbstractComponent)iter.next();
		component.populate();
	}

	populateDatabaseDriverClass();
	populateDatabasePlatformClass();
	populateUseNonJTS();

	// Explicitly update the enablement and need of the encryption class name
	AbstractComponent encryptionClassNamePair = getComponent("login.encryptionClassName");
	encryptionClassNamePair.setEnabled(getLogin().useEncryptedPassword());
	encryptionClassNamePair.updateNeedinessMessage();

	setPopulating(false);
}
/**
 * Rebuilds the driver list from UI defaults, then makes sure the Login's current driver can be
 * shown. A driver name missing from the defaults is appended and the list re-sorted. A null value
 * adds nothing and clears the selection.
 */
private void populateDatabaseDriverClass()
{
	Login login = getLogin();
	String value = login.getDriverClass();

	SEComboBox comboBox = (SEComboBox)getComponent("login.driverClass");

	DefaultListModel model = comboBox.getModel();

	// Populate the model with all possible driver classes
	populateDatabaseDriverClassComboBox();
	
	// Ensure the current value is in the model
	if ((value != null) && !model.contains(value))
	{
		model.add(value);
		model.reorder(Utility.getComparator());
	}

	// Set the combo box value
	comboBox.setSelectedItem(value);
}
/**
 * This method should only be called by the populateDatabaseDriverClass() method.
 */
private void populateDatabaseDriverClassComboBox()
{
	SEComboBox comboBox = (SEComboBox)getComponent("login.driverClass");
	
	DefaultListModel model = comboBox.getModel();

	UIDefaults uiDefaults = UIDefaults.getUIDefaults();

	Vector driverClasses = new Vector();
	// The list comes from the "database-driver-class-name" UI default. It is sorted in a fresh
	// Vector, so the shared defaults collection itself is never reordered.
	Collection platformNames = (Collection)uiDefaults.get("database-driver-class-name");

	driverClasses.addAll(platformNames);
	Collections.sort(driverClasses, StringUtility.getStringComparator());

	model.replace(driverClasses);
}
/**
 * The "database-platform" map goes from platform key to display name, and the model lists display
 * names. If the Login's key maps to a name not yet listed, that name is added and the list
 * re-sorted. A key absent from the map adds nothing. The selection is then set to the stored key
 * itself, and the editor's setItem turns a known key into its display name.
 */
private void populateDatabasePlatformClass()
{
	UIDefaults uiDefaults = UIDefaults.getUIDefaults();
	Login login = getLogin();
	String value = login.getPlatformClass();

	SEComboBox comboBox = (SEComboBox)getComponent("login.platformClass");

	DefaultListModel model = comboBox.getModel();

	// Populate the model with all possible platforms
	populateDatabasePlatformClassComboBox();
	
	// Ensure the current value is in the model
	if (!SwingUtility.isEmptyString(value))
	{
		Map databasePlatformTable = (Map)uiDefaults.get("database-platform");
		String databasePlatformName = (String)databasePlatformTable.get(value);

		if (databasePlatformName != null && !model.contains(databasePlatformName))
		{
			model.add(databasePlatformName);
			model.reorder(Utility.getComparator());
		}
	}
	
	// Set the combo box value
	model.setSelectedItem(value);
}
/**
 * This method should only be called by the populateDatabasePlatformClass() method.
 */
private void populateDatabasePlatformClassComboBox()
{
	SEComboBox comboBox = (SEComboBox)getComponent("login.platformClass");
	
	DefaultListModel model = comboBox.getModel();

	UIDefaults uiDefaults = UIDefaults.getUIDefaults();

	// The list is built from the map's values, so it holds display names, not keys; sorting a copy
	// leaves the defaults map untouched.
	Vector databasePlatforms = new Vector();
	Map databasePlatformTable = (Map)uiDefaults.get("database-platform");

	databasePlatforms.addAll(databasePlatformTable.values());
	Collections.sort(databasePlatforms, StringUtility.getStringComparator());

	model.replace(databasePlatforms);
}
/**
 * Derives the non-JTS panel state from the title check box and writes that flag back to the Login.
 * With the box off, both radio buttons and both fields are disabled. With it on, the radio buttons
 * are enabled and exactly one field is: for example, selecting the URL radio enables the URL field
 * and disables the data source field. Neediness messages are refreshed last, because enablement
 * changes which field is needy.
 */
private void populateUseNonJTS()
{
	CheckBox useNonJTSForCheckBox = (CheckBox)getComponent("login.useNonJTS");
	RadioButton useNonJTSForDataSourceRadioButton = (RadioButton)getComponent("login.useNonJTSDataSource");
	RadioButton useNonJTSForConnectionURLRadioButton = (RadioButton)getComponent("login.useNonJTSConnectionUrl");
	TextField useNonJTSForConnectionURLTextField = (TextField)getComponent("login.nonJtsConnectionUrl");
	TextField useNonJTSForDataSourceTextField = (TextField)getComponent("login.nonJtsDataSource");

	// Enable/disable the entire panel
	boolean isEnabled = useNonJTSForCheckBox.isSelected();
	getLogin().setUseNonJTS(isEnabled);

	useNonJTSForDataSourceRadioButton.setEnabled(isEnabled);
	useNonJTSForConnectionURLRadioButton.setEnabled(isEnabled);

	if (isEnabled)
	{
		isEnabled = useNonJTSForConnectionURLRadioButton.isSelected();

		useNonJTSForConnectionURLTextField.setEnabled(isEnabled);
		useNonJTSForDataSourceTextField.setEnabled(!isEnabled);
	}
	else
	{
		useNonJTSForConnectionURLTextField.setEnabled(false);
		useNonJTSForDataSourceTextField.setEnabled(false);
	}

	useNonJTSForConnectionURLTextField.updateNeedinessMessage();
	useNonJTSForDataSourceTextField.updateNeedinessMessage();
}
/**
 * After the superclass takes the new object, every registered widget is rebound to its Login. A
 * null object gives each widget a null model object.
 */
public void setEditableObject(EditableObject editableObject)
{
	super.setEditableObject(editableObject);

	Login login = getLogin();
	Iterator iter = getComponents().values().iterator();
	
	while (iter.hasNext())
	{
		AbstractComponent component = (AbstractComponent)iter.next();
		component.setModelObject(login);
	}
}
/**
 * Unlike installListeners, this tolerates a missing Login, so the page can be torn down with no
 * edited object. The cached listener instance makes the remove match the earlier add.
 */
public void uninstallListeners()
{
	super.uninstallListeners();

	// Remove Login listener
	Login login = getLogin();
	if (login != null)
	{
		login.removePropertyChangeListener(getPropertyChangeListener());
	}
}
/**
 * Raises the populating flag while each registered widget unpopulates, so change handlers ignore
 * the resulting updates.
 */
public void unpopulate()
{
	super.unpopulate();

	setPopulating(true);

	Iterator iter = getComponents().values().iterator();
	
	while (iter.hasNext())
	{
		AbstractComponent component = (AbstractComponent)iter.next();
		component.unpopulate();
	}
	
	setPopulating(false);
}
/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message. Being
 * an Error, it can be thrown from the inline cache expressions in initializeLayout without a try
 * block.
 */
static Class classForName(String string) 
{
	try
	{
		return Class.forName(string);
	}
	catch (ClassNotFoundException exception)
	{
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
	/**
	 * Combo box editor that shows platform display names but hands platform keys back to the combo
	 * box, using the "database-platform" map from UI defaults in both directions.
	 */
	protected class DatabasePlatformClassComboBoxEditor extends SEComboBoxEditor
	{
		public DatabasePlatformClassComboBoxEditor(NeedinessComponent needinessComponent)
		{
			super(needinessComponent);
		}
		/**
		 * Converts edited text back to a key. Null stays null. A known key is returned unchanged,
		 * and text that is neither a key nor a display name is returned as typed. A display name
		 * is mapped to the first key whose name equals it. For example, with the map {"k" to
		 * "Name"}, "Name" gives "k", "k" gives "k" and "x" gives "x".
		 */
		public Object getItem()
		{
			Object value = super.getItem();

			if (value == null)
			{
				return null;
			}

			UIDefaults uiDefaults = UIDefaults.getUIDefaults();
			Map databasePlatformTable = (Map)uiDefaults.get("database-platform");

			// If the value is a key, we're in good shape
			if (databasePlatformTable.containsKey(value))
			{
				return value;
			}
			
			// This is assuming we have a value, so we must have a display name.  Convert it to the key and return it.
			String databasePlatformName = (String)databasePlatformTable.get(value);
			if (databasePlatformName == null)
			{
				// Validate the assumption
				if (!databasePlatformTable.containsValue(value))
				{
					return value;
				}

				Iterator iter = databasePlatformTable.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String)iter.next();
					String displayName = (String)databasePlatformTable.get(key);
					
					if (displayName.equals(value))
					{
						return key;
					}
				}
			}

			return value;
		}
		/**
		 * A known key is shown as its display name. Null, or a value with no map entry, is passed
		 * to the superclass unchanged.
		 */
		public void setItem(Object value)
		{
			// If we have a value, then we should have a key.  Convert it to the display name and set it.
			if (value != null)
			{
				UIDefaults uiDefaults = UIDefaults.getUIDefaults();
				Map databasePlatformTable = (Map)uiDefaults.get("database-platform");
				String databasePlatformName = (String)databasePlatformTable.get(value);
				if (databasePlatformName != null)
				{
					value = databasePlatformName;
				}
			}

			super.setItem(value);
		}
	}
	/**
	 * Refreshes the page when the Login fires a property change. It does nothing while the page is
	 * populating, and it raises the flag itself so the widget refresh it triggers is not handled
	 * again. The finally block clears the flag even if a refresh throws.
	 */
	protected class PagePropertyChangeHandler extends oracle.toplink.tsceditor.ui.event.PropertyChangeHandler
	{
		public void execute()
		{
			if (isPopulating())
			{
				return;
			}

			setPopulating(true);

			try
			{
				PropertyChangeEvent event = getPropertyChangeEvent();
				String propertyName = event.getPropertyName();
				// The widget is looked up under the event's property name, so only properties
				// whose names match a registered key are refreshed; other names give null and are
				// skipped.
				AbstractComponent component = LoginGeneralPage.this.getComponent(propertyName);

				if (component != null)
				{
					component.populate();
				}

				// The non-JTS flag also drives the enablement of the panel's radio buttons and
				// fields, so that whole panel is recomputed as well.
				if (propertyName == "login.useNonJTS")
				{
					populateUseNonJTS();
				}
			}
			finally
			{
				setPopulating(false);
			}
		}
	}
	/**
	 * Formats platform list cells. The "<default>" entry is shown with its text from the resource
	 * bundle, one particular platform value gets a fixed longer label, and any other value shows
	 * its toString.
	 */
	protected class PlatformClassCellRendererAdapter implements CellRendererAdapter
	{
		public void format(Object value)
		{
			if ("<default>".equals(value))
			{
				format.text = Resources.getResourceBundle().getString(value.toString());
			}
			else if ("Access".equals(value))
			{
				format.text = "Microsoft Access";
			}
			else
			{
				format.text = value.toString();
			}
		}
	}
	/**
	 * Enables the encryption class chooser exactly when the encrypted password check box is
	 * selected. It reads the check box's current state, so it reflects the click that fired it.
	 */
	protected class UseEncryptedPasswordAction extends ActionHandler
	{
		public void execute() throws Exception
		{
			// Enable/disable the encryption class name
			CheckBox useEncryptedPasswordCheckBox = (CheckBox)LoginGeneralPage.this.getComponent("login.useEncryptedPassword");
			AbstractComponent encryptionClassNameComponent = LoginGeneralPage.this.getComponent("login.encryptionClassName");

			boolean isEnabled = useEncryptedPasswordCheckBox.isSelected();
			encryptionClassNameComponent.setEnabled(isEnabled);
		}
	}
	/**
	 * Recomputes the non-JTS panel when its title check box is clicked, but does nothing while the
	 * page is populating. Running populateUseNonJTS also writes the check box state into the
	 * Login. The finally block then leaves the populating flag lowered.
	 */
	protected class UseNonJTSForAction extends ActionHandler
	{
		public void execute()
		{
			if (isPopulating())
			{
				return;
			}

			try
			{
				populateUseNonJTS();
			}
			finally
			{
				setPopulating(false);
			}
		}
	}
	/**
	 * Title check box for the non-JTS panel that reports the neediness of the two fields inside
	 * the panel instead of its own. getNeedinessStateKey prefers the connection URL key, falls
	 * back to the data source key and returns null when neither is needy. isNeedy is true when
	 * either field is needy.
	 */
	public class UseNonJTSForCheckBox extends CheckBox
	{
		public UseNonJTSForCheckBox(AbstractPropertiesPage propertiesPage)
		{
			super(propertiesPage);
		}
		public String getNeedinessStateKey()
		{
			NeedinessState needinessState = getLogin().getNeedinessState();

			if (needinessState.getState("login.nonJtsConnectionUrl"))
			{
				return "login.nonJtsConnectionUrl";
			}
			else if (needinessState.getState("login.nonJtsDataSource"))
			{
				return "login.nonJtsDataSource";
			}
			else
			{
				return null;
			}
		}
		public boolean isNeedy()
		{
			NeedinessState needinessState = getLogin().getNeedinessState();

			return needinessState.getState("login.nonJtsConnectionUrl") || needinessState.getState("login.nonJtsDataSource");
		}
	}
}
