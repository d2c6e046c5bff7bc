// Stand-in for the JAX-RPC mapping file editor's GUI factory (the code base holds no such editor): every GUI is the one the factory it builds on makes.
package oracle.jdevimpl.webservices.mapping;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class MappingGuiFactory extends XmlGuiFactory
{
  private final XmlGuiFactory m_base;

  public MappingGuiFactory(XmlGuiFactory base)
  {
    m_base = base;
  }

  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return m_base == null ? null : m_base.createGui(view, usage);
  }
}
