/*
 * Builds and drives the wizard page that creates an HTML table or edits an existing one, with a
 * TablePanel holding its settings. When editing, the page measures the existing rows and columns
 * and copies table attributes into the panel each time it is shown. When creating, it fills the
 * panel from saved table settings instead. Whenever the page is left, panel values are written
 * back as attributes. On finish, rows are added or removed first and then columns, with
 * TableEditor doing the edits. When the row count changed, the panel's choices are saved as the
 * settings for the next new table.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.util.Vector;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.TablePanel;
import oracle.jdevimpl.webapp.common.TableSettings;
import oracle.jdevimpl.webapp.common.VisualOptions;
import oracle.jdevimpl.webapp.editor.html.TableCellsInfo;
import oracle.jdevimpl.webapp.editor.html.table.TableEditor;
import oracle.jdevimpl.webapp.editor.html.table.TableIdeController;
import oracle.jdevimpl.webapp.editor.html.table.TableUtil;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TableWebAppWizardPageFactory extends
                                  WebAppWizardPageFactoryAdapter
{
  public TableWebAppWizardPageFactory()
  {
      super();
  }


  public WebAppWizardPage createWebAppWizardPage (XmlContext context,
                                                  XmlKey xmlKey,
                                                  Node node,
                                                  DomPosition position,
                                                  boolean isCreating)
  {
    String helpid = "f1_htmledittable_html";

    // The same isCreating flag goes to the panel and to the page, where it decides whether the
    // existing table is measured or saved defaults are loaded.
    return new TableWebAppWizardPage (context,
                                      xmlKey,
                                      new TablePanel ( isCreating ),
                                      (Element) node,
                                      isCreating,
                                      helpid);
  }


  public String[] getRequestedPages()
  {
    // The single tag "ADDITIONAL" is the only page this factory asks for.
    String[] requestedTags = {"ADDITIONAL"};

    return requestedTags;
  }

  // table wizard class
  private final class TableWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    /**
     * Wraps the panel in a ContainingPanel carrying the help id and records the starting shape
     * that handleFinished later compares the panel's row and column counts against.
     */
    public TableWebAppWizardPage (XmlContext context,
                                  XmlKey xmlKey,
                                  TablePanel tablePanel,
                                  Element element,
                                  boolean isCreating,
                                  String helpid)
    {

      super ( context, 
              new ContainingPanel ( tablePanel, helpid), 
              element, 
              HtmlArb.getString(HtmlArb.TABLE) );
      _mXmlKey = xmlKey;
      _mTablePanel = tablePanel;
      _mTablePanel.setBorder(null);
      _mIsCreating = isCreating;
      _mInit = false;

      // For an existing table, rows are the count of tr elements found by TableUtil, and columns
      // are the most td cells in any one row.
      if ( isCreating == false )
      {
          Vector trs = new Vector();
          TableUtil.accumulateTrs((Node)element, trs);
          int rows = trs.size();
          int cols = 0, col;
          String rowsString;
          String colsString;
          Vector tds = new Vector();
        
          // For example, rows holding 3, 2 and 3 cells give 3 columns; the tds vector is cleared
          // first so each row is counted on its own.
          for(int i = rows - 1; i >= 0; --i)
          {
              tds.clear();
              TableUtil.accumulateTds((Node)trs.get(i), tds);
              col = tds.size();    
              if(col > cols) cols = col;      
          }            

          rowsString = Integer.toString(rows);
          colsString = Integer.toString(cols);
          _mCurrentRows = rows;
          _mCurrentCols = cols;

          _mTablePanel.setRows(rowsString);
          _mTablePanel.setColumns(colsString);
      }
      else
      {
          // A new table starts from zero rows and columns, so any row count chosen in the panel is
          // all added on finish.
          _mCurrentCols = 0;
          _mCurrentRows = 0;
          _loadTableSetting();
          // Set so that the next activate returns at once and does not overwrite the loaded
          // defaults with the new element's empty attributes.
          _mInit = true;
      }

    }

    /**
     * Copies the element's attributes into the panel. Border, align and width are only copied when
     * non-blank, so the panel keeps its own values for missing ones.
     */
    public void activate()
    {
        // The flag is cleared here, so only the first activation after creating is skipped.
        if ( _mInit)
        {
            _mInit = false;
            return;
        }
        _mTablePanel.setCellSpacing(getAttributeValue("cellspacing"));
        _mTablePanel.setCellPadding(getAttributeValue("cellpadding"));

        String val = getAttributeValue("border");
        if ( val != null && val.trim().length() > 0)
        {
            _mTablePanel.setBorderSize(val);
        }

        val = getAttributeValue("align");
        if ( val != null && val.trim().length() > 0)
        {
            _mTablePanel.setAlignment(val);
        }

        int percentIndex;
        val = getAttributeValue("width");
        if (val != null && val.trim().length() > 0)
        {
            // A value such as "50%" is cut to "50" with percent selected; "400" selects pixels and
            // stays "400".
            percentIndex = val.indexOf("%");
            if(percentIndex != -1)
            {
                val = val.substring(0, percentIndex);
                _mTablePanel.selectPercent();
            }
            else
            {
                _mTablePanel.selectPixel();
            }
            _mTablePanel.setWidthNo(val);
        }
        else
        {
            // A missing width is shown as "0", which deactivate treats as "no width" and removes
            // the attribute.
            _mTablePanel.setWidthNo("0");
        }
    }

    /**
     * Writes the panel back to the element each time the page is left. Width gets a "%" suffix
     * when percent is chosen, so "50" becomes "50%"; an empty or "0" width removes the attribute.
     */
    public void deactivate()
    {
        setAttributeValue("cellspacing",
                          _mTablePanel.getCellSpacing() );
        setAttributeValue("cellpadding",
                          _mTablePanel.getCellPadding() );
        setAttributeValue("border",
                          _mTablePanel.getBorderSize() );
        setAttributeValue("align",
                          _mTablePanel.getAlignment() );
        
        String newWidth = _mTablePanel.getWidthNo();
        
        if(newWidth.length() > 0 && newWidth.trim().compareTo("0") != 0)
        {
            if (_mTablePanel.usePercent())
            {
        	setAttributeValue("width", newWidth+"%");
            }
            else
            {
        	setAttributeValue("width", newWidth );
            }
        }
        else
        {
            // Nullify width attribute
            getElement().removeAttributeNS(null, "width");
        }
    }

    /**
     * Fills every panel field from the stored table settings, or from the defaults built by
     * getTableSettings when none are stored.
     */
    private void _loadTableSetting()
    {
        _mTableSettings = getTableSettings();

        _mTablePanel.setWidthNo(_mTableSettings.getWidth());
        _mTablePanel.setUsePercent(_mTableSettings.getUsePercent());
        _mTablePanel.setBorderSize(_mTableSettings.getBorderSize());
        _mTablePanel.setCellPadding(_mTableSettings.getCellPadding());
        _mTablePanel.setCellSpacing(_mTableSettings.getCellSpacing());
        _mTablePanel.setRows(_mTableSettings.getRows());
        _mTablePanel.setColumns(_mTableSettings.getColumns());
        _mTablePanel.setHeader(_mTableSettings.getHeader());
    }

    /**
     * Rows go first because adding rows to a table that has none also builds every column and
     * updates _mCurrentCols, so the column step then finds nothing to change.
     */
    public void handleFinished(WizardEvent wizardEvent)
    {
      addOrRemoveRows();
      addOrRemoveCols();
    }

    /**
     * Skipped when creating, since _createNewCells already builds each row at the requested width.
     * Otherwise it locates a cell in the current last column and adds or deletes columns next to
     * it.
     */
    private void addOrRemoveCols()
    {
       if( _mIsCreating )
         return;

       // new Integer throws NumberFormatException if the panel text is not a whole number.
       int newCols = new Integer(_mTablePanel.getColumns()).intValue();
       if(newCols == _mCurrentCols) return;

       Document doc = getDocument();

       TableEditor tableEditor = TableIdeController.getInstance ().getTableEditor();
       // call insert or delete col based on the comparation between
       // current column and new column.
       TableCellsInfo cellsInfo = TableUtil.getTableCellsInfo(getElement());
       int lastColIndex = cellsInfo.getColCount() - 1;
       Node cellNode = null;
       // Rows are scanned from the bottom up, and the first one whose last-column slot returns a
       // cell supplies the reference cell.
       for(int i = cellsInfo.getRowCount() - 1; i >= 0; --i)
       {
           cellNode = cellsInfo.getCellNodeAt(i, lastColIndex);
           if(cellNode != null) break;
       }

       // With no cell in the last column there is no anchor for the editor, so the column count is
       // left as it is.
       if(cellNode == null) return;

       int diff = newCols - _mCurrentCols;
       if(diff > 0)
       {
           // One call inserts all the missing columns; going from 3 to 5 columns passes a count of
           // 2.
           tableEditor.insertColumn(doc, cellNode, diff, false);
       }
       else
       {
           diff = -diff;
           int rowCount = cellsInfo.getRowCount();
           // Columns are deleted one at a time. After each deletion the cell layout is read again
           // and a new last-column cell found, since the old one is gone; going from 5 to 3 runs
           // the loop twice.
           while(diff > 0 && cellNode != null)
           {
               tableEditor.deleteColumn(doc, cellNode);
               // new node
               cellsInfo = TableUtil.getTableCellsInfo(getElement());
               lastColIndex = cellsInfo.getColCount() - 1;
               for(int i = rowCount - 1; i >= 0; --i)
               {
                   cellNode = cellsInfo.getCellNodeAt(i, lastColIndex);
                   if(cellNode != null) break;
               }
               diff--;
           }
       }
       
    }
    
    /**
     * Compares the panel's row count with the starting count. It deletes trailing rows, inserts
     * rows after the last one, or builds a new grid, then saves the panel's settings.
     */
    private void addOrRemoveRows()
    {
        int newRows = new Integer(_mTablePanel.getRows()).intValue();
        // Returning here also skips saving the settings at the end, so they are only stored when
        // the row count changed.
        if(newRows == _mCurrentRows) return;

        int newCols = new Integer(_mTablePanel.getColumns()).intValue();

        Document doc = getDocument();
        QualifiedName elementQName = _mXmlKey.getElementQName();
        String ns = elementQName.getNamespace();

        // Rows are removed from the end; going from 5 to 3 deletes the last two tr elements found.
        if(newRows <= _mCurrentRows)
        {
            TableEditor tableEditor = TableIdeController.getInstance ().getTableEditor();
            int diff = _mCurrentRows - newRows;
            Vector rows = new Vector();
            TableUtil.accumulateTrs(getElement(), rows);
            int sz = rows.size() - 1;
            while(diff > 0)
            {
                Node row = (Node)rows.get(sz);
                if(row == null) break;
                tableEditor.deleteRow(doc, row);
                --diff;
                --sz; 
            }
        }
        else
        {
            int newRowCount = newRows - _mCurrentRows;
      
        if(_mIsCreating)
        {   
            // When creating, _mCurrentRows is 0, so newRowCount equals the full requested row
            // count.
            _createNewCells(doc, ns, newRowCount, newCols);
        }
        else
        {
            // mCurrentRows could be 0, in which there is no rows at all.
            Vector rows = new Vector();
            TableUtil.accumulateTrs(getElement(), rows);
            
            Node lastRow = null;
            
            if(rows.size() > 0)
            {
                lastRow = (Node)rows.get(rows.size() - 1);
                TableEditor tableEditor = TableIdeController.getInstance ().getTableEditor();
                // New rows are inserted after the last existing row, with one call for the whole
                // count.
                tableEditor.insertRow(doc, lastRow, newRowCount, false);
            }
            else
            {
                _createNewCells(doc, ns, newRows, newCols);
                // The grid built here already has newCols columns, so recording that keeps
                // addOrRemoveCols from adding them again.
                _mCurrentCols = newCols;
            }
        }
        }

        // The panel's current values become the stored table settings, which _loadTableSetting
        // reads the next time a table is created.
        TableSettings setting = getTableSettings();

        setting.setWidth(_mTablePanel.getWidthNo());
        setting.setUsePercent(_mTablePanel.usePercent());
        setting.setBorderSize(_mTablePanel.getBorderSize());
        setting.setCellPadding(_mTablePanel.getCellPadding());
        setting.setCellSpacing(_mTablePanel.getCellSpacing());
        setting.setRows(_mTablePanel.getRows());
        setting.setColumns(_mTablePanel.getColumns());
        setting.setHeader(_mTablePanel.getHeader());

        VisualOptions.getOptions().setTableSettings(setting);
    }

    /**
     * Appends rows tr elements, each holding cols cells, to the table element, using the namespace
     * of the element being created.
     */
    private void _createNewCells(Document doc, String ns,
                                 int rows, int cols)
    {
        // Check if a row or a column is designated as a header cell
        boolean firstCellHeader = false;
        boolean firstRowHeader = false;
        // Left marks the first column as headers and top marks the first row. If neither is chosen
        // but the left-top option is, both are set.
        if (_mTablePanel.isHeaderNone() == false)
        {
          firstCellHeader = _mTablePanel.isHeaderLeft();
          firstRowHeader = _mTablePanel.isHeaderTop();
          if (!firstCellHeader && !firstRowHeader)
          {
            firstCellHeader = firstRowHeader = _mTablePanel.isHeaderLeftTop();
          }
        }

        // create table
        int r, c;
        Node ele =  getElement();

        for (r = 0; r < rows; r++)
        {
          Node row = doc.createElementNS (ns, "tr");
          for (c = 0; c < cols; c++)
          {
            Node col = null;
            // For example, 2 rows by 2 columns with top headers give th th in the first row and td
            // td in the second; with left headers each row starts with th.
            if ((r == 0 && firstRowHeader) ||
                  (firstCellHeader && c == 0))
              col = doc.createElementNS (ns, "th");
            else
              col = doc.createElementNS (ns, "td");

            // Each cell gets a no-break space text node, so no cell is created without content.
            Node text = doc.createTextNode ("\u00A0");
            col.appendChild (text);
            row.appendChild (col);
          }
          ele.appendChild (row);
        }
    }

    /**
     * Returns the stored settings, or when none are stored a default of 100 percent width, border
     * 1, padding 3, spacing 2 and 2 rows by 2 columns.
     */
    private TableSettings getTableSettings()
    {
        TableSettings settings = VisualOptions.getOptions().getTableSettings();

        if (settings == null)
        {
            settings = new TableSettings();

            settings.setWidth("100");
            settings.setUsePercent(true);
            settings.setSpecifyWidth(true);
            settings.setBorderSize("1");
            settings.setEnableWidth(true);
            settings.setCellPadding("3");
            settings.setCellSpacing("2");
            settings.setRows("2");
            settings.setColumns("2");
        }

        return settings;
    }

    private final XmlKey _mXmlKey;
    private final TablePanel _mTablePanel;

    /**
     * The table's shape when the page was built, or after cells are built for a table without rows.
     * Panel values are compared against it to decide
     * how many rows or columns to add or remove.
     */
    private int _mCurrentRows = 0;
    private int _mCurrentCols = 0;

    private boolean _mIsCreating;
    /**
     * True only between construction of a new-table page and its first activate.
     */
    private boolean _mInit;
    private TableSettings _mTableSettings;
  }

}
