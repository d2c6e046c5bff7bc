/*
 * Top-level navigator folder holding the UDDI registry connections, and it publishes itself as a
 * static instance when constructed. Its children are loaded on the first getChildren call: one
 * built-in public registry first, then the connections read from the persistor. After that,
 * m_loaded gates both persist and isOpen. Lookups by name or endpoint walk those children, and
 * observer calls are forwarded to an IdeSubject delegate.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.model.DefaultFolder;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.LazyLoadable;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.UDDIConnectionsPersistor;

public final class UDDIRegistryFolder extends DefaultFolder
  implements LazyLoadable, Subject
{
  private IdeSubject m_delegateSubject;

  /**
   * Set by each constructor call, so getInstance returns the most recently created folder, or null
   * before any exists.
   */
  private static UDDIRegistryFolder s_instance;

  private boolean m_loaded;

  void init()
  {
    m_delegateSubject = new IdeSubject();
    m_loaded = false;
  } //EOM

  /**
   * Loaded on the first getIcon call and then shared by all instances.
   */
  private static Icon ICON = null;
  private static final String DEFAULT_NAME = 
                                    UDDIArb.getString(UDDIArb.CONNECTION_DEFAULT_NAME);
  
  public UDDIRegistryFolder()
  {
    this.init();
    this.getAttributes().unset(ElementAttributes.DELETEABLE);
    this.getAttributes().set(ElementAttributes.NAVIGABLE);
    s_instance = this;
  }

  public UDDIRegistry createNewRegistry() 
  {
    UDDIRegistry reg = new UDDIRegistry();
    reg.setName(getNewRegistryName());
    return reg;
  } //EOM


  /**
   * Goes through getChildren, so it loads the connections first if needed. Every child must be a
   * UDDIRegistry with a non-null name, and the comparison is case-sensitive.
   */
  public boolean isNameUnique(String name)
  {
    Iterator i = this.getChildren();
    while(i.hasNext())
    {
      UDDIRegistry reg = (UDDIRegistry)i.next();
      if(reg.getName().equals(name))
      {
        return false;
      }
    }
    return true;
  } //EOM

  /**
   * Saving is skipped until the children have been loaded, because before that they do not include
   * the saved connections. Only registries that report isPersistable are collected, under the
   * children lock, and stored.
   */
  public void persist() 
  {
    if(!m_loaded)
    {
      return;
    }
    synchronized(_children)
    {
      List children = new ArrayList(_children.size());
      Iterator i = _children.iterator();
      while(i.hasNext())
      {
        UDDIRegistry reg = (UDDIRegistry)i.next();
        if(reg.isPersistable())
        {
          children.add(reg);
        }
      }
      UDDIConnectionsPersistor.storeConnections(null, children);
    }
  } //EOM
  
  /**
   * The index counts into the current children, and an index out of range throws from List.get.
   */
  public UDDIRegistry getRegistry(int index)
  {
    synchronized(_children)
    {
      return(UDDIRegistry) _children.get(index);
    }
  } //EOM

  /**
   * get an existing registry by looking at the inquiry endpoint
   */
  public UDDIRegistry getRegistryByInquiryEndpoint(URL endpoint)
  {
    Iterator i = this.getChildren();
    while(i.hasNext())
    {
      UDDIRegistry reg = (UDDIRegistry)i.next();
      if(endpoint.equals(reg.getInquiryEndpoint()))
      {
        return reg;
      }
    }
    // With no match, a new registry holding only this endpoint is returned without being added to
    // the folder, so the caller always gets a non-null registry.
    UDDIRegistry temp = new UDDIRegistry();
    temp.setInquiryEndpoint(endpoint);
    return temp;
  } //EOM

  public static UDDIRegistryFolder getInstance()
  {
    return s_instance;
  } //EOM

  /**
   * Tries DEFAULT_NAME followed by 1, 2, 3 and so on until a name is free. For example, with
   * suffixes 1 and 2 taken, the loop ends with i at 4 and returns the name ending in 3.
   */
  private String getNewRegistryName()
  {
    String connName = DEFAULT_NAME + String.valueOf(1);
    int i = 2;
    while(!isNameUnique(connName))
    {
      connName = DEFAULT_NAME + String.valueOf(i);
      i++;
    }
    return connName;
  } //EOM
    
  private void load()
  {
    // Built-in public registry first, then the saved connections
    UDDIRegistry reg = new UDDIRegistry(false);

    // A failed or empty resource lookup falls back to a fixed English title.
    String title = null;
    try
    {
      title = UDDIArb.getString(UDDIArb.XMETHODS_REGISTRY);
    }
    catch(Exception ex)
    {
      title = null;
    }
    if ((title == null) || (title.length() == 0))
      title = "XMethods Public UDDI Registry";
    reg.setName(title);
    // The public registry's address is a setting (oracle.jdevimpl.webservices.uddi.publicRegistry):
    // http://uddi.xmethods.com/inquire in the IDE; by default a registry on this machine.
    URL url = URLFactory.newURL(System.getProperty("oracle.jdevimpl.webservices.uddi.publicRegistry",
                                                   "http://localhost:8888/uddi/inquire"));
    reg.setInquiryEndpoint(url);

    // Business keys preset on the built-in registry.
    List keys = new ArrayList(3);

    keys.add("2E19F1A0-8367-11D5-A3DA-002035229C64");
    keys.add("4A637E10-49DE-11D6-9B35-000C0E00ACDD");
    keys.add("BA744ED0-3AAF-11D5-80DC-002035229C64");

    reg.setBusinessKeys(keys);

    // The built-in entry is added before the saved connections, so it comes first among the loaded
    // children.
    synchronized(_children)
    {
      _children.add(reg);
    }
      
    List l = UDDIConnectionsPersistor.loadConnections(null);
    synchronized(_children)
    {
      Iterator i = l.iterator();
      while(i.hasNext())
      {
        _children.add(i.next());
      }
    }
  } //EOM

  public void attach(Observer observer)
  {
    m_delegateSubject.attach(observer);
  } //EOM

  public void detach(Observer observer)
  {
    m_delegateSubject.detach(observer);
  } //EOM

  public void notifyObservers(Object subject, UpdateMessage change)
  {
    m_delegateSubject.notifyObservers(subject, change);
  } //EOM

  /**
   * The first call loads the children. If load throws, an exception dialog is shown and m_loaded
   * stays false, so the next call tries again; whatever children exist are still returned.
   */
  public Iterator getChildren()
  {
    try 
    {
      if(!m_loaded)
      {
        this.load();
        m_loaded = true;
      }
    } catch(RuntimeException unexpected)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), unexpected);
    }
    return super.getChildren();
  } //EOM
    
  public String getShortLabel()
  {
    return UDDIArb.getString(UDDIArb.CONNECTION_NODE_LABEL);
  } //EOM

  public Icon getIcon()
  {
    if(ICON == null)
    {
      ICON = UDDIArb.getIcon(UDDIArb.CONNECTION_NODE_ICON);
    }
    return ICON;
  } //EOM

  /**
   * Reports open once the children have been loaded.
   */
  public boolean isOpen()
  { 
    return m_loaded;
  }
    
} //EOC
