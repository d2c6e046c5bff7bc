/*
 * Maps the javax.jws.WebParam annotation onto a JavaParameter. The name value becomes its WSDL
 * name, targetNamespace its namespace URI and mode its integer mode. The header value decides
 * whether the parameter has a ParameterHeader in its operation's default SOAP binding.
 * readAnnotations and resetToDefault find that binding through the parameter's owning operation
 * and service and skip binding-dependent values when there is none, while createAnnotations needs
 * the service to exist. Values that cannot be applied are added to the caller's invalidParameters
 * list as InvalidAnnotationParameter entries instead of being thrown. The JavaParameter Class
 * object is loaded by name on first use and cached for canRead and canCreate.
 */
package oracle.jdeveloper.webservices.model.java;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.SOAPOperationBinding;
import oracle.jdeveloper.webservices.model.res.ModelArb;

public class WebParamAnnotator50 extends Annotator
{
  private static final String NAME = "name";
  private static final String TARGET_NAMESPACE = "targetNamespace";
  private static final String HEADER = "header";
  private static final String MODE = "mode";

  private static final String[] s_parameterOrder =
    new String[] { NAME, TARGET_NAMESPACE, HEADER, MODE };

  public static final String ANNOTATION_NAME = "javax.jws.WebParam";

  /**
   * Null until canRead or canCreate first loads the class; reused afterwards.
   */
  private static Class javaParameterClass;
  
  /**
   * Constructor for <code>WebParamAnnotator50</code>.
   */
  public WebParamAnnotator50()
  { }
  
  protected int canRead( AnnotationContext context,
                         Annotation annotation,
                         Class modelClass )
  {
    if( canRecognise(annotation) )
    {
      Class parameterClass = javaParameterClass;
      if( parameterClass == null )
      {
        parameterClass =
          loadClass("oracle.jdeveloper.webservices.model.java.JavaParameter");
        javaParameterClass = parameterClass;
      }
      
      // Only the JavaParameter class qualifies; any other model class yields 2, the same as an
      // unrecognised annotation.
      if( modelClass.equals(parameterClass) )
      {
        // An annotation found on the implementation while an SEI exists yields 4, and one found on
        // the SEI while there is none yields 5, before any counting.
        if( context.hasSEI() && annotation.isFoundOnImpl() )
        {
          return 4;
        }
        else if( !context.hasSEI() && annotation.isFoundOnSEI() )
        {
          return 5;
        }
        
        // Exactly one WebParam annotation in the context yields 0, while none or several yield 1.
        int count = 0;
        Annotation[] all = context.getAnnotations();
        for( int i = 0; i < all.length; i++ )
        {
          if( canRecognise(all[i]) )
          {
            count++;
          }
        }
        
        if( count == 1 )
          {
            return 0;
          }
        else
          {
            return 1;
          }
      }
    }
    return 2;
  }

  /**
   * The header property is listed before the mode property.
   */
  protected String[] getParameterOrder()
  {
    return s_parameterOrder;
  }

  protected void readAnnotations( AnnotationContext context,
                                  Annotation[] annotations,
                                  CoreHashStructureModel model,
                                  List invalidParameters )
  {
    JavaParameter jp = (JavaParameter)model;
    JavaOperation op = jp.getOwner();
    // The owning service may be null; opBd then stays null, and mode and header values are ignored
    // without being reported.
    JavaWebService jws = (JavaWebService)op.getOwningService();
    SOAPOperationBinding opBd = null;

    if( jws != null )
    {
      // The binding is taken from the service's default SOAP binding for the owning operation; if
      // this lookup gives null, the same skipping applies.
      opBd = (SOAPOperationBinding)jws.getDefaultSOAPBinding().getBindingOf( op );
    }

    // Only the first annotation is read, and its values are applied in their listed order. A
    // header=true listed before mode therefore lets the OUT and INOUT checks below find the new
    // header, while one listed after does not.
    List params = annotations[0].getParameters();
    for( int i = 0; i < params.size(); i++ )
    {
      Annotation.Parameter param = (Annotation.Parameter)params.get( i );
      String name = param.getName();
      String value = param.getStringValue();
      
      if( name.equals( NAME ) )
      {
        // The QName is built from the local part only, with no namespace.
        jp.setWSDLName( new QName(value) );
      }
      else if( name.equals( MODE ) && opBd != null )
      {
        // Modes are stored as 0 for IN, 1 for OUT and 2 for INOUT, the same numbers the switch in
        // createAnnotations turns back into strings.
        if( value.equals( "javax.jws.WebParam.Mode.IN" ) )
        {
          jp.setMode( 0 );
        }
        else if( value.equals( "javax.jws.WebParam.Mode.OUT" ) )
        {
          // Only valid for style 0 or when the parameter is a header
          if( opBd.getStyle() != 0 &&
              jp.findHeaderIn( opBd ) == null )
          {
            // When the mode is rejected, the parameter keeps whatever mode it had before.
            invalidParameters.add
              ( new AnnotationProcessor.InvalidAnnotationParameter( model,
                                                annotations[0].getName(),
                                                name,
                                                ModelArb.getString(ModelArb.JAVAOP_OUT_MODE_ONLY_FOR_RPC_AND_HEADERS ) ) );
          }
          else
          {
            jp.setMode( 1 );
          }
        }
        else if( value.equals( "javax.jws.WebParam.Mode.INOUT" ) )
        {
          if( opBd.getStyle() != 0 &&
              jp.findHeaderIn( opBd ) == null )
          {
            invalidParameters.add
              ( new AnnotationProcessor.InvalidAnnotationParameter( model,
                                                annotations[0].getName(),
                                                name,
                                                ModelArb.getString(ModelArb.JAVAOP_INOUT_MODE_ONLY_FOR_RPC_AND_HEADERS ) ) );
          }
          else
          {
            jp.setMode( 2 );
          }
        }
        else
        {
          // Any other string, including a short form such as IN, is reported and leaves the mode
          // unchanged.
          invalidParameters.add
            ( new AnnotationProcessor.InvalidAnnotationParameter( model,
                                              annotations[0].getName(),
                                              name,
                                              ModelArb.getString(ModelArb.JAVAOP_MODE_NOT_RECOGNISED ) ) );
        }
      }
      else if( name.equals( HEADER ) )
      {
        if( opBd != null )
        {
          // The report does not stop processing. Boolean.valueOf then reads a value such as yes as
          // false and removes any header, while TRUE is reported yet still counts as true.
          if( !value.equals( "true" ) && !value.equals( "false" ) )
          {
            invalidParameters.add
              ( new AnnotationProcessor.InvalidAnnotationParameter( model,
                                                annotations[0].getName(),
                                                name,
                                                ModelArb.getString(ModelArb.JAVAOP_SOAP_HEADER_IS_BOOLEAN ) ) );
          }
          if( Boolean.valueOf( value ).booleanValue() )
          {
            // A header is added only when none exists, so reading the same annotation again
            // creates no duplicate.
            if( jp.findHeaderIn( opBd ) == null )
            {
              opBd.addHeader( new ParameterHeader( jp, opBd ) );
            }
            
          }
          else
          {
            ParameterHeader header = jp.findHeaderIn( opBd );
            if( header != null )
            {
              opBd.removeHeader( header );
            }
          }
          
        }
      }
      else if( name.equals( TARGET_NAMESPACE ) )
      {
        try
        {
          // A value that is not a valid URI is reported with the value in the message and leaves
          // the namespace unchanged.
          jp.setTargetNamespace( new URI( value ) );
        }
        catch( URISyntaxException ex )
        {
          invalidParameters.add
            ( new AnnotationProcessor.InvalidAnnotationParameter( model,
                                              annotations[0].getName(),
                                              name,
                                              ModelArb.format(ModelArb.WS_INVALID_NS_URI, value ) ) );
            
        }
      }
    }
  }

  protected boolean canCreate( Class modelClass )
  {
    Class parameterClass = javaParameterClass;
    if( parameterClass == null )
    {
      parameterClass =
        loadClass("oracle.jdeveloper.webservices.model.java.JavaParameter");
      javaParameterClass = parameterClass;
    }
    
    // Uses equals, so only the exact JavaParameter class can be created for.
    return modelClass.equals( parameterClass );
  }

  protected Annotation[] createAnnotations( AnnotationContext context,
                                            CoreHashStructureModel model )
  {
    Annotation ann = new Annotation( ANNOTATION_NAME, false, false, false );
    boolean putOnSEI = context.hasSEI();

    JavaParameter jp = (JavaParameter)model;
    JavaOperation op = jp.getOwner();
    JavaWebService jws = (JavaWebService)op.getOwningService();
    // The operation must have an owning service with a default SOAP binding here, since the
    // service is used without a null check.
    SOAPOperationBinding opBd =
      (SOAPOperationBinding)jws.getDefaultSOAPBinding().getBindingOf( op );
    // The default flag is true when the WSDL local name equals the Java parameter name, which is
    // what resetToDefault restores.
    ann.addParameter( jp.getWSDLName().getLocalPart().equals(jp.getName()),
                      NAME,
                      jp.getWSDLName().getLocalPart(),
                      putOnSEI );

    String mode;
    boolean defVal = false;
    // Mode 0 is written as IN and flagged as default, and 2 becomes INOUT; 1 and any other value
    // become OUT.
    switch( jp.getMode() )
    {
      case 0:
        mode = "javax.jws.WebParam.Mode.IN";
        defVal = true;
        break;
      case 2:
        mode = "javax.jws.WebParam.Mode.INOUT";
        break;
      default:
        mode = "javax.jws.WebParam.Mode.OUT";
    }
    
    ann.addParameter( defVal, 3, MODE, mode, putOnSEI );
    // The namespace is flagged as default when it equals the owning service's target namespace.
    ann.addParameter( jp.getTargetNamespace()
                      .equals( jp.getOwningService()
                               .getTargetNamespace() ),
                      TARGET_NAMESPACE,
                      jp.getTargetNamespace().toString(),
                      putOnSEI );

    // The header value is flagged as default only when no header exists, matching resetToDefault,
    // which removes the header.
    if( opBd != null && jp.findHeaderIn( opBd ) != null )
    {
      ann.addParameter( false, 1, HEADER, "true", putOnSEI );
    }
    else
    {
      ann.addParameter( true, 1, HEADER, "false", putOnSEI );
    }
    return new Annotation[] {ann};
  }

  /**
   * Utility method to check whether the given annotation
   * has an interest for this Annotator.
   * @param annotation The Annotation to inspect.
   * @return true if it is recognised. 
   */
  protected boolean canRecognise( Annotation annotation )
  {
    return annotation.getName().equals( ANNOTATION_NAME );
  }
  
  protected void resetToDefault( CoreHashStructureModel model,
                                 List properties )
  {
    JavaParameter jp = (JavaParameter)model;
    for( int i = 0; i < properties.size(); i++ )
    {
      Object next = properties.get(i);
      if( next.equals(NAME) )
      {
        jp.setWSDLName( new QName(jp.getName()) );
      }
      else if( next.equals(TARGET_NAMESPACE) )
      {
        // Restores the fixed URI USE_OWNER_TNS rather than copying the service namespace.
        jp.setTargetNamespace( URI.create("USE_OWNER_TNS") );
      }
      else if( next.equals(MODE) )
      {
        // 0 is the mode that createAnnotations writes as IN and flags as default.
        jp.setMode( 0 );
      }
      else if( next.equals(HEADER) )
      {
        // The binding is looked up afresh here, and a missing service or binding leaves nothing to
        // remove.
        JavaOperation op = jp.getOwner();
        JavaWebService jws = (JavaWebService)op.getOwningService();
        SOAPOperationBinding opBd = null;
        if( jws != null )
        {
          opBd = (SOAPOperationBinding)jws.getDefaultSOAPBinding().getBindingOf( op );
        }

        if( opBd != null )
        {
          ParameterHeader header =
            jp.findHeaderIn( opBd );
          if( header != null )
          {
            opBd.removeHeader( header );
          }
        }
      }
    }
  }

  protected String[] getAnnotationOnlyProperties()
  {
    return s_parameterOrder;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
   * message.
   */
  static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
