package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import oracle.toplink.tsceditor.neediness.NeedinessStateManager;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;

/**
 * Wraps a JRadioButton so it takes part in the page's populate and neediness cycle. It can enable
 * or disable a related component to match its own selection.
 */
public class RadioButton extends AbstractComponent {
    private AbstractComponent component;
    private JRadioButton radioButton;
    private ButtonGroup buttonGroup;

/**
 * RadioButton constructor.
 * @param page oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage
 */
public RadioButton(AbstractPropertiesPage page) 
{
	super(page);
}

/**
 * RadioButton addActionListener method.
 * @param actionHandler oracle.toplink.tsceditor.ui.event.ActionHandler
 */
public void addActionListener(ActionHandler actionHandler)	
{
	getRadioButton().addActionListener(actionHandler);
}

/**
 * RadioButton getAccessibleContext method.
 * @return javax.accessibility.AccessibleContext
 */
public AccessibleContext getAccessibleContext() 
{
	if (accessibleContext == null) {
		accessibleContext = new AccessibleRadioButton();
	}

	return accessibleContext;
}

/**
 * RadioButton getButtonGroup method.
 * @return javax.swing.ButtonGroup
 */
public ButtonGroup getButtonGroup() 
{
	return buttonGroup;
}
/**
 * RadioButton getRadioButton method.
 * @return javax.swing.JRadioButton
 */
protected JRadioButton getRadioButton() 
{
	return radioButton;	
}
/**
 * RadioButton getRelatedComponent method.
 * @return oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent
 */
protected AbstractComponent getRelatedComponent() 
{
	return component;	
}
/**
 * RadioButton getName method.
 * @return java.lang.String
 */
public String getName()	
{
	return  getRadioButton().getName();
}
/**
 * RadioButton initialize method.
 */
protected void initialize() 
{
	super.initialize();

	// The inner button reports this wrapper's neediness, so it shows the same state as the panel.
	radioButton = new InternalRadioButton();
	// Selecting the button runs RadioButtonActionHandler, which writes the selection to the model
	// object.
	radioButton.setAction(new RadioButtonActionHandler());
	add(radioButton, BorderLayout.CENTER);
	// Removes the icon canvas from this panel, leaving the radio button as its only content.
	remove(getIconCanvas());
}
/**
 * RadioButton isNeedy method.
 * @return boolean
 */
public boolean isNeedy()
{
	return needy || super.isNeedy();
}
/**
 * RadioButton isSelected method.
 * @return boolean
 */
public boolean isSelected()	
{
	return getRadioButton().isSelected();
}
/**
 * Reads the selection state from the model object and enables the
 * related component accordingly.
 */
public void populate() 
{
	// The getter must return a Boolean. A null result throws when it is unboxed on the next line.
	Boolean value = (Boolean) Utility.invokeMethod(getModelObject(), getGetMethodName());

	boolean selected = value.booleanValue();
	getRadioButton().setSelected(selected);

	// Keeps the related component's enabled state in step with the selection loaded from the
	// model.
	AbstractComponent component = getRelatedComponent();
	if (component != null) {
		component.setEnabled(selected);
	}
}
public void unpopulate() {}
/**
 * RadioButton setButtonGroup method.
 * @param buttonGroup javax.swing.ButtonGroup
 */
public void setButtonGroup(ButtonGroup buttonGroup) 
{
	// The group must be non-null. Group members are later cast to RadioButtonActionHandler, so
	// every button added must come from a RadioButton.
	buttonGroup.add(getRadioButton());
	this.buttonGroup = buttonGroup;		
}
/**
 * RadioButton setEnabled method.
 * @param enabled boolean
 */
public void setEnabled(boolean enabled) 
{
	super.setEnabled(enabled);
	getRadioButton().setEnabled(enabled);
}
/**
 * RadioButton setMnemonic method.
 * @param mnemonic int
 */
public void setMnemonic(int mnemonic) 
{	
	getRadioButton().setMnemonic(mnemonic);
}
/**
 * RadioButton setName method.
 * @param name java.lang.String
 */
public void setName(String name) 
{
	getRadioButton().setName(name);
}
/**
 * RadioButton setSelected method.
 * @param selected boolean
 */
public void setSelected(boolean selected) 
{
	getRadioButton().setSelected(selected);
}
/**
 * RadioButton setText method.
 * @param text java.lang.String
 */
public void setText(String text) 
{
	getRadioButton().setText(text);
}
/**
 * RadioButton setRelatedComponent method.
 * @param newComponent oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent
 */
public void setRelatedComponent(AbstractComponent newComponent)
{
	// Only the current related component keeps a "labeledBy" link back to this button. The
	// previous component's link is cleared first.
	AbstractComponent oldComponent = getRelatedComponent();
	if (oldComponent != null) {
		oldComponent.putClientProperty("labeledBy", null);	
	}

	this.component = newComponent;	
	if (newComponent != null) {
		newComponent.putClientProperty("labeledBy", this);	
	}
}
//========================================================
/**
 * The AccessibleRadioButton class implements accessibility 
 * support for the radio button component. 
 */
protected class AccessibleRadioButton extends AbstractComponent.AccessibleAbstractComponent 
{
/**
 * AccessibleRadioButton getAccessibleDescription method.
 * @return java.lang.String
 */
public String getAccessibleDescription() 
{
	String description = super.getAccessibleDescription();
	if (description != null) {
		return description;
	}
	else {
		return getRadioButton().getAccessibleContext().getAccessibleDescription();
	}
}
/**
 * AccessibleRadioButton getAccessibleName method.
 * @return java.lang.String
 */
public String getAccessibleName() 
{
	// Own name and button name are joined with no separator. When needy, " - " and the neediness
	// description follow. For example "A" and "B" while needy give "AB - <description>".
	StringBuffer sb = new StringBuffer();
	String accessibleName = super.getAccessibleName();	
	if (!StringUtility.isEmptyString(accessibleName)) {
		sb.append(accessibleName);
	}
	
	accessibleName = getRadioButton().getAccessibleContext().getAccessibleName();	
	if (!StringUtility.isEmptyString(accessibleName)) {
		sb.append(accessibleName);
	}

	if (isNeedy()) {
		accessibleName = NeedinessStateManager.getManager().getDescription(getNeedinessStateKey(), false);
		if (!StringUtility.isEmptyString(accessibleName)) {
			if (sb.length() > 0) {
				sb.append(" - ");
			}

			sb.append(accessibleName);
		}
	}
	
	return sb.toString();
}
/**
 * AccessibleRadioButton constructor.
 */
protected AccessibleRadioButton() 
{
	super();
}
}
//========================================================
/**
 * The radio button that reports the neediness of its owner.
 */
protected class InternalRadioButton extends JRadioButton implements NeedinessComponent
{
	/**
	 * Returns the owning component.
	 */
	public JComponent getComponent() 
	{
		return RadioButton.this;
	}
	public String getNeedinessStateKey() 
	{
		return RadioButton.this.getNeedinessStateKey();
	}

	public boolean isNeedy() 
	{
		return RadioButton.this.isNeedy();
	}
}
//========================================================
/**
 * Posts the selection to the model object and notifies the
 * other buttons of the group.
 */
protected class RadioButtonActionHandler extends AbstractAction 
{
	/**
	 * The control processing logic.
	 */
	public void execute() 
	{					
		AbstractPropertiesPage page = getPage();
		// Ignored while the page is populating, so loading values or notifying group peers does
		// not run this handler again.
		if (page.isPopulating()) {
			return;
		}

		page.setPopulating(true);
		
		JRadioButton radioButton = getRadioButton();
		boolean selected = radioButton.isSelected();

		// Boolean.TYPE means the setter receives a primitive boolean.
		updateModelObject(Boolean.TYPE, selected ? Boolean.TRUE : Boolean.FALSE);

		AbstractComponent component = getRelatedComponent();
		// With no related component, peers in the group are not notified.
		if (component == null) {
			page.setPopulating(false);
			return;
		}

		component.setEnabled(selected);
		boolean needy = updateNeedinessMessage(component);	
		setNeedy(needy);
		
		// The flag is cleared before peers are notified. Otherwise each peer's handler would
		// return at the populating check.
		page.setPopulating(false);

		// Only the newly selected button notifies its peers. Deselected peers post false and
		// disable their own related components.
		if (!selected) {
			return;
		}

		ActionEvent actionEvent = getActionEvent();

		ButtonGroup group = getButtonGroup();
		for (Enumeration elements = group.getElements(); elements.hasMoreElements(); ) {
			JRadioButton button = (JRadioButton) elements.nextElement();
			
			if (button == radioButton) {
				continue;
			}
			
            RadioButtonActionHandler action = (RadioButtonActionHandler) button.getAction();
			actionEvent.setSource(button);
			action.actionPerformed(actionEvent);
		}
	}
}
}
