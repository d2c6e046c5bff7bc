/*
 * Keeps fourteen icons, a small and a large one for each of seven states, and a scale; each setter
 * stores its icon and fires a property change carrying the old and new values, which
 * PropertyChangeSupport skips when both are equal and non-null. Each large getter returns the
 * large icon when set and otherwise derives one from the matching small icon through scaled(), so
 * only ImageIcons are ever enlarged. The scale itself fires no event and is read at each large
 * getter call.
 */
package oracle.toplink.uitools;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The set of icons a button, menu item, tab or action shows: a small and a
 * large icon for the normal, disabled, disabled selected, pressed, rollover,
 * rollover selected and selected states. Each change is reported to the
 * property change listeners under the property's name ("smallIcon",
 * "largeIcon", "disabledSmallIcon", ...). A large icon that is not set is the
 * small icon, enlarged by the scale.
 */
public class IconResource
{
	/**
	 * Listeners may register for every property or for a single name; the names are the ones the
	 * setters fire.
	 */
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private double scale = 1.0;
	private Icon smallIcon;
	private Icon largeIcon;
	private Icon disabledSmallIcon;
	private Icon disabledLargeIcon;
	private Icon disabledSelectedSmallIcon;
	private Icon disabledSelectedLargeIcon;
	private Icon pressedSmallIcon;
	private Icon pressedLargeIcon;
	private Icon rolloverSmallIcon;
	private Icon rolloverLargeIcon;
	private Icon rolloverSelectedSmallIcon;
	private Icon rolloverSelectedLargeIcon;
	private Icon selectedSmallIcon;
	private Icon selectedLargeIcon;

public IconResource()
{
	super();
}

public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(propertyName, listener);
}

public void addPropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.removePropertyChangeListener(listener);
}

public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
{
	changeSupport.removePropertyChangeListener(propertyName, listener);
}

public void setScale(double scale)
{
	// Takes effect at the next large getter call; large icons already returned or set explicitly
	// stay as they are, and no listener hears of it.
	this.scale = scale;
}

/**
 * The small icon enlarged by the scale, for a large icon that was not set.
 */
private Icon scaled(Icon smallIcon)
{
	// Null, a scale of exactly 1.0, or an icon that is not an ImageIcon come back unchanged, since
	// only an ImageIcon's image can be resized here.
	if (smallIcon == null || scale == 1.0 || !(smallIcon instanceof ImageIcon))
		return smallIcon;
	ImageIcon icon = (ImageIcon) smallIcon;
	// Sizes are rounded: a 16 by 16 icon at scale 1.5 becomes 24 by 24.
	int width = (int) Math.round(icon.getIconWidth() * scale);
	int height = (int) Math.round(icon.getIconHeight() * scale);
	// A scale so small that a side rounds to zero, such as 16 times 0.02, or a negative one, keeps
	// the small icon.
	if (width <= 0 || height <= 0)
		return smallIcon;
	// A new ImageIcon is built on every call, so two calls return different instances of the same
	// picture.
	return new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
}

public Icon getSmallIcon()
{
	return smallIcon;
}

public Icon getLargeIcon()
{
	// The derived icon follows the small icon at call time; setting the small icon fires only
	// smallIcon, so largeIcon listeners hear nothing when the derived icon changes.
	return (largeIcon != null) ? largeIcon : scaled(smallIcon);
}

public void setSmallIcon(Icon icon)
{
	Icon old = smallIcon;
	smallIcon = icon;
	changeSupport.firePropertyChange("smallIcon", old, icon);
}

public void setLargeIcon(Icon icon)
{
	Icon old = largeIcon;
	largeIcon = icon;
	changeSupport.firePropertyChange("largeIcon", old, icon);
}

public Icon getDisabledSmallIcon()
{
	return disabledSmallIcon;
}

public Icon getDisabledLargeIcon()
{
	// Same fallback as getLargeIcon, but to the disabled small icon; the normal small icon is
	// never used here.
	return (disabledLargeIcon != null) ? disabledLargeIcon : scaled(disabledSmallIcon);
}

public void setDisabledSmallIcon(Icon icon)
{
	Icon old = disabledSmallIcon;
	disabledSmallIcon = icon;
	changeSupport.firePropertyChange("disabledSmallIcon", old, icon);
}

public void setDisabledLargeIcon(Icon icon)
{
	Icon old = disabledLargeIcon;
	disabledLargeIcon = icon;
	changeSupport.firePropertyChange("disabledLargeIcon", old, icon);
}

public Icon getDisabledSelectedSmallIcon()
{
	return disabledSelectedSmallIcon;
}

public Icon getDisabledSelectedLargeIcon()
{
	return (disabledSelectedLargeIcon != null) ? disabledSelectedLargeIcon : scaled(disabledSelectedSmallIcon);
}

public void setDisabledSelectedSmallIcon(Icon icon)
{
	Icon old = disabledSelectedSmallIcon;
	disabledSelectedSmallIcon = icon;
	changeSupport.firePropertyChange("disabledSelectedSmallIcon", old, icon);
}

public void setDisabledSelectedLargeIcon(Icon icon)
{
	Icon old = disabledSelectedLargeIcon;
	disabledSelectedLargeIcon = icon;
	changeSupport.firePropertyChange("disabledSelectedLargeIcon", old, icon);
}

public Icon getPressedSmallIcon()
{
	return pressedSmallIcon;
}

public Icon getPressedLargeIcon()
{
	return (pressedLargeIcon != null) ? pressedLargeIcon : scaled(pressedSmallIcon);
}

public void setPressedSmallIcon(Icon icon)
{
	Icon old = pressedSmallIcon;
	pressedSmallIcon = icon;
	changeSupport.firePropertyChange("pressedSmallIcon", old, icon);
}

public void setPressedLargeIcon(Icon icon)
{
	Icon old = pressedLargeIcon;
	pressedLargeIcon = icon;
	changeSupport.firePropertyChange("pressedLargeIcon", old, icon);
}

public Icon getRolloverSmallIcon()
{
	return rolloverSmallIcon;
}

public Icon getRolloverLargeIcon()
{
	return (rolloverLargeIcon != null) ? rolloverLargeIcon : scaled(rolloverSmallIcon);
}

public void setRolloverSmallIcon(Icon icon)
{
	Icon old = rolloverSmallIcon;
	rolloverSmallIcon = icon;
	changeSupport.firePropertyChange("rolloverSmallIcon", old, icon);
}

public void setRolloverLargeIcon(Icon icon)
{
	Icon old = rolloverLargeIcon;
	rolloverLargeIcon = icon;
	changeSupport.firePropertyChange("rolloverLargeIcon", old, icon);
}

public Icon getRolloverSelectedSmallIcon()
{
	return rolloverSelectedSmallIcon;
}

public Icon getRolloverSelectedLargeIcon()
{
	// Falls back only to the rollover selected small icon, not to the rollover or selected ones.
	return (rolloverSelectedLargeIcon != null) ? rolloverSelectedLargeIcon : scaled(rolloverSelectedSmallIcon);
}

public void setRolloverSelectedSmallIcon(Icon icon)
{
	Icon old = rolloverSelectedSmallIcon;
	rolloverSelectedSmallIcon = icon;
	changeSupport.firePropertyChange("rolloverSelectedSmallIcon", old, icon);
}

public void setRolloverSelectedLargeIcon(Icon icon)
{
	Icon old = rolloverSelectedLargeIcon;
	rolloverSelectedLargeIcon = icon;
	changeSupport.firePropertyChange("rolloverSelectedLargeIcon", old, icon);
}

public Icon getSelectedSmallIcon()
{
	return selectedSmallIcon;
}

public Icon getSelectedLargeIcon()
{
	return (selectedLargeIcon != null) ? selectedLargeIcon : scaled(selectedSmallIcon);
}

public void setSelectedSmallIcon(Icon icon)
{
	Icon old = selectedSmallIcon;
	selectedSmallIcon = icon;
	changeSupport.firePropertyChange("selectedSmallIcon", old, icon);
}

public void setSelectedLargeIcon(Icon icon)
{
	Icon old = selectedLargeIcon;
	selectedLargeIcon = icon;
	// Like every setter, it fires with null as the old value when the large icon was unset, even
	// though a derived icon was being shown.
	changeSupport.firePropertyChange("selectedLargeIcon", old, icon);
}
}
