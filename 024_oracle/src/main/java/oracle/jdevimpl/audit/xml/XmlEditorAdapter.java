package oracle.jdevimpl.audit.xml;

import java.util.Collections;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Project;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.AuditEditorListener;

/**
 * Adapter between the auditor and the XML document model.
 * This adapter indicates to the auditor when the model's state is stale
 * and when it is current again.
 */
public class XmlEditorAdapter
  extends AuditEditorAdapter
  implements XmlModelListener
{
  /**
   * Attaches this editor adapter to the given editor. After this point, this
   * adapter will remain attached until detach is called. The listener will
   * receive notifications of model changes.
   */
  public void attach (CodeEditor editor, AuditEditorListener listener)
  {
    // The listener is stored before registering with the model, because invalidate and
    // modelChanged call _listener.
    _listener = listener;
    Context      context = editor.getContext();
    // The cast requires the editor's node to be an XMLSourceNode; any other node type throws
    // ClassCastException.
    XMLSourceNode node    = (XMLSourceNode) context.getNode();
    Project      project = context.getProject();
    _model = node.getModel(project);
    _model.addModelListener(this);
  }

  /* Implements XmlModelListener methods. */

  public void listenerAttached (XmlModelEvent event)
  {
  /* We don't care. */
  }

  /**
   * A relevant invalidation marks the auditor's model as stale. modelChanged then reports it
   * current again.
   */
  public void invalidate (XmlModelEvent event)
  {
    if (_isEventRelevant(event))
      _listener.modelStale();
  }

  public void modelChanged (XmlModelEvent event)
  {
    if (_isEventRelevant(event))
      _listener.modelCurrent(Collections.EMPTY_MAP);
  }

  public void noChange (XmlModelEvent event)
  {
  /* We don't care. */
  }

  public void listenerDetached (XmlModelEvent event)
  {
    /* We don't care. */
  }

  /* Other methods... */

  public void ensureCurrent ()
  {
    /* Report the model as stale, then as current again. */
    _listener.modelStale();
    // This always produces a full stale-then-current transition, even when the model has not
    // changed.
    _listener.modelCurrent(Collections.EMPTY_MAP);
  }

  public void detach (CodeEditor editor, AuditEditorListener listener)
  {
    // detach must follow exactly one attach. _model is null before attach and after detach, so a
    // second detach fails. Both arguments are ignored.
    _model.removeModelListener(this);
    _model = null;
  }

  /**
   * Returns whether this event is relevant to the auditor. An event is
   * relevant if it changes the DOM tree or the model's message log.
   */
  private boolean _isEventRelevant (XmlModelEvent event)
  {
    // Only DOM tree edits or changes to the message log matter. Any other event is ignored.
    return event.isDomTreeChanged()
      || event.getModelMessageLogPropertyChange() != null;
  }

  /* Instance fields. */

  private AuditEditorListener _listener;
  private XmlModel         _model;
}
