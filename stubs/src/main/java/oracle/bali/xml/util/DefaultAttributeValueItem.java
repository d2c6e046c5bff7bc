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
}
