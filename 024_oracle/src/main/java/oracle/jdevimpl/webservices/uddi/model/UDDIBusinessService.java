/*
 * Represents one UDDI business service as a lazily expanded navigator node whose children are its
 * binding templates. A node starts from either a full BusinessService or a lighter ServiceInfo
 * summary. getName, getKey and getShortLabel read whichever of the two is held. getDescription and
 * getBindingTemplates first call getBusinessService, which fetches the full record by service key
 * and keeps it. getBusiness resolves the owning business through the registry and caches it, and
 * refresh clears only the binding-template cache.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.LazyLoadable;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.DefaultFolderSubject;
import oracle.uddi.client.UddiClientException;
import oracle.uddi.message.datatype.binding.BindingTemplate;
import oracle.uddi.message.datatype.binding.BindingTemplates;
import oracle.uddi.message.datatype.service.BusinessService;
import oracle.uddi.message.response.ServiceInfo;
import oracle.uddi.message.util.Name;
import oracle.uddi.message.util.SequentialAccessOnlyException;

import org.apache.soap.SOAPException;

public final class UDDIBusinessService extends DefaultFolderSubject implements LazyLoadable, Refreshable
{
  /**
   * Each constructor sets one of these two; the other stays null until getBusinessService fills
   * m_uddiService on demand.
   */
  private BusinessService m_uddiService;
  private ServiceInfo m_serviceInfo;
  private final UDDIRegistry m_registry;
  private List m_bindingTemplates; 
  private UDDIBusinessEntity m_businessEntity; 

  /**
   * Resets both sources to null; each constructor calls it before storing its own argument.
   */
  void init()
  {
    m_uddiService = null;
    m_serviceInfo = null;
  } //EOM

  public static final Icon ICON = UDDIArb.getIcon(UDDIArb.SERVICE_ICON);
    
  UDDIBusinessService(UDDIRegistry reg, ServiceInfo serviceInfo)
  {
    this.init();
    m_serviceInfo = serviceInfo;
    m_registry = reg;
  }

  UDDIBusinessService(UDDIRegistry reg, BusinessService service)
  {
    this.init();
    m_uddiService = service;
    m_registry = reg;
  }

  public String getName()
  {
    if(m_uddiService != null)
    {
      return Name.getFirstNameAsString(m_uddiService.getNameList());
    } else
    {
      return Name.getFirstNameAsString(m_serviceInfo.getNameList());
    }
  }

  public String getKey()
  {
    if(m_uddiService != null)
    {
      return m_uddiService.getServiceKey();
    } else
    {
      return m_serviceInfo.getServiceKey();
    }
  } //EOM

  private String getBusinessKey()
  {
    if(m_uddiService != null)
    {
      return m_uddiService.getBusinessKey();
    } else
    {
      return m_serviceInfo.getBusinessKey();
    }
  } //EOM
    
  public String getDescription() throws UDDIModelException
  {
    return NLSUtil.getDescription(getBusinessService().getDescriptionList());
  }

  /**
   * Wraps each template of the full service record as a UDDIBindingTemplate and caches the list,
   * which later calls and isOpen then see. The empty list returned in the NullPointerException
   * case is not cached, so the node stays not open and the next call tries again.
   */
  public List getBindingTemplates() throws UDDIModelException
  {
    if(m_bindingTemplates == null)
    {
      try
      {
        BindingTemplates bt = getBusinessService().getBindingTemplates();
        m_bindingTemplates = new ArrayList(bt.getUddiElementList().size());
        Iterator i = bt.getUddiElementList().iterator();
        while(i.hasNext())
        {
          m_bindingTemplates.add(new UDDIBindingTemplate(((BindingTemplate)i.next()),
                                                         m_registry));
        }
      } catch(SequentialAccessOnlyException eek)
      {
        throw new UDDIModelException(eek);
      } catch(NullPointerException npe) 
      {
        // A service with no binding templates contains a NPE here
        return new ArrayList(0);
      }

    }

    return m_bindingTemplates;
  }

  /**
   * Looks up the owner once by business key through the registry and caches it. No match raises a
   * model exception naming this service. More than one match for a single key raises
   * IllegalStateException, because a key must identify one business.
   */
  public UDDIBusinessEntity getBusiness() throws UDDIModelException
  {
    if(m_businessEntity == null)
    {
      List busKeyList = Collections.singletonList(getBusinessKey());
      List results = m_registry.getBusinessEntities(busKeyList);
      if(results.isEmpty())
      {
        throw new UDDIModelException(UDDIArb.format(UDDIArb.FIND_WIZ_NO_BUSINESS,
                                                    getShortLabel()));
      }
      if(results.size() > 1) 
      {
        throw new IllegalStateException("Got more than one business for a " +
                                        "single businessKey");
      }
      m_businessEntity = (UDDIBusinessEntity)results.get(0);
    }

    return m_businessEntity;
  } //EOM
    
  /**
   * Only a node built from ServiceInfo triggers the remote fetch. Once the field is filled, later
   * calls, and getName, getKey and getShortLabel, use the full record.
   */
  private BusinessService getBusinessService() throws UDDIModelException
  {
    if(m_uddiService == null)
    {
      try
      { 
        m_uddiService = m_registry.getInquiryHelper().getUddiClient().getBusinessService(m_serviceInfo.getServiceKey());
      }
      catch(SOAPException soap)
      {
        throw new UDDIModelException(soap);
      } catch(UddiClientException uddic)
      {
        throw new UDDIModelException(uddic);
      }
    }
      
    return m_uddiService;
  }
    
  public String getShortLabel()
  {
    if(m_uddiService != null)
    {
      return Name.getFirstNameAsString(m_uddiService.getNameList());
    } else
    {
      return Name.getFirstNameAsString(m_serviceInfo.getNameList());
    }
  }

  public Icon getIcon()
  {
    return ICON;
  }

  /**
   * On a model error it shows an error dialog, and on another runtime error an exception dialog.
   * Both paths then fire an object-closed update for this node and return null.
   */
  public Iterator getChildren()
  {
    try
    {
      return getBindingTemplates().iterator();
    } catch(UDDIModelException ume)
    {
      MessageDialog.error(Ide.getMainWindow(),
                          ume.getMessage(),
                          UDDIArb.getString(UDDIArb.UDDI_ERROR),
                          null);
      UpdateMessage.fireObjectClosed(this);
    } catch(RuntimeException re)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                          re);
      UpdateMessage.fireObjectClosed(this);
    }
    return null;
  }
    
  /**
   * Only the binding-template cache is dropped; the fetched service record and the resolved
   * business stay.
   */
  public void refresh()
  {
    m_bindingTemplates = null;
    super.refresh();
  }
    
  public boolean isOpen()
  {
    return m_bindingTemplates != null;
  }

} //EOC
