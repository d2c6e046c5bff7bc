// Stand-in for the IDE host's menu spec: label, mnemonic and icon (bundle + key) of a menu item an add-in contributes.
package oracle.ide.util;

import java.util.ResourceBundle;

public class MenuSpec
{
  public final String label;
  public final Integer mnemonic;
  private final ResourceBundle bundle;
  private final int iconKey;

  public MenuSpec(String label, Integer mnemonic, ResourceBundle bundle, int iconKey)
  {
    this.label = label;
    this.mnemonic = mnemonic;
    this.bundle = bundle;
    this.iconKey = iconKey;
  }

  public String getLabel()
  {
    return label;
  }

  public Integer getMnemonic()
  {
    return mnemonic;
  }

  private javax.swing.Icon icon;

  public MenuSpec(String label, Integer mnemonic, javax.swing.Icon icon)
  {
    this(label, mnemonic, null, 0);
    this.icon = icon;
  }

  public javax.swing.Icon getIcon()
  {
    return icon;
  }

  /** A menu of label, its icon entry iconKey of bundle when both are given. */
  public MenuSpec(String label, Integer mnemonic, ResourceBundle bundle, Integer iconKey)
  {
    this(label, mnemonic, bundle, iconKey != null ? iconKey.intValue() : -1);
  }
}
