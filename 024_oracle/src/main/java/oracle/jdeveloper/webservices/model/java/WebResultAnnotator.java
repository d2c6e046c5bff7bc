/*
 * Maps the javax.jws.WebResult annotation onto a JavaOperation's return value: name sets the WSDL
 * return name and targetNamespace the return namespace URI. canRead accepts the annotation only
 * for JavaOperation models, and readAnnotations applies the first annotation's values and reports
 * bad URIs to invalidParameters. createAnnotations writes the annotation back for non-void
 * operations, and resetToDefault restores return and a fixed namespace URI. The JavaOperation
 * Class object is loaded on first use and cached for canRead and canCreate.
 */
package oracle.jdeveloper.webservices.model.java;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.res.ModelArb;

class WebResultAnnotator extends Annotator
{
  private static final String NAME             = "name";
  private static final String TARGET_NAMESPACE = "targetNamespace";

  private static final String[] s_parameterOrder =
    new String[] { NAME, TARGET_NAMESPACE };

  private static final String ANNOTATION_NAME = "javax.jws.WebResult";

  /**
   * Null until canRead or canCreate first loads the class; reused afterwards.
   */
  private static Class javaOperationClass;
  
  WebResultAnnotator()
  { }

  protected int canRead( AnnotationContext context, 
                         Annotation annotation,
                         Class modelClass )
  {
    if( canRecognise(annotation) )
    {
      Class operationClass = javaOperationClass;
      if( operationClass == null )
      {
        operationClass =
          loadClass("oracle.jdeveloper.webservices.model.java.JavaOperation");
        javaOperationClass = operationClass;
      }
      
      // Only the JavaOperation class qualifies; every other model class falls through to 2.
      if( modelClass.equals( operationClass ) )
      {
        // Placement is checked first: an annotation on the implementation while an SEI exists
        // yields 4, and one on the SEI while there is none yields 5.
        if( context.hasSEI() && annotation.isFoundOnImpl() )
        {
          return 4;
        }
        else if( !context.hasSEI() && annotation.isFoundOnSEI() )
        {
          return 5;
        }
        
        // Exactly one WebResult annotation in the context yields 0, while none or several yield 1.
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

  protected void readAnnotations( AnnotationContext context,
                                  Annotation[] annotations,
                                  CoreHashStructureModel model,
                                  List invalidParameters )
  {
    JavaOperation op = (JavaOperation)model;
    // Only the first annotation is read; parameters with unknown names are skipped without a
    // report.
    List parameters = annotations[0].getParameters();
    for( int i = 0; i < parameters.size(); i++ )
    {
      Annotation.Parameter param = (Annotation.Parameter)parameters.get( i );
      String name = param.getName();
      String value = param.getStringValue();
      if( name.equals( NAME ) )
      {
        op.setWSDLReturnName( value );
      }
      else if( name.equals( TARGET_NAMESPACE ) )
      {
        try
        {
          op.setWSDLReturnTargetNamespace( new URI(value) );
        }
        catch(URISyntaxException ex )
        {
          // The message uses WS_INVALID_TNS without the bad value, and because the URI constructor
          // throws before the setter runs, the namespace stays unchanged.
          invalidParameters.add
            ( new AnnotationProcessor.InvalidAnnotationParameter( model,
                                              annotations[0].getName(),
                                              name,
                                              ModelArb.getString(ModelArb.WS_INVALID_TNS ) ) );
        }
      }
    }
  }

  protected Annotation[] createAnnotations( AnnotationContext context,
                                            CoreHashStructureModel model )
  {
    JavaOperation op = (JavaOperation)model;

    // An operation whose Java return type is the string void gets null rather than an empty array,
    // so callers must handle null.
    if( op.getJavaReturnType().equals( "void" ) )
      return null;

    Annotation ann = new Annotation( ANNOTATION_NAME, false, false, false );
    boolean putOnSEI = context.hasSEI();
    // Flagged as default when the return name is return, the value resetToDefault restores.
    ann.addParameter( op.getWSDLReturnName().equals( "return" ),
                      NAME,
                      op.getWSDLReturnName(),
                      putOnSEI );
    // Flagged as default when the return namespace equals the owning service's namespace, so the
    // operation needs an owning service here.
    ann.addParameter( op.getWSDLReturnTargetNamespace()
                        .equals( op.getOwningService()
                                   .getTargetNamespace() ),
                      TARGET_NAMESPACE,
                      op.getWSDLReturnTargetNamespace().toString(),
                        putOnSEI  );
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
  
  protected String[] getParameterOrder()
  {
    return s_parameterOrder;
  }

  protected boolean canCreate( Class modelClass )
  {
    Class operationClass = javaOperationClass;
    if( operationClass == null )
    {
      operationClass =
        loadClass("oracle.jdeveloper.webservices.model.java.JavaOperation");
      javaOperationClass = operationClass;
    }
    
    // Uses equals, so a subclass of JavaOperation is not accepted.
    return modelClass.equals( operationClass );
  }
  
  /**
   * Utility method to assign default values to some of the Properties 
   * of a given <code>CoreHashStructureModel</code>.
   * @param model The model whose properties are reset.
   * @param properties List containing the names of the properties 
   *                   whose value should to be reset/removed
   */
  protected void resetToDefault( CoreHashStructureModel model, List properties )
  {
    JavaOperation op = (JavaOperation)model;
    for( int i = 0; i < properties.size(); i++ )
    {
      Object next = properties.get(i);
      if( next.equals(NAME) )
      {
        op.setWSDLReturnName( "return" );
      }
      else if( next.equals(TARGET_NAMESPACE) )
      {
        // Restores the fixed URI USE_OWNER_TNS rather than copying the service namespace.
        op.setWSDLReturnTargetNamespace( URI.create("USE_OWNER_TNS") );
      }
    }
  }
  
  protected String[] getAnnotationOnlyProperties()
  {
    return s_parameterOrder;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * canRead and canCreate need no throws clause.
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
