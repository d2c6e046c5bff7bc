/*
 * Builds and drives a SQL editor panel: a toolbar on top, and a vertical split between an SQL text
 * editor above and a result area below. The result area is a card layout whose three cards show a
 * query's rows, an explain plan, or a status or error message, and the public setters pick the
 * card. The owning SqlEditor supplies the connection, context and context menu, and must be set
 * before the actions and layout are built. addNotify and removeNotify install and remove one
 * shared handler for popup, key, mouse and undo events, plus a focus listener across the component
 * tree.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.keymap.EditorFactory;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeContext;
import oracle.ide.util.ResourceUtils;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.PopupManager;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import oracle.javatools.editor.plugins.LineHighlightPlugin;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.DatabaseAddin;
import oracle.jdevimpl.cm.dt.controls.ResultSetTable;
import oracle.jdevimpl.cm.dt.editor.explainPlan.ExplainPlanPane;
import oracle.jdevimpl.cm.dt.insight.CompletionInsight;

public final class SqlEditorMainPanel extends JPanel
{
    /**
     * Hands the statement to the explain pane and then brings the explain card to the front.
     */
    public final void explainPlan(String strStmt)
    {
        m_southExplainPanel.setStatement(strStmt);
        _showResultPane(RESULT_PANEL_EXPLAIN);
    }

    /**
     * A null result set means the statement returned no rows, so sResult is shown as text;
     * otherwise the rows go to the table.
     */
    public final void setResultSet(ResultSet rset, String sResult, boolean fSuccess, String statement)
    {
        // The table's model is closed before either branch, so switching to the text card also
        // releases the rows of the previous query.
        _closeTableModel();
        if (rset == null)
            _setResultSetText(sResult, fSuccess);
        else
            _setResultSetData(rset, statement);
    }

    private void _closeTableModel()
    {
        m_tblResults.closeModel();
    }

    /**
     * When fSuccess is false, sResult is shown as it stands; when it is true, sResult is read as a
     * row count and turned into a message.
     */
    private final void _setResultSetText(String sResult, boolean fSuccess)
    {
      if (fSuccess)
      {
        String sTemp;
        // Counts "0" and "-1" both give the plain completed message and "1" the singular message;
        // any other string, for example "5", is formatted into the rows-affected message as given.
        if (sResult.equals("0") || sResult.equals("-1"))
        {
          sTemp = ConnectionArb.getString(ConnectionArb.CMD_COMPLETED);
        }
        else if (sResult.equals("1"))
        {
          sTemp = ConnectionArb.getString(ConnectionArb.ONE_ROW_AFFECTED);
        }
        else
        {
          sTemp = ConnectionArb.format(ConnectionArb.ROWS_AFFECTED, sResult);
        }
        // The result area is made editable only for the replacement and then set read-only again,
        // so the user cannot type into it.
        m_textPanelArea.setEditable(true);
        m_textPanelArea.setText(sTemp);
        m_textPanelArea.setEditable(false);
      }
      else
      {
         m_textPanelArea.setEditable(true);
         m_textPanelArea.setText(sResult);
         m_textPanelArea.setEditable(false);
      }
      _showResultPane(RESULT_PANEL_TEXT);
    }

    /**
     * The table runs against the editor's current connection, so _editor must still be set when
     * this is called.
     */
    private final void _setResultSetData(ResultSet rset, String statement)
    {
        m_tblResults.setQuery(_editor.getConnection(), rset, statement);
        _showResultPane(RESULT_PANEL_DATA);
    }

    /**
     * panelName must be one of the RESULT_PANEL names registered with the card layout in jbInit.
     */
    private void _showResultPane(String panelName)
    {
        CardLayout cLayout = (CardLayout)southPane.getLayout();
        cLayout.show(southPane, panelName);
    }

    public void setSqlStatement(String sqlStmt)
    {
        m_taSql.setText(sqlStmt);
    }

    /**
     * A selection takes precedence, so only the highlighted part of the text is returned. The
     * result is trimmed and then has its carriage returns removed: "select 1\r\nfrom dual \r\n"
     * becomes "select 1\nfrom dual".
     */
    public String getSqlStatement()
    {
        String result = m_taSql.getSelectedText();
        if (result == null)
            result = m_taSql.getText();

        if (result == null)
            return result;
        else
            return _stripCarriageReturns(result.trim());
    }

    /**
     * Copies every character except '\r' into a new buffer; line feeds stay, so "\r\n" line ends
     * become "\n".
     */
    private static String _stripCarriageReturns(String sql)
    {
        if (sql == null)
        {
            return null;
        }

        StringBuffer result = new StringBuffer(sql.length());
        char[] chars = sql.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            if (chars[i] != '\r') // &#xD;
            {
                result.append(chars[i]);
            }
        }
        return result.toString();
    }

    /**
     * Sets the editor enabled (editable) state.
     */
    public void setEnabled(boolean enabled)
    {
        // Only the SQL pane follows the enabled state; the result text area and table are left as
        // they are.
        super.setEnabled(enabled);
        m_taSql.setEditable(enabled);
    }

    /** Called when we're added to a Container. Set up listeners, etc.
    */
    public void addNotify()
    {
        super.addNotify();

        // The null check keeps repeated addNotify calls from registering the handler twice;
        // removeNotify resets _handler to null so the next addNotify installs everything again.
        if (_handler == null)
        {
            _handler = new SqlEditorHandler();
            m_taSql.addPopupManager(_handler);
            m_taSql.addKeyListener(_handler);

            Document doc = m_taSql.getDocument();
            doc.addUndoableEditListener(_handler);
            
            // install focus listener on all components (recursively)
            _focusHelper = new FocusHelper(doc);

            // The copy adapter lets the editor's copy action work on the result table while the
            // panel is attached.
            _editor.setCopyableJTableAdapter(new CopyableJTableAdapter(m_tblResults));
            m_tblResults.addMouseListener(_handler);
        }
    }

    /** Called when we're removed from a Container. Detach any listeners.
    */
    public void removeNotify()
    {
        // Each registration made in addNotify is undone here, in the same guarded block, before
        // the superclass detaches the peer.
        if (_handler != null)
        {
            m_taSql.removePopupManager(_handler);
            m_taSql.removeKeyListener(_handler);
            _editor.setCopyableJTableAdapter(null);
            m_tblResults.removeMouseListener(_handler);

            Document doc = m_taSql.getDocument();
            doc.removeUndoableEditListener(_handler);

            _focusHelper.cleanup();
            _focusHelper = null;
            _handler = null;
        }
        super.removeNotify();
    }

    /**
     * True only while the data card is actually on screen, so a refresh is offered only when rows
     * are visible.
     */
    public boolean canRefreshView()
    {
        return southDataPanel.isShowing();
    }
    
    public void refreshView()
    {
        if (m_tblResults != null)
            m_tblResults.refresh();
    }

    /*package*/ void setSQLText(String txt)
    {
        setSqlStatement(txt);
    }

    /*package*/ String getSQLText()
    {
        return m_taSql.getText();
    }

    /*package*/ BasicEditorPane getSQLEditorPane()
    {
        return m_taSql;
    }
    
    /**
     * initFields runs outside the try, so every component exists even if building the layout
     * fails. Exceptions from createActions or jbInit are printed and swallowed, which can leave a
     * panel that is only partly built.
     */
    SqlEditorMainPanel(SqlEditor editor)
    {
        initFields();
        try
        {
            // _editor has to be assigned first: createActions binds the local actions to it and
            // jbInit reads its context and connection.
            _editor = editor;
            createActions();
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*package*/ Toolbar getToolbar()
    {
        return m_toolBar;
    }

    /**
     * Releases the table model and both editor panes and the toolbar, then drops the editor
     * reference; calls that reach _editor after this will fail.
     */
    public void dispose()
    {
        m_tblResults.closeModel();
        m_taSql.dispose();
        m_textPanelArea.dispose();
        m_toolBar.dispose();
        _editor = null;
    }

    /**
     * Execute and explain start disabled; their state is updated later from the toolbar (see
     * keyTyped).
     */
    private void createActions()
    {
        m_actExecute = IdeAction.newLocalAction(oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditorController.EXECUTE_SQL_CMD_ID, _editor);
        m_actExecute.setEnabled(false);
        m_actExplain = IdeAction.newLocalAction(oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditorController.EXPLAIN_PLAN_CMD_ID, _editor);
        m_actExplain.setEnabled(false);

        // the local history action takes its enabled state from the global one
        IdeAction action = IdeAction.find(oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditorController.
            HISTORY_CMD_ID);
        // The local history action copies the enabled state the global action has at construction
        // time.
        m_actHistory = action.newLocalAction(_editor);
        m_actHistory.setEnabled(action.isEnabled());
  
    
        m_actRefresh = IdeAction.newLocalAction(51, _editor);
    }
    
    // main control
    private JSplitPane spMain;

    // top panel
    private JPanel northPanel;

    // bottom panel
    private JPanel southPane;

    private JPanel southDataPanel;
    private JPanel southTextPanel;
    private BasicEditorPane m_textPanelArea;
    private JScrollPane spTextPanelArea;
    
    private JPanel southPlanPanel;
    private ExplainPlanPane m_southExplainPanel;
    
    // the toolbar
    private Toolbar m_toolBar;
    /**
     * Key-stroke context loaded from the registry by resource path and handed to the SQL editor
     * pane so its accelerators apply there.
     */
    private KeyStrokeContext[] localContexts;

    // sql statement editor panel
    private BasicEditorPane m_taSql;
    private JScrollPane spSql;

    // outer viewport for rows header in results table
    private JViewport viewRows;
    // results table
    private ResultSetTable m_tblResults;
    private JScrollPane spResults;

    // actions
    private IdeAction m_actExecute;
    private IdeAction m_actExplain;
    private IdeAction m_actHistory;
    private IdeAction m_actRefresh;
    
    // associated editor
    private SqlEditor _editor;
    private SqlEditorHandler _handler;

    private FocusHelper _focusHelper;

    /**
     * Creates every component before jbInit wires them together; the SQL pane comes from the
     * editor factory, not a plain constructor, so that it receives localContexts.
     */
    private void initFields()
    {
        this.spMain = new JSplitPane();
        this.northPanel = new JPanel();
        this.southPane = new JPanel();
        this.southDataPanel = new JPanel();
        this.southTextPanel = new JPanel();
        this.m_textPanelArea = new BasicEditorPane();
        this.spTextPanelArea = new JScrollPane(m_textPanelArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        this.southPlanPanel = new JPanel();
        this.m_southExplainPanel = new ExplainPlanPane();
        this.m_toolBar = new Toolbar();
        // localContexts must be filled before m_taSql is created on the next line, which takes it
        // as an argument.
        this.localContexts = new KeyStrokeContext[] { Ide.getKeyStrokeContextRegistry().getContext("oracle/jdevimpl/cm/dt/editor/sqlview/accelerators.xml")};
        this.m_taSql = EditorFactory.createIdeEditorPane(this.localContexts);
        this.spSql = new JScrollPane(m_taSql, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        this.viewRows = new JViewport();
        this.m_tblResults = new ResultSetTable();
        this.spResults = new JScrollPane(m_tblResults, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }


    /**
     * Assumes initFields and createActions have run, since it adds the actions to the toolbar and
     * lays out the fields they created.
     */
    private void jbInit() throws Exception
    {
        
        this.setLayout(new BorderLayout());
        spMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
        southDataPanel.setLayout(new GridBagLayout());
        southTextPanel.setLayout(new GridBagLayout());
        southPlanPanel.setLayout(new GridBagLayout());
        m_textPanelArea.setText("");

        // Add toolbar items
        
        m_toolBar.add(m_actExecute);
        m_toolBar.add(m_actExplain);
        m_toolBar.add(m_actHistory);
        m_toolBar.add(m_actRefresh);

        // northPanel
        JLabel lblSql = new JLabel();
        ResourceUtils.resLabel(lblSql, m_taSql,
                               ConnectionArb.getString(ConnectionArb.ENTER_SQL_STATEMENT));

        m_taSql.setText("");
        // The SQL pane gets a new document, and plugins are installed after it; the gutter plugin
        // doubles as the scroll pane's row header so line numbers scroll with the text.
        m_taSql.setDocument(new BasicDocument("foo.plsql"));
        m_taSql.installPlugin(new LineHighlightPlugin());
        LineGutterPlugin sqlGutter = new LineGutterPlugin();
        m_taSql.installPlugin(sqlGutter);
        spSql.setRowHeaderView(sqlGutter);

        // Completion insight is installed only when the database add-in enables it, and it is
        // bound to the editor's context at build time.
        if (DatabaseAddin.useDatabaseInsight())
        {
            Context ctx = _editor.getContext();
            m_taSql.installPlugin(new CompletionInsight(ctx));
        }
    
        northPanel.setLayout(new GridBagLayout());
        northPanel.add(lblSql, LBL_CONS);
        northPanel.add(spSql,  PNL_CONS);
        northPanel.setPreferredSize(new Dimension(200, 200));

        spMain.setLeftComponent(northPanel);

        m_textPanelArea.setDocument(new BasicDocument("foo.txt"));

        LineGutterPlugin textGutter = new LineGutterPlugin();
        m_textPanelArea.installPlugin(textGutter);
        spTextPanelArea.setRowHeaderView(textGutter);
        
        // southPanel
        JTable rowHeader = m_tblResults.getRowHeader();        
        viewRows.setView(rowHeader);
        // The row header viewport takes the row header table's maximum size as its preferred size,
        // which fixes the width of the row-number column.
        viewRows.setPreferredSize(rowHeader.getMaximumSize());
        spResults.setRowHeader(viewRows);
        
        JLabel lblResults = new JLabel();
        ResourceUtils.resLabel(lblResults, m_tblResults,
                               ConnectionArb.getString(ConnectionArb.RESULTS));

        southDataPanel.add(lblResults, LBL_CONS);
        southDataPanel.add(spResults,  PNL_CONS);

        m_southExplainPanel.setConnection(_editor.getConnection());
        JLabel lblExplain = new JLabel();
        ResourceUtils.resLabel(lblExplain, m_southExplainPanel,
                               ConnectionArb.getString(ConnectionArb.EXPLAIN));

        southPlanPanel.add(lblExplain, LBL_CONS);
        southPlanPanel.add(m_southExplainPanel,  PNL_CONS);

        JLabel lblResults2 = new JLabel();
        ResourceUtils.resLabel(lblResults2, m_textPanelArea,
                               ConnectionArb.getString(ConnectionArb.RESULTS));

        southTextPanel.add(lblResults2, LBL_CONS);
        southTextPanel.add(spTextPanelArea, PNL_CONS);
        
        // The card names registered here are the ones _showResultPane and the public setters pass;
        // the data card is added first, so it is the one shown initially.
        southPane.setLayout(new CardLayout());
        southPane.add(RESULT_PANEL_DATA, southDataPanel);
        southPane.add(RESULT_PANEL_EXPLAIN, southPlanPanel);
        southPane.add(RESULT_PANEL_TEXT, southTextPanel);        
        
        spMain.setRightComponent(southPane);
        spMain.revalidate();
        // Places the divider 150 pixels from the top, which gives the SQL editor the first 150
        // pixels of the split.
        spMain.setDividerLocation(150);

        // Add components to main panel
        this.add(m_toolBar, BorderLayout.NORTH);
        this.add(spMain,    BorderLayout.CENTER);        
    }

    // Handler for the editor. Implements listeners
    private class SqlEditorHandler
        implements UndoableEditListener, MouseListener, KeyListener,
        PopupManager
    {
        /**
         * Shows the editor's context menu for the event's context, and does nothing when the
         * editor has no menu.
         */
        public void showPopup(BasicEditorPane editor, MouseEvent event)
        {
            ContextMenu contextMenu = _editor.getContextMenu();
            if (contextMenu != null)
            {
                contextMenu.show(_editor.getContext(event));
            }
        }

        public void hidePopup(BasicEditorPane editor)
        {
        }

        public void keyReleased(KeyEvent e)
        {
        }

        public void keyPressed(KeyEvent e)
        {
        }

        /**
         * Toolbar actions are refreshed on every typed key so that execute and explain follow the
         * text. Ctrl+Enter, seen as a typed '\n' with Control held, runs the global execute
         * action, and any exception is reported in a dialog.
         */
        public void keyTyped(KeyEvent e)
        {
            View.updateToolbarActions(m_toolBar);
            if (e.getKeyChar() == '\n' && e.isControlDown())
            {
                IdeAction action = IdeAction.find(SqlEditorController.EXECUTE_SQL_CMD_ID);
                if (action != null)
                {
                    try
                    {
                        action.performAction();
                    }
                    catch (Exception ex)
                    {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
                    }
                }
            }
        }

        public void mouseExited(MouseEvent e)
        {
        }

        public void mouseEntered(MouseEvent e)
        {
        }

        public void mouseClicked(MouseEvent e)
        {
        }

        /**
         * Press and release both call _tryContextMenu because Swing reports the popup trigger on
         * press on some platforms and on release on others.
         */
        public void mousePressed(MouseEvent e)
        {
            _tryContextMenu(e);
        }

        public void mouseReleased(MouseEvent e)
        {
            _tryContextMenu(e);
        }

        /**
         * Each text edit is wrapped as a Command and run through the IDE command processor, so it
         * enters the IDE's undo history with the editor's context; exceptions from the processor
         * are dropped.
         */
        public void undoableEditHappened(UndoableEditEvent event)
        {
            UndoableEdit edit = event.getEdit();
            SqlEditorUndoWrapper command = new SqlEditorUndoWrapper(edit);
            CommandProcessor processor = CommandProcessor.getInstance();

            command.setContext(_editor.getContext());

            try
            {
                processor.invoke(command);
            }
            catch (Exception e) /* eat it */
            {
            }
        }
    }

    /**
     * Focus moves to the clicked component before the trigger check, so the context is built from
     * the component the user clicked. The menu is shown only when the editor returns a non-null
     * context.
     */
    private void _tryContextMenu(MouseEvent e)
    {
        Component c = e.getComponent();
        c.requestFocus();
        if (e.isPopupTrigger())
        {
            Context ctx = _editor.getContext(e);
            if (ctx != null)
                _editor.getContextMenu().show(ctx);
        }
    }

    /**
     * Records whichever child of the panel last gained focus in the editor. The listener is
     * attached once, to the tree as it stood when the panel was added, so components added later
     * get none.
     */
    private final class FocusHelper implements FocusListener
    {
        private FocusHelper(Document doc)
        {
            addFocusListenerRecurse(SqlEditorMainPanel.this);
        }

        /**
         * Depth-first: children are handled before the component itself, and the panel itself is
         * included.
         */
        private void addFocusListenerRecurse(Component component)
        {
            if (component instanceof Container)
            {
                Component[] children = ((Container)component).getComponents();
                for (int i = 0; i < children.length; i++)
                {
                    addFocusListenerRecurse(children[i]);
                }
            }

            component.addFocusListener(this);
        }

        /**
         * Walks the same tree as the constructor so that each registration is removed; if children
         * changed in between, some may be missed.
         */
        private void cleanup()
        {
            removeFocusListenerRecurse(SqlEditorMainPanel.this);
        }

        private void removeFocusListenerRecurse(Component component)
        {
            if (component instanceof Container)
            {
                Component[] children = ((Container)component).getComponents();
                for (int i = 0; i < children.length; i++)
                {
                    removeFocusListenerRecurse(children[i]);
                }
            }

            component.removeFocusListener(this);
        }

        public void focusGained(FocusEvent event)
        {
            _editor.setFocusedComponent((Component)event.getSource());
            _editor.getFocusedComponent();
        }

        public void focusLost(FocusEvent event)
        {
        }
    }
    
    // Statics
    
    private static final String RESULT_PANEL_DATA    = "Data";
    private static final String RESULT_PANEL_EXPLAIN = "Explain";
    private static final String RESULT_PANEL_TEXT = "Text";

    /**
     * Row 0, natural size and anchored west, for the caption label above each area. GridBagLayout
     * clones constraints when a component is added, so one static instance can be shared by every
     * panel.
     */
    private static final GridBagConstraints LBL_CONS =
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                               , GridBagConstraints.WEST, GridBagConstraints.NONE
                               , new Insets(0,2,2,0), 0, 0);

    /**
     * Row 1 with weight 1.0 in both directions and BOTH fill, so the scroll pane or explain pane
     * takes all the remaining space below the label.
     */
    private static final GridBagConstraints PNL_CONS =
        new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                               , GridBagConstraints.CENTER, GridBagConstraints.BOTH
                               , new Insets(0,0,0,0), 0, 0);

}
