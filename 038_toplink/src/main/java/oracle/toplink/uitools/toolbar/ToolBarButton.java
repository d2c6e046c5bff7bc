package oracle.toplink.uitools.toolbar;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractButton;
import javax.swing.Action;

import oracle.toplink.uitools.IconResource;

/**
 * A tool bar button that replaces the normal Java button. This button
 * can only have small/large icon sets for the button states.
 */
public class ToolBarButton extends ToolBarAbstractButton {
	/**
	 * Constructs an empty button.
	 */
	public ToolBarButton() {
		super();
	}
	
	/**
	 * Creates a button using the configurations from the action.
	 * 
	 * @param action The action with the button configurations to use.
	 */
	public ToolBarButton(Action action) {
		super(action);
	}
	
	/**
	 * Creates a button using the configurations from the action. The label
	 * will be the given text instead of the label from the action.
	 * 
	 * @param action The action with the button configurations to use.
	 * @param text The label for the button.
	 */
	public ToolBarButton(
		Action action,
		String text) {
		super(action, text);
	}
	
	/** 
	 * Creates a button with the given iconResource.
	 * 
	 * @param iconResource The iconResource to use for this button.
	 */
	public ToolBarButton(IconResource iconResource) {
		super(iconResource);
	}
	
	/** 
	 * Creates a button with the given label.
	 * 
	 * @param text The text label for this button.
	 */
	public ToolBarButton(String text) {
		super(text);
	}
	
	/**
	 * Creates a button with the given text.
	 * 
	 * @param text The text to use for this button.
	 * @param mnemonic The mnemonic to use with the button.
	 */
	public ToolBarButton(
		String text,
		int mnemonic) {
		super(text, mnemonic);
	}
	
	/**
	 * Creates a button with the given text and icon resource.
	 * 
	 * @param text The label to use for this button.
	 * @param iconResource The iconResources to use for this button.
	 */
	public ToolBarButton(
		String text,
		IconResource iconResource) {
		super(text, iconResource);
	}
	
	/**
	 * Creates a button with the given text, mnemonic and icon resource.
	 * 
	 * @param text The text to use for this button.
	 * @param mnemonic The mnemonic to use with the button.
	 * @param iconResource The iconResources to use for this button.
	 */
	public ToolBarButton(
		String text,
		int mnemonic,
		IconResource iconResource) {
		super(text, mnemonic, iconResource);
	}

	/**
	 * Returns the accessible context associated with this button. The default
	 * implementation will instantiate the custom class.
	 * 
	 * @return The accessible context for this button.
	 */
	public AccessibleContext getAccessibleContext() {
		// Replaces the parent's AccessibleToolBarAbstractButton with AccessibleToolBarButton. A
		// ToolBarButton therefore has no getButtonText fallback for its accessible name. It takes
		// the name from AccessibleAbstractButton, which reads getText, so the name may be missing
		// in button mode 1.
		if (accessibleContext == null) {
			accessibleContext = new AccessibleToolBarButton();
		}
		return accessibleContext;
	}

	protected class AccessibleToolBarButton extends AbstractButton.AccessibleAbstractButton {
		/**
		 * Protected, so only this class, its subclasses and the package create it.
		 */
		protected AccessibleToolBarButton() {
			super();
		}
	}
}
