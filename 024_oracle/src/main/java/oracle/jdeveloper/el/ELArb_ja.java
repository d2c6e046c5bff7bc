package oracle.jdeveloper.el;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * An ArrayResourceBundle containing the Japanese ELArb resource strings.
 */
public final class ELArb_ja extends ArrayResourceBundle
{
    /**
     * OracleJdev11:The label above the list of EL expressions which will be
     * inserted when the button is pressed.
     */
    public static final int BUILDER_PANEL_INSERT_BUTTON = 0;
    /**
     * OracleJdev11:This is the label for the top-left panel, a list of the 
     * variables from which the EL expressions can be built.
     */
    public static final int BUILDER_PANEL_VARIABLES_LABEL = 1;
    /**
     * These keys repeat ELArb's and must keep the same values, or the two string arrays stop
     * lining up.
     */
    public static final int BUILDER_PANEL_EXPRESSION_LABEL = 2;
    public static final int BUILDER_PANEL_EXPRESSION_BODY_LABEL = 3;
    public static final int BUILDER_PANEL_ALL_TYPES_LABEL = 4;
    /**
     * OracleJdev11:This is the labelled the top-right panel, which contains 
     * buttons which can insert various types of operators like +, -, && and ||.
     */
    public static final int OPERAND_PANEL_LOGICAL_OPERATORS_LABEL = 5;
    public static final int OPERAND_PANEL_MATHEMATICAL_OPERATORS_LABEL = 6;
    public static final int ADD_PARENS = 7;
    public static final int BIND_LBL = 8;
    public static final int BIND_LBL_TOOLTIP = 9;

    /**
     * Set from the bundle loaded under ELArb's name, not ELArb_ja's. getString and the other
     * static accessors here therefore return whatever BundleLoader gives for ELArb.
     */
    private static final ArrayResourceBundle resources;

    public static final ArrayResourceBundle getInstance()
    {
        return ELArb_ja.resources;
    }
    
    public static String getString(int aKey)
    {
        return resources.getStringImpl(aKey);
    }

    public static char getChar(int aKey)
    {
        return resources.getCharImpl(aKey);
    }

    public static Integer getInteger(int aKey)
    {
        return resources.getIntegerImpl(aKey);


    }
    protected Object[] getContents()
    {
        return contents;
    }

    private static Class cachedElArbClass;
    
    static
    {
      // Resolving ELArb here also loads and initializes ELArb.
      String str = (cachedElArbClass != null ?
                    cachedElArbClass :
                    (cachedElArbClass =
                     classForName("oracle.jdeveloper.el.ELArb"))).getName();

      resources =
              (ArrayResourceBundle)BundleLoader.getBundle(str, (cachedElArbClass != null ?
                          cachedElArbClass :
                          (cachedElArbClass =
                           classForName("oracle.jdeveloper.el.ELArb"))).getClassLoader());
    }
    
    /**
     * Must keep the same length and order as ELArb's contents. The Unicode escapes keep the source
     * file ASCII.
     */
    private static final Object contents[] = {
        /** 0 BUILDER_PANEL_INSERT_BUTTON */ "\u633F\u5165(&I) >",
        /** 1 BUILDER_PANEL_VARIABLES_LABEL */ "\u5909\u6570(&V):",
        /** 2 BUILDER_PANEL_EXPRESSION_LABEL */ "\u5F0F(&E):",
        /** 3 BUILDER_PANEL_EXPRESSION_BODY_LABEL */ "\u5F0F\u30DC\u30C7\u30A3(&E):",
        /** 4 BUILDER_PANEL_ALL_TYPES_LABEL */ "\u3059\u3079\u3066\u306E\u30BF\u30A4\u30D7",
        /** 5 OPERAND_PANEL_LOGICAL_OPERATORS_LABEL */ "\u8AD6\u7406\u6F14\u7B97\u5B50:",
        /** 6 OPERAND_PANEL_MATHEMATICAL_OPERATORS_LABEL */ "\u6570\u5024\u6F14\u7B97\u5B50:",
        /** 7 ADD_PARENS */ "\u5C0F\u30AB\u30C3\u30B3\u306E\u8FFD\u52A0",
        /** 8 BIND_LBL */ "\u30D0\u30A4\u30F3\u30C9(&D)...",
        /** 9 BIND_LBL_TOOLTIP */ "\u5F0F\u30D3\u30EB\u30C0\u30FC\u306E\u8D77\u52D5"


    };

    /**
     * Checked lookup failure becomes NoClassDefFoundError so the static block needs no catch.
     */
    static Class classForName(String paramString)
    {
      try
      {
        return Class.forName(paramString);
      }
      catch (ClassNotFoundException localClassNotFoundException)
      {
        throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
      }
    }

}
