package oracle.toplink.uitools;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.regex.Pattern;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;

import oracle.toplink.uitools.border.BorderConstants;

/**
 * An IPAddressField provides a GUI component which user's can use to view and
 * edit the 4 integer values that comprise an IP address. This component is
 * bound to an IPAddress instance. Whenever changes are made to the user
 * interface that result in a corresponding change to the IPAddress instance,
 * any IPAddressChangedListeners are notified. Setting the IPAddress fires a
 * PropertyChangeEvent using the property name "ipAddress".
 * 
 * @see IPAddress
 * @see IPAddressChangedEvent
 * @see IPAddressChangedListener
 */
public class IPAddressField extends JComponent implements Accessible {
	/** Used to display the dots between the integer fields. */
	private JLabel[] dotLabels;
	
	/** 
	 * Used to alter the editable state of the component without having to loop
	 * through the individual text fields.
	 */
	private boolean editable = true;
	
	/** The individual text fields used to represent each IP value. */
	private OTextField[] fields;
	
	/** Used to store the state of this IP address. */
	private IPAddress ipAddress;

	/** 
	 * Used to turn off updates between the IPAddress and the UI components.
	 * 
	 * TODO: This flag is used to avoid infinite loops between the IP address
	 * and the UI fields. However, there may be other more elegant ways to
	 * handle updates.
	 */
	private boolean locked;


	/**
	 * Create an IP address field with empty integer fields and no IPAddress.
	 * 
	 * @see #IPAddressField(IPAddress)
	 */
	public IPAddressField() {
		super();
		this.initialize();
	}
	
	
	/**
	 * Create an IP address field which contains the four integers in the given
	 * array -- index 0 contains the first integer, index 1 contains the second,
	 * etc.
	 * 
	 * @param ipAddresses Must have four integers. Otherwise, an exception is
	 * thrown.
	 * 
	 * @exception IPAddressException Thrown if the IPAddress array does not have
	 * exactly four elements. 
	 */
	public IPAddressField(int[] ipAddresses) throws IPAddressException {
		// Chaining to this() builds the four fields first, because setIPAddress writes into them
		// through updateField.
		this();
		this.setIPAddress(ipAddresses);
	}
	
	
	/**
	 * Create an IP address field based upon the given IPAddress.
	 * 
	 * @param ipAddress The IPAddress may not be null.
	 */
	public IPAddressField(IPAddress ipAddress) {
		this();
		// A null IPAddress makes setIPAddress throw NullPointerException, so this constructor
		// never leaves the component without an address.
		this.setIPAddress(ipAddress);
	}
	
	
	/**
	 * Create an IP address field which contains the four integers that have
	 * been pulled out of the given string, which should be formatted like this:
	 *   "xxx.xxx.xxx.xxx"
	 * Each "xxx" represents an integer. If the String does not match this,
	 * an exception is thrown.
	 * 
	 * @param ipAddress The String cannot be null.
	 * 
	 * @exception IPAddressException Thrown if the String is not formatted
	 * correctly. The String cannot be null.
	 */
	public IPAddressField(String ipAddress) throws IPAddressException {
		this();
		this.setIPAddress(ipAddress);
	}

	
	/**
	 * Add the given listener to the listener list. The listener will be
	 * notified when the IPAddress associated w/ this component changes.
	 */
	public synchronized void addIPAddressChangedListener(IPAddressChangedListener listener) {
		this.listenerList.add(IPAddressChangedListener.class, listener);
	}
	
	
	/**
	 * Return a text field used in this component.
	 */
	protected OTextField createTextField() {
		return new OTextField();
	}
	
	
	/**
	 * Inform listeners that the IPAddress owned by this component has changed.
	 */
	protected void fireIPAddressChangedEvent(IPAddress oldIPAddress) {
		// The event is built only when someone is listening. oldIPAddress is null for the first
		// change after the no-argument constructor.
		IPAddressChangedListener[] listenerArray =
			this.getListeners(IPAddressChangedListener.class);
		if (listenerArray.length == 0) {
			return;
		}
		IPAddressChangedEvent event =
			new IPAddressChangedEvent(this, oldIPAddress, this.getIPAddress());
		// Listeners are called from last added to first added, which is the usual Swing
		// notification order.
		for (int i = listenerArray.length; --i >= 0;) {
			listenerArray[i].ipAddressChanged(event);
		}
	}


	/**
	 * @see javax.swing.JComponent#getAccessibleContext()
	 */
	public AccessibleContext getAccessibleContext() {
		// The context is created on first request and reused afterwards.
		if (this.accessibleContext == null) {
			this.accessibleContext = new AccessibleIPAddressField();
		}
		return this.accessibleContext;
	}


	/**
	 * Return the IP address managed by this component.
	 * 
	 * @return IPAddress The IPAddress representing the 4 integers in the IP
	 * address field, or null if none has been set or entered yet.
	 */
	public IPAddress getIPAddress() {
		return this.ipAddress;
	}


	/**
	 * Initialize the user interface.
	 */
	protected void initialize() {
		GridBagLayout layout;
		GridBagConstraints constraints;
		OTextField field;
		JLabel dot;
		DocumentHandler documentHandler;
		Pattern threeDigitRegexp;

		// Use GridBagLayout for the best flexibility.
		layout = new GridBagLayout();
		this.setLayout(layout);
		
		// Default border is that of a text field.
		this.setBorder(UIManager.getBorder("TextField.border"));

		// Various flags.
		this.setOpaque(true);

		// Reused.
		constraints = new GridBagConstraints();
		
		documentHandler = new DocumentHandler();

		// Regular expression used for each integer field.
		threeDigitRegexp = Pattern.compile("\\p{N}{0,3}");
		
		// Storage for the fields and labels. Used to make changes throughout
		// the component fast and easy.
		this.fields = new OTextField[4];
		// There are four slots for three dots. setEnabled and setEditable index dotLabels 0
		// through 3 together with fields, so every slot must be filled.
		this.dotLabels = new JLabel[4];
		
		// x------------------------ First --------------------------x
		field = this.createTextField();
		field.addDocumentListener(documentHandler);

		// All borders on the text fields are removed. Only the border around
		// the entire component is visible.
		field.setBorder(BorderConstants.NO_BORDER);

		// Want the right size for 3 digits and middle aligned.
		field.setColumns(4);
		field.setHorizontalAlignment(SwingConstants.CENTER);
		field.setRegularExpression(threeDigitRegexp);

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Small horizontal weight so the size is not altered.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		
		// Fill horizontally.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(field, constraints);
		
		// Store the field so that we can use it throughout the component without
		// having to type in the entire expression each time.
		this.fields[0] = field;
		
		// Set the background to the be that of the text fields.
		this.setBackground(this.fields[0].getBackground());

		// x------------------------ First Dot ------------------------x
		// Ensure the dot has the same height.
		dot = new JLabel(" . ");
		dot.setOpaque(false);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Small horizontal weight so the size is not altered.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(dot, constraints);
		
		// Store Dot for future use.
		this.dotLabels[0] = dot;
		
		// x------------------------ Second --------------------------x
		field = this.createTextField();
		field.addDocumentListener(documentHandler);

		// All borders on the text fields are removed. Only the border around
		// the entire component is visible.
		field.setBorder(BorderConstants.NO_BORDER);

		// Want the right size for 3 digits and middle aligned.
		field.setColumns(4);
		field.setHorizontalAlignment(SwingConstants.CENTER);
		field.setRegularExpression(threeDigitRegexp);

		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Small horizontal weight so the size is not altered.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		
		// Fill horizontally.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(field, constraints);
		
		// Store the field.
		this.fields[1] = field;
		
		// x------------------------ Second Dot ------------------------x
		// Ensure the dot has the same height.
		dot = new JLabel(" . ");
		dot.setOpaque(false);
		constraints.gridx = 3;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Small horizontal weight so the size is not altered.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(dot, constraints);
		
		// Store dot.
		this.dotLabels[1] = dot;
		
		// x------------------------ Third --------------------------x
		field = this.createTextField();
		field.addDocumentListener(documentHandler);

		// All borders on the text fields are removed. Only the border around
		// the entire component is visible.
		field.setBorder(BorderConstants.NO_BORDER);

		// Want the right size for 3 digits and middle aligned.
		field.setColumns(4);
		field.setHorizontalAlignment(SwingConstants.CENTER);
		field.setRegularExpression(threeDigitRegexp);

		constraints.gridx = 4;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Small horizontal weight so the size is not altered.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		
		// Fill horizontally.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(field, constraints);
		
		// Store the field for future use.
		this.fields[2] = field;
		
		// x------------------------ Third Dot ------------------------x
		// Ensure the dot has the same height.
		dot = new JLabel(" . ");
		dot.setOpaque(false);
		constraints.gridx = 5;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Small horizontal weight so the size is not altered.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(dot, constraints);
		
		// Storage.
		this.dotLabels[2] = dot;
		// The fourth slot refers to the third dot. This keeps the four-step loops from hitting a
		// null, and it recolours that dot a second time to match the last field.
		this.dotLabels[3] = dot;
		
		// x------------------------ Last --------------------------x
		field = this.createTextField();
		field.addDocumentListener(documentHandler);

		// All borders on the text fields are removed. Only the border around
		// the entire component is visible.
		field.setBorder(BorderConstants.NO_BORDER);

		// Want the right size for 3 digits and middle aligned.
		field.setColumns(4);
		field.setHorizontalAlignment(SwingConstants.CENTER);
		field.setRegularExpression(threeDigitRegexp);

		constraints.gridx = 6;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// This one gets all the extra space.
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		
		// No fill; keep the field at the start of the extra space.
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(field, constraints);
		
		this.fields[3] = field;
	}


	/**
	 * Return whether the integer fields of this component are editable.
	 */
	public boolean isEditable() {
		return this.editable;
	}


	/**
	 * Return true if this component is locked, false otherwise.
	 * 
	 * @return locked Whether updates between the IPAddress and the fields are
	 * currently suspended.
	 */
	protected final boolean isLocked() {
		return this.locked;
	}


	/**
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		if (this.isOpaque()) {
			// Paint the background so that the entire area is painted,
			// even if the individual components do not fill it.
			Color oldColor = g.getColor();
			g.setColor(this.getBackground());

			// Fill the area of the component with its background color.
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.setColor(oldColor);
		}

		super.paint(g);
	}


	/**
	 * Remove the given listener from the listener list. The listener will no
	 * longer be notified when the IPAddress associated with this component
	 * changes.
	 */
	public synchronized void removeIPAddressChangedListener(IPAddressChangedListener listener) {
		this.listenerList.remove(IPAddressChangedListener.class, listener);
	}


	/**
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		boolean oldEnabled = this.isEnabled();

		// Short-circuit check when there is no change.
		if (oldEnabled == enabled) {
			return;
		}
		
		super.setEnabled(enabled);

		// Each dot takes the foreground of the field it follows, so a disabled field and its dot
		// change colour together.
		for (int i = 4; --i >= 0;) {
            this.fields[i].setEnabled(enabled);
            // Match the dot labels with the foreground of the corresponding
            // field.
            this.dotLabels[i].setForeground(this.fields[i].getForeground());
        }

        // Update the background color.
		this.setBackground(this.fields[0].getBackground());
	}


	/**
	 * Set whether the integer fields of this component are editable.
	 * 
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEditable(boolean editable) {
		// editable starts true, as the new text fields are.
		boolean oldEditable = this.isEditable();

		// Short-circuit check when there is no change.
		if (oldEditable == editable) {
			return;
		}

		this.editable = editable;
		// Property listeners are notified before the text fields change state.
		this.firePropertyChange("editable", 
			(oldEditable ? Boolean.TRUE : Boolean.FALSE),
			(editable ? Boolean.TRUE : Boolean.FALSE));

		// Update our children.
		for (int i = 4; --i >= 0;) {
            this.fields[i].setEditable(editable);
            // Match the dot labels with the foreground of the corresponding
            // field.
            this.dotLabels[i].setForeground(this.fields[i].getForeground());
        }

        // Update the background color.
		this.setBackground(this.fields[0].getBackground());
	}


	/**
	 * Create an IPAddress based upon the given array of four integers. These
	 * integers will be used as the values for the integer fields that represent
	 * this IP address in the user interface. 
	 * 
	 * @param ipAddresses Must have four integers. Otherwise, an exception is
	 * thrown.
	 * 
	 * @exception IPAddressException Thrown if the IPAddress was not created with
	 * 4 integers.
	 * 
	 * @see IPAddress#IPAddress(int[])
	 */
	public void setIPAddress(int[] ipAddresses) throws IPAddressException {
		this.setIPAddress(new IPAddress(ipAddresses));
	}
	

	/**
	 * Set the IPAddress for this field, which will also update the user
	 * interface fields. The currently selected IPAddress will be discarded for
	 * this given.
	 * 
	 * @param ipAddress Cannot be null.
	 * 
	 * @see #setIPAddress(String)
	 */
	public void setIPAddress(IPAddress ipAddress) {
		if (ipAddress == null) {
			throw new NullPointerException("The IPAddress cannot be null");
		}
		
		IPAddress oldIPAddress = this.getIPAddress();
		this.ipAddress = ipAddress;
		// The property change fires while the text fields still show the previous values. This
		// path never notifies IPAddressChangedListeners, because the lock below makes
		// DocumentHandler ignore the resulting edits.
		this.firePropertyChange("ipAddress", oldIPAddress, ipAddress);

		// Avoid an update loop between the fields and the IP address.
		this.setLocked(true);
		this.updateField();
		this.setLocked(false);
	}


	/**
	 * Create an IPAddress based upon the given string of the format
	 * "xxx.xxx.xxx.xxx". These integers will be used as the values for the
	 * integer fields that represent this IP address in the user interface.
	 * 
	 * @param ipAddress Must have four integers. Otherwise, an exception is
	 * thrown.
	 * 
	 * @exception IPAddressException Thrown if the IPAddress was not created with
	 * 4 integers.
	 * 
	 * @see IPAddress#IPAddress(String)
	 */
	public void setIPAddress(String ipAddress) throws IPAddressException {
		this.setIPAddress(new IPAddress(ipAddress));
	}
	
	
	/**
	 * Set whether is component is locked.
	 * 
	 * @param locked Locked means updates between the IPAddress and the fields
	 * are suspended.
	 * 
	 * TODO: This flag is used to avoid infinite loops between the IP address
	 * and the UI fields. However, there may be other more elegant ways to
	 * handle updates.
	 */
	protected final void setLocked(boolean locked) {
		this.locked = locked;
	}


	/**
	 * Update the component's user interface fields to match that of the IPAddress.
	 */
	private void updateField() {
		int[] ipAddresses;

		// Requires a non-null IPAddress whose array has at least four entries. Index 0 goes to the
		// leftmost field.
		ipAddresses = this.getIPAddress().getIPAddresses();
		for (int i = 4; --i >= 0;) {
            this.fields[i].setText(String.valueOf(ipAddresses[i]));
        }
	}


	/**
	 * Update the IPAddress to match the UI.
	 */
	private void updateIPAddress() {
		int[] values;
		String value;

		values = new int[4];
		// Example: fields "192", "168", "" and "1" give {192, 168, 0, 1}. The pattern limits each
		// field to three characters, so a parsed value is at most 999.
		for (int i = 4; --i >= 0;) {
            value = this.fields[i].getText();

            // Set an empty value to zero. Item is not required.
            if (value.length() == 0) {
                values[i] = 0;
            } else {
                values[i] = Integer.valueOf(value).intValue();
			}
		}

		// If IPAddress rejects the four values, a default IPAddress() takes their place. No
		// exception reaches the document event that triggered the update.
		try {
			this.ipAddress = new IPAddress(values);
		} catch (IPAddressException e) {
			this.ipAddress = new IPAddress();
		}
	}


	/**
	 * Provide accessibility support for this component.
	 * <p>
	 * The class name is to match the convention as specified in the Java API
	 * documentation for AccessibleContext subclasses.
	 * <p>
	 * @see AccessibleContext
	 * @see Accessible
	 */
	protected class AccessibleIPAddressField extends AccessibleJComponent {
	
	
		/**
		 * Construct a default instance.
		 */
		protected AccessibleIPAddressField() {
			super();
		}


		// Currently no specific support. 
	}
	
	
	/**
	 * Respond to changes in the text fields by updating the IPAddress and
	 * notifying the IPAddressChangedListeners.
	 */
	protected class DocumentHandler extends DocumentAdapter {
		public void documentChanged(DocumentEvent e) {
			// Since changes in the IP fields result in changes in the IP
			// Address, loop control is important.
			if (IPAddressField.this.isLocked()) {
				return;
			}
			
			// The old address is captured before updateIPAddress replaces it, so the event carries
			// both values. Edits made here update ipAddress directly and fire no "ipAddress"
			// property change.
			IPAddress oldIPAddress = IPAddressField.this.getIPAddress();
			IPAddressField.this.updateIPAddress();
			IPAddressField.this.fireIPAddressChangedEvent(oldIPAddress);
		}
	}
}
