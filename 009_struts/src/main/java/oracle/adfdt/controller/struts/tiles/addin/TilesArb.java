/*
 * Supplies a nine-entry table of Tiles definitions file labels, a description, a file base name, a
 * definition name, web.xml action labels and an icon path, addressed by the int constants 0 to 8.
 * The static initializer loads the bundle by this class's own name and class loader and keeps it
 * in resources. Every static getter passes its index to the matching Impl method of that bundle,
 * while getContents hands the table to the ArrayResourceBundle base.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class TilesArb extends ArrayResourceBundle
{
    private static final ArrayResourceBundle resources;
    public static final int TILES_ICON = 0;
    public static final int TILES_FILE_TITLE = 1;
    public static final int TILES_ITEM_NAME = 2;
    public static final int TILES_ITEM_DESC = 3;
    public static final int TILES_FILE_TYPE = 4;
    public static final int TILES_FILE_BASE = 5;
    public static final int TILES_DEF_NAME = 6;
    public static final int ADD_TILES_SERVLET = 7;
    public static final int UPDATE_TILES_SERVLET = 8;
    /**
     * Order must match the constants: TILES_FILE_BASE is 5, so contents[5] is "tiles-defs", and
     * TILES_ICON is 0, the PNG path.
     */
    private static final Object[] contents;
    /**
     * Set on first use in the static initializer, so the second ternary there skips loadClass.
     */
    static Class tilesArbClass;
    
    public static final ArrayResourceBundle getInstance() {
        return TilesArb.resources;
    }
    
    public static String getString(final int n) {
        return TilesArb.resources.getStringImpl(n);
    }
    
    public static char getChar(final int n) {
        return TilesArb.resources.getCharImpl(n);
    }
    
    public static Integer getInteger(final int n) {
        return TilesArb.resources.getIntegerImpl(n);
    }
    
    @Override
    protected Object[] getContents() {
        return TilesArb.contents;
    }
    
    public static Icon getIcon(final int n) {
        return TilesArb.resources.getIconImpl(n);
    }
    
    public static Image getImage(final int n) {
        return TilesArb.resources.getImageImpl(n);
    }
    
    /**
     * Wraps a ClassNotFoundException in NoClassDefFoundError, keeping only its message.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    static {
        // Loads the bundle by the TilesArb class's name and class loader
        resources = (ArrayResourceBundle)BundleLoader.getBundle(((TilesArb.tilesArbClass != null) ? TilesArb.tilesArbClass : (TilesArb.tilesArbClass = loadClass("oracle.adfdt.controller.struts.tiles.addin.TilesArb"))).getName(), ((TilesArb.tilesArbClass != null) ? TilesArb.tilesArbClass : (TilesArb.tilesArbClass = loadClass("oracle.adfdt.controller.struts.tiles.addin.TilesArb"))).getClassLoader());
        // A new entry needs both a string here and a constant equal to its position.
        contents = new Object[] { "images/struts_tiles.png", "Tiles Definitions File", "Tiles Definitions File  (tiles-defs.xml)", "Opens the Create Tiles Definitions File dialog, which allows you to create a new Tiles definitions file and optionally add support for the Tiles servlet to an existing or a new web.xml file.\n\n To enable this option, you must select a project or a file within a project in the Application Navigator.", "Tiles Definitions File", "tiles-defs", "definition", "Add Tiles Servlet definition to web.xml", "Update Tiles Servlet init param in web.xml" };
    }
}
