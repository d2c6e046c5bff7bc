package oracle.jdeveloper.audit.transform;

import java.util.Collection;
import java.util.List;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;

/**
 * An abstract controller for a specific family of transformations.
 * 
 * <p>The TransformAdapter is responsible for managing the process of actually
 * making changes. A TransformAdapter executes transformations using a
 * bracketing pair of beginTransform/endTransform calls, or
 * beginTransform/cancelTransform if the transformation is abandoned.</p>
 */
public abstract class TransformAdapter
{
  /**
   * Returns the class of TransformContext required by this adapter.
   * 
   * @return the TransformContext class
   */
  public abstract Class getContextClass();
  
  /**
   * Returns a TransformContext appropriate for this adapter.
   * 
   * @param transform the responsible Transform
   * @param violation the applicable Violation
   * @param location the Location for which the transformation is to be applied
   * @return a TransformContext for the given data
   */
  public abstract TransformContext createContext(Transform transform,
                                                 Violation violation,
                                                 Location location);
  
  /**
   * Prepares an artifact to be changed.
   * 
   * <p>The adapter can perform any initialization that is needed at this
   * point, such as preparing models and/or commands for the
   * transformation.</p>
   * 
   * @param context the TransformContext to be processed
   * @exception Exception if the transformation cannot procede for some reason
   */
  public abstract void beginTransform(TransformContext context) throws Exception;
  
  /**
   * Completes a transformation.
   * 
   * <p>The adapter should invoke any command it may have created to effect the
   * transformation.</p>
   * 
   * @param context the TransformContext to be processed
   * @exception Exception if the transformation could not be completed
   * @see #beginTransform
   */
  public abstract void endTransform(TransformContext context) throws Exception;

  /**
   * Allows adapter/transform to properly cancel a transformation.
   * 
   * @param context the TransformContext to be cancelled
   * @see #beginTransform
   */
  public abstract void cancelTransform(TransformContext context) throws Exception;

  /**
   * A convenience method for setting the "predecessors apply data".
   * 
   * @param context the TransformContext being processed
   * @param applyData the apply data from the completed predecessor
   * @see oracle.jdeveloper.audit.transform.TransformContext#getPredecessorApplyData
   */
  public void setPredecessorApplyData(TransformContext context, Object applyData)
  {
    // The context's setter is protected, so this method is the adapter's hook for storing a
    // predecessor's result. Subclasses may override it to adapt the data first.
    context.setPredecessorApplyData(applyData);
  }
  
  /**
   * Returns the Location that should be selected after applying this context.
   * 
   * @param context the TransformContext to be processed
   * @return the Location to be selected if the transformation is performed
   * @see oracle.jdeveloper.audit.transform.TransformContext#setSelection
   */
  public Location getSelection(TransformContext context)
  {
    // This may return null when no selection was set. TextTransformAdapter then leaves the
    // command's selection unset.
    return context.getSelection();
  }

  /**
   * Returns the Locations that should be highlighted after applying this
   * context.
   * 
   * @param context the TransformContext to be processed
   * @return a Collection of Locations to be marked as regions of interest
   * @see oracle.jdeveloper.audit.transform.TransformContext#addHighlight
   */
  public Collection getHighlightRegions(TransformContext context)
  {
    // This never returns null. When nothing was highlighted the result is an empty list, and
    // constructs are resolved to Locations at this call.
    return context.getHighlightRegions();
  }

  /**
   * Returns the deferred commands for a context.
   * 
   * @param context the TransformContext to be processed
   * @return a (possibly empty) List of Commands
   * @see oracle.jdeveloper.audit.transform.TransformContext#invokeLater
   */
  public List getDeferredCommands(TransformContext context)
  {
    // This hands the commands over and clears them in the context. A second call returns an empty
    // list, so each command is retrieved only once.
    return context.getDeferredCommands();
  }
}
