package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.DefaultContainer;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.TransientMarker;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

/**
 * Represents an EJB node whose children are the EJB's Java classes
 * and provides access to the EJB engine.
 */
public abstract class EjbContainer extends DefaultContainer
  implements EjbConstants {
  protected EjbModuleContainer _ejbModuleContainer;
  protected String _ejbName;
  protected EjbEngine _ejbEngine;
  protected String _ejbId;
  protected boolean _initializedChildren;
  protected Project _project; 

  {
    getAttributes().set(ElementAttributes.CLOSEABLE |
                        ElementAttributes.RENAMEABLE |
                        ElementAttributes.HIDE_CHILDREN);
  }
  
  public EjbContainer() {
  }
  
  EjbContainer(final EjbModuleContainer ejbModuleContainer,
               final String ejbName,
               final URL url) {
    this();
    
    _ejbModuleContainer = ejbModuleContainer;
    _ejbName            = ejbName;
    
    setURL(url);
  }
  
  public boolean equals(Object other) {
    // Equality is by EJB name alone. getEjbName() fills _ejbName from the URL when it is unset, so
    // the non-null check also guards the _ejbName.equals call.
    if ((other instanceof EjbContainer) && 
        getEjbName() != null && 
        _ejbName.equals(((EjbContainer)other).getEjbName())) {
      return true;
    }
    else {
      return false;
    }
  }
  
  public void setURL(URL url) {
    _ejbName = EjbUtils.getEjbNameFromEjbUrl(url);
    // The engine is looked up by EJB name, which changes with the URL, so the cached engine is
    // cleared here.
    _ejbEngine = null;
    
    super.setURL(url);
  }
  
  /**
   * Returns the EJB ID, as determined by the EJB module container.
   *  
   * @return The EJB ID.  
   */
  public String getEjbId() {
    // This is computed once. Setting a new URL later does not reset it.
    if (_ejbId == null) {
      _ejbId = getEjbModuleContainer().getEjbId(this);
    }
    
    return _ejbId;
  }
  
  /**
   * Opens the node after deriving its children.
   * 
   * @throws IOException if the node could not be opened
   */
  protected void openImpl() throws IOException {
    // Children are derived before opening so the base open sees the current list.
    deriveChildren();
    
    super.openImpl();
  }
  
  /**
   * Saves the node and its children. 
   * 
   * @throws IOException if the node could not be saved
   */
  protected void saveImpl() throws IOException {
    // Children are saved before the container itself.
    Iterator iter = getChildren();
    if (iter != null) {
      while (iter.hasNext()) {
        Node child = (Node)iter.next();
        child.save();
      }
    }
   
    super.saveImpl();
  }
  
  public String getEjbName() {
    if (_ejbName == null) {
      _ejbName = EjbUtils.getEjbNameFromEjbUrl(getURL());
    }
    
    return _ejbName;
  }
  

  protected abstract int getEjbType();
  
  /**
   * The project this Node is contained in, taken from the EJB module
   * container.
   * @return The node's Project, or null if it cannot be determined
   **/
  public Project getProject() {
    if (_project == null) {
      if(_ejbModuleContainer != null) {
        _project = _ejbModuleContainer.getProject();
      }
      if(_project == null) {
      }
    }
    return _project;
  }

  /**
   * Returns the JavaManager for the project containing this node.
   * @return The JavaManager 
   */
  protected JavaManager getJavaManager() {
    return JavaManager.getJavaManager(getProject());
  }
  
  public EjbJarNode getEjbJarNode() throws TransientMarker {
    return EjbUtils.getEjbJarNodeFromEjbUrl(getURL());
  }
  
  public EjbModuleContainer getEjbModuleContainer() throws TransientMarker {
    return _ejbModuleContainer;
  }

  void setEjbModuleContainer(EjbModuleContainer ejbModuleContainer) {
    _ejbModuleContainer = ejbModuleContainer;
  }

  public EjbEngine getEjbEngine() {
    if (_ejbEngine == null) {
      _ejbEngine = getEjbModuleContainer().getEjbModuleEngine().getEjbEngine(getEjbName());
    }
    
    return _ejbEngine;
  }
  
  public Iterator getSources() {
    Iterator sources = getChildren();
    // If no child class resolves, the list stays empty, so every call derives the children again.
    if (sources == null || !sources.hasNext()) {
      deriveChildren();
      sources = getChildren();
    }
    
    return sources;
  }

  /**
   * Rebuilds the children from the Java classes declared by the EJB.
   */
  private void deriveChildren() {  
    // Children are cleared first so that a rebuild replaces the list instead of appending
    // duplicates.
    removeAll();
    
    Ejb ejb;
    // getEjbEngine() caches the engine in _ejbEngine, and the rest of this method reads that field
    // directly, so this call must run first.
    if (getEjbEngine() != null && (ejb = _ejbEngine.getEjb()) != null) {
      
      JavaNode node = getJavaChild(ejb.getEjbClass());

      if (node != null) {
        add(node);
      }
      
      // The casts below require that an engine reporting local, remote or web service access holds
      // a RemotableEjb or Session. Any other type throws ClassCastException.
      if (_ejbEngine.isLocal()) {
        node = getJavaChild(((RemotableEjb)ejb).getLocal());
        if (node != null) {
          add(node);
        }
        node = getJavaChild(((RemotableEjb)ejb).getLocalHome());
        if (node != null) {
          add(node);
        }
      }
      if (_ejbEngine.isRemote()) {
        node = getJavaChild(((RemotableEjb)ejb).getRemote());
        if (node != null) {
          add(node);
        }
        node = getJavaChild(((RemotableEjb)ejb).getHome());
        if (node != null) {
          add(node);
        }
      }
      if (_ejbEngine.isWebService()) {
        node = getJavaChild(((Session)ejb).getServiceEndpoint());
        if (node != null) {
          add(node);
        }
      }
      // entity bean with a non-basic primary key class
      if (_ejbEngine.getEjbType() == 2 && !_ejbEngine.getEntityEngine().isBasicPkClass()) {
        node = getJavaChild(((Entity)ejb).getPrimKeyClass());
        if (node != null) {
          add(node);
        }
      }
    }
    
    // The rebuilt children come from the EJB descriptor, not from an edit, so the container is
    // left unmodified.
    markDirty(false);
  }
  
  public JavaNode getJavaChild(final String className) {  
    // A null or empty class name skips the lookup and yields null.
    if (ModelUtil.hasLength(className)) {
      JavaManager javaMan = getJavaManager();
      // Source classes are preferred. A compiled class is used only when no source class is found.
      JavaClass javaClass = javaMan.getSourceClass(className);
      if (javaClass == null) {
        javaClass = javaMan.getClass(className);
      }
      if (javaClass != null) {
        // Look up the node for the class's URL and add it to the project
        final JavaNode node = (JavaNode)EngineUtils.findNode(null, javaClass.getURL());
        if (node != null) {
          // Each lookup that finds a node also adds that node to the project under the EJB jar
          // node.
          getProject().add(node, _ejbModuleContainer.getEjbJarNode());
        }
        return node;
      }
    }
    return null;
  }
  
  public String getShortLabel() {
    return getEjbName();
  }
  
  public String getLongLabel() {
    return getEjbName();
  }
  
  public abstract Icon getIcon();
}
