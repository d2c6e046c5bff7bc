/*
 * Renders database model objects as labels in Swing tables, lists and trees, and also orders them
 * as a Comparator. Each render method creates a default Swing renderer on first use and lets it
 * build the JLabel. It then replaces the label's text, and sometimes its icon, according to the
 * kind of value: a DBObject name (quoted through the provider when one is set), SQL text, an alias
 * with its expression, a join type or a foreign key name. The null label, provider, icon flag and
 * type-compare flag are read on every call, so set them before rendering or sorting. Static
 * helpers pass tree-node building to TreeNodeMaker, and one helper sets a tooltip together with
 * the accessible name.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.awt.Component;
import java.util.Comparator;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.resource.IdeIcons;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Schema;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.sql.AliasFragment;
import oracle.javatools.db.sql.DBObjectUsage;
import oracle.javatools.db.sql.FKUsage;
import oracle.javatools.db.sql.FromObject;
import oracle.javatools.db.sql.FunctionDefinition;
import oracle.javatools.db.sql.JoinObject;
import oracle.javatools.db.sql.OrderByObject;
import oracle.javatools.db.sql.SQLFragment;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
* Renders DBObjects for use in list, table and tree components.
* Objects are rendered with their name as returned by {@link DBObject#getName()}.
*/
public class DBObjectRenderer implements Comparator, TreeCellRenderer, ListCellRenderer, 
TableCellRenderer {
    /** Listing on lists items for AliasFragments that expand to empty strings */
    private static final String EMPTY = new StringBuffer().append("<").append(CmWizardsArb.getString(CmWizardsArb.EMPTY)).append(">").toString();

    /**
     * Each delegate is created on first use and then reused for every cell of its kind, so the
     * label it returns keeps text, icons and tooltips from earlier cells unless they are
     * overwritten.
     */
    private TableCellRenderer _tableDelegate;
    private ListCellRenderer _listDelegate;
    private TreeCellRenderer _treeDelegate;
    private String _nullLabel;
    private DBObjectProvider _prov;
    /**
     * False with the no-argument constructor, so by default list and tree cells get no DBObject
     * icons from this class.
     */
    private boolean _iconify;
    /**
     * When true, compare(DBObject, DBObject) orders by getType before getName.
     */
    private boolean _typeCompare;

    /** Constructor */
    public DBObjectRenderer() {
    }

    /**
     * Constructor
     * @param includeIcon pass <code>true</code> to render DBObject icons in list cells
     */
    public DBObjectRenderer(boolean includeIcon) {
        _iconify = includeIcon;
    }

    /**
     * Returns an optional label to display for <code>null</code> object names
     * @return see above
     */
    public String getNullLabel() {
        return _nullLabel;
    }

    /**
     * Sets an optional label to display for <code>null</code> object names
     * @param lbl see above
     */
    public void setNullLabel(String lbl) {
        _nullLabel = lbl;
    }

    /**
     * Sets the name provider responsible for quoting labels
     * @param prov see above
     */
    public void setProvider(DBObjectProvider prov) {
        _prov = prov;
    }

    /**
     * Configures the icons that should be rendered in ComboBoxes, Lists and Trees
     * @param boo pass <code>true</code> to render DBObject icons in list, combo and tree cells
     */
    public void setIncludeIcon(boolean boo) {
        _iconify = boo;
    }

    /**
     * Table cells show only the DBObject name, with no quoting and no icon; any other value is
     * passed to the delegate unchanged.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
    boolean hasFocus, int row, int column) {
        if (value instanceof DBObject) {
            value = ((DBObject)value).getName();
            // A null name falls back to _nullLabel, which is itself null unless setNullLabel was
            // called.
            if (value == null)
                value = _nullLabel;
        }
        if (_tableDelegate == null)
            _tableDelegate = new DefaultTableCellRenderer();
        return _tableDelegate.getTableCellRendererComponent(table,
        value,
        isSelected,
        hasFocus,
        row,
        column);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (_listDelegate == null)
            _listDelegate = new DefaultListCellRenderer();
        Object renderMe = value;
        String type = null;
        // SQLFragment is tested first, so a value that is also a DBObject is shown by its SQL text
        // and gets no type icon.
        if (value instanceof SQLFragment)
            renderMe = ((SQLFragment)value).getSQLText();
        else if (value instanceof DBObject) {
            type = ((DBObject)value).getType();
            renderMe = ((DBObject)value).getName();
            if (_prov != null) {
                String quotedName = null;
                try {
                    // On DBException the unquoted name is kept, so a quoting failure never blanks
                    // the cell.
                    quotedName = _prov.quoteIdentifier((String)renderMe, false);
                }
                catch (DBException e) {
                    quotedName = (String)renderMe;
                }
                renderMe = quotedName;
            }
            // A Schema with a null or empty name that is flagged isDefaultSchema shows the
            // default-user label; a missing property defaults to FALSE and so does not count as
            // the default schema.
            if (!ModelUtil.hasLength((String)renderMe) && value instanceof Schema &&
                    ((Schema)value).getProperty("isDefaultSchema",Boolean.FALSE).equals(Boolean.TRUE))
                renderMe = ConnectionArb.getString(ConnectionArb.CBBASENODE_DEFAULT_USER);
            if (renderMe == null)
                renderMe = _nullLabel;

        }
        else if (value instanceof SchemaObjectDescriptor) {
            renderMe = ((SchemaObjectDescriptor)value).getName();
            // A renamed descriptor shows both names, e.g. name EMP2 with original EMP gives "EMP2
            // (was EMP)"; an equal or null original name adds nothing.
            String origName = ((SchemaObjectDescriptor)value).getOriginalName();
            if (origName != null && !origName.equals(renderMe))
                renderMe = new StringBuffer().append((String)renderMe).append(" (was ").append(origName).append(")").toString();
            type = ((SchemaObjectDescriptor)value).getType();
        }

        // The cast relies on the delegate being a DefaultListCellRenderer, which is a JLabel.
        JLabel retval = (JLabel)_listDelegate.getListCellRendererComponent(list,
        renderMe,
        index,
        isSelected,
        cellHasFocus);
        // Only DBObjects and SchemaObjectDescriptors set type, so only they get a type icon here.
        if (_iconify && type != null)
            retval.setIcon(DBUtil.getNodeIcon(type));
        // These adjustments run after the delegate has set its text, so they override it; an
        // OrderByObject with a null expression or null text shows the EMPTY marker.
        if (value instanceof AliasFragment)
            setupAliasFragmentLabel(retval, (AliasFragment)value);
        else if (value instanceof OrderByObject) {
            if (renderMe == null || ((OrderByObject)value).getExpression() == null)
                retval.setText(EMPTY);
        }
        return retval;
    }

    /**
     * Tree cells unwrap the user object of a DefaultMutableTreeNode; for other node types the
     * delegate's output is returned with only the tooltip and accessible text cleared.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf,
    int row, boolean hasFocus) {
        if (_treeDelegate == null)
            _treeDelegate = new DefaultTreeCellRenderer();
        JLabel retval = (JLabel)_treeDelegate.getTreeCellRendererComponent(tree,
        value,
        selected,
        expanded,
        leaf,
        row,
        hasFocus);
        // The delegate hands back the same label for every row, so a tooltip or accessible name
        // set for one row would otherwise carry over to the next.
        retval.setToolTipText(null);
        AccessibleContext treeActx = retval.getAccessibleContext();
        if (treeActx != null) {
            treeActx.setAccessibleName(null);
            treeActx.setAccessibleDescription(null);
        }
        // Branches that pick a type leave the icon to the shared step at the end; branches that
        // set an icon themselves leave type null.
        String type = null;
        if (value instanceof DefaultMutableTreeNode) {
            Object obj = ((DefaultMutableTreeNode)value).getUserObject();
            if (obj instanceof SchemaObjectDescriptor) {
                retval.setText(((SchemaObjectDescriptor)obj).getName());
                type = ((SchemaObjectDescriptor)obj).getType();
            }
            else if (obj instanceof AliasFragment) {
                // A FROM entry whose expression is a join is labelled by its join type, e.g. a
                // join type of LEFT gives "LEFT JOIN".
                if (obj instanceof FromObject && ((FromObject)obj).getExpression() instanceof JoinObject) {
                    JoinObject join = (JoinObject)((FromObject)obj).getExpression();
                    retval.setText(new StringBuffer().append(join.getJoinType()).append(" JOIN").toString());
                    if (_iconify)
                        retval.setIcon(DBUtil.getNodeIcon("CONSTRAINT"));
                } else
                    setupAliasFragmentLabel(retval, (AliasFragment)obj);
            }
            else if (obj instanceof FKUsage) {
                // The label combines the resolved key name with the right-hand FROM object's name,
                // e.g. "EMP_FK (DEPT)"; if the ID is null or fails to resolve, only "DEPT" is
                // shown, and with neither the text is null.
                String text = null;
                DBObjectID id = ((FKUsage)obj).getObjectID();
                if (id != null) {
                    try {
                        DBObject fk = id.resolveID();
                        text = fk.getName();
                    }
                    catch (DBException dbe) {
                        ;
                    }
                }
                FromObject right = ((FKUsage)obj).getRightFromObject();
                if (right != null)
                    text = text == null ? right.getName() : new StringBuffer().append(text).append(" (").append(right.getName()).append(")").toString();
                retval.setText(text);
                if (_iconify)
                    retval.setIcon(DBUtil.getNodeIcon("CONSTRAINT"));
            }
            else if (obj instanceof SQLFragment) {
                String sql = ((SQLFragment)obj).getSQLText();
                retval.setText(sql);
                setToolTipText(retval, sql);
            }
            else if (obj instanceof DBObject) {
                // Constraint icons are set even when _iconify is false; other DBObjects record
                // their type so they get an icon only when _iconify is on.
                retval.setText(((DBObject)obj).getName());
                setToolTipText(retval, DBUtil.getFullyQualifiedName((DBObject)obj));
                if (obj instanceof FKConstraint)
                    retval.setIcon(ConnectionArb.getIcon(ConnectionArb.FK_GIF));
                else if (obj instanceof CheckConstraint)
                    retval.setIcon(ConnectionArb.getIcon(ConnectionArb.CHECK_GIF));
                else if (obj instanceof PKConstraint || obj instanceof UniqueConstraint)
                    retval.setIcon(ConnectionArb.getIcon(ConnectionArb.KEY_GIF));
                else
                    type = ((DBObject)obj).getType();
            }
            else if (obj instanceof String && _iconify && !leaf) {
                // String user objects on non-leaf nodes are folder labels whose text comes from
                // the delegate; when no folder icon matches the string, a fixed IDE icon is used
                // instead.
                Icon icon = DBUtil.getFolderIcon((String)obj);
                if (icon == null)
                    retval.setIcon(IdeIcons.getIcon(4));
                else
                    retval.setIcon(icon);
            }
        }
        // If no node icon exists for the type, the delegate's default tree icon is kept.
        if (_iconify && type != null) {
            Icon icon = DBUtil.getNodeIcon(type);
            if (icon != null)
                retval.setIcon(icon);
        }
        return retval;
    }

    /**
     * Compares by name or SQL text within the same kind of object; objects of different
     * kinds are ordered by a fixed offset of -100 or 100.
     */
    public int compare(Object o1, Object o2) {
        // o1 is classified by the first kind it matches, in the order AliasFragment, SQLFragment,
        // FunctionDefinition, DBObject. Objects of the same kind compare by name or SQL text;
        // otherwise the fixed offsets rank functions after fragments and DBObjects after both,
        // e.g. compare(table, function) gives 100. Two objects of none of these kinds compare as
        // 0.
        if (o1 instanceof AliasFragment) {
            if (o2 instanceof AliasFragment)
                return compare(((AliasFragment)o1).getName(), ((AliasFragment)o2).getName());
            return -100;
        }
        else if (o1 instanceof SQLFragment) {
            if (o2 instanceof SQLFragment)
                return compare(((SQLFragment)o1).getSQLText(), ((SQLFragment)o2).getSQLText());
            return -100;
        }
        else if (o1 instanceof FunctionDefinition) {
            if (o2 instanceof FunctionDefinition)
                return compare(((FunctionDefinition)o1).getName(), ((FunctionDefinition)o2).getName());
            return o2 instanceof AliasFragment || o2 instanceof SQLFragment ? 100 : -100;
        }
        else if (o1 instanceof DBObject) {
            if (o2 instanceof DBObject)
                return compare((DBObject)o1, (DBObject)o2);
            return o2 instanceof AliasFragment || o2 instanceof SQLFragment || o2 instanceof FunctionDefinition ? 100 : -100;
        }
        return o2 instanceof AliasFragment || o2 instanceof SQLFragment || o2 instanceof FunctionDefinition ||
            o2 instanceof DBObject ? 100 : 0;
    }

    public int compare(DBObject o1, DBObject o2) {
        // With type comparison on, a COLUMN named Z sorts before a TABLE named A, because "COLUMN"
        // < "TABLE".
        if (_typeCompare) {
            String t1 = o1.getType();
            String t2 = o2.getType();
            int i = compare(t1, t2);
            if (i != 0)
                return i;
        }
        String n1 = o1.getName();
        String n2 = o2.getName();
        return compare(n1, n2);
    }

    // null values sort after non-null values
    private int compare(String s1, String s2) {
        // Non-null values use String.compareTo, which is case-sensitive, so "Z" sorts before "a";
        // compare(null, "A") is 1 and compare("A", null) is -1.
        return s1 == null ? s2 == null ? 0 : 1 : s2 == null ? -1 : s1.compareTo(s2);
    }

    /**
     * Sets whether objects should additionally be sorted by type. Applies to {@link DBObject}s only.
     * @param boo pass <code>true</code> to compare by DB Object type
     */
    public void setCompareByType(boolean boo) {
        _typeCompare = boo;
    }

    /**
     * An alias E with expression text EMP gives "E (EMP)"; with no alias the text alone is used,
     * and with neither the EMPTY marker. An icon is added only for a DBObjectUsage expression
     * whose object ID is present, and it uses that ID's type.
     */
    private void setupAliasFragmentLabel(JLabel label, AliasFragment fo) {
        String alias = fo.getAlias();
        SQLFragment exp = fo.getExpression();
        String text = null;
        if (exp != null)
            text = exp.getSQLText();
        FastStringBuffer buff = new FastStringBuffer();
        if (ModelUtil.hasLength(alias)) {
            buff.append(alias);
            buff.append(" (");
            buff.append(text);
            buff.append(")");
        } else if (ModelUtil.hasLength(text))
            buff.append(text);
        else
            buff.append(EMPTY);
        label.setText(buff.toString());
        if (_iconify && exp instanceof DBObjectUsage) {
            DBObjectID id = ((DBObjectUsage)exp).getObjectID();
            if (id != null) {
                String type = id.getType();
                label.setIcon(DBUtil.getNodeIcon(type));
            }
        }
    }

    /**
     * Copies the tooltip into the accessible name, mapping null to an empty string and clearing
     * the description; the tree renderer resets both to null at the start of every row.
     */
    public static void setToolTipText(JComponent widget, String text) {
        widget.setToolTipText(text);
        AccessibleContext actx = widget.getAccessibleContext();
        if (actx != null) {
            actx.setAccessibleName(text == null ? "" : text);
            actx.setAccessibleDescription("");
        }
    }

    /**
     * Creates a tree node for the given object.
     * @param obj the object used for the node
     * @param showChildren currently not used; children are always included
     * @return see above.
     */
    public static DefaultMutableTreeNode createTreeNode(DBObject obj, boolean showChildren) {
        return createTreeNode(obj, showChildren, null);
    }

    /**
     * @param includeChildTypes If present, limits the types of child nodes displayed to the given types.
     * Omit the parameter to display all children.
     */
    public static DefaultMutableTreeNode createTreeNode(DBObject obj, boolean showChildren, String[] includeChildTypes) {
        // A new TreeNodeMaker is built on every call, always with true as its first argument, so
        // showChildren does not reach it and calls share no maker state.
        TreeNodeMaker tnm = new TreeNodeMaker(true, includeChildTypes);
        return tnm.createTreeNode(obj);
    }

    /**
     * Unlike the DBObject overload, no child-type filter is passed here.
     */
    public static DefaultMutableTreeNode createTreeNode(SQLFragment obj, boolean showChildren) {
        TreeNodeMaker tnm = new TreeNodeMaker(true);
        return tnm.createTreeNode(obj);
    }
}
