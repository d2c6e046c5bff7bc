package oracle.toplink.uitools.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import oracle.toplink.uitools.toolbar.IToolBarButton;

/**
 * This class intercepts the paint border process so the rollover effect
 * on the toolbar buttons can be rendered.
 *
 */
public class ToolBarButtonWrapper implements UIResource, Border {
    /**
     * The border that does the real painting. getBorderInsets reports zero insets when it is null.
     */
    private Border internalBorder;

    /**
     * Create a new toolbar border. This simply wraps the given border, but intercepts
     * the painting so the rollover effect can be correctly rendered
     *
     * @param internalBorder Border
     */
    public ToolBarButtonWrapper(Border internalBorder) {
        this.internalBorder = internalBorder;
    }

    /**
     * Return the insets for the given component
     *
     * @param component Component
     *
     * @return Insets
     */
    public Insets getBorderInsets(Component component) {
        if (internalBorder != null) {
            return internalBorder.getBorderInsets(component);
        } else {
            return new Insets(0, 0, 0, 0);
        }


    }
    /**
     * Return the wrapped internal border
     *
     * @return Border
     */
    public Border getInternalBorder() {
        return internalBorder;
    }

    /**
     * Return true if this border is opaque
     *
     * @return boolean
     */
    public boolean isBorderOpaque() {
        return getInternalBorder().isBorderOpaque();
    }
    /**
     * Determine if the button is the default button
     *
     * @param component Component
     *
     * @return boolean
     */
    public boolean isDefault(Component component) {
        if (component instanceof JButton) {
            return ((JButton)component).isDefaultButton();
        } else {
            return false;
        }
    }

    /**
     * Determine whether or not the button is currently inside of a toolbar
     *
     * @param component Component
     *
     * @return boolean
     */
    public boolean isInToolBar(Component component) {
        // Walks up the parent chain one level per call. Reaching a component with no parent ends
        // the search with false. Menu bars and popup menus count as toolbars here as well.
        if (component == null) {
            return false;
        } else {
            component = component.getParent();
        }

        if (component instanceof JToolBar) {
            return true;
        } else if (component instanceof JMenuBar) {
            return true;
        } else if (component instanceof JPopupMenu) {
            return true;
        } else {
            return isInToolBar(component);
        }
    }

    /**
     * Determine if the button was pressed
     *
     * @todo Make this handle Accessibility JCheckBoxes
     * @param button AbstractButton
     *
     * @return boolean
     */
    public boolean isPressed(AbstractButton button) {
        return button.getModel().isPressed();
    }

    /**
     * Determine if the button is selected
     *
     * @todo Make this handle Accessibility JCheckBoxes
     * @param button AbstractButton
     *
     * @return boolean
     */
    public boolean isSelected(AbstractButton button) {
        return button.getModel().isSelected();
    }

    /**
     * Determine if the button is currently rolled over
     *
     * @param button AbstractButton
     *
     * @return boolean
     */
    public boolean isMouseOver(AbstractButton button) {
        return button.getModel().isRollover();
    }

    /**
     * Paint the border around this button
     *
     * @param component Component
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height) {
        // Callers must pass an AbstractButton. Any other component fails this cast with a
        // ClassCastException.
        AbstractButton button = (AbstractButton)component;
        Color control = component.getBackground();

        boolean mouseOver = isMouseOver(button);
        boolean isPressed = isPressed(button);
        boolean isSelected = isSelected(button);

        boolean isFlatButton = false;
        boolean hasFocus = button.hasFocus();

        // Buttons that are not IToolBarButtons are never flat, so their border is always painted.
        if (button instanceof IToolBarButton) {
            isFlatButton = ((IToolBarButton)button).isFlatButton();
        }

      // A flat button shows its border only while it is pressed, hovered, selected or focused. A
      // raised button always shows it.
      boolean paintBorder = isPressed || mouseOver || !isFlatButton || isSelected || hasFocus;

      if(paintBorder) {
          getInternalBorder().paintBorder(component, g, x, y, width, height);
      } else if (button.isOpaque()) {
          BasicGraphicsUtils.drawBezel(g, x, y, width, height, false, false, control, control, control, control);
      }
    }

}
