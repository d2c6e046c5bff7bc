/*
 * Swing look-and-feel delegate for PushButton that sizes and paints a button made of text and an
 * icon, laid out by SwingUtilities.layoutCompoundLabel, plus an ArrowIcon drawn in a strip at the
 * right edge. installUI stores the component and then installs defaults, the arrow icon, mouse and
 * focus listeners and a SPACE key binding; uninstallUI undoes these and clears the component.
 * MouseHandler and AltAction turn presses and releases into two sets of PushButtonModel states,
 * one for the main button and one for the arrow, chosen from getVisibleButton and the pointer
 * position. Sizing and painting share static scratch rectangles, which resetRects clears before
 * each layout.
 */
package oracle.toplink.uitools.plaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ButtonModel;
import javax.swing.ComponentInputMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import oracle.toplink.uitools.ArrowIcon;
import oracle.toplink.uitools.PushButton;
import oracle.toplink.uitools.PushButtonModel;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.plaf.PushButtonUI;

public class BasicPushButtonUI extends PushButtonUI
{
    /**
     * Component this delegate is installed on, set by installUI and nulled by uninstallUI; most
     * instance methods read it, so they need installUI to have run first.
     */
    private PushButton      pushButton;
    /**
     * Created in installComponents; paintArrowButton changes its orientation and size on every
     * paint, so painting needs installComponents to have run.
     */
    private ArrowIcon       arrowIcon;
    /**
     * Read from "PushButton.textIconGap"; used as the text-to-icon gap during layout and, doubled,
     * as horizontal padding in getPreferredSize.
     */
    private int             defaultTextIconGap;
    /**
     * These three colors are loaded from MenuItem defaults in installDefaults, unless already set
     * to a non-UIResource value, and are set back to null in uninstallDefaults.
     */
    private Color           disabledForeground;
    private Color           selectionBackground;
    private Color           selectionForeground;
    /**
     * All-zero template that resetRects copies into the scratch rectangles.
     */
    static Rectangle        zeroRect = new Rectangle(0, 0, 0, 0);
    /**
     * The scratch rectangles are static, so every instance shares them; each layout overwrites
     * them, so they hold meaningful values only between resetRects and the end of the current
     * sizing or paint call.
     */
    static Rectangle        iconRect = new Rectangle();
    static Rectangle        textRect = new Rectangle();
    static Rectangle        arrowIconRect = new Rectangle();
    /**
     * Short.MAX_VALUE bounds give the preferred-size layout an unconstrained area, so text is not
     * clipped while measuring.
     */
    static Rectangle        viewRect = new Rectangle( Short.MAX_VALUE, Short.MAX_VALUE );
    static Rectangle        prefRect = new Rectangle();
    /**
     * Handlers are created lazily and cached, so uninstallListeners removes the same instances
     * that installListeners added.
     */
    private MouseListener   mouseListener;
    private FocusListener   focusListener;

    /**
     * Builds a new array one element longer, copies path into it and puts elem last, then makes it
     * the selected path of the default MenuSelectionManager; for a path of 2 elements the selected
     * path has 3, and the caller's array is not changed.
     */
    protected static void appendPath(MenuElement[] path, MenuElement elem)
    {
        MenuElement[] newPath = new MenuElement[path.length+1];
        System.arraycopy(path, 0, newPath, 0, path.length);
        newPath[path.length] = elem;
        MenuSelectionManager.defaultManager().setSelectedPath(newPath);
    }

    /**
     * Binds the "spacePopup" key to AltAction; the map is an ActionMapUIResource, so it counts as
     * UI-installed when replaceUIActionMap swaps maps.
     */
    protected ActionMap createActionMap() 
    {
            ActionMap actionMap = new ActionMapUIResource();
            actionMap.put("spacePopup", new AltAction());
            return actionMap;
    }
    /**
     * The ComponentInputMap is tied to pushButton, so installUI must have set the field; SPACE is
     * mapped to the "spacePopup" action bound in createActionMap.
     */
    protected InputMap createInputMap() {  
        InputMap inputMap = new ComponentInputMap(pushButton);
        inputMap.put(KeyStroke.getKeyStroke("SPACE"), "spacePopup");
        return inputMap;
    }    
    /**
     * Returns a fresh delegate for each component because the instance fields hold per-component
     * state.
     */
    public static ComponentUI createUI(JComponent c) 
    {
        return new BasicPushButtonUI(  );
    }

    /**
     * Caches the handler on first call; a later call returns the same object rather than a new
     * one.
     */
    protected FocusListener createFocusHandler()
    {
        if (focusListener == null)
        {
            focusListener = new FocusHandler();
        }

        return focusListener;
    }

    protected MouseListener createMouseHandler()
    {
        if (mouseListener == null)
        {
            mouseListener = new MouseHandler();
        }

        return mouseListener;
    }

    /**
     * Builds a new action map on every call instead of caching one.
     */
    protected ActionMap getActionMap()
    {
            return createActionMap();
    }

    protected FocusListener getFocusHandler()
    {
        if (focusListener == null)
        {
            focusListener = createFocusHandler();
        }

        return focusListener;
    }
    /**
     * Only the WHEN_FOCUSED condition gets a map (the SPACE binding); every other condition gets
     * null.
     */
    protected InputMap getInputMap(int condition)
    {
        if (condition == JComponent.WHEN_FOCUSED)
            return createInputMap();
        else
            return null;
    }

    protected MouseListener getMouseHandler()
    {
        if (mouseListener == null)
        {
            mouseListener = createMouseHandler();
        }

        return mouseListener;
    }

    /**
     * Text is dropped for visible-button value 1, so that case is sized by the icon alone, and the
     * gap is 0 when there is no text. For text 40x16 to the right of a 16x16 icon with gap 4, the
     * union is 60x16; adding 8 gives 68, insets of 2 on each side give 72x20, and the odd
     * adjustment gives 73x21.
     */
    public Dimension getPreferredSize(JComponent c)
    {
        PushButton b = (PushButton) c;
        Icon icon = b.getIcon();
        String text = b.getVisibleButton() != 1 ? b.getText() : null;
        Font font = b.getFont();
        FontMetrics fm = b.getFontMetrics(font);

        // Clears the shared rectangles, which still hold values from the previous layout or paint.
        resetRects();

        layoutPushButton(
            fm,
            text,
            icon,
            null,
            b.getVerticalAlignment(),
            b.getHorizontalAlignment(),
            b.getVerticalTextPosition(),
            b.getHorizontalTextPosition(),
            viewRect,
            iconRect,
            textRect,
            arrowIconRect,
            (text == null) ? 0: defaultTextIconGap);


        // computeUnion enlarges prefRect in place to cover the icon and returns it.
        prefRect.setBounds(textRect);
        prefRect = SwingUtilities.computeUnion(iconRect.x,iconRect.y,iconRect.width,iconRect.height,prefRect);

        // Padding is added only to the width, one gap on each side; the height is not padded.
        prefRect.width += 2 * defaultTextIconGap;


        // Take in consideration the borders
        Insets insets = b.getInsets();

        if (insets != null)
        {
            prefRect.width += insets.left + insets.right;
            prefRect.height += insets.top + insets.bottom;
        }

        // Ensure prefRect.width and prefRect.height is odd, so
        // that the padding works out correctly
        if (prefRect.width % 2 == 0)
           prefRect.width++;
        if (prefRect.height % 2 == 0)
           prefRect.height++;

        // getSize returns a new Dimension, so callers never hold the shared prefRect.
        return prefRect.getSize();
    }

    protected void installComponents()
    {
        arrowIcon = new ArrowIcon();
    }

    /**
     * The text-icon gap comes from a PushButton key, the border from "Button.border", and colors,
     * font and margin from "MenuItem" keys; installColorsAndFont replaces only values that are
     * null or UIResource.
     */
    protected void installDefaults()
    {
        String prefix = "MenuItem";

        defaultTextIconGap = UIManager.getInt("PushButton.textIconGap");

        pushButton.setBorderPainted(true);
        pushButton.setContentAreaFilled(true);

        LookAndFeel.installBorder(pushButton,
                                      "Button.border");
        LookAndFeel.installColorsAndFont(pushButton,
                                         prefix + ".background",
                                         prefix + ".foreground",
                                         prefix + ".font");

		//Use ToolBarButtonWrapper 
        try {
        	// Wraps whatever border was just installed; if construction throws, the unwrapped
        	// border stays in place.
        	ToolBarButtonWrapper border = new ToolBarButtonWrapper(pushButton.getBorder());
            pushButton.setBorder(border);
		}
		catch (Exception e) {
			// do nothing if any exception occurs
		}
		
		
        // Replaces the margin only when it is unset or came from the look and feel, so a margin
        // set by the application survives a UI change.
        if (pushButton.getMargin() == null || pushButton.getMargin() instanceof UIResource)
        {
            pushButton.setMargin(UIManager.getInsets(prefix + ".margin"));
        }

        // The same rule as the margin: a color set explicitly, one that is not a UIResource, is
        // kept.
        if (selectionBackground == null || selectionBackground instanceof UIResource)
        {
            selectionBackground = UIManager.getColor(prefix +
                                                         ".selectionBackground");
        }

        if (selectionForeground == null || selectionForeground instanceof UIResource)
        {
            selectionForeground = UIManager.getColor(prefix +
                                                         ".selectionForeground");
        }

        if (disabledForeground == null ||
                disabledForeground instanceof UIResource)
        {
            disabledForeground = UIManager.getColor(prefix +
                                                        ".disabledForeground");
        }
    }

    /**
     * Replaces the UI-level action and input maps, so the SPACE binding works only while the
     * button has focus.
     */
    protected void installKeyboardActions()
    {
        ActionMap actionMap = getActionMap();
        SwingUtilities.replaceUIActionMap(pushButton, actionMap);
        InputMap inputMap = getInputMap(JComponent.WHEN_FOCUSED);
        SwingUtilities.replaceUIInputMap(pushButton, JComponent.WHEN_FOCUSED, inputMap);
    }

    /**
     * Uses the cached handlers through the getters, so uninstallListeners can remove these same
     * instances.
     */
    protected void installListeners()
    {
        pushButton.addMouseListener(getMouseHandler());
        pushButton.addFocusListener(getFocusHandler());
    }

    public void installUI(JComponent c)
    {
        // The field must be set first: installDefaults and createInputMap both read it.
        pushButton = (PushButton) c;

        installDefaults();
        installComponents();
        installListeners();
        installKeyboardActions();
    }

    /**
     * Returns false if the pushButton shows only the button. For a combined
     * button, returns true if point lies right of the right inset.
     * Otherwise, true is returned.
     *
     * @param p the point
     * @return mouse location is in the arrow button
     */
    protected boolean isForArrowButton(Point p)
    {
        Insets margin = pushButton.getInsets();

        if (pushButton.getVisibleButton() == 3)
        {
            return false;
        }

        // For value 2 the split lies at the right inset; with width 100 and right inset 18, x = 83
        // counts as the arrow and x = 82 does not. Any value other than 2 or 3 counts as the arrow
        // everywhere.
        if (pushButton.getVisibleButton() == 2)
        {
            return p.x > (pushButton.getWidth() - margin.right);
        }

        return true;
    }

    /**
     * Returns false if the pushButton shows only the arrow. For a combined
     * button, returns true if point lies left of the right inset.
     * Otherwise, true is returned.
     *
     * @param p the point
     * @return mouse location is in the button area
     */
    protected boolean isForButton(Point p)
    {
        Insets margin = pushButton.getInsets();

        if (pushButton.getVisibleButton() == 1)
        {
            return false;
        }

        // With width 100 and right inset 18, x = 81 is the button and x = 82 is not; since
        // isForArrowButton needs x > 82, the column x = 82 belongs to neither area.
        if (pushButton.getVisibleButton() == 2)
        {
            return p.x < (pushButton.getWidth() - margin.right);
        }

        return true;
    }

    /**
     * Delegates to layoutCompoundLabel with pushButton as the component, so its orientation
     * resolves leading and trailing positions; that call writes the icon and text bounds into
     * iconR and textR and returns the text, clipped if it does not fit viewR.
     */
    private String layoutPushButton(
        FontMetrics fm,
        String text,
        Icon icon,
        Icon arrow,
        int verticalAlignment,
        int horizontalAlignment,
        int verticalTextPosition,
        int horizontalTextPosition,
        Rectangle viewR,
        Rectangle iconR,
        Rectangle textR,
        Rectangle arrowR,
        int gap)
    {
        return SwingUtilities.layoutCompoundLabel(
            (pushButton),
            fm,
            text,
            icon,
            verticalAlignment,
            horizontalAlignment,
            verticalTextPosition,
            horizontalTextPosition,
            viewR,
            iconR,
            textR,
            gap);
    }

    /**
     * Paints with the gap loaded in installDefaults.
     */
    public void paint(Graphics g, JComponent c)
    {
        paintPushButton(g, (PushButton) c, defaultTextIconGap);
    }

    /**
     * The arrow orientation is set before the isArrowPainted check, so it changes even when
     * nothing is drawn. Inside a JPopupMenu with value 2 it points toward the trailing side (EAST
     * in left-to-right, WEST otherwise); in all other cases it follows getArrowDirection.
     */
    public void paintArrowButton(
        Graphics g,
        PushButton pushButton,
        int x,
        int y,
        int w,
        int h)
    {
        PushButtonModel model = (PushButtonModel)pushButton.getModel();
        int direction = pushButton.getVisibleButton();

        if (pushButton.getParent() instanceof JPopupMenu &&
            direction == 2)
        {
            //
            // This pushbutton looks like menu item
            //

            if (SwingUtility.isLeftToRight(pushButton))
            {
                arrowIcon.setOrientation(SwingConstants.EAST);
            }
            else
            {
                arrowIcon.setOrientation(SwingConstants.WEST);
            }
        }
        else
        {
            //
            // This pushbutton looks like normal pushbutton
            //

            arrowIcon.setOrientation(pushButton.getArrowDirection());
        }

        // Return if not paint arrow
        if (!pushButton.isArrowPainted())
        {
            return;
        }

        Insets insets = pushButton.getInsets();
        // For value 2 the caller passes only the arrow strip as w, so the right inset is reduced
        // by arrowButtonSize + 1 and may go negative. For example, right inset 22 and size 16 give
        // 5; with w = 16 and left inset 2, the width becomes 16 - 2 - 5 - 1 = 8.
        if (direction == 2)
        {
            int arrowButtonSize = UIManager.getInt("PushButton.arrowButtonSize");
            insets.right -= arrowButtonSize + 1;
        }

        int arrowWidth = w - insets.left - insets.right - 1;
        int arrowHeight = h - insets.top - insets.bottom - 1;

        // Forces a square icon using the smaller of the two sizes, so the arrow keeps its
        // proportions in a non-square strip.
        arrowWidth = arrowHeight = Math.min(arrowHeight, arrowWidth);

        arrowIcon.setIconHeight(arrowHeight);
        arrowIcon.setIconWidth(arrowWidth);

        // A pressed-and-armed or selected arrow shifts 2 pixels down and right; for value 3 a
        // pressed main button adds a further 1-pixel shift.
        if (model.isArrowButtonPressed() && model.isArrowButtonArmed() ||
            model.isArrowButtonSelected())
        {
            x = x + 2;
            y = y + 2;
        }

        if (direction == 3)
        {
            if (model.isPressed() && model.isArmed() ||
                model.isSelected())
            {
                x++;
                y++;
            }
        }

        int hAlign = pushButton.getHorizontalArrowAlignment();
        int vAlign = pushButton.getVerticalArrowAlignment();

        // Centering example: w 16, left 2, right 5, arrow 8 gives (16 - 2 - 5 - 1 - 8) / 2 + 2 = 2
        // added to x. RIGHT puts the arrow against the right inset, and any other value puts it at
        // the left inset.
        if (hAlign == SwingConstants.CENTER)
        {
            x += ((w - insets.left - insets.right - 1 - arrowWidth) / 2) + insets.left;
        }
        else if (hAlign == SwingConstants.RIGHT)
        {
            x += w - insets.right - arrowWidth - 1;
        }
        else
        {
            x += insets.left;
        }

        if (vAlign == SwingConstants.CENTER)
        {
            y += ((h - insets.top - insets.bottom - 1 - arrowHeight) / 2) + insets.top;
        }
        else if (vAlign == SwingConstants.BOTTOM)
        {
            y += h - insets.bottom - arrowHeight - 1;
        }
        else
        {
            y += insets.top;
        }

        arrowIcon.paintIcon(pushButton, g, x, y);
    }

    /**
     * Does nothing for a non-opaque button, so the parent shows through; otherwise it fills the
     * whole bounds and restores the previous Graphics color.
     */
    protected void paintBackground(Graphics g, PushButton menuItem)
    {
        ButtonModel model = menuItem.getModel();
        Color oldColor = g.getColor();
        int menuWidth = menuItem.getWidth();
        int menuHeight = menuItem.getHeight();

        if (menuItem.isOpaque())
        {
            if (model.isArmed())
            {
                g.setColor(pushButton.getBackground());
                g.fillRect(0, 0, menuWidth, menuHeight);
            }
            else
            {
                g.setColor(menuItem.getBackground());
                g.fillRect(0, 0, menuWidth, menuHeight);
            }

            g.setColor(oldColor);
        }
    }

    /**
     * Order matters: lay out, fill the background, then draw the text, icon and arrow over it, and
     * finally restore the Graphics color and font.
     */
    protected void paintPushButton(
        Graphics g,
        PushButton b,
        int defaultTextIconGap)
    {
        int menuWidth = b.getWidth();
        int menuHeight = b.getHeight();

        Insets i = pushButton.getInsets();

        resetRects();

        // Shrinks the bounds by the insets; x and y are moved first so the subtraction uses them.
        // For 100x24 with insets top 2, left 4, bottom 2, right 20, the result is x 4, y 2, width
        // 76, height 20.
        viewRect.setBounds(0, 0, menuWidth, menuHeight);
        viewRect.x += i.left;
        viewRect.y += i.top;
        viewRect.width -= (i.right + viewRect.x);
        viewRect.height -= (i.bottom + viewRect.y);

        // The caller's font is saved here and restored at the end, because this method sets the
        // button font on the shared Graphics.
        Font holdf = g.getFont();
        Font f = b.getFont();

        g.setFont(f);

        FontMetrics fm = g.getFontMetrics(f);

        // Value 1 paints neither text nor icon, only the arrow.
        boolean showArrowOnly = (b.getVisibleButton() == 1);

        String text = !showArrowOnly ? b.getText() : null;
        Icon icon = null;

        if (!showArrowOnly)
        {
            // A disabled button draws its disabled icon instead of the normal one.
            icon = pushButton.isEnabled() ? pushButton.getIcon() :
                   pushButton.getDisabledIcon();
        }

        // The text is replaced by the laid-out text, which may be clipped to fit viewRect.
        text = layoutPushButton(
            fm,
            text,
            icon,
            null,
            pushButton.getVerticalAlignment(),
            pushButton.getHorizontalAlignment(),
            pushButton.getVerticalTextPosition(),
            pushButton.getHorizontalTextPosition(),
            viewRect,
            iconRect,
            textRect,
            arrowIconRect,
            (text == null) ? 0: defaultTextIconGap);


        paintBackground(g, b);


        Color holdc = g.getColor();

        if (text != null)
        {
            // If the text was rendered as HTML, the View stored under BasicHTML.propertyKey paints
            // it in textRect instead of plain text.
            View view = (View) pushButton.getClientProperty(BasicHTML.propertyKey);

            if (view != null)
            {
                view.paint(g, textRect);
            }
            else
            {
                paintText(g, b, textRect, text);
            }
        }

        if (icon != null)
        {
            ButtonModel model = b.getModel();

            // Shifts the icon 1 pixel when pressed and armed or selected; this changes the shared
            // iconRect, which stays shifted until the next resetRects.
            if ((model.isPressed() && model.isArmed()) ||
                model.isSelected())
            {
                iconRect.x++;
                iconRect.y++;
            }

            icon.paintIcon(pushButton, g, iconRect.x, iconRect.y);
        }

        if (pushButton.isArrowPainted())
        {
            int x = 0;
            int y = 0;
            int width = pushButton.getWidth();
            int height = pushButton.getHeight();

            // For any value other than 1 the arrow gets a strip arrowButtonSize wide at the right
            // edge; for value 1 it gets the whole button.
            if (pushButton.getVisibleButton() != 1)
            {
                int arrowButtonSize = UIManager.getInt("PushButton.arrowButtonSize");
                x = width - arrowButtonSize;
                width = arrowButtonSize;
            }
                
            paintArrowButton(g, pushButton,
                x, y,
                width, height);
        }

        g.setColor(holdc);

        g.setFont(holdf);
    }

    /**
     * The baseline is textRect.y plus the font ascent, and the mnemonic character is underlined.
     * Enabled text uses the Graphics' current color.
     */
    protected void paintText(
        Graphics g,
        PushButton pushButton,
        Rectangle textRect,
        String text)
    {
        PushButtonModel model = (PushButtonModel) pushButton.getModel();
        FontMetrics fm = g.getFontMetrics();

        int mnemIndex = pushButton.getDisplayedMnemonicIndex();

        if (model.isEnabled())
        {
            // paint the text normally
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
                                              textRect.x,
                                              textRect.y + fm.getAscent());
        }
        else
        {
            // draw toned-down text
            if (
                (UIManager.get("MenuItem.disabledForeground") != null) && (UIManager.get("MenuItem.disabledForeground") instanceof Color))
            {
                g.setColor(UIManager.getColor("MenuItem.disabledForeground"));
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
                                              textRect.x,
                                              textRect.y + fm.getAscent());
            }
            else
            {
                g.setColor(pushButton.getBackground().brighter());
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
                                              textRect.x,
                                              textRect.y + fm.getAscent());
                g.setColor(pushButton.getBackground().darker());
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
                                              textRect.x - 1,
                                              textRect.y + fm.getAscent() -1);
            }
        }
    }

    /**
     * viewRect goes back to the unconstrained Short.MAX_VALUE size that getPreferredSize relies
     * on; paintPushButton overwrites it afterwards.
     */
    private void resetRects()
    {
        iconRect.setBounds(zeroRect);
        textRect.setBounds(zeroRect);
        arrowIconRect.setBounds(zeroRect); 
        viewRect.setBounds( 0, 0, Short.MAX_VALUE, Short.MAX_VALUE );
        prefRect.setBounds(zeroRect);
    }

    protected void uninstallComponents()
    {
    }

    /**
     * The margin is reset to null and the colors are cleared, so the next installDefaults reloads
     * them from UIManager.
     */
    protected void uninstallDefaults()
    {
        LookAndFeel.uninstallBorder(pushButton);
        pushButton.setMargin(null);

        selectionBackground = null;
        selectionForeground = null;
        disabledForeground = null;
    }

    /**
     * The getters return the cached instances, so the same handler objects added at install time
     * are removed.
     */
    protected void uninstallListeners()
    {
        pushButton.removeMouseListener(getMouseHandler());
        pushButton.removeFocusListener(getFocusHandler());
    }
    protected void uninstallKeyboardActions()
    {
        SwingUtilities.replaceUIActionMap(pushButton, null);
    }  
    /**
     * pushButton is cleared last because each uninstall step still reads it.
     */
    public void uninstallUI(JComponent c)
    {
        uninstallDefaults();
        uninstallComponents();
        uninstallListeners();
        uninstallKeyboardActions();
        pushButton = null;
    }
    
    /**
     * Run by the SPACE binding: it acts like a press followed by a release on the source
     * PushButton, and does nothing while the button is disabled. There is no pointer position, so
     * the target is chosen only from the visible-button value.
     */
    protected static class AltAction extends AbstractAction 
    {
        public void actionPerformed(ActionEvent e) 
        {
            PushButton  pushButton = (PushButton )e.getSource();
            if (!pushButton.isEnabled())
                        return;
            // press
            mousePressed (pushButton);
            //and release
            mouseReleased(pushButton);            
        }

        /**
         * Any value other than 3 arms and presses the arrow; because isForArrowButton is direction
         * != 3, only value 3 arms and presses the main button.
         */
        protected void mousePressed (PushButton pushButton) 
        {
            PushButtonModel model = (PushButtonModel)pushButton.getModel();
            int direction = pushButton.getVisibleButton();

            boolean isForArrowButton = direction != 3;

            if (direction != 3) {
                model.setArrowButtonArmed (true);
                model.setArrowButtonPressed (true);
            }

            if (!isForArrowButton && direction != 1) {
                model.setArmed (true);
                model.setPressed (true);
            }
        }

        /**
         * Follows MouseHandler.mouseReleased, except that the arrow-or-button choice comes from
         * the visible-button value (not 3 means arrow) instead of the pointer position. A second
         * release while the arrow is selected clears the selection instead of pressing again.
         */
        public void mouseReleased (PushButton pushButton) 
        {
            PushButtonModel model = (PushButtonModel)pushButton.getModel();
            int direction = pushButton.getVisibleButton();

            boolean isForArrowButton = direction != 3;

            if (isForArrowButton) {
                if (model.isArrowButtonSelected() == false) {
                    model.setArrowButtonPressed (false,
                        true, direction == 1);
                } else {
                    model.setArrowButtonSelected (false);
                    model.setArrowButtonPressed (false, false, false);
                }
                model.setArrowButtonArmed (false);

                if (pushButton.isRolloverEnabled()) {
                    model.setArrowButtonRollover (true);
                }
            } else {
                model.setArrowButtonSelected (false);
                model.setArrowButtonPressed (false, false, false);
                model.setArrowButtonArmed (false);

                if (model.isSelected() == false) {
                    model.setPressed (false,
                        direction == 2);
                    if (direction != 3) {
                        model.setSelected (false);
                    }
                } else {
                    if (direction != 3) {
                        model.setSelected (false);
                    }
                    model.setPressed (false, false);
                    if (direction != 3) {
                        model.setSelected (false);
                    }
                }

                model.setArmed (false);

                if (pushButton.isRolloverEnabled()) {
                    model.setRollover (true);
                }
            }            
        }
       
    }

    /**
     * Repaints the installed component on every focus gain and loss, so focus-dependent painting
     * is redrawn.
     */
    protected class FocusHandler implements FocusListener
    {
        public void focusGained(FocusEvent e)
        {
            pushButton.repaint();
        }

        public void focusLost(FocusEvent e)
        {
            pushButton.repaint();
        }
    }

    protected class MouseHandler implements MouseListener
    {
        public void mouseClicked(MouseEvent e)
        {
        }

        /**
         * Ignored while disabled, when the point lies outside the button, or while the popup is
         * visible. Re-arming a part that is still pressed means dragging out and back in still
         * completes the click on release.
         */
        public void mouseEntered(MouseEvent e)
        {
            PushButton pushButton = (PushButton) e.getSource();
            PushButtonModel model = (PushButtonModel) pushButton.getModel();
            int direction = pushButton.getVisibleButton();

            if (!pushButton.isEnabled() || !pushButton.contains(e.getX(), e.getY()) || pushButton.isPopupMenuVisible())
                return;

            //
            // Process arrow button
            //

            if (direction != 3)
            {
                if (pushButton.isRolloverEnabled())
                {
                    model.setArrowButtonRollover(true);
                }

                if (model.isArrowButtonPressed())
                {
                    model.setArrowButtonArmed(true);
                }
            }

            //
            // Process button
            //

            if (direction != 1)
            {
                if (pushButton.isRolloverEnabled())
                {
                    model.setRollover(true);
                }

                if (model.isPressed())
                {
                    model.setArmed(true);
                }
            }
        }

        /**
         * Disarms both parts so a release after leaving does not count as a click; skipped while
         * the popup is visible, so its state is left alone.
         */
        public void mouseExited(MouseEvent e)
        {
            PushButton pushButton = (PushButton) e.getSource();
            PushButtonModel model = (PushButtonModel) pushButton.getModel();
            int direction = pushButton.getVisibleButton();

            if (!pushButton.isEnabled() || pushButton.isPopupMenuVisible())
                 return;

            //
            // Process arrow button
            //

            if (direction != 3)
            {
                if (pushButton.isRolloverEnabled())
                {
                    model.setArrowButtonRollover(false);
                }

                model.setArrowButtonArmed(false);
            }

            //
            // Process button
            //

            if (direction != 1)
            {
                if (pushButton.isRolloverEnabled())
                {
                    model.setRollover(false);
                }

                model.setArmed(false);
            }
        }

        /**
         * Only an enabled left-button press inside the bounds counts. Any value other than 3
         * presses the arrow whatever the position, so for value 2 a press on the main area sets
         * both arrow and button states.
         */
        public void mousePressed(MouseEvent e)
        {
            PushButton pushButton = (PushButton) e.getSource();

            if (!pushButton.isEnabled() || !SwingUtilities.isLeftMouseButton(e) || !pushButton.contains(e.getX(), e.getY()))
                 return;

            PushButtonModel model = (PushButtonModel) pushButton.getModel();
            int direction = pushButton.getVisibleButton();
            boolean isForArrowButton = isForArrowButton(e.getPoint());

            if (direction != 3)
            {
                model.setArrowButtonArmed(true);
                model.setArrowButtonPressed(true);
            }

            if (!isForArrowButton && direction != 1)
            {
                model.setArmed(true);
                model.setPressed(true);
            }
        }

        /**
         * Release outside the bounds clears pressed and selected on both parts without firing.
         * Release inside goes to the arrow or the main button according to isForArrowButton at the
         * release point.
         */
        public void mouseReleased(MouseEvent e)
        {
            PushButton pushButton = (PushButton) e.getSource();
            PushButtonModel model = (PushButtonModel) pushButton.getModel();
            boolean isForArrowButton = isForArrowButton(e.getPoint());

            if (!pushButton.isEnabled())
            {
                return;
            }

            //
            // Release button outside
            //

            if (!pushButton.contains(e.getX(), e.getY()))
            {
                 model.setArrowButtonPressed(false);
                 model.setArrowButtonSelected(false);

                 model.setPressed(false);
                 model.setSelected(false);

                 return;
            }

            //
            // Release button inside
            //
            
            int direction = pushButton.getVisibleButton();            
            if (isForArrowButton)
            {
                // The first release selects the arrow through the three-argument setter; a release
                // while already selected clears both selection and press, toggling the arrow.
                if (model.isArrowButtonSelected() == false)
                {
                    model.setArrowButtonPressed(false, true, direction == 1);
                }
                else
                {
                    model.setArrowButtonSelected(false);
                    model.setArrowButtonPressed(false, false, false);
                }

                model.setArrowButtonArmed(false);

                if (pushButton.isRolloverEnabled())
                {
                    model.setArrowButtonRollover(true);
                }
            }
            else
            {
                // Releasing on the main button first clears all arrow state, so an arrow selection
                // left from an earlier click is dropped.
                model.setArrowButtonSelected(false);
                model.setArrowButtonPressed(false, false, false);
                model.setArrowButtonArmed(false);

                if (model.isSelected() == false)
                {
                    model.setPressed(false, direction == 2);
                    if (direction != 3) model.setSelected(false);
                }
                else
                {
                    if (direction != 3) model.setSelected(false);
                    model.setPressed(false, false);
                    if (direction != 3) model.setSelected(false);
                }

                model.setArmed(false);

                if (pushButton.isRolloverEnabled())
                {
                    model.setRollover(true);
                }
            }
        }
    }
}
