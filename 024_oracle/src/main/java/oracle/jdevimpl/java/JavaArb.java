package oracle.jdevimpl.java;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the Java source tools. Only the entries read by the built tools are filled here: the
 * browse commands (0 Go to Java Class, 13 Go to Declaration, 15 Go to Javadoc, 345 Type Hierarchy,
 * each label followed by its icon) and their messages (17-22, 351), the structure pane's folders and
 * items (69-76, their icons 23, 24, 27, 28), the import commands (162
 * Organize Imports, 164 Widen Imports, 166 Narrow Imports, each followed by its icon), and the Java
 * settings pages (61, 116-120, 131-139, 146-158, 214-215, 238-273), the implements/overrides
 * gutter marks (icons 31, 34; tips 324-327), the code folding commands (140-145), the undo names
 * of the editor's automatic edits (105-113) and of completion (53-57), completion's added-import
 * message (43) and an annotation's tooltip item without elements (42).
 */
public final class JavaArb extends ArrayResourceBundle
{
  public static final int ORGANIZE_IMPORTS = 162;
  public static final int WIDEN_IMPORTS = 164;
  public static final int NARROW_IMPORTS = 166;
  public static final int IMPORT_CLASS = 168;

  private static final Object[] contents = new Object[352];

  static
  {
    contents[ORGANIZE_IMPORTS] = "Organize &Imports";
    contents[WIDEN_IMPORTS] = "&Widen Imports";
    contents[NARROW_IMPORTS] = "&Narrow Imports";
    contents[0] = "Go to &Java Class...";
    contents[13] = "&Go to Declaration";
    contents[15] = "Go to Java&doc";
    contents[17] = "There is no symbol at the cursor to browse.";
    contents[18] = "Cannot find the declaration of {0}.";
    contents[19] = "Cannot find the declaration of {0}: {1}";
    contents[20] = "There is no Javadoc for the symbol at the cursor.";
    contents[21] = "The cursor is on a declaration.";
    contents[22] = "The text at the cursor is not a Java expression.";
    contents[23] = "images/import.png";
    contents[24] = "images/extends.png";
    contents[27] = "images/error.png";
    contents[28] = "images/errorFolder.png";
    contents[69] = "Errors";
    contents[70] = "Error: {0}";
    contents[71] = "Field {0}";
    contents[74] = "Imports";
    contents[75] = "implements {0}";
    contents[76] = "extends {0}";
    contents[345] = "Type &Hierarchy";
    contents[351] = "The symbol at the cursor is not a class, so it has no type hierarchy.";
    contents[146] = "Code Insight";
    contents[147] = "Completion Insight Members";
    contents[148] = "&Bold Declared Members";
    contents[149] = "&Italicize Local Variables";
    contents[150] = "Show &Top-Level Packages";
    contents[151] = "Show I&mported Classes";
    contents[152] = "Show &Object Methods";
    contents[153] = "Show O&verloaded Methods";
    contents[154] = "Show De&fining Class";
    contents[155] = "Automatically &Add Import When Completing";
    contents[156] = "Show &Deprecated Members";
    contents[157] = "&Strike Through Deprecated Members";
    contents[158] = "Show A&ccess Icons";
    contents[116] = "Java Member Separator";
    contents[117] = "Java Class Separator";
    contents[118] = "Show &Class Separators";
    contents[119] = "Show &Member Separators";
    contents[61] = "Java Structure";
    contents[120] = "Java";
    contents[131] = "Code Folding";
    contents[31] = "images/implements.png";
    contents[34] = "images/overrides.png";
    contents[324] = "Implements {0}";
    contents[325] = "Extends {0}";
    contents[326] = "Implements method of {0}";
    contents[327] = "Overrides method of {0}";
    contents[132] = "Initially Folded Regions:";
    contents[133] = "&Imports";
    contents[134] = "&Javadoc Comments";
    contents[135] = "I&nitializers";
    contents[136] = "&Constructors";
    contents[137] = "&Methods";
    contents[138] = "Inner C&lasses";
    contents[139] = "&Anonymous Classes";
    contents[214] = "Imports";
    contents[238] = "Structure";
    contents[251] = "Filters";
    contents[270] = "Groups";
    contents[215] = "Offer Import &Assistance";
    contents[239] = "Sort Order";
    contents[240] = "&None";
    contents[241] = "&Alphabetical";
    contents[242] = "By &Type";
    contents[243] = "By A&ccess";
    contents[244] = "Expand Folders";
    contents[245] = "&Errors";
    contents[246] = "&Imports";
    contents[247] = "&Public Classes";
    contents[248] = "Pac&kage Classes";
    contents[249] = "In&ner Classes";
    contents[250] = "Show Access &Icons";
    contents[252] = "Show";
    contents[253] = "&Errors";
    contents[254] = "&Package";
    contents[255] = "&Imports";
    contents[256] = "E&xtends and Implements";
    contents[257] = "&Classes";
    contents[258] = "C&onstructors";
    contents[259] = "&Fields";
    contents[260] = "&Methods";
    contents[261] = "I&nner Classes";
    contents[262] = "Hide";
    contents[263] = "P&ublic";
    contents[264] = "Pro&tected";
    contents[265] = "Pri&vate";
    contents[266] = "Packa&ge";
    contents[267] = "Fin&al";
    contents[268] = "Instanc&e";
    contents[269] = "&Static";
    contents[271] = "Group by &Static and Instance";
    contents[272] = "Group by &Type";
    contents[273] = "Group by &Access";
    // the import command of ImportController
    contents[IMPORT_CLASS] = "Import &Class";
    // the code folding commands
    contents[140] = "Collapse &All";
    contents[141] = "E&xpand All";
    contents[142] = "Collapse &Methods";
    contents[143] = "Expand M&ethods";
    contents[144] = "Collapse &Javadoc";
    contents[145] = "Expand Ja&vadoc";
    // the undo names of the editor's automatic edits (JavaEditingPlugin)
    contents[105] = "Insert Asterisk";
    contents[106] = "Insert Comment End";
    contents[107] = "Move Open Brace";
    contents[108] = "Insert Closing Brace";
    contents[109] = "Indent Block";
    contents[110] = "Align Brace";
    contents[111] = "Insert Closing Quote";
    contents[112] = "Split String";
    contents[113] = "Insert Closing Parenthesis";
    // completion: its undo names, the import it added, an annotation without elements
    contents[53] = "Complete Class Name";
    contents[54] = "Complete Label";
    contents[55] = "Add Import";
    contents[56] = "Drop Package Name";
    contents[57] = "Complete Member";
    contents[43] = "Added import {0}";
    contents[42] = "<no elements>";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(JavaArb.class.getName(), JavaArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  public static String format(int key, Object param1, Object param2)
  {
    return resources.formatImpl(key, new Object[] { param1, param2 });
  }

  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
}
