package oracle.jdevimpl.webservices.uddi.model;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DefaultFolder;
import oracle.ide.nulls.NullPrintStream;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.uddi.UddiException;
import oracle.uddi.client.UddiClientException;
import oracle.uddi.j2eews.WsdlTModel;
import oracle.uddi.message.datatype.tmodel.TModel;
import oracle.uddi.message.response.ServiceInfo;
import oracle.uddi.message.response.ServiceList;
import oracle.uddi.message.response.TModelInfo;
import oracle.uddi.message.util.TModelBag;

import org.apache.soap.SOAPException;

/**
 * Provides a class for extending the Navigator's capabilities to handle
 * the TModels provided by UDDI servers.
 *
 */
public final class UDDITModel extends DefaultFolder
{

  /**
   * Exactly one of m_tmodel and m_tmodelInfo is set by a constructor. m_tmodel is filled in later
   * from the registry, using the key in m_tmodelInfo.
   */
  private TModel     m_tmodel;
  private TModelInfo m_tmodelInfo;
  private UDDIRegistry m_registry;

  {
    initFields();
  }

  /**
   * This runs from the instance initializer, before either constructor body, which then overwrites
   * all three fields.
   */
  void initFields()
  {
    m_tmodel     = null;
    m_tmodelInfo = null;
    m_registry   = null;
  }

  /**
   * Creates a new TModel instance, with lazy-retrieval.
   *
   * @param tmodelInfo The TModelInfo to use the name, key, and other basic
   *                   information for the TModel
   * @param registry   The UDDIRegistry to retrieve the TModel upon demand
   */
  UDDITModel(TModelInfo tmodelInfo, UDDIRegistry registry)
  {
    super();
    m_tmodelInfo = tmodelInfo;
    m_tmodel     = null;
    m_registry   = registry;
  }

  /**
   * Creates a new UDDITModel.
   *
   * @param tmodel   The TModel containing information for the instance.
   * @param registry The UDDIRegistry that the TModel belongs to.
   */
  UDDITModel(TModel tmodel, UDDIRegistry registry)
  {
    super();
    m_tmodel     = tmodel;
    m_tmodelInfo = null;
    m_registry   = registry;
  }

  /**
   * Returns the "Authorized name" of the model
   */
  public String getAuthorizedName() throws UDDIModelException
  {
    return getTModel().getAuthorizedName();
  }

  /**
   * Returns the operator responsible for creating this TModel
   */
  public String getOperator() throws UDDIModelException
  {
    return getTModel().getOperator();
  }

  /**
   * Returns the URL linking to the overview documentation.
   *
   * @return The URL, or an empty string if no overview document is available
   */
  public String getOverviewURL() throws UDDIModelException
  {
    // Returns an empty string rather than null when there is no TModel or it has no overview
    // document.
    if (null == getTModel())
      return "";

    if (null == getTModel().getOverviewDoc())
      return "";

    return getTModel().getOverviewDoc().getOverviewURL();
  }

  /**
   * Returns the description for the overview document
   */
  public String getOverviewDescription() throws UDDIModelException
  {
    return (null == getTModel().getOverviewDoc()) ?
      "" : NLSUtil.getDescription(getTModel().getOverviewDoc().getDescriptionList());
  }

  /**
   * Get the description of this TModel.
   *
   * @throws UDDIModelException if an error is encountered retrieving the
   *                            description.
   */
  public String getDescription() throws UDDIModelException
  {
    synchronized (this)
    {
      // The registry is only fetched when summary info is present. An instance built from a full
      // TModel never refetches.
      if ((m_tmodel == null) && (m_tmodelInfo != null))
        retrieveTModel();

      return NLSUtil.getDescription(m_tmodel.getDescriptionList());
    }
  }

  /**
   * Indicates whether or not this model is a WSDL TModel.
   *
   * @return true if this is a WSDL TModel, false otherwise.
   */
  public boolean isWSDLModel() throws UDDIModelException
  {
    synchronized (this)
    {
      if ((m_tmodel == null) && (m_tmodelInfo != null))
        retrieveTModel();

      try
      {
        return WsdlTModel.isWsdlTModel(m_tmodel);
      }
      catch (UddiException uddic)
      {
        throw new UDDIModelException(uddic);
      }
    }
  }

  /**
   * Indicates whether or not this TModel is fully loaded, i.e. a call
   * to the registry has been made to return the fully detailed TModel instance.
   */
  public boolean isFullyLoaded()
  {
    // This answers without contacting the registry.
    synchronized (this)
    {
      return (m_tmodel != null);
    }
  }

  /**
   * Gets the name of this TModel.
   */
  public String getName()
  {
    // Until the full TModel is loaded, the name comes from the summary info, so showing a label
    // does not trigger a registry call.
    if (m_tmodel == null)
      return m_tmodelInfo.getName();
    else
    {
      synchronized (this)
      {
        return m_tmodel.getName();
      }
    }
  }

  /**
   * Gets all the implementors of this TModel.
   */
  public List getImplementors() throws UDDIModelException
  {
    // The original stream is kept so that the finally block restores it even when a search throws.
    PrintStream stdErr = System.err;
    try
    {
      // Suppress output to standard error while querying the registry.
      System.setErr(new NullPrintStream(stdErr));

      TModelBag tmodelBag =
        (TModelBag)m_registry.getInquiryHelper().getUddiClient().
        getUddiElementFactory().createTModelBag();

      // The search is restricted to services that reference this single tModel key.
      tmodelBag.setTModelKeyList(Collections.singletonList(getKey()));
      ServiceList sl = null;

      try
      {
        sl = m_registry.getInquiryHelper().getUddiClient().findService(
          "", tmodelBag, null, null);
      }
      catch (UddiClientException uce)
      {
        // Only "E_invalidKeyPassed" moves on to the next name pattern. Any other client error
        // propagates and is wrapped below.
        if (!"E_invalidKeyPassed".equals(UDDIRegistry.getErrorCode(uce.getDetail())))
          throw uce;
      }

      // Registries differ in the name they accept for a search by tModel
      // only, so retry with "*" and then "?".
      if (sl == null)
      {
        try
        {
          sl = m_registry.getInquiryHelper().getUddiClient().findService(
            "*", tmodelBag, null, null);
        }
        catch (UddiClientException uce)
        {
          if (!"E_invalidKeyPassed".equals(UDDIRegistry.getErrorCode(uce.getDetail())))
            throw uce;
        }

        if (sl == null)
        {
          try
          {
            sl = m_registry.getInquiryHelper().getUddiClient().findService(
              "?", tmodelBag, null, null);
          }
          catch (UddiClientException uce)
          {
            // On the last attempt, an invalid-key error becomes a model exception with a localized
            // message instead of the raw client error.
            if ("E_invalidKeyPassed".equals(UDDIRegistry.getErrorCode(uce.getDetail())))
              throw new UDDIModelException(UDDIArb.getString(UDDIArb.FIND_WIZ_SERVICES_BAD_REGISTRY));
            else
              throw uce;
          }
        }
      }

      // Results keep the registry's order. Each ServiceInfo becomes a UDDIBusinessService bound to
      // this same registry.
      List results = new ArrayList(sl.getServiceInfos().getUddiElementList().size());
      for (Iterator i = sl.getServiceInfos().getUddiElementList().iterator();
            i.hasNext();)
      {
        results.add(new UDDIBusinessService(
          m_registry, (ServiceInfo)i.next()));
      }

      return results;
    }
    catch (UDDIModelException err)
    {
      throw err;
    }
    catch (SOAPException err)
    {
      throw new UDDIModelException(err);
    }
    catch (UddiException err)
    {
      throw new UDDIModelException(err);
    }
    catch (Exception err)
    {
      throw new UDDIModelException(err);
    }
    finally
    {
      System.setErr(stdErr);
    }
  }

  /**
   * Get the UDDI Key for this TModel.
   */
  public String getKey() throws UDDIModelException
  {
    // An unsynchronized null check picks the source. Once loaded, the key comes from the full
    // TModel.
    if (m_tmodel == null)
      return m_tmodelInfo.getTModelKey();
    else
    {
      synchronized (this)
      {
        return m_tmodel.getTModelKey();
      }
    }
  }

  /**
   * Get the UDDI4J TModel associated with this TModel.
   *
   * @throws UDDIModelException if an error occurs retrieving the TModel.
   */
  public TModel getTModel() throws UDDIModelException
  {
    synchronized (this)
    {
      if ((m_tmodel == null) && (m_tmodelInfo != null))
        retrieveTModel();

      return m_tmodel;
    }
  }

  /**
   * Callers already hold this lock, and the nested synchronized is reentrant. If the call throws,
   * m_tmodel stays null, so the next access tries again.
   */
  private void retrieveTModel() throws UDDIModelException
  {
    try
    {
      synchronized (this)
      {
        m_tmodel = m_registry.getInquiryHelper().getUddiClient().
          getTModel(m_tmodelInfo.getTModelKey());
      }
    }
    catch (SOAPException soap)
    {
      throw new UDDIModelException(soap);
    }
    catch (UddiClientException uddic)
    {
      throw new UDDIModelException(uddic);
    }
  }

  /**
   * Get the short name for this TModel.
   */
  public String getShortLabel()
  {
    return getName();
  }
}
