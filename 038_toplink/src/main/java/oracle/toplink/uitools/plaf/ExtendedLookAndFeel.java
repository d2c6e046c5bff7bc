package oracle.toplink.uitools.plaf;

import javax.swing.AbstractButton;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;

import oracle.toplink.uitools.PushButton;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.plaf.metal.MetalIconFactory;
import oracle.toplink.uitools.plaf.windows.WindowsBorders;
import oracle.toplink.uitools.plaf.windows.WindowsIconFactory;

/**
 * An extension to the current Swing look-and-feel.
 * Currently only the Oracle and Windows look-and-feels are
 * supported.
 */
public final class ExtendedLookAndFeel {

    /**
     * Indicates whether this class has been installed.
     */
    private static boolean installed;

    /**
     * Prevent instantiation.
     */
    private ExtendedLookAndFeel() {}

    /**
     * Initialize this look-and-feel extension.
     */
    public static void init() {

        // Only the first call installs anything. After a later look-and-feel switch, call
        // installLookAndFeelDefaults directly instead of this method.
        if( installed ) {
            return;
        }

        // The flag is set before installing, so if installation throws, later calls will not
        // retry.
        installed = true;

        installLookAndFeelDefaults( UIManager.getLookAndFeelDefaults() );
    }

    /**
     * Install the defaults as defined by the extensions to Java's default UI classes.
     */
    private static void installBasicDefaults( UIDefaults uiDefaults ) {
        String basicPackageName = "oracle.toplink.uitools.plaf.basic.";

        // Alternating key and value entries; putDefaults needs an even length.
        Object[] basicDefaults = {

            "ChooserUI", basicPackageName + "BasicChooserUI",
            "LabelAreaUI", basicPackageName + "BasicLabelAreaUI",
            "ListChooserUI", basicPackageName + "BasicListChooserUI",
            "PushButtonUI", basicPackageName + "BasicPushButtonUI",

            // Components
            "PushButton.arrowButtonSize",    new Integer( 15 ),
            "PushButton.border",             WindowsBorders.getPushButtonBorder(),
            "PushButton.textIconGap",        new Integer( 4 ),

            "ListChooser.rendererMargin",    new InsetsUIResource( 0, 0, 0, 0 ),
            "ListChooser.horizontalGap",     new Integer( 5 ),

            "TriStateCheckBox.icon",         WindowsIconFactory.getCheckBoxIcon()
        };

        // Runs before the look-and-feel specific methods, so they override shared keys such as
        // "TriStateCheckBox.icon" and "ListChooser.rendererMargin".
        uiDefaults.putDefaults( basicDefaults );
    }

    /**
     * Install specific properties that apply to the current look-and-feel.
     */
    public static void installLookAndFeelDefaults( UIDefaults uiDefaults ) {

        LookAndFeel lnf = UIManager.getLookAndFeel();

        // Prerequisite checks.
        if( ( lnf == null ) || ( uiDefaults == null ) ) {
            return;
        }

        // The basic defaults must come first. Otherwise they would overwrite the look-and-feel
        // specific values.
        installBasicDefaults( uiDefaults );

        // Extension specific properties.
        if( SwingUtility.isMotifLookAndFeel() ) {
            installMotifDefaults( uiDefaults );
        }
        else if( SwingUtility.isWindowsLookAndFeel() ) {
            installWindowsDefaults( uiDefaults );
        }
        else if( SwingUtility.isOracleLookAndFeel() ) {
            installOracleDefaults( uiDefaults );
        }
        else {
            // Assume other look-and-feels will function like Metal.
            installMetalDefaults( uiDefaults );
        }
    }

    /**
     * Install the defaults for the metal look-and-feel.
     */
    private static void installMetalDefaults( UIDefaults uiDefaults )
    {

        Object[] metalDefaults = {
            "TriStateCheckBox.icon",        MetalIconFactory.getCheckBoxIcon(),
            "ListChooser.rendererMargin",   new InsetsUIResource( 0, 4, 0, 0 )
        };

        uiDefaults.putDefaults( metalDefaults );
    }

    /**
     * Install the defaults for the Motif look-and-feel.
     */
    private static void installMotifDefaults( UIDefaults uiDefaults ) {

        Object[] motifDefaults = {
            "TriStateCheckBox.icon",        UIManager.getIcon( "CheckBox.icon" ),
            "ListChooser.rendererMargin",   new InsetsUIResource( 0, 1, 0, 0 )
        };

        uiDefaults.putDefaults( motifDefaults );
    }

    /**
     * Install the defaults for the Oracle look-and-feel.
     */
    private static void installOracleDefaults( UIDefaults uiDefaults ) {

        Object[] oracleDefaults = {
            "ListChooser.rendererMargin", new InsetsUIResource( 2, 4, 0, 0 ),
            "ToolBarButton.border", null,
            "TriStateCheckBox.icon", UIManager.getIcon( "CheckBox.icon" )
        };

        uiDefaults.putDefaults( oracleDefaults );
    }

    /**
     * Install the defaults for the Windows look-and-feel.
     */
    private static void installWindowsDefaults( UIDefaults uiDefaults ) {

        String windowsPackageName = "oracle.toplink.uitools.plaf.windows.";

        Object[] windowsDefaults = {

            "PushButtonUI",             windowsPackageName + "WindowsPushButtonUI",

            // Components
            "ToolBarButton.border",     WindowsBorders.getButtonBorder(),

            "TriStateCheckBox.icon",       WindowsIconFactory.getCheckBoxIcon(),
            "ListChooser.rendererMargin",  new InsetsUIResource( 0, 1, 0, 0 )
        };

        uiDefaults.putDefaults( windowsDefaults );
    }

    /**
     * Install the border for the specified button.
     */
    public static void installBorder( AbstractButton button ) {

        // Only a null border or one installed by the UI is replaced, so a border the application
        // set survives a look-and-feel change. Buttons other than PushButton keep their current
        // border.
        Border border = button.getBorder();

        // If not UI installed border, leave it.
        if( ( border != null ) && ( ! ( border instanceof UIResource ) ) ) {
            return;
        }

        if( button instanceof PushButton ) {
            button.setBorder( UIManager.getBorder( "PushButton.border" ) );
        }
    }

    /**
     * Install the margin for the specified button.
     */
    public static void installMargin( AbstractButton button ) {

        // The check looks at the border, not the margin: a button with an application-set border
        // keeps its current margin.
        Border border = button.getBorder();

        // If not UI installed border, leave it.
        if( ( border != null ) && ( ! ( border instanceof UIResource ) ) ) {
            return;
        }

        // InsetsUIResource lets uninstallMargin recognize this margin as UI-installed and clear
        // it.
        button.setMargin(
            new InsetsUIResource(
                3,  // Top
                3,  // Left
                3,  // Bottom
                3   // Right
            )
        );
    }

    /**
     * Determine if this look-and-feel extension support the current
     * look-and-feel.
     */
    public static boolean isLookAndFeelSupported() {
        // Motif and Metal return false here, even though installLookAndFeelDefaults still installs
        // defaults for them.
        return
            SwingUtility.isWindowsLookAndFeel() ||
            SwingUtility.isOracleLookAndFeel();
    }

    /**
     * Uninstall the margin for the specified button. If an explicit margin
     * was set for this button, then do nothing.
     */
    public static void uninstallMargin( AbstractButton button ) {

        // If the margin was set manually, leave it.
        if( ( button.getMargin() != null ) && ( button.getMargin() instanceof UIResource ) ) {
            // Only a margin installed by the UI is cleared. A plain Insets set by the application
            // is kept.
            button.setMargin( null );
        }
    }
}
