/*
 * Edits a list of style class names, offering as candidates the classes DocumentUtils reports as
 * used for the current XML context and owner node. The custom editor wraps a StyleClassListPanel
 * seeded with those candidates and the current text. When a dialog-closing event reaches the
 * wrapper, the panel's list is written back as the property text.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Collection;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.jdevimpl.webapp.model.css.dom.DocumentUtils;

public class StyleClassListPropertyEditor extends StringPropertyEditor {
  
  public StyleClassListPropertyEditor() {
    super();
  }
  
  public boolean supportsCustomEditor() {
    // The candidates are recomputed on every call, here and again in getCustomEditor; with none,
    // no custom editor is offered.
    return !getAvailableClasses().isEmpty();
  }
  
  public Component getCustomEditor() {
    Collection candidates = getAvailableClasses();
    
    StyleClassListPanel styleClassPanel = new StyleClassListPanel(candidates, 
                                                                      getAsText(),
                                                                      true);
                                                 
    return new StyleClassListPanelWrapper(styleClassPanel);
  }
  
  private Collection getAvailableClasses() {
    return DocumentUtils.getUsedClasses(getXmlContext(), getOwnerNode());
  }
  
  private final class StyleClassListPanelWrapper 
    extends JPanel 
    implements VetoableChangeListener
  {

    private final StyleClassListPanel m_StyleClassListPanel; 
    
    public StyleClassListPanelWrapper(StyleClassListPanel styleClassPanel) {
      super();
      
      m_StyleClassListPanel = styleClassPanel;
      
      setLayout(new BorderLayout());
      add(styleClassPanel, BorderLayout.CENTER);
    }

    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException 
    {
      // Other events are ignored and nothing is vetoed; the text goes through setAsText, which
      // stores it unchanged.
      if (JEWTDialog.isDialogClosingEvent(e))
        setAsText(m_StyleClassListPanel.getList());
    }
        
  }
}
