package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Node;
import oracle.uddi.message.datatype.binding.TModelInstanceInfo;

/**
 * A tModel instance of a binding whose tModel is a WSDL description: the node stands at the
 * WSDL document (the overview URL), and knows the binding template it belongs to.
 */
public final class UDDIWSDLTModelInstance extends Node implements UDDITModelInstance
{
  private final TModelInstanceHelper m_delegate;
  private final UDDIBindingTemplate m_binding;

  UDDIWSDLTModelInstance(TModelInstanceInfo info, UDDIRegistry reg, UDDIBindingTemplate binding)
  {
    m_delegate = new TModelInstanceHelper(info, reg);
    m_binding = binding;
  }

  public UDDIBindingTemplate getBindingTemplate()
  {
    return m_binding;
  }

  public String getDescription()
  {
    return m_delegate.getDescription();
  }

  public String getInstanceDetailDescription()
  {
    return m_delegate.getInstanceDetailDescription();
  }

  public String getOverviewDescription()
  {
    return m_delegate.getOverviewDescription();
  }

  public String getOverviewURL()
  {
    return m_delegate.getOverviewURL();
  }

  public String getTModelKey()
  {
    return m_delegate.getTModelKey();
  }

  public String getInstanceParams()
  {
    return m_delegate.getInstanceParams();
  }

  public UDDITModel getTModel() throws UDDIModelException
  {
    return m_delegate.getTModel();
  }

  /** The WSDL document. */
  public URL getURL()
  {
    return m_delegate.getURL();
  }

  public void setURL(URL u)
  {
  }

  protected boolean isTrackedInNodeCache()
  {
    return false;
  }

  public String getShortLabel()
  {
    return m_delegate.getShortLabel();
  }

  public Icon getIcon()
  {
    return m_delegate.getIcon();
  }

  public String getToolTipText()
  {
    return m_delegate.getToolTipText();
  }
}
