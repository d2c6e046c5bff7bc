/*
 * Holds the same 48 UI strings as Res in Japanese, written as Unicode escapes, under the same int
 * ids and the same static helper methods. The static initializer resolves its bundle from the name
 * and class loader of Res, not Res_ja, and stores it in resources. The static getters and format
 * calls in this class therefore read whatever BundleLoader returns for that name. This class's own
 * array reaches lookups only through getContents on a Res_ja instance.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Mirrors Res member for member; a change to one class's ids or array needs the same change in the
 * other, or the indexes stop lining up.
 */
public final class Res_ja extends ArrayResourceBundle
{
    private final static ArrayResourceBundle resources;
    /**
     * Same chain as in Res: each id is the previous plus 1, JbFont is 0 and TOOLTIP is 47, and
     * each id is the index of its entry in contents.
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
     * Also 48 entries in id order. The entries at JbFont (0), GRID_MNEMONIC (2) and TOOLTIP (47)
     * are the same literals as in Res, and the layout class names inside the resize messages stay
     * in plain ASCII.
     */
    private static final Object[] contents =
    {
        "Dialog-PLAIN-11", "\u30B0\u30EA\u30C3\u30C9\u306E\u8A2D\u5B9A...", "G", "", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA...", "\u30AB\u30B9\u30BF\u30DE\u30A4\u30B6...", "\u30B0\u30EA\u30C3\u30C9\u4F4D\u7F6E", "\u5E45:", "\u9AD8\u3055:", 
        "\u5916\u67A0\u307E\u3067\u306E\u7A7A\u9593", "\u4E0A:", "\u4E0B:", "\u5DE6:", "\u53F3:", "\u30B5\u30A4\u30BA\u30FB\u30D1\u30C7\u30A3\u30F3\u30B0", "\u30B9\u30DA\u30FC\u30B9\u914D\u5206", "\u914D\u7F6E\u6307\u5B9A", "\u5DE6\u4E0A", "\u53F3\u4E0A", 
        "\u5DE6\u4E0B", "\u53F3\u4E0B", "\u4E2D\u592E", "\u4E0B", "\u4E0A", "\u53F3", "\u5DE6", "\u6700\u5927\u30B5\u30A4\u30BA\u5316", "\u306A\u3057", "\u6C34\u5E73\u65B9\u5411", "\u5782\u76F4\u65B9\u5411", "\u4E21\u65B9", 
        "\u5236\u7D04...", "\u30D1\u30C7\u30A3\u30F3\u30B0", "(\u7A7A)", "FlowLayout - \u30B5\u30A4\u30BA\u5909\u66F4\u306B\u5F71\u97FF\u306A\u3057", "GridLayout - \u30B5\u30A4\u30BA\u5909\u66F4\u306B\u5F71\u97FF\u306A\u3057", "(\u65B0\u898F\u884C)", "(\u65B0\u898F\u5217)", "\u5217: ", 
        "\u884C: ", "BorderLayout - \u30B5\u30A4\u30BA\u5909\u66F4\u306B\u5F71\u97FF\u306A\u3057 ", "CardLayout - \u30B5\u30A4\u30BA\u5909\u66F4\u306B\u5F71\u97FF\u306A\u3057", "\u9069\u7528(&A)", "\u30B0\u30EA\u30C3\u30C9\u306E\u8A2D\u5B9A", "\u30B0\u30EA\u30C3\u30C9\u30FB\u30B5\u30A4\u30BA(&S):", 
        "\u30B0\u30EA\u30C3\u30C9\u306E\u8868\u793A(&G)", "\u30B0\u30EA\u30C3\u30C9\u306B\u5408\u305B\u308B(&P)", "{0} {1}"
    };
    /**
     * Caches the Class object for Res, not for this class, because that is the name the static
     * initializer loads.
     */
    private static Class resClass;


    /**
     * Public no-argument constructor, so the class can be created reflectively as a bundle.
     */
    public Res_ja()
    {
        super();
    }

    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Forwards the id unchanged to getStringImpl on the shared bundle; no range check is made
     * here.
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
     * Returns the array itself rather than a copy, so writes into it would be seen by later
     * lookups on this instance.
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
     * Two-argument form, matching TOOLTIP's "{0} {1}" pattern.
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
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError with the same
     * message, so the static initializer needs no try block.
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
        if(resClass == null)
        {
            // Loads Res by name on this first pass, since resClass starts null.
            resClass = class1 = loadClass("oracle.jdevimpl.uieditor.assistant.Res");
        } else
        {
            class1 = resClass;
        }
        // The base name passed to BundleLoader is therefore that of Res, so Res_ja's helpers share
        // Res's lookup rather than naming this class.
        String s = class1.getName();
        Class class2;
        // Already set by the first check, so class2 ends up the same Class object as class1.
        if(resClass == null)
        {
            resClass = class2 = loadClass("oracle.jdevimpl.uieditor.assistant.Res");
        } else
        {
            class2 = resClass;
        }
        // The result is cast to ArrayResourceBundle; any other type makes class initialization
        // fail with a ClassCastException.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, class2.getClassLoader());
    }
}
