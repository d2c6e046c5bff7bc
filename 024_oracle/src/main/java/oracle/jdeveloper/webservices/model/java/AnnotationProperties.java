package oracle.jdeveloper.webservices.model.java;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;

/**
 * PropertyGroup that defines properties that are specific to whether annotations are used, 
 * or whether they should be added
 */
public class AnnotationProperties extends PropertyGroup
{
  /**
   * The key under which this property group is registered.
   */
  public static final String GROUP_NAME = "ADD_ANNOTATIONS";

  /**
   * Creates AnnotationProperties
   * @param addAnnotations <b>true</b> if annotations should be added
   */
  public AnnotationProperties(boolean addAnnotations)
  {
    m_addAnnotations = addAnnotations;
  }
  
  /**
   * Determines whether annotations are being used
   * @return <b>true</b> if annotations should be created and added to code entities
   */
  public boolean getAddAnnotations()
  {
    return m_addAnnotations;
  }
  
  /**
   * Sets whether annotations should be used
   * @param addAnnotations If <b>true</b>, annotations will be added or created to match
   *                       the current properties
   */
  public void setAddAnnotations(boolean addAnnotations)
  {
    m_addAnnotations = addAnnotations;
  }
   
  /**
   * A single validator instance is created on first use and shared by all AnnotationProperties.
   */
  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
    {
      s_validator = new AnnotationPropertiesValidator(); 
    }
    
    return s_validator;
    
  }
  
  private static class AnnotationPropertiesValidator extends Validator
  {
      
    private AnnotationPropertiesValidator()
    {
      // Passes null to the base Validator; this subclass does not use the base state that argument
      // would supply.
      super(null);
    }
    
    protected List getValidationErrors(CoreHashStructureModel model, String[] properties, 
                                       boolean withoutProperties, Map setterOptions)
    {
      // Reports no errors, so this group never blocks validation.
      return Collections.EMPTY_LIST;
    }
    
  }
  
  private static Validator s_validator;

  private boolean m_addAnnotations;
}
