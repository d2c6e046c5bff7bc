// Stand-in for the IDE's XML editing context: the document edited, properties add-ins attach to it, and the setup hooks run for each new context.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class XmlContext
{
  private static final List<XmlContextSetupHook> setupHooks = new ArrayList<XmlContextSetupHook>();

  private final Document document;
  private final Map<String, Object> properties = new HashMap<String, Object>();

  /** A context for document, set up by every registered hook. */
  public XmlContext(Document document)
  {
    this.document = document;
    for (XmlContextSetupHook hook : setupHooks())
      hook.setup(this);
  }

  public static void registerSetupHook(XmlContextSetupHook hook)
  {
    synchronized (setupHooks)
    {
      setupHooks.add(hook);
    }
  }

  private static List<XmlContextSetupHook> setupHooks()
  {
    synchronized (setupHooks)
    {
      return new ArrayList<XmlContextSetupHook>(setupHooks);
    }
  }

  public Document getDocument()
  {
    return document;
  }

  public Object getProperty(String key)
  {
    return properties.get(key);
  }

  public void setProperty(String key, Object value)
  {
    properties.put(key, value);
  }

  private XmlModel _model;
  private final oracle.bali.xml.share.SafeListenerManager _lifecycleListeners =
    new oracle.bali.xml.share.SafeListenerManager();

  /** The context of model (see XmlModel.getContext). */
  public XmlContext(XmlModel model)
  {
    this(model.getDocument());
    _model = model;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public void addLifecycleListener(oracle.bali.xml.model.event.XmlContextLifecycleListener listener)
  {
    _lifecycleListeners.addListener(listener);
  }

  public void removeLifecycleListener(oracle.bali.xml.model.event.XmlContextLifecycleListener listener)
  {
    _lifecycleListeners.removeListener(listener);
  }

  /** The text string translated: the stand-in has no translations. */
  public String getTranslatedString(String string)
  {
    return string;
  }

  public java.util.Locale getLocale()
  {
    return java.util.Locale.getDefault();
  }

  /** node, whose counterpart in document is itself in this stand-in. */
  public org.w3c.dom.Node remapNode(Document document, org.w3c.dom.Node node)
  {
    return node;
  }
}
