/*
 * Lists every navigation rule of the edited faces-config file in a one-column table of
 * from-view-ids, and shows the selected rule's cases in a heading container below it. The first
 * selection creates one NavigationCasesPanel, and later selections reuse it by passing it the new
 * rule through setRule. Faces-config change events refresh the table. Node-selection events go
 * first to this table and then to the nested panel. A new rule comes from NewNavigationRulePanel
 * and is inserted inside a transaction.
 */
package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Panel with table of all NavigationRules in the faces-config file being edited.
 */
public class NavigationRulesPanel extends AbstractTablePanel
{

  /** The label for the ID column. */
  private String _id;
  
  private static final int _ID_INDEX = 0;
  
  /**
   * Container holding the NavigationCases of the selected NavigationRule
   */
  private HeadingContainer _cases;
  
  /** Panel of NavigationCases for the selected NavigationRule. */
  private NavigationCasesPanel _navigationCasesPanel;
  
  public NavigationRulesPanel(FacesConfigEditor faceConfigEditor)
  {
    super(faceConfigEditor);
  }
  
  public String getHelpTopicID()
  {
    return "f1_sfconfig_navigation_html";
  }

  protected String getChildNodeNameForGoToDeclaration()
  {
    return "from-view-id";
  }
  
  protected int getVisibleRowCount()
  {
    return 8;
  }

  protected Component getDetailsPanel()
  {
    // The details container is created once and cached. Until this has run, _cases is null, and
    // selectedRowChanged returns without doing anything.
    if (_cases == null)
    {
      HeadingContainer cases = new HeadingContainer(getTranslatedString("HEADING_NAVIGATION_CASES"));
      _cases = cases;
    }
    return _cases;
  }

  protected TableModel getTableModel()
  {
    return new NavigationRulesModel();
  }

  protected Node getNode(int row)
  {
    return ((NodeHolder)getFacesConfig().getNavigationRules().get(row)).getNode();
  }
  
  protected void removeRow(int row)
  {
    getFacesConfig().getNavigationRules().remove(row);
  }
  
  protected NodeHolder addNewItem()
  {
    NavigationRule nr = 
      NewNavigationRulePanel.createNavigationRule(
        this, 
        getFacesConfigEditor());
    
    if (nr != null)
    {
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_NAVIGATION_RULE"));
      getFacesConfig().getNavigationRules().add(nr);
      getFacesConfig().commitTransaction();
    }
    return (NodeHolder)nr;
  }

  protected void selectedRowChanged(int row)
  {
    if (_cases == null)
    {
      return;
    }

    // A row of -1 means nothing is selected, so a translated hint label replaces any cases panel.
    if (row == -1)
    {
      _cases.setContent(new JLabel(getTranslatedString("NAVIGATION_RULE_NO_SELECTION")));
    }
    else
    {
      NavigationRule nr = (NavigationRule)getFacesConfig().getNavigationRules().get(row);
      if (_navigationCasesPanel == null)
      {
        // Created with a null rule, which shows zero rows, and given the real rule on the next
        // line. setRule's identity check skips the refresh when the same rule is selected again.
        _navigationCasesPanel = new NavigationCasesPanel(getFacesConfigEditor(), null);
      }
      _navigationCasesPanel.setRule(nr);
      _cases.setContent(_navigationCasesPanel);
    }
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Change types are matched by raw value: three of them rebuild the table structure, one
    // refreshes only the data, and all others are ignored.
    switch (e.getChangeType())
    {
      case 4194304:
      case 8388608:
      case 33554432:
        tableStructureChanged();
        break;
      case 16777216:
        tableDataChanged();
    }
  }

  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
    // Expects _cases to exist already. The nested panel is asked only when this table does not
    // handle the event and the container currently holds a faces-config panel rather than the
    // no-selection label.
    if (super.handleNodeSelectionChanged(e))
    {
      return true;
    }
    else if ((_cases.getContent() instanceof AbstractFacesConfigPanel) &&
      ((AbstractFacesConfigPanel)_cases.getContent()).handleNodeSelectionChanged(e))
    {
      return true;
    }
    return false;
  }
  
  private class NavigationRulesModel extends AbstractTableModel
  {

    public String getColumnName(int column)
    {
      switch (column)
      {
        case _ID_INDEX:
          if (_id == null)
          {
            _id = getTranslatedString("COLUMN_FROM_VIEW_ID");
          }
          return _id;
        default:
          return null;
      }
    }

    public Object getValueAt(int row, int column)
    {
      NavigationRule rule = (NavigationRule)getFacesConfig().getNavigationRules().get(row);
      
      switch (column)
      {
        case _ID_INDEX:
          Object id = (Object)rule.getFromViewId();
          // A missing or empty from-view-id is shown as the translated global-rule label, so such
          // rules are never displayed as blank rows.
          if ((id == null) || "".equals(id))
          {
            id = getTranslatedString("GLOBAL_NAVIGATION_RULE");
          }
          return id;
        default:
          return null;
      }
    }

    public int getRowCount()
    {
      // The row count is read live from the faces-config rule list, so it changes with each add or
      // remove.
      return getFacesConfig().getNavigationRules().size();
    }

    public int getColumnCount()
    {
      // One column, matching the single index _ID_INDEX.
      return 1;
    }

  }

}
