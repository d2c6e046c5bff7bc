package oracle.toplink.tsceditor.model;

/**
 * Used by user interfaces to notify and to retrieve attributes of an object.
 * These attributes include the displayable String used by user interface
 * components to display the object, plus a key used for retrieving the object's
 * icon for display in a user interface.
 */
public interface Displayable {
	// Displayable states and property change events.
	static public final String DISPLAY_STRING_CHANGED_PROPERTY = "displayString"; //$NON-NLS-1$
	/**
	 * The event name "icon" differs from the getter name getIconKey. Listeners must register for
	 * this value.
	 */
	static public final String ICON_KEY_CHANGED_PROPERTY = "icon";  //$NON-NLS-1$
	/**
	 * AbstractModelObject compares property names by reference against these constants to decide
	 * which events leave the modified flag alone. Fire events with the constants, not with equal
	 * literals.
	 */
	static public final String MODIFIED_CHANGED_PROPERTY = "modified"; //$NON-NLS-1$
	
	// Neediness states and property change events.
	static public final String NEEDINESS_STATE_CHANGED_PROPERTY = "needinessState"; //$NON-NLS-1$
	static public final String NEEDY_CHANGED_PROPERTY = "needy"; //$NON-NLS-1$
/**
 * This is used for accessibility. Provide a user-friendly name of this object
 * for the screen reader programs.
 */
public String getAccessibleName();
/**
 * Return the displayable name of this object.
 */
public String getDisplayString();
/**
 * Return the key into the image map used to identify the icon displayed by
 * user interface components to display this object.
 */
public String getIconKey();
/**
 * Return "true" if the object has been modified.
 */
public boolean isModified();
/**
 * Return "true" if the object needs additional information.
 */
public boolean isNeedy();
}
