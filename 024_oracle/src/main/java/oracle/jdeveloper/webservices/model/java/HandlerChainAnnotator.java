/*
 * Maps the javax.jws.HandlerChain annotation to and from a HandlerChainGroup property group on a
 * JavaPortType. canRead decides whether the annotation can be read here, readAnnotations copies
 * its file and name parameters into the group (creating the group if absent), and
 * createAnnotations rebuilds the annotation from the group. resetToDefault drops the group. The
 * JavaPortType class is loaded by name on first use and cached in a static field shared by canRead
 * and canCreate.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;

public class HandlerChainAnnotator
  extends Annotator
{
  private static final String FILE              = "file"; // NOT NLS

  private static final String NAME              = "name"; // NOT NLS

  private static final String ANNOTATION_NAME   = "javax.jws.HandlerChain"; // NOT NLS

  /**
   * The same array serves as both the parameter order and the annotation-only properties, so file
   * always precedes name.
   */
  private static final String[] s_parameterOrder = new String[] { FILE, NAME };

  /**
   * the annotator for SOAP message handlers
   */
  private SOAPMessageHandlersAnnotator m_soapMessageHandlersAnnotator;

  /**
   * Filled on first use by canRead or canCreate, then reused.
   */
  private static Class javaPortTypeClass;
  
  /**
   * Constructor
   * 
   * @param mha
   */
  public HandlerChainAnnotator( SOAPMessageHandlersAnnotator mha )
  {
    m_soapMessageHandlersAnnotator = mha;
  }

  /**
   * Returns 5 when the annotation sits on the SEI, 3 when a SOAP message handlers annotation is
   * also in the context, 0 for exactly one HandlerChain annotation, 1 for any other count (two
   * gives count 2, so 1), and 2 for an unrecognised annotation or a model class other than
   * JavaPortType.
   */
  protected int canRead( AnnotationContext context, Annotation annotation, Class modelClass )
  {
    if (canRecognise(annotation) && modelClass.equals(( (javaPortTypeClass != null) ? javaPortTypeClass : (javaPortTypeClass = classForName("oracle.jdeveloper.webservices.model.java.JavaPortType")) )))
    {
      // an annotation found on the SEI cannot be read here.
      if (annotation.isFoundOnSEI())
        return 5;
     
      // count the HandlerChain annotations; defer if a SOAP message handlers annotation is present.
      int count = 0;
      Annotation[] ann = context.getAnnotations();
      // The scan returns 3 at the first SOAP message handlers annotation, even if HandlerChain
      // annotations were already counted.
      for (int i = 0; i < ann.length; i++)
      {
        if (canRecognise(ann[i]))
          count++;
        else if (m_soapMessageHandlersAnnotator != null && 
                 m_soapMessageHandlersAnnotator.canRecognise(ann[i]))   
          return 3;
      }
     
      if (count == 1)
        return 0;
    
      return 1;
    }
    else
      return 2;
  }

  protected String[] getParameterOrder()
  {
    return s_parameterOrder;
  }

  protected void readAnnotations( AnnotationContext context, 
                                  Annotation[] annotations,
                                  CoreHashStructureModel model, 
                                  List invalidParameters )
  {
    JavaPortType jpt = (JavaPortType)model;
    HandlerChainGroup hcg = 
        (HandlerChainGroup)jpt.getPropertyGroup(HandlerChainGroup.GROUP_NAME);
    if (hcg == null)
    {
      hcg = new HandlerChainGroup();
      jpt.setPropertyGroup(HandlerChainGroup.GROUP_NAME, hcg);
    }

    // Only the first annotation's parameters are read; parameters named other than file or name
    // are ignored.
    List params = annotations[0].getParameters();
    for (int i = 0; i < params.size(); i++)
    {
      Annotation.Parameter next = (Annotation.Parameter)params.get(i);
      String name = next.getName();
      String value = next.getStringValue();
      
      if (name.equals(FILE))
        hcg.setFilePath(value);
      else if (name.equals(NAME))
        hcg.setChainName(value);
    }
  }

  protected boolean canCreate( Class modelClass )
  {
    return modelClass.equals(( (javaPortTypeClass != null) ? javaPortTypeClass : (javaPortTypeClass = classForName("oracle.jdeveloper.webservices.model.java.JavaPortType")) ));
  }

  protected Annotation[] createAnnotations( AnnotationContext context, 
                                            CoreHashStructureModel model )
  {
    JavaPortType jpt = (JavaPortType)model;
    HandlerChainGroup hcg = 
        (HandlerChainGroup)jpt.getPropertyGroup(HandlerChainGroup.GROUP_NAME);
    // Without a file path no annotation is produced, even if a chain name is set.
    if ((hcg != null) && (hcg.getFilePath() != null))
    {
      Annotation ann = new Annotation(ANNOTATION_NAME, false, false, false);
      ann.addParameter(false, FILE, hcg.getFilePath(), false);
      if (hcg.getChainName() != null)
        ann.addParameter(false, NAME, hcg.getChainName(), false);
      else
        ann.addParameter(true, NAME, "", false);

      return new Annotation[] { ann };
    }
    else
      return null;
  }

  protected boolean canRecognise( Annotation annotation )
  {
    return annotation.getName().equals(ANNOTATION_NAME);
  }

  protected String[] getAnnotationOnlyProperties()
  {
    return s_parameterOrder;
  }

  protected void resetToDefault( CoreHashStructureModel model, 
                                 List properties )
  {
    JavaPortType jpt = (JavaPortType)model;
    for (int i = 0; i < properties.size(); i++)
    {
      // Only a reset of file removes the group, which clears the chain name too; resetting name
      // alone changes nothing.
      if (properties.get(i).equals(FILE))
        jpt.removePropertyGroup(HandlerChainGroup.GROUP_NAME);
    }
  }

  /**
   * A missing class surfaces as NoClassDefFoundError carrying the original message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
