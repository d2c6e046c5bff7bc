// Stand-in for the IDE host's document info: the label of a kind of document (node class).
package oracle.ide.model;

public class DocumentInfo
{
  private final String label;

  public DocumentInfo(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }

  private java.util.ResourceBundle iconBundle;
  private int iconKey;

  /** A document kind whose icon is entry iconKey of iconBundle. */
  public DocumentInfo(String label, java.util.ResourceBundle iconBundle, int iconKey)
  {
    this(label);
    this.iconBundle = iconBundle;
    this.iconKey = iconKey;
  }

  /** The document kind's icon, or null. */
  public javax.swing.Icon getIcon()
  {
    if (icon != null)
      return icon;
    if (iconBundle instanceof oracle.ide.util.ArrayResourceBundle)
      return ((oracle.ide.util.ArrayResourceBundle) iconBundle).getIconImpl(iconKey);
    return null;
  }

  /** label: the kind's label; hidden: whether the kind is left out of the lists of document kinds. */
  public DocumentInfo(String label, boolean hidden)
  {
    this(label);
  }

  // a document kind with its icon given
  private javax.swing.Icon icon;

  public DocumentInfo(String label, javax.swing.Icon icon)
  {
    this(label);
    this.icon = icon;
  }

  // the icon given later (an Icon), or the class whose resources hold it
  private Object iconSource;

  public void setIcon(Object iconSource)
  {
    this.iconSource = iconSource;
    if (iconSource instanceof javax.swing.Icon)
      icon = (javax.swing.Icon) iconSource;
  }
}
