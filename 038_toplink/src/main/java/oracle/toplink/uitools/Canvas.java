/*
 * Paints one icon at the top-left of a margin and sizes itself to fit both; changing the icon or
 * margin revalidates and repaints.
 */
package oracle.toplink.uitools;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A component that paints an icon only, such as the icon of a dialog, inside
 * a margin.
 */
public class Canvas extends JComponent
{
	private Icon icon;
	private Insets margin = new Insets(0, 0, 0, 0);

public Canvas()
{
	super();
}

public Canvas(Icon icon)
{
	this();
	setIcon(icon);
}

public Icon getIcon()
{
	return icon;
}

/**
 * Example: a 32x32 icon with 4-pixel margins gives 40x40; with no icon, only the margins count.
 */
public Dimension getPreferredSize()
{
	if (isPreferredSizeSet())
		return super.getPreferredSize();
	int width = margin.left + margin.right;
	int height = margin.top + margin.bottom;
	if (icon != null)
	{
		width += icon.getIconWidth();
		height += icon.getIconHeight();
	}
	return new Dimension(width, height);
}

protected void paintComponent(Graphics g)
{
	if (icon != null)
		icon.paintIcon(this, g, margin.left, margin.top);
}

public void setIcon(Icon icon)
{
	Icon oldIcon = this.icon;
	this.icon = icon;
	// Listeners hear the change as the "icon" property.
	firePropertyChange("icon", oldIcon, icon);
	revalidate();
	repaint();
}

public void setMargin(Insets margin)
{
	this.margin = margin;
	revalidate();
	repaint();
}
}
