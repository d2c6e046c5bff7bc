package oracle.jdeveloper.webapp.hierarchybar;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

/**
 * A <code>HierarchyBarGui</code> creates HierarchyBar for the selected DOM of a
 * XML view and model.
 * @see oracle.bali.xml.model.XmlModel , oracle.bali.xml.model.XmlView
 */
public abstract class HierarchyBarGui extends XmlGui 
{
  /**
   * Declare the fact that a XmlGui is a HierarchyBar xml gui. 
   */       
  public static XmlUsage HIERARCHY_BAR_USAGE = new XmlUsage("HIERARCHY_BAR_USAGE");

  /**
   * Ctor. of the <code>HierarchyBarGui</code> instance.
   * @param view the XML view.
   */      
  public HierarchyBarGui(XmlView view) 
  {
    super(view);
  }
    
  /**
   * Declare the fact that a XmlGui is disposed.
   */        
  public void dispose() 
  {
    super.dispose();
  }

  /**
   * Shows the XmlGui in the view
   */      
  protected void handleShown() 
  {
    super.handleShown();
    showImpl();
  }
  
  /**
   * Hides the XmlGui in the view
   */      
  protected void handleHidden() 
  {
    super.handleHidden();
    hideImpl();
  }

  /**
   * Covers model changes on selection.
   */        
  protected void handleModelChangeEvent(XmlModelEvent event) 
  {
    super.handleModelChangeEvent(event);

    // While setSelectionFromGui applies a click from the bar itself, the resulting model events
    // are not forwarded. This keeps the bar from rebuilding in response to its own selection.
    if (!_ignoreSelectionEvent)
      handleModelChangeEventImpl(event);
  }

  /**
   * Handles model changes on selection.
   * @param event XmlModelEvent
   */
  protected void handleModelChangeEventImpl(XmlModelEvent event) 
  {
    if (event.isSelectionChanged())
      updateHierarchyBar();
  }

  /**
   * Handles the selection within the hierarchy bar.
   * @param selectedNode selected Node object
   */
  public void setSelectionFromGui(Node selectedNode) 
  {
    // The selection change runs in a view transaction. Any failure rolls it back and is swallowed,
    // leaving the previous selection.
    getView().startTransaction("Select node");

    try 
    {
      // Set before the selection changes and held through commit, so events fired by either step
      // are ignored.
      _ignoreSelectionEvent = true;

      getView().getSelection().set(selectedNode);
      getView().getSelection().setCursorLocation(null);

      getView().commitTransaction();
    } 
    catch (Throwable thrown) 
    {
      getView().rollbackTransaction();

      return;
    } 
    finally 
    {
      // Cleared on every exit path, including the rollback return.
      _ignoreSelectionEvent = false;
    }
  }

  
  /**
   * Empty hooks, called after the superclass show and hide handling.
   */
  protected void showImpl()
  { 
  }
  
  protected void hideImpl()
  {
  }

  /**
   * Declare the update method for the <code>HierarchyBar</code> implementation.
   */
  protected abstract void updateHierarchyBar();
  
  private boolean _ignoreSelectionEvent;
}
