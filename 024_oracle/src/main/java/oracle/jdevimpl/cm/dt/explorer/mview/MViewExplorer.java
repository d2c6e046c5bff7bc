/*
 * Builds a Swing tree describing a materialized view for an explorer panel. buildTree takes the
 * node from getNode and, when it is an MViewNode holding a view, returns a root named after the
 * view with two folders: one for master names and one for properties. Each property line is a
 * localized ConnectionArb message filled with a display value. The private static helpers turn the
 * view's integer codes into fixed upper-case words, and each falls back to a default word for
 * codes it does not list. With no view, the tree is one node carrying the node's short label.
 */
package oracle.jdevimpl.cm.dt.explorer.mview;

import java.util.Date;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.Node;
import oracle.javatools.db.ora.MaterializedView;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.MViewNode;
import oracle.jdevimpl.cm.dt.explorer.BaseCMExplorer;

public final class MViewExplorer extends BaseCMExplorer
{

    public MViewExplorer()
    {
    }

    /**
     * Builds new nodes on each call; the masters folder comes before the properties folder, and
     * the property lines appear in the order they are added below.
     */
    protected DefaultMutableTreeNode buildTree()
    {
        DefaultMutableTreeNode _result;
        Node _node = getNode();
        MaterializedView _mview = null;
        // _mview stays null for any other node type, and also when an MViewNode yields no view, so
        // both cases fall through to the short-label branch.
        if(_node instanceof MViewNode)
            _mview = ((MViewNode)_node).getMView();
        if(_mview != null)
        {
            _result = new DefaultMutableTreeNode(_mview.getName());
            DefaultMutableTreeNode _childMasters = new DefaultMutableTreeNode(ConnectionArb.getString(ConnectionArb.MVIEW_EXP_MASTERS));
            _result.add(_childMasters);
            // Each master name becomes one leaf in array order; an empty array leaves the masters
            // folder with no children.
            String masters[] = _mview.getMasters();
            for(int _index = 0; _index < masters.length; _index++)
            {
                DefaultMutableTreeNode _mastername = new DefaultMutableTreeNode(masters[_index]);
                _childMasters.add(_mastername);
            }

            DefaultMutableTreeNode _details = new DefaultMutableTreeNode(ConnectionArb.getString(ConnectionArb.MVIEW_EXP_PROPERTIES));
            _result.add(_details);
            // Booleans are shown as the literal letters Y or N, not localized, inside the
            // localized label.
            DefaultMutableTreeNode _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_UPDATABLE, _mview.isUpdatable() ? "Y" : "N"));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_REWRITE, _mview.isRewrite() ? "Y" : "N"));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_REWRITE_CAP, _getRewriteString(_mview)));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_REFRESH_MODE, _getRefreshModeString(_mview)));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_REFRESH_MTHD, _getRefreshMethodString(_mview)));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_FAST_REFRESH, _getFastRefreshableString(_mview)));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_LAST_REFRESH_TYPE, _getLastRefreshTypeString(_mview)));
            _details.add(_nd);
            // A missing date substitutes an empty string so the line still appears; otherwise
            // Date.toString supplies the text in the JVM's default time zone.
            Date _d = _mview.getLastRefreshDate();
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_LAST_REFRESH_DATE, _d != null ? _d.toString() : ""));
            _details.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_EXP_STALENESS, _getStalenessString(_mview)));
            _details.add(_nd);
        } else
        {
            _result = new DefaultMutableTreeNode(_node.getShortLabel());
        }
        return _result;
    }

    protected boolean isValidNode(Node node)
    {
        return node instanceof MViewNode;
    }

    /**
     * Code 1 gives TEXTMATCH and 2 gives GENERAL; any other value, such as 0, shows NONE.
     */
    private static final String _getRewriteString(MaterializedView mview)
    {
        String result;
        switch(mview.getRewriteType())
        {
        case 1:
            result = "TEXTMATCH";
            break;

        case 2:
            result = "GENERAL";
            break;

        default:
            result = "NONE";
            break;
        }
        return result;
    }

    /**
     * Codes 0 and 1 map to DEMAND and COMMIT; any other code shows NEVER instead of raising an
     * error.
     */
    private static final String _getRefreshModeString(MaterializedView mview)
    {
        String result;
        switch(mview.getRefreshMode())
        {
        case 0:
            result = "DEMAND";
            break;

        case 1:
            result = "COMMIT";
            break;

        default:
            result = "NEVER";
            break;
        }
        return result;
    }

    /**
     * Here code 1 is FORCE and 2 is FAST, so the same number means different words across these
     * helpers; NEVER is the catch-all.
     */
    private static final String _getRefreshMethodString(MaterializedView mview)
    {
        String result;
        switch(mview.getRefreshMethod())
        {
        case 0:
            result = "COMPLETE";
            break;

        case 1:
            result = "FORCE";
            break;

        case 2:
            result = "FAST";
            break;

        default:
            result = "NEVER";
            break;
        }
        return result;
    }

    /**
     * Code 0 and any value above 4 show NO; for example, a code of 3 yields DIRLOAD_DML.
     */
    private static final String _getFastRefreshableString(MaterializedView mview)
    {
        String result;
        switch(mview.getFastRefresh())
        {
        case 1:
            result = "DIRLOAD";
            break;

        case 2:
            result = "DML";
            break;

        case 3:
            result = "DIRLOAD_DML";
            break;

        case 4:
            result = "DIRLOAD_LIMITEDDML";
            break;

        default:
            result = "NO";
            break;
        }
        return result;
    }

    /**
     * Only 0 and 2 are named, so a code of 1 shows NA like any other unlisted value.
     */
    private static final String _getLastRefreshTypeString(MaterializedView mview)
    {
        String result;
        switch(mview.getLastRefreshType())
        {
        case 0:
            result = "COMPLETE";
            break;

        case 2:
            result = "FAST";
            break;

        default:
            result = "NA";
            break;
        }
        return result;
    }

    /**
     * Values outside 0, 1, 2 and 4, for example 3, display UNKNOWN.
     */
    private static final String _getStalenessString(MaterializedView mview)
    {
        String result;
        switch(mview.getStaleness())
        {
        case 0:
            result = "FRESH";
            break;

        case 1:
            result = "STALE";
            break;

        case 2:
            result = "UNUSABLE";
            break;

        case 4:
            result = "UNDEFINED";
            break;

        default:
            result = "UNKNOWN";
            break;
        }
        return result;
    }
}
