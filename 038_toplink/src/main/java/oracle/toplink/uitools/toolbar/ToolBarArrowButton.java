package oracle.toplink.uitools.toolbar;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Action;

import oracle.toplink.uitools.ArrowIcon;
import oracle.toplink.uitools.IconResource;

/**
 * A tool bar arrow button that uses an ArrowIcon as its small and large icon.
 */
public class ToolBarArrowButton extends ToolBarButton {
    /** 
     * The arrow icon painted on this button.
     */
    private ArrowIcon arrowIcon;
    
	/**
	 * Constructs an empty button.
	 */
	public ToolBarArrowButton() {
		super();
	}
	
	/** 
	 * Constructs an arrow button with the given arrow direction.
	 * 
	 * @param direction Left, right, up or down arrow direction.
	 * @see oracle.toplink.uitools.ArrowIcon
	 */
	public ToolBarArrowButton(final int direction) {
		// initialize ran inside super(), so the arrow icon already exists here.
		super();
		setArrowDirection(direction);
	}
	
	/**
	 * Creates a button using the configurations from the action.
	 * 
	 * @param action The action with the button configurations to use.
	 */
	public ToolBarArrowButton(Action action) {
		super(action);
	}
	
	/** 
	 * Creates a button with the given label.
	 * 
	 * @param text The text label for this button.
	 */
	public ToolBarArrowButton(String text) {
		super(text);
	}
	
	/**
	 * Creates a button with an arrow with the given direction and text displayed.
	 * 
	 * @param text The label to use for this button.
	 * @param direction Left, right, up or down arrow direction.
	 * @see oracle.toplink.uitools.ArrowIcon
	 */
	public ToolBarArrowButton(
	    String text,
	    int direction) {
		super(text);
		setArrowDirection(direction);
	}

	/**
	 * Creates a button with the given text and icon resource.
	 * 
	 * @param text The label to use for this button.
	 * @param iconResource The icon resources to use for this button.
	 */
	public ToolBarArrowButton(String text, IconResource iconResource) {
		super(text, iconResource);
	}
	
	/**
	 * Creates a button with an arrow with the given direction and text displayed.
	 * 
	 * @param text The label to use for this button.
	 * @param iconResources The icon resources to use for this button.
	 * @param direction The direction the arrow will point.
	 * @see oracle.toplink.uitools.ArrowIcon
	 */
	public ToolBarArrowButton(
	    String text,
	    IconResource iconResources,
	    int direction) {
		super(text, iconResources );
		setArrowDirection(direction);
	}
	
	/** 
	 * Creates a button with the given icon resource.
	 * 
	 * @param iconResource The icon resources to use for this button.
	 */
	public ToolBarArrowButton(IconResource iconResource) {
		super(iconResource);
	}

	/**
	 * PUBLIC:
	 * 
	 * Get the current direction of the arrow.
	 * 
	 * @return The direction of the arrow displayed on the button.
	 * @see oracle.toplink.uitools.ArrowIcon
	 */
	public int getArrowDirection() {
		// arrowIcon is never null after initialize, because setArrowIcon rejects null.
		return getArrowIcon().getOrientation();
	}

	/**
	 * Return the arrow icon that this ToolBarArrowButton uses
	 * for the small and large icons.
	 * 
	 * @return The arrow icon that is used by this button.
	 */
	protected ArrowIcon getArrowIcon() {
		return arrowIcon;
	}

	/**
	 * INTERNAL:
	 * 
	 * Sets a small margin and the arrow icon.
	 */
	protected void initialize() {
		// Called from ToolBarAbstractButton's constructor. This is after init created the icon
		// resource that setArrowIcon writes to, and before this class's field initializers.
		// arrowIcon has no initializer, so the value set here stays.
		super.initialize();
		setMargin(new Insets(2, 2, 2, 2));
		this.setArrowIcon(new ArrowIcon());
	}

	/**
	 * Paint the button using the dimensions of the button as the painting
	 * region for the arrow.
	 * 
	 * @see javax.swing.JComponent#paint(Graphics)
	 */
	public void paint(Graphics g) {
		// Paint the arrow at the correct size.
		Insets insets = getInsets();
		// The arrow fills the area inside the insets for this paint only. The old size is put back
		// afterwards, so the sizes reported outside painting stay unchanged. Example: a 30 by 24
		// button with insets of 4 paints a 22 by 16 arrow.
		int arrowWidth = getWidth() - insets.left - insets.right;
		int arrowHeight = getHeight() - insets.top - insets.bottom;
		int oldHeight = getArrowIcon().getIconHeight();
		int oldWidth = getArrowIcon().getIconWidth();
		setArrowWidth(arrowWidth);
		setArrowHeight(arrowHeight);
		super.paint(g);
		setArrowWidth(oldWidth);
		setArrowHeight(oldHeight);
	}

	/**
	 * Set the action and keep the arrow icon of this button.
	 */
	public void setAction(Action action) {
		ArrowIcon icon = getArrowIcon();
		// Applying the action may set other icons on the icon resource, so the arrow is put back
		// afterwards.
		super.setAction(action);
		setArrowIcon(icon);
	}

	/**
	 * Sets the new arrow icon for this button.
	 * 
	 * @param icon
	 *            The icon to set, not null.
	 * @throws NullPointerException
	 *             if the icon is null.
	 */
	public void setArrowIcon(ArrowIcon icon) {
		// paint, the size setters and getArrowDirection all dereference the arrow icon.
		if (icon == null) {
			throw new NullPointerException("The arrow icon cannot be null");
		}
		this.arrowIcon = icon;
		getIconResource().setSmallIcon(icon);
		getIconResource().setLargeIcon(icon);
	}

	/**
	 * Sets the height of the arrow icon.
	 */
	public void setArrowHeight(int arrowHeight) {
		getArrowIcon().setIconHeight(arrowHeight);
	}

	/**
	 * Sets the width of the arrow icon.
	 */
	public void setArrowWidth(int arrowWidth) {
		getArrowIcon().setIconWidth(arrowWidth);
	}

	/**
	 * PUBLIC:
	 * 
	 * Sets the new arrow direction on the button.
	 * 
	 * @param arrowDirection
	 *            The arrow direction to be set.
	 * @see oracle.toplink.uitools.ArrowIcon
	 */
	public void setArrowDirection(int arrowDirection) {
		getArrowIcon().setOrientation(arrowDirection);
		repaint();
	}
}
