/*
 * Shows the facets of one FacetHolder as a one-column table of facet names and lets the base table
 * panel add and remove rows. The holder is the only shared state: the inner model reads its facet
 * list on every call, so the rows follow that list as it changes, and setFacetHolder swaps the
 * holder and signals a data change. New facets come from the NewFacetPanel dialog and are added
 * inside a transaction. Node lookups cast the holder and its facets to NodeHolder to reach their
 * DOM nodes.
 */
package oracle.jdevimpl.webapp.faces.config.editor.facet;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Panel that displays a list of facets.
 */
public class FacetsPanel extends AbstractTablePanel
{
  /**
   * Goes through setFacetHolder so the table is told its data changed; a null holder gives an
   * empty table, since getRowCount then returns zero.
   */
  public FacetsPanel(FacesConfigEditor editor,
                     FacetHolder holder)
  {
    super(editor);

    setFacetHolder(holder);
  }


  public void setFacetHolder(FacetHolder holder)
  {
    // The identity check skips the refresh when the same holder is set again.
    if (_holder != holder)
    {
      _holder = holder;
      tableDataChanged();
    }
  }


  public FacetHolder getFacetHolder()
  {
    return(_holder);
  }


  protected TableModel getTableModel()
  {
    return(new FacetsModel());
  }


  protected Node getParentNode()
  {
    // Assumes the holder is also a NodeHolder; the cast fails otherwise.
    return(((NodeHolder)_holder).getNode());
  }


  protected Component getDetailsPanel()
  {
    return(null);
  }


  protected Node getNode(int row)
  {
    // Each entry in the facet list is cast to NodeHolder to reach the DOM node for that row.
    return(((NodeHolder)_holder.getFacets().get(row)).getNode());
  }


  protected void removeRow(int row)
  {
    // Removes straight from the holder's list; unlike addNewItem, no transaction is opened here.
    _holder.getFacets().remove(row);
  }


  protected NodeHolder addNewItem()
  {
    // The dialog yields null when it does not create a facet; then nothing is added and null is
    // returned.
    Facet f = NewFacetPanel.createFacet(this, getFacesConfigEditor(), _holder);
    if (f != null)
    {
      // The add runs between startTransaction and commitTransaction on the faces config, labelled
      // with translated text.
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_FACET"));
      _holder.getFacets().add(f);
      getFacesConfig().commitTransaction();
    }

    return((NodeHolder) f);
  }


  protected void selectedRowChanged(int row)
  {
  }


  /**
   * Only this one change type rebuilds the table structure; every other type is ignored here.
   */
  public void handleFacesConfigChanged(FacesConfigEvent e)
  {
    switch (e.getChangeType())
    {
      case 33554432 :
        tableStructureChanged();
        break;
    }
  }


  /**
   * Name cells use an ErrorRenderer keyed on the facet-name element; other columns fall back to
   * the base renderer.
   */
  protected TableCellRenderer getColumnRenderer(int column)
  {
    return
      column == _NAME_INDEX ?
        new ErrorRenderer(this, "facet-name") :
        super.getColumnRenderer(column);
  }


  /**
   * Reads the outer panel's current holder on every call, so it needs no copy of the data.
   */
  private class FacetsModel extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _NAME_INDEX :
          // The translated header is looked up once and cached in _name.
          if (_name == null)
          {
            _name = getTranslatedString("COLUMN_NAME");
          }
          return(_name);

        default :
          return(null);
      }
    }


    public Object getValueAt(int row, int column)
    {
      // Expects row to be below getRowCount and each list entry to be a Facet.
      Facet p = (Facet) _holder.getFacets().get(row);

      switch (column)
      {
        case _NAME_INDEX :
          return(p.getFacetName());

        default :
          return(null);
      }
    }


    public int getRowCount()
    {
      return(_holder == null ? 0 : _holder.getFacets().size());
    }


    public int getColumnCount()
    {
      return(1);
    }

  }

  private static final int _NAME_INDEX = 0;

  private FacetHolder _holder;
  private String      _name;

}
