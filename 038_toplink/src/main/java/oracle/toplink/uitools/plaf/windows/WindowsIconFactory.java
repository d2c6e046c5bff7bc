/*
 * Paints a 13-pixel tri-state check box icon in the Windows style and hands out one shared
 * instance. paintIcon reads the state from the component's button model: it draws a sunken
 * two-color frame, fills the inside by enabled and pressed state, then draws a square for partial
 * selection or a check mark for selection. Colors come from UIManager keys with fixed fallbacks.
 */
package oracle.toplink.uitools.plaf.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import oracle.toplink.uitools.TriStateButtonModel;

/**
 * Icons of the toolkit in the Windows style.
 */
public final class WindowsIconFactory
{
	private static Icon checkBoxIcon;

private WindowsIconFactory()
{
	super();
}

/**
 * The icon of a tri-state check box: a sunken box holding a check mark when
 * selected and a filled square when partially selected.
 */
public static Icon getCheckBoxIcon()
{
	// Created on first use and shared by every later caller.
	if (checkBoxIcon == null)
		checkBoxIcon = new CheckBoxIcon();
	return checkBoxIcon;
}

private static class CheckBoxIcon implements Icon, UIResource, Serializable
{
	private static final int SIZE = 13;

	public int getIconHeight()
	{
		return SIZE;
	}

	public int getIconWidth()
	{
		return SIZE;
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// Without an AbstractButton there is no model, so the box is painted enabled, unpressed
		// and empty.
		ButtonModel model = (c instanceof AbstractButton) ? ((AbstractButton) c).getModel() : null;
		boolean enabled = (model == null) || model.isEnabled();
		boolean pressed = (model != null) && model.isPressed() && model.isArmed();

		// Shadow on the top and left edges and highlight on the right and bottom make the box look
		// sunken.
		g.setColor(color("controlShadow", Color.gray));
		g.drawLine(x, y, x + SIZE - 2, y);
		g.drawLine(x, y + 1, x, y + SIZE - 2);
		g.setColor(color("controlHighlight", Color.white));
		g.drawLine(x + SIZE - 1, y, x + SIZE - 1, y + SIZE - 1);
		g.drawLine(x, y + SIZE - 1, x + SIZE - 2, y + SIZE - 1);
		// The inside, from x+2 to x+10, is the window color normally and the control color while
		// disabled or pressed and armed.
		g.setColor((enabled && !pressed) ? color("window", Color.white) : color("control", Color.lightGray));
		g.fillRect(x + 2, y + 2, SIZE - 4, SIZE - 4);

		g.setColor(enabled ? color("controlText", Color.black) : color("controlShadow", Color.gray));
		// Partial selection wins over selection: the 5 by 5 square at offset 4 is drawn instead of
		// the check mark.
		if ((model instanceof TriStateButtonModel) && ((TriStateButtonModel) model).isPartiallySelected())
		{
			g.fillRect(x + 4, y + 4, SIZE - 8, SIZE - 8);
		}
		else if ((model != null) && model.isSelected())
		{
			// Each pass draws the short and the long stroke one pixel lower, making a mark three
			// pixels thick.
			for (int i = 0; i < 3; i++)
			{
				g.drawLine(x + 3, y + 5 + i, x + 4, y + 6 + i);
				g.drawLine(x + 5, y + 7 + i, x + 9, y + 3 + i);
			}
		}
	}

	private static Color color(String key, Color fallback)
	{
		Color color = UIManager.getColor(key);
		return (color != null) ? color : fallback;
	}
}
}
