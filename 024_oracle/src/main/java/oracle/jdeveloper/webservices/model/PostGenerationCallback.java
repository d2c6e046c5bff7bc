package oracle.jdeveloper.webservices.model;

import oracle.ide.Context;

/**
 * Callback notified when generation of a structure has completed.
 */
public interface PostGenerationCallback
{
  
  /**
   * Invoked after generation has completed.
   * @param generatedObject the generated object associated with the callback.
   * @param context a context passed by the caller; may be null.
   */
  void generationComplete(Object generatedObject, Context context);
}
