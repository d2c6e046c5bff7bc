// Stand-in for the IDE's buffer DOM parser: the attributes a start tag declares (names and where they lie).
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;

public class AttributeDeclarations
{
  private final List<ResolvedName> _names = new ArrayList<ResolvedName>();
  private final List<AttributeLocator> _locators = new ArrayList<AttributeLocator>();

  public void addAttribute(ResolvedName name, AttributeLocator locator)
  {
    _names.add(name);
    _locators.add(locator);
  }

  public int getLength()
  {
    return _names.size();
  }

  public ResolvedName getResolvedName(int index)
  {
    return _names.get(index);
  }

  public AttributeLocator getLocator(int index)
  {
    return _locators.get(index);
  }
}
