package oracle.toplink.uitools.plaf.windows;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;

/**
 * Borders of the toolkit in the Windows style.
 */
public final class WindowsBorders
{
private WindowsBorders()
{
	super();
}

/**
 * The border of a tool bar button: an empty margin; the button paints its
 * bevel itself when rolled over.
 */
public static Border getButtonBorder()
{
	return new BorderUIResource(BorderFactory.createEmptyBorder(3, 3, 3, 3));
}

/**
 * The border of a push button: the look and feel's button border.
 */
public static Border getPushButtonBorder()
{
	Border border = UIManager.getBorder("Button.border");
	return (border != null) ? border : new BorderUIResource(BorderFactory.createRaisedBevelBorder());
}
}
