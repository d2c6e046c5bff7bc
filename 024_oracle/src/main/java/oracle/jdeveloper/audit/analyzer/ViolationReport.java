package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Logs an Audit violation.
 * 
 */
public interface ViolationReport
{
  /** Adds new constant parameter. */
  public void addParameter(String name, Object constant);
  
  
  /** Adds new constant construct parameter. */
  public void addConstructParameter(String name, Object constant);
  
  
  /** Adds new referenced-object construct parameter. */
  public void addConstructParameter(String name, ModelAdapter modelAdapter, Object object);
  
  
  /** Sets the focus to the given object. */
  public void setFocus(Object location);
  
  
  /** Sets the focus to the specified location */
  public void setFocus(Location location);


  /** Sets the given variation. */
  public void setVariation(String variation);


  /** Hides all of the associated transforms. */
  public void hideAllTransforms();


  /** Shows the given transform. */
  public void showTransform(Transform transform);


  /** Hides the given transform. */
  public void hideTransform(Transform transform);


  /** Sets a default transform to use. */
  public void setDefaultTransform(Transform transform);
  
  
  /** Sets a "recommended" transform. */
  public void setRecommendedFix(Transform transform);
}
