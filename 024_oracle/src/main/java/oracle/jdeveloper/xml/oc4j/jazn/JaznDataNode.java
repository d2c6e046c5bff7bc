/*
 * Project node for META-INF/jazn-data.xml. Its static initialiser registers the bundled DTD,
 * reading and writing go through a JaznDataIO, and editing opens a JaznDataEditor on the parsed
 * descriptor. Static helpers find a node in an element or find or create one in a project, and
 * both use a node class that is loaded lazily.
 */
package oracle.jdeveloper.xml.oc4j.jazn;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.oc4j.Oc4jNode;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;
import oracle.jdevimpl.xml.oc4j.jazn.JaznDataEditor;

public final class JaznDataNode extends Oc4jNode
{  
  
  public static final String REL_PATH = "META-INF/jazn-data.xml";


  static
  {
    // Runs once, when the class is initialised. An Exception here is only printed, so the class
    // still loads. The NoClassDefFoundError that loadClass can throw is an Error and is not
    // caught.
    try
    {
      Class c = ( JaznDataNode.j2eeNodeClass != null ) ? JaznDataNode.j2eeNodeClass : 
          ( j2eeNodeClass = loadClass( "oracle.jdeveloper.xml.j2ee.J2eeNode" ) );  
            
      // The DTD is looked up as an absolute resource through the J2eeNode class. If the resource
      // is missing, the URL is null.
      URL dtdURL = c.getResource("/META-INF/jazn-data.dtd");  

      
      DtdRegistry.registerSystemId( JaznDataIO.SYSTEM_ID, dtdURL, true, true );
                              
      // Maps the public identifier onto SYSTEM_ID, in addition to the system identifier registered
      // above.
      DtdRegistry.registerPublicId( 
        JaznDataIO.PUBLIC_ID, JaznDataIO.SYSTEM_ID );
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }  
  }


  public String getSchemaLocation()
  {
    return "META-INF/jazn-data-10_0.xsd";
  }
  
  public String getRootNode() 
  {
    return "jazn-data";
  }

  
  public String getGrammarDisplayName() 
  {
    return "JAZN Data";
  }
  
  
  public int getPackagingLevel() 
  { 
    return 1;
  }

  
  protected BindingIO newBindingIO()
  {
    return new JaznDataIO();
  }


  protected boolean showDialog( Component owner, Object descriptor, Context context )
  {
    // The descriptor must be a JaznData, or the cast throws a ClassCastException. The editor's
    // result is returned unchanged.
    JaznDataEditor editor = 
      new JaznDataEditor( this, ( JaznData ) descriptor );

    return editor.showDialog( owner );    
  }
  
  
  protected Icon getIconImpl()
  {
    return super.getIconImpl();
  }
  
  
  public JaznData getJaznData() throws IOException
  {      
    return ( JaznData ) getDescriptor();
  }
  

  
  public static JaznDataNode findInElement( Element elem )
  {
    return ( JaznDataNode )
      DescriptorNode.findInElement( elem, 
          ( nodeClass != null ) ? nodeClass : 
          ( nodeClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode") ));
  }
  
  
  /**
   * Same as the four-argument form with a null grammar version.
   */
  public static JaznDataNode findOrCreateIn( 
    Project project, boolean add, boolean open )
  throws DeployException
  {
    return findOrCreateIn( project, null, add, open );
  }
  
  
  public static JaznDataNode findOrCreateIn( 
      Project project, String grammarVersion, boolean add, boolean open )
  throws DeployException
  {
    DescriptorNodeFactory factory =  
      new DescriptorNodeFactory( REL_PATH,
        ( nodeClass != null ) ? nodeClass : 
             ( nodeClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode") )
     
      );    
    return ( JaznDataNode )
      factory.findOrCreateIn( project, grammarVersion, add, open, true );
  }

  
  /**
   * Converts a ClassNotFoundException into a NoClassDefFoundError, so a missing class becomes an
   * unchecked Error.
   */
  static Class loadClass( String name )
  {
    try
    {
      return Class.forName( name );
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
 }

    
  
   /**
    * Filled on first use by findInElement or findOrCreateIn and reused afterwards.
    */
   private static Class nodeClass; 
   private static Class j2eeNodeClass;

}
