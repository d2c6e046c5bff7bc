package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;

/**
 * Mediator for annotations. Contains methods that allow annotation data 
 * to be converted into the in-memory model, and also allow the in-memory model 
 * to synchronize with the data in the CoreHashModel
 */
abstract class Annotator
{
  /*
   * The following are states used to determine the parameter state of
   * Annotations, as returned by canRead()
   */
  
  /**
   * All annotation elements can be inflated into the model
   */
  public static final int CAN_READ = 0;
  
  /**
   * The annotation has a invalid occurrence (currently just duplicates)
   * and cannot be read
   */
  public static final int INVALID_DUPLICATE = 1;
  
  /**
   * The annotation has an element that is found on neither the SEI or 
   * implementation class. It is therefore not possible to parse this 
   * annotation into the model
   */
  public static final int CANT_READ = 2;
  
  /**
   * The annotation has an element that is found on both the SEI 
   * and implementation. This is currently not possible to parse, as the model 
   * does not currently record whether both the SEI and implementation 
   * has the element
   */
  public static final int INVALID_MX_ANNOTATION = 3;
  
  /**
   * Used when an annotator cannot change the context of an annotation. For 
   * example, the context may be invalid (including an annotation 
   * on the implementation class if it was found on the SEI), or 
   * a parameter is defined at the invalid location
   */
  public static final int INVALID_NOT_ALLOWED_ON_IMPL = 4;

  /**
   * The SEI counterpart of INVALID_NOT_ALLOWED_ON_IMPL. It is returned when an annotation or one
   * of its parameters sits on the SEI where that location is not allowed.
   */
  public static final int INVALID_NOT_ALLOWED_ON_SEI = 5;
  
  /**
   * Determine whether an annotation can be read by this Annotator
   * @param context Annotation context
   * @param ann Annotation
   * @param cl Class being annotated
   * @return One of the state constants, CAN_READ if the annotation can be read
   */
  protected abstract int canRead(AnnotationContext context, Annotation ann, Class cl);

  /**
   * Gets the global order used when synchronizing across models. This is used 
   * to rearrange the order of annotations in the Java model to match the 
   * in-memory model. This contains a list of text values since it is 
   * dependent on the semantics of the Annotator (ie, methodName / class name).
   * @return String list of methods
   */
  protected abstract String[] getParameterOrder();

  /**
   * Reads a list of annotations and places entries into the corresponding properties
   * @param ctx Annotation context
   * @param annotations List of annotation
   * @param model CoreHashModel to write entries into
   * @param invalidReasons List to place String descriptions of reasons why annotation parsing is invalid
   */
  abstract protected void readAnnotations(AnnotationContext ctx, Annotation[] annotations, 
                                 CoreHashStructureModel model, List invalidReasons);
  
  /**
   * Determines if a new Annotation should be created by the Annotator
   * @param cl Class being annotated
   * @return <b>true</b> If the annotation should be added
   */
  abstract protected boolean canCreate(Class cl);
  
  /**
   * Creates a set of Annotations, based upon a certain profile
   * @param ctx Annotation context
   * @param model Property model
   * @return Annotation List, with preset values. Prototype annotations are
   *         created which have the same properties
   */
  protected abstract Annotation[] createAnnotations(AnnotationContext ctx, 
                                                    CoreHashStructureModel model);
  
  /**
   * Determines whether an Annotation can be recognized by the underlying 
   * Annotator
   * @param ann An Annotation
   * @return <b>true</b> If the annotation was recognized
   */
  abstract protected boolean canRecognise(Annotation ann);
  
  /**
   * Gets a list of properties that are only accessible in the Annotation context. This
   * is needed due to the existence of setters, which are used only in the annotation 
   * context, yet should not be treated the same.  
   * @return String list of property names
   */
  abstract protected String[] getAnnotationOnlyProperties();
  
  /**
   * Sets any default settings when annotations should be added
   * @param model Property model
   * @param annotatedProperties List of annotated fields or methods
   */
  abstract protected void resetToDefault(CoreHashStructureModel model, List annotatedProperties);
}
