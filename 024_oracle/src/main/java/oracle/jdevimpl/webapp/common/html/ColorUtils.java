package oracle.jdevimpl.webapp.common.html;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.ewt.chooser.color.ColorPalettePane;
import oracle.bali.ewt.model.TwoDModel;
import oracle.ide.controls.CustomColorChoice;

public class ColorUtils {
    public static final class NamedColor {
        private final String m_Name;
        private final Color m_Color;

        public String getName() {
            return m_Name;
        }

        public Color getColor() {
            return m_Color;
        }

        NamedColor(String name, Color color) {
            m_Name  = name;
            m_Color = color;
        }
    }

    /**
     * Returns a list of 16 NamedColor objects that represent the 16
     * named colors supported by HTML. This list should not be modified
     * by callers as it is shared by all callers within the JVM.
     */
    synchronized public static List getNamedColors() {

        // The list is built once, under the class lock. The two arrays are matched by index, so
        // they must keep the same length and order.
        if (m_NamedColors == null) {
            String[] colorName =
                {"Aqua", "Black"    , "Blue" , "White", "Fuchsia", "Gray"  ,
                 "Lime", "Maroon"   , "Green", "Navy" , "Olive" , "Red"   ,
                 "Silver", "Teal"   , "Yellow", "Purple"};
                            
            Color[] color =
                {new Color(  0, 255, 255), new Color(  0,   0,   0),
                 new Color(  0,   0, 255), new Color(255, 255, 255),
                 new Color(255,   0, 255), new Color(132, 130, 132),
                 new Color(  0, 255,   0), new Color(132,   0,   0),
                 new Color(  0, 130,   0), new Color(  0,   0, 132),
                 new Color(132, 130,   0), new Color(255,   0,   0),
                 new Color(198, 195, 198), new Color(  0, 130, 132),
                 new Color(255, 255,   0), new Color(128,   0, 128)};
                 
            m_ModifiableNamedColors = new ArrayList(colorName.length);
            
            for (int i = 0; i < colorName.length; ++i) {
                m_ModifiableNamedColors.add(new NamedColor(colorName[i], color[i]));
            }
            
            // Callers get a read-only view. The backing list is kept so the lookups below can read
            // it by index directly.
            m_NamedColors = Collections.unmodifiableList(m_ModifiableNamedColors);
        }
        
        return m_NamedColors;
    }

    /**
     * Returns the Color object associated with the specified name.
     */
    public static Color nameToColor(String colorName) {
        // Search the list of 16 named colors for a color name and
        // return the color if it is found.
        
        getNamedColors();
        
        final int numColors = m_ModifiableNamedColors.size();
        for (int i = 0; i < numColors; ++i) {
            final NamedColor namedColor = (NamedColor) m_ModifiableNamedColors.get(i);
            // Names compare case-insensitively, and an unknown or null name returns null.
            if (namedColor.getName().equalsIgnoreCase(colorName)) {
                return namedColor.getColor();
            }
        }
        
        return null;
    }
    
    /**
     * Returns the name associated with the specified color. this returns
     * null if the color is not one of the named colors.
     */
    public static String colorToName(Color color) {
        // Search the list of 16 named colors for a color and
        // return the name if it is found.
        
        getNamedColors();
        
        int numColors = m_ModifiableNamedColors.size();
        for (int i = 0; i < numColors; ++i) {
            final NamedColor namedColor = (NamedColor) m_ModifiableNamedColors.get(i);
            // The match uses Color.equals, so red, green, blue and alpha must all be exact;
            // Color(128, 128, 128) finds no name here. The first match wins.
            if (namedColor.getColor().equals(color)) {
                return namedColor.getName();
            }
        }
        
        return null;
    }
    
    /**
     * Returns the HTML representation for the specified color.
     */
    public static String colorToHexString(Color color) {

        // Get the 32 bit RGB value and force the alpha byte on so the
        // hex string always has 8 digits; the first two are then dropped.

        int colorValue = color.getRGB();
        // Forcing the alpha byte to 0xff makes toHexString always return eight digits, so dropping
        // the first two leaves exactly RRGGBB. Without it, a fully transparent color would give
        // too few digits. Example: Color(0, 0, 255) becomes ff0000ff and is returned as "#0000ff",
        // in lowercase.
        colorValue |= 0xff000000;

        String hexString = Integer.toHexString(colorValue);

        return "#" + hexString.substring(2);
    }

    /**
     * Returns the color for a specified hex string.
     *
     * @param hex     the hex string to parse, e.g. "#FF0000" for red
     * @return        the Color for the hex value
     * @throws        NumberFormatException if the hex digits are not valid.
     */
    public static Color hexStringToColor(String hex)
                                    throws NumberFormatException {

        // Only the leading '#' is checked, and an empty string fails in charAt. Example: "#FF0000"
        // parses to 0xFF0000, which Color(int) turns into opaque red.
        if (hex.charAt(0) != '#') {
            throw new IllegalArgumentException("Argument hex must begin with #.");
        }

        // Delegate parsing to Integer; this throws if the value is invalid.

        return new Color(Integer.parseInt(hex.substring(1), 16));
    }

    /**
     * This subclass exposes the static CustomColorChoice.getCustomPalette() through an instance
     * method for getColorPalettePane.
     */
    private static final class InnerCustomColorChoice extends CustomColorChoice {
        public TwoDModel getExposedCustomPalette() {
            return CustomColorChoice.getCustomPalette();
        }
    }

    /**
     * A convenience method to return an editable color palette pane
     * with the custom colors visible and the shared custom palette set.
     */
    public static ColorPalettePane getColorPalettePane() {
        InnerCustomColorChoice customColorChoice = new InnerCustomColorChoice();
        // Editing is switched on before the pane is taken from the choice.
        customColorChoice.setEditAllowed(true);

        ColorPalettePane colorPalettePane = customColorChoice.getColorPalettePane();

        colorPalettePane.setCustomColorsVisible(true);

        TwoDModel originalCustomPalette = customColorChoice.getExposedCustomPalette();

        // The custom area made visible above shows the palette from
        // CustomColorChoice.getCustomPalette().
        colorPalettePane.setCustomColorPalette(originalCustomPalette);

        return colorPalettePane;
    }

    /**
     * The class has static helpers only and is never instantiated.
     */
    private ColorUtils() {}
    
    private static List m_NamedColors;
    private static List m_ModifiableNamedColors;
}
