/*
 * Lazily builds one shared Category for "internal", localized through CoreBundle; instance() is
 * synchronized, so concurrent first calls still create a single object.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.service.Localizer;

public class InternalCategory extends Category
{
  public static synchronized InternalCategory instance()
  {
    if (instance == null)
    {
      instance = new InternalCategory();
    }
    
    return instance;
  }
  
  private InternalCategory()
  {
    super("internal", Localizer.instance(CoreBundle.class));
  }
  
  private static InternalCategory instance;
}
