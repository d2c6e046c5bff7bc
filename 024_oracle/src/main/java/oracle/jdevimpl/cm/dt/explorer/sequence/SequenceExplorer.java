/*
 * Builds an explorer tree for a database sequence, with the Sequence object as the root's user
 * object and one leaf per displayable property. The static buildTree reads values by name through
 * a Properties wrapper, in the fixed order of s_display, and looks each name up in s_labels for
 * the resource id handed to ConnectionArb. The instance buildTree passes in the sequence from a
 * SequenceNode, or falls back to a single short-label node.
 */
package oracle.jdevimpl.cm.dt.explorer.sequence;

import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.model.Node;
import oracle.javatools.db.Properties;
import oracle.javatools.db.Sequence;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.SequenceNode;
import oracle.jdevimpl.cm.dt.explorer.BaseCMExplorer;
import oracle.jdevimpl.cm.dt.explorer.DBObjectExplorerCellRenderer;

public final class SequenceExplorer extends BaseCMExplorer
{

    public SequenceExplorer()
    {
    }

    /**
     * Returns null for a null sequence, so the instance buildTree also returns null when a
     * SequenceNode gives no sequence.
     */
    public static DefaultMutableTreeNode buildTree(Sequence sequence)
    {
        DefaultMutableTreeNode result = null;
        if(sequence != null)
        {
            result = new DefaultMutableTreeNode(sequence);
            Properties _props = new Properties(sequence);
            for(int _index = 0; _index < s_display.length; _index++)
            {
                String _name = s_display[_index];
                Object _val = _props.get(_name);
                Integer _resID = (Integer)s_labels.get(_name);
                // A property is skipped when it has no value or no s_labels entry, so adding a
                // name only to s_display shows nothing.
                if(_val == null || _resID == null)
                    continue;
                String _label = null;
                // Boolean values bypass message formatting; the label is the resource string, a
                // colon and true or false.
                if(_val instanceof Boolean)
                {
                    _label = (new StringBuffer()).append(ConnectionArb.getString(_resID.intValue())).append(": ").append(((Boolean)_val).booleanValue()).toString();
                } else
                {
                    // Other values use getEVal's string form rather than the raw object.
                    String _value = _props.getEVal(_name);
                    _label = ConnectionArb.format(_resID.intValue(), _value);
                }
                if(_label != null)
                {
                    DefaultMutableTreeNode _node = new DefaultMutableTreeNode(_label);
                    result.add(_node);
                }
            }

        }
        return result;
    }

    protected DefaultMutableTreeNode buildTree()
    {
        DefaultMutableTreeNode result;
        Node node = getNode();
        if(node instanceof SequenceNode)
            result = buildTree(((SequenceNode)node).getSequence());
        else
            result = new DefaultMutableTreeNode(node.getShortLabel());
        return result;
    }

    protected boolean isValidNode(Node node)
    {
        return node instanceof SequenceNode;
    }

    protected TreeCellRenderer getCellRenderer()
    {
        return new DBObjectExplorerCellRenderer();
    }

    /**
     * The array order is the order of the leaves.
     */
    private static final String s_display[] = {
        "incrementBy", "startWith", "minValue", "maxValue", "cycleFlag", "cacheSize", "orderFlag"
    };
    /**
     * Filled once in the static block and only read afterwards; keys must match the s_display
     * strings exactly.
     */
    private static Map s_labels = new HashMap();

    static 
    {
        s_labels.put("cacheSize", new Integer(582));
        s_labels.put("startWith", new Integer(583));
        s_labels.put("maxValue", new Integer(584));
        s_labels.put("minValue", new Integer(585));
        s_labels.put("orderFlag", new Integer(586));
        s_labels.put("cycleFlag", new Integer(587));
        s_labels.put("incrementBy", new Integer(588));
    }

}
