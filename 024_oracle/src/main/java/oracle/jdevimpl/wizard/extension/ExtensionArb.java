package oracle.jdevimpl.wizard.extension;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the extension wizards and of the code and manifest they generate, by position. The
 * code base holds no text of this bundle: the entries below are the ones the wizards and
 * generators that are built read, written from what their callers do with them; the others are
 * empty.
 */
public final class ExtensionArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[200];

  static
  {
    java.util.Arrays.fill(contents, "");
    // comments of the generated add-in's methods
    contents[4] = "The extension can always be unloaded.";
    contents[5] = "The extension can always be loaded.";
    contents[6] = "Release what the extension set up in initialize.";
    // comments of the generated context menu listener's methods
    contents[7] = "Add this extension's item to the context menu.";
    contents[8] = "No default action here: return false so that another listener can handle it.";
    // comments of the generated controller: its command id, checkCommands, the availability test,
    // the menu item's factory (its {0} the command base class) and deInitialize
    contents[10] = "The id of the command this controller handles.";
    contents[11] = "update sets the enabled state of this controller's command,";
    contents[12] = "so there is nothing to check here.";
    contents[13] = "No document type is chosen: the command is always available.";
    contents[14] = "The command class (a subclass of {0}), or null for this controller to handle the action.";
    contents[15] = "The category the action is listed under.";
    contents[16] = "The data the action holds.";
    contents[17] = "The action starts enabled.";
    contents[18] = "Find or create the action of the command.";
    contents[19] = "This controller handles the action and updates it.";
    contents[21] = "Find the action of the command";
    contents[22] = "and stop handling it.";
    contents[23] = "Find the menu item of the command";
    contents[24] = "and take it off the menu.";
    contents[25] = "The menu item that invokes the action.";
    contents[26] = "The icon of the menu item, found beside this class.";
    contents[27] = "Take the tool bar button off the tool bar.";
    // the generated command's body: the message it logs or shows (Java string literals), the
    // comment left where it has no action, the title of the message's dialog
    contents[161] = "\"The command ran.\"";
    contents[162] = "\"The command ran.\"";
    contents[163] = "Do the command's work here.";
    contents[164] = "Command";
    // the default icons of a gallery item and of a menu item (file names beside ExtensionIconUtil)
    contents[69] = "Addin.gif";
    contents[86] = "Addin.gif";
    // errors of the generators
    contents[125] = "The file could not be created.";
    contents[126] = "The file is read-only.";
    contents[127] = "The file is not a Java source file.";
    contents[128] = "The source file could not be copied.";
    contents[129] = "The extension could not be generated.";
    contents[130] = "Extension";
    // the minimal extension's gallery item and dialog
    contents[181] = "Extension";
    contents[182] = "Creates a minimal IDE extension: an add-in class and its extension manifest.";
    contents[183] = "Create Extension";
    contents[190] = "Extension";
    contents[195] = "{0} could not be saved.";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(ExtensionArb.class.getName(), ExtensionArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
