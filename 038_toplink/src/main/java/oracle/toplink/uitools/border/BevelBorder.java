package oracle.toplink.uitools.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

/**
 * This class provides a bevel border that can be drawn with either a one
 * or a two pixel border, and that can optionally be opaque.
 *
 * @see javax.swing.border.BevelBorder
 */
@SuppressWarnings("serial")
public class BevelBorder extends javax.swing.border.BevelBorder 
{
	/** Flag used to control whether or not a one or two pixel border is drawn */ 
	private boolean onePixelBorder;
	
	/** Flag used to control whether or not the border is opaque */ 
	private boolean opaque;	
	/**
	 * Creates a two pixel bevelled border whose outer colors are derived
	 * from the background of the component.
	 */
	public BevelBorder() {
		this(null, null, false);
	}	
	/**
	 * Creates a bevelled border whose outer colors are derived from the
	 * background of the component.
	 * 
	 * @param onePixelBorder whether or not to display a one pixel border
	 */
	public BevelBorder(boolean onePixelBorder) {
		this(null, null, onePixelBorder);
	}
	/**
	 * Creates a bevelled border with the specified shadow and highlight colors.
	 * A one pixel border will be drawn around the component.
	 * 
	 * @param highlight the color to use for the border highlight
	 * @param shadow the color to use for the border shadow
	 */
	public BevelBorder(Color highlight, Color shadow) {
		this(highlight, shadow, true);
	}
	/**
	 * Creates a bevelled border with the specified shadow and highlight colors.
	 * 
	 * @param highlight the color to use for the border highlight
	 * @param shadow the color to use for the border shadow
	 * @param onePixelBorder whether or not to display a one pixel border
	 */
	public BevelBorder(Color highlight, Color shadow, boolean onePixelBorder) {
		// Inner colors are fixed to SystemColor.control. A null highlight or shadow makes the
		// Swing superclass derive that outer color from the component background.
		this(highlight, SystemColor.control, shadow, SystemColor.control);
		setOnePixelBorder(onePixelBorder);
	}
	/**
	 * Creates a beveled border, using the specified highlighting and shadowing.
	 * The outer colors of the border are specified by the
	 * <code>highlightOuter</code> and <code>shadowOuter</code> parameters.
	 * The inner colors of the border are specified by the
	 * <code>highlightInner</code> and <code>shadowInner</code> parameters.
	 * <p>
	 * By default, this border will be drawn as a two pixel border. 
	 * 
	 * @param highlightOuter the outer color to use for the bevel highlight
	 * @param highlightInner the inner color to use for the bevel highlight
	 * @param shadowOuter the outer color to use for the bevel shadow
	 * @param shadowInner the inner color to use for the bevel shadow
	 */
	public BevelBorder(Color highlightOuter, Color highlightInner, Color shadowOuter, Color shadowInner) {
		// Always starts raised; setBevelType can switch it to lowered before the next paint.
		super(BevelBorder.RAISED, highlightOuter, highlightInner, shadowOuter, shadowInner);
        // Two pixels by default; the constructor taking a one-pixel flag sets it again right
        // after.
        setOnePixelBorder(false);
        
	}
	/**
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
	 */
	public Insets getBorderInsets(Component c) {
		// Insets match the painted width: 1 on every side for a one-pixel border, 2 otherwise.
		if (isOnePixelBorder()) {
			return new Insets(1, 1, 1, 1);
		}
		else {
			return new Insets(2, 2, 2, 2);
		}
	}
	/**
	 * Reinitialize the insets parameter with this Border's current Insets.
	 * @param c the component for which this border insets value applies
	 * @param insets the Insets object to be reinitialized
	 * @return the reinitialized insets parameter
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
		// Fills the caller's Insets instead of allocating a new one.
		if (isOnePixelBorder()) {
			insets.bottom = 1;
			insets.right = 1;
			insets.top = 1;
			insets.left = 1;
		}
		else {
			insets.bottom = 2;
			insets.right = 2;
			insets.top = 2;
			insets.left = 2;
		}
		return insets;
	}
	/**
	 * @return true if the border is opaque
	 */
	public boolean isBorderOpaque() {
		// False unless setOpaque(true) is called; no constructor sets it.
		return opaque;
	}
	/**
	 * @return true if the border is to be drawn as a one pixel border.
	 */
	public boolean isOnePixelBorder() {
		return onePixelBorder;
	}
    protected void paintLoweredBevel(Component c, Graphics g, int x, int y, int width, int height) {
		Color oldColor = g.getColor();
		// Lines are drawn relative to the border's origin. The translate and the color are undone
		// at the end because the Graphics is shared with later painting.
		g.translate(x, y);

		g.setColor(getShadowOuterColor(c));
		// When the shadow color is the very background Color object, a darker shade is drawn
		// instead so the edge stays visible against the component.
		if (g.getColor() == c.getBackground()) {
			g.setColor(c.getBackground().darker());
		}
		g.drawLine(0, 0, 0, height - 1);
		g.drawLine(1, 0, width - 1, 0);

		// The inner ring needs each side longer than 3 pixels; at 3 or less the inner lines would
		// meet or cross the outer ones. With width 4 the inner right line is at x = 2, just beside
		// the inner left line at x = 1.
		if (!isOnePixelBorder() && ((width > 3) && (height > 3))) {
			g.setColor(getShadowInnerColor(c));
			g.drawLine(1, 1, 1, height - 3);
			g.drawLine(2, 1, width - 3, 1);
			g.setColor(getHighlightInnerColor(c));
			g.drawLine(1, height - 2, width - 2, height - 2);
			g.drawLine(width - 2, 1, width - 2, height - 3);
		}
		g.setColor(getHighlightOuterColor(c));
		g.drawLine(0, height - 1, width - 1, height - 1);
		g.drawLine(width - 1, 0, width - 1, height - 2);

		g.translate(-x, -y);
		g.setColor(oldColor);
	}
    protected void paintRaisedBevel(Component c, Graphics g, int x, int y, int width, int height) {
		Color oldColor = g.getColor();
		
		// Filled before the translate because it uses x and y directly. The fill covers the whole
		// rectangle, interior included; the lowered bevel never fills.
		if (isBorderOpaque()) {
			g.setColor(c.getBackground());
			g.fillRect(x, y, width, height);
		}
	
		g.translate(x, y);

		g.setColor(getHighlightOuterColor(c));
		// The left edge stops at height - 2 so the bottom-left pixel belongs to the shadow line.
		g.drawLine(0, 0, 0, height - 2);
		g.drawLine(1, 0, width - 1, 0);

		if (!isOnePixelBorder() && ((width > 3) && (height > 3))) {
			g.setColor(getHighlightInnerColor(c));
			g.drawLine(1, 1, 1, height - 3);
			g.drawLine(2, 1, width - 3, 1);
			g.setColor(getShadowInnerColor(c));
			g.drawLine(1, height - 2, width - 2, height - 2);
			g.drawLine(width - 2, 1, width - 2, height - 3);
		}

		g.setColor(getShadowOuterColor(c));
		if (g.getColor() == c.getBackground()) {
			g.setColor(c.getBackground().darker());
		}
		g.drawLine(0, height - 1, width - 1, height - 1);
		g.drawLine(width - 1, 0, width - 1, height - 2);
		
		
		
		g.translate(-x, -y);
		g.setColor(oldColor);
	}
	/**
	 * Set the type of bevel for the receiver, either <i>RAISED</i> or
	 * <i>LOWERED</i>.
	 * 
	 * @param bevelType an integer specifying the RAISED or LOWERED bevel type
	 * @see BevelBorder
	 */
	public void setBevelType(int bevelType) {
		this.bevelType = bevelType;
	}
	/**
	 * Set the receiver's HighlightInner field. This field specifies the
	 * <i>inside </i> highlight color assigned to value.
	 */
	public void setHighlightInner(Color highlightInner) {
		this.highlightInner = highlightInner;
	}
	/**
	 * Set the receiver's HighlightOuter field. This field specifies the
	 * <i>outside </i> highlight color assigned to value.
	 */
	public void setHighlightOuter(Color highlightOuter) {
		this.highlightOuter = highlightOuter;
	}
	/**
	 * Sets the one pixel border flag to indicate that only a one pixel border will be used.
	 */
	public void setOnePixelBorder(boolean onePixelBorder) {
		this.onePixelBorder = onePixelBorder;
	}
	/**
	 * Sets the opaque flag to indicate the border is opaque.
	 * An opaque raised border fills its bounding rectangle with the
	 * component's background color before painting the bevel.
	 */
	public void setOpaque(boolean opaque) {
		this.opaque = opaque;
	}
	/**
	 * Set the receiver's ShadowInner field. This field specifies the
	 * <i>inside </i> shadow color assigned to value.
	 */
	public void setShadowInner(Color shadowInner) {
		this.shadowInner = shadowInner;
	}
	/**
	 * Set the receiver's ShadowOuter field. This field specifies the
	 * <i>outside </i> shadow color assigned to value.
	 */
	public void setShadowOuter(Color shadowOuter) {
		this.shadowOuter = shadowOuter;
	}

}
