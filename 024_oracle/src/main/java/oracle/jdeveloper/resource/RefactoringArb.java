package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the refactoring tools, by position: the entries the refactoring classes in the build read, that
 * is the titles of the search criteria (49 and 50 rename, 80 extract interface, 94 use supertype, 122 and 124
 * safe delete, 154 to 157 change method, extract superclass, push down), the search's message title and
 * progress (348, 349), the preview's Include and Exclude (30, 32), and the refactorings' dialogs, commands,
 * refusals, name checks and highlight tooltips, grouped below by refactoring.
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

  // make static: its refusals, the field's usages dialog and its usages page (text from the callers)
  static
  {
    contents[275] = "Make Field Static";
    contents[276] = "Uses of {0} in instance code";
    contents[279] = "The method is static already";
    contents[280] = "An abstract method cannot be made static";
    contents[281] = "Only members of top-level classes can be made static";
    contents[282] = "The method overrides or implements a method of {0}, so it cannot be made static";
    contents[283] = "{0} overrides the method, so it cannot be made static";
    contents[339] = "The method calls {0} through super, and its class overrides {0}, so it cannot be made static";
    contents[284] = "Make {0} Static";
    contents[285] = "Instance code uses the field. Make it static anyway, or show where it is used?";
    contents[286] = "Show &Usages";
    contents[287] = "&Ignore";
  }

  // the name checks of the refactoring dialogs (text from the callers)
  static
  {
    contents[63] = "Field names usually begin with a lower-case letter";
    contents[64] = "Constant names are usually all upper case";
    contents[69] = "Not a valid field name";
    contents[70] = "Field names usually begin with a lower-case letter";
    contents[71] = "Not a valid method name";
    contents[72] = "A method with this signature exists already";
    contents[73] = "Method names usually begin with a lower-case letter";
    contents[75] = "Package {0} exists already";
    contents[76] = "Package names are usually all lower case";
    contents[77] = "Not a valid variable name";
    contents[78] = "A variable {0} is in scope already";
    contents[79] = "Variable names usually begin with a lower-case letter";
    contents[90] = "Class names usually begin with an upper-case letter";
    contents[103] = "Not a valid class name";
    contents[104] = "Class names usually begin with an upper-case letter";
    contents[130] = "Not a valid field name";
    contents[131] = "A field {0} exists already";
    contents[180] = "Enter a method name";
  }

  // the rename dialogs and the move of a secondary or inner class (text from the callers)
  static
  {
    contents[47] = "&Rename To:";
    contents[238] = "&Class Name:";
    contents[241] = "&Field Name:";
  }

  // moving members (extract superclass): its dialog, its table's tooltips and its question (text from the callers)
  static
  {
    contents[83] = "&Members to Extract:";
    contents[111] = "Move Members";
    contents[116] = "{0} already declares these members:";
    contents[117] = "{0} uses this member: include it too";
    contents[118] = "{0} uses this static member, which it can reach where it is";
    contents[119] = "Included with {0}";
    contents[120] = "An abstract method has no body, so no dependencies";
    contents[121] = "The method is abstract";
    contents[230] = "&Package:";
    contents[231] = "&Class Name:";
    contents[232] = "&Replace Usages with the Superclass";
    contents[233] = "Pre&view";
    contents[234] = "Extract Superclass";
    contents[356] = "&Continue";
    // the accessibility changes a move needs
    contents[357] = "Member";
    contents[358] = "New Accessibility";
    contents[359] = "&Members whose accessibility changes:";
    contents[360] = "Confirm Accessibility Changes";
  }

  // introduce parameter, field and constant: dialogs, commands and refusals (text from the callers)
  static
  {
    contents[58] = "Introduce Field";
    contents[59] = "Introduce Constant";
    contents[66] = "Introduce Parameter";
    contents[290] = "Introduce Parameter";
    contents[291] = "Only a variable with an initializer can become a parameter";
    contents[292] = "The method overrides a method of {0}. Add the parameter to:";
    contents[293] = "The method of {0}, with &all that override it";
    contents[294] = "&Only the method of {0}";
    contents[295] = "The method overrides a method of {0}, which cannot be changed. Add the parameter to the method of {1} only?";
    contents[296] = "The method overrides more than one method, so no parameter can be introduced";
    contents[297] = "The expression uses a local variable, which the callers cannot pass";
    contents[298] = "The expression has no value to pass";
    contents[299] = "Introduce Constant";
    contents[300] = "Introduce Field";
    contents[301] = "Only a constant expression can become a constant";
    contents[302] = "Only a variable with an initializer can become a field";
    contents[303] = "The variable is assigned after its declaration, so it cannot become a constant";
    contents[304] = "Initialize In";
    contents[305] = "Current &Method";
    contents[306] = "Field &Declaration";
    contents[307] = "&Constructors";
  }

  // encapsulate fields: its dialog and its table's columns (text from the callers)
  static
  {
    contents[325] = "Field";
    contents[326] = "Getter";
    contents[327] = "Setter";
    contents[328] = "Encapsulate Fields";
    contents[329] = "&Fields:";
    contents[330] = "Method Accessibility";
    contents[331] = "Field Accessibility";
    contents[332] = "&Unchanged";
    contents[333] = "Replace Field Usages";
    contents[334] = "&All Usages";
    contents[335] = "&No Usages";
    contents[336] = "All Usages Outside the Cla&ss";
    contents[337] = "Add TO&DO comments where a usage can't be replaced";
    contents[338] = "{0} is not a valid method name";
  }

  // the other refactorings' dialogs and commands (text from the callers)
  static
  {
    // convert anonymous to inner class
    contents[109] = "&Class Name:";
    contents[343] = "Field Name";
    contents[344] = "Local &Variables Used:";
    contents[345] = "&Static";
    contents[346] = "Convert Anonymous to Inner Class";
    contents[347] = "The enclosing class has a member class {0} already";
    // replace constructor with factory method
    contents[198] = "Replace Constructor with Factory Method";
    contents[199] = "Replace Constructor with Factory Method";
    contents[200] = "Only constructors of top-level classes can be replaced";
    contents[201] = "The constructor of an abstract class cannot be replaced";
    // create enumeration
    contents[341] = "Pac&kage:";
    contents[342] = "&Name:";
    contents[309] = "Inline Variable";
    contents[355] = "Constructor of {0}";
  }

  // the entry key with {0} filled in by argument
  public static String format(int key, String argument)
  {
    return java.text.MessageFormat.format(getString(key), argument);
  }
}
