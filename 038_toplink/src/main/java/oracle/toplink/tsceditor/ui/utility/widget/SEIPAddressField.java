/*
 * Wraps an IPAddressField so a properties page can edit an IPAddress property of its model object.
 * Edits reach IPAddressChangedHandler, which writes the address through updateModelObject and
 * refreshes neediness, unless the page is already populating. The field's text fields are built as
 * NeedinessComponents that defer to this wrapper. An address whose isValid is false therefore
 * counts as needy before the inherited check applies. populate and unpopulate do nothing, so the
 * shown value changes only through setIPAddress or user edits.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.IPAddress;
import oracle.toplink.uitools.IPAddressChangedEvent;
import oracle.toplink.uitools.IPAddressChangedListener;
import oracle.toplink.uitools.IPAddressField;
import oracle.toplink.uitools.OTextField;

public class SEIPAddressField extends AbstractComponent {
    private IPAddressField ipAddressField;

public SEIPAddressField(AbstractPropertiesPage page) 
{
	super(page);
}
/**
 * Protected factory that lets a subclass supply another listener; initialize calls it once, after
 * the field exists.
 */
protected IPAddressChangedListener createIPAddressChangedListener() 
{
	return new IPAddressChangedHandler();
}
/**
 * Protected factory that lets a subclass supply another field; initialize stores its result as the
 * wrapped field.
 */
protected IPAddressField createIPAddressField()
{
	return new InternalIPAddressField();
}
public AccessibleContext getAccessibleContext() 
{
	if (accessibleContext == null) {
		accessibleContext = new AccessibleSEIPAddressField();
	}
	
	return accessibleContext;
}
public IPAddress getIPAddress() 
{
	return getIPAddressField().getIPAddress();
}
protected IPAddressField getIPAddressField() 
{
	return ipAddressField;
}
public String getName()	
{
	return  ipAddressField.getName();
}
/**
 * SEIPAddressField initialize method.
 */
protected void initialize() 
{
	super.initialize();

	// The field is created here, before the listener is attached. Methods such as getName and
	// isNeedy dereference it directly, so they need initialize to have run first.
	ipAddressField = createIPAddressField();
	ipAddressField.putClientProperty("labeledBy", this);
	add(ipAddressField, BorderLayout.CENTER);

	IPAddressChangedListener ipAddressChangedListener = createIPAddressChangedListener();
	ipAddressField.addIPAddressChangedListener(ipAddressChangedListener);	
}
public boolean isEditable() 
{
	return ipAddressField.isEditable();
}
public boolean isNeedy() 
{
	IPAddress ipAddress = ipAddressField.getIPAddress();
	// An invalid address is needy whatever the inherited rule says; getIPAddress must not return
	// null here, or isValid throws NullPointerException.
	if (!ipAddress.isValid()) {
		return true;
	}
		
	return super.isNeedy();
}
public void populate() {}

public void setEnabled(boolean enabled) 
{
	super.setEnabled(enabled);
	ipAddressField.setEnabled(enabled);
}
public void setEditable(boolean editable)
{
	ipAddressField.setEditable(editable);
}
public void setIPAddress(IPAddress ipAddress) 
{
	ipAddressField.setIPAddress(ipAddress);
}
public void setName(String name) 
{
	ipAddressField.setName(name);	
}
public void unpopulate() {}
//========================================================
protected class AccessibleSEIPAddressField extends AbstractComponent.AccessibleAbstractComponent 
{
/**
 * AccessibleSEIPAddressField getAccessibleDescription method.
 * @return java.lang.String
 */
public String getAccessibleDescription() 
{
	return super.getAccessibleDescription();
}
/**
 * AccessibleSEIPAddressField getAccessibleName method.
 * @return java.lang.String
 */
public String getAccessibleName() 
{
	return super.getAccessibleName();
}
/**
 * AccessibleSEIPAddressField constructor.
 */
protected AccessibleSEIPAddressField() 
{
	super();
}
}
//========================================================
protected class InternalIPAddressField extends IPAddressField 
{
	protected OTextField createTextField() 
	{
		return new InternalTextField();
	}
	/**
	 * Each text field the IPAddressField builds reports the wrapper's neediness key and state, so
	 * every one of them shows the same indicator as the whole address.
	 */
	protected class InternalTextField extends oracle.toplink.tsceditor.ui.utility.TextField implements NeedinessComponent
	{
        public JComponent getComponent() 
        {
            return SEIPAddressField.this;
        }
        public String getNeedinessStateKey() 
        {
            return SEIPAddressField.this.getNeedinessStateKey();
        }

        public boolean isNeedy() 
        {
            return SEIPAddressField.this.isNeedy();
        }
	}
}
//==========================================================
/**
 * Inner class to handle populating value into model object. 
 */
protected class IPAddressChangedHandler implements IPAddressChangedListener 
{
  private static Class ipAddressClass;
  public void ipAddressChanged(IPAddressChangedEvent event) 
	{
		AbstractPropertiesPage page = getPage();
		// Skips changes fired while the page loads values or while this handler is writing, which
		// prevents recursive model updates.
		if (page.isPopulating()) {
			return;
		}

		page.setPopulating(true);
		
		IPAddress value = getIPAddress();

        Class type = ipAddressClass;
        if (type == null) {
            // The IPAddress class is loaded by name once and cached in a static field shared by
            // all handlers; it gives the parameter type for the model setter.
            type = loadClass("oracle.toplink.uitools.IPAddress");
            ipAddressClass = type;
        }
		updateModelObject(type, value);
		updateNeedinessMessage();
		
		page.setPopulating(false);
	}

  static Class loadClass(String className) 
  {
    try {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
}
