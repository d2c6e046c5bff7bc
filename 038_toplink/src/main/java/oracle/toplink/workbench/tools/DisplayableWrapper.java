package oracle.toplink.workbench.tools;

/**
 * A wrapper for any object, adding the basic <code>Displayable</code> support
 * class.
 */
public class DisplayableWrapper
	extends AbstractModel
	implements Displayable
{
	/** The <code>Object</code> to be wrapped. */
	protected Object object;

	/**
	 * Constructor.
	 * @param object  The <code>Object</code> that needs to be displayed.
	 */
	public DisplayableWrapper(Object object) {
		this.object = object;
	}

	public String displayString() {
        return object.toString();
    }

    public String iconKey() {
        return "";
    }

    public int compareTo(Object o) {
		// Ordering comes from the shared Displayable comparator, so wrappers sort the same way as
		// other displayables.
		return Displayable.COMPARATOR.compare(this, o);
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		// Both old values are read before the object is replaced, so listeners receive the true
		// before and after pair.
		String oldDisplayString = displayString();
		String oldIconKey = iconKey();
		this.object = object;
		firePropertyChange("display string", oldDisplayString, this.displayString());
		firePropertyChange("icon key",       oldIconKey,       this.iconKey());
	}

	protected void toString(StringBuffer sb) {
		sb.append(this.object.toString());
	}
}
