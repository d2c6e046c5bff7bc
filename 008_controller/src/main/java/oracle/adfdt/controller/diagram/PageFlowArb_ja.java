/*
 * Japanese-language bundle whose seven strings are addressed by the int keys 0 to 6 declared here.
 * The static accessors do not read the array directly: they read from the bundle that BundleLoader
 * returns for the PageFlowArb class name and class loader, resolved once during class
 * initialization.
 */
package oracle.adfdt.controller.diagram;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese translations for PageFlowArb.
 */
public final class PageFlowArb_ja extends ArrayResourceBundle
{
    static Class pageFlowArbClass;
    /**
     * Both arguments need the PageFlowArb Class, so the conditional stores it in pageFlowArbClass
     * on first use and the second operand reuses it. If that class is missing, classForName throws
     * and this class fails to initialize.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)(Object)BundleLoader.getBundle((pageFlowArbClass == null ? (pageFlowArbClass = classForName("oracle.adfdt.controller.diagram.PageFlowArb")) : pageFlowArbClass).getName(), (pageFlowArbClass == null ? (pageFlowArbClass = classForName("oracle.adfdt.controller.diagram.PageFlowArb")) : pageFlowArbClass).getClassLoader());

    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Looks up by int index in the loaded bundle; for example, getString(XML_LAYOUT_NAME) asks for
     * index 1.
     */
    public static String getString(int i)
    {
        return resources.getStringImpl(i);
    }

    public static char getChar(int i)
    {
        return resources.getCharImpl(i);
    }

    public static Integer getInteger(int i)
    {
        return resources.getIntegerImpl(i);
    }

    /**
     * Key for the name of the page flow layout.
     */
    public static final int PAGE_FLOW_LAYOUT_NAME = 0;
 
    /**
     * Key for the name of the XML layout.
     */
    public static final int XML_LAYOUT_NAME = 1;
 
    public static final int VALIDATION_ERROR_TITLE = 2;

    public static final int PLAINPAGE_SHAPE = 3;
 
    public static final int PAGELINK_SHAPE = 4;
 
    /**
     * Keys for the following messages:
     * 
     * NO_CONFIG_TITLE: Unable to open diagram.
     * NO_CONFIG_TEXT:
     Unable to open current diagram.\nAssociated configuration file cannot be found.\n
     */
    public static final int NO_CONFIG_TITLE = 5;
    public static final int NO_CONFIG_TEXT = 6;

    protected Object[] getContents()
    
    {
        return contents;
    }

    /**
     * Positions must stay aligned with the key constants: index 1 holds "XML", matching
     * XML_LAYOUT_NAME = 1, and the last two entries serve NO_CONFIG_TITLE and NO_CONFIG_TEXT.
     */
    private static final Object contents[] = {
        "\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc", "XML", "\u691c\u8a3c\u30a8\u30e9\u30fc", "\u30da\u30fc\u30b8", "\u30da\u30fc\u30b8\u30fb\u30ea\u30f3\u30af", 
        "\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u3092\u958b\u304f\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093 ", "\u73fe\u5728\u306e\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u3092\u958b\u304f\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093\u3002\n\u95a2\u9023\u4ed8\u3051\u3089\u308c\u305f\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\n"
    }
    ;
    
    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so that
     * it can be called from a static field initializer.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
