/*
 * Wraps the factory element of the faces configuration DOM as a Factory, giving access to four
 * kinds of child: application-factory, faces-context-factory, lifecycle-factory and
 * render-kit-factory. Each kind has a getter that lazily builds and caches a list view over those
 * children. That list uses an implementation class loaded by name and stored in a static field.
 * Each kind also has a create method that builds a class-name node of that kind from this
 * factory's node and wraps it in the matching implementation class. The four kinds share no state
 * with one another.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.factory.ApplicationFactory;
import oracle.jdeveloper.faces.model.factory.FacesContextFactory;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.factory.LifeCycleFactory;
import oracle.jdeveloper.faces.model.factory.RenderKitFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * Implementation of Factory
 */
public class FactoryImpl
  extends IDHolderImpl
  implements Factory
{
  public FactoryImpl( XmlModel model, Node node, XmlKey key )
  {
      super( model, node, key );
  }
  
  /**
   * The first call loads ApplicationFactoryImpl by name, caches the class statically and builds
   * the list. Later calls on this instance return the cached list.
   */
  public List getApplicationFactories( )
  {
    if ( _applicationFactories == null )
    {
      Class c = _applicationFactoryImplClass;
      if ( c == null )
      {
        c = classForName( "oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ApplicationFactoryImpl" );
        _applicationFactoryImplClass = c;
      }
      
      _applicationFactories = createNameList( _APP_FACTORY, c, ApplicationFactoryImpl.XML_KEY);
    }
    return _applicationFactories;    
  }
  
  public ApplicationFactory createApplicationFactory( String className )
  {
    // The static createClassNameNode, reached through ApplicationFactoryImpl, builds an
    // application-factory node carrying className from this factory's node. The result is then
    // wrapped with the application-factory key.
    Node n = ApplicationFactoryImpl.createClassNameNode( getNode(), _APP_FACTORY, className );
    return new ApplicationFactoryImpl( getModel(), n, ApplicationFactoryImpl.XML_KEY );
  }
  
  /**
   * Uses the same lazy pattern as getApplicationFactories, for faces-context-factory children.
   */
  public List getFacesContextFactories( )
  {
    if (_facesContextFactories==null)
    {
      Class c = _facesContextFactoryImplClass;
      if (c==null)
      {
        c = classForName( "oracle.jdevimpl.webapp.faces.config.modelimpl.factory.FacesContextFactoryImpl" );
        _facesContextFactoryImplClass = c;
      }
      
      _facesContextFactories = 
        createNameList( _FACES_CONTEXT_FACTORY, c, FacesContextFactoryImpl.XML_KEY);
    }
    return _facesContextFactories;        
  }
  
  public FacesContextFactory createFacesContextFactory( String className )
  {
    Node n = FacesContextFactoryImpl.createClassNameNode( getNode(), _FACES_CONTEXT_FACTORY, className );
    return new FacesContextFactoryImpl( getModel(), n, FacesContextFactoryImpl.XML_KEY );
  }
  
  /**
   * Uses the same lazy pattern, for lifecycle-factory children.
   */
  public List getLifeCycleFactories( )
  {
    if (_lifeCycleFactories==null)
    {
      Class c = _lifeCycleFactoryImplClass;
      if (c==null)
      {
        c = classForName( "oracle.jdevimpl.webapp.faces.config.modelimpl.factory.LifeCycleFactoryImpl" );
        _lifeCycleFactoryImplClass = c;
      }
        
      _lifeCycleFactories = 
        createNameList(  _LIFE_CYCLE_FACTORY, c, LifeCycleFactoryImpl.XML_KEY );
    }
    return _lifeCycleFactories;        
  }
  
  public LifeCycleFactory createLifeCycleFactory( String className )
  {
    Node n = LifeCycleFactoryImpl.createClassNameNode( getNode(), _LIFE_CYCLE_FACTORY, className );
    return new LifeCycleFactoryImpl( getModel(), n, LifeCycleFactoryImpl.XML_KEY );
  }
  
  /**
   * Uses the same lazy pattern, for render-kit-factory children.
   */
  public List getRenderKitFactories( )
  {
    if ( _renderKitFactories==null )
    {
      Class c = _renderKitFactoryImplClass;
      if (c==null)
      {
        c = classForName( "oracle.jdevimpl.webapp.faces.config.modelimpl.factory.RenderKitFactoryImpl" );
        _renderKitFactoryImplClass = c;
      }
      
      _renderKitFactories = 
      createNameList(  _RENDER_KIT_FACTORY, c, RenderKitFactoryImpl.XML_KEY );
    }
    return _renderKitFactories;        
  }
  
  public RenderKitFactory createRenderKitFactory( String className )
  {
    Node n = RenderKitFactoryImpl.createClassNameNode( getNode(), _RENDER_KIT_FACTORY, className );
    return new RenderKitFactoryImpl( getModel(), n, RenderKitFactoryImpl.XML_KEY );
  }
  
  /**
   * Wraps Class.forName so a missing class surfaces as a NoClassDefFoundError with the original
   * message instead of a checked exception.
   */
  static Class classForName( String className )
  {
      try
    {
      return Class.forName( className );
    }
      catch(ClassNotFoundException e)
    {    
      throw new NoClassDefFoundError(e.getMessage());
    }                
  }
  
  /**
   * _FACTORY names this element. The other four name its child kinds and are shared by the getters
   * and create methods.
   */
  static final String _FACTORY = "factory";
  static final String _FACES_CONTEXT_FACTORY = "faces-context-factory";
  static final String _APP_FACTORY = "application-factory";
  static final String _LIFE_CYCLE_FACTORY = "lifecycle-factory";
  static final String _RENDER_KIT_FACTORY = "render-kit-factory";
  
  public static final XmlKey XML_KEY = createKey( _FACTORY );
  
  /**
   * Per-instance list caches, each null until its matching getter first runs.
   */
  private List _lifeCycleFactories;
  private List _applicationFactories;
  private List _facesContextFactories;
  private List _renderKitFactories;
  
  /**
   * Implementation classes loaded on first use and shared by every FactoryImpl.
   */
  private static Class _renderKitFactoryImplClass;
  private static Class _lifeCycleFactoryImplClass;
  private static Class _facesContextFactoryImplClass;
  private static Class _applicationFactoryImplClass;
  
}
