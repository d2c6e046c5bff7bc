package oracle.jdevimpl.webapp.common;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlPreferences;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.share.UnmodifiableArrayList;
import oracle.bali.xml.validator.ValidationContext;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public abstract class WebAppXmlModel extends XmlModel {
    public WebAppXmlModel(MetadataProvider metadataProvider) {
        super(metadataProvider);
    }

    public Transferable createTransferable() {
        return super.createTransferable();
    }

    /**
        attempt to decide how nodes should be deleted.  If the webapp 
        implementation recognizes them as needing special treatment, do that.
        otherwise, delegate the deletion to the superclass
    */
    protected Collection deleteNodesImpl(Collection nodes) {
        // Parents are gathered before deleting, because once the nodes are detached their parents
        // can no longer be reached through them.
        Set parents = new HashSet();
        Iterator itor = nodes.iterator();
        while (itor.hasNext()) {
            Node node = (Node)itor.next();
            parents.add(getTreeTraversal().getParentNode(node));
        }
        // A non-empty result means the webapp rules handled the deletion, so the superclass is
        // skipped and no parent is normalized.
        Collection ret = DataTransferUtils.deleteNodes(this, nodes);
        if (ret.isEmpty()) {
            // An empty result means no webapp rule claimed these nodes, so the generic deletion
            // runs instead.
            ret = super.deleteNodesImpl(nodes);

            //  normalize the former parents that are still in the document
            itor = parents.iterator();
            while (itor.hasNext()) {
                Node parent = (Node)itor.next();
                // A parent that was itself removed along with the other nodes is skipped, so only
                // nodes still in the document get normalized.
                if (DomUtils.isInDocumentHierarchy(getTreeTraversal(), parent)) {
                    ModelDomUtil.normalize(this, parent);
                }
            }
            return ret;
        }
        return ret;
    }

    /**
        insert nodes, and adjust selection, and fixup any generated content as 
        needed
        
        @see oracle.bali.xml.model.XmlModel#insertNodesImpl(DomPosition, Collection, boolean)
    */
    protected Collection insertNodesImpl(DomPosition location, Collection nodes, boolean updateSelection) 
        throws XmlCommitException 
    {
        // A null result, or one with neither a range nor a node array, makes this method return
        // null.
        ModelDomUtil.InsertionResult result = 
            ModelDomUtil.doInsertNodes(getMetadataResolver(), DomUtils.collectionToNodeList(nodes), location);
        if (result != null) {
            if (result.insertedRange != null) {
                List ret = result.insertedRange.getNodesInRange(getTreeTraversal());
                if (updateSelection) {
                    //  special case, if this is a "text hole", collapse the selection to its end
                    if (result.insertedRange.getStart().hasTextOffset() && result.insertedRange.getEnd().hasTextOffset() && 
                        result.insertedRange.getStart().getTargetNode() == result.insertedRange.getEnd().getTargetNode()) 
                    {
                        getSelection().setRangeSelection(getSelection().createDomRange(result.insertedRange.getEnd(), 
                            result.insertedRange.getEnd()));
                        getSelection().setCursorLocation(result.insertedRange.getEnd());
                    }
                    else {
                        getSelection().setRangeSelection(result.insertedRange);
                        getSelection().setCursorLocation(result.insertedRange.getStart());
                    }
                }
                return ret;
            }
            else if (result.insertedNodes != null) {
                // The inserted array is wrapped so callers receive it as a read-only list.
                UnmodifiableArrayList list = new UnmodifiableArrayList(result.insertedNodes);
                if (updateSelection) {
                    //  special case: a single inserted text node puts the cursor at its end
                    boolean selUpdated = false;
                    // Only a lone text node gets the cursor at its end; for example, inserting
                    // "abc" puts the cursor at offset 3 with an empty range there.
                    if (result.insertedNodes.length == 1) {
                        Node insertedNode = result.insertedNodes[0];
                        if (insertedNode.getNodeType() == Node.TEXT_NODE) {
                            Text text = (Text)insertedNode;
                            DomPosition newCursor = DomPositionFactory.createTextPosition(text, text.getLength());
                            getSelection().setCursorLocation(newCursor);
                            getSelection().setRangeSelection(DomRange.create(newCursor, newCursor, getTreeTraversal()));
                            selUpdated = true;
                        }
                    }

                    if (! selUpdated) {
                        selectInsertedNodes(list);
                    }
                }
                return list;
            }
        }
        return null;
    }

    /**
        post creation hook.  attach any listeners needed to perform fixup.
        
        @see oracle.bali.xml.model.XmlModel#postCreationHook()
    */
    protected void postCreationHook() {
        super.postCreationHook();
        addModelListener(new ModelFixup());
    }

    /**
        context attach hook.  ensure expert items are shown
        
        @see oracle.bali.xml.model.XmlModel#contextAttached()
    */
    protected void contextAttached() {
        super.contextAttached();
        // A preference that is unset or false both count as not showing, so expert items are
        // always switched on once a context is attached.
        boolean showExpert = Boolean.TRUE.equals(getContext().getPreferenceValue(XmlPreferences.SHOW_EXPERT_ITEMS));
        if (!showExpert) {
            getContext().setPreferenceValue(XmlPreferences.SHOW_EXPERT_ITEMS, Boolean.TRUE);
        }
    }

    protected void initActions() {
        super.initActions();
        XmlContext context = getContext();

        //  enable cut/copy/paste
        Action action = context.createModelAction("webapp_paste", this);
        if (action != null) {
            addAction(action);
        }
        action = context.createModelAction("cut", this);
        if (action != null) {
            addAction(action);
        }
        action = context.createModelAction("copy", this);
        if (action != null) {
            addAction(action);
        }
    }

    /**
        create MetadataResolver for this model
        
        @see oracle.bali.xml.model.XmlModel#createMetadataResolver(MetadataProvider)
    */
    protected final XmlMetadataResolver createMetadataResolver(MetadataProvider provider) {
        // The context must be a JDevXmlContext, because the project is taken from it for the
        // evaluator.
        Project prj = ((JDevXmlContext)getContext()).getProject();
        MetadataEvaluator evaluator = new WebAppMetadataEvaluator(provider, getContext().getGrammarProvider(), 
            getContext().getGrammarResolver(), this, prj);
        // Subclasses choose the resolver type here, which keeps the cast in getMetadataResolver
        // valid.
        return createWebAppMetadataResolver(evaluator);
    }

    /**
        set Validation features for this model
    */
    protected void setValidationFeatures(ValidationContext vc) {
        //  configure the validation context so that the validator tolerates unknown attributes
        super.setValidationFeatures(vc);
        // This is set after the superclass settings, so unknown attributes stay tolerated whatever
        // the superclass chose.
        vc.setFeature("TOLERATE_UNKNOWN_ATTRS", true);
    }

    /**
        @return MetadataResolver
    */
    public WebAppMetadataResolver getMetadataResolver() {
        return (WebAppMetadataResolver)getXmlMetadataResolver();
    }

    /**
        get keyfor given childnode.  close kin to node.xmlkey -- but resolve 
        immediately using parent key as index parent.
        @param parentNode
        @param node child of parentNode
        @return XmlKey key for this nodes metadata
    */
    public final XmlKey getChildNodeXmlKey(Node parentNode, Node node) {
        // A node already under parentNode gets its ordinary key; the grammar lookup below serves
        // nodes not yet attached there.
        if (node.getParentNode() == parentNode) {
            return super.getNodeXmlKey(node);
        }
        // Keys are only derived for an element inside an element; any other pair falls back to the
        // node's own key.
        if ((node.getNodeType() != Node.ELEMENT_NODE) || (parentNode.getNodeType() != Node.ELEMENT_NODE)) {
            return getNodeXmlKey(node);
        }
        XmlKey parentKey = getNodeXmlKey(parentNode);
        GrammarComponent gc = getGrammarComponent(parentKey);
        if (gc instanceof ElementDef) {
            ElementDef parentDef = (ElementDef)gc;

            //  check for any alternate definitions keyed by a fixed attr on the child
            GrammarResolver resolver = getContext().getGrammarResolver();
            String localName = node.getLocalName();
            String namespace = node.getNamespaceURI();
            ElementDef childDef = parentDef.getElementDefByName(namespace, localName);
            if (childDef != null) {
                QualifiedName fAttrName = resolver.getFixedAttributeName(childDef);
                if (fAttrName != null) {
                    String fVal = ((Element)node).getAttributeNS(fAttrName.getNamespace(), fAttrName.getName());
                    // A missing or empty fixed attribute keeps the generic child definition.
                    if (fVal != null && fVal.length() > 0) {
                        FixedAttributeElementDef variant = resolver.getFixedAttributeElementDef(childDef, fAttrName, fVal);
                        if (variant != null) {
                            childDef = variant;
                        }
                    }
                }
                return DerivedXmlKey.createElementKey(resolver, parentKey, childDef);
            }
        }
        // Reached when the parent key has no element definition or the parent grammar knows no
        // child by this name.
        return getNodeXmlKey(node);
    }

    /**
        set this documents device class
        @param deviceClass device class
    */
    public void setDeviceClass(String deviceClass) {
        // Writing requires the DOM write lock; reading below requires at least a read lock.
        getDomModel().verifyWriteLock();
        m_DeviceClass = deviceClass;
    }

    /**
        accessor for this documents device class
        @return device class
    */
    public String getDeviceClass() {
        getDomModel().verifyLock();
        return m_DeviceClass;
    }
    private String m_DeviceClass;

    /**
        set Id attribute for node
        
        @param subtree subtree root
        @param deep whether to change all IDs or only for changed subtree
    */
    public void setId(Node subtree, boolean deep) {
        ModelDomUtil.setId(this, subtree, deep);
    }

    /**
        set Id attribute for nodelist
        
        @param nodelist nodes whose id is to be set
    */
    public void setId(List nodelist) {
        ModelDomUtil.setId(this, nodelist);
    }

    /**
        fix Id attributes
        
        @param subtree changed subtree root
        @param deep whether to fix the whole subtree or only its root
    */
    public void fixId(Node subtree, boolean deep) {
        ModelDomUtil.fixId(this, subtree, deep);
    }

    /**
        create webapp specific metadata 
        @param evaluator
        @return WebAppMetadataResolver resolver for this doc type
    */
    abstract protected WebAppMetadataResolver createWebAppMetadataResolver(MetadataEvaluator evaluator);

    /**
        A project-aware XML metadataevaluator
    */
    private static class WebAppMetadataEvaluator extends XmlMetadataEvaluator {
        /**
            Create an XML metadata evaluator.
            
            @param provider the metadata provider
            @param resolver grammar resolver
        */
        public WebAppMetadataEvaluator(MetadataProvider provider, GrammarProvider gp, GrammarResolver resolver, 
                                       WebAppXmlModel model, Project prj) 
        {
            super(provider, gp, resolver, model);
            // Metadata expressions can refer to the owning project under the name "project".
            getImplicitObjects().put("project", prj);
        }
    }
    
    private static final String IMPLICIT_PROJECT = "project";

    private class ModelFixup extends XmlModelAdapter {
        ModelFixup() {}

        /**
            modelChanged
        */
        public void modelChanged(XmlModelEvent event) {
            // Undo and redo already replay the earlier fixup, and a replaced document has no
            // changed segment to repair.
            if (event.isInUndoOrRedo()) return;
            if (event.isDomDocumentChanged()) return;
            // The fixup transaction fires its own change events; this flag stops them from
            // starting a nested fixup.
            if (fixing) return;
            if (event.matchesFlags(2)) {
                Node root = event.getChangeRoot();
                if (root != null) {
                    try {
                        fixing = true;
                        startTransaction("foo");
                        boolean ok = false;
                        try {
                            fixupChangedSegment(root);
                            commitTransaction(false);
                            ok = true;
                        }
                        catch (XmlCommitException xce) { ok = false; }
                        finally {
                            // Any failure, whether a commit exception or an unchecked one, rolls
                            // back the partial fixup.
                            if (! ok) {
                                rollbackTransaction();
                            }
                        }
                    }
                    finally {
                        // Cleared in an outer finally so that an exception during rollback cannot
                        // leave fixups disabled for good.
                        fixing = false;
                    }
                }
            }
        }

        private boolean fixing;

        /**
            fixup changed segment of the dom model...
            
            @param changeRoot root node of changed segment
        */
        private void fixupChangedSegment(Node changeRoot) {
            // Leaves come back in document order, and only childless nodes are examined.
            ArrayList leaves = collectLeafNodes(changeRoot);
            WebAppMetadataResolver resolver = getMetadataResolver();
            // The size is read on every pass because the loop appends parents emptied by a
            // removal; that lets empty containers collapse upward one level at a time.
            for (int i = 0; i < leaves.size(); i++) {
                Node leaf = (Node)leaves.get(i);
                // Immutable nodes and non-element leaves such as text nodes are never changed.
                if (! resolver.isImmutable(leaf) && leaf.getNodeType() == Node.ELEMENT_NODE) {
                    if (resolver.containerNeedsNbsp(leaf)) {
                        Node nbsp = XmlDomUtils.createNbspTextNode(DomUtils.getOwnerDocument(leaf));
                        leaf.appendChild(nbsp);
                    }
                    else if (resolver.isDeletableContainer(leaf)) {
                        Node parent = leaf.getParentNode();
                        // A detached leaf or an immutable parent blocks removal, so the empty
                        // container stays in place.
                        if (parent != null && !resolver.isImmutable(parent)) {
                            parent.removeChild(leaf);
                            //  if this is now also an empty node, it should conceivably be removed as well.
                            if (parent.getFirstChild() == null) {
                                leaves.add(parent);
                            }
                        }
                    }
                }
            }
        }

        /**
            collect leaf nodes in subtree
            @param subtreeRoot root of subtree to be analyzed
            @return list of leaf nodes
        */
        private ArrayList collectLeafNodes(Node subtreeRoot) {
            ArrayList leaves = new ArrayList();
            collectLeafNodes(leaves, subtreeRoot);
            return leaves;
        }
        private void collectLeafNodes(ArrayList leaves, Node subtreeRoot) {
            // Children are visited before their parent, so leaves are gathered depth first in
            // document order.
            for (Node child=subtreeRoot.getFirstChild(); child != null; child = child.getNextSibling()) {
                collectLeafNodes(leaves, child);
            }
            // A node with no children counts as a leaf, including changeRoot itself when it is
            // empty.
            if (subtreeRoot.getFirstChild() == null) {
                leaves.add(subtreeRoot);
            }
        }
    }
}
