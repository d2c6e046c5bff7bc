// The EJB module of one project: its ejb-jar.xml and orion-ejb-jar.xml nodes, one bean node (EjbContainer) per bean of the ejb-jar, the module engine over them, and the module's settings (EJB version, CMP provider, connection, source and XDoclet folders).
package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;

public class BaseEjbModuleContainer implements EjbModuleContainer
{
  private Project _project;
  private URL _projectURL;
  private URL _url;
  private EjbJarNode _ejbJarNode;
  private URL _ejbJarNodeURL;
  private OrionEjbJarNode _orionEjbJarNode;
  private URL _orionEjbJarNodeURL;
  private EjbModuleEngine _ejbModuleEngine;
  private final List _children = new ArrayList();
  private int _ejbVersionId = EjbConstants.EJB_VERSION_UNKNOWN;
  private String _ejbVersionNum;
  private String _cmpProvider;
  private String _dbConnection;
  private String _ejb30ClientConfigClass;
  private boolean _genGenericCollectionTypeInfo;
  private boolean _useXDoclet;
  private URL _ejbSrcDirUrl;
  private URL _xDocletBuildXmlUrl;
  private URL _xgenMetaInfDirUrl;
  private URL _xgenSrcDirUrl;
  private List _annotatedEjbBeanClassUrls;
  private List _ejb30JavaClientUrls;

  public BaseEjbModuleContainer(Project project)
  {
    setProject(project);
  }

  //--------------------------------------------------------------------
  // project and descriptors
  //--------------------------------------------------------------------

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project project)
  {
    _project = project;
    _projectURL = project == null ? null : project.getURL();
  }

  public URL getProjectURL()
  {
    return _projectURL;
  }

  public void setProjectURL(URL projectURL)
  {
    _projectURL = projectURL;
  }

  /** The URL of the module (its ejb-jar.xml unless set apart). */
  public URL getURL()
  {
    return _url != null ? _url : getEjbJarNodeURL();
  }

  public void setURL(URL ejbJarFileUrl)
  {
    _url = ejbJarFileUrl;
  }

  /** The project's ejb-jar.xml node: the one set, else the one in META-INF of the source folder if it exists. */
  public EjbJarNode getEjbJarNode()
  {
    if (_ejbJarNode == null)
    {
      URL url = getEjbJarNodeURL();
      if (url != null && URLFileSystem.exists(url))
        setEjbJarNode((EjbJarNode) findOrCreateNode(EjbJarNode.class, url));
    }
    return _ejbJarNode;
  }

  public void setEjbJarNode(EjbJarNode ejbJarNode)
  {
    _ejbJarNode = ejbJarNode;
    if (ejbJarNode != null)
    {
      _ejbJarNodeURL = ejbJarNode.getURL();
      EjbAppManager.mapEjbJarNodeToEjbModuleContainer(ejbJarNode, this);
    }
  }

  public URL getEjbJarNodeURL()
  {
    if (_ejbJarNodeURL == null)
      _ejbJarNodeURL = descriptorURL(EjbJarNode.REL_PATH);
    return _ejbJarNodeURL;
  }

  public void setEjbJarNodeURL(URL ejbJarNodeURL)
  {
    _ejbJarNodeURL = ejbJarNodeURL;
  }

  public OrionEjbJarNode getOrionEjbJarNode()
  {
    if (_orionEjbJarNode == null)
    {
      URL url = getOrionEjbJarNodeURL();
      if (url != null && URLFileSystem.exists(url))
        _orionEjbJarNode = (OrionEjbJarNode) findOrCreateNode(OrionEjbJarNode.class, url);
    }
    return _orionEjbJarNode;
  }

  public void setOrionEjbJarNode(OrionEjbJarNode orionEjbJarNode)
  {
    _orionEjbJarNode = orionEjbJarNode;
    if (orionEjbJarNode != null)
      _orionEjbJarNodeURL = orionEjbJarNode.getURL();
  }

  public URL getOrionEjbJarNodeURL()
  {
    if (_orionEjbJarNodeURL == null)
      _orionEjbJarNodeURL = descriptorURL(OrionEjbJarNode.REL_PATH);
    return _orionEjbJarNodeURL;
  }

  public void setOrionEjbJarNodeURL(URL orionEjbJarNodeURL)
  {
    _orionEjbJarNodeURL = orionEjbJarNodeURL;
  }

  /** The node of that class (null: of the URL's kind) at url; null when none can be made. */
  private static Object findOrCreateNode(Class nodeClass, URL url)
  {
    try
    {
      return nodeClass == null ? NodeFactory.findOrCreate(url) : NodeFactory.findOrCreate(nodeClass, url);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** A descriptor's place: relPath under the first folder of the project's source path. */
  private URL descriptorURL(String relPath)
  {
    URL srcDir = getEjbSrcDirUrl();
    return srcDir == null ? null : URLFactory.newURL(srcDir, relPath);
  }

  public EjbJar getEjbJar()
  {
    EjbJarNode node = getEjbJarNode();
    return node == null ? null : EjbJarHelper.findEjbJar(node);
  }

  public OrionEjbJar getOrionEjbJar()
  {
    OrionEjbJarNode node = getOrionEjbJarNode();
    try
    {
      return node == null ? null : node.getOrionEjbJar();
    }
    catch (IOException e)
    {
      return null;
    }
  }

  public EjbModuleEngine getEjbModuleEngine()
  {
    if (_ejbModuleEngine == null)
      _ejbModuleEngine = new BaseEjbModuleEngine(this);
    return _ejbModuleEngine;
  }

  /** Whether the project has an EJB module (an ejb-jar.xml). */
  public boolean isEjbModuleEnabled()
  {
    return getEjbJarNode() != null;
  }

  /** Creates the module's ejb-jar.xml (of the module's EJB version) when missing; gives its URL. */
  public URL initEjbModule()
  {
    EjbJarNode node =
      EjbAppManager.findOrCreateEjbJarNode(_project, EjbUtils.getEjbVersion(getEjbVersionId()));
    return node == null ? null : node.getURL();
  }

  /** The URL of a bean's node: the ejb-jar.xml's URL with the bean as its reference. */
  public URL deriveEjbUrl(String ejbNode, int destVersionId)
  {
    URL url = getEjbJarNodeURL();
    return url == null ? null : URLFactory.newURL(url.toString() + "#" + ejbNode);
  }

  //--------------------------------------------------------------------
  // the bean nodes
  //--------------------------------------------------------------------

  /** One bean node per bean of the ejb-jar (kept where already made; a new one opened: its classes, owned by the ejb-jar node, its children); nodes of removed beans go. */
  public void refreshChildren()
  {
    EjbJar ejbJar = getEjbJar();
    Ejb[] ejbs = ejbJar == null ? null : EjbJarHelper.findEjbs(ejbJar);
    if (ejbs == null)
      ejbs = new Ejb[0];
    List names = new ArrayList();
    for (int i = 0; i < ejbs.length; i++)
    {
      String name = ejbs[i].getEjbName();
      names.add(name);
      if (findChild(name) != null)
        continue;
      String kind = ejbs[i] instanceof Session ? "Session"
                  : ejbs[i] instanceof Entity ? "Entity"
                  : ejbs[i] instanceof MessageDriven ? "MessageDriven" : null;
      if (kind == null)
        continue;
      URL url = deriveEjbUrl(kind + "." + name, _ejbVersionId);
      EjbContainer c = ejbs[i] instanceof Session ? (EjbContainer) new SessionContainer(this, name, url)
                     : ejbs[i] instanceof Entity ? (EjbContainer) new EntityContainer(this, name, url)
                     : new MessageDrivenContainer(this, name, url);
      _children.add(c);
      c.ensureOpen();
    }
    for (Iterator it = _children.iterator(); it.hasNext(); )
    {
      Object child = it.next();
      if (child instanceof EjbContainer && !names.contains(((EjbContainer) child).getEjbName()))
        it.remove();
    }
  }

  public Iterator getChildren()
  {
    refreshChildren();
    return new ArrayList(_children).iterator();
  }

  public List getListOfChildren()
  {
    refreshChildren();
    return new ArrayList(_children);
  }

  public int size()
  {
    return _children.size();
  }

  public boolean add(Element element)
  {
    return add(element, false);
  }

  public boolean add(Element element, boolean insertAtHead)
  {
    if (element == null || _children.contains(element))
      return false;
    if (insertAtHead)
      _children.add(0, element);
    else
      _children.add(element);
    return true;
  }

  public boolean canRemove(Element element)
  {
    return _children.contains(element);
  }

  public boolean containsChild(Element element)
  {
    return _children.contains(element);
  }

  /** Takes a bean out of the module: its node, its entries in ejb-jar.xml and its deployment in orion-ejb-jar.xml. */
  public boolean remove(Element element)
  {
    boolean removed = _children.remove(element);
    if (!removed || !(element instanceof EjbContainer))
      return removed;
    if (getEjbJarNode() != null)
      EjbJarHelper.removeEjb(getEjbJarNode(), ((EjbContainer) element).getEjbName());
    OrionEjbJar orionEjbJar = getOrionEjbJar();
    EjbDeployment deployment = OrionEjbJarHelper.findEjbDeployment(orionEjbJar, ((EjbContainer) element).getEjbName());
    if (deployment != null && OrionEjbJarHelper.findEjbDeployments_(orionEjbJar).remove(deployment))
      try
      {
        getOrionEjbJarNode().commit();
      }
      catch (Exception e)
      {
        // the deployment stays out of the model; the node's text keeps it until it is committed
      }
    return removed;
  }

  public void removeAll()
  {
    _children.clear();
  }

  /** The bean node of that name: made (with the others) when its bean is in the ejb-jar but has no node yet. */
  public EjbContainer getEjbContainerByName(String ejbName)
  {
    EjbContainer c = findChild(ejbName);
    if (c == null && ejbName != null && EjbJarHelper.findEjb(getEjbJar(), ejbName) != null)
    {
      refreshChildren();
      c = findChild(ejbName);
    }
    return c;
  }

  private EjbContainer findChild(String ejbName)
  {
    for (Iterator it = _children.iterator(); ejbName != null && it.hasNext(); )
    {
      Object child = it.next();
      if (child instanceof EjbContainer && ejbName.equals(((EjbContainer) child).getEjbName()))
        return (EjbContainer) child;
    }
    return null;
  }

  public EjbContainer getEjbContainerById(String ejbId)
  {
    return getEjbContainerByName(getEjbName(ejbId));
  }

  public EjbContainer getEjbContainer(String ejbId, int ejbVersionId)
  {
    return ejbVersionId == getEjbVersionId() || ejbVersionId == EjbConstants.EJB_VERSION_UNKNOWN
      ? getEjbContainerById(ejbId) : null;
  }

  /** A bean's id in the module is its EJB name, unique in the ejb-jar. */
  public String getEjbId(String ejbName)
  {
    return ejbName;
  }

  public String getEjbId(EjbContainer ejbContainer)
  {
    return ejbContainer == null ? null : getEjbId(ejbContainer.getEjbName());
  }

  public String getEjbName(String ejbId)
  {
    return ejbId;
  }

  /** Renames a bean: its entry (and the references to it in ejb-jar.xml), its node and its engine follow the new name. */
  public void renameEjb(String ejbOldId, String ejbNewId) throws ChangeVetoException
  {
    Ejb ejb = EjbJarHelper.findEjb(getEjbJar(), getEjbName(ejbOldId));
    if (ejb == null)
      return;
    EjbJarHelper.renameEjb(getEjbJar(), getEjbName(ejbOldId), getEjbName(ejbNewId));
    EjbContainer c = getEjbContainerByName(getEjbName(ejbOldId));
    if (c != null)
      _children.remove(c);
    getEjbModuleEngine().updateInternalMaps(getEjbName(ejbOldId), getEjbName(ejbNewId));
    refreshChildren();
  }

  public void refactorEjb(Ejb ejbOld, Ejb ejbNew) throws ChangeVetoException
  {
    String oldName = ejbOld.getEjbName();
    if (!oldName.equals(ejbNew.getEjbName()))
    {
      renameEjb(getEjbId(oldName), getEjbId(ejbNew.getEjbName()));
      // orion-ejb-jar.xml's deployment follows; both descriptors' texts take the new name
      oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper.renameEjb(getOrionEjbJarNode(), oldName, ejbNew.getEjbName());
      getEjbModuleEngine().commitTrans();
    }
  }

  /** Drops from the module's ejb-jar the relations whose beans are all in it. */
  public void removeInsideRelationships(Collection relationships)
  {
    Relationships rels = EjbJarHelper.findRelationships(getEjbJar());
    if (rels == null || relationships == null)
      return;
    for (Iterator it = relationships.iterator(); it.hasNext(); )
      EjbJarHelper.removeEjbRelation(getEjbJar(), (EjbRelation) it.next());
  }

  //--------------------------------------------------------------------
  // saving
  //--------------------------------------------------------------------

  /** Saves what the module keeps beside its ejb-jar.xml (the ejb-jar.xml node saves it before itself): its orion-ejb-jar.xml. */
  public void save() throws IOException
  {
    if (_orionEjbJarNode != null && _orionEjbJarNode.isDirty())
      _orionEjbJarNode.save();
  }

  public void close() throws IOException
  {
    _children.clear();
    _ejbModuleEngine = null;
  }

  //--------------------------------------------------------------------
  // settings
  //--------------------------------------------------------------------

  /** The module's EJB version id: the one set, else the version its ejb-jar.xml declares. */
  public int getEjbVersionId()
  {
    if (_ejbVersionId == EjbConstants.EJB_VERSION_UNKNOWN)
    {
      if (_ejbVersionNum != null)
        return EjbUtils.getEjbVersionIdFromNum(_ejbVersionNum);
      EjbJarNode node = getEjbJarNode();
      if (node != null)
        _ejbVersionId = EjbUtils.getEjbVersionId(node.getDescriptorVersion());
    }
    return _ejbVersionId;
  }

  public void setEjbVersionId(int ejbVersionId)
  {
    _ejbVersionId = ejbVersionId;
  }

  /** The module's EJB version number ("2.1", "3.0" ...). */
  public String getEjbVersionNum()
  {
    return _ejbVersionNum != null ? _ejbVersionNum
                                  : EjbUtils.getEjbVersionNumFromId(getEjbVersionId());
  }

  public void setEjbVersionNum(String ejbVersionNum)
  {
    _ejbVersionNum = ejbVersionNum;
  }

  public String getCmpProvider()
  {
    return _cmpProvider;
  }

  public void setCmpProvider(String cmpProvider)
  {
    _cmpProvider = cmpProvider;
  }

  /** The default persistence manager registered for the module's EJB version. */
  public String getDefaultCmpProvider()
  {
    return EjbAppManager.getDefaultPersistenceManager(EjbUtils.getEjbVersion(getEjbVersionId()));
  }

  public String getDbConnection()
  {
    return _dbConnection;
  }

  public void setDbConnection(String dbConnection)
  {
    _dbConnection = dbConnection;
  }

  public String getEjb30ClientConfigClass()
  {
    return _ejb30ClientConfigClass;
  }

  public void setEjb30ClientConfigClass(String className)
  {
    _ejb30ClientConfigClass = className;
  }

  public boolean getGenGenericCollectionTypeInfo()
  {
    return _genGenericCollectionTypeInfo;
  }

  public void setGenGenericCollectionTypeInfo(boolean value)
  {
    _genGenericCollectionTypeInfo = value;
  }

  /** The folder beans are generated in: the one set, else the first of the project's source path. */
  public URL getEjbSrcDirUrl()
  {
    if (_ejbSrcDirUrl == null && _project != null)
    {
      PathsConfiguration paths = PathsConfiguration.getInstance(_project);
      if (paths.getProjectSourcePath() != null)
        return paths.getProjectSourcePath().getFirstEntry();
    }
    return _ejbSrcDirUrl;
  }

  public void setEjbSrcDirUrl(URL ejbSrcDirUrl)
  {
    _ejbSrcDirUrl = ejbSrcDirUrl;
  }

  public List getAnnotatedEjbBeanClassUrls()
  {
    return _annotatedEjbBeanClassUrls != null ? _annotatedEjbBeanClassUrls : new ArrayList();
  }

  public List getOrCreateAnnotatedEjbBeanClassUrls()
  {
    if (_annotatedEjbBeanClassUrls == null)
      _annotatedEjbBeanClassUrls = new ArrayList();
    return _annotatedEjbBeanClassUrls;
  }

  public List getEjb30JavaClientUrls()
  {
    return _ejb30JavaClientUrls != null ? _ejb30JavaClientUrls : new ArrayList();
  }

  public List getOrCreateEjb30JavaClientUrls()
  {
    if (_ejb30JavaClientUrls == null)
      _ejb30JavaClientUrls = new ArrayList();
    return _ejb30JavaClientUrls;
  }

  //--------------------------------------------------------------------
  // XDoclet
  //--------------------------------------------------------------------

  public boolean getUseXDoclet()
  {
    return _useXDoclet;
  }

  public void setUseXDoclet(boolean useXDoclet)
  {
    _useXDoclet = useXDoclet;
  }

  public URL getXDocletBuildXmlUrl()
  {
    return _xDocletBuildXmlUrl;
  }

  public void setXDocletBuildXmlUrl(URL xDocletBuildXmlUrl)
  {
    _xDocletBuildXmlUrl = xDocletBuildXmlUrl;
  }

  public URL getXgenMetaInfDirUrl()
  {
    return _xgenMetaInfDirUrl;
  }

  public void setXgenMetaInfDirUrl(URL xgenMetaInfDirUrl)
  {
    _xgenMetaInfDirUrl = xgenMetaInfDirUrl;
  }

  public URL getXgenSrcDirUrl()
  {
    return _xgenSrcDirUrl;
  }

  public void setXgenSrcDirUrl(URL xgenSrcDirUrl)
  {
    _xgenSrcDirUrl = xgenSrcDirUrl;
  }

  /** Runs XDoclet's ejbdoclet target of the module's build file in the background. */
  public void runXDoclet(Context context)
  {
    if (_xDocletBuildXmlUrl != null)
      new Thread(new XDocletRunnable(this, context, _xDocletBuildXmlUrl)).start();
  }

  /** Adds the descriptors XDoclet wrote (in its META-INF folder) to the project. */
  public void addXDocletMetaInfFilesToProject()
  {
    if (_xgenMetaInfDirUrl == null || _project == null)
      return;
    String[] names = { "ejb-jar.xml", "orion-ejb-jar.xml" };
    for (int i = 0; i < names.length; i++)
    {
      URL url = URLFactory.newURL(_xgenMetaInfDirUrl, names[i]);
      if (url != null && URLFileSystem.exists(url))
        _project.add((Element) findOrCreateNode(null, url), true);
    }
  }
}
