/*
 * Builds an explorer tree for a synonym, with the Synonym object as the root's user object and two
 * leaves. One leaf says whether the synonym is name-based or object-based, and the other gives the
 * referenced object's type and qualified name. Name-based references supply the schema and name
 * directly; any other reference is resolved through resolveID to read the target's type, schema
 * and name. The instance buildTree feeds in the synonym from a SynonymNode or falls back to a
 * single short-label node.
 */
package oracle.jdevimpl.cm.dt.explorer.synonym;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.model.Node;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.ora.NameBasedRefID;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.SynonymNode;
import oracle.jdevimpl.cm.dt.explorer.BaseCMExplorer;
import oracle.jdevimpl.cm.dt.explorer.DBObjectExplorerCellRenderer;

public final class SynonymExplorer extends BaseCMExplorer
{

    public SynonymExplorer()
    {
    }

    /**
     * Returns null for a null synonym.
     */
    public static DefaultMutableTreeNode buildTree(Synonym synonym)
    {
        DefaultMutableTreeNode result = null;
        if(synonym != null)
        {
            result = new DefaultMutableTreeNode(synonym);
            DBObjectID _refID = synonym.getReference();
            // Every part starts empty, so the reference leaf is still built when resolution fails
            // or finds nothing.
            String _schemaName = "";
            String _synType = "";
            String _refType = "";
            String _refSchema = "";
            String _refName = "";
            String _label = null;
            DefaultMutableTreeNode _chdNode = null;
            // Name-based references leave _refType empty because no object is looked up.
            if(_refID instanceof NameBasedRefID)
            {
                _synType = ConnectionArb.getString(ConnectionArb.DB_EXPLORER_SYNONYM_NAME_BASED);
                _refSchema = ((NameBasedRefID)_refID).getSchemaName();
                _refName = ((NameBasedRefID)_refID).getName();
            } else
            {
                _synType = ConnectionArb.getString(ConnectionArb.DB_EXPLORER_SYNONYM_OBJECT_BASED);
                // If resolution throws DBException, the parts set so far are kept and the tree is
                // still built.
                try
                {
                    DBObject _ref = _refID.resolveID();
                    if(_ref != null)
                    {
                        _refType = _ref.getType();
                        if(_ref instanceof SchemaObject)
                        {
                            Schema _sch = ((SchemaObject)_ref).getSchema();
                            if(_sch != null)
                                _refSchema = _sch.getName();
                        }
                        _refName = _ref.getName();
                    }
                }
                catch(DBException dbex) { }
            }
            // The schema prefix is added only when non-empty: schema HR and name EMP give HR.EMP,
            // while an empty schema leaves EMP alone.
            if(ModelUtil.hasLength(_refSchema))
                _refName = (new StringBuffer(_refSchema)).append(".").append(_refName).toString();
            _chdNode = new DefaultMutableTreeNode(_synType);
            result.add(_chdNode);
            // The type and qualified name fill the two arguments of one localized message, even
            // when either is empty.
            _label = ConnectionArb.format(ConnectionArb.DB_EXPLORER_SYNONYM_REFERENCE, _refType, _refName);
            _chdNode = new DefaultMutableTreeNode(_label);
            result.add(_chdNode);
        }
        return result;
    }

    protected DefaultMutableTreeNode buildTree()
    {
        DefaultMutableTreeNode result;
        Node node = getNode();
        if(node instanceof SynonymNode)
            result = buildTree(((SynonymNode)node).getSynonym());
        else
            result = new DefaultMutableTreeNode(node.getShortLabel());
        return result;
    }

    protected boolean isValidNode(Node node)
    {
        return node instanceof SynonymNode;
    }

    protected TreeCellRenderer getCellRenderer()
    {
        return new DBObjectExplorerCellRenderer();
    }
}
