package oracle.toplink.utility;

/**
 * A property change support that also takes the old and new values of a
 * property as <code>char</code>, <code>float</code>, <code>double</code> or
 * <code>long</code>; equal values fire no event.
 */
public class PropertyChangeSupport extends java.beans.PropertyChangeSupport
{
public PropertyChangeSupport(Object source)
{
	super(source);
}

public void firePropertyChange(String propertyName, char oldValue, char newValue)
{
	if (oldValue != newValue)
		firePropertyChange(propertyName, Character.valueOf(oldValue), Character.valueOf(newValue));
}

public void firePropertyChange(String propertyName, double oldValue, double newValue)
{
	if (oldValue != newValue)
		firePropertyChange(propertyName, Double.valueOf(oldValue), Double.valueOf(newValue));
}

public void firePropertyChange(String propertyName, float oldValue, float newValue)
{
	if (oldValue != newValue)
		firePropertyChange(propertyName, Float.valueOf(oldValue), Float.valueOf(newValue));
}

public void firePropertyChange(String propertyName, long oldValue, long newValue)
{
	if (oldValue != newValue)
		firePropertyChange(propertyName, Long.valueOf(oldValue), Long.valueOf(newValue));
}
}
