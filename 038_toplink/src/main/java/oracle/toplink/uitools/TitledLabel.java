package oracle.toplink.uitools;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p><b>Purpose</b>: Provide the default capabilities of <code>JLabel</code> and
 * it also draw a line at the right of this label.
 * 
 * @category JTUToolsExt
 */
public class TitledLabel extends JLabel {
	
	/** Border to be drawn. */
	private Border separator;

	/**  
	 * Construct a <code>TitledLabel</code> with no image or text.
	 */
	public TitledLabel() {
		super();
		this.initialize();
	}

	/**
	 * Construct a <code>TitledLabel</code> with the specified image.
	 * The label is centered vertically and horizontally
	 * in its display area.
	 *
	 * @param image  The image to display
	 */
	public TitledLabel(Icon image) {
		super(image);
		this.initialize();
	}

	/**
	 * Construct a <code>TitledLabel</code> with the specified text.
	 * The label is aligned against the leading edge of its display area,
	 * and centered vertically.
	 *
	 * @param text  The text to be displayed by the label.
	 */
	public TitledLabel(String text) {
		super(text);
		this.initialize();
	}

	/**
	 * Construct a <code>TitledLabel</code> with the specified image and
	 * horizontal alignment.
	 * The label is centered vertically in its display area.
	 *
	 * @param image  The iamge to be displayed by the label.
	 * @param horizontalAlignment  One of the following constants
	 *			defined in <code>SwingConstants</code>:
	 *			<code>LEFT</code>,
	 *			<code>CENTER</code>,
	 *			<code>RIGHT</code>,
	 *			<code>LEADING</code> or
	 *			<code>TRAILING</code>.
	 */
	public TitledLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		this.initialize();
	}

	/**
	 * Construct a <code>TitledLabel</code> with the specified text
	 * and horizontal alignment.
	 * The label is centered vertically in its display area.
	 *
	 * @param text  The text to be displayed by the label.
	 * @param horizontalAlignment  One of the following constants
	 *			defined in <code>SwingConstants</code>:
	 *			<code>LEFT</code>,
	 *			<code>CENTER</code>,
	 *			<code>RIGHT</code>,
	 *			<code>LEADING</code> or
	 *			<code>TRAILING</code>.
	 */
	public TitledLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		this.initialize();
	}

    /**
     * Creates a <code>TitledLabel</code> instance with the specified
     * text, image, and horizontal alignment.
     * The label is centered vertically in its display area.
     * The text is on the trailing edge of the image.
     *
     * @param text  The text to be displayed by the label.
     * @param icon  The image to be displayed by the label.
     * @param horizontalAlignment  One of the following constants
     *			defined in <code>SwingConstants</code>:
     *			<code>LEFT</code>,
     *			<code>CENTER</code>,
     *			<code>RIGHT</code>,
     *			<code>LEADING</code> or
     *			<code>TRAILING</code>.
     */
     public TitledLabel(String text, Icon icon,
                      int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		this.initialize();
     }	
	
    /**
     * Initialize the <code>TitledLabel</code>, create the border to be drawn.
     */
	protected void initialize() {
		// An empty title leaves only the border's line, which paint draws as the separator.
		this.separator = new TitledBorder("");
		// The look and feel's titled border font and color make this label match titled borders.
		this.setFont(UIManager.getFont("TitledBorder.font"));
		this.setForeground(UIManager.getColor("TitledBorder.titleColor"));
	}
	
    /**
     * Overridden to paint a separator line at the right of this <code>TitledLabel</code>.
     */
	public void paint(Graphics g) {
		// Determine position of separator line.
		String text = getText();
		// The separator starts after the icon, the gap and the text, measured from the left edge.
		// For text 50 pixels wide, a 16 pixel icon and a gap of 4, width is 70, and the line runs
		// from x 73 to the right edge at half the height.
		int width = (text == null) ? 0 : g.getFontMetrics().stringWidth(text);
		Icon icon = getIcon();
		if (icon != null) {
			width += (icon.getIconWidth() + getIconTextGap()); 
		}

		// Paint separator line.
		separator.paintBorder(this, g, width + 3, getHeight() / 2, getWidth() - width - 3, 1);
		// The line is painted first, so the label's icon and text are drawn over it.
		super.paint(g);
	}
}
