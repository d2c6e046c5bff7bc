// Stand-in for the IDE host's Property Inspector window: the docked window showing the properties of the active view's selection, through the inspectable the inspector factory names for it.
package oracle.ideimpl.inspector;

import java.awt.Component;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;
import oracle.ide.docking.DockableWindow;
import oracle.ide.inspector.DefaultInspectable;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;

public class PropertyInspectorWindow extends DockableWindow implements ViewSelectionListener
{
  /** The window's view id; its name is the tab's title. */
  public static final String VIEW_ID = "PropertyInspector.Property Inspector";

  private final PropertyInspector gui = new PropertyInspector();
  private View view;
  private PropertyModel model;

  public PropertyInspectorWindow()
  {
    super(VIEW_ID);
  }

  public Component getGUI()
  {
    return gui;
  }

  /**
   * Follows view (the active view, or null for none): shows the properties of its selection, now
   * and each time its selection changes. Answers whether properties show.
   */
  public boolean follow(View view)
  {
    if (view != this.view)
    {
      if (this.view != null)
        this.view.removeViewSelectionListener(this);
      this.view = view;
      if (view != null)
        view.addViewSelectionListener(this);
    }
    inspect();
    return model != null;
  }

  public void viewSelectionChanged(ViewSelectionEvent e)
  {
    if (e.getView() == view)
      inspect();
  }

  /**
   * Shows the property model of the inspectable registered for the class of the first selected
   * element's data (else of the element): given the view's context with the selection, and the
   * selected element (all of them, when several are) as its target.
   */
  private void inspect()
  {
    Element[] selection = view == null ? null : view.getSelection();
    PropertyModel shown = null;
    if (selection != null && selection.length > 0 && selection[0] != null)
    {
      Object data = selection[0].getData();
      Class type = InspectorFactory.getInstance().getInspectableClass((data != null ? data : selection[0]).getClass());
      if (type != null)
      {
        DefaultInspectable inspectable;
        try
        {
          inspectable = (DefaultInspectable) type.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
          throw new IllegalStateException("cannot make the inspectable " + type.getName(), e);
        }
        Context context = view.getContext() != null ? new Context(view.getContext()) : new Context();
        context.setView(view);
        context.setSelection(selection);
        inspectable.setTarget(selection.length == 1 ? selection[0] : selection);
        inspectable.setContext(context);
        shown = inspectable.getPropertyModel();
      }
    }
    if (model != null && model != shown)
      model.dispose();
    model = shown;
    gui.setUnderlyingPropertyModel(shown);
  }
}
