// Stand-in for the IDE's own XML GUI factory (the standard views of its XML editor): the host has no such views, so it makes no GUI and a context goes on to its other factories.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class JDevXmlGuiFactory extends XmlGuiFactory
{
  private static final JDevXmlGuiFactory s_factory = new JDevXmlGuiFactory();

  /** The IDE's shared factory, which other factories build on. */
  public static JDevXmlGuiFactory getJDevGuiFactory()
  {
    return s_factory;
  }

  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return null;
  }
}
