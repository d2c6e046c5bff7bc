package oracle.jdevimpl.wizard.extension;

import java.awt.Component;
import java.net.URL;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.wizard.common.WizardFile;

/**
 * Checks of what the extension wizards are given; each failed check is explained in an error
 * dialog over the panel.
 */
public final class ExtensionValidation
{
  private ExtensionValidation()
  {
  }

  public static boolean isValidClassName(Component parent, String className)
  {
    if (JotNames.isValidIdentifier(className))
      return true;
    MessageDialog.error(parent, "\"" + className + "\" is an invalid class name.", "Invalid Class Name", null);
    return false;
  }

  /** A blank package (the default package) is valid. */
  public static boolean isValidPackageName(Component parent, String packageName)
  {
    if (packageName.length() == 0 || WizardFile.isPackageNameValid(packageName))
      return true;
    MessageDialog.error(parent, "\"" + packageName + "\" is an invalid package name.", "Invalid Package Name", null);
    return false;
  }

  /** True (after saying so) when the file is there already. */
  public static boolean urlExist(Component parent, URL url)
  {
    if (!URLFileSystem.exists(url))
      return false;
    MessageDialog.error(parent, URLFileSystem.getPlatformPathName(url) + " already exists.", "File Exists", null);
    return true;
  }
}
