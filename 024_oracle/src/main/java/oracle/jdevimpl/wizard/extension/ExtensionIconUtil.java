package oracle.jdevimpl.wizard.extension;

import java.net.URL;

/**
 * The images of the extension wizards, kept beside this class.
 */
public final class ExtensionIconUtil
{
  private ExtensionIconUtil()
  {
  }

  public static URL getIconUrl(String iconName)
  {
    return ExtensionIconUtil.class.getResource(iconName);
  }
}
