// Stand-in for the IDE's XML editing library: an attribute value offered as its text.
package oracle.bali.xml.util;

public class DefaultAttributeValueItem implements AttributeValueItem
{
  private final String _text;

  public DefaultAttributeValueItem(String text)
  {
    _text = text;
  }

  public String getDisplayText()
  {
    return _text;
  }

  public String toString()
  {
    return _text;
  }

  // an item with an icon and a value inserted that differs from the text shown
  private javax.swing.Icon _icon;
  private String _value;

  public DefaultAttributeValueItem(String text, javax.swing.Icon icon)
  {
    this(text, icon, text);
  }

  public DefaultAttributeValueItem(String text, javax.swing.Icon icon, String value)
  {
    this(text);
    _icon = icon;
    _value = value;
  }

  public javax.swing.Icon getIcon()
  {
    return _icon;
  }

  /** The value set when the item is picked (its text unless given). */
  public String getValue()
  {
    return _value != null ? _value : _text;
  }

  public String selectValue()
  {
    return getValue();
  }
}
