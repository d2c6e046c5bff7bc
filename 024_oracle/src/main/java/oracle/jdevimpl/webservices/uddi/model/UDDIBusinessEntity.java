/*
 * Wraps one UDDI business entity as a deletable navigator folder with two fixed child folders,
 * contacts and then services. Both children are inner classes that share the outer fields
 * m_contacts and m_services. Their getChildren fills the cache through getContacts or getServices,
 * refresh sets it back to null so the next expansion rebuilds it, and isOpen reports whether it is
 * filled. Contacts come from the entity already held, while services are fetched again from the
 * owning registry's inquiry client by business key. Lookup failures are wrapped in
 * UDDIModelException, and the folders turn them into error dialogs.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.DefaultFolder;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.LazyLoadable;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.DefaultFolderSubject;
import oracle.uddi.UddiException;
import oracle.uddi.client.UddiClientException;
import oracle.uddi.j2eews.OracleUddiClientHelper;
import oracle.uddi.message.datatype.business.BusinessEntity;
import oracle.uddi.message.datatype.business.Contact;
import oracle.uddi.message.datatype.service.BusinessService;
import oracle.uddi.message.datatype.service.BusinessServices;
import oracle.uddi.message.response.BusinessDetail;
import oracle.uddi.message.util.Name;
import oracle.uddi.message.util.SequentialAccessOnlyException;

import org.apache.soap.SOAPException;

public final class UDDIBusinessEntity extends DefaultFolder
{
  /**
   * The UDDI record this node wraps; its business key drives equality and the service lookup.
   */
  private final BusinessEntity                 m_entity;
  private final UDDIBusinessEntityContacts     m_contactsFolder;
  private final UDDIBusinessEntityServices     m_servicesFolder;
  /**
   * Lazily built caches shared with the inner folders. Null means not loaded yet, which is exactly
   * what the folders' isOpen reports.
   */
  private List                                 m_contacts;
  private List                                 m_services;
  private final UDDIRegistry                   m_registry;

  public static final Icon ICON = UDDIArb.getIcon(UDDIArb.BUSINESS_ENTITY_ICON);
  public static final Icon CONTACTS_FOLDER_ICON = 
                           UDDIArb.getIcon(UDDIArb.CONTACTS_FOLDER_ICON);
  public static final Icon SERVICES_FOLDER_ICON =
                           UDDIArb.getIcon(UDDIArb.SERVICES_FOLDER_ICON);
    
   
  /**
   * Package-private, so instances are created from within this package. The folders are added in
   * this order, so contacts appear before services.
   */
  UDDIBusinessEntity(UDDIRegistry owner, BusinessEntity uddiEntity)
  {
    this.getAttributes().set(ElementAttributes.NAVIGABLE);
    this.getAttributes().set(ElementAttributes.DELETEABLE);
    m_registry = owner;
    m_entity = uddiEntity;
    m_contactsFolder = new UDDIBusinessEntityContacts();
    m_servicesFolder = new UDDIBusinessEntityServices();
    this.add(m_contactsFolder);
    this.add(m_servicesFolder);
  }

  public UDDIRegistry getRegistry()
  {
    return m_registry;
  }

  public String getKey()
  {
    return m_entity.getBusinessKey();
  }

  public String getDescription()
  {
    return NLSUtil.getDescription(m_entity.getDescriptionList());
  }
  
  public String getName()
  {
    return Name.getFirstNameAsString(m_entity.getNameList());
  }

  /**
   * Wraps each contact of the held entity in a UDDIBusinessContact and keeps the list for later
   * calls. When the entity has no contacts element it returns null without caching, so every call
   * checks again and the contacts folder never counts as open.
   */
  public List getContacts() throws UDDIModelException
  {
    if(m_contacts == null)
    {
      try
      {
        if(m_entity.getContacts() == null) return null;
        m_contacts = new ArrayList(m_entity.getContacts().getUddiElementList().size());
        Iterator i = m_entity.getContacts().getUddiElementList().iterator();
        while(i.hasNext())
        {
          m_contacts.add(new UDDIBusinessContact(((Contact)i.next())));
        }
      }
      catch(SequentialAccessOnlyException eek)
      {
        throw new UDDIModelException(eek);
      }
    } 
 
    return m_contacts;
  }

  /**
   * Does not read services from the held entity; instead it asks the registry for a fresh business
   * detail for this one key. Services from each returned entity that has a non-empty services
   * element are wrapped as UDDIBusinessService. If none are found, the cache becomes an empty
   * list, so a successful call never returns null and the services folder then counts as open.
   */
  public List getServices() throws UDDIModelException
  {
    if(m_services == null)
    {
      OracleUddiClientHelper helper = m_registry.getInquiryHelper();
      try
      {
        // getBusinessDetail takes a list of keys, so the single key goes into a one-element list.
        List l = new ArrayList(1);
        l.add(getKey());
       
        BusinessDetail bd = helper.getUddiClient().getBusinessDetail(l);
        Iterator i = bd.getUddiElementList().iterator();
        while(i.hasNext())
        {
          BusinessEntity be = (BusinessEntity)i.next();      
          BusinessServices bs = be.getBusinessServices();
          if(bs != null) 
          {
            int size = bs.getUddiElementList().size();
            if(size > 0) 
            {
              m_services = new ArrayList(size);            
              List lbs = bs.getUddiElementList();
              Iterator it = lbs.iterator();
              while(it.hasNext()) 
              {
                m_services.add(new UDDIBusinessService(m_registry,
                                                       (BusinessService)it.next()));        
              }
            }
          }
        }
        if(m_services == null)
        {
          m_services = new ArrayList(0);
        }
      }
      catch(SOAPException soape)
      {
        // SOAP, UDDI client and general UDDI failures are each wrapped the same way;
        // UDDIModelException derives the user-facing message from the cause.
        throw new UDDIModelException(soape);
      }
      catch(UddiClientException uddic)
      {
        throw new UDDIModelException(uddic);
      }
      catch(UddiException uddicgen)
      {
        throw new UDDIModelException(uddicgen);
      }
    } 
 
    return m_services;
  }

  
  /**
   * Equality is by business key alone, so separately created nodes for the same key compare equal.
   * The other node's getKey must not return null.
   */
  public boolean equals(Object that)
  {
    return that !=null && that instanceof UDDIBusinessEntity &&
           ((UDDIBusinessEntity)that).getKey().equals(getKey());
  }
  
  public String getShortLabel()
  {
    return Name.getFirstNameAsString(m_entity.getNameList());
  }

  public Icon getIcon()
  {
    return ICON;
  }
  
  /**
   * Child folder listing the business's contacts; it cannot be deleted on its own.
   */
  private class UDDIBusinessEntityContacts extends DefaultFolderSubject 
                                           implements LazyLoadable, Refreshable
  {
    private UDDIBusinessEntityContacts()
    {
      this.getAttributes().unset(ElementAttributes.DELETEABLE);
    }

    public String getShortLabel()
    {
      return UDDIArb.getString(UDDIArb.CONTACTS_FOLDER_LABEL);
    }

    public Icon getIcon()
    {
      return CONTACTS_FOLDER_ICON;
    }

    /**
     * Clearing the shared cache before the base refresh makes the next getChildren rebuild the
     * contact list.
     */
    public void refresh()
    {
      m_contacts = null;
      super.refresh();
    }

    /**
     * Yields an empty iterator when there are no contacts. On a model error it shows the message
     * in an error dialog, and on any other runtime error it shows an exception dialog. In both
     * cases it then fires an object-closed update for this folder and returns null.
     */
    public Iterator getChildren()
    {
      try
      {
        if(UDDIBusinessEntity.this.getContacts() == null)
        {
          List l = new ArrayList(0);
          return l.iterator();
        }
        else
        {
          return UDDIBusinessEntity.this.getContacts().iterator();
        }
      }
      catch(UDDIModelException ume)
      {
        MessageDialog.error(Ide.getMainWindow(),
                            ume.getMessage(), UDDIArb.getString(UDDIArb.UDDI_ERROR),
                            null);
        UpdateMessage.fireObjectClosed(this);
      }
      catch(RuntimeException re)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),re);
        UpdateMessage.fireObjectClosed(this);
      }
      return null;
    }
    
    public boolean isOpen()
    {
      return m_contacts != null;
    }
  }

  /**
   * Child folder listing the business's services, filled by a registry query the first time it is
   * expanded.
   */
  private class UDDIBusinessEntityServices extends DefaultFolderSubject 
                                           implements LazyLoadable, Refreshable
  {
    private UDDIBusinessEntityServices()
    {
      this.getAttributes().unset(ElementAttributes.DELETEABLE);
    }

    public String getShortLabel()
    {
      return UDDIArb.getString(UDDIArb.SERVICES_FOLDER_LABEL);
    }

    public Icon getIcon()
    {
      return SERVICES_FOLDER_ICON;
    }
    
    /**
     * getServices does not return null on success, so no null check is needed here. Errors are
     * handled as in the contacts folder and end in a null return.
     */
    public Iterator getChildren()
    {
      try
      {
        return UDDIBusinessEntity.this.getServices().iterator();
      }
      catch(UDDIModelException ume)
      {
        MessageDialog.error(Ide.getMainWindow(),
                            ume.getMessage(), UDDIArb.getString(UDDIArb.UDDI_ERROR), 
                            null);
        UpdateMessage.fireObjectClosed(this);
      }
      catch(RuntimeException re)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),re);
        UpdateMessage.fireObjectClosed(this);
      }
      return null;
    }

    public void refresh()
    {
      m_services = null;
      super.refresh();
    }
    
    public boolean isOpen()
    {
      return m_services != null;
    }
  }

}
