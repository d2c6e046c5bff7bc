package oracle.jdevimpl.webapp.view.plugin;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * Painter that highlights either the bounds of an affected
 * Drawable or a set of shapes. If shapes are set (other than a
 * single rectangle), the shapes are highlighted. Otherwise, the
 * bounds of the affected drawable is highlighted.
 *
 */
public class BoundsOrShapesPainter extends BoundsPainter
{
	/**
	 * This method is overridden from the base class.
	 * In this class the getShapes method is queried
	 * and either the single or multiple shapes are
	 * painted. Otherwise, the bounds is painted.
	 */

	protected void paint(Graphics2D g)
	{
		if ( g == null)
			return;

		// A null array or a lone Rectangle is drawn as plain bounds; anything else, including an
		// empty array, takes the shapes path below.
		Shape[] shapes = getShapes();
		// Paint as a standard bounds painter
		if ( shapes == null || (shapes.length == 1 && shapes[0] instanceof Rectangle))
		{
			super.paint(g);
		}
		else
		{
			g.setColor(getColor());

			// The stroke is saved here and restored at the end, so this painter's stroke does not
			// leak into later painting on the same Graphics.
			Stroke oldStroke = g.getStroke();
			Stroke localStroke = getStroke();
			if (localStroke != null)
				g.setStroke(localStroke);

			if( isXORMode() )
			    g.setXORMode( getXORAltColor() );

			// An empty array or a single non-rectangle shape falls through to getShape().
			if (shapes != null && shapes.length > 1)
			{
				// Paint each of the shapes
				for (int i = 0; i < shapes.length; i++)
				{
					g.draw(shapes[i]);
				}
			}
			else
			{
				// Paint the single shape
				g.draw(getShape());
			}

			// XOR is switched off before returning so later drawing on the shared Graphics is not
			// XORed.
			if( isXORMode() )
			    g.setPaintMode();

			g.setStroke(oldStroke);
		}
	}
}
