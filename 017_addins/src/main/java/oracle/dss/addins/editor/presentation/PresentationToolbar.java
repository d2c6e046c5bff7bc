/*
 * Presentation editor toolbar that holds up to four buttons: query builder, type, options and
 * print. init stores the editor first, because getNode and getDataview read it. It then adds each
 * button that was supplied, adding the query builder only when the node can edit its data source.
 * runTool triggers a button's action by ID, and the button then talks back to this toolbar for the
 * node, the view and dirty marking.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import oracle.dss.addins.common.AbstractObjectNode;
import oracle.dss.dataView.Dataview;
import oracle.ide.controls.Toolbar;

public class PresentationToolbar extends Toolbar
{
    /**
     * IDs accepted by runTool; any other value is ignored.
     */
    public static final int QB_TOOL       = 1;
    public static final int PRINT_TOOL    = 2;
    public static final int OPTIONS_TOOL  = 3;
    public static final int TYPE_TOOL     = 4;

    /**
     * Each field stays null until init adds the matching button.
     */
    PrintTool               m_printTool = null;
    QueryBuilderTool        m_queryBuilderTool = null;
    JButton                 m_optionsTool = null;
    JButton                 m_typeTool = null;
    PresentationEditor      m_presEditor = null;


    /**
     * Leaves every field null; init must be called before any getter or runTool.
     */
    PresentationToolbar()
    {
    }

    public PresentationToolbar(PresentationEditor pe,JButton typeTool,JButton optionTool,PrintTool printTool)
    {
        init(pe,typeTool,optionTool, printTool);
    }

    void init(PresentationEditor pe, JButton typeTool,JButton optionTool,PrintTool printTool)
    {

        // Must be set before getNode below, which reads the editor's node.
        m_presEditor = pe;

        // The query builder button exists only when there is a node and it can edit its data source.
        if (getNode() != null && getNode().canEditDataSource())
        {
            m_queryBuilderTool = new QueryBuilderTool(this);
            add( m_queryBuilderTool );
        }

        // Buttons are added in a fixed order (query builder, type, options, print), and any null
        // argument is simply skipped.
        if(typeTool != null)
        {
            m_typeTool = typeTool;
            add(m_typeTool);
        }

        if(optionTool != null)
        {
            m_optionsTool = optionTool;
            add( m_optionsTool );
        }


        if(printTool != null)
        {
            m_printTool = printTool;
            add(m_printTool);
        }
    }
        /**
         * Adds a vertical separator with a nominal 1x1 size, after the buttons already added.
         */
        void addSep()
        {
                JSeparator seperator = new JSeparator(SwingConstants.VERTICAL);

                seperator.setSize(new Dimension(1,1));
                add(seperator);

        }

    public PresentationEditor getPresentationEditor()
    {
        return m_presEditor;
    }

    public Dataview getDataview()
    {
        // Requires init to have run with a non-null editor.
        return m_presEditor.getDataview();
    }

    public AbstractObjectNode getNode()
    {
        return m_presEditor.getObjectNode();
    }

    /**
     * Needs a non-null node from the editor.
     */
    public void markDirty()
    {
        getNode().markDirty(true);
    }



    /**
     * Fires the chosen button with a null event, as if it were clicked. The button for the ID must
     * have been added by init, since its field is otherwise null.
     */
    public void runTool( int iToolId )
    {
        switch( iToolId )
        {
            case QB_TOOL:
                m_queryBuilderTool.actionPerformed(null);
                break; //goes to the queryBuilder button logic
            case PRINT_TOOL:
                m_printTool.actionPerformed(null);
                break; //goes to the print button logic
            case OPTIONS_TOOL:
                ((ActionListener)m_optionsTool).actionPerformed(null);
                break;
          case TYPE_TOOL:
            ((ActionListener)m_typeTool).actionPerformed(null);
            break;
            default:
                break;
        }
    }


}
