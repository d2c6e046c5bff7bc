/*
 * Maps the javax.jws.WebMethod annotation to and from a web service operation model. The
 * operationName value becomes the JavaOperation name, and the action value becomes the SOAP action
 * of its SOAPOperationBinding. canRead scores how well an annotation fits a model class, and
 * readAnnotations copies the first annotation's values into the model. createAnnotations builds a
 * fresh annotation from a binding, and resetToDefault restores the values that createAnnotations
 * flags as defaults. The binding and operation Class objects are loaded by name on first use and
 * cached in static fields shared by canRead and canCreate.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.SOAPOperationBinding;

class WebMethodAnnotator extends Annotator
{
  private static final String OPERATION_NAME = "operationName";
  
  private static final String ACTION         = "action";

  /**
   * Serves both as the parameter order and as the annotation-only property list, so both getters
   * hand out this same array instance.
   */
  private static final String[] s_parameterOrder =
    new String[] { OPERATION_NAME, ACTION };

  private static final String NAME = "javax.jws.WebMethod";

  /**
   * Both caches are null until canRead or canCreate first loads the class, and they are reused
   * afterwards.
   */
  private static Class soapOperationBindingClass;
  private static Class javaOperationClass;

  WebMethodAnnotator()
  { }

  protected int canRead( AnnotationContext context,
                         Annotation annotation,
                         Class modelClass )
  {
    if( canRecognise(annotation) )
    {
      Class bindingClass = soapOperationBindingClass;
      if( bindingClass == null )
      {
        bindingClass =
          loadClass("oracle.jdeveloper.webservices.model.SOAPOperationBinding");
        soapOperationBindingClass = bindingClass;
      }

      // Only the binding or the operation can be read
      if( !modelClass.equals(bindingClass) )
      {
        // The operation class is loaded only when the model is not the binding class, so a binding
        // model never triggers this load.
        Class operationClass = javaOperationClass;
        if( operationClass == null )
        {
          operationClass =
            loadClass("oracle.jdeveloper.webservices.model.java.JavaOperation");
          javaOperationClass = operationClass;
        }
        
        if( !modelClass.equals( operationClass ) )
        {
          return 2;
        }
      }

      // Placement is checked before counting: an annotation found on the implementation while the
      // context has an SEI yields 4, and one found on the SEI while there is none yields 5.
      if( context.hasSEI() && annotation.isFoundOnImpl() )
      {
        return 4;
      }
      else if( !context.hasSEI() && annotation.isFoundOnSEI() )
      {
        return 5;
      }
      
      // Counts every WebMethod annotation in the context; exactly one yields 0, while none or two
      // or more yield 1.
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
    // An annotation with another name yields 2, the same value as an unsupported model class.
    return 2;
  }
  
  protected void readAnnotations( AnnotationContext context,
                                  Annotation[] annotations,
                                  CoreHashStructureModel model,
                                  List invalidParameters )
  {
    /*
     * The model is either the SOAPOperationBinding, whose operation
     * is then updated as well, or the JavaOperation itself.
     * Only the first annotation is read.
     */
    SOAPOperationBinding opBd = null;
    JavaOperation op          = null;
    
    // Any model that is not a binding is cast to JavaOperation, so a model of another type throws
    // ClassCastException.
    if( model instanceof SOAPOperationBinding )
    {
      opBd = (SOAPOperationBinding)model;
      op   = (JavaOperation)opBd.getOperation();
    }
    else
    {
      op   = (JavaOperation)model;
    }

    // Requires at least one annotation, and entries after the first are ignored; parameters with
    // other names are skipped without being added to invalidParameters.
    List parameters = annotations[0].getParameters();
    op.setAnnotated( true );
    for( int i = 0; i < parameters.size(); i++ )
    {
      Annotation.Parameter param = (Annotation.Parameter)parameters.get( i );
      String name = param.getName();
      String value = param.getStringValue();
      if( name.equals( OPERATION_NAME ) )
      {
        op.setName( value );
      }
      else if( name.equals( ACTION ) && opBd != null )
      {
        // When the model is a bare JavaOperation there is no binding to hold the action, so the
        // value is dropped.
        opBd.setSOAPAction( value );
      }
    }
  }

  protected Annotation[] createAnnotations( AnnotationContext context,
                                            CoreHashStructureModel model )
  {
    // canCreate accepts only the binding class, so the model is expected to be a binding here.
    SOAPOperationBinding opBd = (SOAPOperationBinding)model;
    JavaOperation op = (JavaOperation)opBd.getOperation();

    boolean putOnSEI = context.hasSEI();

    Annotation ann = new Annotation( NAME, false, false, true );
    // The first argument is true when the value matches what resetToDefault restores: the name
    // when it equals the Java name, and the action when ModelUtil.hasLength is false for it.
    ann.addParameter( op.getName().equals( op.getJavaName() ),
                      OPERATION_NAME,
                      op.getName(),
                      putOnSEI );
    ann.addParameter( !ModelUtil.hasLength(opBd.getSOAPAction()),
                      ACTION,
                      opBd.getSOAPAction(),
                      putOnSEI );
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
    return annotation.getName().equals( NAME );
  }

  protected String[] getParameterOrder()
  {
    return s_parameterOrder;
  }

  protected boolean canCreate( Class modelClass )
  {
    Class bindingClass = soapOperationBindingClass;
    if( bindingClass == null )
    {
      bindingClass =
        loadClass("oracle.jdeveloper.webservices.model.SOAPOperationBinding");
      soapOperationBindingClass = bindingClass;
    }
    // Uses equals rather than an assignability check, so a subclass of the binding class is not
    // accepted.
    return modelClass.equals(bindingClass);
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
    SOAPOperationBinding opBd = null;
    JavaOperation op          = null;
    if( model instanceof SOAPOperationBinding )
    {
      opBd = (SOAPOperationBinding)model;
      op = (JavaOperation)opBd.getOperation();
    }
    else
    {
      op = (JavaOperation)model;
    }

    for( int i = 0; i < properties.size(); i++ )
    {
      Object next = properties.get(i);
      // If the owner returns an operation for this operation's Java name, the condition fails and
      // the ACTION test below fails too, so nothing changes; for example, an operation with Java
      // name add renamed to sum keeps sum.
      if( next.equals(OPERATION_NAME) &&
        // only reset the name if the owner of op doesn't possess
        // another op with op's java name
          ( op.getOwner().getOperation(op.getJavaName()) == null ))
      {
        op.setName( op.getJavaName() );
      }
      else if( next.equals(ACTION) && opBd != null )
      {
        // The empty string is what createAnnotations treats as the default action.
        opBd.setSOAPAction( "" );
      }
    }
  }
  
  protected String[] getAnnotationOnlyProperties()
  {
    return s_parameterOrder;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * the callers need no throws clause.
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
