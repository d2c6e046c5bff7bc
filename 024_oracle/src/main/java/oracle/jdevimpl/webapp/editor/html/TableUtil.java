package oracle.jdevimpl.webapp.editor.html;

import java.util.Vector;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Static helpers over a TABLE node tree: building the cell grid with row and column spans, and
 * finding the next or previous row or cell.
 */
public class TableUtil 
{
  /**
   * This function iterates though the children and its children table cells 
   * (the ones bounded by TR tags). It constructs the table cell grid by 
   * maintaining the appropriate references so that  
   * no node is referenced more than once.
   * 		 		
   * @param tableNode the TABLE element node for which the cell grid is to be 
   * constructed
   * @return the constructed table cell grid.  
   */    
  public static TableCellsInfo getTableCellsInfo(ONode tableNode) {
    final Vector trs = new Vector(5);
    accumulateTrs(tableNode, trs);    
    final int rowSize = trs.size();
    TableCellsInfo grid =
         new TableCellsInfo(tableNode, rowSize, 0);
    for (int i = 0; i < rowSize; i++) {
      final ONode rowNode = (ONode)trs.get(i);    
      final Vector cells = new Vector();
      accumulateTds(rowNode, cells);
      // Rows below the first inherit covered slots from the row above before their own cells are
      // placed; otherwise findCellBoxPos would put a cell on a slot taken by a rowspan.
      if (i != 0)
        updateCellInfo(grid, i);
      positionCells(grid, rowNode, i, cells);
    }
      
    return grid;
  }
    
  private static void positionCells (
            TableCellsInfo grid,
            ONode rowNode, int rowIndex, Vector cells) 
  {
    grid.setRowNodeAt(rowNode, rowIndex);
    final int size = cells.size();
    for (int i = 0; i < size; i++) {
      final ONode cell = (ONode)cells.get(i);
      // The search always starts at column 0; slots taken by earlier cells in this row or by spans
      // from above are skipped.
      final int colpos = 0;
      final int colSpan = getColSpan(cell);
      final int newColPos =
                findCellBoxPos(grid, rowIndex, colpos, colSpan);
      TableCellInfo scellInfo  = null;
      // Any exception from the lookup is treated as an empty slot.
      try {
        scellInfo = grid.getTableCellInfoAt(rowIndex, newColPos);
      }
      catch (Exception e2) {
      }
      if (scellInfo == null) {
        scellInfo = new TableCellInfo();
        grid.setTableCellInfoAt(scellInfo, rowIndex, newColPos);
      }
      else
        scellInfo.clear();
        
      // fill up the information about the cell being positioned
      scellInfo.setCellNode(cell);
      scellInfo.setRowIndex(rowIndex);
      scellInfo.setColIndex(newColPos);
      scellInfo.setRowColStatus(1, 1);
      scellInfo.setRowColSpan(getRowSpan(cell), colSpan);
        
      if (colSpan > 1) {
        // fill the remaining spanning columns     
        for (int j = 1; j < colSpan; j++) {
          TableCellInfo cellInfo = null;
          try {
            cellInfo = grid.getTableCellInfoAt(rowIndex, newColPos+j);
          }
          catch (Exception e2) {
          } 
          if (cellInfo == null) {
            cellInfo = new TableCellInfo();
            grid.setTableCellInfoAt(cellInfo, rowIndex, newColPos+j);
          }          
          cellInfo.setCellNode(null);
          cellInfo.setRowColStatus(1, 2);
          // Every spanned column carries the owning cell's row span, so updateCellInfo can carry
          // the span down from any of these slots.
          cellInfo.setRowColSpan(getRowSpan(cell), colSpan);
          cellInfo.setSpanningTableCellInfo(scellInfo);
          // Each spanned column links to its left neighbour, not directly to the cell, so the
          // links form a chain back to the slot that owns the colspan.
          scellInfo = cellInfo;
        }
      }
    }
  }
    
  /*
   * This function finds out an appropriate position for a cell. It finds it by  
   * going from left to right of a row and checking if any cell already exists 
   * in it. if yes then it starts from next cell using the new cell's colspan 
   * attribute.
   */
  private static int findCellBoxPos (
                         TableCellsInfo grid,
                         int rowIndex, int askingColPos,
                         int colSpan)
  {  
    int colPos = askingColPos;
      
    TableCellInfo cellInfo = null;
    try {
      cellInfo = grid.getTableCellInfoAt(rowIndex, askingColPos);
    }
    catch (Exception e) {
    }

    if (cellInfo != null) {
      int count;
      // Slide a window of colSpan slots to the right until every slot in it is missing or has row
      // status none. A slot with any other row status restarts the window just past it. Example:
      // with colSpan 2 and slots [taken, free, taken], the window starts at 0, moves to 1, then to
      // 3, and 3 is returned when that slot does not exist yet.
      do {
        int i = askingColPos;
        for (count = 0; count < colSpan; count++) {
          TableCellInfo tcellInfo = null;
          try {
            tcellInfo = grid.getTableCellInfoAt(rowIndex, i+count);
          }
          catch (Exception e) {
          } 
          // A missing slot ends the search at the window start, since the slots before it in the
          // window were already found free.
          if (tcellInfo == null) {
            colPos = i;
            return colPos;
          }
          else
            if (!tcellInfo.isRowStatusNone()) {
              // no new empty cell found. Hence search once again
              askingColPos = i+count+1;
              break;  // break the count for loop
         }
        }
      } while (count != colSpan);
      colPos = askingColPos;
      return colPos;
    }
    
    return colPos;
  }
  
  /*
   * To get the new slot (in the row passed as ctRowIndex parameter) updated 
   * with the appropriate information about the cells if any defined in the 
   * previous row. Or it might become the spanned over cell.
   */
  private static void updateCellInfo (
                            TableCellsInfo grid,
                            int ctRowIndex)
  {
    // The new row gets one slot for each slot of the previous row, so it is at least as wide.
    final int size = grid.getColCount(ctRowIndex-1);
    for (int i = 0; i < size; i++) {
      
      TableCellInfo cellInfo = null;
      try {
        cellInfo = grid.getTableCellInfoAt(ctRowIndex-1, i);    
      }
      catch (Exception e2) {
      }
        
      TableCellInfo newCellInfo = null;
      try {
        newCellInfo = grid.getTableCellInfoAt(ctRowIndex, i);    
      }
      catch (Exception e2) {
      }
            
      if (newCellInfo == null) {
        newCellInfo = new TableCellInfo();
        grid.setTableCellInfoAt(newCellInfo, ctRowIndex, i);
      }
            
      int rowStatus = cellInfo.getRowStatus();
          
      // Row status 1 marks a slot on the row where a cell starts, whether it holds the cell or one
      // of its spanned columns. Only a row span above 1 carries it down.
      if (rowStatus == 1) {
        if (cellInfo.getRowSpan() > 1) {
          // Row status 2 marks a slot covered from above; findCellBoxPos never places a cell on
          // it.
          newCellInfo.setRowStatus(2);
          newCellInfo.setColStatus(cellInfo.getColStatus());
          newCellInfo.setSpanningTableCellInfo(cellInfo);
        }
        else {
          newCellInfo.clear();
        }
      }
      else {
        if (rowStatus == 2) {
        
          // at this point a newCellInfo object is available. 
          // how many rowSpans it has to propagate depends on the 
          // this row status field, it reaches until the previous
          // rows cellInfo from the topMost row
          
          int hops = 1;
          // Walk the spanning links upward through covered slots (row status 2) until the slot on
          // the row where the span starts, counting one hop per row.
          TableCellInfo spanningCellInfo = cellInfo.getSpanningTableCellInfo();
          for ( ;
              spanningCellInfo != null &&
                spanningCellInfo.getRowStatus() == 2;
              hops++) {
            spanningCellInfo = spanningCellInfo.getSpanningTableCellInfo();
          }
            
          // hops now equals the distance from the row holding the spanning cell to the row being
          // filled. For a cell with rowspan 3 on row 0, row 2 gets hops 2 and stays covered, while
          // row 3 gets hops 3 and is no longer covered.
          hops++;
          if (spanningCellInfo.getRowSpan() > hops) {
            newCellInfo.clear();
            newCellInfo.setRowStatus(2);
            newCellInfo.setColStatus(cellInfo.getColStatus());
            newCellInfo.setSpanningTableCellInfo(cellInfo);
          }
        }
        else
          newCellInfo.clear();
      }
    }
  }
    
  /**
   * Accumulate a table cells inside the given TABLE node. Even if nested tables
   * are there, they wont be accumulated.
   * 		 		
   * @param parent the TABLE node for which the tds are to be accumulated
   * @param tds Vector to accumulate all the accumulated table cells.  
   * @return void  
   */    
  public static void accumulateTds(ONode parent, Vector tds) {

    if (!parent.mayHaveChildren())
      return;
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);
      // Only TD and TH children are taken, and only foreign content is descended into, so cells of
      // nested tables are not collected.
      if (key.equals(HtmlMetadataKeys.TD_EL) ||
           key.equals(HtmlMetadataKeys.TH_EL)) {
        tds.add(child);
      }
      else if (child.isForeignContent()) {
        accumulateTds(child, tds);
      }
    }
  }

  /**
   * Accumulate the table rows inside the given TABLE node. Even if nested tables
   * are there, they wont be accumulated.
   * 		 		
   * @param parent the TABLE node for which the trs are to be accumulated
   * @param trs Vector to accumulate all the accumulated table rows.  
   * @return void  
   */    
  public static void accumulateTrs(ONode parent, Vector trs) {
    __accumulateTrs(parent, -1, -1, trs);
  }
  /**
   * Accumulate the table rows inside the given TABLE node. This variant of the
   * method takes a tillIndex parameter, the accumulation stops at the exact 
   * position of this index. 
   * Even if nested tables are there, they wont be accumulated.
   * 		 		
   * @param parent the TABLE node for which the trs are to be accumulated
   * @param trs Vector to accumulate all the accumulated table rows.  
   * @return void  
   */    
  public static void accumulateTrs(ONode parent, int tillIndex, Vector trs) {
    __accumulateTrs(parent, tillIndex, -1, trs); 
  }
  
  private static class ReturnIndex {
    public int index;
  }

  public static int getRowIndex(ONode table, ONode rowNode) {
    
    // The holder keeps the row counter across the recursion. The result is the zero-based position
    // of rowNode among the TR elements met in document order, or -1 when it is not found.
    ReturnIndex rtnIndex = new ReturnIndex();
    rtnIndex.index = -1;
    if (_getRowIndex(table, rowNode, rtnIndex))
      return rtnIndex.index;
    return -1;
  }
  
  /**
   * Descends into every child that is not a TR; TRs are not entered, so rows of tables nested in
   * cells are not counted.
   */
  private static boolean _getRowIndex(
          ONode parent, ONode row, ReturnIndex rtnIndex) 
  {
    if (!parent.mayHaveChildren()) {
      return false;
    }
    final int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);

      if (key.equals(HtmlMetadataKeys.TR_EL)) {
        rtnIndex.index++;
        if (child == row)
          return true;
      }
      else {      
        if(_getRowIndex(child, row, rtnIndex))
          return true;
      }
    }
    return false;
  }

  private static void __accumulateTrs(
                          ONode parent,
                          int tillIndex,
                          int tmpTillIndex,
                          Vector trs) {

    if (!parent.mayHaveChildren()) return;
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);      
      if (key.equals(HtmlMetadataKeys.TR_EL)) {
        // Rows are counted from zero with a pre-increment, so the -1 passed by
        // accumulateTrs(ONode, Vector) never matches and all rows are collected. A tillIndex of 2
        // stops at the third row of the table.
        if (++tmpTillIndex == tillIndex)
          return;
        trs.add(child);
      }
      else if (child.isForeignContent()||key.equals(HtmlMetadataKeys.TBODY_EL)
           || 
          key.equals(HtmlMetadataKeys.THEAD_EL) ||
          key.equals(HtmlMetadataKeys.TFOOT_EL) ||
          key.equals(HtmlMetadataKeys.FORM_EL)) {
         // Row groups, FORM and foreign content are searched for rows; any other element, such as
         // a cell holding a nested table, is not. tmpTillIndex is passed by value, so the rows a
         // child adds are counted here after it returns.
         int sizeBefore = trs.size();
         __accumulateTrs(child, tillIndex, tmpTillIndex, trs);
         tmpTillIndex += trs.size() - sizeBefore;
      }
    }
  }
  
  /**
   * Returns the next TD or TH after cellNode within the same row, looking inside each following
   * sibling before moving past it; null when none remains.
   */
  public static ONode getNextCellInThisRow(ONode cellNode) {
  
    ONode rtnNode = null;
    
    ONode next = cellNode.next();
    if (next != null) {
      Object key = MetadataUtils.getContentMetadataKey(next);
      if (!key.equals(HtmlMetadataKeys.TD_EL) &&
            !key.equals(HtmlMetadataKeys.TH_EL)) 
      {
        rtnNode = __getNextCell(next);
        if (rtnNode != null)
          return rtnNode;
        else
          rtnNode = getNextCellInThisRow(next);
      }
      else {
        rtnNode = next;
      }
    }
    else {
      ONode parent = cellNode.getParent();
      if (parent == null)
        return null;
      Object key = MetadataUtils.getContentMetadataKey(parent);
      // Climbing stops at the enclosing row, row group or table, so the search never leaves the
      // current row.
      if (key.equals(HtmlMetadataKeys.TABLE_EL) ||
              key.equals(HtmlMetadataKeys.TR_EL) ||
              key.equals(HtmlMetadataKeys.TBODY_EL) ||
              key.equals(HtmlMetadataKeys.THEAD_EL) ||
              key.equals(HtmlMetadataKeys.TFOOT_EL)) 
        return null;
      rtnNode = getNextCellInThisRow(parent);
    }
    return rtnNode;
  
  }
  
  public static ONode getNextCell(ONode cellNode) {
  
    ONode rtnNode = null;
    
    ONode next = cellNode.next();
    if (next != null) {
      Object key = MetadataUtils.getContentMetadataKey(next);
      if (!key.equals(HtmlMetadataKeys.TD_EL) &&
            !key.equals(HtmlMetadataKeys.TH_EL)) 
      {
        rtnNode = __getNextCell(next);
        if (rtnNode != null)
          return rtnNode;
        else
          rtnNode = getNextCell(next);
      }
      else {
        rtnNode = next;
      }
    }
    else {
      ONode parent = cellNode.getParent();
      if (parent == null)
        return null;
      Object key = MetadataUtils.getContentMetadataKey(parent);
      // Unlike getNextCellInThisRow, climbing continues up to the TABLE, so the search moves on
      // into following rows.
      if (key.equals(HtmlMetadataKeys.TABLE_EL))
        return null;
      rtnNode = getNextCell(parent);
    }
    return rtnNode;
  
  }

  /**
   * Depth-first search for the first TD or TH in the subtree, entering every element.
   */
  private static ONode __getNextCell(ONode parent) {

    if (!parent.mayHaveChildren()) return null;
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);      
      if (key.equals(HtmlMetadataKeys.TD_EL) ||
            key.equals(HtmlMetadataKeys.TH_EL)) 
        return child;
      else {
        ONode rtn = __getNextCell(child);
        if (rtn != null) 
          return rtn;
      }
    }
    return null;
  }
  
  /**
   * Returns the next TR after node in document order, or null once the TABLE is reached or there
   * is no parent left to climb to.
   */
  public static ONode getNextRow (ONode node) {
  
    ONode rtnNode = null;
    
    ONode next = node.next();
    if (next != null) {
      Object key = MetadataUtils.getContentMetadataKey(next);
      if (key.equals(HtmlMetadataKeys.TR_EL)) 
        rtnNode = next;
      else {
          rtnNode = __getNextRow(next);
          if (rtnNode != null)
            return rtnNode;
          rtnNode = getNextRow(next);
      }
    }
    else {
      ONode parent = node.getParent();
      if (parent == null)
        return null;
      Object key = MetadataUtils.getContentMetadataKey(parent);
      if (key.equals(HtmlMetadataKeys.TABLE_EL))
        return null;
      rtnNode = getNextRow(parent);
    }
    return rtnNode;
  
  }
  
  private static ONode __getNextRow(ONode parent) {
      
    if (!parent.mayHaveChildren()) return null;
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);      
      if (key.equals(HtmlMetadataKeys.TR_EL))
        return child;
      else {
        ONode rtn = __getNextRow(child);
        if (rtn != null)
          return rtn;
      }
    }
    return null;
  }
  
  public static ONode getPreviousRow(ONode node) {
  
    ONode rtnNode = null;
    
    ONode prev = node.previous();
    if (prev != null) {
      Object key = MetadataUtils.getContentMetadataKey(prev);
      if (key.equals(HtmlMetadataKeys.TR_EL)) 
        rtnNode = prev;
      else {
        rtnNode = __getPreviousRow(prev);
        if (rtnNode != null)
          return rtnNode;
        rtnNode = getPreviousRow(prev);
      }
    }
    else {
      ONode parent = node.getParent();
      if (parent == null)
        return null;
      Object key = MetadataUtils.getContentMetadataKey(parent);
      if (key.equals(HtmlMetadataKeys.TABLE_EL))
        return null;
      rtnNode = getPreviousRow(parent);
    }
    return rtnNode;
  }
  
  /**
   * Same search as __getNextRow but from the last child backwards, so the nearest preceding row is
   * found.
   */
  private static ONode __getPreviousRow(ONode parent) {

    if (!parent.mayHaveChildren()) return null;
    int count = parent.getChildCount();
    for (int i = count-1; i >= 0; i--) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);      
      if (key.equals(HtmlMetadataKeys.TR_EL))
        return child;
      else {
        ONode rtn = __getPreviousRow(child);
        if (rtn != null)
          return rtn;
      }
    }
    return null;
  
  }
  
  public static ONode getPreviousCellInThisRow(ONode node) {
  
    ONode rtnNode = null;
    
    ONode prev = node.previous();
    if (prev != null) {
      Object key = MetadataUtils.getContentMetadataKey(prev);
      if (!key.equals(HtmlMetadataKeys.TD_EL) &&
            !key.equals(HtmlMetadataKeys.TH_EL)) 
      {
        rtnNode = __getPreviousCell(prev);
        if (rtnNode != null)
          return rtnNode;
        else
          rtnNode = getPreviousCellInThisRow(prev);
      }
      else {
        rtnNode = prev;
      }
    }
    else {
      ONode parent = node.getParent();
      if (parent == null)
        return null;
      Object key = MetadataUtils.getContentMetadataKey(parent);
      if (key.equals(HtmlMetadataKeys.TABLE_EL) ||
              key.equals(HtmlMetadataKeys.TR_EL) ||
              key.equals(HtmlMetadataKeys.TBODY_EL) ||
              key.equals(HtmlMetadataKeys.THEAD_EL) ||
              key.equals(HtmlMetadataKeys.TFOOT_EL)) 
        return null;
      rtnNode = getPreviousCellInThisRow(parent);
    }
    return rtnNode;
  
  }
  
  public static ONode getPreviousCell(ONode node) {
  
    ONode rtnNode = null;
    
    ONode prev = node.previous();
    if (prev != null) {
      Object key = MetadataUtils.getContentMetadataKey(prev);
      if (!key.equals(HtmlMetadataKeys.TD_EL) &&
            !key.equals(HtmlMetadataKeys.TH_EL)) 
      {
        rtnNode = __getPreviousCell(prev);
        if (rtnNode != null)
          return rtnNode;
        else
          rtnNode = getPreviousCell(prev);
      }
      else {
        rtnNode = prev;
      }
    }
    else {
      ONode parent = node.getParent();
      if (parent == null)
        return null;
      Object key = MetadataUtils.getContentMetadataKey(parent);
      if (key.equals(HtmlMetadataKeys.TABLE_EL))
        return null;
      rtnNode = getPreviousCell(parent);
    }
    return rtnNode;
  
  }

  private static ONode __getPreviousCell(ONode parent) {

    if (!parent.mayHaveChildren()) return null;
    int count = parent.getChildCount();
    for (int i = count-1; i >= 0; i--) {
      ONode child = parent.getChildAt(i);
      Object key = MetadataUtils.getContentMetadataKey(child);      
      if (key.equals(HtmlMetadataKeys.TD_EL) ||
            key.equals(HtmlMetadataKeys.TH_EL)) 
        return child;
      else {
        ONode rtn = __getPreviousCell(child);
        if (rtn != null)
          return rtn;
      }
    }
    return null;
  
  }
  
  /**
   * A missing, non-numeric, zero or negative colspan yields 1; "3" yields 3, while " 3" and "abc"
   * yield 1.
   */
  public static int getColSpan(ONode cell) {
    int colSpanVal = 1;
    String spanStr = cell.getAttributeValue("colspan");
    if (spanStr != null) {      
      try {
        colSpanVal = Integer.valueOf(spanStr).intValue();
      }
      catch (Exception e) {
      }
      if (colSpanVal <= 0)
        colSpanVal = 1;
    }
    return colSpanVal;
  }

  /**
   * Same rules as getColSpan, applied to rowspan.
   */
  public static int getRowSpan(ONode cell) {
    int rowSpanVal = 1;
    String spanStr = cell.getAttributeValue("rowspan");
    if (spanStr != null) {      
      try {
        rowSpanVal = Integer.valueOf(spanStr).intValue();
      }
      catch (Exception e) {
      }
      if (rowSpanVal <= 0)
        rowSpanVal = 1;
    }
    return rowSpanVal;
  }
}
