/*
 * Adds a heading strip as the column header of the JScrollPane around the owning IDE view's GUI.
 * The heading component is built lazily by getHeadingComponent, which also attaches a drag gesture
 * recognizer and a drop target that pass drags and drops to the model; dispose detaches both.
 * Model events are passed on to the component: a documentChanged property triggers only a full
 * update, and otherwise selection, drop-location and DOM structure changes are handled in turn.
 * Heading labels report clicks back through nodeSelectedByGui, which replaces the view's selection
 * inside a transaction.
 */
package oracle.jdevimpl.webapp.view.head;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.dnd.ModelDragHandler;
import oracle.bali.xml.gui.swing.dnd.ModelDropHandler;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.share.PropertyChange;
import oracle.ide.view.View;

import org.w3c.dom.Node;

public class HeadingGui extends XmlGui implements
  ComponentXmlGui, JDevViewHostedGui
{
  public HeadingGui(XmlView documentView)
  {
    super(documentView);
  }

  public void dispose()
  {
    super.dispose();
    _view = null;
    // _dragRecognizer and _dropTarget are assigned only together with the component in
    // getHeadingComponent, so this one null check covers all three.
    if (_headingGuiComponent != null)
    {
      _dragRecognizer.setComponent(null);
      _dragRecognizer = null;
      _dropTarget.setComponent(null);
      _dropTarget = null;
      _headingGuiComponent.clear();
      _headingGuiComponent = null;
    }
  }

  //--------------------------------------------------------------------
  // JDevViewHostedGui implementation
  //--------------------------------------------------------------------
  public void setOwningJDevView(View view)
  {
    // Must be called before the gui is shown, because handleShown starts its scroll-pane search
    // from this view's GUI.
    _view = view;
  }

  public View getOwningJDevView()
  {
    return _view;
  }

  //--------------------------------------------------------------------
  // ComponentXmlGui implementation
  //--------------------------------------------------------------------
  public Component getComponent()
  {
    return getHeadingComponent();
  }


  protected void handleShown()
  {
    super.handleShown();
    // The owning view's GUI is where the upward search for the enclosing scroll pane starts; the
    // heading is created here on first show if needed.
    show(getOwningJDevView().getGUI());
  }

  protected void handleHidden()
  {
    super.handleHidden();
    hide();
  }

  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    super.handleModelChangeEvent(event);
    handleModelChangeEventImpl(event);
  }

  protected void handleModelChangeEventImpl(XmlModelEvent event)
  {
    // Events that arrive before the component exists are ignored; creation calls update, so a new
    // component starts in step with the model.
    if (_headingGuiComponent == null)
    {
      return;
    }

    if(event.isPropertyChanged())
    {
        // A documentChanged property means the whole document was replaced, so one full update
        // replaces the selection, drop and structure handling below.
        PropertyChange pChange=event.getPropertyChange("documentChanged");
        if(pChange!=null)
        {
          _headingGuiComponent.update();
          return; // if entire document has changed, no need to do anything else.
        }
    }
    
    if (event.isSelectionChanged())
    {
      _headingGuiComponent.selectionChanged();
    }

    PropertyChange change =
      event.getDropLocationPropertyChange();
    if (change != null)
    {
      // A null new drop location means the drop point went away, so feedback is cleared; otherwise
      // feedback is drawn at the new position.
      DomPosition newDropPosition =
        (DomPosition )change.getNewValue();
      if (newDropPosition == null)
      {
        _headingGuiComponent.clearDropFeedback();
      }
      else
      {
        _headingGuiComponent.provideDropFeedback(
          newDropPosition);
      }
    }

    // Runs after the selection and drop handling, so an event that changes both structure and
    // selection rebuilds the heading last.
    if (event.isDomStructureChanged())
    {
      _headingGuiComponent.update();
    }
  }

  protected HeadingComponent getHeadingComponent()
  {
    if (_headingGuiComponent == null)
    {
      _headingGuiComponent = createHeadingComponent();
      _headingGuiComponent.update();

      // The same copy-or-move mask is used for the drag source and the drop target, so the heading
      // offers and accepts the same actions.
      final int actionsSupported =  DnDConstants.ACTION_COPY  |
                                    DnDConstants.ACTION_MOVE;

      ModelDragHandler dragHandler =
        new ModelDragHandler(this,
                             null,
                             null);

      // Get the DragSource
      DragSource dragSource =  DragSource.getDefaultDragSource();
      // The recognizer is kept in a field so dispose can detach it from the component.
      _dragRecognizer =
          dragSource.createDefaultDragGestureRecognizer (
                                    _headingGuiComponent,
                                    actionsSupported,
                                    dragHandler);

      // The drop handler gets a finder built over the same heading component the drop target is
      // attached to.
      ModelDropHandler dropHandler =
        new ModelDropHandler(this,
                             new HeadingPointToModelFinder(
                               _headingGuiComponent));
      _dropTarget =
        new DropTarget(_headingGuiComponent,
                       actionsSupported,
                       dropHandler);
    }
    return _headingGuiComponent;
  }

  /**
   * Creates the component that displays the heading.
   */
  protected HeadingComponent createHeadingComponent()
  {
    // Subclasses can override this to supply another HeadingComponent; the default is a
    // HeadingPanel bound to this gui.
    return new HeadingPanel(this);
  }

  protected void nodeSelectedByGui(Node selectedNode)
  {
    // The new selection and the cleared cursor location commit together; any Throwable rolls the
    // transaction back and is not rethrown, so callers never see the failure.
    getView().startTransaction("Select node");
    try
    {
      getView().getSelection().set(selectedNode);
      getView().getSelection().setCursorLocation(null);
      getView().commitTransaction();
    }
    catch (Throwable thrown)
    {
      getView().rollbackTransaction();
    }
  }

  private static JScrollPane findScrollPane(Component comp)
  {
    // Checks comp itself first and then each parent, returning the nearest JScrollPane or null
    // when the chain ends.
    while (comp != null)
    {
      if (comp instanceof JScrollPane)
      {
        return (JScrollPane )comp;
      }
      comp = comp.getParent();
    }
    return null;
  }

  private void show(Component comp)
  {
    JScrollPane scrollPane = findScrollPane(comp);
    if (scrollPane != null)
    {
      scrollPane.setColumnHeaderView(getHeadingComponent());
    }
  }

  private void hide()
  {
    // If the heading was never created, there is no header to remove, and this check avoids
    // creating it just to hide it.
    if (_headingGuiComponent == null)
    {
      return;
    }
    JScrollPane scrollPane =
      findScrollPane(getHeadingComponent());
    if (scrollPane != null)
    {
      // Setting the column header to null removes the header viewport itself, not just its view.
      scrollPane.setColumnHeader(null);
    }
  }

  private View                _view;
  private HeadingComponent    _headingGuiComponent;
  private DragGestureRecognizer _dragRecognizer;
  private DropTarget            _dropTarget;

  /**
   * Swing component that displays the heading for this gui.
   */
  public abstract static class HeadingComponent extends JPanel
  {
    /**
     * Rebuilds the display from the model; called on creation, on full document changes and on DOM
     * structure changes.
     */
    protected abstract void update();
    /**
     * Called from dispose just before the gui drops its reference.
     */
    protected abstract void clear();
    protected abstract boolean nodeInserted(
      Node insertedNode, Node parent);
    protected abstract boolean nodeDeleted(
      Node deletedNode, int index);
    protected abstract void selectionChanged();
    protected abstract void clearDropFeedback();
    protected abstract void provideDropFeedback(
      DomPosition newDropPosition);


    //This method returns a model position closest to the specified swing point
    protected abstract DomPosition getClosestPosition(Point pPoint);
  }

}
