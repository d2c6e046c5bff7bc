package oracle.jdeveloper.cm.dt.ui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.sql.DBObjectUsage;
import oracle.javatools.db.sql.FromObject;
import oracle.javatools.db.sql.JoinObject;
import oracle.javatools.db.sql.RelationUsage;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SelectObject;
import oracle.javatools.db.sql.SelectObjectUsage;
import oracle.javatools.db.sql.SynonymUsage;

/**
 * Provide multiple options for proper tree node creation.
 */
public class TreeNodeMaker {

    /**
     * Defaults: children are not shown, child types are null (all types) and FK nodes are shallow.
     */
    public TreeNodeMaker() {
    }

    public TreeNodeMaker(boolean showChildren) {
        m_showChildren = showChildren;
    }

    public TreeNodeMaker(boolean showChildren, String[] childTypes) {
        m_showChildren = showChildren;
        m_childTypes = childTypes;
    }

    public void setShowChildren(boolean boo) {
        m_showChildren = boo;
    }

    public boolean getShowChildren() {
        return m_showChildren;
    }

    public void setChildTypes(String[] childTypes) {
        m_childTypes = childTypes;
    }

    /**
     * sets whether or not to make the tree deep in the case of a FKTreeNode. A
     * deep FKTree will have a child node for the relation of the referenced
     * constraint, rather than the standard shallow route of building off the
     * FKConstraint.
     */
    public void setDeepFKs(boolean boo) {
        m_fkDeep = boo;
    }

    /**
     * Creates tree nodes based on DB objects.
     */
    public DefaultMutableTreeNode createTreeNode(DBObject obj) {
        // create FKTreeNodes if we have those
        if (obj instanceof FKConstraint) {
            // FK constraints always get a lazy FKTreeNode, even when showChildren is true. Their
            // children are not built here.
            return new FKTreeNode((FKConstraint)obj);
        }
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(obj);

        if (m_showChildren) {
            // Null means every owned object; an empty array means no children.
            if (m_childTypes == null) {
                // just iterate over everything
                DBObject[] kids = obj.getOwnedObjects();
                for (int i = 0; i < kids.length; i++) {
                    // The recursion builds the whole ownership subtree eagerly.
                    DefaultMutableTreeNode newNode = createTreeNode(kids[i]);
                    if (newNode != null) {
                        node.add(newNode);
                    }
                }
                return node;
            }
            // iterate for just the children requested
            for (int i = 0; i < m_childTypes.length; i++) {
                // Children are grouped by type, in childTypes order.
                DBObject[] kids = obj.getOwnedObjects(m_childTypes[i]);
                for (int j = 0; j < kids.length; j++) {
                    DefaultMutableTreeNode newNode =
                        createTreeNode(kids[j]);
                    if (newNode != null) {
                        node.add(newNode);
                    }
                }
            }
            return node;
        }
        return node;
    }

    // create tree node from an SQLFragment
    public DefaultMutableTreeNode createTreeNode(SQLFragment obj) {
        return createTreeNode(obj, false);
    }

    // create a TreeNode based on an SQLFragment. The 'showAvailKids'
    // means the children that we *could* have if we expanded the node.
    public DefaultMutableTreeNode createTreeNode(SQLFragment obj,
                                                        boolean showAvailKids) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(obj);

        // Join sides are added only when showChildren is true. They are built without available
        // kids.
        if (obj instanceof FromObject && m_showChildren) {
            // if we need it, add the joins as well
            SQLFragment exp =
                ((FromObject)obj).getExpression();
            if (exp instanceof JoinObject) {
                // get the nodes at the sides of the join
                DefaultMutableTreeNode leftnode =
                    createTreeNode(((JoinObject)exp).getLeftExpression());
                DefaultMutableTreeNode rightnode =
                    createTreeNode(((JoinObject)exp).getRightExpression());
                node.add(leftnode);
                node.add(rightnode);
            }
        }
        // This does not depend on showChildren; it only needs showAvailKids.
        if (showAvailKids && obj instanceof FromObject) {
            // if it's a from object, add the relation's columns
            SQLFragment exp =
                ((FromObject)obj).getExpression();
            if (exp != null) {
                if (exp instanceof DBObjectUsage) {
                    Relation rel = null;
                    // if it's a relation usage, resolve the relation it uses
                    if (exp instanceof RelationUsage) {
                        DBObjectID id =
                            ((RelationUsage)exp).getObjectID();
                        if (id != null) {
                            try {
                                // The cast assumes the ID resolves to a Relation. A resolve
                                // failure leaves rel null, so no columns are added.
                                rel =
                                        (Relation)id.resolveID();
                            } catch (DBException dbe) {
                            }
                        }
                    } else if (exp instanceof SynonymUsage) {
                        SchemaObject refObj =
                            ((SynonymUsage)exp).getReferencedObject();
                        // A synonym adds columns only when it refers to a Relation.
                        if (refObj instanceof Relation) {
                            rel = (Relation)refObj;
                        }
                    }
                    if (rel != null) {
                        Column[] cols = rel.getColumns();
                        for (int i = 0; cols != null && i < cols.length;
                             i++) {
                            // Columns go through the DBObject overload, so they get children only
                            // when showChildren is set.
                            node.add(createTreeNode(cols[i]));
                        }
                    }
                } else if (exp instanceof SQLQuery) {
                    SelectObject[] sels =
                        ((SQLQuery)exp).getSelectObjects();
                    for (int i = 0; i < sels.length; i++) {
                        // Each select item is wrapped with this from object as its source.
                        node.add(createTreeNode(new SelectObjectUsage(sels[i],
                                                                      (FromObject)obj)));
                    }
                    return node;
                }
            }
        }
        return node;
    }

    // custom tree node for FK constraint - starts with an unresolved FK, and
    // resolves it when and if children are asked for (meaning the node is open,
    // more or less).
    private class FKTreeNode extends DefaultMutableTreeNode {
        FKTreeNode(FKConstraint fk) {
            super(fk);
        }

        FKConstraint getFKConstraint() {
            return (FKConstraint)getUserObject();
        }

        /**
         * Always non-leaf, so the tree shows an expand handle before the reference is resolved.
         */
        public boolean isLeaf() {
            return false;
        }

        private boolean m_init = false;

        private void init() {
            if (!m_init) {
                try {
                    // Set before resolving. add() calls getChildCount and insert, which call init
                    // again; the flag stops that recursion. It also stops a failed lookup from
                    // being retried.
                    m_init = true;
                    // m_fkDeep is read at first expansion, not at node creation. When it is false,
                    // the node stays empty.
                    if (m_fkDeep) {
                        DBObjectID id =
                            getFKConstraint().getReferenceID();
                        DBObject obj = id.resolveID();
                        if (obj != null && obj instanceof Constraint) {
                            add(createTreeNode(((Constraint)obj).getRelation()));
                        }
                    }
                } catch (DBException dbe) {
                    // On failure the trace is printed and the node stays empty for good.
                    dbe.printStackTrace();
                }
            }
        }

        /**
         * Every child accessor calls init first, so any read of the children triggers the lazy
         * load.
         */
        public Enumeration children() {
            init();
            return super.children();
        }

        public TreeNode getChildAfter(TreeNode aChild) {
            init();
            return super.getChildAfter(aChild);
        }

        public TreeNode getChildAt(int index) {
            init();
            return super.getChildAt(index);
        }

        public TreeNode getChildBefore(TreeNode aChild) {
            init();
            return super.getChildBefore(aChild);
        }

        public int getChildCount() {
            init();
            return super.getChildCount();
        }

        public TreeNode getLastChild() {
            init();
            return super.getLastChild();
        }

        public void insert(MutableTreeNode newChild, int childIndex) {
            init();
            super.insert(newChild, childIndex);
        }
    }

    // fields
    private boolean m_showChildren;
    private String[] m_childTypes;
    private boolean m_fkDeep;
}
