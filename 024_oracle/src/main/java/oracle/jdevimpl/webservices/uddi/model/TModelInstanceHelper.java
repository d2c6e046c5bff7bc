package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.uddi.message.datatype.binding.TModelInstanceInfo;

/**
 * What the tModel instance nodes share: the instance details of a tModelInstanceInfo and the
 * tModel it names, fetched from the registry on first use. The overview document is the
 * instance's own when it has one, else the tModel's.
 */
final class TModelInstanceHelper
{
  static final Icon ICON = UDDIArb.getIcon(UDDIArb.TMODEL_ICON);

  private final TModelInstanceInfo m_info;
  private final UDDIRegistry m_registry;
  private UDDITModel m_tmodel;

  TModelInstanceHelper(TModelInstanceInfo info, UDDIRegistry registry)
  {
    m_info = info;
    m_registry = registry;
  }

  String getTModelKey()
  {
    return m_info.getTModelKey();
  }

  synchronized UDDITModel getTModel() throws UDDIModelException
  {
    if (m_tmodel == null)
    {
      UDDITModel tmodel = new UDDITModel(m_registry.getTModel(getTModelKey()), m_registry);
      m_tmodel = tmodel;
    }
    return m_tmodel;
  }

  /** The tModel's description; "" when the tModel can't be had. */
  String getDescription()
  {
    try
    {
      return getTModel().getDescription();
    }
    catch (UDDIModelException e)
    {
      return "";
    }
  }

  String getInstanceDetailDescription()
  {
    return NLSUtil.getDescription(m_info.getInstanceDetailsDescriptionList());
  }

  String getOverviewDescription()
  {
    if (m_info.getOverviewURL() != null)
      return NLSUtil.getDescription(m_info.getOverviewDescriptionList());
    try
    {
      return getTModel().getOverviewDescription();
    }
    catch (UDDIModelException e)
    {
      return "";
    }
  }

  String getOverviewURL()
  {
    if (m_info.getOverviewURL() != null)
      return m_info.getOverviewURL();
    try
    {
      return getTModel().getOverviewURL();
    }
    catch (UDDIModelException e)
    {
      return "";
    }
  }

  String getInstanceParams()
  {
    return m_info.getInstanceParms();
  }

  /** The overview document's URL, or null when there is none or it is no URL. */
  URL getURL()
  {
    String url = getOverviewURL();
    try
    {
      return url == null || url.length() == 0 ? null : new URL(url);
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }

  /** The tModel's name, else its key. */
  String getShortLabel()
  {
    try
    {
      return getTModel().getName();
    }
    catch (UDDIModelException e)
    {
      return getTModelKey();
    }
  }

  Icon getIcon()
  {
    return ICON;
  }

  String getToolTipText()
  {
    String description = getDescription();
    return description.length() > 0 ? description : getShortLabel();
  }
}
