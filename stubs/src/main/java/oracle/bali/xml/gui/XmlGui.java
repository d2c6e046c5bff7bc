// Stand-in for the IDE's XML GUI library: a user interface made for an XML view (editor, inspector, status bar...): told when it is shown, hidden and disposed, and of each change of the view's model.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.XmlView;

public abstract class XmlGui
{
  private final XmlView _view;
  private final XmlModelListener _listener = new XmlModelListener()
  {
    public void modelChanged(XmlModelEvent event)
    {
      handleModelChangeEvent(event);
    }

    public void invalidate(XmlModelEvent event)
    {
    }
  };

  /** A GUI of view, told of the changes of view's model until disposed. */
  protected XmlGui(XmlView view)
  {
    _view = view;
    if (view != null && view.getBaseModel() != null)
      view.getBaseModel().addModelListener(_listener);
  }

  public XmlView getView()
  {
    return _view;
  }

  /** listener is told of the changes of this GUI's model (the view's base model). */
  public void addModelListener(XmlModelListener listener)
  {
    if (_view != null && _view.getBaseModel() != null)
      _view.getBaseModel().addModelListener(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    if (_view != null && _view.getBaseModel() != null)
      _view.getBaseModel().removeModelListener(listener);
  }

  // the editing context of the GUI's view
  /** The view's context when it is a GUI context, else null. */
  public GuiXmlContext getGuiContext()
  {
    return _view != null && _view.getContext() instanceof GuiXmlContext ? (GuiXmlContext)_view.getContext() : null;
  }

  /** Stops listening to the model. */
  public void dispose()
  {
    if (_view != null && _view.getBaseModel() != null)
      _view.getBaseModel().removeModelListener(_listener);
  }

  /** Shows the GUI (its host calls this when it becomes visible; named apart from a GUI's own show/hide helpers). */
  public void guiShown()
  {
    if (_view != null && _view.getContext() instanceof oracle.bali.xml.gui.jdev.JDevXmlContext)
      ((oracle.bali.xml.gui.jdev.JDevXmlContext)_view.getContext()).setActiveGui(this);
    handleShown();
  }

  /** Hides the GUI (its host calls this when it is no longer visible). */
  public void guiHidden()
  {
    if (_view != null && _view.getContext() instanceof oracle.bali.xml.gui.jdev.JDevXmlContext
        && ((oracle.bali.xml.gui.jdev.JDevXmlContext)_view.getContext()).getActiveGui() == this)
      ((oracle.bali.xml.gui.jdev.JDevXmlContext)_view.getContext()).setActiveGui(null);
    handleHidden();
  }

  protected void handleShown()
  {
  }

  protected void handleHidden()
  {
  }

  /** A change of the view's model. */
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
  }
}
