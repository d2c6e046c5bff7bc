/*
 * Holds the English UI strings of the layout assistant in one array indexed by int constants, and
 * exposes them through static helpers. The static initializer looks the bundle up once through
 * BundleLoader, using the name and class loader of Res, and stores it in resources. Every static
 * getter and format call then forwards its index to that shared bundle. The getContents override
 * is what hands the array to a bundle instance of this class.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle
{
    /**
     * Assigned once in the static initializer below and read by every static helper; if the lookup
     * there yields null, each helper fails with a NullPointerException.
     */
    private final static ArrayResourceBundle resources;
    /**
     * Each id is the previous one plus 1, so JbFont is 0 and TOOLTIP is 47, and each id is the
     * index of its string in contents; for example Anchor = 16 selects "Anchor". Inserting or
     * reordering a constant shifts every later id, so contents and the same list in Res_ja must
     * change with it.
     */
    public static final int JbFont = 0;
    public static final int GRID = JbFont + 1;
    public static final int GRID_MNEMONIC = GRID + 1;
    public static final int GRID_ICON = GRID_MNEMONIC + 1;
    public static final int SERIALIZE_COMPONENT = GRID_ICON + 1;
    public static final int CUSTOMIZE_COMPONENT = SERIALIZE_COMPONENT + 1;
    public static final int GridPosition = CUSTOMIZE_COMPONENT + 1;
    public static final int Width = GridPosition + 1;
    public static final int Height = Width + 1;
    public static final int ExternalPadding = Height + 1;
    public static final int Top = ExternalPadding + 1;
    public static final int Bottom = Top + 1;
    public static final int Left = Bottom + 1;
    public static final int Right = Left + 1;
    public static final int SizePadding = Right + 1;
    public static final int Weight = SizePadding + 1;
    public static final int Anchor = Weight + 1;
    public static final int NorthWest = Anchor + 1;
    public static final int NorthEast = NorthWest + 1;
    public static final int SouthWest = NorthEast + 1;
    public static final int SouthEast = SouthWest + 1;
    public static final int Center = SouthEast + 1;
    public static final int South = Center + 1;
    public static final int North = South + 1;
    public static final int East = North + 1;
    public static final int West = East + 1;
    public static final int Fill = West + 1;
    public static final int None = Fill + 1;
    public static final int Horizontal = None + 1;
    public static final int Vertical = Horizontal + 1;
    public static final int Both = Vertical + 1;
    public static final int CONSTRAINTS = Both + 1;
    public static final int PADDING = CONSTRAINTS + 1;
    public static final int EMPTY = PADDING + 1;
    public static final int FLOW_RESIZE = EMPTY + 1;
    public static final int GRID_RESIZE = FLOW_RESIZE + 1;
    public static final int NEW_ROW = GRID_RESIZE + 1;
    public static final int NEW_COL = NEW_ROW + 1;
    public static final int COLUMN = NEW_COL + 1;
    public static final int ROW = COLUMN + 1;
    public static final int BORDER_RESIZE = ROW + 1;
    public static final int CARD_RESIZE = BORDER_RESIZE + 1;
    public static final int APPLY = CARD_RESIZE + 1;
    public static final int GRID_SETTINGS = APPLY + 1;
    public static final int GRID_SIZE = GRID_SETTINGS + 1;
    public static final int GRID_VISIBLE = GRID_SIZE + 1;
    public static final int SNAP_TO_GRID = GRID_VISIBLE + 1;
    public static final int TOOLTIP = SNAP_TO_GRID + 1;
    /**
     * Exactly 48 entries, one per id in declaration order. Some names differ from their text:
     * ExternalPadding (9) reads "External Insets" and GRID (1) reads "Grid Settings...".
     */
    private static final Object[] contents =
    {
        "Dialog-PLAIN-11", "Grid Settings...", "G", "", "Serialize component...", "Customizer...", "Grid Position", "Width:", "Height:", 
        "External Insets", "Top:", "Bottom:", "Left:", "Right:", "Size Padding", "Weight", "Anchor", "NW", "NE", "SW", "SE", "C", 
        "S", "N", "E", "W", "Fill", "None", "Horizontal", "Vertical", "Both", "Constraints...", "Padding", "(Empty)", 
        "FlowLayout - sizing has no effect", "GridLayout - sizing has no effect", "(new Row)", "(new Column)", "col: ", "row: ", 
        "BorderLayout - sizing has no effect", "CardLayout - sizing has no effect", "&Apply", "Grid Settings", "Grid &size:", "Show &grid", 
        "Sna&p to grid", "{0} {1}"
    };
    /**
     * Caches the Class object for Res so the static initializer loads it by name at most once.
     */
    private static Class resClass;


    /**
     * Public no-argument constructor, so the bundle class can be created reflectively.
     */
    public Res()
    {
        super();
    }

    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Like the other static accessors, forwards the id unchanged to the matching Impl method on
     * the shared bundle; ids outside 0..47 are not checked here.
     */
    public static String getString(int id)
    {
        return resources.getStringImpl(id);
    }

    public static char getChar(int id)
    {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id)
    {
        return resources.getIntegerImpl(id);
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it changes the
     * strings seen by later lookups.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    public static String format(int id, Object args[])
    {
        return resources.formatImpl(id, args);
    }

    public static String format(int id, Object obj)
    {
        return resources.formatImpl(id, obj);
    }

    /**
     * Fits TOOLTIP, whose pattern "{0} {1}" has exactly two placeholders.
     */
    public static String format(int id, Object obj1, Object obj2)
    {
        return resources.formatImpl(id, obj1, obj2);
    }

    public static String format(int id, Object a, Object b, Object c)
    {
        return resources.formatImpl(id, a, b, c);
    }

    public static Icon getIcon(int id)
    {
        return resources.getIconImpl(id);
    }

    public static Image getImage(int id)
    {
        return resources.getImageImpl(id);
    }

    public static char getMnemonic(int id)
    {
        return resources.getMnemonicImpl(id);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * its message, so the static initializer can call this without a try block.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    static 
    {
        Class class1;
        // resClass has no initializer and is still null here, so the class is loaded by name and
        // cached.
        if(resClass == null)
        {
            resClass = class1 = loadClass("oracle.jdevimpl.uieditor.assistant.Res");
        } else
        {
            class1 = resClass;
        }
        // The bundle's base name is the fully qualified name of Res.
        String s = class1.getName();
        Class class2;
        // The first check has already set resClass, so this branch reuses it and class2 is the
        // same Class as class1.
        if(resClass == null)
        {
            resClass = class2 = loadClass("oracle.jdevimpl.uieditor.assistant.Res");
        } else
        {
            class2 = resClass;
        }
        // The cast means class initialization fails with a ClassCastException if BundleLoader
        // returns anything other than an ArrayResourceBundle.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, class2.getClassLoader());
    }
}
