package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the refactoring tools, by position. Only the entries read by the refactoring classes in the
 * build are filled: the titles of the search criteria (49 and 50 rename, 80 extract interface, 94 use
 * supertype, 122 and 124 safe delete, 154 to 157 change method, extract superclass, push down), the
 * search's message title and progress (348, 349) and the preview's Include and Exclude (30, 32).
 */
public final class RefactoringArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[361];

  static
  {
    contents[49] = "Rename {0}";
    contents[50] = "Rename {0} to {1}";
    contents[80] = "Extract Interface";
    contents[94] = "Use {1} instead of {0} where possible";
    contents[122] = "Safe delete {0}";
    contents[124] = "Safe Delete {0}";
    contents[154] = "Change Method Signature";
    contents[155] = "Change the signature of {0}";
    contents[156] = "Push Members Down";
    contents[157] = "Extract Superclass";
    // the search's messages and the preview
    contents[30] = "&Include";
    contents[32] = "&Exclude";
    contents[348] = "Refactoring";
    contents[349] = "Searching {0}";
    // the find-usages dialogs
    contents[44] = "Find Usages of {0}";
    contents[45] = "Search in &Comments";
    contents[46] = "Search in &Non-Java Files";
    contents[56] = "Search in &Libraries";
    contents[57] = "Show Results in a New &Tab";
    contents[150] = "Find";
    contents[151] = "&Defined in:";
    contents[152] = "&Overloaded Constructors";
    contents[153] = "&Overloaded Methods";
    contents[181] = "Method &Calls";
    contents[182] = "Method &Overrides";
    contents[183] = "Where";
    contents[184] = "&Scope:";
    contents[185] = "Application";
    contents[186] = "Current Project";
    contents[187] = "Usages of the &Class";
    contents[188] = "Usages of its &Members";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(RefactoringArb.class.getName(), RefactoringArb.class.getClassLoader());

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

  /** The icon of key; null where the bundle has no image. */
  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  // introduce variable: its dialog (title, labels, messages), its command and its refusals (text from the callers)
  static
  {
    contents[36] = "{0} already exists"; // a name in scope (introduce variable), a file (move)
    contents[60] = "&Type:";
    contents[61] = "&Name:";
    contents[62] = "&Replace all {0} occurrences";
    contents[65] = "Introduce Variable";
    contents[67] = "Variable names usually begin with a lower-case letter";
    contents[68] = "Not a valid Java identifier";
    contents[277] = "Make Static"; // the make static dialog's title and its undo step
    contents[278] = "Declare &final";
    contents[288] = "The selection is a variable already";
    contents[289] = "Introduce Variable";
    contents[308] = "Select an expression in a method to introduce a variable for";
  }

  // extract method: its dialog, its table's columns and its refusals (text from the callers)
  static
  {
    contents[134] = "Extract Method";
    contents[135] = "&Name:";
    contents[136] = "Move &Up";
    contents[137] = "Move &Down";
    contents[138] = "Parameters";
    contents[139] = "&Static";
    contents[140] = "A method {0} with these parameters already exists";
    contents[141] = "Name";
    contents[142] = "Include";
    contents[143] = "Statements that leave the method (return, break, continue) can't be extracted";
    contents[144] = "The statements set more than one variable read after them";
  }

  // the usage highlighting's tooltips (text from the callers)
  static
  {
    contents[172] = "Occurrence of \"{0}\"";
    contents[173] = "Argument of the parameter";
    contents[174] = "Throws clause";
    contents[175] = "Catches {0}";
    contents[176] = "Supertype {0} of {1}";
    contents[177] = "Call of {0}";
    contents[178] = "Declaration of {0}";
    contents[179] = "Import of {0}";
    contents[350] = "Throws {0}";
    contents[351] = "Use of {0}";
    contents[352] = "Implements {1} of {0}";
    contents[353] = "{0} used as {1}";
    contents[354] = "Return of {0}";
  }

  // the Move refactoring (text from the callers)
  static
  {
    contents[48] = "&Preview";
    contents[51] = "Move {0}";
    contents[52] = "Move {0} to {1}";
    contents[74] = "Not a valid package name";
    contents[105] = "Move Package {0}";
    contents[106] = "&To Package:";
    contents[237] = "Move Class";
    contents[239] = "Move Inner Class";
    contents[240] = "{0} cannot be moved: {1} extends it";
    contents[242] = "Move Package";
    contents[243] = "{0} cannot be refactored";
    contents[245] = "{0} uses classes of the default package, which a named package cannot see. Move it anyway?";
    contents[246] = "Move";
    contents[247] = "the selected files";
    // moving an instance method: its dialog
    contents[214] = "&Target:";
    contents[215] = "&Method Name:";
    contents[216] = "&Parameter Name:";
    contents[217] = "&Delegate to the moved method";
    contents[218] = "&Replace the calls";
    contents[219] = "Original Method";
    contents[220] = "Move Instance Method";
    contents[221] = "Not a valid parameter name";
    contents[222] = "{0} has a method with this signature already";
  }

  // change method signature's questions and tasks (text from the callers)
  static
  {
    contents[265] = "{0} cannot be refactored";
    contents[266] = "Both {0} and {1} declare the method";
    contents[267] = "{0}. Change the method of {1} only?";
    contents[268] = "{0} overrides a method of {1}. Change:";
    contents[269] = "Only the method of {0}";
    contents[270] = "The method it overrides, with all that override it";
    contents[271] = "The new return type does not fit where the result is used";
    contents[272] = "The type of an added argument cannot be found";
    contents[273] = "The method cannot be reached from here";
    contents[274] = "TODO: {0}";
    // its dialog: fields, parameter table and checks
    contents[197] = "&Name:";
    contents[248] = "Type";
    contents[249] = "Name";
    contents[250] = "Default Value";
    contents[251] = "&Return Type:";
    contents[252] = "&Accessibility:";
    contents[253] = "Move &Up";
    contents[254] = "Move &Down";
    contents[255] = "&Add";
    contents[256] = "Re&move";
    contents[257] = "Parameters";
    contents[258] = "Add &TODO comments where calls break";
    contents[259] = "Two parameters are named ";
    contents[260] = "Not a valid return type";
    contents[261] = "{0} exists already. Change {1} into {2} anyway?";
    contents[262] = "Enter a default value for the new parameter {0}";
    contents[263] = "The default value of {0} is not an expression";
    contents[264] = "The method uses this parameter. Remove it anyway?";
  }

  // the entry key with {0} filled in by argument
  public static String format(int key, String argument)
  {
    return java.text.MessageFormat.format(getString(key), argument);
  }
}
