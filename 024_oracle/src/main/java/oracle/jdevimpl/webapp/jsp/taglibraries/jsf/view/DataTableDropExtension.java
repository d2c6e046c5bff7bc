/*
 * Adjusts drag-and-drop over a data table when every dragged item is a column element, so the drop
 * lands between columns and the caret is drawn at a column edge. The hasXxx checks gate the
 * feature on the transfer contents. getPrefferedDropLocation calls updateCurrentTableData, which
 * turns the mouse point into a column index and a before/after flag held in instance fields, and
 * then reads those fields to pick a DOM position next to the column. TableDropCaret works
 * separately: from each drop position it works out an index among the visible columns and draws a
 * vertical bar with an arrow at that column's edge. It reuses the cached table layout while the
 * pointer stays over the same table.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.TableView;
import oracle.jdevimpl.webapp.editor.ViewManager;
import oracle.jdevimpl.webapp.editor.dnd.XmlGuiDropExtension;
import oracle.jdevimpl.webapp.editor.html.TableCellsInfo;
import oracle.jdevimpl.webapp.editor.html.TableUtil;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocumentSupport;
import oracle.jdevimpl.webapp.view.DropCaret;
import oracle.jdevimpl.webapp.view.PositionInfo;

import org.w3c.dom.Node;

/**
 * DataTableDropExtension is an extension to gui drop operation to modify how drop caret
 * is being shown based on whether source data contains only DataTable columns.
 *
 */
public class DataTableDropExtension implements XmlGuiDropExtension
{
  /**
   * isTableNode and isColumnNode match nodes against these two keys by namespace and local name,
   * so the keys decide which elements count as tables and columns.
   */
  public DataTableDropExtension(final XmlKey dataTableKey,
                                final XmlKey columnKey)
  {
    m_DataTableXmlKey = dataTableKey;
    m_ColumnXmlKey = columnKey;
  }

  /**
   * A custom caret is offered only when the transfer holds nothing but column elements.
   */
  public boolean hasCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo)
  {
    if ( !hasOnlyDataTableColumns(xmlGui, dataInfo) )
    {
      return false;
    }

    return true;
  }

  public DropCaret getCustomDropCaret(XmlGui xmlGui,
                                      TransferDataInfo dataInfo)
  {
    // The cast throws ClassCastException if the gui passed in is not an Editor.
    Editor editor = (Editor)xmlGui;

    return new TableDropCaret(editor);
  }

  public boolean hasPrefferedDropLocation(XmlGui xmlGui,
                                          DomPosition dropLocation,
                                          TransferDataInfo dataInfo)
  {
    // The preferred location needs both a columns-only transfer and a drop container that is a
    // data table or sits inside one.
    if ( !hasOnlyDataTableColumns(xmlGui, dataInfo) )
    {
      return false;
    }

    // is drop location and its ancestors include DataTable?
    Node dropTarget = dropLocation.getContainerNode();

    Node dataTable =
      XmlDomUtils.getAncestorOrNode(dropTarget, m_DataTableXmlKey); 

    return (dataTable != null);
  }

  /**
   * The mouse point is mapped to a column before the DOM position is touched, because the
   * before/after choice below comes from the fields that updateCurrentTableData sets.
   */
  public DomPosition getPrefferedDropLocation(XmlGui xmlGui,
                                              Point guiLocation,
                                              DomPosition dropLocation,
                                              TransferDataInfo dataInfo)
  {
    // Find data table information
    Node dropTarget = dropLocation.getContainerNode();

    Node dataTable =
      XmlDomUtils.getAncestorOrNode(dropTarget, m_DataTableXmlKey); 

    updateCurrentTableData(guiLocation, dataTable, xmlGui);

    // The point is not over the rendered view of this data table, so the original drop location is
    // kept.
    if ( _mCurrentViewTableInfo == null )
    {
      return dropLocation;
    }

    // If targeting any column, adjust position to fit column neighborhood
    Node targetNode = dropLocation.getTargetNode();

    Node columnNode =
      XmlDomUtils.getAncestorOrNode(targetNode, m_ColumnXmlKey); 

    // The target is a column or lies inside one, so the drop is moved to sit directly beside that
    // column node.
    if ( columnNode != null )
    {
      // 1: before the column, 2: after the column
      int positionModifier = 1;

      // When no column was found under the point (index -1) the drop goes before the column. It
      // goes after only when a column was hit to the right of its middle.
      if ( (_mColumnIndex != -1) && !_mInsertBeforeColumn )
      {
        positionModifier = 2;
      }

      // adjust drop position to extend column
      dropLocation =
        DomPositionFactory.createDomPosition(columnNode, positionModifier);
    }

    return dropLocation;
  }

  /*
   * Drop caret that shows a caret between columns when dropping over a data table
   */
  public class TableDropCaret
    extends DropCaret
  {
    public TableDropCaret (final Editor editor)
    {
      // _mView, used by the drawing code below, is inherited from DropCaret.
      super(editor.getViewManager());
      _mEditor     = editor;
    }

    protected void invalidate(Rectangle rectangle)
    {
      // A null rectangle while a column caret is active clears only the column caret area. Any
      // other case uses the default caret handling.
      if ( (rectangle == null) &&
          (_mTableView != null) &&
          (_mCaretColumnIndex != -1) )
      {
        invalidateColumnCaret();
      }
      else
      {
        super.invalidate(rectangle);
      }
    }

    protected void paint ()
    {
      // The column bar is drawn only when a table view and a column index were resolved by
      // setDropPosition. Otherwise the normal caret is painted.
      if ( (_mTableView != null) && (_mCaretColumnIndex != -1) )
      {
        repaintColumnCaret();
      }
      else
      {
        super.paint();
      }
    }

    /**
     * The caret state is rebuilt on every call. The index is cleared first and the old table data
     * is kept aside, so an early return leaves the default caret active while the cached layout
     * can still be reused below.
     */
    protected void setDropPosition(PositionInfo dropPos)
    {
      // Determine whether we might have a table column drop case
      _mCaretColumnIndex = -1;
      TableCellsInfo oldViewTableInfo = _mViewTableInfo;
      TableView oldTableView = _mTableView;
      _mViewTableInfo = null;
      _mTableView = null;

      super.setDropPosition(dropPos);

      // A null position means the drop left the editor, so no column caret is shown.
      if ( dropPos == null )
      {
        return;
      }

      DomPosition dropPosInDom = dropPos.getDomPosition();

      Node sourceTarget = dropPosInDom.getTargetNode();
      Node targetColumn = null;
      Node domTable = null;
      int visibleColumnIndex = -1;
      boolean before = true;

      // Dropping inside the table element itself means "after the end". The child count is used as
      // an index past every column and is clamped to the last column further down. For example, 4
      // child nodes against a 3-column view gives index 2, after.
      if ( dropPosInDom.isInside() && isTableNode(sourceTarget) )
      {
        domTable = sourceTarget;
        visibleColumnIndex = domTable.getChildNodes().getLength();
        before = false;
      }
      else if ( (dropPosInDom.isBefore() || dropPosInDom.isAfter()) &&
                isColumnNode(sourceTarget) )
      {
        // A position directly before or after a column takes that column's parent as the table,
        // and the side comes from the position.
        targetColumn = sourceTarget;
        domTable = sourceTarget.getParentNode();
        before = dropPosInDom.isBefore();
      }
      else
      {
        // Anywhere else, the nearest enclosing column is used, and the caret stays on its "before"
        // side.
        targetColumn =
          XmlDomUtils.getAncestorOrNode(sourceTarget, m_ColumnXmlKey);

        if ( targetColumn != null )
        {
          domTable = targetColumn.getParentNode();
        }
      }

      // Get target column position, visible columns only
      if ( targetColumn != null && domTable != null )
      {
        Node currNode = domTable.getFirstChild();

        while ( currNode != null )
        {
          if (isColumnNode(currNode) && isVisible(_mEditor, currNode) )
          {
            ++visibleColumnIndex;
          }

          if ( currNode == targetColumn )
          {
            break;
          }

          currNode = currNode.getNextSibling();
        }
      }

      int columnIndex = visibleColumnIndex;

      // This also catches a target column with no visible column at or before it.
      if ( (columnIndex == -1) || (domTable == null) )
      {
        // Outside table or affecting the table self
        return;
      }

      // Get view table
      EditPosition dropPosition = dropPos.getViewPosition();
      ONode dropNode = dropPosition.getNode();

      // Walks outward through the enclosing view table elements until one whose source DOM node is
      // this data table, so nested tables are skipped.
      ONode tableNode =
        ModelUtil.getAncestor(dropNode, HtmlMetadataKeys.TABLE_EL);

      while ( tableNode != null )
      {
        Node currDomTable = XmlDomUtils.getNodeFromONode(tableNode.getSource());

        if ( domTable == currDomTable )
        {
          break;
        }

        tableNode = ModelUtil.getAncestor(tableNode.getParent(), HtmlMetadataKeys.TABLE_EL);
      }

      if ( tableNode != null )
      {
        // Reuse the previous view table data when still over the same table
        if ( (oldViewTableInfo != null) &&
             (oldViewTableInfo.getTableNode() == tableNode) )
        {
          _mViewTableInfo = oldViewTableInfo;
          _mTableView = oldTableView;
        }
        else
        {
          _mViewTableInfo = TableUtil.getTableCellsInfo(tableNode);
          _mTableView = _mView.getTableView(tableNode);
        }

        // Without cell info, _mCaretColumnIndex stays -1 and paint and invalidate fall back to the
        // default caret.
        if ( _mViewTableInfo == null )
        {
          return;
        }

        _mCaretBeforeColumn = before;
        _mCaretColumnIndex = columnIndex;

        // For example, an index of 5 against 3 view columns becomes column 2, drawn after it.
        if ( columnIndex >= _mViewTableInfo.getColCount() )
        {
          // Clamp to the last column and show the caret after it
          _mCaretColumnIndex = _mViewTableInfo.getColCount() - 1;
          _mCaretBeforeColumn = false;
        }
      }
    }

    /*
     * Invalidate column caret by using _mCaretColumnIndex and _mCaretBeforeColumn
     */
    private void invalidateColumnCaret()
    {
      // Table position
      Rectangle tableBounds =
        _mView.getAbsBounds(_mViewTableInfo.getTableNode());

      // A table with no on-screen bounds has nothing to invalidate.
      if ( tableBounds == null )
      {
        return;
      }

      // Calculate caret's bounds
      Rectangle colPos = new Rectangle();

      colPos.y = tableBounds.y;

      int position = _mTableView.getColX(_mCaretColumnIndex);
      // The caret sits at the column's left edge when before and at its right edge when after.
      int width = _mCaretBeforeColumn ? 0 : _mTableView.getColWidth(_mCaretColumnIndex);

      colPos.x = tableBounds.x + position + width;
      colPos.height = tableBounds.height;

      // The dirty area covers the line plus the arrow (2 + 2*5 = 12 pixels). It is shifted left by
      // the arrow length when the arrow points left, and by one pixel otherwise.
      colPos.width = LINE_WIDTH + 2 * SIDE_HALF;

      // invalidate caret before the column position
      if ( _mCaretBeforeColumn )
      {
        colPos.x -= 2 * SIDE_HALF;
      }
      else
      {
        colPos.x--;
      }

      _mView.repaint(colPos);
    }

    private void repaintColumnCaret()
    {
      // Table position
      Rectangle tableBounds =
        _mView.getAbsBounds(_mViewTableInfo.getTableNode());

      // There is nothing to draw when the table has no on-screen bounds.
      if ( tableBounds == null )
      {
        return;
      }

      // Calculate caret's bounds
      Rectangle colPos = new Rectangle();

      colPos.y = tableBounds.y;

      int position = _mTableView.getColX(_mCaretColumnIndex);
      // Before a column, the bar is moved left by the line width so that it ends at the column's
      // left edge. After a column, it starts at the right edge.
      int width = _mCaretBeforeColumn ? -getLineWidth() : _mTableView.getColWidth(_mCaretColumnIndex);

      colPos.x = tableBounds.x + position + width;
      colPos.height = tableBounds.height;

      // The painted bar is 3 pixels wide, not LINE_WIDTH.
      colPos.width = 3;

      Graphics2D gr = getGraphics();

      gr.setColor(Color.BLACK);
      gr.fillRect(colPos.x, colPos.y, colPos.width, colPos.height);

      Polygon arrow = new Polygon();

      // coef flips the arrow to point left for "before" and right for "after". The fourth point
      // repeats the first one to close the triangle. For example, after, with x=190, y=0,
      // height=100: (193,45), (193,55), (203,50).
      int coef = _mCaretBeforeColumn ? -1 : +1;
      int offset = _mCaretBeforeColumn ? -colPos.width : 0;
      arrow.addPoint(colPos.x + colPos.width + offset, colPos.y + colPos.height/2 - coef * SIDE_HALF);
      arrow.addPoint(colPos.x + colPos.width + offset, colPos.y + colPos.height/2 + coef * SIDE_HALF);
      arrow.addPoint(colPos.x + colPos.width + offset + coef * SIDE_HALF * 2, colPos.y + colPos.height/2);
      arrow.addPoint(colPos.x + colPos.width + offset, colPos.y + colPos.height/2 - coef * SIDE_HALF);

      gr.fill(arrow);
    }

    private int getLineWidth()
    {
      return LINE_WIDTH;
    }

    /**
     * _mCaretColumnIndex is -1 when no column caret applies. Otherwise it is a visible-column
     * index that is never past the last view column. _mCaretBeforeColumn picks the left or right
     * edge of that column.
     */
    private TableCellsInfo _mViewTableInfo;
    private boolean        _mCaretBeforeColumn;
    private int            _mCaretColumnIndex;
    private TableView      _mTableView;

    private final Editor _mEditor;

    /**
     * SIDE_HALF is half the arrow's base height, and also half its length.
     */
    private static final int SIDE_HALF = 5;
    private static final int LINE_WIDTH = 2;
  }

  // Update current view data if there is one and this is an drop operation over the current
  // view's data table
  private void updateCurrentTableData(Point viewLocation,
                                      Node dataTable,
                                      XmlGui gui)
  {
    // Everything is reset first, so each early return below leaves "no column" state, which
    // getPrefferedDropLocation treats as "keep the original location".
    _mCurrentViewTableInfo = null;
    _mCurrentTableView = null;
    _mColumnIndex = -1;
    _mInsertBeforeColumn = false;

    // This operation is not related with current data table
    if ( dataTable == null )
    {
      return;
    }

    ViewManager viewManager = getViewManager(gui);
    if ( viewManager == null )
    {
      return;
    }

    PositionInfo info = viewManager.getPositionFromXY(viewLocation.x, viewLocation.y);
    if ( info == null )
    {
      return;
    }

    ONode viewNode = info.getViewPosition().getNode();
    // The view node is read before the position info is destroyed.
    info.destroy();
    if ( viewNode == null )
    {
      return;
    }

    // Check if view node under mouse drop location is in the specific table
    ONode tableViewNode =
      ModelUtil.getAncestor(viewNode, HtmlMetadataKeys.TABLE_EL);

    // Walks outward through the enclosing view tables until one rendered from this data table. If
    // none is found, the point is not over it.
    while ( tableViewNode != null )
    {
      Node domTable =
        XmlDomUtils.getNodeFromONode(tableViewNode.getSource());

      if ( domTable == dataTable )
      {
        break;
      }

      tableViewNode =
        ModelUtil.getAncestor(tableViewNode.getParent(), HtmlMetadataKeys.TABLE_EL);
    }

    if ( tableViewNode == null )
    {
      // not over a table view
      return;
    }

    // Obtain current view data info
    _mCurrentViewTableInfo = TableUtil.getTableCellsInfo(tableViewNode);

    if ( _mCurrentViewTableInfo == null )
    {
      return;
    }

    _mCurrentTableView = viewManager.getTableView(tableViewNode);
    if ( _mCurrentTableView == null )
    {
      return;
    }

    // Determine column index and location
    if ( _mCurrentTableView.getTotalColumns() > 0 )
    {
      int tableXPos = _mCurrentTableView.getTableLocation().x;
      int offset = viewLocation.x - tableXPos;
      int leftOffset = 0;

      ONode firstRow = _mCurrentViewTableInfo.getRowNodeAt(0);
      if ( firstRow != null )
      {
        leftOffset = viewManager.getAbsBounds(firstRow).x - tableXPos;
      }

      int colCount = _mCurrentTableView.getTotalColumns();
      for ( int colIndex=0; colIndex < colCount; ++colIndex )
      {
        int startOffset = leftOffset + _mCurrentTableView.getColX(colIndex);
        int endOffset = startOffset + _mCurrentTableView.getColWidth(colIndex);
        int middle = startOffset + (endOffset - startOffset) / 2;

        // Determine whether differentiating between before and after columns
        if ( offset < middle )
        {
          _mColumnIndex = colIndex;
          _mInsertBeforeColumn = true;

          break;
        }
        else if ( (offset >= middle) && (offset <= endOffset) )
        {
          _mColumnIndex = colIndex;
          _mInsertBeforeColumn = false;

          break;
        }
      }

      if ( _mColumnIndex != -1 )
      {
        return;
      }
      else // After last column
      {
        // A point past the end of the last column maps to the last column, after it.
        _mColumnIndex = _mCurrentTableView.getTotalColumns() - 1;

        // always insert after the column when outside of the last
        // column body only (not offecting side data cells)
        _mInsertBeforeColumn = false;
      }
    }
    else // No columns
    {
      return;
    }
  }

  /*
   * If the drag source contains only column nodes, this method will return true.
   * Otherwise return false.
   */
  private boolean hasOnlyDataTableColumns(XmlGui xmlGui,
                                          TransferDataInfo dataInfo)
  {
    // Three sources are checked in order: the original DOM nodes, a single XmlKey payload, then an
    // XmlKey list in the metadata. An empty node collection or any node that is not a column gives
    // false.
    Collection nodes = XmlTransferUtils.getOriginalNodes(dataInfo);

    if ( nodes != null )
    {
      if ( nodes.isEmpty() )
      {
        return false;
      }

      for ( Iterator iter = nodes.iterator(); iter.hasNext(); )
      {
        Node node = (Node)iter.next();
        if ( !m_ColumnXmlKey.equals(xmlGui.getView().getNodeXmlKey(node)) )
        {
          return false;
        }
      }

      return true;
    }

    // The transferred data may be a single XmlKey
    if ( XmlTransferUtils.FLAVOR_XMLKEY.equals(dataInfo.getDataFlavor()) )
    {
      try
      {
        // If fetching the key fails with IOException, the check falls through to the key list
        // metadata.
        XmlKey key = (XmlKey)dataInfo.getData(FetchMode.NO_SIDE_EFFECTS, true);
        return m_ColumnXmlKey.equals(key);
      }
      catch ( IOException ioeExc )
      {
        ;
      }
    }

    List keys = (List)dataInfo.getMetadata(XmlTransferUtils.KEY_XMLKEY_LIST);
    // The key list must be non-empty, and every key in it must equal the column key.
    if ( (keys != null) && !keys.isEmpty() )
    {
      for ( Iterator iter = keys.iterator(); iter.hasNext(); )
      {
        XmlKey key = (XmlKey)iter.next();
        if ( !m_ColumnXmlKey.equals(key) )
        {
          return false;
        }
      }

      return true;
    }

    return false;
  }

  /*
   * Not caching column key.
   */
  private boolean isColumnNode(Node node)
  {
    // A node with a null namespace URI does not match, because equals is called on the key's
    // namespace.
    return m_ColumnXmlKey.getTargetNamespace().equals(node.getNamespaceURI()) &&
      m_ColumnXmlKey.getLocalName().equals(node.getLocalName());
  }

  /*
   * Not caching table key.
   */
  private boolean isTableNode(Node node)
  {
    return m_DataTableXmlKey.getTargetNamespace().equals(node.getNamespaceURI()) &&
      m_DataTableXmlKey.getLocalName().equals(node.getLocalName());
  }

  /*
   * Returns true if the node is visible. Otherwise returns false.
   */
  private static boolean isVisible(Editor editor, Node node)
  {
    // A node counts as visible only if it maps to a node in the source document and at least one
    // of its view nodes is displayed. A single view node or a List of them are both handled, and
    // any other result means not visible.
    ONode sourceNode = getProxyNode(editor.getSourceDocument(), node);

    if ( (sourceNode != null) && (editor.getViewDocument() != null) )
    {
      Object viewObj = editor.getViewDocument().getViewNodesFromSourceNode(sourceNode);

      if ( viewObj instanceof ONode )
      {
        return isViewNodeVisible(editor, (ONode)viewObj);
      }
      else if ( viewObj instanceof List )
      {
        for ( Iterator iter = ((List)viewObj).iterator(); iter.hasNext(); )
        {
          if ( isViewNodeVisible(editor, (ONode)iter.next()) )
          {
            return true;
          }
        }

        return false;
      }

      return false;
    }

    return false;
  }

  private static boolean isViewNodeVisible(Editor editor,
                                           ONode viewNode)
  {
    return (editor.getViewManager().isDisplayed(viewNode));
  }

  /*
   * Returns the document's node corresponding to provided DOM node.
   */
  private static ONode getProxyNode(ODocument document, Node node)
  {
    // Only XDocumentSupport documents can map DOM nodes. Any other document gives null, which
    // makes isVisible false, so the column is not counted.
    if ( document instanceof XDocumentSupport )
    {
      XDocumentSupport xsupport = (XDocumentSupport)document;

      return xsupport.getONodeForDomNode(node);
    }

    return null;
  }

  private static ViewManager getViewManager(XmlGui gui)
  {
    // A gui that is not an Editor gives null, which leaves updateCurrentTableData with no column
    // data.
    if ( gui instanceof Editor )
    {
      return ((Editor)gui).getViewManager();
    }

    return null;
  }

  // True if column node may be inserted before the current view's column;
  // false otherwise
  // This variable is used consistently with _mColumnIndex.
  private boolean _mInsertBeforeColumn;

  // Closest drop column index to drop position; -1 if no such column is found.
  private int _mColumnIndex;
  /**
   * Both fields are set by updateCurrentTableData. Only _mCurrentViewTableInfo is read by
   * getPrefferedDropLocation, where null means the point is not over this table.
   */
  private TableView _mCurrentTableView;
  private TableCellsInfo _mCurrentViewTableInfo;

  /**
   * These keys are fixed at construction and shared by the outer class and TableDropCaret for all
   * element matching.
   */
  private final XmlKey m_ColumnXmlKey;
  private final XmlKey m_DataTableXmlKey;
}
