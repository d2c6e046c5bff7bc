/*
 * Shows the hierarchy bar as a Swing component hosted in an IDE view. The constructor creates a
 * HierarchyBar with an optional node filter. getComponent returns that bar's component, and
 * selection changes reach the bar through updateHierarchyBar. dispose closes the bar and clears
 * the owning view.
 */
package oracle.jdeveloper.webapp.hierarchybar;

import java.awt.Component;

import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.model.XmlView;
import oracle.ide.view.View;

import org.w3c.dom.traversal.NodeFilter;

public class SwingHierarchyBarGui extends HierarchyBarGui 
                                  implements JDevViewHostedGui, ComponentXmlGui
{
  public SwingHierarchyBarGui(XmlView view)
  {
    // A null filter is passed to the bar.
    this(view,null);
  }
  
  public SwingHierarchyBarGui(XmlView view,
                              NodeFilter filter) 
  {
    super(view);
    _createHierarchyBar(filter);
  }
  
  public void dispose() 
  {
    super.dispose();

    // Clearing _hbar turns later updateHierarchyBar calls into no-ops and makes a second dispose
    // skip close.
    if (_hbar != null) 
    {
      _hbar.close();
      _hbar = null;
    }
    _view = null;
  }

  public java.awt.Component getComponent() 
  {   
    return (getHierarchyComponent());
  }

  // ----------- implements JDevViewHostedGui ------------
  public void setOwningJDevView(View view) 
  {
    _view = view;
  }

  public View getOwningJDevView() 
  {    
    return (_view);
  }
  // ------------------------------------------------------

  private void _createHierarchyBar(NodeFilter  filter) 
  {
    _hbar = new HierarchyBar(this, filter);      
  }

  protected java.awt.Component getHierarchyComponent() 
  {
    return (_hbar.getComponent()); 
  }
  
  protected void updateHierarchyBar() 
  {
    // This guards against updates that arrive after dispose.
    if (_hbar == null) 
    {
      return;
    }  
  
    _hbar.update();    
  }
  
  private HierarchyBar _hbar;
  private View         _view;
}
