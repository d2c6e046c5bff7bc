/*
 * Supplies English display text for three template message keys through ListResourceBundle,
 * pairing each public key constant with its string in the contents array.
 */
package oracle.jdevimpl.webapp.template;

import java.util.ListResourceBundle;

/**
 * the resource bundle for template messages.
 */
public class TemplateResourceBundle extends ListResourceBundle
{
  public static String TEMPLATE_PALETTE_NAME = "TEMPLATE_PALETTE_NAME";
  public static String APPLY_TEMPLATE = "APPLY_TEMPLATE";
  public static String EDITABLE_REGION = "EDITABLE_REGION";

  static final Object[][] contents =
  {{"TEMPLATE_PALETTE_NAME","Template"},
   {"APPLY_TEMPLATE","Apply Template"},
   {"EDITABLE_REGION", "Insert Editable Region"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
