/*
 * Reports the formatting state of an HTML editor selection: whether a node lies inside a style,
 * and which alignment, block format, font size, face, link or color covers a range. It also
 * converts among selections, DomRange objects and node-plus-offset TransformationRange values.
 * Range queries convert the DomRange first. They then resolve a node that cannot hold children
 * through its ancestors, scan a container's children in [startOffset, endOffset), or walk both
 * ends up to their lowest common ancestor and scan the children between. Scans fold values into
 * one, giving a mixed marker when values differ or an uncovered gap lacks an inherited value.
 * Recursive walkers pass their value back through a shared static AcrossRangeResult.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.grammar.GrammarQueryUtil;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.css.dom.DocumentUtils;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.ParsingUtil;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TransformationUtil {

    /**
     * Marks that the scanned nodes carry differing values; every test for it in this file uses ==
     * against this field, so only this exact object signals mixed content.
     */
    static public String MIXED_STYLE_CONTENT = "";
    
    // Testing ------------------------------------------------------------------------------
    public static boolean isInsideBoldStyle(XmlView view, Node node) {
        // Each isInside* wrapper fetches the helper for one style from
        // TransformationManager.getTransformationManager() and lets isInsideStyle climb from node;
        // the variants taking a font, size, color or url pass it to the helper factory, so what
        // counts as a match is decided by that helper.
        return isInsideStyle(view, TransformationManager.getTransformationManager().getBoldHelper(), node);

    }
    
    public static boolean isInsideItalicStyle(XmlView view, Node node) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getItalicHelper(), node);
    }

    public static boolean isInsideUnderlineStyle(XmlView view, Node node) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getUnderlineHelper(), node);
    }    
  
    public static boolean isInsideFontFaceStyle(XmlView view, Node node, String font) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getFontFaceHelper(font), node);
    } 

    public static boolean isInsideFontSizeStyle(XmlView view, Node node, String size) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getFontSizeHelper(size), node);      
    }
    
    public static boolean isInsideFgColor(XmlView view, Node node, Color color) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getFgColorHelper(color), node);      
    }

    public static boolean isInsideBgColor(XmlView view, Node node, Color color) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getBgColorHelper(color), node);      
    }
    
    public static boolean isInsideLink(XmlView view, Node node, String url) {
        return isInsideStyle(view, TransformationManager.getTransformationManager().getLinkHelper(url), node);      
    }
    
    // Node creation ------------------------------------------------------------------------------
    
    public Node getBoldStyleNode(XmlView view, Document doc) {
        // These get*StyleNode methods are instance methods, unlike the static queries around them,
        // so they need a TransformationUtil object; each passes null as the third argument of
        // getStyleSupportedNode.
        return TransformationManager.getTransformationManager().getBoldHelper().getStyleSupportedNode(view, doc, null);
    }

    public Node getItalicStyleNode(XmlView view, Document doc) {
        return TransformationManager.getTransformationManager().getItalicHelper().getStyleSupportedNode(view, doc, null);
    }

    public Node getUnderlineStyleNode(XmlView view, Document doc) {
        return  TransformationManager.getTransformationManager().getUnderlineHelper().getStyleSupportedNode(view, doc, null);
    }    
  
    public Node getFontFaceStyleNode(XmlView view, Document doc, String font) {
        return TransformationManager.getTransformationManager().getFontFaceHelper(font).getStyleSupportedNode(view, doc, null);
    } 

    public Node getFontSizeStyleNode(XmlView view, Document doc, String size) {
        return TransformationManager.getTransformationManager().getFontSizeHelper(size).getStyleSupportedNode(view, doc, null);      
    }
    
    // General utilities ------------------------------------------------------------------------------
    
    public static boolean isInsideStyle(XmlView view, StyleTransformationHelper helper, Node node) {
        // Climbs from node toward the root. It returns true as soon as the helper reports a node
        // carrying the same attribute as the style. It returns false once the resolver says the
        // style element may not be inserted at the current node, or the root's null parent is
        // reached. The match test runs before the insertion test, so a matching node that is
        // itself the boundary still counts.
        XmlKey xmlKeyStyle = helper.getMetadataKey();
        while (node != null) {
          if (helper.hasSameAttributeAsStyleContent(view, node)) {
            return true;
          }
          if ( !canBeParent(view, xmlKeyStyle, node) ) {
            break;
          }
        
          node = node.getParentNode();
        }
        return false;
    }
    
    public static boolean canBeParent(XmlView view, XmlKey boldKey, Node node) {
            // Asks the base model's metadata resolver whether an element with the given key may be
            // inserted at node; callers pass any style key here. The read lock is held only for
            // this query, and the finally block releases it whether isValidInsertion returns or
            // throws.
            AbstractModel baseModel = view.getBaseModel();
            XmlMetadataResolver resolver = baseModel.getXmlMetadataResolver();

            try {
                baseModel.acquireReadLock();
                return resolver.isValidInsertion(boldKey, node);
            } finally {
                baseModel.releaseReadLock();
            }
    }
    
    public static boolean canHaveParent(WebAppMetadataResolver resolver, Node targetNode, XmlKey boldKey) {
        // Wraps the key in a one-element list and asks the resolver for a valid parent starting at
        // targetNode. The result is true only when targetNode itself comes back (identity test),
        // so any other node or null gives false. No read lock is taken here, unlike canBeParent.
        List parents = Collections.singletonList(boldKey);
        Node node = resolver.getValidParent(targetNode, parents);
        
        if (node == targetNode)
          return true;
        return false;
    }   
    
    public static boolean canBeAncestor(XmlView view, ElementDef parent, Node child) {
        // Looks up the child's grammar component from its node key and casts it to ElementDef
        // before delegating to the ElementDef overload, which consults GrammarQueryUtil with the
        // context's grammar resolver.
        ElementDef childDef = (ElementDef)view.getBaseModel().getGrammarComponent(view.getBaseModel().getNodeXmlKey(child));
        
        return canBeAncestor(view, parent, childDef);
    }
    
    public static boolean canBeAncestor(XmlView view, ElementDef parent, ElementDef child) {
        return GrammarQueryUtil.canBeAncestor(view.getContext().getGrammarResolver(), parent, child);
    }
    
    public static boolean canBeAncestor(XmlView view, Node parent, XmlKey child) {
        AbstractModel baseModel = view.getBaseModel();
        WebAppMetadataResolver resolver = (WebAppMetadataResolver)baseModel.getXmlMetadataResolver();
        // Unlike canBeParent, the insertion is tested at the position inside parent, with the
        // child key wrapped in a one-element list. The read lock surrounds only that query, and
        // every path that does not return true inside the try falls through to false.
        DomPosition position = DomPositionFactory.inside(parent);
        try {
            baseModel.acquireReadLock();
            if (resolver.isValidInsertion(position, Collections.singletonList(child)))
                return true;
        } finally {
            baseModel.releaseReadLock();
        }
        return false;
    }
    
    public static XmlKey getXmlKey(String namespace, String localName) { 
      XmlKey xmlKey = ImmutableXmlKey.createElementKey( namespace, localName ); // metadata API
      return xmlKey;
    }

    // Align  ------------------------------------------------------------------------------
    
    public static String getAlign(XmlView xmlView, DomRange domRange) {

        // Follows the same three-way split as getAttrValue, with alignment values in place of
        // attributes. The helper built with "none" supplies only the alignment metadata key.
        // Example: a range inside one text node, offsets 1 and 2, gives startNode == endNode; if
        // the resolver reports that the text node takes no children, the nearest aligned ancestor
        // answers.
        TransformationRange range = getTransformationRangeFromDomRange(domRange);
        Node startNode = range.getStartNode();
        int startOffset = range.getStartOffset();
        Node endNode = range.getEndNode();
        int endOffset = range.getEndOffset();
        String rtnValue = null;
        WebAppMetadataResolver resolver = (WebAppMetadataResolver)xmlView.getXmlMetadataResolver();
        XmlKey alignKey = TransformationManager.getTransformationManager().getAlignHelper("none").getMetadataKey();
        if ( startNode == endNode )
        {
            if ( !resolver.allowsChildren(startNode) ) 
            {
                rtnValue = getAlignAncestor(xmlView, startNode, alignKey);
            }
            else
            {
                rtnValue = getAlignInChildren(xmlView, resolver, startNode, startOffset, endOffset, alignKey);
             }
        }
        else
        {
            rtnValue = getAlignAcross(xmlView, resolver, startNode, startOffset, endNode, endOffset, alignKey );
        }
        
        return rtnValue;
    }
    
    // Format  ------------------------------------------------------------------------------
    
    static public String getFormatKey(XmlView xmlView, DomRange domRange ) {
        
        // Same three-way split as getAlign, but the candidates are the element keys built from
        // _sFormatNames in the document's HTML namespace. The answer is the local name of the
        // chosen key. Mixed formats are represented by the body key, so callers receive "body" in
        // that case, and null when no format element applies.
        TransformationRange range = getTransformationRangeFromDomRange(domRange);
        Node startNode = range.getStartNode();
        int startOffset = range.getStartOffset();
        Node endNode = range.getEndNode();
        int endOffset = range.getEndOffset();
        
        XmlKey rtnKey = null;
        WebAppMetadataResolver resolver = (WebAppMetadataResolver)xmlView.getXmlMetadataResolver();
        if ( startNode == endNode ) 
        {
            if ( !resolver.allowsChildren(startNode) ) 
            {
                // For a node that takes no children, the answer is simply the key of the node
                // XmlDomUtils.getAncestorOrNode returns for these keys; a single node cannot
                // produce a mixed result.
                XmlKey[] keys = getFormatKeys(XmlDomUtils.getHtmlNamespace(DomUtils.getOwnerDocument(startNode),xmlView.getContext()));
                Node node = XmlDomUtils.getAncestorOrNode(startNode, keys, null);
                if ( node != null ) {
                    rtnKey = xmlView.getNodeXmlKey(node);
                }
            } else {
                XmlKey[] keys = getFormatKeys(XmlDomUtils.getHtmlNamespace(DomUtils.getOwnerDocument(startNode),xmlView.getContext()));
                rtnKey = getFormatInChildren(xmlView, resolver, startNode, startOffset, endOffset, keys);
            }
        }
        else
        {
            XmlKey[] keys = getFormatKeys(XmlDomUtils.getHtmlNamespace(DomUtils.getOwnerDocument(startNode),xmlView.getContext()));
            rtnKey = getFormatAcross(xmlView, resolver, startNode, startOffset, endNode, endOffset, keys);
        }
        
        if ( rtnKey != null ) {
            return rtnKey.getLocalName();
        }
        
        return null;
    }
    
    // Font size ------------------------------------------------------------------------------
    static public String getFontSize( XmlView xmlView, DomRange domRange ) {
        // The helper is requested with null only to obtain its element key. The value is the plain
        // "size" attribute, since a null styleKey selects attribute reading over CSS.
        XmlKey fontSizeKey = TransformationManager.getTransformationManager().getFontSizeHelper(null).getMetadataKey();
        return getAttrValue( xmlView, domRange, fontSizeKey, "size", null );
    }
    
    // Font name  ------------------------------------------------------------------------------
    public static String getFontFace( XmlView xmlView, DomRange domRange ) {
        // Reads the "face" attribute of the font-face helper's element over the range, under the
        // same rules as getFontSize.
        XmlKey fontFaceKey = TransformationManager.getTransformationManager().getFontFaceHelper(null).getMetadataKey();
        return getAttrValue( xmlView, domRange, fontFaceKey, "face", null );
    }

    
    // Link url  ------------------------------------------------------------------------------
    public static String getLinkHref( XmlView xmlView, DomRange domRange) {
        // Reports the "href" of the link helper's element over the range. A range lying partly
        // inside and partly outside such an element yields MIXED_STYLE_CONTENT, unless an ancestor
        // carries the value for all of it.
        XmlKey linkKey = TransformationManager.getTransformationManager().getLinkHelper(null).getMetadataKey();
        return getAttrValue( xmlView, domRange, linkKey, "href", null );
    }


     /**
      * Foreground color comes from the "color" attribute. Background color instead comes from the
      * background-color property parsed out of the "style" attribute, because a non-null styleKey
      * makes getAttrIfNodeIsSame and getAttrForNodeTree read the CSS declaration and ignore fgKey.
      */
     public static String getColor( XmlView xmlView, DomRange domRange, boolean fgColor) {
        XmlKey fgColorKey = null;
        String fgKey = null;
        String styleKey = null;
        if ( fgColor ) {
            fgColorKey = TransformationManager.getTransformationManager().getFgColorHelper(null).getMetadataKey();
            fgKey = "color";
        }
        else { // bg
            fgColorKey = TransformationManager.getTransformationManager().getBgColorHelper(null).getMetadataKey();
            fgKey = "style";
            styleKey = "background-color";
        }
        
        return getAttrValue( xmlView, domRange, fgColorKey, fgKey, styleKey );
     }
     
     
     /**
      * Shared dispatcher for the attribute queries: a node that cannot hold children asks its
      * ancestors, a single container scans its children between the offsets, and distinct end
      * nodes go through getAttrAcross. fgKey names the attribute; styleKey, when non-null, names a
      * CSS property inside the style attribute.
      */
     private static String getAttrValue( XmlView xmlView, DomRange domRange, XmlKey xmlKey, String fgKey, String styleKey) {
 
        TransformationRange range = getTransformationRangeFromDomRange(domRange);
        Node startNode = range.getStartNode();
        int startOffset = range.getStartOffset();
        Node endNode = range.getEndNode();
        int endOffset = range.getEndOffset();
        String rtnVal = null;
        WebAppMetadataResolver resolver = (WebAppMetadataResolver)xmlView.getXmlMetadataResolver();
        if ( startNode == endNode ) {
            if ( !resolver.allowsChildren(startNode) ) {
                rtnVal = getAttrOfAncestor(xmlView, xmlKey, fgKey, styleKey, startNode);
            } else { 
                rtnVal = getAttrInChildren( xmlView, resolver, startNode, startOffset, endOffset, xmlKey, fgKey, styleKey );
            }
        }
        else {
           rtnVal = getAttrAcross( xmlView, resolver, startNode, startOffset, endNode, endOffset, xmlKey, fgKey, styleKey );
        }
        
        return rtnVal;
     }
         
    private static String getAttrInChildren(XmlView xmlView, WebAppMetadataResolver resolver, 
                                            Node node, int startOffset, int endOffset, 
                                            XmlKey xmlKey, String fgKey, String styleKey) {
        // Value inherited from node or its ancestors. It seeds fgValue, so every child must agree
        // with it (ignoring case) or the result turns mixed.
        String caFgValue = getAttrOfAncestor(xmlView, xmlKey, fgKey, styleKey, node);
        String fgValue = caFgValue;
        // Shared static holder: every getAttrForNodeTree call overwrites attrValue, so it is read
        // right after each call.
        AcrossRangeResult result = _sRangeResult;
        String aVal = null;
        boolean tmpUnderSC = false;
        Node child = null;
        boolean acUnderSC = true;
        // Children at indexes startOffset up to but excluding endOffset are scanned. acUnderSC
        // stays true only if every child's whole subtree is wrapped by matching elements of the
        // same value.
        for ( int i = startOffset; i < endOffset; i++ )
        {
            child = DomUtils.getChildAtIndex(node, i);
            tmpUnderSC = getAttrForNodeTree(xmlView, resolver, child, xmlKey, fgKey, styleKey, result);
            aVal = (String)result.attrValue;
            // Fold rules: no value yet and none here leaves a gap, and a mixed child ends the
            // scan. The first value found counts as covering only if it comes from the first
            // scanned child and that child is fully wrapped. A child without a value after one was
            // found is a gap, a case-insensitive difference returns mixed, and an equal value
            // still needs full coverage of that child.
            if (aVal == null && fgValue == null )
                acUnderSC = false;
            else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                return aVal;
            else if ( fgValue == null && aVal != null )
            {
                fgValue = aVal;
                if (i != startOffset || !tmpUnderSC )
                  acUnderSC = false;
            }
            else if ( aVal == null && fgValue != null )
                acUnderSC = false;
            else if ( aVal.compareToIgnoreCase(fgValue) != 0 )
                return MIXED_STYLE_CONTENT;
            else if (!tmpUnderSC )
                acUnderSC = false;
        }
        
        // Example: with no inherited value, a matching element with value "2" around text a,
        // followed by a bare text node b, gives "2" from the first child and then a gap, so the
        // result is MIXED_STYLE_CONTENT. With an inherited "3", gaps are harmless and "3" comes
        // back unless some child holds a different value.
        if ( fgValue == null && caFgValue == null )
            return null;
        else if ( fgValue == null && caFgValue != null )
            return caFgValue;
        else if ( fgValue != null && caFgValue == null && !acUnderSC )
            return MIXED_STYLE_CONTENT;
        
        return fgValue;
        
    }
    
    private static String getAttrAcross(XmlView xmlView, WebAppMetadataResolver resolver, 
                                        Node startNode, int startOffset, Node endNode, 
                                        int endOffset, XmlKey xmlKey, String fgKey, String styleKey) {
        // inside Across
        Node commonAncestor = DomUtils.lowestCommonAncestor(startNode, endNode);
        // The common ancestor's inherited value seeds fgValue; if it is non-null, every value
        // found on any side must match it or the result is mixed, and gaps no longer matter at the
        // end.
        String caFgValue = getAttrOfAncestor(xmlView, xmlKey, fgKey, styleKey, commonAncestor);
        String fgValue = caFgValue;
        AcrossRangeResult result = _sRangeResult;
        String aVal = null;
        boolean tmpUnderSC;
        boolean acLeftUnderSC = true;
        Node lastLeftNode = null;
        // Get start to common ancestor value
        for ( Node node = startNode; node != null; node = node.getParentNode() ) 
        {
            // True only when startNode is the common ancestor, because otherwise the walk stops
            // one level below it. lastLeftNode is then replaced further down by its child at
            // startOffset.
            if ( node == commonAncestor ) {
                lastLeftNode = node;
                break;
            }
            if ( node == startNode ) {
                // At the start node itself, only content after the start counts. A container
                // contributes its children from startOffset through its last child (inclusive end
                // count - 1), while a node without children contributes just its own attribute.
                if ( resolver.allowsChildren(startNode) ) {
                    int nodeChildCount = XmlDomUtils.getChildCount(startNode);
                    acLeftUnderSC = getAttrForNodeTree(xmlView, resolver, startNode, startOffset, 
                                        nodeChildCount - 1, xmlKey, fgKey, styleKey, result);
                    aVal = (String)result.attrValue;
                } else {
                    aVal = getAttrIfNodeIsSame(xmlView, startNode,xmlKey, fgKey, styleKey);
                }
                
            } 
            else aVal = getAttrIfNodeIsSame(xmlView, node,xmlKey, fgKey, styleKey);
            // Same fold as the sibling loop, with two differences for path nodes above startNode.
            // A value found there sets the left flag back to true, since that element wraps
            // everything below it on this side. A path node without a value leaves the flag
            // unchanged, because the branch testing aVal != null is skipped when aVal is null.
            if (aVal == null && fgValue == null )
                acLeftUnderSC = false;
            else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                return aVal;
            else if ( fgValue == null && aVal != null )
            {
                fgValue = aVal;
                if (node !=  startNode)
                  acLeftUnderSC = true;
            }
            else if ( aVal != null || fgValue == null)
                if ( aVal.compareToIgnoreCase(fgValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (node !=  startNode)
                  acLeftUnderSC = true;
            // Stopping one level below the common ancestor leaves lastLeftNode as the ancestor's
            // child on the start path; that node's following siblings belong to the middle scan,
            // not here.
            lastLeftNode = node;
            Node parent = lastLeftNode.getParentNode();
            if ( (parent == commonAncestor) )
                break;
            // Siblings after the current path node lie wholly inside the range, so each is judged
            // by its entire subtree. A value first adopted from a sibling clears the flag, since
            // content before it on this side had none.
            for ( Node sib = node.getNextSibling(); sib != null; sib = sib.getNextSibling() ) {
                tmpUnderSC = getAttrForNodeTree(xmlView, resolver, sib, xmlKey, fgKey, styleKey, result);
                aVal = (String)result.attrValue;

                if (aVal == null && fgValue == null )
                    acLeftUnderSC = false;
                else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                    return aVal;
                else if ( fgValue == null && aVal != null ) {
                    fgValue = aVal;
                    acLeftUnderSC = false;
                }
                else if ( aVal == null && fgValue != null )
                    acLeftUnderSC = false;
                else if ( aVal.compareToIgnoreCase(fgValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (!tmpUnderSC)
                    acLeftUnderSC = false;
                
            }
        }
        
        // Mirror of the left walk, starting from endNode and taking children before endOffset and
        // the previous siblings of each path node.
        boolean acRightUnderSC = true;
        Node rightFirst = null;
        // Get end to common ancestor value
        for ( Node node = endNode; node != null; node = node.getParentNode() ) 
        {
            if ( node == commonAncestor ) {
                rightFirst = node;
                break;
            }
            else if ( node == endNode ) {
                // For a container end node, children 0 to endOffset - 1 inclusive are the ones
                // inside the range. With endOffset 0 the inclusive end is -1, so no child is read,
                // though the end node's own attribute is still checked.
                if ( resolver.allowsChildren(endNode) ) {
                    acRightUnderSC = getAttrForNodeTree(xmlView, resolver, endNode, 0, endOffset - 1, xmlKey, fgKey, styleKey, result);
                    aVal = (String)result.attrValue;
                } else
                    aVal = getAttrIfNodeIsSame(xmlView, endNode,xmlKey, fgKey, styleKey);
            } 
            else aVal = getAttrIfNodeIsSame(xmlView, node,xmlKey, fgKey, styleKey);

            // Unlike the left path, a path node without a value clears acRightUnderSC, except for
            // a container end node, whose coverage was already set from its children.
            if (aVal == null && fgValue == null )
                acRightUnderSC = false;
            else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                return aVal;
            else if ( fgValue == null && aVal != null ) {
                fgValue = aVal;
                if (node != endNode)
                  acRightUnderSC = true;
            }
            else if ( aVal == null && fgValue != null ) {
                if  (node !=  endNode || !resolver.allowsChildren(node) )
                    acRightUnderSC = false;
            }
            else if ( aVal.compareToIgnoreCase(fgValue) != 0 )
                return MIXED_STYLE_CONTENT;
            else if (node !=  endNode)
                acRightUnderSC = true;
            // rightFirst ends as the common ancestor's child on the end path; its preceding
            // siblings are left to the middle scan.
            rightFirst = node;
            Node parent = rightFirst.getParentNode();
            if ( (parent == commonAncestor) )
                break;
            for ( Node sib = rightFirst.getPreviousSibling(); sib != null; sib = sib.getPreviousSibling() ) {
                tmpUnderSC = getAttrForNodeTree(xmlView, resolver, sib, xmlKey, fgKey, styleKey, result);
                aVal = (String)result.attrValue;

                if (aVal == null && fgValue == null )
                    acRightUnderSC = false;
                else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                    return aVal;
                else if ( fgValue == null && aVal != null ) {
                    fgValue = aVal;
                    acRightUnderSC = false;
                }
                else if ( aVal == null && fgValue != null )
                    acRightUnderSC = false;
                else if ( aVal.compareToIgnoreCase(fgValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (!tmpUnderSC)
                    acRightUnderSC = false;
            }
        }
        
        // When a walk stopped at the common ancestor itself, the boundary becomes the ancestor's
        // child at the offset. The IsCA flags record that this child lies inside the range and
        // must be scanned, not skipped.
        boolean leftFirstIsCA = false;
        if ( lastLeftNode == commonAncestor ) {
            lastLeftNode = DomUtils.getChildAtIndex(lastLeftNode, startOffset);
            leftFirstIsCA = true;
        }
        
        boolean rightFirstIsCA = false;
        if ( rightFirst == commonAncestor ) {
            // endOffset is exclusive, so the last child inside is at endOffset - 1; it is clamped
            // at zero to keep the index valid.
            if ( --endOffset < 0)
                endOffset = 0;
            rightFirst = DomUtils.getChildAtIndex(rightFirst, endOffset);
            rightFirstIsCA = true;
        }

        
        // Middle children run from leftFirstIndex up to but excluding rightFirstIndex. Example:
        // ancestor children c0..c4 with the range running from inside c1 to inside c3 give indexes
        // 2 and 3, so only c2 is scanned. Had the start been the ancestor at offset 1, the indexes
        // would be 1 and 3, adding c1.
        int leftFirstIndex = DomUtils.getChildIndex(lastLeftNode);
        int rightFirstIndex = DomUtils.getChildIndex(rightFirst);
        
        if ( !leftFirstIsCA )
            ++leftFirstIndex;
        if ( rightFirstIsCA )
            ++rightFirstIndex;
        
        boolean acMiddleUnderSC = true;
        // Check any middle nodes.
        if ( rightFirstIndex - leftFirstIndex > 0 ) {
            // lastLeftNode is always a child of the common ancestor at this point, so the
            // ancestor's children are indexed directly.
            Node ancestor = lastLeftNode.getParentNode();
            for ( int i = leftFirstIndex; i < rightFirstIndex; i++ ) {
                Node node = DomUtils.getChildAtIndex(ancestor, i);
                tmpUnderSC = getAttrForNodeTree(xmlView, resolver, node, xmlKey, fgKey, styleKey, result); 
                aVal = (String)result.attrValue;

                if (aVal == null && fgValue == null )
                    acMiddleUnderSC = false;
                else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                    return aVal;
                else if ( fgValue == null && aVal != null ) {
                    fgValue = aVal;
                    acMiddleUnderSC = false;
                }
                else if ( aVal == null && fgValue != null )
                    acMiddleUnderSC = false;
                else if ( aVal.compareToIgnoreCase(fgValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (!tmpUnderSC)
                    acMiddleUnderSC = false;
                
            }
        }
        
        // Final decision: nothing anywhere gives null, and an inherited value alone is returned as
        // is. A value found only within the range needs all three parts fully wrapped, or it
        // becomes mixed; otherwise the agreed value is returned.
        if ( fgValue == null && caFgValue == null )
            return null;
        else if ( fgValue == null && caFgValue != null )
            return caFgValue;
        else if ( fgValue != null && caFgValue == null && (!acLeftUnderSC || !acRightUnderSC || !acMiddleUnderSC) )
            return MIXED_STYLE_CONTENT;
        
        return fgValue;
    }
    
    
    /**
     * Climbs from node, returning the first matching element's value. It stops where the resolver
     * forbids inserting xmlKey, so values beyond that boundary are not inherited. Each step takes
     * and releases the read lock through canBeParent.
     */
    public static String getAttrOfAncestor(XmlView xmlView, XmlKey xmlKey, String fgKey, String styleKey,  Node node ) {
        while (node != null) {
            String val = getAttrIfNodeIsSame(xmlView, node,xmlKey, fgKey, styleKey);
            if ( val != null ) return val;
            if ( !canBeParent(xmlView, xmlKey, node) )
                break;
            node = node.getParentNode();
        }
        
        return null;
    }
    
    /**
     * Only a node whose key equals xmlKey contributes. With a styleKey and an element node, the
     * value is the CSS text of that property in the parsed style attribute. Otherwise the
     * attribute named fgKey is read with no namespace, and only when present, so a missing
     * attribute yields null.
     */
    private static String getAttrIfNodeIsSame(XmlView xmlView, Node node, XmlKey xmlKey, String fgKey, String styleKey) {
 
        XmlKey attrKey = xmlView.getNodeXmlKey(node);
        if ( attrKey.equals(xmlKey) ) {
            String attrVal = null;
            if ( styleKey != null && XmlDomUtils.isElementNode(node) ) {
                OCSSStyleDeclaration styles = DocumentUtils.getStyleDeclaration((Element)node, "style");
                OCSSValue attrValue = styles.getProperty(styleKey);
                if ( attrValue != null ) {
                 attrVal = attrValue.getCssText();
                }
            } else {
                if (fgKey != null && ((Element)node).hasAttribute(fgKey))
                    attrVal = ((Element)node).getAttributeNS(null,fgKey);
            }
            return attrVal;
        }
        
        return null;
    }
    
    /**
     * Whole-subtree form: the inclusive child range is 0 to count - 1. For a node the resolver
     * says cannot hold children, the count stays 0, but the range form never enters its child loop
     * then, so only the node's own attribute is examined.
     */
    private static boolean getAttrForNodeTree(XmlView xmlView, WebAppMetadataResolver resolver, 
                                              Node node, XmlKey xmlKey, String fgKey, String styleKey, 
                                              AcrossRangeResult result ) {
        int nodeChildCount = 0;
        if ( resolver.allowsChildren(node) )
            nodeChildCount = XmlDomUtils.getChildCount(node) - 1;

        return getAttrForNodeTree(xmlView, resolver, node, 0, nodeChildCount, xmlKey, fgKey, styleKey, result);
    }

    
    /**
     * One holder shared by every scan in the class: tree walkers put their value (a String, or an
     * XmlKey for formats) in attrValue and report coverage through their return value. Nested
     * recursive calls overwrite it, which is why every caller reads attrValue immediately after
     * its call.
     */
    private static AcrossRangeResult _sRangeResult = new AcrossRangeResult();
    private static class AcrossRangeResult {
        Object attrValue;
        public boolean allChildrenUnderSC;
    }

    /**
     * Post-order walk: children from startOffset to endOffset inclusive are folded first, then the
     * node's own attribute. Returns true only when the value found wraps all of the content; when
     * nothing was found, attrValue is null and the result is false.
     */
    private static boolean getAttrForNodeTree(XmlView xmlView, WebAppMetadataResolver resolver, 
                                              Node node, int startOffset, int endOffset, XmlKey xmlKey, String fgKey, String styleKey, AcrossRangeResult result) {
        Node child;
        XmlKey attrNodeXmlKey;
        String attrVal = null;
        String tmpVal;
        String childAttrValue = null;
        boolean allChildrenUnderSC = true;
        if ( resolver.allowsChildren(node) ) {
          boolean acUnderSC;
          // Children fold as in the range scans, except that the first value counts as covering
          // only when it comes from child index 0 and that child is fully covered. A mixed or
          // differing child stops the loop at once.
          for ( int i = startOffset; i <= endOffset; i++ ) {
            child = DomUtils.getChildAtIndex(node, i);
            // Recursively, get the child tree values.
            int nodeChildCount = 0;
            if ( resolver.allowsChildren(child) )
                nodeChildCount = XmlDomUtils.getChildCount(child) - 1;

            acUnderSC = getAttrForNodeTree(xmlView, resolver, child, 0, nodeChildCount, xmlKey, fgKey, styleKey, result);
            tmpVal = (String)result.attrValue;
            if (tmpVal == null && childAttrValue == null )
              allChildrenUnderSC = false;
            // If the range nodes all have the same style and they are all style nodes and all the style nodes
            // wrap all the children nodes, then get all styles for all arange nodes.
            else if ( tmpVal != null && tmpVal == MIXED_STYLE_CONTENT) {
              childAttrValue = tmpVal;
              allChildrenUnderSC = false;
              break;
            } else if ( childAttrValue == null ) {
              childAttrValue = tmpVal;
              if (i != 0 || !acUnderSC )
                allChildrenUnderSC = false;
            } else if ( tmpVal == null )
              allChildrenUnderSC = false;
            else if ( childAttrValue.compareToIgnoreCase(tmpVal) != 0 ) {
              childAttrValue = MIXED_STYLE_CONTENT;
              allChildrenUnderSC = false;
              break;
            } else if (!acUnderSC)
              allChildrenUnderSC = false;
          }
        }
        
        // A mixed result from the children returns before the node's own attribute is consulted,
        // so an outer matching element cannot hide a mixed interior.
        if ( childAttrValue != null ) {
          if ( childAttrValue == MIXED_STYLE_CONTENT) {
            result.attrValue = childAttrValue;
            return false;
          }
        }

        // If the node itself is a matching element with a value, it wraps its whole subtree, so
        // coverage becomes true even when children had gaps, and a value differing from the
        // children's gives mixed. Example: an element with value 2 around one with value 4 around
        // text returns mixed, while 2 around 2 returns 2, covered.
        attrNodeXmlKey = xmlView.getNodeXmlKey(node);
          // Check if this node is the attribute type
        if ( attrNodeXmlKey.equals(xmlKey) ) {
            attrVal = null;
            if ( styleKey != null && XmlDomUtils.isElementNode(node) ) {
                OCSSStyleDeclaration styles = DocumentUtils.getStyleDeclaration((Element)node, "style");
                OCSSValue attrValue = styles.getProperty(styleKey);
                if ( attrValue != null ) {
                 attrVal = attrValue.getCssText();
                }
            } else {
                if (((Element)node).hasAttribute(fgKey))
                    attrVal = ((Element)node).getAttributeNS(null,fgKey);
            }
            if ( attrVal != null ) {
              if ( childAttrValue == null ) { 
                childAttrValue = attrVal;
                allChildrenUnderSC = true;
              }  else if ( childAttrValue.compareToIgnoreCase(attrVal) == 0 ) { // This is the same as the previous attributes
                allChildrenUnderSC = true;
              }  else { // This is not the same so mixed
                childAttrValue = MIXED_STYLE_CONTENT;
                allChildrenUnderSC = false;
              }
            }
            
          }
        if ( childAttrValue != null ) {
          result.attrValue = childAttrValue;
          return allChildrenUnderSC;
        }
        result.attrValue = null;
        return false;
    }
    
    
    /**
     * Alignment needs no key from the caller. A block element recognized by
     * AlignHelper.isAlignBlockKey gives its align attribute if present, and an element accepted by
     * AlignHelper.isAlignCenterKey yields "center".
     */
    private static String getAlignIfNodeIsSame(XmlView xmlView, Node node) {
        String attrVal = null;

        XmlKey attrNodeXmlKey = xmlView.getNodeXmlKey(node);
        if ( AlignHelper.isAlignBlockKey(node.getNamespaceURI(), attrNodeXmlKey) && ((Element)node).hasAttribute("align") )
            attrVal = ((Element)node).getAttributeNS(null,"align");
        // AlignCenter does not have attribute
        else if ( AlignHelper.isAlignCenterKey(node.getNamespaceURI(), attrNodeXmlKey) )
            attrVal = "center";
        
        return attrVal;
    }
    
    /**
     * Unlike getAttrOfAncestor, climbs all the way to the root without any insertion check,
     * returning the first alignment found.
     */
    private static String getAlignAncestor(XmlView xmlView,  Node node, XmlKey xmlKey) {
        while (node != null) {
            String aVal = getAlignIfNodeIsSame(xmlView, node);
            if ( aVal != null ) return aVal;
            node = node.getParentNode();
        }
        
        return null;
    }
    
    /**
     * Same child fold as getAttrInChildren, seeded with the inherited alignment, except that
     * indexes with no child are skipped. Example: an inherited "center" with a scanned block child
     * whose align is "left" returns MIXED_STYLE_CONTENT.
     */
    private static String getAlignInChildren(XmlView xmlView, WebAppMetadataResolver resolver, 
                                            Node node, int startOffset, int endOffset, XmlKey xmlKey) {
        String caAttrValue = getAlignAncestor(xmlView, node, xmlKey);
        String attrValue = caAttrValue;
        AcrossRangeResult result = _sRangeResult;
        String aVal = null;
        boolean tmpUnderSC = false;
        Node child = null;
        boolean acUnderSC = true;
        for ( int i = startOffset; i < endOffset; i++ )
        {
            child = DomUtils.getChildAtIndex(node, i);
            if (child != null ) {
              tmpUnderSC = getAlignForNodeTree(xmlView, resolver, child, result);
              aVal = (String)result.attrValue;
              if (aVal == null && attrValue == null )
                acUnderSC = false;
              else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                return aVal;
              else if ( attrValue == null && aVal != null ) {
                attrValue = aVal;
                if (i != startOffset || !tmpUnderSC )
                  acUnderSC = false;
              }
              else if ( aVal == null && attrValue != null )
                acUnderSC = false;
              else if ( aVal.compareToIgnoreCase(attrValue) != 0 )
                return MIXED_STYLE_CONTENT;
              else if (!tmpUnderSC )
                acUnderSC = false;
            }
        }
        
        if ( attrValue == null && caAttrValue == null )
            return null;
        else if ( attrValue == null && caAttrValue != null )
            return caAttrValue;
        else if ( attrValue != null && caAttrValue == null && !acUnderSC )
            return MIXED_STYLE_CONTENT;
        
        return attrValue;
        
    }
    
    /**
     * Mirrors getAttrAcross with alignment values: the left path, the right path, then the common
     * ancestor's children between them, folded with the same rules and ending with the same final
     * decision.
     */
    private static String getAlignAcross(XmlView xmlView, WebAppMetadataResolver resolver, 
                                        Node startNode, int startOffset, Node endNode, 
                                        int endOffset, XmlKey xmlKey) {
        // inside Across
        Node commonAncestor = DomUtils.lowestCommonAncestor(startNode, endNode);
        String caAttrValue = getAlignAncestor(xmlView, commonAncestor, xmlKey);
        String attrValue = caAttrValue;
        AcrossRangeResult result = _sRangeResult;
        String aVal = null;
        boolean tmpUnderSC;
        boolean acLeftUnderSC = true;
        Node lastLeftNode = null;
        // Get start to common ancestor value
        for ( Node node = startNode; node != null; node = node.getParentNode() ) 
        {
            if ( node == commonAncestor ) {
                lastLeftNode = node;
                break;
            }
            if ( node == startNode ) {
                if ( resolver.allowsChildren(startNode) ) {
                    // Here the inclusive end is count - 1, computed before the call; for a
                    // container with no children it is -1, and only the node's own alignment is
                    // read.
                    int nodeChildCount = XmlDomUtils.getChildCount(startNode) - 1;
                    acLeftUnderSC = getAlignForNodeTree(xmlView, resolver, startNode, startOffset, 
                                        nodeChildCount, result);
                    aVal = (String)result.attrValue;
                } else {
                    aVal = getAlignIfNodeIsSame(xmlView, startNode);
                }
            } 
            else aVal = getAlignIfNodeIsSame(xmlView, node);
            if (aVal == null && attrValue == null )
                acLeftUnderSC = false;
            else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                return aVal;
            else if ( attrValue == null && aVal != null )
            {
                attrValue = aVal;
                if (node != startNode)
                  acLeftUnderSC = true;
            }
            else if ( aVal != null || attrValue == null)
                if ( aVal.compareToIgnoreCase(attrValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (node != startNode)
                  acLeftUnderSC = true;
            lastLeftNode = node;
            Node parent = lastLeftNode.getParentNode();
            if ( (parent == commonAncestor) )
                break;
            for ( Node sib = node.getNextSibling(); sib != null; sib = sib.getNextSibling() ) {
                tmpUnderSC = getAlignForNodeTree(xmlView, resolver, sib, result);
                aVal = (String)result.attrValue;

                if (aVal == null && attrValue == null )
                    acLeftUnderSC = false;
                else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                    return aVal;
                else if ( attrValue == null && aVal != null ) {
                    attrValue = aVal;
                    acLeftUnderSC = false;
                }
                else if ( aVal == null && attrValue != null )
                    acLeftUnderSC = false;
                else if ( aVal.compareToIgnoreCase(attrValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (!tmpUnderSC)
                    acLeftUnderSC = false;
                
            }
        }
        
        boolean acRightUnderSC = true;
        Node rightFirst = null;
        // Get end to common ancestor value
        for ( Node node = endNode; node != null; node = node.getParentNode() ) 
        {
            if ( node == commonAncestor ) {
                rightFirst = node;
                break;
            }
            else if ( node == endNode ) {
                if ( resolver.allowsChildren(endNode) ) {
                    acRightUnderSC = getAlignForNodeTree(xmlView, resolver, endNode, 0, endOffset - 1, result);
                    aVal = (String)result.attrValue;
                } else
                    aVal = getAlignIfNodeIsSame(xmlView, endNode);
            } 
            else aVal = getAlignIfNodeIsSame(xmlView, node);

            // Unlike getAttrAcross, a right-side path node without a value leaves acRightUnderSC
            // unchanged, just as on the left side.
            if (aVal == null && attrValue == null )
                acRightUnderSC = false;
            else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                return aVal;
            else if ( attrValue == null && aVal != null ) {
                attrValue = aVal;
                if (node != endNode)
                  acRightUnderSC = true;
            }
            else if ( aVal != null || attrValue == null )
                if ( aVal.compareToIgnoreCase(attrValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (node != endNode)
                  acRightUnderSC = true;
            rightFirst = node;
            Node parent = rightFirst.getParentNode();
            if ( (parent == commonAncestor) )
                break;
            for ( Node sib = rightFirst.getPreviousSibling(); sib != null; sib = sib.getPreviousSibling() ) {
                tmpUnderSC = getAlignForNodeTree(xmlView, resolver, sib, result);
                aVal = (String)result.attrValue;

                if (aVal == null && attrValue == null )
                    acRightUnderSC = false;
                else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                    return aVal;
                else if ( attrValue == null && aVal != null ) {
                    attrValue = aVal;
                    acRightUnderSC = false;
                }
                else if ( aVal == null && attrValue != null )
                    acRightUnderSC = false;
                else if ( aVal.compareToIgnoreCase(attrValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (!tmpUnderSC)
                    acRightUnderSC = false;
            }
        }
        
        boolean leftFirstIsCA = false;
        if ( lastLeftNode == commonAncestor ) {
            lastLeftNode = DomUtils.getChildAtIndex(lastLeftNode, startOffset);
            leftFirstIsCA = true;
        }
        
        boolean rightFirstIsCA = false;
        // Same boundary arithmetic as getAttrAcross: the exclusive endOffset is stepped back to
        // the last child inside, and the IsCA flags keep boundary children in the middle scan.
        if ( rightFirst == commonAncestor ) {
            if ( --endOffset < 0)
                endOffset = 0;
            rightFirst = DomUtils.getChildAtIndex(rightFirst, endOffset);
            rightFirstIsCA = true;
        }
        
        int leftFirstIndex = DomUtils.getChildIndex(lastLeftNode);
        int rightFirstIndex = DomUtils.getChildIndex(rightFirst);
        
        if ( !leftFirstIsCA )
            ++leftFirstIndex;
        if ( rightFirstIsCA )
            ++rightFirstIndex;
        
        boolean acMiddleUnderSC = true;
        // Check any middle nodes.
        if ( rightFirstIndex - leftFirstIndex > 0 ) {
            Node ancestor = lastLeftNode.getParentNode();
            for ( int i = leftFirstIndex; i < rightFirstIndex; i++ ) {
                Node node = DomUtils.getChildAtIndex(ancestor, i);
                tmpUnderSC = getAlignForNodeTree(xmlView, resolver, node, result); 
                aVal = (String)result.attrValue;

                if (aVal == null && attrValue == null )
                    acMiddleUnderSC = false;
                else if ( aVal != null && aVal == MIXED_STYLE_CONTENT)
                    return aVal;
                else if ( attrValue == null && aVal != null ) {
                    attrValue = aVal;
                    acMiddleUnderSC = false;
                }
                else if ( aVal == null && attrValue != null )
                    acMiddleUnderSC = false;
                else if ( aVal.compareToIgnoreCase(attrValue) != 0 )
                    return MIXED_STYLE_CONTENT;
                else if (!tmpUnderSC)
                    acMiddleUnderSC = false;
                
            }
        }
        
        if ( attrValue == null && caAttrValue == null )
            return null;
        else if ( attrValue == null && caAttrValue != null )
            return caAttrValue;
        else if ( attrValue != null && caAttrValue == null && (!acLeftUnderSC || !acRightUnderSC || !acMiddleUnderSC) )
            return MIXED_STYLE_CONTENT;
        
        return attrValue;
    }
    

    /**
     * Whole-subtree form of the alignment walk, with inclusive children 0 to count - 1.
     */
    private static boolean getAlignForNodeTree(XmlView xmlView, WebAppMetadataResolver resolver, Node node, AcrossRangeResult result) {
        int nodeChildCount = 0;
        if ( resolver.allowsChildren(node) )
            nodeChildCount = XmlDomUtils.getChildCount(node) - 1;

        return getAlignForNodeTree(xmlView, resolver, node, 0, nodeChildCount, result);
    }
    
    /**
     * Post-order like getAttrForNodeTree: children first, then the node's own alignment. A mixed
     * interior returns early, before the node is examined.
     */
    private static boolean getAlignForNodeTree(XmlView xmlView, WebAppMetadataResolver resolver, 
                                              Node node, int startOffset, int endOffset, AcrossRangeResult result) {
        Node child;
        String attrVal = null;
        String tmpVal;
        String childAttrValue = null;
        boolean allChildrenUnderSC = true;
        if ( resolver.allowsChildren(node) ) {
          boolean acUnderSC;
          for ( int i = startOffset; i <= endOffset; i++ ) {
            child = DomUtils.getChildAtIndex(node, i);
            // Recursively, get the child tree values.
            int nodeChildCount = 0;
            if ( resolver.allowsChildren(child) )
                nodeChildCount = XmlDomUtils.getChildCount(child) - 1;

            acUnderSC = getAlignForNodeTree(xmlView, resolver, child, 0, nodeChildCount, result);
            tmpVal = (String)result.attrValue;
            if (tmpVal == null && childAttrValue == null )
              allChildrenUnderSC = false;
            // If the range nodes all have the same style and they are all style nodes and all the style nodes
            // wrap all the children nodes, then get all styles for all arange nodes.
            else if ( tmpVal != null && tmpVal == MIXED_STYLE_CONTENT) {
              childAttrValue = tmpVal;
              allChildrenUnderSC = false;
              break;
            } else if ( childAttrValue == null ) {
              childAttrValue = tmpVal;
              if (i != 0 || !acUnderSC )
                allChildrenUnderSC = false;
            } else if ( tmpVal == null )
              allChildrenUnderSC = false;
            else if ( childAttrValue.compareToIgnoreCase(tmpVal) != 0 ) {
              childAttrValue = MIXED_STYLE_CONTENT;
              allChildrenUnderSC = false;
              break;
            } else if (!acUnderSC)
              allChildrenUnderSC = false;
          }
        }
        
        if ( childAttrValue != null ) {
          if ( childAttrValue == MIXED_STYLE_CONTENT) {
            result.attrValue = childAttrValue;
            return false;
          }
        }

        XmlKey attrKey = xmlView.getNodeXmlKey(node);
        // AlignCenter does not have attribute
        boolean isAlignCenter = AlignHelper.isAlignCenterKey(node.getNamespaceURI(), attrKey);
        // The node's own alignment covers its whole subtree. Example: a center element containing
        // a block element aligned "right" yields mixed, while one aligned "center" in any letter
        // case yields a covered value.
        if ( AlignHelper.isAlignBlockKey(node.getNamespaceURI(), attrKey) || isAlignCenter ) {
            attrVal = null;
            if ( isAlignCenter )
                attrVal = "center";
            else if ( ((Element)node).hasAttribute("align") )
                attrVal = ((Element)node).getAttributeNS(null,"align");
            if ( attrVal != null ) {
              if ( childAttrValue == null ) { 
                childAttrValue = attrVal;
                allChildrenUnderSC = true;
              }  else if ( childAttrValue.compareToIgnoreCase(attrVal) == 0 ) { // This is the same as the previous attributes
                allChildrenUnderSC = true;
              }  else { // This is not the same so mixed
                childAttrValue = MIXED_STYLE_CONTENT;
                allChildrenUnderSC = false;
              }
            }
        }
        
        if ( childAttrValue != null ) {
          result.attrValue = childAttrValue;
          return allChildrenUnderSC;
        }
        result.attrValue = null;
        return false;
    }
    

    //Format -----------------------------------------------------------------------
    private static XmlKey getFormatAcross(XmlView xmlView, WebAppMetadataResolver resolver, 
                                        Node startNode, int startOffset, Node endNode, 
                                        int endOffset, XmlKey[] keys) {
        // inside Across
        Node commonAncestor = DomUtils.lowestCommonAncestor(startNode, endNode);
        // Format values are XmlKeys, and the mixed marker is getBodyKey(), tested with equals. The
        // common ancestor's nearest format element seeds the fold. Unlike the attribute and
        // alignment versions, a start node that cannot hold children is judged through
        // getFormatForNodeTree, so its coverage flag comes from that walk as well.
        XmlKey caKeyValue = getFormatAncestor(xmlView, commonAncestor, keys);
        XmlKey childKeyValue = caKeyValue;
        AcrossRangeResult result = _sRangeResult;
        XmlKey aVal = null;
        boolean tmpUnderSC;
        boolean acLeftUnderSC = true;
        Node lastLeftNode = null;
        // Get start to common ancestor value
        for ( Node node = startNode; node != null; node = node.getParentNode() ) 
        {
            if ( node == commonAncestor ) {
                lastLeftNode = node;
                break;
            }
            if ( node == startNode ) {
                if ( resolver.allowsChildren(startNode) ) {
                    int nodeChildCount = XmlDomUtils.getChildCount(startNode) - 1;
                    acLeftUnderSC = getFormatForNodeTree(xmlView, resolver, startNode, startOffset, 
                                        nodeChildCount, keys, result);
                } else {
                    acLeftUnderSC = getFormatForNodeTree(xmlView, resolver, startNode, keys, result);
                }
                aVal = (XmlKey)result.attrValue;
            } 
            else aVal = getKeyInKeys(xmlView.getNodeXmlKey(node), keys);
            // Same fold as getAttrAcross, with equals in place of the case-insensitive comparison;
            // any disagreement returns the body key. Path nodes above startNode contribute only
            // their own key, via getKeyInKeys.
            if (aVal == null && childKeyValue == null )
                acLeftUnderSC = false;
            else if ( aVal != null && aVal.equals(getBodyKey()))
                return aVal;
            else if ( childKeyValue == null && aVal != null )
            {
                childKeyValue = aVal;
                if (node != startNode)
                  acLeftUnderSC = true;
            }
            else if ( aVal != null || childKeyValue == null)
                if ( !aVal.equals(childKeyValue) )
                    return getBodyKey();
                else if (node != startNode)
                  acLeftUnderSC = true;
            lastLeftNode = node;
            Node parent = lastLeftNode.getParentNode();
            if ( (parent == commonAncestor) )
                break;
            for ( Node sib = node.getNextSibling(); sib != null; sib = sib.getNextSibling() ) {
                tmpUnderSC = getFormatForNodeTree(xmlView, resolver, sib, keys, result);
                aVal = (XmlKey)result.attrValue;

                if (aVal == null && childKeyValue == null )
                    acLeftUnderSC = false;
                else if ( aVal != null && aVal.equals(getBodyKey()) )
                    return aVal;
                else if ( childKeyValue == null && aVal != null ) {
                    childKeyValue = aVal;
                    acLeftUnderSC = false;
                }
                else if ( aVal == null && childKeyValue != null )
                    acLeftUnderSC = false;
                else if ( !aVal.equals(childKeyValue) )
                    return getBodyKey();
                else if (!tmpUnderSC)
                    acLeftUnderSC = false;
                
            }
        }
        
        boolean acRightUnderSC = true;
        Node rightFirst = null;
        // Get end to common ancestor value
        for ( Node node = endNode; node != null; node = node.getParentNode() ) 
        {
            if ( node == commonAncestor ) {
                rightFirst = node;
                break;
            }
            else if ( node == endNode ) {
                if ( resolver.allowsChildren(endNode) ) {
                    // A container end node takes children 0 to endOffset - 1; an end node without
                    // children uses the whole-subtree walk.
                    acRightUnderSC = getFormatForNodeTree(xmlView, resolver, endNode, 0, endOffset - 1, keys, result);
                } else
                    acRightUnderSC = getFormatForNodeTree(xmlView, resolver, endNode, keys, result);
                aVal = (XmlKey)result.attrValue;
            } 
            else aVal = getKeyInKeys(xmlView.getNodeXmlKey(node), keys);
            
            // A right-side path node without a key leaves acRightUnderSC unchanged here, matching
            // the left side.
            if (aVal == null && childKeyValue == null )
                acRightUnderSC = false;
            else if ( aVal != null && aVal.equals(getBodyKey()) )
                return aVal;
            else if ( childKeyValue == null && aVal != null ) {
                childKeyValue = aVal;
                if (node != endNode)
                  acRightUnderSC = true;
            }
            else if ( aVal != null || childKeyValue == null ) {
                if  ( !aVal.equals(childKeyValue) )
                    return getBodyKey();
                else if (node != endNode)
                  acRightUnderSC = true;
            }
            rightFirst = node;
            Node parent = rightFirst.getParentNode();
            if ( (parent == commonAncestor) )
                break;
            for ( Node sib = rightFirst.getPreviousSibling(); sib != null; sib = sib.getPreviousSibling() ) {
                tmpUnderSC = getFormatForNodeTree(xmlView, resolver, sib, keys, result);
                aVal = (XmlKey)result.attrValue;

                if (aVal == null && childKeyValue == null )
                    acRightUnderSC = false;
                else if ( aVal != null && aVal.equals(getBodyKey()) )
                    return aVal;
                else if ( childKeyValue == null && aVal != null ) {
                    childKeyValue = aVal;
                    acRightUnderSC = false;
                }
                else if ( aVal == null && childKeyValue != null )
                    acRightUnderSC = false;
                else if ( !aVal.equals(childKeyValue) )
                    return getBodyKey();
                else if (!tmpUnderSC)
                    acRightUnderSC = false;
            }
        }
        
        // Boundary arithmetic is identical to getAttrAcross; the middle children between the two
        // paths are folded with the same rules.
        boolean leftFirstIsCA = false;
        if ( lastLeftNode == commonAncestor ) {
            lastLeftNode = DomUtils.getChildAtIndex(lastLeftNode, startOffset);
            leftFirstIsCA = true;
        }
        
        boolean rightFirstIsCA = false;
        if ( rightFirst == commonAncestor ) {
            if ( --endOffset < 0)
                endOffset = 0;
            rightFirst = DomUtils.getChildAtIndex(rightFirst, endOffset);
            rightFirstIsCA = true;
        }

        
        int leftFirstIndex = DomUtils.getChildIndex(lastLeftNode);
        int rightFirstIndex = DomUtils.getChildIndex(rightFirst);
        
        if ( !leftFirstIsCA )
            ++leftFirstIndex;
        if ( rightFirstIsCA )
            ++rightFirstIndex;
        
        boolean acMiddleUnderSC = true;
        // Check any middle nodes.
        if ( rightFirstIndex - leftFirstIndex > 0 ) {
            Node ancestor = lastLeftNode.getParentNode();
            for ( int i = leftFirstIndex; i < rightFirstIndex; i++ ) {
                Node node = DomUtils.getChildAtIndex(ancestor, i);
                tmpUnderSC = getFormatForNodeTree(xmlView, resolver, node, keys, result); 
                aVal = (XmlKey)result.attrValue;

                if (aVal == null && childKeyValue == null )
                    acMiddleUnderSC = false;
                else if ( aVal != null && aVal.equals(getBodyKey()) )
                    return aVal;
                else if ( childKeyValue == null && aVal != null ) {
                    childKeyValue = aVal;
                    acMiddleUnderSC = false;
                }
                else if ( aVal == null && childKeyValue != null )
                    acMiddleUnderSC = false;
                else if ( !aVal.equals(childKeyValue) )
                    return getBodyKey();
                else if (!tmpUnderSC)
                    acMiddleUnderSC = false;
                
            }
        }
        
        // Same final decision as getAttrAcross, with the body key standing for mixed formats.
        if ( childKeyValue == null && caKeyValue == null )
            return null;
        else if ( childKeyValue == null && caKeyValue != null )
            return caKeyValue;
        else if ( childKeyValue != null && caKeyValue == null && (!acLeftUnderSC || !acRightUnderSC || !acMiddleUnderSC) )
            return getBodyKey();
        
        return childKeyValue;
    }
    
    private static XmlKey getFormatInChildren(XmlView xmlView, WebAppMetadataResolver resolver, 
                                              Node startNode, int startOffset, int endOffset, 
                                              XmlKey[] keys) {
        
        
        // The inherited value is the key of the nearest node that XmlDomUtils.getAncestorOrNode
        // finds for the format keys, not the result of getFormatAncestor. Children between the
        // offsets (end exclusive) are then folded; in this method and getFormatForNodeTree, keys
        // are compared with != rather than equals.
        Node ancestor = XmlDomUtils.getAncestorOrNode(startNode, keys, null);
        XmlKey caKeyValue = null;
        if ( ancestor != null ) 
            caKeyValue = xmlView.getNodeXmlKey(ancestor);
        XmlKey keyValue = caKeyValue;
        AcrossRangeResult result = _sRangeResult;
        XmlKey aVal = null;
        boolean tmpUnderSC;
        Node node = null;
        boolean acUnderSC = true;
        for ( int i = startOffset; i < endOffset; i++ )
        {
            node = DomUtils.getChildAtIndex(startNode, i);
            tmpUnderSC = getFormatForNodeTree(xmlView, resolver, node, keys, result);
            aVal = (XmlKey)result.attrValue;
            if (aVal == null && keyValue == null )
                acUnderSC = false;
            else if ( aVal != null && aVal.equals(getBodyKey()) )
                return aVal;
            else if ( keyValue == null && aVal != null )
            {
                keyValue = aVal;
                if (i != startOffset || !tmpUnderSC )
                  acUnderSC = false;
            }
            else if ( aVal == null && keyValue != null )
                acUnderSC = false;
            else if ( aVal != keyValue )
                return getBodyKey();
            else if (!tmpUnderSC )
                acUnderSC = false;
        }
        
        if ( keyValue == null && caKeyValue == null )
            return null;
        else if ( keyValue == null && caKeyValue != null )
            return caKeyValue;
        else if ( keyValue != null && caKeyValue == null && !acUnderSC )
            return getBodyKey();
        
        return keyValue;
        
    }
    
    /**
     * Whole-subtree form of the format walk, with inclusive children 0 to count - 1.
     */
    private static boolean getFormatForNodeTree(XmlView xmlView, WebAppMetadataResolver resolver, 
                                                Node node, XmlKey[] keys,
                                                AcrossRangeResult result) {
        int nodeChildCount = 0;
        if ( resolver.allowsChildren(node) )
            nodeChildCount = XmlDomUtils.getChildCount(node) - 1;

        return getFormatForNodeTree(xmlView, resolver, node, 0, nodeChildCount, keys, result);
    }
    
    /**
     * Post-order walk over format keys: children are folded first. Then, if the node itself is a
     * format element, its key covers the subtree when it matches the children's key, and turns the
     * result into the body key when it differs. Example: a format element nested inside a
     * different format element gives the body key.
     */
    private static boolean getFormatForNodeTree(XmlView xmlView, WebAppMetadataResolver resolver, 
                                                Node node, int startOffset, int endOffset, XmlKey[] keys, 
                                                AcrossRangeResult result) {
        Node child;
        XmlKey tmpVal;
        XmlKey childKeyValue = null;
        boolean allChildrenUnderSC = true;
        if ( resolver.allowsChildren(node) ) {
          boolean acUnderSC;
          for ( int i = startOffset; i <= endOffset; i++ ) {
            child = DomUtils.getChildAtIndex(node, i);
            // Recursively, get the child tree values.
            int nodeChildCount = 0;
            if ( resolver.allowsChildren(child) )
                nodeChildCount = XmlDomUtils.getChildCount(child) - 1;

            acUnderSC = getFormatForNodeTree(xmlView, resolver, child, 0, nodeChildCount, keys, result);
            tmpVal = (XmlKey)result.attrValue;
            if (tmpVal == null && childKeyValue == null )
              allChildrenUnderSC = false;
            // If the range nodes all have the same style and they are all style nodes and all the style nodes
            // wrap all the children nodes, then get all styles for all arange nodes.
            else if ( tmpVal != null && tmpVal.equals(getBodyKey()) ) {
              childKeyValue = tmpVal;
              allChildrenUnderSC = false;
              break;
            } else if ( childKeyValue == null ) {
              childKeyValue = tmpVal;
              if (i != 0 || !acUnderSC )
                allChildrenUnderSC = false;
            } else if ( tmpVal == null )
              allChildrenUnderSC = false;
            else if ( childKeyValue != tmpVal ) {
              childKeyValue = getBodyKey();
              allChildrenUnderSC = false;
              break;
            } else if (!acUnderSC)
              allChildrenUnderSC = false;
          }
        }
        
        if ( childKeyValue != null ) {
          // A body-key result from the children returns at once, so the node's own key is not
          // considered.
          if ( childKeyValue.equals(getBodyKey() )) {
            result.attrValue = childKeyValue;
            return false;
          }
        }

        XmlKey attrKey = xmlView.getNodeXmlKey(node);
        
        if ( isKeyInKeys(attrKey, keys) ) {
            if ( childKeyValue == null ) { 
              childKeyValue = attrKey;
              allChildrenUnderSC = true;
            }  else if ( childKeyValue == attrKey ) { // This is the same as the previous attributes
              allChildrenUnderSC = true;
            }  else { // This is not the same so mixed
              childKeyValue = getBodyKey();
              allChildrenUnderSC = false;
            }
        }
        
        if ( childKeyValue != null ) {
          result.attrValue = childKeyValue;
          return allChildrenUnderSC;
        }
        result.attrValue = null;
        return false;
    }

    /**
     * Climbs to the root, returning the first node key found among keys; no insertion check limits
     * the climb.
     */
    private static XmlKey getFormatAncestor(XmlView xmlView, Node node, XmlKey[] keys) {
        XmlKey key = null;
        while (node != null) {
            key = getKeyInKeys(xmlView.getNodeXmlKey(node), keys);
            if ( key != null ) return key;
            node = node.getParentNode();
        }
        
        return null;
    }
    
    /**
     * Scans keys from the end and, on the first equals match, returns the argument key rather than
     * the array entry; otherwise it returns null. A null key never matches, since equals with null
     * is false.
     */
    private static XmlKey getKeyInKeys(XmlKey key, XmlKey[] keys) {
        for ( int i = keys.length - 1; i >= 0; i-- )
          if (keys[i].equals(key) )
            return key;
            
        return null;
    }
    
    // Color -----------------------------------------------------------------------
    public static String toHexString(int c) {
        // Values below 0x10 get a leading "0".
        String hs = Integer.toHexString(c);
        // Pads a single hex digit to two: 10 gives "0a" and 255 gives "ff", so any value from 0 to
        // 255 yields exactly two digits.
        return (c <= 0x0F )?"0"+hs:hs;
    }

    /**
     * Names made only of letters go to ParsingUtil.getColor; anything else, such as a value
     * starting with '#', goes to ParsingUtil.getColorFromValue. A null name, or any exception
     * thrown while parsing, gives null.
     */
    public static Color getColor(String colorName) {
        Color rtnColor = null;
        if ( colorName != null ) {
            try {
                if ( isAlpha(colorName) ) {
                    rtnColor =  ParsingUtil.getColor(colorName);
                } else {
                    rtnColor = ParsingUtil.getColorFromValue(colorName);
                }
            } catch (Exception e) {
                
            } 
        }
        
        return rtnColor;
    }

    /**
     * True when every character is a letter by Character.isLetter; a digit, '#', space or hyphen
     * makes it false.
     */
    public static boolean isAlpha (String input) {
        for (int size = input.length(), i = 0; i < size; i++) {
            char c = input.charAt(i);
            if (!Character.isLetter(c))
                return false;
        }
        return true;
    }
    
    /**
     * Builds a derived attribute key for attrName on the node's element key and reports whether
     * the grammar defines a component for it.
     */
    public static boolean doesNodeSupportAttr(XmlView xmlView, Node node, String namespace, String attrName) {
        XmlKey nodeKey = xmlView.getBaseModel().getNodeXmlKey(node);
        XmlKey attrKey = DerivedXmlKey.createAttributeKey(xmlView.getContext().getGrammarResolver(), nodeKey, attrName);
        return (xmlView.getBaseModel().getGrammarComponent(attrKey) != null);
    }

    /**
     * Same backward scan as getKeyInKeys, returning only whether a match exists.
     */
    private static boolean isKeyInKeys(XmlKey key, XmlKey[] keys) {
        for ( int i = keys.length - 1; i >= 0; i-- )
            if (keys[i].equals(key) )
                return true;
        return false;
    }

    /**
     * Endpoints as node-plus-offset pairs. For a text node the offset counts characters; for other
     * nodes it is a child slot index as produced by getTransformationRangeFromDomRange, and the
     * scans treat the end offset as exclusive. The enclosing class also sets the private fields
     * directly, bypassing the setters.
     */
    public static class TransformationRange {
        private Node            _mStartNode;           // start node
        private int             _mStartOffset;         // start offset
        private Node            _mEndNode;             // end node
        private int             _mEndOffset;           // end offset
        
        public void setStart(Node startNode, int startOffset) {
            _mStartNode = startNode;
            _mStartOffset = startOffset;
        }
        
        public void setEnd(Node endNode, int endOffset) {
            _mEndNode = endNode;
            _mEndOffset = endOffset;
        }
        
        public Node getStartNode() {
            return _mStartNode;
        }
        
        public Node getEndNode() {
            return _mEndNode;
        }
        public int getStartOffset() {
            return _mStartOffset;
        }
        
        public int getEndOffset() {
            return _mEndOffset;
        }

    }
    
    /**
     * Turns an editor selection into DomRanges. An empty selection, or one selected node with a
     * cursor and no real range, becomes either a cursor range or a range around that node. A node
     * selection without a range gives one before-to-after range per node; otherwise the
     * selection's own range is returned. The result is null when there is neither a selection nor
     * a cursor, or when the chosen node is the document.
     */
    public static DomRange[] getDomRangesFromSelection (Selection selection)
    {
        // The lock is taken before the try, so the finally releases it only once it is held.
        selection.getModel().acquireReadLock();
        
        DomRange[] domRanges = null;
        try
        {
            // A collapsed or absent range selection counts as no range, so a caret inside a single
            // selected node falls into this cursor case.
            if ((selection.isEmpty()) ||
                ((selection.getSelectedNodesCount() == 1) &&
                 (selection.getCursorLocation() != null)  &&
                 (!selection.hasRangeSelection() || isEmptyOrCollapsed(selection.getRangeSelection()))))
            {
                boolean useCursor = true;
                
                DomPosition pos = selection.getCursorLocation();
                
                /*
                 * We only use the cursor in these cases:
                 *
                 * 1. There are no selected nodes
                 * 2. The selection does not contain the cursor location
                 * 3. The cursor target is a text node
                 * 4. The cursor is in an element node without child nodes
                 */
                if (pos != null)
                {
                    //we have a cursor location
                    Node firstNode = selection.getFirstSelectedNode();
                    // The cursor gives way to the selected node only when the selection contains
                    // the cursor's container, the cursor target is not a text node and that
                    // container has children. For example, a selected element with the cursor
                    // between its children yields a range around the first selected node.
                    if (firstNode != null)
                    {
                        //we have a selected node(s)
                        if (selection.contains(pos.getContainerNode()))
                        {
                            //the selection contains the cursor
                            if (pos.getTargetNode().getNodeType() != Node.TEXT_NODE && 
                                XmlDomUtils.getChildCount(pos.getContainerNode()) != 0)
                            {
                                useCursor = false;
                            }
                        }
                    }
                    
                    if (useCursor)
                    {
                        domRanges = new DomRange[1];
                        domRanges[0] = DomRange.create(pos, pos, DocumentTreeTraversal.INSTANCE);
                    }
                    else
                    {
                        // The document node itself yields no range, leaving domRanges null.
                        if (firstNode.getNodeType() != Node.DOCUMENT_NODE)
                        {
                            if ( (firstNode.getNodeType() ==Node.TEXT_NODE))
                            {
                                // Use the enclosing EL expression instead of its text node
                                Node pn = firstNode.getParentNode();
                                if ( pn != null && NamespaceManager.getInstance().isJspCoreSyntax(pn.getNamespaceURI()) &&
                                               pn.getLocalName().equals ("elExpression"))
                                {
                                    firstNode = pn;
                                }
                            }
                        
                            domRanges = new DomRange[1];
                            domRanges[0] = DomRange.create(DomPositionFactory.before(firstNode),
                                                           DomPositionFactory.after(firstNode),                        
                                                           DocumentTreeTraversal.INSTANCE);
                        }
                    }
                }
            }
            else if (!selection.hasRangeSelection())
            {
                // Each selected node is wrapped from the position before it to the position after
                // it, one range per node in array order.
                Node[] nodes = selection.getSelectedNodesArray();
                domRanges = new DomRange[nodes.length];
                for (int i = 0; i < nodes.length; i++)
                {
                    DomPosition bpos = DomPositionFactory.before(nodes[i]);
                    DomPosition apos = DomPositionFactory.after(nodes[i]);
                    
                    domRanges[i] = DomRange.create(bpos, apos, DocumentTreeTraversal.INSTANCE);
                }
            }
            else
            {
                domRanges = new DomRange[1];
                domRanges[0] = selection.getRangeSelection();
            }
        }
        finally
        {
            selection.getModel().releaseReadLock();
        }
        return domRanges;
    }
    
    /**
     * Maps each DomPosition to a container plus an offset. Text positions outside attributes keep
     * the text node and its character offset. Before, after and attribute positions become the
     * target's parent and the target's child index, plus one for after. An inside position becomes
     * the target with its child count, which is the slot after its last child. Example: a position
     * after the child at index 2 gives (parent, 3).
     */
    public static TransformationRange getTransformationRangeFromDomRange(DomRange dRange) {
        DomPosition sPos = dRange.getStart();
        Node stNode = sPos.getTargetNode();
        
        TransformationRange tRange = new TransformationRange();

        if ( sPos.hasTextOffset() && !sPos.hasAttributeQName() ) {    // Plain Text
          tRange._mStartNode = sPos.getTargetNode();
          tRange._mStartOffset = sPos.getTextOffset();
        } else if ( sPos.isBefore() || sPos.isAfter() || sPos.hasAttributeQName() ) { // Before node or after node
          tRange._mStartNode = sPos.getTargetNode().getParentNode();
          int offset = DomUtils.getChildIndex(sPos.getTargetNode());
          if ( sPos.isAfter() )
            ++offset;
          tRange._mStartOffset = offset;
        } else { // inside a node
          tRange._mStartNode = sPos.getTargetNode();
          tRange._mStartOffset = XmlDomUtils.getChildCount(sPos.getTargetNode());
        }
        
        DomPosition ePos = dRange.getEnd();

        // The end conditions test the start position's attribute flag, so when the start lies in
        // an attribute, the end becomes the slot after its target, as if it were an after
        // position.
        if ( ePos.hasTextOffset() && !sPos.hasAttributeQName()) {    // Plain Text
          tRange._mEndNode = ePos.getTargetNode();
          tRange._mEndOffset = ePos.getTextOffset();
        } else if ( ePos.isBefore() || ePos.isAfter() || sPos.hasAttributeQName() ) { // Before node or after node. Target first front of node
          tRange._mEndNode = ePos.getTargetNode().getParentNode();
          int offset = DomUtils.getChildIndex(ePos.getTargetNode());
          if ( ePos.isAfter() || sPos.hasAttributeQName() )
            ++offset;
          tRange._mEndOffset = offset;
        } else { // inside a node
          tRange._mEndNode = ePos.getTargetNode();
          tRange._mEndOffset = XmlDomUtils.getChildCount(ePos.getTargetNode());
        }

        return tRange;
    }
    
    // return true if DomRange is null or collapsed
    private static boolean isEmptyOrCollapsed(DomRange r)
    {
        // A null range counts as empty.
        if (r != null)
        {
            return isCollapsed(r);
        }
        return true;
    }
    
    // return true if DomRange is collapsed
    public static boolean isCollapsed(DomRange r)
    {
        // Collapsed means the start and end positions are equal by DomPosition.equals.
        return r.getStart().equals(r.getEnd());
    }

    // return true if Transformation Range is collapsed
    public static boolean isCollapsed(TransformationRange tRange)
    {
        // Collapsed when both ends name the same node object and the same offset.
        return (tRange._mStartNode ==  tRange._mEndNode &&
                tRange._mStartOffset == tRange.getEndOffset() );
    }

    /**
     * Inverse of getTransformationRangeFromDomRange. Text nodes get text positions at the
     * character offset. For other nodes the offset is first clamped to the child count; then no
     * children gives an inside position, offset 0 the slot before the first child, offset equal to
     * the count the slot after the last child, and any other offset the slot before that child.
     * Example: 3 children with offset 5 is clamped to 3, giving the slot after the last child.
     */
    public static DomRange getDomRangeFromTransformationRange(TransformationRange range) {
        
        DomPosition sPos = null;
        DomPosition ePos = null;
        
        Node stNode = range.getStartNode();
        Node edNode = range.getEndNode();
        int stOffset = range.getStartOffset();
        int edOffset = range.getEndOffset();

        if ( XmlDomUtils.isTextNode(stNode)  ) {
          sPos = DomPositionFactory.createTextPosition((CharacterData)stNode, stOffset);
        } else {
          int count = XmlDomUtils.getChildCount(stNode);
          if ( stOffset > count ) 
            stOffset = count;
          if ( count == 0 ) {
            sPos = DomPositionFactory.inside(stNode);
          } else if ( stOffset == 0 ) {
            sPos = DomPositionFactory.before(stNode.getFirstChild());
          } else if ( stOffset == count ) {
            sPos = DomPositionFactory.after(stNode.getLastChild());
          } else {
            sPos = DomPositionFactory.before(DomUtils.getChildAtIndex(stNode,stOffset));
          }
        }
        
        // The end is mapped by the same rules as the start.
        if ( XmlDomUtils.isTextNode(edNode)  ) {
          ePos = DomPositionFactory.createTextPosition((CharacterData)edNode, edOffset);
        } else {
          int count = XmlDomUtils.getChildCount(edNode);
          if ( edOffset > count ) 
            edOffset = count;
          if ( count == 0 ) {
            ePos = DomPositionFactory.inside(edNode);
          } else if ( edOffset == 0 ) {
            ePos = DomPositionFactory.before(edNode.getFirstChild());
          } else if ( edOffset == count ) {
            ePos = DomPositionFactory.after(edNode.getLastChild());
          } else {
            ePos = DomPositionFactory.before(DomUtils.getChildAtIndex(edNode,edOffset));
          }
        }
        
        DomRange r = null;
        r = DomRange.create(sPos, ePos, DocumentTreeTraversal.INSTANCE);
        
        return r;
    }

    
    /**
     * Builds a collapsed range at the position; any exception from DomRange.create is swallowed
     * and gives null, so callers must test the result.
     */
    public static DomRange getDomRangeFromDomPosition(DomPosition domPosition) {
        DomRange range;
        try {
            range = DomRange.create(domPosition, domPosition, DocumentTreeTraversal.INSTANCE);
        } catch(Exception e) {
            // do not throw exception
            range = null;
        }
        return range;
    }

    /**
     * Lazily created element key for body in the default HTML namespace; the format scans use it
     * as their mixed marker.
     */
    static XmlKey _sBodyKey = null;
    public static XmlKey getBodyKey() {
        if ( _sBodyKey == null )
            _sBodyKey = ImmutableXmlKey.createElementKey(NamespaceConstants.DEFAULT_HTML_NAMESPACE, "body");
            
        return _sBodyKey;
    }    
    
    /**
     * Element names offered as block formats; getFormatKeys turns them into keys in a given
     * namespace, in this order.
     */
    public final static String[] _sFormatNames = {HtmlMetadataKeys.P_EL_NAME,
                                                  HtmlMetadataKeys.H1_EL_NAME,
                                                  HtmlMetadataKeys.H2_EL_NAME,  
                                                  HtmlMetadataKeys.H3_EL_NAME,
                                                  HtmlMetadataKeys.H4_EL_NAME,  
                                                  HtmlMetadataKeys.H5_EL_NAME,
                                                  HtmlMetadataKeys.H6_EL_NAME,
                                                  HtmlMetadataKeys.PRE_EL_NAME
    };

    /**
     * Creates a fresh array of element keys on each call, one per entry of _sFormatNames, all in
     * namespace ns.
     */
    public static XmlKey[] getFormatKeys(String ns) {
        int len = _sFormatNames.length;
        XmlKey[] keys = new XmlKey[len];
        for ( int i = 0; i < len; i++ )
            keys[i] = ImmutableXmlKey.createElementKey(ns, _sFormatNames[i]);
        
        return keys;
    }
    
    /**
     * Creates an element in the document's HTML namespace as the model's context resolves it; the
     * new element is not inserted anywhere.
     */
    public static Node createNode(Document doc, AbstractModel view, String localName) {
        String namespace = XmlDomUtils.getHtmlNamespace(doc, view.getContext());
        return doc.createElementNS(namespace, localName);
    }
    
    /**
     * Splits the key into its namespace and local name and creates an unattached element from
     * them.
     */
    public static Node createNode(Document doc, XmlKey key) {
        String namespace = key.getNamespace();
        String localName = key.getLocalName();
        return createNode(doc,namespace,localName);
    }
    
    public static Node createNode(Document doc, String namespace, String localName) {
        return doc.createElementNS(namespace, localName);
    }
    
    public static final String FONT_FACE_DEFAULT = "Default";
    public static final String FONT_SIZE_DEFAULT = "None";
    public static final String NONE = "none";
}
