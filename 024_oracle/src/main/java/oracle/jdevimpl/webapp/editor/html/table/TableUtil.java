package oracle.jdevimpl.webapp.editor.html.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.html.TableCellInfo;
import oracle.jdevimpl.webapp.editor.html.TableCellsInfo;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TableUtil
{
  private final static String NOT_CELLS_MSG_COPY = "Can not cut or copy. No cells selected.";
 
  private final static String NOT_ENOUGH_CELLS_MSG =
    "Can not complete paste. The table does not have enough cells to paste the clipboard.";
    
  public TableUtil()
  {
    super();
  }
  
  /**
   * Create a table matrix filled with table infos created from trs. The 
   * matrix might have more columns than the longest table row because of
   * spanning cells defined in the table.
   * @param table
   * @return matrix containing all information about the table
   */
  public static
  TableCellsInfo getTableCellsInfo(Node table)
  {
    Vector trs = new Vector(5);
    accumulateTrs(table, trs);
    int rowSize = trs.size();
 
    // The grid starts with no columns. Its width comes from the slots set into it, so spans can
    // make it wider than any single row.
    TableCellsInfo grid = new TableCellsInfo(table, rowSize, 0);
    for (int i=0; i<rowSize; i++)
    {
      Node row = (Node)trs.get(i);

      Vector cells = new Vector(); 
      accumulateTds(row, cells);
      
      // if not first row, update table cell infos for other
      // rows, but only above rows (i.e previous rows)
      if ( i != 0 )
        updateCellInfo(grid, i);
 
      positionCells(grid, row, i, cells);
    }
    return grid;
  }

  /**
   * Put cells from row into grid.Update grid for all arriving cell with their
   * span info.
   * @param grid
   * @param rowNode
   * @param ctRowIndex
   * @param cells
   */
  private static
  void positionCells(TableCellsInfo grid, Node rowNode, int ctRowIndex, Vector cells)
  {
    grid.setRowNodeAt(rowNode, ctRowIndex);
    int size = cells.size();
    for (int i=0; i<size; i++)
    {
      Node cell = (Node)cells.get(i);
      // col index always starts from 0 for row, even there
      // can be spaning cells above. This postion is used only
      // for checking oth grid to find right postion for cell
      int colpos = 0;
      
      int colSpan = getColSpan(cell);
      // Every cell searches from column 0. Slots taken by earlier cells of this row, or by
      // rowspans from above, are skipped, so cells fill the row left to right.
      int newColPos = findCellBoxPos(grid, ctRowIndex,colpos, colSpan);
      
      TableCellInfo scellInfo = null;
      // An exception from the lookup leaves scellInfo null and a new slot is created. An existing
      // slot came from updateCellInfo and is cleared before reuse, so no inherited span status
      // stays on it.
      try {scellInfo =grid.getTableCellInfoAt(ctRowIndex,newColPos);} catch(Exception e){}

      // check if cell already there
      if ( scellInfo == null )
      {
        scellInfo = new TableCellInfo();
        grid.setTableCellInfoAt(scellInfo, ctRowIndex, newColPos);
      }
      else
      {
        // we need to clean it because it was created during
        // update (better performance?). This is ok for now,
        // but in the future another flag is needed to avoid
        // cleaning if cell position already occupied ?
        scellInfo.clear(); 
      } 

      scellInfo.setCellNode(cell);
      scellInfo.setRowIndex(ctRowIndex);
      scellInfo.setColIndex(newColPos);
      // status 1: a real cell starts at this position
      scellInfo.setRowColStatus(1, 1);
      scellInfo.setRowColSpan(getRowSpan(cell), colSpan);
      
      if ( colSpan > 1 )
      {
        // Example: a colspan 3 cell placed at col 2 marks cols 3 and 4. Col 3 links to col 2 and
        // col 4 links to col 3.
        for (int j=1;j<colSpan; j++)
        {
          TableCellInfo cellInfo = null;
            try {cellInfo = grid.getTableCellInfoAt(ctRowIndex, newColPos + j);} catch(Exception e){}
          if ( cellInfo == null )
          {
            cellInfo = new TableCellInfo();
            grid.setTableCellInfoAt(cellInfo, ctRowIndex, newColPos + j);
          }

          cellInfo.setCellNode(null);
          // status 2: position covered by a spanning cell
          cellInfo.setRowColStatus(1, 2);
          // Covered slots carry the origin's rowspan, so updateCellInfo continues them into the
          // rows below.
          cellInfo.setRowColSpan(getRowSpan(cell), colSpan);
          cellInfo.setSpanningTableCellInfo(scellInfo);
          
          // now update span to point to previous spanning cellInfo not the start one,
          // no longer need to maintain link with start spanning but keep only with
          // previous ones so that deletion can be easer
          scellInfo = cellInfo;
        }
      }
    }
  }
 
  /**
   * Find postion of cell box according to sate in grid, if position of cell has space for
   * span or it is at beginning of extenede position. Otherwise find new position 
   * @param grid
   * @param ctRowIndex
   * @param askingColPos
   * @param colSpan
   * @return number of column index where new cell can be placed
   */
  private static
  int findCellBoxPos(TableCellsInfo grid, int ctRowIndex, int askingColPos, int colSpan)
  {
    // start with default position	
    int colPos = askingColPos;
    
    TableCellInfo cellInfo = null;
    // Any exception from the lookup leaves cellInfo null. The position is then treated as free and
    // returned unchanged.
    try {cellInfo =grid.getTableCellInfoAt(ctRowIndex, askingColPos);} catch(Exception e){}

    // if not free, find free place further in the row
    if ( cellInfo != null )
    {
      int count;
      // The window of colSpan slots starting at askingColPos is tested. On the first slot that is
      // blocked, the window restarts just past it, and the loop runs until a whole window passes.
      // Example: in row 1, col 0 is covered by a rowspan from row 0 and cols 1 and 2 are blank. A
      // cell with colspan 2 tests col 0, which is blocked, then cols 1 and 2, and is placed at 1.
      do
      {
        int i = askingColPos;
        for (count = 0;count<colSpan; count++)
        {
          TableCellInfo tcellInfo = null;
          try {tcellInfo= grid.getTableCellInfoAt(ctRowIndex, i+count);} catch(Exception e){}
          // free position, use it
          if ( tcellInfo == null )
          {
            // A missing slot returns i at once, even when count > 0. Only the slots before it in
            // the window have been checked.
            colPos = i;
            return colPos;
          }
          // not free (or spanning), so move to next possible postion
          else
          {
            // A slot with row status none is a blank made by updateCellInfo and counts as free. A
            // slot holding a real cell, or covered by a span from above, blocks the window.
            if (!tcellInfo.isRowStatusNone() )
            {
              // this postion (i+colspan) is used, so avoid
              // it in next iteration
              askingColPos = i+count+1;
              break;
            }
          }
        }
      }
      while(count != colSpan);
      
      // The loop ends only after a full window of free slots. That window starts at askingColPos,
      // the start of the last pass.
      colPos = askingColPos;
    }
    
    return colPos;
  }

  /**
   * Update grid for new created CellInfos for new row, according to
   * cellInfos in previous row
   * @param grid
   * @param ctRowIndex
   */
  private static
  void updateCellInfo(TableCellsInfo grid, int ctRowIndex)
  {
    // Only columns that exist in the previous row are carried down. A wider current row grows the
    // grid when positionCells sets its cells.
    int size = grid.getColCount(ctRowIndex-1);
    for (int i=0; i<size; i++)
    {
      TableCellInfo cellInfo = null;
      try {cellInfo = grid.getTableCellInfoAt(ctRowIndex - 1,i);} catch(Exception e){}
      TableCellInfo newCellInfo = null;
      
      try {newCellInfo = grid.getTableCellInfoAt(ctRowIndex,i);} catch(Exception e){}
      
      // if update means creation of new blank info
      // it is an indication that there is new row not
      // occupied by spanning cell from previous rows
      if ( newCellInfo == null )
      {
        newCellInfo = new TableCellInfo();
        grid.setTableCellInfoAt(newCellInfo, ctRowIndex, i);
      }
      
      int rowStatus = cellInfo.getRowStatus();
      
      // if current cell is at start
      if ( rowStatus == 1 )
      {
        // if row span > 0, then check also if need to
        // set spanning status
        if ( cellInfo.getRowSpan() > 1 )
        {
          // A rowspan greater than 1 marks the slot below as covered (row status 2) and links it
          // to this slot.
          newCellInfo.setRowStatus(2);
          newCellInfo.setColStatus(cellInfo.getColStatus());
          newCellInfo.setSpanningTableCellInfo(cellInfo);
        }
        else
        {
          newCellInfo.clear();
        }
      }
      else if ( rowStatus == 2 ) 
      {
        // find out how much rows above and try to use 
        // that info to find out how much below
        int hops=1;
        // Covered slots point to the slot one row up, not to the origin. Walking the chain while
        // the row status is 2 ends on the origin cell.
        TableCellInfo spanningCellInfo = cellInfo.getSpanningTableCellInfo(); 
        while((spanningCellInfo != null) && 
               ((spanningCellInfo.getRowStatus() == 2)))
        {
          hops++;
          spanningCellInfo = spanningCellInfo.getSpanningTableCellInfo();
        }
        
        // At this point hops is the number of rows from the spanning origin down to the new row.
        // Example: an origin in row 0 with rowspan 3. In row 2, hops is 2 and 3 > 2, so the slot
        // is still covered. In row 3, hops is 3 and the condition fails, so the slot is not
        // marked.
        hops++;
        if ( spanningCellInfo.getRowSpan() > hops )
        {
          // update cell to point to previous spanning
          newCellInfo.clear();
          newCellInfo.setRowStatus(2);
          // Copying the col status keeps a slot that is covered both by a rowspan and a colspan
          // marked as col-spanned. The copy and delete code then skips it.
          newCellInfo.setColStatus(cellInfo.getColStatus());
          newCellInfo.setSpanningTableCellInfo(cellInfo);
        }
      }
      else // NONE status
      {
        newCellInfo.clear();
      }
    }
  }

  /**
   * Accumulate table cells (td/th) under parent, descending only into
   * elements outside the html namespace.
   * @param parent
   * @param tds
   */
  public static 
  void accumulateTds(Node parent, Vector tds)
  {
    if (parent.getFirstChild() == null)
      return;
    
    for (Node child = parent.getFirstChild(); child != null;
      child = child.getNextSibling())
    {
      String localName = child.getLocalName();
      boolean isHtmlNs = NamespaceManager.getInstance().
                         isHtmlNamespace(child.getNamespaceURI());
      
      Object key = MetadataUtils.getNodeId(child);
      // if local name not dependant we accumulate tds
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        tds.add(child);
      }
      // only continue search for tds inside non html namespace
      else if (! isHtmlNs )
      {
        // Only elements outside the HTML namespace are searched below. Cells of a nested HTML
        // table are not collected.
        accumulateTds(child, tds);
      }
    }
  }
  
  /**
   * Accumulate table rows under parent (table/tbody/thead/tfoot), even they can be
   * in HTTL tematic rows.
   * @param parent
   * @param trs
   */
  public static 
  void accumulateTrs(Node parent, Vector trs)
  {
    __accumulateTrs(parent, -1, -1, trs);
  }

  /**
   * Accumulate table rows under parent (table/tbody/thead/tfoot), even they can be
   * in HTTL tematic rows until the row at tillIndex is reached.
   * @param parent
   * @param tillIndex
   * @param trs
   */
   public static
   void accumulateTrs(Node parent, int tillIndex, Vector trs)
   {
     __accumulateTrs(parent, tillIndex, -1, trs);
   }
 
  public static Node getNextCellInThisRow(Node cellNode)
  {
    Node rtnNode = null;
    Node next = cellNode.getNextSibling();
    
    if ( next != null )
    {
      String localName = next.getLocalName();
      Object key = MetadataUtils.getNodeId(next);
      
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        rtnNode = next;
      }
      else
      {
        // try to search next in the same sibling branch, if not then
        // try to search in next brother
        rtnNode = __getNextCell(next);
        // The non-cell sibling's subtree is searched first, depth-first. Then the search continues
        // with the siblings after it.
        if ( rtnNode != null )
          return rtnNode;
        
        rtnNode = getNextCellInThisRow(next);
      }
    }
    else
    {
      // try to get brother of parent
      Node parent = cellNode.getParentNode();
      if (parent == null)
        return null;
      
      Object key = MetadataUtils.getNodeId(parent);
      
      // Unlike getNextCell, climbing stops at a row, row group or table boundary, so the search
      // never leaves the current row.
      if ( key.equals(HtmlMetadataKeys.TABLE_EL) ||
           key.equals(HtmlMetadataKeys.TR_EL) ||
           key.equals(HtmlMetadataKeys.TBODY_EL) ||
           key.equals(HtmlMetadataKeys.THEAD_EL) ||
           key.equals(HtmlMetadataKeys.TFOOT_EL) )
      {
         return null;
      }
      // the parent can be an inline, can be something else
      else
      {
        rtnNode = getNextCellInThisRow(parent);
      }
    }
    
    return rtnNode;
  }

  public static Node getNextCell(Node cellNode)
  {
    Node rtnNode = null;
    Node next = cellNode.getNextSibling();
    
    if ( next != null )
    {
      Object key = MetadataUtils.getNodeId(next);
      
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        rtnNode = next;
      }
      else
      {
        // try to search next in the same sibling branch, if not then
        // try to search in next brother
        rtnNode = __getNextCell(next);
        if ( rtnNode != null )
          return rtnNode;
        
        rtnNode = getNextCell(next);
      }
    }
    else
    {
      // try to get brother of parent
      Node parent = cellNode.getParentNode();
      if (parent == null)
        return null;

      Object key = MetadataUtils.getNodeId(parent);      
      // Climbing stops only at the table, so from the last cell of a row the search goes on into
      // the next row.
      if ( key.equals(HtmlMetadataKeys.TABLE_EL) )
      {
         return null;
      }
      // the parent can be an inline, can be something else
      else
      {
        rtnNode = getNextCell(parent);
      }
    }
    return rtnNode;
  }

  /**
   * Returns the first td or th in document order below parent. It descends into every child, with
   * no namespace filter.
   */
  private static Node __getNextCell(Node parent )
  {
    Node child = parent.getFirstChild();
    while ( child != null )
    {
      Object key = MetadataUtils.getNodeId(child);
      
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        return child;
      }
      else
      {
        Node rtn = __getNextCell(child);
        if ( rtn != null )
          return rtn;
      }
      child = child.getNextSibling();
    }

    return null;
  }

  public static Node getNextRow(Node node)
  {
    Node rtnNode = null;
    Node next = node.getNextSibling();
    
    if ( next != null )
    {
      Object key = MetadataUtils.getNodeId(next);
      
      if ( key.equals(HtmlMetadataKeys.TR_EL) )
      {
        rtnNode = next;
      }
      else
      {
        rtnNode = __getNextRow(next);
        if ( rtnNode != null )
          return rtnNode;
        
        rtnNode = getNextRow(next);
      }
    }
    else
    {
      // try to get next row from parent
      Node parent = node.getParentNode();
      if (parent == null)
        return null;
      
      Object key = MetadataUtils.getNodeId(parent);      
      if ( key.equals(HtmlMetadataKeys.TABLE_EL) )
      {
         return null;
      }
      // the parent can be an inline, can be something else
      else
      {
        rtnNode = getNextRow(parent);
      }
    }
    return rtnNode;
  }

  private static Node __getNextRow(Node parent )
  {
    Node child = parent.getFirstChild();
    while ( child != null )
    {
      Object key = MetadataUtils.getNodeId(child);
      
      if ( key.equals(HtmlMetadataKeys.TR_EL) )
      {
        return child;
      }
      else
      {
        Node rtn = __getNextRow(child);
        if ( rtn != null )
          return rtn;
      }
      
      child = child.getNextSibling();
    }
    return null;
  }

  public static Node getPreviousRow(Node node)
  {
    Node rtnNode = null;
    Node prev = node.getPreviousSibling();
    
    if ( prev != null )
    {
      Object key = MetadataUtils.getNodeId(prev);
      if ( key.equals(HtmlMetadataKeys.TR_EL))
      {
        rtnNode = prev;
      }
      else
      {
        rtnNode = __getPreviousRow(prev);
        if ( rtnNode != null )
          return rtnNode;
        
        rtnNode = getPreviousRow(prev);
      }
    }
    else
    {
      Node parent = node.getParentNode();
      if (parent == null)
        return null;

      Object key = MetadataUtils.getNodeId(parent);
      if ( key.equals(HtmlMetadataKeys.TABLE_EL) )
      {
         return null;
      }
      // the parent can be an inline, can be something else
      else
      {
        rtnNode = getPreviousRow(parent);
      }
    }
    return rtnNode;
  }

  /**
   * Searches backward from the last child, so it returns the last row in the sibling's subtree.
   */
  private static Node __getPreviousRow(Node parent)
  {
    Node child = parent.getLastChild();
    while ( child != null )
    {
      Object key = MetadataUtils.getNodeId(child);
      if ( key.equals(HtmlMetadataKeys.TR_EL))
      {
        return child;
      }
      else
      {
        Node rtn = __getPreviousRow(child);
        if ( rtn != null )
          return rtn;
      }
      
      child = child.getPreviousSibling();
    }
    return null;
  }

  public static Node getPreviousCellInThisRow(Node node)
  {
    Node rtnNode = null;
    Node prev = node.getPreviousSibling();
    
    if ( prev != null )
    {
      Object key = MetadataUtils.getNodeId(prev);
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        rtnNode = prev;
      }
      else
      {
        rtnNode = __getPreviousCell(prev);
        if ( rtnNode != null )
          return rtnNode;
        
        rtnNode = getPreviousCellInThisRow(prev);
      }
    }
    else
    {
      // try to get brother of parent
      Node parent = node.getParentNode();
      if (parent == null)
        return null;

      Object key = MetadataUtils.getNodeId(parent);
      if ( key.equals(HtmlMetadataKeys.TABLE_EL) ||
           key.equals(HtmlMetadataKeys.TR_EL) ||
           key.equals(HtmlMetadataKeys.TBODY_EL) ||
           key.equals(HtmlMetadataKeys.THEAD_EL) ||
           key.equals(HtmlMetadataKeys.TFOOT_EL) )
      {
         return null;
      }
      // the parent can be an inline, can be something else
      else
      {
        rtnNode = getPreviousCellInThisRow(parent);
      }
    }
    return rtnNode;
  }

  public static Node getPreviousCell(Node node)
  {
    Node rtnNode = null;
    Node prev = node.getPreviousSibling();
    
    if ( prev != null )
    {
      Object key = MetadataUtils.getNodeId(prev);
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        rtnNode = prev;
      }
      else
      {
        rtnNode = __getPreviousCell(prev);
        if ( rtnNode != null )
          return rtnNode;
        
        rtnNode = getPreviousCell(prev);
      }
    }
    else
    {
      // try to get brother of parent
      Node parent = node.getParentNode();
      if (parent == null)
        return null;

      Object key = MetadataUtils.getNodeId(parent);
      if ( key.equals(HtmlMetadataKeys.TABLE_EL))
      {
         return null;
      }
      // the parent can be an inline, can be something else
      else
      {
        rtnNode = getPreviousCell(parent);
      }
    }
    return rtnNode;
  }

  /**
   * Searches backward from the last child, so it returns the last cell in the sibling's subtree.
   */
  private static Node __getPreviousCell(Node parent)
  {
    Node child = parent.getLastChild();
    while ( child != null )
    {
      Object key = MetadataUtils.getNodeId(child);
      if ( key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL) )
      {
        return child;
      }
      else
      {
        Node rtn = __getPreviousCell(child);
        if ( rtn != null )
          return rtn;
      }
      child = child.getPreviousSibling();
    }
    return null;
  }

  public static int getRowIndex(Node table, Node rowNode)
  {
    ReturnIndex rtnIndex = new ReturnIndex();
    // Stays -1 when the row is not under table.
    rtnIndex.index = -1;
    
    if ( _getRowIndex(table, rowNode, rtnIndex) )
      return rtnIndex.index;
    
    return -1;
  }
  
  /**
   * Rows are counted in document order across row groups. Recursion skips the inside of tr
   * elements, so rows nested in a row are not counted.
   */
  private static boolean _getRowIndex( Node parent, Node row, ReturnIndex rtnIndex )
  {
    Node child = parent.getFirstChild();
    while ( child != null )
    {
      Object key = MetadataUtils.getNodeId(child);
      if ( key.equals(HtmlMetadataKeys.TR_EL))
      {
        rtnIndex.index++;
        if ( child == row )
          return true;
      }
      else if ( _getRowIndex(child, row, rtnIndex) )
        return true;
      
      child = child.getNextSibling();
    }
    
    return false;
  }

  private static void __accumulateTrs(Node parent, int tillIndex, 
                                      int tmpTillIndex, Vector trs)
  {
    for (Node child = parent.getFirstChild(); child != null;
      child = child.getNextSibling())
    {
      boolean isHtmlNs = NamespaceManager.getInstance().
                         isHtmlNamespace(child.getNamespaceURI());
      Object key = MetadataUtils.getNodeId(child);
                         
      // if local name not dependant we accumulate trs
      if ( key.equals(HtmlMetadataKeys.TR_EL) )
      {
        // The counter starts at -1, so the first tr counted has index 0. The tr whose index equals
        // tillIndex is not added. With tillIndex -1 no index matches.
        tmpTillIndex++;
        if ( tmpTillIndex == tillIndex )
          return;
        
        trs.add(child);
      }
      // only continue search for trs inside non html namespace and inside
      // tbody, thead, tfoot, form
      else if (!isHtmlNs || key.equals(HtmlMetadataKeys.TBODY_EL) || 
               key.equals(HtmlMetadataKeys.THEAD_EL) || 
               key.equals(HtmlMetadataKeys.TFOOT_EL) ||
               key.equals(HtmlMetadataKeys.FORM_EL))
      {
        // tmpTillIndex is passed by value, so the rows a child adds are counted here after it
        // returns.
        int sizeBefore = trs.size();
        __accumulateTrs(child, tillIndex, tmpTillIndex, trs);
        tmpTillIndex += trs.size() - sizeBefore;
      }
    }
  }

  public static int getColSpan(Node cell)
  {
    int colSpanVal = 1;
    // The cast requires an element node. An absent attribute reads as the empty string and gives
    // 1.
    String spanStr = ((Element)cell).getAttributeNS(null, "colspan");
    if ( spanStr != null && spanStr.trim().length() > 0 )
    {
      try
      {
        // A value Integer.valueOf rejects leaves the default. Examples: "3" gives 3, "abc" gives
        // 1, and " 2" gives 1, since the trim is used only for the empty check.
        colSpanVal = Integer.valueOf(spanStr);
      }
      catch(Exception e)
      { }
 
      // Zero and negative spans are treated as 1.
      if ( colSpanVal <= 0 )
        colSpanVal = 1;
    }

    return colSpanVal;
  }

  public static int getRowSpan(Node cell)
  {
    int rowSpanVal = 1;
    String spanStr = ((Element)cell).getAttributeNS(null, "rowspan");
    if ( spanStr != null && spanStr.trim().length() > 0 )
    {
      try
      {
        rowSpanVal = Integer.valueOf(spanStr);
      }
      catch(Exception e)
      { }
      if ( rowSpanVal <= 0 )
        rowSpanVal = 1;
    }
    return rowSpanVal;
  }

  /**
   * Test if selected nodes are TD, TH and TR elements.
   * Test is performed only on modeling elements.
   * @param selection
   * @return true if TD, TH, TR elements only
   */
  public static boolean isTableContentOnly(Selection selection)
  {
    return isTableContentOnly(selection.getSelectedNodesArray());
  }
  
  public static boolean isTableContentOnly(Node[] nodes)
  {
    for (int i=0; i< nodes.length; i++)
    {
      Object metadataKey = MetadataUtils.getNodeId(nodes[i]);
      boolean isTdOrTh = (HtmlMetadataKeys.TD_EL.equals(metadataKey) ||
                          HtmlMetadataKeys.TH_EL.equals(metadataKey));
      if ( !( isTdOrTh || HtmlMetadataKeys.TR_EL.equals(metadataKey) ))
      {
        return false;
      }
    }
    // An empty array gives false.
    return ( nodes.length > 0 );
  }
  
  public static boolean isTableContentOnly(Iterator nodes)
  {
    // An empty iterator gives false, matching the array version.
    if ( !nodes.hasNext() )
      return false;
      
    while ( nodes.hasNext() )
    {
      Node node = (Node)nodes.next();
      
      Object metadataKey = MetadataUtils.getNodeId(node);
      boolean isTdOrTh = (HtmlMetadataKeys.TD_EL.equals(metadataKey) ||
                          HtmlMetadataKeys.TH_EL.equals(metadataKey));
      if ( !( isTdOrTh || HtmlMetadataKeys.TR_EL.equals(metadataKey) ))
      {
        return false;
      }
    }
    
    return true;
  }
  
  public static boolean selectColumn( Selection selection, Node node )
  {
    return selectColumn(selection, node, false);
  }

  /**
   * TODO: Column is selected by checking the table. Optimal way
   *       is to select and work directly with dom model, but 
   *       this needs more refactoring of existing solution (TableCellsInfo).
   * @param selection
   * @param node
   * @param toggle
   */  
  public static boolean selectColumn( Selection selection, Node node, boolean toggle )
  {
    // first get the table containing the node
    Node table = XmlDomUtils.getAncestorOrNode( node, HtmlMetadataKeys.TABLE_EL );
    if (table == null)
      return false;
    
    // construct table info so that we can select all cells that are part of
    // selected column
    TableCellsInfo tableInfo = getTableCellsInfo( table );

    // get TableCellInfo for node and then for all cells for chosen index on 
    // base of this TableCellInfo
    TableCellInfo cellInfo = tableInfo.getTableCellInfo( node );
    if (cellInfo == null)
      return false;

    int columnIndex = cellInfo.getColIndex();
    ArrayList cells = new ArrayList(20);
    for (int rowIndex = 0; rowIndex < tableInfo.getRowCount(); rowIndex++)
    {
      Node cell = tableInfo.getCellNodeAt(rowIndex, columnIndex);
      // The same node is added only once, even if it is found in several rows.
      if (cell == null || cells.contains(cell))
        continue;
      
      cells.add( cell );
    }
    
    // finally do the selection. If toggle is performed and some
    // cells are already selected, we toggle
    try
    {
      selection.getModel().startTransaction("Column Selection");
      
      if ( selection.isEmpty() || !toggle )
      {
        selection.set( cells );
      }
      else
      {
        ArrayList cellsToAdd = new ArrayList(20);
        for (int i=0; i<cells.size(); i++)
        {
          Node cell = (Node)cells.get(i);
          boolean intersects = selection.contains(cell);
          if (!intersects)
          {
            cellsToAdd.add( cell );
          }
        }
        
        // Toggle adds any cells of the column that are not selected yet. Only when all are already
        // selected does it remove them.
        if (cellsToAdd.size() > 0)
        {
          selection.add( cellsToAdd );
        }
        else
        {
          selection.remove( cells );
        }
      }
    }
    finally
    {
      try
      {
        // The commit runs even if the body throws. A commit failure rolls back and returns false,
        // and a return in finally also replaces an exception from the body.
        selection.getModel().commitTransaction();
      }
      catch (XmlCommitException commitExc)
      {
        selection.getModel().rollbackTransaction();
        return false;
      }
    }
    return true;
  }
  
  public static boolean selectRow( Selection selection, Node node )
  {
    Node table = XmlDomUtils.getAncestorOrNode( node, HtmlMetadataKeys.TABLE_EL );
    if (table == null)
      return false;
    
    TableCellsInfo tableInfo = getTableCellsInfo( table );
    TableCellInfo cellInfo = tableInfo.getTableCellInfo( node );
    if (cellInfo == null)
      return false;
    
    return selectRow( selection, tableInfo, cellInfo.getRowIndex(), false );
  }

  public static boolean selectRow( Selection selection, TableCellsInfo grid, int ctRowIndex, boolean toggle )
  {
    try
    {
      selection.getModel().startTransaction("Select Row");
      Node row = grid.getRowNodeAt(ctRowIndex);
      
      if ( selection.isEmpty() || !toggle )
      {
        if ( row != null )
        {
          selection.set( row );
        }
      }
      else
      {
        // A selection of cells only, or a missing row node, is toggled cell by cell. Otherwise the
        // tr node itself is toggled.
        if ( containsCells(selection) || row == null )
        {
          ArrayList cellsToAdd = new ArrayList(20);
          
          // ok, selection consists of elements different than tr already
          // so we add, but need to check if we have cells belonging to
          // row included in it
          for (int tmpCtColIndex =0; tmpCtColIndex<grid.getColCount();
            tmpCtColIndex++)
          {
            Node cell = grid.getCellNodeAt(ctRowIndex, tmpCtColIndex);
            boolean intersects = (cell == null )?false:selection.contains(cell);
            // Each cell node is added once, even if it is found at several columns.
            if (!intersects && ( cell != null ) && (!cellsToAdd.contains(cell)))
            {
              cellsToAdd.add( cell );
            }
          }
          
          if (cellsToAdd.size() > 0)
          {
            selection.add( cellsToAdd );
          }
          else
          {
            // if we arrive here, selection towards row has no cells
            // included the selection is reverted and row cell are 
            // deleted from selection
            for (int tmpCtColIndex =0; tmpCtColIndex<grid.getColCount();
              tmpCtColIndex++)
            {
              Node cell = grid.getCellNodeAt(ctRowIndex, tmpCtColIndex);
              if ( cell != null )
                selection.remove( cell );
            }
          }
        }
        else
        {
          boolean rowSelected = selection.contains(row);
          if (!rowSelected)
            selection.add( row );
          else
            selection.remove( row );
        }
      }
    }
    finally
    {
      try
      {
        selection.getModel().commitTransaction();
      }
      catch (XmlCommitException commitExc)
      {
        selection.getModel().rollbackTransaction();
        return false;
      }
    }
    return true;
  }
  
  private static boolean containsCells( Selection selection )
  {
    Iterator nodes = selection.getSelectedNodes();
    while ( nodes.hasNext() )
    {
      Node selectedNode = (Node)nodes.next();
      Object key = MetadataUtils.getNodeId(selectedNode);
      if ( !( HtmlMetadataKeys.TD_EL.equals(key) ||
              HtmlMetadataKeys.TH_EL.equals(key) ) )
      {
        // Returns true for an empty selection.
        return false;
      }
    }
    // true means, the selection holds only cells
    return true;
  }
  
  // builds table nodes to be inserted
  public static Node getTableToInsert( TableSelectionData tableSelection )
  { 
    // cannot test only table content, it can be included in form (like
    // trs for example)
    Node sourceTable = tableSelection.getTableNode();
    Node tableToInsert = XmlDomUtils.cloneWithAttributes(sourceTable);
   
    Node rowGroup = null;
    for (int row=0; row<tableSelection.getRowCount(); row++)
    {
      Node prevGroup = rowGroup;
      // Consecutive rows from the same source row group share one cloned group. The group is
      // appended to the new table only when it first appears. Example: rows 0 and 1 in a thead and
      // row 2 in a tbody give a thead copy with 2 rows followed by a tbody copy with 1.
      rowGroup = getRowGroupToInsert(tableSelection, row, rowGroup);
      
      Node rowNode = getRowToInsert( tableSelection, row );
      if ( rowNode != null )
      {
        if (rowGroup != null)
        {
          rowGroup.appendChild(rowNode);
          // append new row group only if it is new on previous position
          if (prevGroup != rowGroup)
          {
            tableToInsert.appendChild(rowGroup);
          }
        }
        else
        {
          // Rows with no enclosing thead, tbody or tfoot go directly into the new table.
          tableToInsert.appendChild(rowNode);
        }
      }
    }
    
    return tableToInsert;
  }

  private static Node getRowGroupToInsert(TableSelectionData tableSelection, int rowIndex,
                                          Node rowGroupOfPrevIndex)
  {
    int tableRowIndex = tableSelection.getFirstCellRowIndex() + rowIndex;
    Node rowGroup = findRowGroup(tableSelection, tableRowIndex);
    
    if (rowGroup == null)
      return null;
      
    // The previous copy is reused only when the previous table row had the same source group. The
    // first row always gets a fresh clone.
    if (rowGroupOfPrevIndex != null)
    {
      Node prevRowGroup = findRowGroup(tableSelection, tableRowIndex - 1);
      if (prevRowGroup != null && prevRowGroup == rowGroup)
        return rowGroupOfPrevIndex;
    }
      
    Node rowGroupCopy = XmlDomUtils.cloneWithAttributes(rowGroup);
      
    return rowGroupCopy;
  }
    
  /**
   * Surrounding rowgroups (as thead, tbody, tfoot) are copied. We can not rely
   * on using only trs, beacuase these row groups can be declared with namespaces.
   */
  private static Node findRowGroup(TableSelectionData tableSelection, int tableRowIndex)
  {
    // Index -1 is asked for when the first selected row is table row 0, and it has no group.
    if (tableRowIndex < 0)
      return null;
      
    TableCellsInfo grid = tableSelection.getTableCellsInfo();
    Node row = grid.getRowNodeAt(tableRowIndex);
      
    if ( row != null )
    {
      return XmlDomUtils.getAncestorOrNode( row, 
                                                      new Object[] {HtmlMetadataKeys.THEAD_EL, HtmlMetadataKeys.TBODY_EL, HtmlMetadataKeys.TFOOT_EL},
                                                      tableSelection.getTableNode() );
    }
    
    return null;
  }
   
  private static Node getRowToInsert(TableSelectionData tableSelection, int rowIndex)
  {
    // Indexes are relative to the selection's first cell. Example: with the first cell at (2,1),
    // rowIndex 0 and col 1 read table slot (2,2).
    int tableRowIndex = tableSelection.getFirstCellRowIndex() + rowIndex;
    TableCellsInfo grid = tableSelection.getTableCellsInfo();
    Node row = grid.getRowNodeAt(tableRowIndex);
      
    Node rowToInsert = XmlDomUtils.cloneWithAttributes(row);
    for (int col=0; col < tableSelection.getColCount(); col++)
    {
      Node cellToInsert = getCellToInsert( tableSelection, rowIndex, col );
      if ( cellToInsert != null )
        rowToInsert.appendChild(cellToInsert); 
    }
    
    return rowToInsert;
  }

  private static Node getCellToInsert(TableSelectionData tableSelection, int rowIndex, int colIndex)
  {
    int tableRowIndex = tableSelection.getFirstCellRowIndex() + rowIndex;
    int tableColIndex = tableSelection.getFirstCellColIndex() + colIndex;
    TableCellsInfo grid = tableSelection.getTableCellsInfo();
    // A slot past the end of a shorter row, or a blank one, has no cell to copy.
    TableCellInfo cellInfo = (tableColIndex < grid.getColCount(tableRowIndex))
      ? grid.getTableCellInfoAt( tableRowIndex, tableColIndex ) : null;
    if ( cellInfo != null && cellInfo.getCellNode() != null )
    {
      // A covered slot returns null, so a spanning cell is copied once, from its origin, with its
      // span attributes intact.
      if ((  cellInfo.getRowStatus() == 2 ) || 
          (  cellInfo.getColStatus() == 2 ))
      {
        return null;
      }
      else  
      {
        // The cell is deep-cloned, so the copy can be inserted without moving the source cell.
        return cellInfo.getCellNode().cloneNode(true);
      }
    }
    
    return null;
  }
  
  
  /**
   * Insert table selection according to given target.
   * @param model
   * @param tableSelection
   * @param target
   * @return
   */
  public static
  Collection insertTableSelection( AbstractModel model, TableSelectionData tableSelection,
                                   DomPosition target )
    throws XmlCommitException
  {
    try
    {
      if ( target.isInside() )
      {
        Node node = target.getTargetNode();
        Object metadataKey = MetadataUtils.getNodeId(node);
        boolean isTd = (HtmlMetadataKeys.TD_EL.equals(metadataKey));
        if ( isTd || HtmlMetadataKeys.TH_EL.equals(metadataKey) )
        {
          return insertStartingFromCell( model, tableSelection, node);
        }
        else if ( HtmlMetadataKeys.TR_EL.equals(metadataKey) )
        {
          // we have a selection made from table and now we need to 
          // create table selection data for tr node so we can transfer
          // cell from one to other
          TableSelectionData targetTable = TableSelectionData.createTableSelectionData(new Node[]{node});
          return _transferData(model, tableSelection, targetTable);
        }
      }
      
      // try to get container table
      Node table = XmlDomUtils.getAncestorOrNode(target.getContainerNode(), HtmlMetadataKeys.TABLE_EL);
      
      // if target inside cell, table will be direct container, otherwise case is target droped
      // someware inside of table, but not in cell (since cell select is intercepted as
      // direct node select, we have target on some ettached node)
      
      // check is table is a cell
      Node cell = XmlDomUtils.getAncestorOrNode(target.getTargetNode(), new Object[]
                                                     {HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL}, table);
      if ( cell != null )
      {
        // check if it is dropped before the td element, check only if target is cell as well
        if ( target.getTargetNode() == cell && target.isBefore() )
        {
         // The before flag is set only for a drop directly before a cell. It makes a column paste
         // insert before that cell's column.
         tableSelection.setInsertColsBefore(true);
        }
        return insertStartingFromCell(model, tableSelection, cell);
      }
      
      if ( table != null )
      {
        // we have here a case where insertion is dropped somware inside a table
        // so we check if it is row selection and position of insertion is somware
        // on the table row (i.e not before or on top)
        Node node = target.getTargetNode();
        TableCellsInfo tableInfo = getTableCellsInfo( table ); 
        int rowIndex = tableInfo.getRowIndexFromNode(node);
        if (rowIndex != -1)
        {
          if ( tableSelection.areRows() && 
               tableSelection.getColCount() == tableInfo.getColCount())
          {
            // check next if we need to insert insertion before zero row index for table
            boolean before = false;
            // A row paste goes before the row only when the target is the row node itself and the
            // drop is not inside it.
            if ( node == tableInfo.getRowNodeAt(rowIndex) && !target.isInside() )
            {
              before = target.isBefore();
            }
            
            return insertRows( tableSelection, tableInfo, rowIndex, before );
          }
          else if ( tableSelection.areColumns() && 
                    tableSelection.getRowCount() == tableInfo.getRowCount())
          {
            // Column pastes that are not dropped on a cell always use column 0 as the reference.
            if ( tableSelection._mInsertColsBefore )
              return insertColumnsBefore( tableSelection, table, tableInfo, 0);
            else
              return insertColumnsAfter( tableSelection, table, tableInfo, 0);
          }
          else
          {
            // find start of first cell index for row where node is, in that row we have to paste data
            Node rowsFristCell = tableInfo.getCellNodeAt(rowIndex, 0);
            if (rowsFristCell != null)
              cell = rowsFristCell;
            
            // check is table is a cell
            TableSelectionData targetTable = TableSelectionData.createTableSelectionData(new Node[]{node});
            return _transferData(model, tableSelection, targetTable);
          }
        }
        else
        {
          // we have here a case where insertion is dropped somware inside a table
          // but now row index computed from node says that we have not a row. An example
          // for this case is when target is created as floating (so we included it inside
          // tree) as start of cell selection
          // set row group node as container, if dropped on divider between row groups, the
          // table is still parent of target position. In the later case it can be discussed
          // where the row should be inserted
          int rowOffset = tableInfo.getRowCount()-1;
          // When the target is not within a row, the rows go into the target node. Inside the
          // target means appending after its children; before or after the target uses its child
          // index, with 1 added for after. Example: a target at child index 2 dropped after it
          // gives index 3.
          Node targetRowContainer = tableInfo.getTableNode();
          if ( target.getTargetNode().getChildNodes() != null )
          {
            targetRowContainer = target.getTargetNode();
            // if not inside, then put index according
            if ( !target.isInside() )
            {
              rowOffset = DomUtils.getChildIndex( target.getTargetNode() );
              // check if we are before or after 
              if ( target.isAfter() )
                rowOffset++;
            }
            else // take it to be end of rows
              rowOffset = targetRowContainer.getChildNodes().getLength();
          }
          else
          {
            targetRowContainer = target.getTargetNode().getParentNode();
            // we are using offset to save the starting index for first row inserted
            rowOffset = DomUtils.getChildIndex( target.getTargetNode() ) + 1;
          }

          if ( tableSelection.areRows() && 
               tableSelection.getColCount() == tableInfo.getColCount())
          {
            return insertRowsInNode( tableSelection, targetRowContainer, rowOffset );
          }
          else if ( tableSelection.areColumns() && 
                    tableSelection.getRowCount() == tableInfo.getRowCount())
          {
            // This path always inserts after column 0.
            return insertColumnsAfter( tableSelection, table, tableInfo, 0);
          }
          else
          {
            throw new IllegalArgumentException(NOT_ENOUGH_CELLS_MSG);
          }
        }
      }
      
      // A drop outside any table builds a new table from the selection at the target.
      return insertOutsideOfTable(model, tableSelection, target);
    }
    catch(IllegalArgumentException exc)
    {
      // The argument error is wrapped so callers see an XmlCommitException carrying the message.
      throw new TableOperationException(model.getBaseModel(),exc);
    }
  }
  
  /**
   * Copy data with using the target selectio as insertion trigger.
   * @param model
   * @param source
   * @param target
   */
  public static Collection transferData(AbstractModel model, TableSelectionData source, 
                                        TableSelectionData target)
    throws XmlCommitException
  {
    try
    {
      return _transferData(model, source, target);
    }
    catch(IllegalArgumentException exc) 
    {
      throw new TableOperationException(model.getBaseModel(),exc);
    }
  }
  
  private static Collection _transferData(AbstractModel model, TableSelectionData source,
                                          TableSelectionData target) 
    throws IllegalArgumentException
  {
    WebAppMetadataResolver resolver = null;
    // The resolver stays null for other resolver types. The assert below is checked only when
    // assertions are enabled.
    if ( model.getXmlMetadataResolver() instanceof WebAppMetadataResolver )
      resolver = (WebAppMetadataResolver)model.getXmlMetadataResolver();
    
    // we relly on html metadata resolver here, should not be null.
    assert ( resolver != null );
    
    return transferData(model.getTreeTraversal(), resolver, source, target);
  }
  
  private static Collection transferData(TreeTraversal traversal, WebAppMetadataResolver resolver,
                                         TableSelectionData source, TableSelectionData target) 
    throws IllegalArgumentException
  {
    // Source and target must have exactly the same number of rows and columns; the target is never
    // resized.
    if ( source.getRowCount() != target.getRowCount() ||
         source.getColCount() != target.getColCount() )
    {
      throw new IllegalArgumentException( getNotMatchingRectMsg(source.getRowCount(), source.getColCount(),
                                                                target.getRowCount(), target.getColCount()) );
    }

    TableCellsInfo targetTableInfo = target.getTableCellsInfo();
    
    int targetStartRow = target.getFirstCellRowIndex();
    int targetStartCol = target.getFirstCellColIndex();
    
    int sourceStartRow = source.getFirstCellRowIndex();
    int sourceStartCol = source.getFirstCellColIndex();

    target.getTableNode().getOwnerDocument();
    
    int rowCount = source.getRowCount();
    int colCount = source.getColCount();
    Collection insertedCells = new ArrayList();
    
    for (int row=0; row < rowCount; row++)
    {
      Node targetRow = targetTableInfo.getRowNodeAt(targetStartRow+row);
      // check if these is something to do, since
      // target row might be null
      if ( targetRow != null )
      {
        // insert all cells for row from target start col index
        // first remove existing cells from that row
        
        int colIndex;
        int cellIndex= -1;
        // iterate over colIndex from target selection, the one
        // that needs to be replaced
        int lastColIndex = targetStartCol+colCount;
        // Only real cells in the target rectangle are removed. Covered slots are skipped because
        // removing the origin cell removes its whole span. cellIndex keeps the DOM child index of
        // the first cell removed in this row.
        for (colIndex= targetStartCol; colIndex < lastColIndex; colIndex++)
        {
          // try to get cell node at (targetRowindex, colindex)
          TableCellInfo removeCellInfo = (colIndex < targetTableInfo.getColCount(targetStartRow+row))
            ? targetTableInfo.getTableCellInfoAt(targetStartRow+row, colIndex) : null;
          // test if cell is a real or only a spanning cell
          if (removeCellInfo != null)
          {
            if ((removeCellInfo.getRowStatus() == 2) || 
                (removeCellInfo.getColStatus() == 2))
            {
              // we do not delete spanning cell since it is handled in 
              // common way by deleting the 'real' span cell start
              continue;
            }
            
            Node cellToRemove = removeCellInfo.getCellNode();
            if (cellToRemove == null)
              continue;
              
            if ( cellToRemove.getParentNode() == null )  
              continue;

            Node rowNode = cellToRemove.getParentNode();
            int index = DomUtils.getChildIndex(cellToRemove);
            
            // A row where nothing was removed keeps cellIndex at -1 and gets no inserted cells.
            if (cellIndex == -1)
              cellIndex = index;
              
            rowNode.removeChild(cellToRemove);
          }
        }
        
        // we got no cell index from removing process, so moving on
        // next row
        if ( cellIndex == -1 )
          continue;
        
        // make sure we iterate backwards, so use first
        // correct index and not relative aspect
        for (colIndex= sourceStartCol+colCount-1; colIndex >= sourceStartCol; colIndex--)
        {
          // try to get cell node at (targetRowindex, colindex)
          TableCellInfo insertCellInfo = (colIndex < source.getTableCellsInfo().getColCount(sourceStartRow+row))
            ? source.getTableCellsInfo().getTableCellInfoAt(sourceStartRow+row, colIndex) : null;
          // Source cells are inserted from right to left at the same cellIndex, so they end up in
          // left-to-right order. Example: after removal at index 1, inserting C, then B, then A at
          // 1 gives A B C. The source node itself is inserted, not a clone.
          if (insertCellInfo != null)
          {
            if ((insertCellInfo.getRowStatus() == 2) || 
                (insertCellInfo.getColStatus() == 2))
            {
              // we do not replicate spanning cell since it is handled in 
              // common way by deleting the 'real' span cell start
              continue;
            }
            
            Node cellToAdd = insertCellInfo.getCellNode();
            if (cellToAdd == null)
              continue;
              
            DomUtils.insertChildAtIndex(cellToAdd, targetRow, cellIndex);
            
            insertedCells.add(cellToAdd);
          }
        }
        
        // cleanup metadata for row, since insertion
        // of cells can add some elements without metadata
        if (targetRow != null)
          ModelDomUtil.cleanupContainer(traversal, resolver, targetRow);
      }
    }
    
    // Returns null, not an empty collection, when no cell was inserted.
    if (insertedCells.isEmpty())
      return null;
    
    return insertedCells;
  }

  private static Collection insertStartingFromCell( AbstractModel model, TableSelectionData source, 
                                                    Node cell )
    throws IllegalArgumentException
  {
    TableSelectionData target = TableSelectionData.createTableSelectionData(new Node[]{cell});

    if ( target == null )
    { 
      throw new IllegalArgumentException(NOT_CELLS_MSG_COPY);
    }

    // FIXME: see if we can use tablecellsinfo
    TableCellInfo targetCellInfo = target.getTableCellsInfo().getTableCellInfo(cell);
    
    if ( targetCellInfo == null )
      throw new IllegalArgumentException(NOT_CELLS_MSG_COPY);
    
    // Check order matters. Whole rows of matching width are inserted as new rows, whole columns of
    // matching height as new columns, and a single cell replaces the target. Only other shapes
    // paste into existing cells.
    if ( source.areRows() && 
         source.getColCount() == target.getTableCellsInfo().getColCount())
    {
      return insertRows( source, target.getTableCellsInfo(), targetCellInfo.getRowIndex(), false );
    }
    else if ( source.areColumns() && 
              source.getRowCount() == target.getTableCellsInfo().getRowCount())
    {
      if ( source._mInsertColsBefore )
        return insertColumnsBefore( source, target.getTableNode(), target.getTableCellsInfo(), targetCellInfo.getColIndex() );
      else
        return insertColumnsAfter( source, target.getTableNode(), target.getTableCellsInfo(), targetCellInfo.getColIndex() );
    }
    else
    {
      // need to execute some check here, if target has enough cells in rectangle
      // to fit source (we can not extend target)
      TableCellsInfo targetTableInfo = target.getTableCellsInfo(); 
      
      if ( source.isSingleCell() )
      {
        return insertSingleCell(source, cell);
      }
      else if ( (targetCellInfo.getRowIndex() + source.getRowCount()) > targetTableInfo.getRowCount() ||
           (targetCellInfo.getColIndex() + source.getColCount() ) > targetTableInfo.getColCount() )
      {
        throw new IllegalArgumentException(NOT_ENOUGH_CELLS_MSG);
      }

      // if we get here so we are somware inside the table, the situation is a little more blury now
      // we need to refine table selection bower according to row index and col index
      // create tables matrix which we need to check (to mark selected cells inside?)
      target._mCellCount = 0;
      boolean[][] tableGrid = TableSelectionData.createCellGrid(targetTableInfo);
      for (int row = targetCellInfo.getRowIndex(); row < targetCellInfo.getRowIndex() + 
                                                         source.getRowCount(); row++)
      {
        for (int col = targetCellInfo.getColIndex(); col < targetCellInfo.getColIndex() + 
                                                           source.getColCount(); col++)
        {
          TableCellInfo cellInfo = (col < targetTableInfo.getColCount(row))
            ? targetTableInfo.getTableCellInfoAt(row, col) : null;
          if ( cellInfo != null && cellInfo.getCellNode() != null )
          {
            target.updateGridWithCell(tableGrid, cellInfo.getCellNode());
          }
        }
      }
      
      // TODO: do something with grid if needed
      target.processTableGrid(tableGrid);
      
      // Pasting into existing cells needs the covered target cells to form a rectangle, because
      // spans in the target can stretch the area.
      if ( !target.isContiguousArea() )
      {
        throw new IllegalArgumentException("Selected table cells must form a rectangle.");
      }
      
      return _transferData(model, source, target);
    }
  }
  
  private static Collection insertSingleCell(TableSelectionData source, Node targetCell)
    throws IllegalArgumentException
  {
    Node newCell = getCellToInsert( source, 0, 0 );
    // The pasted cell takes the target cell's rowspan and colspan, so the table grid keeps its
    // shape.
    transferSpanAttributes(newCell, targetCell);
    ModelDomUtil.replaceNode(newCell, targetCell);
    Collection insertedCells = new ArrayList(1);
    insertedCells.add(newCell);
    return insertedCells;
  }
  
  /**
   * Removes toCell's own rowspan and colspan, then copies fromCell's into toCell's document. A
   * span fromCell lacks is left absent on toCell.
   */
  private static void transferSpanAttributes (Node toCell, Node fromCell )
  {
    // FIXME: do something more smart here
    if (toCell.getAttributes().getNamedItemNS(null,"rowspan") != null)
    {
      // remove span 
      toCell.getAttributes().removeNamedItemNS(null,"rowspan");
    }
    
    Node rowSpan = fromCell.getAttributes().getNamedItemNS(null,"rowspan");
    if ( rowSpan != null && rowSpan.getNodeValue() != null )
    {
      // add new calculated rowspan attr
      toCell.getAttributes().setNamedItemNS(DomUtils.copyNode(rowSpan.cloneNode(true),
                                            toCell.getOwnerDocument()));
    }

    if (toCell.getAttributes().getNamedItemNS(null,"colspan") != null)
    {
      // remove span 
      toCell.getAttributes().removeNamedItemNS(null,"colspan");
    }
    
    Node colSpan = fromCell.getAttributes().getNamedItemNS(null,"colspan");
    if (colSpan != null && colSpan.getNodeValue() != null )
    {
      // add new calculated colspan attr
      toCell.getAttributes().setNamedItemNS(DomUtils.copyNode(colSpan.cloneNode(true), 
                                              toCell.getOwnerDocument()));
    }
    
  }
  
  private static Collection insertRows( TableSelectionData source, TableCellsInfo targetCellInfo,
                                        int targetRowIndex, boolean before )
    throws IllegalArgumentException
  {
    // get row node from where to start insertion
    Node rowsContainer = targetCellInfo.getTableNode();
    // When the row node is missing or detached, the grid index is used directly as a child index
    // of the table node.
    Node targetRowNode = targetCellInfo.getRowNodeAt(targetRowIndex);
    
    if ( targetRowNode != null && targetRowNode.getParentNode() != null )
    {
      rowsContainer = targetRowNode.getParentNode();
      // The grid row index is converted to the row's child index inside its parent, such as a
      // tbody. Inserting after adds one.
      targetRowIndex = DomUtils.getChildIndex(targetRowNode);
      if ( !before )
        targetRowIndex++;
    }

    return insertRowsInNode(source, rowsContainer, targetRowIndex );
  }
  
  private static Collection insertRowsInNode( TableSelectionData source, Node rowsContainer, int targetRowIndex )
    throws IllegalArgumentException
  {
    // insert all rows from source to target node at given index
    Collection inserted = new ArrayList();
    
    int rowsCount = source.getRowCount();
    int row = 0;
    for(; row < rowsCount; row++)
    {
      Node rowNode = getRowToInsert( source, row );
      if ( rowNode != null )
      {
        // Rows go at consecutive child indexes. Example: targetRowIndex 3 and two rows give
        // indexes 3 and 4.
        DomUtils.insertChildAtIndex( rowNode, rowsContainer, targetRowIndex + row );
        inserted.add(rowNode);
      }
    }
    
    return inserted;
  }
  
  private static Collection insertColumnsAfter( TableSelectionData source, Node targetTable, 
                                                TableCellsInfo targetTableInfo, int colIndex )
    throws IllegalArgumentException
  {
    return insertColumns( source, targetTable, targetTableInfo, colIndex, true );
  }
  
  private static Collection insertColumnsBefore( TableSelectionData source, Node targetTable,
                                                 TableCellsInfo targetTableInfo, int colIndex )
    throws IllegalArgumentException
  {
    return insertColumns( source, targetTable, targetTableInfo, colIndex, false );
  }
  
  private static Collection insertColumns(TableSelectionData source, Node targetTable,
                                          TableCellsInfo targetTableInfo, int colIndex,
                                          boolean after)
    throws IllegalArgumentException
  {
    Collection inserted = new ArrayList();
    
    // iterate over rows in targetTable dom; we can not use hier (subtable) cause of wider rowspan effect
    // we iterate over target table info
    int indexDelta = after?1:0;
    for ( int row = 0; row < targetTableInfo.getRowCount(); row++)
    {
      Node currRow;
      int insertionIndex;
      // For each target row, the reference cell is the nearest real cell: scanning left from
      // colIndex when inserting after, right when inserting before. Slots with no cell node are
      // passed over.
      Node refCellNode = getRelCell( targetTableInfo, row, colIndex, after );
      
      if ( refCellNode != null )
      {
        currRow = refCellNode.getParentNode();
        // Example: inserting after colIndex 2, where slot 2 is covered by a colspan from col 1.
        // The reference is col 1's cell, so the new cells go at its child index + 1.
        insertionIndex = DomUtils.getChildIndex( refCellNode ) + indexDelta;
      }
      else
      {
        currRow = targetTableInfo.getRowNodeAt(row); 
        // When the row has no real cell in the scan direction, the cells go at the start of the
        // row node.
        insertionIndex = 0;
      }
      
      // iterate source columns backwards so that columns from source are inserted in appropriat rows
      for ( int col = source.getColCount() - 1; col >= 0; col--)
      {
        Node cellToInsert = getCellToInsert(source, row, col); 
    
        if ( cellToInsert != null )  
        {
         DomUtils.insertChildAtIndex( cellToInsert, currRow, insertionIndex );
         inserted.add(cellToInsert);
        }
      }
    }
    
    return inserted;
  }
  
  private static Node getRelCell(TableCellsInfo targetTableInfo, int row,
                                 int column, boolean after)
  {
    Node refCellNode = null;
    
    // find next relative cell so we can insert cells after/before it from source
    int delta = after?-1:1;
    while (refCellNode == null && column >= 0 && column < targetTableInfo.getColCount(row))
    {
      TableCellInfo refCellInfo = targetTableInfo.getTableCellInfoAt(row, column);
      if ( refCellInfo != null )
      {
        refCellNode = refCellInfo.getCellNode();
      }
      column+=delta;
    }
    
    return refCellNode;
  }

  // builds table in the new place (where selection was droped outside of table);
  // table with all content in it is inserted in new place
  private static Collection insertOutsideOfTable( AbstractModel model, TableSelectionData source, 
                                                  DomPosition target ) 
    throws XmlCommitException
  {
    Node tableToInsert = getTableToInsert( source );
    // The imported node is what gets returned, not the built table passed in.
    tableToInsert = ModelDomUtil.importNode(model, tableToInsert, target );
    return Collections.singleton(tableToInsert);
  }
  
  public static void deleteTableSelectionData( AbstractModel model, TableSelectionData tableSelection )
  {
    
    if ( tableSelection.isCopy() )
    {
      // nothing to do for copy table data
      return;
    }
    
    // check if cell is replace or delete operation
    // delete means drag and drop, replacement is by faste
    WebAppMetadataResolver resolver = null;
    // resolver is passed on as null when the model's resolver is not a WebAppMetadataResolver.
    if ( model.getXmlMetadataResolver() instanceof WebAppMetadataResolver )
      resolver = (WebAppMetadataResolver)model.getXmlMetadataResolver();
    
    // check for rows selection, for them we do not replace content, they are instead removed
    // we test if removing the rows does not mean removing all rows from table
    if ( tableSelection.areRows() && tableSelection.getRowCount() < tableSelection.getTableCellsInfo().getRowCount() )
    {
      Node table = tableSelection.getTableCellsInfo().getTableNode();
      for (int row=tableSelection.getFirstCellRowIndex(); row<tableSelection.getFirstCellRowIndex()
        +tableSelection.getRowCount(); row++)
      {
        Node rowNode = tableSelection.getTableCellsInfo().getRowNodeAt(row);

        // A row that is already detached is skipped.
        if (rowNode != null && rowNode.getParentNode() != null) 
        {
          Node parent = rowNode.getParentNode();
          parent.removeChild(rowNode);
          ModelDomUtil.cleanupContainer(model.getTreeTraversal(), resolver, parent);
        }
      }
    }
    else if ( tableSelection.areColumns() )
    {
      for (int row=tableSelection.getFirstCellRowIndex(); row< tableSelection.getFirstCellRowIndex()
        +tableSelection.getRowCount(); row++)
      {
        for (int col=tableSelection.getFirstCellColIndex(); col<tableSelection.getFirstCellColIndex()
          + tableSelection.getColCount(); col++)
        {          
          TableCellInfo cellInfo = (col < tableSelection.getTableCellsInfo().getColCount(row))
            ? tableSelection.getTableCellsInfo().getTableCellInfoAt(row, col) : null;
          if ( cellInfo != null )
          { 
            // Covered slots are skipped so each spanning cell is handled once, through its origin.
            if ((cellInfo.getRowStatus() == 2) || 
                (cellInfo.getColStatus() == 2))
            {
              // we do not delete spanning cell since it is handled in 
              // common way by deleting the 'real' span cell start
              continue;
            }
      
            Node cellNode = cellInfo.getCellNode();
            if (cellNode != null && cellNode.getParentNode() != null)
            {
              // remove empty cell from table row
              Node parent = cellNode.getParentNode();
              parent.removeChild( cellNode );
              ModelDomUtil.cleanupContainer(model.getTreeTraversal(), resolver, parent);
            }
          }
        }
      }
    }
    else
    {
      // Neither whole rows nor whole columns: cells are emptied in place, so the table keeps its
      // shape.
      for (int row=tableSelection.getFirstCellRowIndex(); row< tableSelection.getFirstCellRowIndex()
        +tableSelection.getRowCount(); row++)
      {
        for (int col=tableSelection.getFirstCellColIndex(); col<tableSelection.getFirstCellColIndex()
          + tableSelection.getColCount(); col++)
        {    
          TableCellInfo cellInfo = (col < tableSelection.getTableCellsInfo().getColCount(row))
            ? tableSelection.getTableCellsInfo().getTableCellInfoAt(row, col) : null;
          if ( cellInfo != null )
          {
            if ((cellInfo.getRowStatus() == 2) || 
                (cellInfo.getColStatus() == 2))
            {
              // we do not delete spanning cell since it is handled in 
              // common way by deleting the 'real' span cell start
              continue;
            }
            
            Node cellNode = cellInfo.getCellNode();
            if (cellNode != null)
            {
              ModelDomUtil.emptyNode(model.getTreeTraversal(), resolver,cellNode);
            }
          }
        }    
      }
    }    
  }
  
  /**
   * Mutable holder so that all recursive calls share one counter.
   */
  private static class ReturnIndex
  {
    public int  index;
  }
  
  /**
   * Carries the wrapped exception's localized message as the commit message.
   */
  public static class TableOperationException extends XmlCommitException
  {
    public TableOperationException(XmlModel model, Exception exc)
    {
      super (model, exc.getLocalizedMessage(), exc);
    }
  }
  
  /**
   * Example: (2, 3, 1, 3) reports 2 row(s) and 3 column(s) in the clipboard against 1 row(s) and 3
   * column(s) in the selection.
   */
  private static String getNotMatchingRectMsg(int copyRow, int copyCol, 
                                              int pasteRow, int pasteCol)
  {
    StringBuffer msg = new StringBuffer();
    
    msg.append("Can not complete paste because clipboard does not match the selection. ");
    msg.append("The clipboard contains ");
    msg.append(copyRow).append(" row(s) and ");
    msg.append(copyCol).append(" column(s), but the slection contains ");
    msg.append(pasteRow).append(" row(s) and ");
    msg.append(pasteCol).append(" column(s).");
    
    return msg.toString();
  }
}
