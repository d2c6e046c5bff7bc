/*
 * Japanese strings for the extension, chosen by ResourceBundle for ja locales; keys missing here
 * fall back to ModelerExtension.
 */
package oracle.bm.resource;

import java.util.ListResourceBundle;

/**
 * This class provides localization support for the Modeler extension.
 *
 */
public class ModelerExtension_ja extends ListResourceBundle
{
  /**
   * Keys mirror the base bundle; the owner text stays untranslated.
   */
  static final Object[][] contents =
  {
    { "EXTENSION_NAME", "モデラー" },
    { "EXTENSION_DESCRIPTION", "Unified Modeling Languageに基づくソフトウェアのビジュアル・モデルを定義します。" },
    { "EXTENSION_OWNER","Acme Software"}
  };

  public ModelerExtension_ja()
  {
    super();
  }

  public Object[][] getContents()
  {
   return contents;
  }
}
