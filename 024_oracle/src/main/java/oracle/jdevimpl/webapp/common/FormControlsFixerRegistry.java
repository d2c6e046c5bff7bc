package oracle.jdevimpl.webapp.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.NodeList;

/**
 * Registry of the callbacks that say which form element the form controls dropped on a page of a
 * model class belong in (the HTML form, the JSF or Struts form, ...). Callbacks are registered by
 * model class; a model is served by the callbacks of its class and superclasses.
 */
public class FormControlsFixerRegistry
{
  private static final FormControlsFixerRegistry _sInstance = new FormControlsFixerRegistry();

  /** Model class to its callbacks, in registration order. */
  private final Map _callbacks = new HashMap();

  public static FormControlsFixerRegistry getFormControlsFixerRegistry()
  {
    return _sInstance;
  }

  public synchronized void registerCallback(Class modelClass, FormControlsCallback callback)
  {
    List list = (List) _callbacks.get(modelClass);
    if (list == null)
      _callbacks.put(modelClass, list = new ArrayList());
    list.add(callback);
  }

  /**
   * The callback for form controls inserted at position of a model's page: of those registered for
   * the model's class and superclasses that find the context valid, the one of highest
   * suitability rank (the first registered of equal ranks); null if none.
   */
  public synchronized FormControlsCallback getCallback(XmlModel model, NodeList nodes, DomPosition position)
  {
    FormControlsCallback best = null;
    for (Class c = model.getClass(); c != null; c = c.getSuperclass())
    {
      List list = (List) _callbacks.get(c);
      if (list == null)
        continue;
      for (Iterator i = list.iterator(); i.hasNext();)
      {
        FormControlsCallback callback = (FormControlsCallback) i.next();
        if (callback.isValidContext(model, nodes, position)
            && (best == null || callback.getSuitibilityRank(model) > best.getSuitibilityRank(model)))
          best = callback;
      }
    }
    return best;
  }

  /** Says whether form controls dropped on a page belong in its form element, and which one that is. */
  public abstract static class FormControlsCallback
  {
    public abstract boolean isValidContext(XmlModel xmlModel, NodeList insNodes, DomPosition insPos);

    /** The key of the form element the controls belong in. */
    public abstract XmlKey getFormElementKey(XmlModel model);

    /** How well this callback suits the model, against the other valid ones. */
    public float getSuitibilityRank(XmlModel model)
    {
      return 0.9F;
    }
  }
}
