package oracle.jdevimpl.webapp.design;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * The design-time engine of the page editors: the add-ins register their configurators here (by
 * class name), and each page gets one DesignTimeDocumentContext, configured by every configurator
 * registered (the engine's own default one first).
 */
public class DesignTimeEngine
{
  public static final DesignTimeEngine _mINSTANCE = new DesignTimeEngine();

  private final List _mConfigurators = new ArrayList();
  private final Map _mDocumentContexts = new WeakHashMap();

  private DesignTimeEngine()
  {
    _mConfigurators.add("oracle.jdevimpl.webapp.design.configurator.DefaultDesignTimeConfigurator");
  }

  public static DesignTimeEngine getInstance()
  {
    return _mINSTANCE;
  }

  /** Registers a configurator class (a DesignTimeConfigurator with a no-argument constructor), once. */
  public synchronized void addConfigurator(String configuratorClassName)
  {
    if (!_mConfigurators.contains(configuratorClassName))
      _mConfigurators.add(configuratorClassName);
  }

  /**
   * The design-time context of document, made and configured on the first call. A configurator
   * that can't be made is reported and skipped.
   */
  public synchronized DesignTimeDocumentContext getDesignTimeDocumentContext(ODocument document)
  {
    DesignTimeDocumentContext docContext =
      (DesignTimeDocumentContext) _mDocumentContexts.get(document);
    if (docContext == null)
    {
      docContext = new DesignTimeDocumentContext(document);
      for (Iterator i = _mConfigurators.iterator(); i.hasNext(); )
      {
        String className = (String) i.next();
        try
        {
          DesignTimeConfigurator configurator =
            (DesignTimeConfigurator) Class.forName(className).getDeclaredConstructor().newInstance();
          configurator.configure(docContext);
        }
        catch (Exception e)
        {
          System.err.println("DesignTimeEngine: configurator " + className + " not run: " + e);
        }
      }
      _mDocumentContexts.put(document, docContext);
    }
    return docContext;
  }
}
