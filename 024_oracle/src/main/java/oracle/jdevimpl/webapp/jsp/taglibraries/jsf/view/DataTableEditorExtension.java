/*
 * Installs three helpers into an editor: a painter provider, a command controller and a navigation
 * policy, each a small inner class that delegates to a private method of the outer class, all
 * configured by a data table element key, a column element key and a command prefix. When the
 * source position is on a column element whose view spans more than one view position, getPainter
 * hands out one shared GroupBoundsPainter. Mouse-moved and mouse-entered gestures are mapped onto
 * the column element as commands. When those commands arrive and the document position is on the
 * node, the view cursor is set to a lazily loaded column-selection cursor. initExtension must run
 * before any of the helpers are used, since they read m_Editor and m_MouseOverCommands, which it
 * sets, and releaseExtension removes them again and clears those fields.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.view;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.common.html.ImageUtils;
import oracle.jdevimpl.webapp.controller.Command;
import oracle.jdevimpl.webapp.controller.CommandContext;
import oracle.jdevimpl.webapp.controller.CommandController;
import oracle.jdevimpl.webapp.controller.CommandFactory;
import oracle.jdevimpl.webapp.controller.CommandManager;
import oracle.jdevimpl.webapp.controller.MouseGesture;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.plugin.GroupBoundsPainter;
import oracle.jdevimpl.webapp.view.plugin.PositionPainter;
import oracle.jdevimpl.webapp.view.plugin.PositionPainterProvider;
import oracle.jdevimpl.webapp.view.policy.PositionNavigationPolicy;

import org.w3c.dom.Node;

/**
 * Editor extension for data tables: paints column bounds and shows a
 * column selection cursor when the mouse is over a column.
 */
public class DataTableEditorExtension
    implements EditorExtension, WebAppEditorExtension {

    /**
     * Constructor accepts XmlKeys to specify data table and column keys
     */
    public DataTableEditorExtension(XmlKey dataTableKey, XmlKey columnXmlKey, String commandPrefix) {
        // The prefix is prepended to the command names built in initExtension, so a prefix of
        // "jsf" yields commands named "jsf.datatable.MouseMoved" and "jsf.datatable.MouseEntered".
        m_DataTableXmlKey = dataTableKey;
        m_ColumnXmlKey = columnXmlKey;
        m_Prefix = commandPrefix;
    }

    /**
     * Default Constructor uses jsf html data table and column
     */
    public DataTableEditorExtension() {
        // Uses the h:dataTable and h:column elements of the JSF html namespace with the "jsf"
        // command prefix.
        this(ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/html",
                                              "dataTable"),
             ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/html",
                                              "column"),
             "jsf");
    }

    /**
     * Initializes this object as an editor extension by setting up its
     * event handlers.
     *
     * @param editor the Bali editor in which this extension is installed.
     */

    public void initExtension(WebAppEditor editor) {
        // Both WebAppEditor entry points unwrap the underlying Editor and share the Editor
        // overloads, so there is a single install and release path.
        initExtension(editor.getEditor());
    }

    /**
     * Releases this object if it had been installed as an editor extension.
     *
     * @param editor the Bali editor from which to release this extension.
     */
    public void releaseExtension(WebAppEditor editor) {
        releaseExtension(editor.getEditor());
    }

    public void initExtension(Editor editor) {
        // m_Editor must be set before the controller is registered, because canDoCommand and
        // handleCommand dereference it on every command.
        m_Editor = editor;
        //install PainterProvider
        m_PainterProvider = new DataTablePainterProvider();
        editor.getViewManager().getPositionManager().addPainterProvider(m_PainterProvider);
        //install CommandController
        m_CommandController = new DataTableCommandController();

        CommandManager commandManager = editor.getController().getCommandManager();

        //mouse over
        Command MOVED_CMD =
            CommandFactory.GetCommand(m_Prefix + ".datatable.MouseMoved");

        // Command names differ only in the suffix; they are resolved through CommandFactory by
        // name.
        Command ENTERED_CMD =
            CommandFactory.GetCommand(m_Prefix + ".datatable.MouseEntered");

        // The set holds the mapped Command objects returned by mapCommand, and canDoCommand and
        // handleCommand recognise incoming commands by testing membership in it.
        m_MouseOverCommands = new HashSet();
        // Binds the move command to the column key's namespace and local name with the MOUSE_MOVED
        // gesture; the next call does the same for MOUSE_ENTERED.
        m_MouseOverCommands.add(commandManager.mapCommand(MOVED_CMD,
                                                          m_ColumnXmlKey.getTargetNamespace(),
                                                          m_ColumnXmlKey.getLocalName(),
                                                          MouseGesture.getMouseGesture(MouseEvent.MOUSE_MOVED)));
        m_MouseOverCommands.add(commandManager.mapCommand(ENTERED_CMD,
                                                          m_ColumnXmlKey.getTargetNamespace(),
                                                          m_ColumnXmlKey.getLocalName(),
                                                          MouseGesture.getMouseGesture(MouseEvent.MOUSE_ENTERED)));

        // The controller does its own filtering in canDoCommand, rejecting anything not in
        // m_MouseOverCommands.
        commandManager.registerController(null, null, m_CommandController);

        // The policy is added after the command setup; its priority is the constant 10 from
        // ColumnSelectionNavigationPolicy.getPriority.
        m_ColumnSelectionNavigationPolicy = new ColumnSelectionNavigationPolicy();
        editor.getViewManager().getPositionManager().addPolicy(m_ColumnSelectionNavigationPolicy);

    };

    public void releaseExtension(Editor editor) {
        // Release undoes each registration made by initExtension and nulls the field, so the
        // extension can be installed again by a later initExtension call.
        editor.getViewManager().getPositionManager().removePolicy(m_ColumnSelectionNavigationPolicy);
        m_ColumnSelectionNavigationPolicy = null;
        //uninstall CommandController
        CommandManager commandManager = editor.getController().getCommandManager();
        // The controller is unregistered before the command set is cleared, since handleCommand
        // reads that set.
        commandManager.unregisterController(m_CommandController);
        m_CommandController = null;
        m_MouseOverCommands = null;
        //uninstall PainterProvider
        editor.getViewManager().getPositionManager().removePainterProvider(m_PainterProvider);
        m_PainterProvider = null;

        // m_Editor is cleared last; until initExtension runs again, any call into canDoCommand
        // would fail on the null editor.
        m_Editor = null;
    }

    /** DataTablePainterProvider */
    private class DataTablePainterProvider
        implements PositionPainterProvider {
        /**
         * Forwards to the outer getPainter so the provider shares the outer instance's
         * m_ColumnPainter.
         */
        public PositionPainter getPainter(EditPosition sourcePosition,
                                          EditPosition viewPosition,
                                          PositionInfo positionInfo,
                                          PositionManager manager) {
            return
                    DataTableEditorExtension.this.getPainter(sourcePosition, viewPosition,
                                                                     positionInfo, manager);
        }
    }

    /** DataTableCommandController */
    private class DataTableCommandController
        implements CommandController {
        /**
         * Forwards every command to the outer handleCommand, which decides whether to consume it.
         */
        public boolean handleCommand(Command cmd, CommandContext context) {
            return DataTableEditorExtension.this.handleCommand(cmd, context);
        }
    }

    /** PositionNavigationPolicy */
    private class ColumnSelectionNavigationPolicy
        extends PositionNavigationPolicy {
        /**
         * Fixed priority value reported to the position manager for ordering this policy among
         * others.
         */
        public float getPriority() {
            return 10;
        }

        public PositionInfo getPrefferablePosition(PositionInfo prevPosition,
                                                   PositionInfo newPosition,
                                                   int action) {
            return
                    DataTableEditorExtension.this.getPrefferablePosition(prevPosition, newPosition,
                                                                                 action);
        }
    }

    private PositionPainter getPainter(EditPosition sourcePosition,
                                       EditPosition viewPosition,
                                       PositionInfo positionInfo,
                                       PositionManager manager) {
        // A source node outside the column key's namespace gets no painter before any other test
        // is made.
        String sourceNamespace =
            sourcePosition.getNode().getContentInfo().getNamespaceUri();
        if (!m_ColumnXmlKey.getTargetNamespace().equals(sourceNamespace))
            return null;
        // Requires the source node's name to match the column key, the view position to be on a
        // node, and more than one view position, for example a column rendered as three table
        // cells gives a length of 3.
        if (m_ColumnXmlKey.getLocalName().equals(sourcePosition.getNode().getName()) &&
            viewPosition.isOn() &&
            (positionInfo.getViewPositions().length > 1)) {
            // Accepts a position on the column itself, or a position inside a column that has no
            // children.
            if ((sourcePosition.isOn() ||
                 (sourcePosition.isIn() && (sourcePosition.getNode().getChildCount() == 0)))) {
                // The first matching view position gets a new GroupBoundsPainter; the following
                // view positions get that painter's group painter. For three cells, cell one gets
                // the new painter and cells two and three get getGroupPainter(). A new painter is
                // created once the previous one reports it is released.
                if (m_ColumnPainter == null ||
                    m_ColumnPainter.isReleased()) {
                    m_ColumnPainter = new GroupBoundsPainter();
                    return m_ColumnPainter;
                }
                return m_ColumnPainter.getGroupPainter();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    private boolean canDoCommand(Command cmd, CommandContext context) {
        // The checks run in this order: editor enabled, no drag in progress, command not bubbled,
        // command is one of the mouse-over commands.
        if (!m_Editor.isEnabled()) return false;
        if (isDragInProcess())
            return false;
        if (context.isBubbled()) return false;
        if (m_MouseOverCommands.contains(cmd))
            return true;
        return false;
    }

    private boolean handleCommand(Command cmd, CommandContext context) {
        if (!canDoCommand(cmd, context))
            return false;
        if (m_MouseOverCommands.contains(cmd)) {
            // The cursor changes only when the document position is on a node; otherwise false is
            // returned and the command is left unhandled.
            if (context.getPositionInfo().getDocumentPosition().isOn()) {
                m_Editor.getViewManager().setCursor(getSelectColumnCursor());
                return true;
            } else
                return false;
        }
        return false;
    }

    private PositionInfo getPrefferablePosition(PositionInfo prevPosition,
                                                PositionInfo newPosition,
                                                int action) {

        // Tests for action code 7 and a non-null proposed position before looking at its DOM
        // target.
        if (action == 7 &&
            newPosition != null) {
            DomPosition domPos = newPosition.getDomPosition();
            if (domPos != null) {
                Node domNode = domPos.getTargetNode();
                // The target DOM node must match both the local name and the namespace of the data
                // table key.
                if (m_DataTableXmlKey.getLocalName().equals(domNode.getLocalName()) &&
                    m_DataTableXmlKey.getNamespace().equals(domNode.getNamespaceURI())) {
                    //entering table
                    EditPosition[] viewPos = newPosition.getViewPositions();
                    if (viewPos.length == 1) {
                        // Matches a single view position that is on a TABLE or TBODY element, at
                        // the top, whose source maps back to the same DOM node as the data table.
                        if (viewPos[0].isOn() &&
                            (MetadataUtils.getContentId(viewPos[0].getNode()).equals(HtmlMetadataKeys.TABLE_EL) ||
                             MetadataUtils.getContentId(viewPos[0].getNode()).equals(HtmlMetadataKeys.TBODY_EL)) &&
                            viewPos[0].isTop() &&
                            (domNode == XmlDomUtils.getNodeFromONode(viewPos[0].getNode().getSource()))) {
                            return null;
                        }
                    }
                }
            }
        }

        return null;
    }

    private boolean isDragInProcess() {
        // Delegates to the editor, so m_Editor must be non-null here.
        return m_Editor.isDragInProgress();
    }

    private Editor m_Editor;

    private PositionPainterProvider m_PainterProvider;
    /**
     * Shared across getPainter calls so that all view pieces of one column use the same bounds
     * painter.
     */
    private GroupBoundsPainter m_ColumnPainter;
    /**
     * Raw set of mapped Command objects, filled in initExtension and nulled in releaseExtension.
     */
    private Set m_MouseOverCommands;
    private CommandController m_CommandController;
    private PositionNavigationPolicy m_ColumnSelectionNavigationPolicy;

    /**
     * Immutable configuration from the constructor; these keys drive element matching in
     * getPainter and getPrefferablePosition.
     */
    private final XmlKey m_ColumnXmlKey;
    private final XmlKey m_DataTableXmlKey;
    private final String m_Prefix;


    /**
     * Fallback used when the column cursor cannot be created from its image.
     */
    private static final Cursor DEFUALT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    /**
     * Static, so one cursor is shared by every instance once it has been created.
     */
    private static Cursor SELECT_COLUMN_CURSOR;
    private static Cursor getSelectColumnCursor() {
        if (SELECT_COLUMN_CURSOR == null) {
            //initialize static field
            Cursor cursor = null;
            try {
                // The class object is cached in a static field after the first lookup by name.
                Class c = tableCommandControllerClass;
                if (c == null) {
                    c = 
                    classForName("oracle.jdevimpl.webapp.editor.html.TableCommandController");
                    tableCommandControllerClass = c;
                }
                // getResource resolves "images/selCol.gif" relative to the loaded class's package.
                // The hot spot is at (8, 16), and "selCol" is the cursor name.
                cursor = ImageUtils.createCustomCursor(c.getResource("images/selCol.gif"), 
                                                       new Point(8, 16), 
                                                       "selCol");
            } catch (Exception exc) {
                // Any Exception while loading the class or the image leaves the default cursor in
                // place.
                cursor = DEFUALT_CURSOR;
            } finally {
                // The finally block stores whatever cursor was obtained; if an Error escaped and
                // cursor is still null, the next call tries again.
                SELECT_COLUMN_CURSOR = cursor;
            }
        }
        return SELECT_COLUMN_CURSOR;
    }
    /**
     * Loads the named class, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String name) {
        // Wrapping the checked exception lets callers skip the ClassNotFoundException handling.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
    /**
     * Lazily filled by getSelectColumnCursor.
     */
    private static Class tableCommandControllerClass = null;

}
