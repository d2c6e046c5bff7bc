package oracle.jdeveloper.el;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle whose strings are looked up by position in contents, using the int keys below.
 */
public final class ELArb extends ArrayResourceBundle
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
     * Each key must equal the index of its string in contents. A new key goes at the end of both
     * lists, with the same change in ELArb_ja.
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
     * Assigned once, in the static initializer, to whatever BundleLoader returns for this class's
     * name. This need not be the object holding the contents below.
     */
    private static final ArrayResourceBundle resources;

    public static final ArrayResourceBundle getInstance()
    {
        return ELArb.resources;
    }
    
    public static String getString(int aKey)
    {
        // Reads from the loaded bundle, not directly from this class's contents array.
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
      String str = (cachedElArbClass != null ?
                    cachedElArbClass :
                    (cachedElArbClass =
                     classForName("oracle.jdeveloper.el.ELArb"))).getName();

      // Static initializers run in textual order, so contents has not been assigned yet while
      // getBundle runs.
      resources =
              (ArrayResourceBundle)BundleLoader.getBundle(str, (cachedElArbClass != null ?
                          cachedElArbClass :
                          (cachedElArbClass =
                           classForName("oracle.jdeveloper.el.ELArb"))).getClassLoader());
    }
    
    /**
     * Order must match the key constants exactly, because the bundle is indexed by position.
     */
    private static final Object contents[] = {
        /** 0 BUILDER_PANEL_INSERT_BUTTON */ "&Insert >",
        /** 1 BUILDER_PANEL_VARIABLES_LABEL */ "&Variables:",
        /** 2 BUILDER_PANEL_EXPRESSION_LABEL */ "&Expression:",
        /** 3 BUILDER_PANEL_EXPRESSION_BODY_LABEL */ "&Expression Body:",
        /** 4 BUILDER_PANEL_ALL_TYPES_LABEL */ "All Types",
        /** 5 OPERAND_PANEL_LOGICAL_OPERATORS_LABEL */ "Logical Operators:",
        /** 6 OPERAND_PANEL_MATHEMATICAL_OPERATORS_LABEL */ "Mathematical Operators:",
        /** 7 ADD_PARENS */ "Add Parentheses",
        /** 8 BIND_LBL */ "Bin&d...",
        /** 9 BIND_LBL_TOOLTIP */ "Invoke Expression Builder",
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
