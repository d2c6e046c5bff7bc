package oracle.jdevimpl.webservices.uddi.model;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.LazyLoadable;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.DefaultFolderSubject;
import oracle.uddi.UddiException;
import oracle.uddi.j2eews.OracleUddiClientHelper;
import oracle.uddi.message.datatype.business.BusinessEntity;
import oracle.uddi.message.datatype.tmodel.TModel;
import oracle.uddi.message.response.BusinessDetail;
import oracle.uddi.message.response.BusinessInfo;
import oracle.uddi.message.response.BusinessList;

import org.apache.soap.SOAPException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A connection of the UDDI browser to one registry: its name, its inquiry endpoint and the keys
 * of the businesses opened in it, which are its children. Connections the user made are saved
 * (persistable); the built-in one is not.
 */
public final class UDDIRegistry extends DefaultFolderSubject implements LazyLoadable, Refreshable
{
  private String m_name;
  private URL m_inquiryEndpoint;
  private List m_businessKeys = new ArrayList();
  private final boolean m_persistable;
  private OracleUddiClientHelper m_helper;
  private boolean m_loaded;

  public UDDIRegistry()
  {
    this(true);
  }

  public UDDIRegistry(boolean persistable)
  {
    m_persistable = persistable;
    getAttributes().set(ElementAttributes.NAVIGABLE);
    if (persistable)
      getAttributes().set(ElementAttributes.DELETEABLE);
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public URL getInquiryEndpoint()
  {
    return m_inquiryEndpoint;
  }

  public synchronized void setInquiryEndpoint(URL endpoint)
  {
    m_inquiryEndpoint = endpoint;
    m_helper = null;
  }

  public List getBusinessKeys()
  {
    return m_businessKeys;
  }

  public void setBusinessKeys(List keys)
  {
    m_businessKeys = new ArrayList(keys);
  }

  public boolean isPersistable()
  {
    return m_persistable;
  }

  /** The client of the inquiry endpoint. */
  public synchronized OracleUddiClientHelper getInquiryHelper()
  {
    if (m_helper == null)
      m_helper = new OracleUddiClientHelper(m_inquiryEndpoint);
    return m_helper;
  }

  /** The businesses of the keys, as the registry has them now. */
  public List getBusinessEntities(List keys) throws UDDIModelException
  {
    List result = new ArrayList();
    if (keys.isEmpty())
      return result;
    try
    {
      BusinessDetail detail = getInquiryHelper().getUddiClient().getBusinessDetail(keys);
      for (Iterator i = detail.getUddiElementList().iterator(); i.hasNext(); )
        result.add(new UDDIBusinessEntity(this, (BusinessEntity) i.next()));
      return result;
    }
    catch (SOAPException e)
    {
      throw new UDDIModelException(e);
    }
    catch (UddiException e)
    {
      throw new UDDIModelException(e);
    }
  }

  /** The businesses whose name starts with name (% stands for any text). */
  public List findBusinesses(String name) throws UDDIModelException
  {
    try
    {
      BusinessList list = getInquiryHelper().getUddiClient().findBusiness(name);
      List keys = new ArrayList();
      for (Iterator i = list.getBusinessInfos().getUddiElementList().iterator(); i.hasNext(); )
        keys.add(((BusinessInfo) i.next()).getBusinessKey());
      return getBusinessEntities(keys);
    }
    catch (SOAPException e)
    {
      throw new UDDIModelException(e);
    }
    catch (UddiException e)
    {
      throw new UDDIModelException(e);
    }
  }

  /** Opens business in this registry's node (once); the connections are saved. */
  public void addBusiness(UDDIBusinessEntity business)
  {
    if (m_businessKeys.contains(business.getKey()))
      return;
    m_businessKeys.add(business.getKey());
    if (m_loaded)
    {
      add(business);
      UpdateMessage.fireChildAdded(this, business);
    }
    UDDIRegistryFolder folder = UDDIRegistryFolder.getInstance();
    if (folder != null)
      folder.persist();
  }

  /** The tModel of the key. */
  public TModel getTModel(String key) throws UDDIModelException
  {
    try
    {
      return getInquiryHelper().getUddiClient().getTModel(key);
    }
    catch (SOAPException e)
    {
      throw new UDDIModelException(e);
    }
    catch (UddiException e)
    {
      throw new UDDIModelException(e);
    }
  }

  /** The binding template of the key. */
  public UDDIBindingTemplate getBindingTemplate(String key) throws UDDIModelException
  {
    try
    {
      return new UDDIBindingTemplate(getInquiryHelper().getUddiClient().getBindingTemplate(key), this);
    }
    catch (SOAPException e)
    {
      throw new UDDIModelException(e);
    }
    catch (UddiException e)
    {
      throw new UDDIModelException(e);
    }
  }

  /** The service of the key. */
  public UDDIBusinessService getService(String key) throws UDDIModelException
  {
    try
    {
      return new UDDIBusinessService(this, getInquiryHelper().getUddiClient().getBusinessService(key));
    }
    catch (SOAPException e)
    {
      throw new UDDIModelException(e);
    }
    catch (UddiException e)
    {
      throw new UDDIModelException(e);
    }
  }

  /**
   * Tests the connection: says whether a proxy is used, contacts the inquiry endpoint with a
   * find_business and reports the outcome. An answer of the registry, a UDDI fault included,
   * counts as contact; a failure of the transport does not.
   */
  public void testConnection(PrintWriter out, PrintWriter err)
  {
    String proxy = System.getProperty("http.proxyHost");
    if (proxy != null && proxy.length() > 0)
      out.println(UDDIArb.format(UDDIArb.TESTING_WITH_PROXY, proxy + ":" + System.getProperty("http.proxyPort", "80")));
    else
      out.println(UDDIArb.getString(UDDIArb.TESTING_WITHOUT_PROXY));
    out.println(UDDIArb.format(UDDIArb.TESTING_CONTACTING, String.valueOf(m_inquiryEndpoint)));
    out.flush();
    try
    {
      getInquiryHelper().getUddiClient().findBusiness("%");
      out.println(UDDIArb.getString(UDDIArb.TESTING_INQ_SUCC));
    }
    catch (UddiException e)
    {
      out.println(UDDIArb.getString(UDDIArb.TESTING_INQ_SUCC));
    }
    catch (SOAPException e)
    {
      err.println(e.getMessage());
      err.println(UDDIArb.getString(UDDIArb.TESTING_INQ_FAIL));
    }
    catch (RuntimeException e)
    {
      err.println(e);
      err.println(UDDIArb.getString(UDDIArb.TESTING_INQ_FAIL));
    }
    out.flush();
    err.flush();
  }

  /**
   * The UDDI error code (errInfo's errCode, e.g. E_invalidKeyPassed) of a fault's detail, or
   * null.
   */
  public static String getErrorCode(Element detail)
  {
    if (detail == null)
      return null;
    NodeList infos = detail.getElementsByTagNameNS("*", "errInfo");
    if (infos.getLength() == 0)
      return null;
    return ((Element) infos.item(0)).getAttribute("errCode");
  }

  /** The businesses opened in this registry, read from it on first use. */
  public Iterator getChildren()
  {
    synchronized (_children)
    {
      if (!m_loaded)
      {
        try
        {
          _children.addAll(getBusinessEntities(m_businessKeys));
          m_loaded = true;
        }
        catch (UDDIModelException e)
        {
          MessageDialog.error(Ide.getMainWindow(), e.getMessage(), UDDIArb.getString(UDDIArb.UDDI_ERROR), null);
          UpdateMessage.fireObjectClosed(this);
        }
        catch (RuntimeException e)
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
          UpdateMessage.fireObjectClosed(this);
        }
      }
    }
    return super.getChildren();
  }

  public void refresh()
  {
    synchronized (_children)
    {
      _children.clear();
      m_loaded = false;
    }
    super.refresh();
  }

  public boolean isOpen()
  {
    return m_loaded;
  }

  public String getShortLabel()
  {
    return m_name;
  }

  public Icon getIcon()
  {
    return UDDIArb.getIcon(UDDIArb.CONNECTION_INSTANCE_ICON);
  }

  /**
   * The tModels (the find wizard's web service interfaces) whose name starts with name (% stands
   * for any text; exact and case-sensitive as asked), carrying every category of categories (each a
   * String[] of the taxonomy's tModel key, key name and value).
   */
  public List findTModels(String name, boolean exactMatch, boolean caseSensitive, List categories)
    throws UDDIModelException
  {
    List qualifiers = new ArrayList();
    if (exactMatch)
      qualifiers.add("exactNameMatch");
    if (caseSensitive)
      qualifiers.add("caseSensitiveMatch");
    try
    {
      oracle.uddi.message.response.TModelList list =
        getInquiryHelper().getUddiClient().findTModel(name, qualifiers, categories);
      List result = new ArrayList();
      for (Iterator i = list.getTModelInfos().getUddiElementList().iterator(); i.hasNext(); )
        result.add(new UDDITModel((oracle.uddi.message.response.TModelInfo) i.next(), this));
      return result;
    }
    catch (SOAPException e)
    {
      throw new UDDIModelException(e);
    }
    catch (UddiException e)
    {
      throw new UDDIModelException(e);
    }
  }
}
