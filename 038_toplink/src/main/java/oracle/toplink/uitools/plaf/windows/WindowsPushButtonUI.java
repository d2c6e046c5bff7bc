/*
 * Picks how a push button's background is painted. When SwingUtility reports the XP style as
 * active, paintBackground sends the work to paintWindowsXPBackground; otherwise the inherited
 * painting runs. The XP path reaches the JDK's internal XPStyle through reflection, reads the push
 * button background type, and picks a skin and a state index from the button model. It then paints
 * that skin over the button area, less the opaque border insets that getOpaqueInsets works out by
 * walking nested compound borders.
 */
package oracle.toplink.uitools.plaf.windows;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

import oracle.toplink.uitools.PushButton;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.plaf.basic.BasicPushButtonUI;

/**
 * <b>WindowsPushButtonUI</b> is the Windows UI for the PushButton, which paints
 * the Windows XP style background when that style is active
 *
 */
public class WindowsPushButtonUI extends BasicPushButtonUI {

    // Reflection objects
    private static Class stringClass;
    /**
     * Filled on first use by the inline ternaries in paintWindowsXPBackground, so later paints
     * skip the Class.forName lookup.
     */
    private static Class graphicsClass;

    /**
     * Return a new UI for this component. This is the bootstrap method used by Swing
     * to render a component
     *
     * @param component JComponent
     *
     * @return ComponentUI
     */
    public static ComponentUI createUI(JComponent component) {
        // Each component gets its own UI object rather than a shared one.
        return new WindowsPushButtonUI();
    }

    /**
     * Return the insets covered by the opaque part of the given border
     * @param border Border
     * @param pushButton PushButton
     * @return Insets
     */
    private static Insets getOpaqueInsets(Border border, PushButton pushButton) {
        if (border == null) {
            // Null means no opaque area, and the caller then leaves the paint bounds at the full
            // button size.
            return null;
        }

        if (border.isBorderOpaque()) {
            // An opaque border covers all of its insets.
            return border.getBorderInsets(pushButton);
        }

        if (border instanceof CompoundBorder) {
            CompoundBorder cb = (CompoundBorder)border;
            Insets iOut = getOpaqueInsets(cb.getOutsideBorder(), pushButton);
           
            // The inner border's opaque insets are added only when the outer border is opaque
            // across its full insets, so the two opaque areas meet with no gap. Example: an outer
            // border opaque at 2 on each side around an inner one opaque at 1 gives 3 on each
            // side.
            if (iOut != null && iOut.equals(cb.getOutsideBorder().getBorderInsets(pushButton))) {
                Insets iIn = getOpaqueInsets(cb.getInsideBorder(), pushButton);
                if (iIn == null) {
                    return iOut;
                }
                return new Insets(iOut.top +iIn.top,
                                  iOut.left+iIn.left,
                                  iOut.bottom+iIn.bottom,
                                  iOut.right+iIn.right);
            }
            return iOut;
        }
        // A non-opaque border that is not compound adds nothing.
        return null;
    }
    /**
     * Paint the background of the button. If the Windows XP style is active,
     * this will call a private XP method to do the painting, otherwise the
     * inherited painting is used
     *
     * @param g Graphics
     * @param pushButton PushButton
     */
    protected void paintBackground(Graphics g, PushButton pushButton) {
        if (SwingUtility.isWindowsXPStyleActive()) {
            paintWindowsXPBackground(g, pushButton);
        } else {
            super.paintBackground(g, pushButton);
        }
    }

    /**
     * Paint the background of the button for Windows XP. The XP methods are a private API,
     * so they are called through reflection. Any failure is silently ignored
     *
     * @param g Graphics
     * @param pushButton PushButton
     */
    private void paintWindowsXPBackground(Graphics g, PushButton pushButton) {
        try {
            // All lookups repeat on every paint. setAccessible is needed because these members are
            // not public. Any missing class, field or method throws, and the catch below swallows
            // it, so nothing is painted.
            Class xpStyle = Class.forName("com.sun.java.swing.plaf.windows.XPStyle");
            Field xpStyleField = xpStyle.getDeclaredField("xp");

            xpStyleField.setAccessible(true);

            Object xpStyleObject = xpStyleField.get(null);
            Method getStringMethod = xpStyleObject.getClass().getDeclaredMethod("getString", new Class[]{stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass});
            getStringMethod.setAccessible(true);

            String bgType = (String)getStringMethod.invoke(xpStyleObject, new Object[]{"button.pushbutton.bgtype"});

            // The skin is painted only when the content area is filled and the theme reports an
            // image-file background. Otherwise this method paints nothing, and the inherited
            // background is not used either.
            if (pushButton.isContentAreaFilled() && xpStyleObject != null && "imagefile".equalsIgnoreCase(bgType)) {
                ButtonModel model = pushButton.getModel();
                // Only the direct parent is checked. A toolbar or menu bar parent selects the
                // "toolbar.button" skin and the toolbar state table below.
                boolean toolbar = pushButton.getParent() instanceof JToolBar || pushButton.getParent() instanceof JMenuBar;
                Method getSkinMethod = xpStyleObject.getClass().getDeclaredMethod("getSkin", new Class[]{stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass});

                getSkinMethod.setAccessible(true);
                Object skinObject = getSkinMethod.invoke(xpStyleObject, new Object[]{toolbar ? "toolbar.button" : "button.pushbutton"});
                int index = 0;

                // The first match wins, and the default is 0. Example: a toolbar button that is
                // selected and hovered but not pressed gets 5. An armed press outranks selection
                // and gets 2.
                if (toolbar) {
                    if (model.isArmed() && model.isPressed()) {
                        index = 2;
                    } else if (model.isSelected() && model.isRollover()) {
                        index = 5;
                    } else if (model.isSelected()) {
                        index = 4;
                    } else if (pushButton.hasFocus() || model.isRollover()) {
                        index = 1;
                    }
                } else {
                    // A plain button treats selected the same as an armed press. Disabled gets 3
                    // only when neither of those holds. Rollover, an unarmed press and focus all
                    // share 1.
                    if ((model.isArmed() && model.isPressed()) || model.isSelected()) {
                        index = 2;
                    } else if (!model.isEnabled()) {
                        index = 3;
                    } else if (model.isRollover() || model.isPressed()) {
                        index = 1;
                    } else if (pushButton.hasFocus()) {
                        index = 1;
                    }
                }

                Dimension d = pushButton.getSize();
                int dx = 0;
                int dy = 0;
                int dw = d.width;
                int dh = d.height;

                // With a border, only its opaque insets are left out, so the skin also covers the
                // transparent part of the border. Example: an 80x24 button with opaque insets of 2
                // on each side is painted at (2,2), size 76x20.
                Border border =pushButton.getBorder();
                Insets insets;
                if (border!= null) {
                    insets = getOpaqueInsets(border, pushButton);
                } else {
                    insets = pushButton.getInsets();
                }
                if (insets != null) {
                    dx += insets.left;
                    dy += insets.top;
                    dw -= (insets.left + insets.right);
                    dh -= (insets.top + insets.bottom);
                }
                // The parameter types must match exactly: one Graphics and five ints, with the
                // ints passed to invoke as boxed Integers.
                Method paintSkinMethod = skinObject.getClass().getDeclaredMethod("paintSkin", new Class[]{
                                                                                 graphicsClass == null ?
                                                                                  graphicsClass = loadClass("java.awt.Graphics")
                                                                                  : graphicsClass,
                                                                                 int.class,
                                                                                 int.class,
                                                                                 int.class,
                                                                                 int.class,
                                                                                 int.class,
                });

                paintSkinMethod.setAccessible(true);
                paintSkinMethod.invoke(skinObject, new Object[]{
                                       g,
                                       new Integer(dx),
                                       new Integer(dy),
                                       new Integer(dw),
                                       new Integer(dh),
                                       new Integer(index)
                });
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Turns the checked ClassNotFoundException into an Error. During painting, the catch of
     * Throwable absorbs it.
     */
    static Class loadClass(String  className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
