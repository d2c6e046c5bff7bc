/*
 * Base implementation of a page-model node that holds its parent link, content info, attributes
 * keyed by qualified name in insertion order, start and end source locations, and a chain of edit
 * positions sorted by index. getAttrQName normalises every attribute name, so setting, reading and
 * removing agree on keys, and an absent attribute falls back to the grammar's default or fixed
 * value. Changing the document, destroying and cloning walk the attributes and, when
 * mayHaveChildren allows, the children. Child operations throw here and are overridden by
 * subclasses that hold children.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.ide.model.Locatable;
import oracle.jdevimpl.webapp.common.addins.LocatableSupport;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.ContentInfoManager;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.events.AttributeEvent;
import oracle.jdevimpl.webapp.model.range.PositionImpl;

public abstract class GenericNode
  extends GenericContent
  implements Locatable, InternalNode, ONode
{
  private String _mPrefix;

  public String getPrefix()
  {
    return _mPrefix;
  }

  /** Sets the prefix the node's name was written with (the builder reads it from the page). */
  public void setPrefix(String prefix)
  {
    _mPrefix = prefix;
  }

  OElement         _mParent;
  private ContentInfoManager.NodeContentInfo _mContentInfo;
  /**
   * Keys are QualifiedName values from getAttrQName; the LinkedHashMap keeps attributes in the
   * order first added, which getElementAttributes and cloning preserve.
   */
  private Map _mQualifiedAttributes = new LinkedHashMap();
  private Location _mStartLocation;
  private Location _mEndLocation;
  protected PositionImpl _mFirstPosition;

  protected void init(ContentInfoManager.NodeContentInfo contentInfo)
  {
    this._mContentInfo     = contentInfo;
  }

  public OContentInfo getContentInfo()
  {
    return this._mContentInfo;
  }

  public OElement getParent()
  {
    return this._mParent;
  }

  public void setParent(OElement parent)
  {
    this._mParent = parent;
  }

  /**
   * A node not generated from other content is its own source; a generated one reports its
   * fixed-node source when it is fixed node content, otherwise its foreign source.
   */
  public ONode getSource()
  {
    ONode source = null;
    if (isGeneratedContent())
    {
      if (isFixedNodeContent())
        source = getFixedNodeSource();
      else
        source = getForeignSource();
    }
    else
    {
      source = this;
    }
    return source;
  }

  /**
   * Marks the node as generated from foreignSource, a node of another document (a tag whose
   * design-time rendering this node is part of): getSource then reports foreignSource.
   */
  public void setForeignSource(ONode foreignSource)
  {
    setSourceNode(foreignSource);
    setForeignContent(true);
  }

  public ONode previous()
  {
    if (this._mParent == null)
    {
      return null;
    }
    int idx = this._mParent.indexOf(this);

    // -1 means the parent link and the parent's child list disagree, and that inconsistency is
    // reported instead of returning a wrong sibling.
    if (idx == -1)
    {
      throw new IllegalStateException("Node has a parent, but the parent does not contain that child.");
    }

    if (idx == 0)
      return null;
    else
    {
      return this._mParent.getChildAt(idx - 1);
    }

  }

  public ONode next()
  {
    if (this._mParent == null)
    {
      return null;
    }

    int idx = this._mParent.indexOf(this);

    if (idx == -1)
    {
      throw new IllegalStateException("Node has a parent, but the parent does not contain that child.");
    }

    int count = this._mParent.getChildCount();

    // With 3 children, idx 2 equals count - 1, so the last child gets null.
    if (idx == count - 1)
      return null;
    else
    {
      return this._mParent.getChildAt(idx + 1);
    }

  }

  public void setDocument(GenericDocument document)
  {
    // The guard skips the walk when the document is unchanged. Otherwise each attribute and each
    // child, recursively, moves to the new document; children are reached only when
    // mayHaveChildren holds, since the child methods here throw.
    if (document != this._mDocument)
    {
      super.setDocument(document);
      Iterator attrs = this._mQualifiedAttributes.values().iterator();
      while (attrs.hasNext())
      {
        AttributeContent attribute = (AttributeContent)attrs.next();
        attribute.setDocument(document);
      }

      if (mayHaveChildren())
      {
        int count = getChildCount();
        for (int i = 0; i < count; i++)
          ((InternalNode)getChildAt(i)).setDocument(document);
      }
    }
  }

  public void destroy()
  {
    super.destroy();
    // Attributes die with their node. Locations are destroyed and then set to null so a second
    // destroy does not repeat it; linked positions are only unchained.
    Iterator attrs = this._mQualifiedAttributes.values().iterator();
    while (attrs.hasNext())
    {
      AttributeContent attribute = (AttributeContent)attrs.next();
      attribute.destroy();
    }
    if (this._mStartLocation != null)
    {
      this._mStartLocation.destroy();
      this._mStartLocation = null;
    }
    if (this._mEndLocation != null)
    {
      this._mEndLocation.destroy();
      this._mEndLocation = null;
    }
    destroyLocalPositions();
  }

  public Location getStartLocation()
  {
    return this._mStartLocation;
  }

  public Location getEndLocation()
  {
    return this._mEndLocation;
  }

  public void setStartLocation(Location location)
  {
    // The stored location is destroyed before replacement, so passing the Location already stored
    // destroys it and keeps the destroyed object; pass a fresh one.
    if (this._mStartLocation != null)
      this._mStartLocation.destroy();
    this._mStartLocation = location;
  }

  public void setEndLocation(Location location)
  {
    if (this._mEndLocation != null)
      this._mEndLocation.destroy();
    this._mEndLocation = location;
  }

  protected QualifiedName getAttrQName(String attributeNamespace, String attributeName)
  {
    // A null namespace means the node's own namespace. Example: with a null namespace in a grammar
    // the resolver reports as case-insensitive, "HREF" becomes the key (node namespace, "href"),
    // so setAttribute("HREF", v) and getAttribute("href") reach one entry; an empty name becomes
    // "*".
    if (attributeNamespace == null)
    {
      attributeNamespace = getContentInfo().getNamespaceUri();
    }
    if (!GrammarUtils.areNamesCaseSensitive(getGrammarResolver(), attributeNamespace))
    {
      attributeName = attributeName.toLowerCase();
    }

    if ("".equals(attributeName)) {
      attributeName = "*";
    }

    return QualifiedName.getQualifiedName(attributeNamespace, attributeName);
  }

  public void setAttribute(String attributeName, String attributeValue)
  {
    setAttribute(null, attributeName, attributeValue);
  }

  public void setAttribute(String attributeNamespace, String attributeName, String attributeValue)
  {
    setAttribute(attributeNamespace, attributeName, attributeValue, true);
  }

  public void setAttribute(String attributeName, ONode attributeValue)
  {
    setAttribute(null, attributeName, attributeValue);
  }

  public void setAttribute(String attributeNamespace, String attributeName, ONode attributeValue)
  {
    setAttribute(attributeNamespace, attributeName, attributeValue, true);
  }

  public void setAttribute(String attributeName, String attributeValue, boolean notify)
  {
    setAttribute(null, attributeName, attributeValue, notify);
  }

  public void setAttribute(String attributeNamespace, String attributeName, String attributeValue, boolean notify)
  {
    AttributeContent attrContent = addAttribute(attributeNamespace, attributeName);
    attrContent.setValue(attributeValue, notify);
  }

  public void setAttribute(String attributeName, ONode attributeValue, boolean notify)
  {
    setAttribute(null, attributeName, attributeValue, notify);
  }

  public void setAttribute(String attributeNamespace, String attributeName, ONode attributeValue, boolean notify)
  {
    AttributeContent attrContent = addAttribute(attributeNamespace, attributeName);
    attrContent.setValue(attributeValue, notify);
  }

  private AttributeContent addAttribute(String namespace, String name)
  {
    // Returns the entry stored under the normalised name, or creates one bound to this node's
    // document and owner, initialised from the shared content info for that qualified name, and
    // stores it; the forms without a notify argument pass true.
    QualifiedName qName = getAttrQName(namespace, name);
    AttributeContent attrContent = getAttribute(qName);
    if (attrContent == null)
    {
      AttributeContent attributeContent = new AttributeContent();
      attributeContent.setDocument(this._mDocument);
      attributeContent.setOwner(this);
      ContentInfoManager.AttributeContentInfo info = 
        ContentInfoManager.getInstance().getAttributeContentInfo(qName);
      attributeContent.init(info);
      // The attribute keeps the name as the first caller spelled it, not the normalised key.
      attributeContent._mName = name;
      attrContent = attributeContent;
      this._mQualifiedAttributes.put(qName, attrContent);
    }
    return attrContent;
  }

  public String getAttributeValue(String name)
  {
    return getAttributeValue(null, name);
  }

  public String getAttributeValue(String namespace, String name)
  {
    // Three reserved names are answered from the node itself, before normalisation and ignoring
    // namespace: "_foreign-content" returns the name itself when the node is foreign content and
    // null otherwise, "_qual-content-name" the qualified name, "_content-name" the content info
    // name.
    if (name.equals("_foreign-content"))
    {
      return isForeignContent() ? name : null;
    }

    if (name.equals("_qual-content-name"))
    {
      return getQualifiedName();
    }

    if (name.equals("_content-name"))
    {
      return getContentInfo().getName();
    }

    return _getAttributeValue(namespace, name);
  }

  protected String _getAttributeValue(String namespace, String name)
  {
    QualifiedName qName = getAttrQName(namespace, name);
    
    OAttribute attr = getAttribute(qName);

    if (attr == null) {
      return getAttributeDefaultOrFixedValue(qName);
    }

    return attr.getValue();
  }

  private String getAttributeDefaultOrFixedValue(QualifiedName qName)
  {
    AttributeDef attribute = getAttributeDef(qName);

    if (attribute == null) {
      return null;
    }

    // A declared default wins over a fixed value; with neither, null is returned.
    if (attribute.getDefaultValue() != null)
    {
      return attribute.getDefaultValue();
    }

    return attribute.getFixedValue();
  }

  protected AttributeDef getAttributeDef(QualifiedName qName)
  {
    // Looks for an attribute defined at grammar level in the attribute's namespace, then for one
    // on the element definition named by getName; null when there is no provider, no grammar for
    // that namespace, or no definition.
    GrammarProvider gp = getGrammarProvider();

    if (gp == null) {
      return null;
    }

    Grammar grammar = gp.getGrammarForNamespace(qName.getNamespace());

    if (grammar == null) {
      return null;
    }

    AttributeDef attribute = grammar.getAttributeDefByName(qName.getName());

    if (attribute == null)
    {
      ElementDef element = grammar.getElementDefByName(getName());

      if (element != null) {
        attribute = element.getAttributeDefByName(qName.getName());
      }

    }

    return attribute;
  }

  protected GrammarProvider getGrammarProvider()
  {
    // Only a GenericDocument supplies grammar objects; with no document or another kind the result
    // is null and the lookups above return null.
    if ((getDocument() instanceof GenericDocument))
    {
      return ((GenericDocument)getDocument()).getGrammarProvider();
    }

    return null;
  }

  private GrammarResolver getGrammarResolver()
  {
    if ((getDocument() instanceof GenericDocument))
    {
      return ((GenericDocument)getDocument()).getGrammarResolver();
    }

    return null;
  }

  public OAttribute getAttribute(String attributeName)
  {
    return getAttribute(null, attributeName);
  }

  public OAttribute getAttribute(String attributeNamespace, String attributeName)
  {
    QualifiedName qName = getAttrQName(attributeNamespace, attributeName);
    return getAttribute(qName);
  }

  protected AttributeContent getAttribute(QualifiedName attribute)
  {
    return (AttributeContent)this._mQualifiedAttributes.get(attribute);
  }

  public void removeAttribute(String attributeName)
  {
    removeAttribute(null, attributeName);
  }

  public void removeAttribute(String attributeNamespace, String attributeName)
  {
    removeAttribute(attributeNamespace, attributeName, true);
  }

  public void removeAttribute(String attributeName, boolean notify)
  {
    removeAttribute(null, attributeName, notify);
  }

  public void removeAttribute(String attributeNamespace, String attributeName, boolean notify)
  {
    QualifiedName qName = getAttrQName(attributeNamespace, attributeName);
    // Removal uses the normalised key, so any spelling that normalises to the same name removes
    // the entry.
    AttributeContent oldAttr = (AttributeContent)this._mQualifiedAttributes.remove(qName);
    if (oldAttr != null)
    {
      // The event, carrying the caller's spelling of the name, the old value and null as new
      // value, fires only when notify is set and the node has a document; the removed attribute is
      // detached either way.
      if ((notify) && (this._mDocument != null))
      {
        this._mDocument.fireAttributeEvent(new AttributeEvent(
          (short)1, 
          this._mDocument, 
          oldAttr, 
          attributeName, 
          oldAttr.getValue(), 
          null));
      }

      oldAttr.setDocument(null);
    }
  }

  public int getAttributeCount()
  {
    return this._mQualifiedAttributes.size();
  }

  public Iterator getElementAttributes()
  {
    return this._mQualifiedAttributes.values().iterator();
  }

  /**
   * Each child operation here throws with the qualified name as message.
   */
  public int getChildCount()
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public ONode getChildAt(int index)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public int indexOf(ONode child)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public void insertChildAt(ONode child, int index)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public ONode replaceChildAt(ONode child, int index)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public void replaceChild(ONode oldChild, ONode newChild)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public ONode removeChildAt(int index)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public ONode removeChild(ONode oldChild)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public void appendChildTo(ONode child)
  {
    throw new UnsupportedOperationException(getQualifiedName());
  }

  public void normalize()
  {
  }

  public OContent clone(int depth)
  {
    // Object.clone gives a shallow copy and cloneInner separates what must not be shared; without
    // Cloneable the result is null.
    try {
      GenericNode clone = (GenericNode)clone();
      cloneInner(clone, depth);
      return clone; } catch (CloneNotSupportedException notCloneable) {
    }
    return null;
  }

  protected void cloneInner(GenericNode clone, int depth)
  {
    super.cloneInner(clone, depth);
    clone._mContentInfo = this._mContentInfo;

    // A new map is needed because the shallow copy would share this node's map; each attribute is
    // cloned to the same depth and re-owned by the clone, in the same key order.
    clone._mQualifiedAttributes = new LinkedHashMap(this._mQualifiedAttributes.size());
    Iterator keys = this._mQualifiedAttributes.keySet().iterator();
    while (keys.hasNext()) {
      Object key = keys.next();
      AttributeContent attribute = 
        (AttributeContent)this._mQualifiedAttributes.get(key);
      if (attribute != null)
      {
        AttributeContent clonedAttribute = (AttributeContent)attribute.clone(depth);

        clonedAttribute.setOwner(clone);
        clone._mQualifiedAttributes.put(key, clonedAttribute);
      }
    }
    // The clone starts detached, with no parent, locations or positions, so destroying it or
    // moving its positions cannot touch the original's objects.
    clone._mParent = null;
    clone._mStartLocation = null;
    clone._mEndLocation = null;
    clone._mFirstPosition = null;
  }

  /**
   * getLongLabel and getToolTipText both derive from this, so overriding the short label changes
   * all three unless they are overridden too.
   */
  public String getShortLabel()
  {
    return getQualifiedName();
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    // Falls back to the generic node icon when getIconURI gives null, as it does here, or when
    // loading fails.
    Icon icon = null;    
    String iconURI = getIconURI();
    if (iconURI != null)
    {
      icon = loadIcon(iconURI);
    }

    if (icon == null) {
      icon = HtmlArb.getIcon(HtmlArb.NODE_ICON);
    }

    return icon;
  }

  public String getIconURI()
  {
    return null;
  }

  /**
   * Static cache shared by every node, from icon path to a weak reference, so an icon nothing else
   * holds can be collected and is loaded again on the next request.
   */
  private static HashMap m_IconURIToWeakIconMap = new HashMap();
  private static Class metadataUtilsClass;

  protected Icon loadIcon(String iconURL)
  {
    WeakReference iconWearRef = (WeakReference)m_IconURIToWeakIconMap.get(iconURL);

    // A cleared reference is dropped before reloading.
    if (iconWearRef != null) {
      Icon icon = (Icon)iconWearRef.get();
      if (icon != null)
      {
        return icon;
      }

      m_IconURIToWeakIconMap.remove(iconURL);
    }

    try
    {
      Class c = metadataUtilsClass;
      if (c == null) {
         c = classForName(
        	"oracle.jdevimpl.webapp.metadata.MetadataUtils");
        metadataUtilsClass = c;
      }
       // Class.getResource resolves a relative path against the class's package, so "images/x.gif"
       // is sought under oracle/jdevimpl/webapp/metadata/, and a path starting with "/" against
       // the class path root; if that fails the path is tried as a file.
       URL url = c.getResource(iconURL);
       if (url == null)
       {
         File file = new File(iconURL);
         if (file.exists())
         {
           url = file.toURL();
         }
       }

       if (url != null)
       {
         Toolkit toolkit = Toolkit.getDefaultToolkit();

         Image image = toolkit.getImage(url);

         if (image != null)
         {
           Icon icon = new ImageIcon(image);
           m_IconURIToWeakIconMap.put(iconURL, new WeakReference(icon));
           return icon;
         }
         System.err.println(iconURL + " not found.");
       }
    }
    catch (Exception ex)
    {
       System.err.println("Unable to find icon "+iconURL);
    }

    return null;
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Object getData()
  {
    return this;
  }

  // Inserts the position into the chain, keeping it ordered by index.
  public void link(PositionImpl position)
  {
    if (this._mFirstPosition == null)
    {
      this._mFirstPosition = position;
    }
    else
    {
      // Example: in a chain with indices 2, 5 (not on), 5 (on), 8, a new on position at 5 passes
      // the not-on 5 and goes before the older on 5; a new not-on one at 5 goes before the older
      // not-on 5; index 9 is appended after 8. On positions stay after not-on ones at the same
      // index.
      int index = position.getIndex();
      if ((index < this._mFirstPosition.getIndex()) || 
        ((index == this._mFirstPosition.getIndex()) && 
        (this._mFirstPosition.isOn())))
      {
        // The position's next link is overwritten, so it must not be in another chain when linked.
        position.setNext(this._mFirstPosition);
        this._mFirstPosition = position;
      }
      else
      {
        boolean isOn = position.isOn();
        for (PositionImpl prev = this._mFirstPosition; prev != null; prev = prev.getNext())
        {
          PositionImpl next = prev.getNext();
          boolean chain = false;
          if ((next == null) || 
            (next.getIndex() > index))
          {
            chain = true;
          }
          else
          {
            if ((next.getIndex() != index) || ((isOn) && 
              (!next.isOn())))
              continue;
            chain = true;
          }

          if (!chain)
            continue;
          position.setNext(next);
          prev.setNext(position);

          return;
        }
      }
    }
  }

  public void unlink(PositionImpl position)
  {
    // A position not in this chain leaves it unchanged; a removed one has its next link cleared so
    // it holds no part of the chain.
    if (this._mFirstPosition != position)
    {
      for (PositionImpl curr = this._mFirstPosition; curr != null; curr = curr.getNext())
      {
        if (curr.getNext() != position)
          continue;
        curr.setNext(position.getNext());
        position.setNext(null);
        return;
      }
    }
    else
    {
      this._mFirstPosition = position.getNext();
      position.setNext(null);
    }
  }

  public void moveInsidePositions(InternalNode node, int index)
  {
    // Descendants hand over their positions first, recursively; then each of this node's positions
    // is cut loose, re-pointed at node and index by updatePosition, and relinked in order into
    // node's chain, leaving this node with none.
    moveNestedPositions(node, index);

    PositionImpl tmp = null;
    PositionImpl curr = this._mFirstPosition;
    while (curr != null)
    {
      tmp = curr;
      // The successor is read before the link is cleared, since link rewrites it.
      curr = curr.getNext();

      tmp.setNext(null);
      tmp.updatePosition((ONode)node, index, false);
      node.link(tmp);
    }

    this._mFirstPosition = null;
  }

  public void destroyPositions()
  {
    destroyLocalPositions();
    if (mayHaveChildren())
    {
      Iterator children = getChildren();
      while (children.hasNext())
        ((InternalNode)children.next()).destroyPositions();
    }
  }

  private void moveNestedPositions(InternalNode node, int index)
  {
    if ((mayHaveChildren()) && 
      (getChildCount() > 0))
    {
      Iterator children = getChildren();
      while (children.hasNext())
        ((InternalNode)children.next()).moveInsidePositions(node, index);
    }
  }

  private boolean isLinked(PositionImpl pos)
  {
    for (PositionImpl curr = this._mFirstPosition; curr != null; curr = curr.getNext())
    {
      if (curr == pos)
        return true;
    }
    return false;
  }

  private int destroyLocalPositions()
  {
    // Each next link is cleared so no position keeps the rest reachable; returns the count
    // unchained, 0 for an empty chain.
    if (this._mFirstPosition != null)
    {
      int count = 0;
      PositionImpl tmp = null;
      PositionImpl curr = this._mFirstPosition;
      while (curr != null)
      {
        tmp = curr.getNext();
        curr.setNext(null);
        ++count;
        curr = tmp;
      }
      this._mFirstPosition = null;
      return count;
    }
    return 0;
  }

  protected int _getLinkedPositionCount()
  {
    int count = 0;
    for (PositionImpl curr = this._mFirstPosition; curr != null; curr = curr.getNext())
      ++count;
    return count;
  }

  public URL getURL()
  {
    return LocatableSupport.getLocatableURL(this);
  }

  /**
   * getURL derives the URL from LocatableSupport, so setting one has no effect here.
   */
  public void setURL(URL url)
  {
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked ClassNotFoundException becomes an unchecked Error with the same message, so
      // callers need no catch clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
