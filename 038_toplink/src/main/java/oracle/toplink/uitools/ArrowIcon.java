package oracle.toplink.uitools;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * An icon painting a filled arrow that points in one of the four directions
 * (SwingConstants NORTH, SOUTH, EAST or WEST), centered in its size.
 */
public class ArrowIcon implements Icon, SwingConstants
{
	private int orientation = SOUTH;
	private int iconWidth = 7;
	private int iconHeight = 4;
	private boolean disabled;

public ArrowIcon()
{
	super();
}

/**
 * An arrow of the given size pointing in the given direction; a disabled
 * arrow is painted in the shadow colour.
 */
public ArrowIcon(int iconWidth, int iconHeight, int orientation, boolean disabled)
{
	this();
	this.iconWidth = iconWidth;
	this.iconHeight = iconHeight;
	this.orientation = orientation;
	this.disabled = disabled;
}

public int getIconHeight()
{
	return iconHeight;
}

public int getIconWidth()
{
	return iconWidth;
}

public int getOrientation()
{
	return orientation;
}

public void paintIcon(Component c, Graphics g, int x, int y)
{
	Color color = (disabled || (c != null && !c.isEnabled())) ? UIManager.getColor("controlShadow") : UIManager.getColor("controlText");
	g.setColor((color != null) ? color : Color.black);
	boolean vertical = (orientation == NORTH) || (orientation == SOUTH);
	// The arrow is a triangle whose base is the longer side that fits.
	int base = vertical ? Math.min(iconWidth, iconHeight * 2 - 1) : Math.min(iconHeight, iconWidth * 2 - 1);
	int depth = (base + 1) / 2;
	int left = x + (vertical ? (iconWidth - base) / 2 : (iconWidth - depth) / 2);
	int top = y + (vertical ? (iconHeight - depth) / 2 : (iconHeight - base) / 2);
	for (int line = 0; line < depth; line++)
	{
		int length = base - line * 2;
		switch (orientation)
		{
			case NORTH:
				g.drawLine(left + line, top + depth - 1 - line, left + line + length - 1, top + depth - 1 - line);
				break;
			case EAST:
				g.drawLine(left + line, top + line, left + line, top + line + length - 1);
				break;
			case WEST:
				g.drawLine(left + depth - 1 - line, top + line, left + depth - 1 - line, top + line + length - 1);
				break;
			default:
				g.drawLine(left + line, top + line, left + line + length - 1, top + line);
		}
	}
}

public void setIconHeight(int iconHeight)
{
	this.iconHeight = iconHeight;
}

public void setIconWidth(int iconWidth)
{
	this.iconWidth = iconWidth;
}

public void setOrientation(int orientation)
{
	this.orientation = orientation;
}
}
