/*
 * Holds a nine-entry table of escaped Unicode text under the same index constants, 0 to 8, as
 * TilesArb, and offers the same static getters. The static initializer loads resources by the name
 * and class loader of TilesArb, the base class, not of this class, so getString and the others
 * read from whatever bundle BundleLoader resolves for that name. This class's own table reaches
 * the base class through getContents. Its constants carry the same values as those in TilesArb, so
 * an index names the same slot in either table.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class TilesArb_ja extends ArrayResourceBundle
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
     * Entries 0 and 5 equal TilesArb's values exactly: the icon path and the "tiles-defs" base
     * name stay as they are, while the other slots carry escaped text.
     */
    private static final Object[] contents;
    /**
     * Holds the TilesArb class itself, not this one; the static initializer's first ternary loads
     * it and the second reuses it.
     */
    static Class tilesArbClass;
    
    public static final ArrayResourceBundle getInstance() {
        return TilesArb_ja.resources;
    }
    
    /**
     * Passes the index straight to the bundle; for example getString(TILES_DEF_NAME) asks for slot
     * 6 of the bundle resolved for TilesArb.
     */
    public static String getString(final int n) {
        return TilesArb_ja.resources.getStringImpl(n);
    }
    
    public static char getChar(final int n) {
        return TilesArb_ja.resources.getCharImpl(n);
    }
    
    public static Integer getInteger(final int n) {
        return TilesArb_ja.resources.getIntegerImpl(n);
    }
    
    @Override
    protected Object[] getContents() {
        return TilesArb_ja.contents;
    }
    
    public static Icon getIcon(final int n) {
        return TilesArb_ja.resources.getIconImpl(n);
    }
    
    public static Image getImage(final int n) {
        return TilesArb_ja.resources.getImageImpl(n);
    }
    
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, so a missing TilesArb class stops
     * initialization of this class.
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
        // Loads the bundle by the base TilesArb class's name and class loader
        resources = (ArrayResourceBundle)BundleLoader.getBundle(((TilesArb_ja.tilesArbClass != null) ? TilesArb_ja.tilesArbClass : (TilesArb_ja.tilesArbClass = loadClass("oracle.adfdt.controller.struts.tiles.addin.TilesArb"))).getName(), ((TilesArb_ja.tilesArbClass != null) ? TilesArb_ja.tilesArbClass : (TilesArb_ja.tilesArbClass = loadClass("oracle.adfdt.controller.struts.tiles.addin.TilesArb"))).getClassLoader());
        contents = new Object[] { "images/struts_tiles.png", "Tiles\u5b9a\u7fa9\u30d5\u30a1\u30a4\u30eb", "Tiles\u5b9a\u7fa9\u30d5\u30a1\u30a4\u30eb(tiles-defs.xml)", "\u300cTiles\u5b9a\u7fa9\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210\u300d\u30c0\u30a4\u30a2\u30ed\u30b0\u304c\u958b\u3044\u3066Tiles\u5b9a\u7fa9\u30d5\u30a1\u30a4\u30eb\u3092\u65b0\u898f\u4f5c\u6210\u3067\u304d\u3001\u307e\u305f\u4efb\u610f\u3067Tiles\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u306e\u30b5\u30dd\u30fc\u30c8\u3092\u65e2\u5b58\u307e\u305f\u306f\u65b0\u898f\u306eweb.xml\u30d5\u30a1\u30a4\u30eb\u306b\u8ffd\u52a0\u3067\u304d\u307e\u3059\u3002\n\n \u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", "Tiles\u5b9a\u7fa9\u30d5\u30a1\u30a4\u30eb", "tiles-defs", "\u5b9a\u7fa9", "Tiles\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u5b9a\u7fa9\u3092web.xml\u306b\u8ffd\u52a0", "web.xml\u306eTiles\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u66f4\u65b0" };
    }
}
