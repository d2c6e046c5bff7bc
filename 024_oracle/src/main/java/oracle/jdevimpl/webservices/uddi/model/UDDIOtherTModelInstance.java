/*
 * Node for a tModel instance that forwards every detail, label, icon and tooltip call to a
 * TModelInstanceHelper built from the instance info and the registry.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Node;
import oracle.uddi.message.datatype.binding.TModelInstanceInfo;

class UDDIOtherTModelInstance extends Node implements UDDITModelInstance
{
  /**
   * Built once in the constructor and used for all reads.
   */
  private final TModelInstanceHelper m_delegate;

  UDDIOtherTModelInstance(TModelInstanceInfo info, UDDIRegistry reg)
  {
    m_delegate = new TModelInstanceHelper(info, reg);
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
    
  public URL getURL()
  {
    return m_delegate.getURL();
  }
    
  /**
   * The URL comes from the helper, so a value passed here is dropped and getURL keeps returning
   * the helper's value.
   */
  public void setURL(URL u)
  {
  }
    
  /**
   * Returning false tells the Node base class not to track this node in its node cache.
   */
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
} //EOC
