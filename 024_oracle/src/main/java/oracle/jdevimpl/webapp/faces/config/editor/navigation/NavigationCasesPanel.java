/*
 * Shows the navigation cases of one navigation rule as a four-column table (to-view-id,
 * from-action, from-outcome, redirect). The model caches no rows: every call reads the rule's
 * current case list, so the table refreshes by firing change events. The panel gives its
 * AbstractTablePanel base the model, the DOM node behind each row, row removal and row addition. A
 * panel made with a null rule shows zero rows until setRule supplies one.
 */
package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Panel with table of all NavigationCases within a NavigationRule
 */
public class NavigationCasesPanel extends AbstractTablePanel
{
  /** The translated label for the ID column. */
  private String _id;
  
  /** The translated label for the ACTION column. */
  private String _action;
  
  /** The translated label for the OUTCOME column. */
  private String _outcome;
  
  /** The translated label for the REDIRECT column. */
  private String _redirect;
  
  /**
   * Column positions shared by getColumnName and getValueAt; they must stay 0 to 3 to match the
   * count of 4 from getColumnCount.
   */
  private static final int _ID_INDEX = 0;
  private static final int _ACTION_INDEX = 1;
  private static final int _OUTCOME_INDEX = 2;
  private static final int _REDIRECT_INDEX = 3;
  
  /** NavigationRule displayed by this panel. */
  private NavigationRule _rule;
  
  public NavigationCasesPanel(FacesConfigEditor editor, NavigationRule rule)
  {
    super(editor);
    setRule(rule);
  }
  
  public void setRule(NavigationRule rule)
  {
    // Setting the same rule again does nothing. A different rule makes the table re-query the
    // model, which then reads the new _rule.
    if (_rule != rule)
    {
      _rule = rule;
      tableDataChanged();
    }
  }
  
  public NavigationRule getRule()
  {
    return _rule;
  }

  protected String getChildNodeNameForGoToDeclaration()
  {
    return "to-view-id";
  }
  
  protected int getVisibleRowCount()
  {
    return 8;
  }
  
  protected Node getParentNode()
  {
    // Assumes the rule object also implements NodeHolder, which gives the DOM element the base
    // panel works on.
    return ((NodeHolder)_rule).getNode();
  }
  
  protected TableModel getTableModel()
  {
    return new NavigationCasesModel();
  }

  protected Component getDetailsPanel()
  {
    return null;
  }
  
  protected Node getNode(int row)
  {
    // A row index is the position in getNavigationCases(), the same indexing that getValueAt uses.
    return ((NodeHolder)_rule.getNavigationCases().get(row)).getNode();
  }
  
  protected void removeRow(int row)
  {
    _rule.getNavigationCases().remove(row);
  }
  
  protected void selectedRowChanged(int row)
  {
  }
  
  protected NodeHolder addNewItem()
  {
    // Runs the new-case dialog for this rule; when it returns null, nothing is added and null is
    // returned.
    NavigationCase nc = 
      NewNavigationCasePanel.createNavigationCase(
        this, 
        getFacesConfigEditor(), 
        _rule);
    
    if (nc != null)
    {
      // The add runs between startTransaction and commitTransaction, under a translated label for
      // the change.
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_NAVIGATION_CASE"));
      _rule.getNavigationCases().add(nc);
      getFacesConfig().commitTransaction();
    }
    return (NodeHolder)nc;
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
  }
  
  private class NavigationCasesModel extends AbstractTableModel
  {

    /**
     * Each header label is translated on first request and cached in the outer panel's field, so
     * later calls skip the lookup.
     */
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _ID_INDEX:
          if (_id == null)
          {
            _id = getTranslatedString("COLUMN_TO_VIEW_ID");
          }
          return _id;
        case _ACTION_INDEX:
          if (_action == null)
          {
            _action = getTranslatedString("COLUMN_FROM_ACTION");
          }
          return _action;
        case _OUTCOME_INDEX:
          if (_outcome == null)
          {
            _outcome = getTranslatedString("COLUMN_FROM_OUTCOME");
          }
          return _outcome;
        case _REDIRECT_INDEX:
          if (_redirect == null)
          {
            _redirect = getTranslatedString("COLUMN_REDIRECT");
          }
          return _redirect;
        default:
          return null;
      }
    }

    public Object getValueAt(int row, int column)
    {
      NavigationCase nc = (NavigationCase)_rule.getNavigationCases().get(row);
      
      switch (column)
      {
        case _ID_INDEX:
          return nc.getToViewId();
        case _ACTION_INDEX:
          return nc.getFromAction();
        case _OUTCOME_INDEX:
          return nc.getFromOutcome();
        case _REDIRECT_INDEX:
          return nc.isRedirect();
        default:
          return null;
      }
    }

    public int getRowCount()
    {
      // With no rule set the table has zero rows, so getValueAt is never asked to read a null
      // rule.
      return (_rule == null) ? 0 : _rule.getNavigationCases().size();
    }

    public int getColumnCount()
    {
      return 4;
    }

  }

}
