package oracle.toplink.uitools;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.security.AccessController;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.ide.util.GraphicsUtils;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;


/**
 * <h4>TopLink Developer's Notes</h4>
 * <p>{@code SwingUtility} contains general purpose utility methods for
 * complex GUI operations.
 */
public class SwingUtility {

    /**
     * -1 means not computed yet; see checkBoxIconWidth().
     */
    private static int checkBoxIconWidth = -1;

    /**
     * The default {@code double} value used when creating or modifying a
     * {@code Color} by a given percentage. The percentage is expressed as 0.06.
     */
    public static double FACTOR = 0.06D;

    /**
     * This constant represents the L&F of type GTK.
     */
    private static final int GTK_LOOK_AND_FEEL = 6;

    /**
     * Stores the ID of the currently used Look & Feel.
     */
    private static int laf;

    /**
     * This constant represents the large version of the toplink logo.
     */
    public static final ImageIcon LARGE_ICON = IconLibrary.LARGE_ICON;

    /**
     * This constant represents the medium version of the toplink logo.
     */
    public static final ImageIcon MEDIUM_ICON = IconLibrary.MEDIUM_ICON;

    /**
     * This constant represents the L&F of type Metal.
     *
     * @see javax.swing.plaf.metal.MetalLookAndFeel
     */
    private static final int METAL_LOOK_AND_FEEL = 4;

    /**
     * This constant represents the L&F of type Motif.
     */
    private static final int MOTIF_LOOK_AND_FEEL = 3;

    /**
     * This constant represents the Oracle L&F.
     */
    private static final int ORACLE_LOOK_AND_FEEL = 2;

    /**
     * This constant represents the L&F that is not one of the recognized
     * L&F's.
     */
    private static final int OTHER_LOOK_AND_FEEL = 5;

    /**
     * This constant represents the Plastic 3D L&F.
     */
    private static final int PLASTIC_3D_LOOK_AND_FEEL = 8;

    /**
     * This constant represents the Plastic XP L&F.
     */
    private static final int PLASTIC_XP_LOOK_AND_FEEL = 7;

    /**
     * This constant represents the small version of the toplink logo.
     */
    public static final ImageIcon SMALL_ICON = IconLibrary.SMALL_ICON;

    /**
     * This constant represents the tile's version of the toplink logo.
     */
    public static final ImageIcon TILE_ICON = IconLibrary.TILE_ICON;

    /**
     * This constant represents the L&F of type Windows.
     */
    private static final int WINDOWS_LOOK_AND_FEEL = 1;

    /**
     * Determines if the {@code Windows Theme} is enabled/disabled.
     */
    private static boolean windowsXPStyleActive;

    /**
     * Set up the logic to determine the look-and-feel.
     */
    static {
        // The ID must be known before any is...LookAndFeel() call. The listener then keeps laf and
        // windowsXPStyleActive current; the cached check box width is not refreshed by it.
        updateLookAndFeelID();
        UIManager.addPropertyChangeListener(new PropertyChangeHandler());
    }

    /**
     * Prevents instantiation.
     */
    private SwingUtility() {
        super();
    }

    /**
     * Return a {@code Color} that is 6% brighter than the given {@code Color}.
     *
     * @see #brighter(Color, double)
     */
    public static Color brighter(Color color) {
        return SwingUtility.brighter(color, SwingUtility.FACTOR);
    }

    /**
     * Return a {@code Color} that is a given percentage brighter than the
     * given {@code Color}.
     */
    public static Color brighter(Color color, double factor) {

        if (color == null) {
            return null;
        }

        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(),
                                     color.getBlue(), null);

        // The sign of factor is ignored: a positive value is added and a negative one is
        // subtracted, so brightness rises by its magnitude, up to at most 1. A factor of 0 leaves the colour
        // unchanged. For example, brightness 0.50 with 0.06 becomes 0.56.
        hsb[2] = (factor > 0) ? hsb[2]  + (float) factor :
                                hsb[2]  - (float) factor;
        hsb[2] = Math.min(1f, hsb[2]);

        return new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
    }

    /**
     * Return a {@code JSpinner} initialized with the given {@code SpinModel}
     * and by default uses four digits.
     *
     * @see #buildSpinnerNumber(SpinnerNumberModel, int)
     * @see javax.swing.SpinnerNumberModel
     */
    public static JSpinner buildSpinnerNumber(SpinnerNumberModel model) {
        return SwingUtility.buildSpinnerNumber(model, 4);
    }

    /**
     * Return a {@code JSpinner} initialized with the given {@code SpinnerModel}.
     * While the model is set on the {@code JSpinner}, the model's maximum is
     * temporarily replaced by a number made of the given count of 5s, so the
     * editor is sized for that many digits; the original maximum is restored
     * afterwards.
     *
     * @param model The {@code SpinnerModel} to use when initializing the
     * {@code JSpinner}
     *
     * @param numberOfDigits The number of digits the {@code JSpinner} is sized
     * for instead of a very large value
     *
     * @return A new {@code JSpinner} with the given model
     *
     * @see javax.swing.SpinnerNumberModel
     */
    public static JSpinner buildSpinnerNumber(SpinnerNumberModel model,
                                              int numberOfDigits) {

        JSpinner spinner = new JSpinner();
        char[] numbers = new char[numberOfDigits];
        Arrays.fill(numbers, '5');
        // The temporary maximum is a run of numberOfDigits fives, e.g. 4 gives 5555.
        // numberOfDigits must be 1 to 9: 0 makes an empty string and 10 or more overflows Integer,
        // and both throw NumberFormatException.
        Integer tempMaximum = new Integer(new String(numbers));
        Comparable maximum = model.getMaximum();
        // The bound must be swapped before setModel, because the spinner's default number editor
        // is built from the model at that point and takes its width from the formatted bounds.
        model.setMaximum(tempMaximum);
        spinner.setModel(model);
        // Restoring the original bound after setModel keeps the model's real limit for value
        // checks, while the editor stays sized for the temporary digits.
        model.setMaximum(maximum);
        return spinner;
    }

    /**
     * Return the dimension used to produce each arrow in a {@code ScrollBar}.
     * The following constraints are to be considered:<br>
     * <ul>
     * <li> The arrow may be too small to be visible with a too large rectangle.
     * </li>
     * <li> The arrow may occupy all the rectangle with a too small rectangle.
     * </li>
     * <li> The arrow may occupy all the rectangle if the component is too small.
     * </li>
     * </ul>
     * <p>
     * The longer side of the arrow is 65% of the component's smaller side,
     * made odd for a good rendering; the shorter side is half of it, rounded
     * up.
     *
     * @param componentWidth The width of the component
     *
     * @param componentHeight The height of the component &gt;= 8
     *
     * @param arrowDirection The direction of the arrow to draw; possible values
     * are {@code WEST}, {@code NORTH}, {@code EAST}, {@code SOUTH},
     * {@code NORTH_WEST}, {@code NORTH_EAST}, {@code SOUTH_EAST} and
     * {@code SOUTH_WEST}
     *
     * @return The {@code Dimension} that is typically the rectangle in which
     * the arrow is drawn
     */
    public static Dimension calculateArrowDimension(int componentWidth,
                                                    int componentHeight,
                                                    int arrowDirection) {

        int width = 0;
        int height = 0;

        // Only the component's smaller side drives the size. In a tall component NORTH and SOUTH
        // arrows take the long side as width; every other direction, including the diagonals,
        // takes it as height.
        if (componentWidth <= componentHeight) {
            if ((arrowDirection != SwingConstants.NORTH) &&
                (arrowDirection != SwingConstants.SOUTH)) {

                // Subtracting 35% keeps 65% of the narrower side, and the cast truncates. For
                // example, width 20 gives 13, which is already odd, and the other side is
                // ceil(6.5) = 7. Width 10 gives 6, which is bumped to 7, and the other side
                // becomes 4.
                height = (int) (componentWidth - (componentWidth * 0.35));

                if (height % 2 == 0) {
                    height += 1;
                }

                width = (int) Math.ceil(height / 2D);
            }
            else {
                width = (int) (componentWidth - (componentWidth * 0.35));

                if (width % 2 == 0) {
                    width += 1;
                }

                height = (int) Math.ceil(width / 2D);
            }
        }
        else {
            // In a wide component EAST and WEST arrows take the long side as height; every other
            // direction takes it as width.
            if ((arrowDirection != SwingConstants.EAST) &&
                (arrowDirection != SwingConstants.WEST)) {

                width = (int) (componentHeight - (componentHeight * 0.35));

                if (width % 2 == 0) {
                    width += 1;
                }

                height = (int) Math.ceil(width / 2D);
            }
            else {
                height = (int) (componentHeight - (componentHeight * 0.35));

                if (height % 2 == 0) {
                    height += 1;
                }

                width = (int) Math.ceil(height / 2D);
            }
        }

        return new Dimension(width, height);
    }

    /**
     * Return the icon width for a checkbox.
     *
     * @return The icon width for a checkbox
     */
    public static int checkBoxIconWidth() {

        // -1 marks "not computed yet". The value is computed once and cached, and a later
        // look-and-feel change does not recompute it.
        if (checkBoxIconWidth == -1) {
            Icon icon = (Icon) UIManager.get("CheckBox.icon");
            // A missing icon counts as width 0 and a missing gap as 0, and 4 is always added. For
            // example, a 13 px icon with a 4 px gap gives 21.
            checkBoxIconWidth = (icon != null) ? icon.getIconWidth() : 0;

            Integer textGap = (Integer) UIManager.get("CheckBox.textIconGap");
            checkBoxIconWidth += (textGap != null) ? textGap +  4 : 4;
        }

        return checkBoxIconWidth;
    }

    /**
     * Return a {@code Color} that is 6% darker than the given {@code Color}.
     *
     * @see #darker(Color, double)
     */
    public static Color darker(Color color) {
        return SwingUtility.darker(color, SwingUtility.FACTOR);
    }

    /**
     * Return a {@code Color} that is a given percentage darker than the given
     * {@code Color}.
     */
    public static Color darker(Color color, double factor) {

        if (color == null) {
            return null;
        }

        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(),
                                     color.getBlue(), null);

        // This mirrors brighter: brightness drops by the magnitude of factor, down to at least 0. For example,
        // brightness 0.50 with 0.06 or -0.06 becomes 0.44.
        hsb[2] = (factor > 0) ? hsb[2]  - (float) factor :
                                hsb[2]  + (float) factor;
        hsb[2] = Math.max(0f, hsb[2]);

        return new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
    }

    /**
     * Return whether the given {@code String} is empty or made up of white
     * space characters only.
     *
     * @param string A {@code String} to verify
     *
     * @return {@code true} if the given {@code String} is empty; otherwise
     * {@code false}
     */
    public static boolean isEmptyString(String string) {
        return StringUtility.isEmptyString(string);
    }

    /**
     * Return whether the given {@code StringBuffer} is empty or made up of white
     * space characters only.
     *
     * @param string A {@code StringBuffer} to verify
     *
     * @return {@code true} if the given {@code StringBuffer} is empty;
     * otherwise {@code false}
     */
    public static boolean isEmptyString(StringBuffer string) {
        if ((string == null) || (string.length() == 0)) {
            return true;
        }

        // The scan runs from the end and stops at the first non-whitespace character. A null
        // buffer counts as empty.
        for (int index = string.length(); --index >= 0;) {
            if (!Character.isWhitespace(string.charAt(index))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Return whether the current active {@code LookAndFeel} is the {@code GTK L&F}.
     *
     * @return {@code true} if the current active {@code LookAndFeel} is the
     * {@code GTK L&F}; otherwise {@code false}
     */
    public static boolean isGTKLookAndFeel() {
        return SwingUtility.laf == GTK_LOOK_AND_FEEL;
    }

    /**
     * Check whether the current {@code Locale} handles text from left to right.
     *
     * @return {@code true} if the current {@code Locale} handles text from left
     * to right; otherwise {@code false}
     */
    public static boolean isLeftToRight() {
        // This uses the default Locale only, regardless of any component's own orientation.
        return ComponentOrientation.getOrientation(Locale.getDefault())
                                  .isLeftToRight();
    }

    /**
     * Check whether the {@code Component}'s {@code ComponentOrientation}
     * handles text from left to right.
     *
     * @param component The {@code Component} to verify
     *
     * @return {@code true} if the current {@code ComponentOrientation} handles
     * text from left to right; otherwise {@code false}
     */
    public static boolean isLeftToRight(Component component) {
        return component.getComponentOrientation().isLeftToRight();
    }

    /**
     * Return whether the current active {@code LookAndFeel} is the {@code Metal L&F}.
     *
     * @return {@code true} if the current active {@code LookAndFeel} is
     * {@code Metal L&F}; otherwise {@code false}
     */
    public static boolean isMetalLookAndFeel() {
        return SwingUtility.laf == METAL_LOOK_AND_FEEL;
    }

    /**
     * Return whether the current active {@code LookAndFeel} is the {@code Motif L&F}.
     *
     * @return {@code true} if the current active {@code LookAndFeel} is the
     * {@code Motif L&F}; otherwise {@code false}
     */
    public static boolean isMotifLookAndFeel() {
        return SwingUtility.laf == MOTIF_LOOK_AND_FEEL;
    }

    /**
     * Return whether the {@code LookAndFeel} being used is Oracle's.
     *
     * @return {@code true} whether the {@code LookAndFeel} being used is
     * Oracle's
     */
    public static boolean isOracleLookAndFeel() {
        return SwingUtility.laf == ORACLE_LOOK_AND_FEEL;
    }

    /**
     * Return whether the current active {@code LookAndFeel} is the {@code Plastic 3D L&F}.
     *
     * @return {@code true} if the current active {@code LookAndFeel} is the
     * {@code Plastic 3D L&F}; otherwise {@code false}
     */
    public static boolean isPlastic3DLookAndFeel() {
        return SwingUtility.laf == PLASTIC_3D_LOOK_AND_FEEL;
    }

    /**
     * Return whether the current active {@code LookAndFeel} is the {@code Plastic
     * XP L&F}.
     *
     * @return {@code true} if the current active {@code LookAndFeel} is the
     * {@code Plastic XP L&F}; otherwise {@code false}
     */
    public static boolean isPlasticXPLookAndFeel() {
        return SwingUtility.laf == PLASTIC_XP_LOOK_AND_FEEL;
    }

    /**
     * Return whether the current active {@code LookAndFeel} is the {@code Windows
     * L&F}.
     *
     * @return {@code true} if the current active {@code LookAndFeel} is the
     * {@code Windows L&F}; otherwise {@code false}
     */
    public static boolean isWindowsLookAndFeel() {
        return SwingUtility.laf == WINDOWS_LOOK_AND_FEEL;
    }

    /**
     * Return whether the {@code Windows Theme} is enabled.
     *
     * @return {@code true} if the {@code Windows theme} is enabled; otherwise
     * {@code false}
     */
    public static boolean isWindowsXPStyleActive() {
        return windowsXPStyleActive;
    }

    /**
     * Return the location, relative to the given {@code Component}, where the
     * given popup menu should be shown so that it fits on the screen.
     *
     * @see #showPopupMenu(JPopupMenu, Component, int, int)
     */
    public static Point getPopupMenuLocation(JPopupMenu popup, Component component, int x, int y) {
        // The component must be showing on screen, or getLocationOnScreen throws
        // IllegalComponentStateException.
        Point topLeft = component.getLocationOnScreen();
        // The point is converted to screen coordinates so that the popup can be fitted to the
        // screen, and then converted back. For example, with the component at (100, 200) and x, y
        // = (10, 5), the screen point is (110, 205). If that is moved to (90, 205), the method
        // returns (-10, 5).
        Point point = GraphicsUtils.getPopupMenuShowPoint(popup, topLeft.x + x, topLeft.y + y);
        point.translate(-topLeft.x, -topLeft.y);
        return point;
    }

    /**
     * Register the given {@code PopupMenuInvoker} with the specified
     * {@code Component} in order to know when to invoke the
     * {@code PopupMenu}. It will be shown when the shortcut (F10+SHIFT) is
     * pressed by the end-user.
     *
     * @param invoker A {@code PopupMenuInvoker} responsible to show the
     * {@code PopupMenu} to the end-user
     *
     * @see #unregisterPopupMenuInvoker(PopupMenuInvoker)
     */
    public static void registerPopupMenuInvoker(PopupMenuInvoker invoker) {

        JComponent component = invoker.getComponent();

        // Add the ability to invoke PopupMenu with the keyboard
        InputMap inputMap = component.getInputMap(JComponent.WHEN_FOCUSED);
        // The keystroke and the action key "invoke.popupMenu" must match the ones removed in
        // unregisterPopupMenuInvoker.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK),
                     "invoke.popupMenu");

        ActionMap actionMap = component.getActionMap();
        // Registering the same component again replaces the earlier action under this key.
        actionMap.put("invoke.popupMenu", new InvokePopupMenu(invoker));
    }

    /**
     * Return the given {@code Color} but negativized, which gives a similar
     * visual representation as what the {@code javax.swing.GrayFilter} does if
     * it was applied on the {@code Color}.
     *
     * @param color A {@code Color} to negativize
     *
     * @return The reversed version of the given {@code Color}; {@code null} if
     * the given {@code Color} is {@code null}
     */
    public static Color reverse(Color color) {
        if (color == null) {
            return null;
        }

        // The result is always opaque, because alpha is not carried over. For example, (10, 20,
        // 30) becomes (245, 235, 225).
        return new Color(255 - color.getRed(),
                         255 - color.getGreen(),
                         255 - color.getBlue());
    }

    /**
     * Set every child, recursively, of the given {@code Container} to be
     * disabled.
     *
     * @param container A {@code Container} to set everything below it being
     * disabled
     */
    public static void setEverythingDisabled(Container container) {
        SwingUtility.setEverythingEnabled(container, false);
    }

    /**
     * Set every child, recursively, of the given {@code Container} to be
     * enabled.
     *
     * @param container A {@code Container} to set everything below it being
     * enabled
     */
    public static void setEverythingEnabled(Container container) {
        SwingUtility.setEverythingEnabled(container, true);
    }

    /**
     * Recursively set each enabled state of every component.
     */
    public static void setEverythingEnabled(Container container, boolean newEnableState) {
        // The container itself changes state too, not only its children.
        container.setEnabled(newEnableState);

        for (int index = 0; index < container.getComponentCount(); index++) {
            Component child = container.getComponent(index);
            // A child that is a Container is set here and then again as the root of the recursive
            // call.
            child.setEnabled(newEnableState);

            if (child instanceof Container) {
                setEverythingEnabled((Container) child, newEnableState);
            }
        }
    }

    /**
     * @see #getPopupMenuLocation(JPopupMenu, Component, int, int)
     */
    public static void showPopupMenu(JPopupMenu popup, Component component, int x, int y) {
        // A PopupMenu is shown at the given location as is; any other popup
        // menu gets its location corrected first.
        if (popup instanceof PopupMenu) {
            popup.show(component, x, y);
        }
        else {
            Point location = getPopupMenuLocation(popup, component, x, y);
            popup.show(component, location.x, location.y);
        }
    }

    /**
     * Unregister the given {@code JComponent} from the {@code PopupMenu} shortcuts.
     *
     * @param invoker A {@code PopupMenuInvoker} responsible to show the
     * {@code PopupMenu} to the end-user
     *
     * @see #registerPopupMenuInvoker(PopupMenuInvoker)
     */
    public static void unregisterPopupMenuInvoker(PopupMenuInvoker invoker) {

        JComponent component = invoker.getComponent();

        // The null checks are kept as a guard; the component's own maps are used here.
        InputMap inputMap = component.getInputMap(JComponent.WHEN_FOCUSED);

        if (inputMap != null) {
            inputMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK));
        }

        ActionMap actionMap = component.getActionMap();

        if (actionMap != null) {
            actionMap.remove("invoke.popupMenu");
        }
    }

    /**
     * Determine the ID of the current LookAndFeel and whether the
     * {@code Windows Theme} is active.
     */
    private static void updateLookAndFeelID() {

        // The IDs are compared exactly and are case-sensitive, and any unmatched ID falls to
        // OTHER_LOOK_AND_FEEL.
        String id = UIManager.getLookAndFeel().getID();

        if (id.equals("Oracle")) {
            SwingUtility.laf = ORACLE_LOOK_AND_FEEL;
        }
        else if (id.equals("Windows")) {
            SwingUtility.laf = WINDOWS_LOOK_AND_FEEL;
        }
        else if (id.equals("Metal")) {
            SwingUtility.laf = METAL_LOOK_AND_FEEL;
        }
        else if (id.equals("Motif")) {
            SwingUtility.laf = MOTIF_LOOK_AND_FEEL;
        }
        else if (id.equals("GTK")) {
            SwingUtility.laf = GTK_LOOK_AND_FEEL;
        }
        else if (id.equals("JGoodies Plastic 3D")) {
            SwingUtility.laf = PLASTIC_3D_LOOK_AND_FEEL;
        }
        else if (id.equals("JGoodies Plastic XP") || id.equals("Oracle2")) {
            SwingUtility.laf = PLASTIC_XP_LOOK_AND_FEEL;
        }
        else {
            SwingUtility.laf = OTHER_LOOK_AND_FEEL;
        }

        if (isWindowsLookAndFeel()) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Boolean themeActive = (Boolean) toolkit.getDesktopProperty("win.xpstyle.themeActive");

            // The theme counts as active only when the desktop property is TRUE and the system
            // property swing.noxp is unset.
            if (themeActive != null  && themeActive.booleanValue() &&
                System.getProperty("swing.noxp") == null) {

                windowsXPStyleActive = true;
            }
            else {
                windowsXPStyleActive = false;
            }
        }
        else {
            windowsXPStyleActive = false;
        }
    }

    /**
     * Update the text and its mnemonic that can be displayed on a
     * {@code Chooser}'s label. The given {@code ResourceBundle} will fetch the
     * text according to the given key; no arguments are injected into the
     * text.
     *
     * @param resources The {@code ResourceBundle} containing the text
     *
     * @param chooser The {@code Chooser} that wants so update its text and its
     * mnemonic
     *
     * @param textKey The {@code ResourceBundle}'s key used to retrieve the text;
     * a '.mnemonic' should be appended to the key to retrieve the mnemonic
     */
    public static void updateTextAndMnemonic(ResourceBundle resources, Chooser chooser, String textKey) {

        SwingUtility.updateTextAndMnemonic(resources, chooser, textKey, new Object[0]);
    }

    /**
     * Update the text and its mnemonic that can be displayed on a
     * {@code Chooser}'s label. The given {@code ResourceBundle} will fetch the
     * text according to the given key.
     *
     * @param resources The {@code ResourceBundle} containing the text
     *
     * @param chooser The {@code Chooser} that wants so update its text and its
     * mnemonic
     *
     * @param textKey The {@code ResourceBundle}'s key used to retrieve the text;
     * a '.mnemonic' should be appended to the key to retrieve the mnemonic
     *
     * @param expression The {@code Object} that is inserted into the text
     */
    public static void updateTextAndMnemonic(ResourceBundle resources, Chooser chooser, String textKey,
                                             Object expression) {

        SwingUtility.updateTextAndMnemonic(resources, chooser, textKey, new Object[] { expression });
    }

    /**
     * Update the text and its mnemonic that can be displayed on a
     * {@code Chooser}'s label. The given {@code ResourceBundle} will fetch the
     * text according to the given key. <p>
     * By default, the mnemonic is the one defined within the text but if it is
     * 0 then the mnemonic will try to be retrieved by {@code ResourceBundle}.
     *
     * @param resources The {@code ResourceBundle} containing the text
     * @param chooser The {@code Chooser} that wants so update its text and its
     * mnemonic
     * @param textKey The {@code ResourceBundle}'s key used to retrieve the text;
     * a '.mnemonic' should be appended to the key to retrieve the mnemonic
     * @param expressions The {@code Objects} that are inserted into the text
     */
    public static void updateTextAndMnemonic(ResourceBundle resources, Chooser chooser, String textKey,
                                             Object[] expressions) {

        String text = (String) resources.getObject(textKey);

        // A missing key leaves the chooser's label unchanged.
        if (text == null) {
            return;
        }

        // Element 0 must be the formatted String and element 1 the Integer mnemonic location, or
        // the casts below fail.
        Object[] componentElements = ResourceBundle.getStringMnemonicWithLocation(text, expressions);
        String formattedText = (String) componentElements[0];
        Integer mnemonicLocation = (Integer) componentElements[1];

        // A location of 0 means the text gave no mnemonic. Only then, and only when
        // resources.containsValue(textKey + ".mnemonic") holds, is the bundle's mnemonic used
        // instead.
        if ((mnemonicLocation.intValue() == 0) &&
            resources.containsValue(textKey + ".mnemonic")) {

            mnemonicLocation = resources.getMnemonicAsInteger(textKey);
        }

        chooser.setLabelText(formattedText, mnemonicLocation.intValue());
    }

    /**
     * This {@code AbstractAction} is used to show a {@code PopupMenu}.
     */
    private static class InvokePopupMenu extends AbstractAction {

        /**
         * The invoker responsible to show the {@code PopupMenu}.
         */
        private final PopupMenuInvoker invoker;

        /**
         * Create a new instance of {@code InvokePopupMenu}.
         */
        public InvokePopupMenu(PopupMenuInvoker invoker) {
            super();
            this.invoker = invoker;
        }

        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent event) {
            // The invoker decides where and what to show; this action only forwards the keystroke.
            this.invoker.invokePopupMenu();
        }
    }

    /**
     * <h4>TopLink Developer's Notes</h4>
     * Whenever the Look & Feel changes, the internal Look & Feel ID value will
     * be updated to make sure it is still accurate.
     */
    private static class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            // Only the "lookAndFeel" property triggers a refresh; other UIManager changes are
            // ignored.
            if (event.getPropertyName().equals("lookAndFeel")) {
                updateLookAndFeelID();
            }
        }
    }
}
