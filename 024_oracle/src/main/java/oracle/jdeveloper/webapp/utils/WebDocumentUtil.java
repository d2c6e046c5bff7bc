/*
 * Helpers for editing and querying web page documents (JSP and HTML) held in an XML AbstractModel,
 * plus an instance API tied to an IDE Context and its DocumentInfo. The static insert methods turn
 * a single node or a parsed fragment into an array, and importNodes hands that array to
 * model.insertNodes under a named transaction. The namespace lookups hold the model's read lock
 * and fall back to a default namespace. addTagLibrary declares a tag library inside its own
 * transaction, which is rolled back if it does not commit. The instance methods walk the
 * document's nodes and compare each node's source offsets with the editor caret.
 */
package oracle.jdeveloper.webapp.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NamespaceUtils;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.html.XHtmlSourceNode;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Static methods take an AbstractModel and need no instance. Instance methods depend on the
 * Context and DocumentInfo that the constructor stores.
 */
public final class WebDocumentUtil
{

  /**
   * Inserts a DOM node as a document fragment or node 
   */
  public static Node importNode(AbstractModel model, 
                                Node newNode,
                                DomPosition location)
                                throws XmlCommitException
  {
    Node[] nodes;

    // A fragment's children are copied into an array before anything is inserted, so the NodeList
    // has been read completely by the time insertion starts. A fragment with three children gives
    // a three-element array.
    if (newNode.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE)
    {
      //Be carefull! must not add the whole fragment but rather all nodes
      NodeList nodeList = ((DocumentFragment)newNode).getChildNodes();
      nodes = new Node[nodeList.getLength()];
      
      for (int i = 0; i < nodes.length; i++)
      {
        nodes[i] = nodeList.item(i);
      }
    }
    else
    {
      nodes = new Node[]{newNode};
    }

    // The transaction name comes from the node passed in, so for a fragment it is built from the
    // DOM name "#document-fragment".
    return importNodes(model, nodes, location, "Insert " + newNode.getNodeName());
  }

  /**
   * Inserts a document fragment by parsing text in the context of the DomPosition.
   */
  public static Node importFragment(AbstractModel model,
                                    String text,
                                    DomPosition location)
                                    throws XmlCommitException
  {
    // With a null location the text is parsed without a context node, and the same null location
    // is then passed on to importNode and insertNodes.
    Node contextNode = (location != null) ? location.getContainerNode() : null;
    DomModel.FragmentParseResult result = model.getDomModel().parseFragment(contextNode, text);

    // A null parse result returns null before anything is inserted, so callers have to handle null
    // as well as XmlCommitException.
    if (result == null)
    {
      return null;
    }

    DocumentFragment parsedFragment = result.getDocumentFragment();

    return importNode(model, parsedFragment, location);
  }

  /**
   * Inserts nodes into the specified location. The first inserted node becomes the return result.
   */
  public static Node importNodes(AbstractModel model,
                                 Node[] newNodes,
                                 DomPosition location,
                                 String transactionName)
                                 throws XmlCommitException
  {
    // The list keeps the array's order, so the caller gets back the first element of whatever
    // collection insertNodes returns.
    Collection nodes = new ArrayList();

    for (int i = 0; i < newNodes.length; i++)
    {
      nodes.add(newNodes[i]);
    }

    Collection inserted = model.insertNodes(location, transactionName, nodes, true);

    // Returns null when insertNodes returns null or an empty collection.
    return (inserted != null && !inserted.isEmpty()) ? (Node)inserted.iterator().next() : null;
  }

  public static Iterator findNodes(AbstractModel model, String localName, String namespace)
  {
    // Builds an element key from the namespace and local name, and delegates the search for
    // matching nodes to XmlDomUtils.
    XmlKey elementKey = ImmutableXmlKey.createElementKey(namespace, localName);
    return XmlDomUtils.findXmlKeyNodes(model, elementKey);
  }

  public static Iterator findTagLibDirectives(AbstractModel model)
  {
    // Works out the JSP namespace the document uses, falling back to the fixed JSP page namespace,
    // and then looks for directive.taglib elements in that namespace.
    String jspNS = findJspNamespace(model, getDefaultJspNamespace(model.getContext()));
    return findNodes(model, "directive.taglib", jspNS);
  }

  public static String getDefaultHtmlNamespace(XmlContext context)
  {
    // Returns the XHTML namespace only when the context is a JDevXmlContext whose IDE document is
    // an XHtmlSourceNode. In every other case it returns null, and getHtmlNamespace then passes
    // that null on as the fallback.
    if (context instanceof JDevXmlContext)
    {
      Object ideDocument = ((JDevXmlContext)context).getIdeDocument();

      if (ideDocument instanceof XHtmlSourceNode)
      {
        return "http://www.w3.org/1999/xhtml";
      }
    }

    return null;
  }

  /**
   * The context argument is ignored, and the JSP page namespace is always returned.
   */
  public static String getDefaultJspNamespace(XmlContext context)
  {
    return "http://java.sun.com/JSP/Page";
  }

  public static String findHtmlNamespace(AbstractModel model, String fallbackNamespace)
  {
    // The document is read under the model's read lock. The finally block releases the lock even
    // if the lookup throws.
    model.acquireReadLock();

    try
    {
      return XmlDomUtils.getHtmlNamespace(model.getDocument(), model.getContext().getGrammarProvider(), fallbackNamespace);
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  public static String getHtmlNamespace(AbstractModel model)
  {
    return findHtmlNamespace(model, getDefaultHtmlNamespace(model.getContext()));
  }

  public static String findJspNamespace(AbstractModel model, String fallbackNamespace)
  {
    model.acquireReadLock();

    try
    {
      return XmlDomUtils.getJspNamespace(model.getDocument(), fallbackNamespace);
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  public static void addTagLibrary(String jspLibraryURI, JDevXmlContext xmlContext) throws XmlCommitException
  {
    addTagLibrary(jspLibraryURI, xmlContext.getProject(), xmlContext.getModel());
  }

  public static void addTagLibrary(String jspLibraryURI, Project project,
                                   AbstractModel model)
                                   throws XmlCommitException
  {
    JspLibrary jspTagLibrary = JSPTagUtils.getJspLibraryByURI(jspLibraryURI, project);

    // An unknown URI throws before any transaction starts, so the document is left unchanged.
    if (jspTagLibrary == null)
    {
      throw new ModelDomUtil.InvalidArgumentXmlException(model.getBaseModel(),
                                                         "Unknown JSP tag library : " + jspLibraryURI);
    }

    addTagLibrary(jspTagLibrary, project, model);
  }

  public static void addTagLibrary(JspLibrary jspTagLibrary, JDevXmlContext xmlContext) throws XmlCommitException
  {
    addTagLibrary(jspTagLibrary, xmlContext.getProject(), xmlContext.getModel());
  }

  public static void addTagLibrary(JspLibrary jspTagLibrary, Project project,
                                   AbstractModel model)
                                   throws XmlCommitException
  {
    String namespace = jspTagLibrary.getURI();
    String prefix = jspTagLibrary.getPrefix();
    // Tag directory libraries are recognised by the urn:jsptagdir: prefix of their URI. They are
    // declared with a tagdir attribute instead of uri, and they skip the project update after the
    // commit.
    boolean isTagFile = namespace.startsWith("urn:jsptagdir:");
    // This strips the "urn:jsptagdir:" scheme and the last character, so
    // "urn:jsptagdir:/WEB-INF/tags/" gives "/WEB-INF/tags". It is evaluated only for tag
    // directories; other libraries get null.
    String tagDir = isTagFile ? namespace.substring("urn:jsptagdir:".length(), namespace.length() - 1) : null;
    // Collects the prefixes already declared in the document, so that a new declaration can choose
    // a prefix that does not clash with them.
    HashSet usedPrefixs = new HashSet();
    // Becomes true only after commitTransaction returns. While it is false, the finally block
    // rolls back, and this includes any exception thrown before the commit.
    boolean succedded = false;

    try
    {
      model.startTransaction("Add tag library");

      Document document = model.getDocument();
      Element documentElement = document.getDocumentElement();
      String namespaceURI = documentElement.getNamespaceURI();

      // A root element in the JSP page namespace means XML-syntax JSP. There the library is
      // declared only as an xmlns attribute on the root. Any other root gets a directive.taglib
      // element instead.
      if (ModelUtil.areEqual(namespaceURI, "http://java.sun.com/JSP/Page"))
      {
        boolean foundXMLNS = false;
        NamedNodeMap attributes = documentElement.getAttributes();

        // The loop stops at the first xmlns attribute whose value equals the library URI. Prefixes
        // that come after it are not collected, but in that case nothing is added, so they are not
        // needed.
        for (int i = 0, numAttributes = attributes.getLength(); !foundXMLNS && i < numAttributes; i++)
        {
          Attr attr = (Attr)attributes.item(i);
          String attrName = attr.getName();

          if (attrName.startsWith("xmlns:"))
          {
            String xmlnsPrefix = attrName.substring("xmlns:".length());

            // An attribute named exactly "xmlns:" gives an empty prefix, and that prefix is not
            // recorded.
            if (xmlnsPrefix.length() != 0)
            {
              usedPrefixs.add(xmlnsPrefix);
            }

            if (attr.getValue().equals(namespace))
            {
              foundXMLNS = true;
            }
          }
        }

        if (!foundXMLNS)
        {
          if (usedPrefixs.contains(prefix))
          {
            // A clashing prefix gets a numeric suffix starting at 2. For example, with c and c2
            // already used, the prefix c becomes c3. The loop always ends because the set of used
            // prefixes is finite.
            int tryCount = 2;

            while (true)
            {
              String prefixTry = prefix + Integer.toString(tryCount);

              if (!usedPrefixs.contains(prefixTry))
              {
                prefix = prefixTry;
                break;
              }

              tryCount++;
            }
          }
          documentElement.setAttributeNS("http://www.w3.org/2000/xmlns/",
                                         "xmlns:" + prefix,
                                         namespace);
        }
      }
      else
      {
        boolean foundTaglib = false;
        TreeTraversal treeTraversal = model.getTreeTraversal();

        // Nodes are visited through getNextNode, starting from the root's first child, and the
        // loop stops at the first directive that matches the library.
        for (Node child = treeTraversal.getFirstChild(documentElement);
             child != null && !foundTaglib;
             child = treeTraversal.getNextNode(child))
        {
          String childNamespace = child.getNamespaceURI();

          // Only directives in the root element's namespace or a JSP core syntax namespace count.
          // Nodes without a namespace, such as text, are skipped before getLocalName is read.
          if (childNamespace != null &&
              (childNamespace.equals(namespaceURI) || NamespaceManager.getInstance().isJspCoreSyntax(childNamespace)) &&
              child.getLocalName().equals("directive.taglib"))
          {
            Element tagLibElement = (Element)child;
            String taglibPrefix = tagLibElement.getAttribute("prefix");

            // DOM getAttribute returns an empty string for an absent attribute, so directives
            // without a prefix add nothing to the set.
            if (taglibPrefix.length() != 0)
            {
              usedPrefixs.add(taglibPrefix);
            }

            // A match on either tagdir or uri counts. For a non-tag-file library tagDir is null,
            // and getAttribute never returns null, so only the uri comparison can match.
            if (tagLibElement.getAttribute("tagdir").equals(tagDir) ||
                tagLibElement.getAttribute("uri").equals(namespace))
            {
              foundTaglib = true;
            }
          }
        }

        if (!foundTaglib)
        {
          if (usedPrefixs.contains(prefix))
          {
            // Uses the same suffix rule as the XML-syntax branch, with prefixes taken from the
            // existing directives.
            int tryCount = 2;

            while (true)
            {
              String prefixTry = prefix + Integer.toString(tryCount);

              if (!usedPrefixs.contains(prefixTry))
              {
                prefix = prefixTry;
                break;
              }

              tryCount++;
            }
          }

          // The directive is created in the root's namespace, which is the namespace the search
          // above checks first.
          Element tagLibDirective = document.createElementNS(namespaceURI, "directive.taglib");

          if (isTagFile)
          {
            tagLibDirective.setAttributeNS(null, "tagdir", tagDir);
          }
          else
          {
            tagLibDirective.setAttributeNS(null, "uri", namespace);
          }

          tagLibDirective.setAttributeNS(null, "prefix", prefix);
          // Besides the directive's prefix attribute, the same prefix is declared as an xmlns
          // attribute on the root.
          documentElement.setAttributeNS("http://www.w3.org/2000/xmlns/",
                                         "xmlns:" + prefix,
                                         namespace);
          // Fix prefix
          NamespaceUtils.fixPrefixes(documentElement, tagLibDirective, model.getBaseModel().getDefaultPrefixLookup());

          // Insert the tag lib after the leading doctype and directives
          documentElement.insertBefore(tagLibDirective, getTagLibNode(documentElement));
        }
      }

      // The project is updated only after a successful commit, and only for URI libraries. If that
      // update throws, succedded is already true, so the committed transaction is not rolled back.
      model.commitTransaction();
      succedded = true;

      if (!isTagFile)
      {
        JSPTagUtils.updateProjectWithTagLibrary(jspTagLibrary, project);
      }
    }
    finally
    {
      if (!succedded)
      {
        model.rollbackTransaction();
      }
    }
  }

  /**
   * Returns the first child of the root that is not a leading doctype text node, page directive or
   * taglib directive. If every child is one of these, it returns null, and DOM insertBefore with a
   * null reference node appends the new node at the end.
   */
  private static Node getTagLibNode(Element documentElement)
  {
    Node child;

    for (child = documentElement.getFirstChild();
         child != null;
         child = child.getNextSibling())
    {
      // Only text that starts with <!DOCTYPE is skipped. Any other text, including whitespace,
      // stops the scan, so a directive that follows whitespace is not passed over.
      if (child.getNodeType() == Node.TEXT_NODE)
      {
        // Avoid doctype
        if (!((Text)child).getData().startsWith("<!DOCTYPE"))
        {
          return child;
        }
      }
      else
      {
        String namespaceURI = child.getNamespaceURI();

        // Elements outside a JSP core syntax namespace stop the scan, and so do nodes with no
        // namespace, such as comments.
        if (namespaceURI == null || !NamespaceManager.getInstance().isJspCoreSyntax(namespaceURI))
        {
          return child;
        }

        String localName = child.getLocalName();

        if (!localName.equals("directive.page") && !localName.equals("directive.taglib"))
        {
          return child;
        }
      }
    }

    return child;
  }

  /**
   * Return the List of all actionMethodBinding JSF elements in the view
   * @param model 
   * @return List of action method bindings (Strings)
   */
  public static List getJSFActionMethodBindings(AbstractModel model)
  {
    ArrayList actionMethodBindings = new ArrayList();
    TreeTraversal treeTraversal = model.getTreeTraversal();
    WebAppMetadataResolver webAppMetadataResolver = (WebAppMetadataResolver)model.getXmlMetadataResolver();
    // The do-while checks the root element itself first, then every node returned by getNextNode
    // until it returns null.
    Node node = model.getDocument().getDocumentElement();

    do
    {
      if (node.getNodeType() == Node.ELEMENT_NODE)
      {
        String namespaceURI = node.getNamespaceURI();

        // Only elements in a namespace that the resolver reports as a Faces namespace are
        // examined.
        if (webAppMetadataResolver.isFacesNamespace(namespaceURI))
        {
          Element element = (Element)node;
          String actionAttribute = element.getAttribute("action");

          // Only values of the form #{...} are kept, and they are kept whole, for example
          // "#{bean.save}". A missing action attribute reads as an empty string and is skipped.
          if (actionAttribute.startsWith("#{") && actionAttribute.endsWith("}"))
          {
            actionMethodBindings.add(actionAttribute);
          }
        }
      }
    }
    while ((node = treeTraversal.getNextNode(node)) != null);

    return actionMethodBindings;
  }

  public WebDocumentUtil(Context context)
  {
    _context = context;
    // The DocumentInfo is looked up once here. getCurrentTag looks it up again, while the other
    // instance methods use this stored value.
    _documentInfo = DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
  }

  /**
   * Not supported; logs an error and returns an empty iterator.
   */
  public Iterator getAttributeList(WebTag tag)
  {
    _getLogger().log(Level.SEVERE, "Error getTagNamesForTag() doesn't work, use the XMLEF equivalent");
    return Collections.EMPTY_LIST.iterator();
  }

  /**
   * Not supported; logs an error and returns an empty iterator.
   */
  public Iterator getTagNamesForTag(WebTag tag)
  {
    _getLogger().log(Level.SEVERE, "Error getTagNamesForTag() doesn't work, use the XMLEF equivalent");
    return Collections.EMPTY_LIST.iterator();
  }

  /**
   * Like the two methods above, it only logs at SEVERE and returns an empty iterator.
   */
  public Iterator getRemainingAttributes(WebTag tag)
  {
    _getLogger().log(Level.SEVERE, "Error getRemainingAttributes() doesn't work, use the XMLEF equivalent");
    return Collections.EMPTY_LIST.iterator();
  }

  public WebTag getCurrentTag()
  {
    // Fetches the DocumentInfo for the stored context again and overwrites the field before the
    // document is read.
    _documentInfo = DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(_context);
    ODocument document = _documentInfo.getDocument();
    NodeIterator i = document.createNodeIterator(document, null);
    // check what node the cursor is over and set that node in the WebTag
    WebTag tag = new WebTag();
    //get the current cursor position
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();

    // With no current editor, the iterator is detached and null is returned.
    if (editor == null)
    {
      i.detach();
      return null;
    }

    // The editor does not change inside the loop, so for a code editor the loop ends only by a
    // return or by the break when the nodes run out.
    while (editor instanceof CodeEditor)
    {
      ONode node = i.nextNode();

      if (node == null)
      {
        i.detach();
        break;
      }

      // The same WebTag is reinitialised with each node, so a returned tag holds only the data of
      // the node that matched.
      tag.initialize(node);

      Location startLoc = node.getStartLocation();
      CodeEditor ceditor = (CodeEditor)editor;
      int pos = ceditor.getCaretPosition();
      int start = 0;
      int end = 0;

      // A node with no start location keeps start and end at 0, and the check pos >= 0 && pos < 0
      // can never match it.
      if (startLoc != null)
      {
        start = startLoc.getStartOffset();
        end = startLoc.getEndOffset();
      }

      // The range is half-open. With start 4 and end 10, caret positions 4 through 9 match and 10
      // does not.
      if (pos >= start && pos < end)
      {
        tag.setCurrent(true);
        // get the text of the node
        try
        {
          // Stores the source text from the node's start up to the caret. With start 4 and caret
          // 9, that is 5 characters.
          int length = pos - start;
          String text = ceditor.getText(start, length);
          tag.setUptoCursorTag(text);
        }
        catch (Exception ex)
        {
          // A failure while reading the text only prints the stack trace, and the tag is still
          // returned as current.
          ex.printStackTrace();
        }
        i.detach();
        return tag;
      }
    }

    // Reached when the editor is not a CodeEditor, or when no node held the caret. The start node
    // of the last selection range becomes the current tag.
    if ((Object)editor instanceof WebAppEditor)
    {
      WebAppEditor wae = (WebAppEditor)(Object)editor;
      ONode n = wae.getSelectionModel().getLastRange().getStartNode();
      tag.setCurrent(true);
      tag.initialize(n);
      i.detach();
      return tag;
    }

    i.detach();
    return null;
  }

  /**
   * Return the tree representation of the document
   * @return ODocument tree representation of the document
   */
  public ODocument getDocument()
  {
    return _documentInfo.getDocument();
  }

  /**
   * Return all the nodes in the document, creates a new WebTag object for each ONode object returned from the 
   * iterator. All the ONodes in the iterator are the DOM XML nodes
   * @return WebTags object with details about the tag
   */
  public WebTags getWebTags()
  {
    //get the nodes on the document
    WebTags webTags = new WebTags();
    // Unlike getUptoCursor, this refreshes the document first if needed and sets the context on
    // each tag.
    _documentInfo.updateDocumentIfNecessary();
    ODocument document = _documentInfo.getDocument();
    NodeIterator i = document.createNodeIterator(document, null);
    while (true)
    {
      ONode node = i.nextNode();
      if (node == null)
      {
        i.detach();
        break;
      }
      WebTag webTag = new WebTag();
      webTag.initialize(node);
      webTag.setContext(_context);
      Location startLoc = node.getStartLocation();
      // The range here is closed, so a caret equal to the end offset also counts. With start 4 and
      // end 10, caret 10 matches, unlike in getCurrentTag. Nested nodes can all be marked current.
      // If the view is not a CodeEditor, current is never set.
      if (_context.getView() instanceof CodeEditor)
      {
        CodeEditor ceditor = (CodeEditor)_context.getView();
        int pos = ceditor.getCaretPosition();
        if (startLoc != null && pos >= startLoc.getStartOffset() && pos <= startLoc.getEndOffset())
          webTag.setCurrent(true);
        else
          webTag.setCurrent(false);
      }
      webTags.add(webTag);
    }
    return webTags;
  }

  public WebTags getUptoCursor()
  {
    //get the nodes on the document
    WebTags webTags = new WebTags();

    // check cursor position and add tags upto the cursor
    ODocument document = _documentInfo.getDocument();
    // Collects nodes in iterator order and stops after adding the first node whose closed range
    // holds the caret. When the view is not a code editor, or no node matches, every node is
    // returned.
    NodeIterator i = document.createNodeIterator(document, null);
    while (true)
    {
      ONode node = i.nextNode();
      if (node == null)
      {
        i.detach();
        break;
      }
      WebTag webTag = new WebTag();
      webTag.initialize(node);
      Location startLoc = node.getStartLocation();
      if (_context.getView() instanceof CodeEditor)
      {
        CodeEditor ceditor = (CodeEditor)_context.getView();
        int pos = ceditor.getCaretPosition();
        if (startLoc != null && pos >= startLoc.getStartOffset() && pos <= startLoc.getEndOffset())
        {
          webTag.setCurrent(true);
          webTags.add(webTag);
          i.detach();
          return webTags;
        }
        else
          webTag.setCurrent(false);
      }
      webTags.add(webTag);
    }
    i.detach();
    return webTags;
  }

  public String getAttributeValue(WebTag tag, String attributeName)
  {
    // Reads the value straight from the ONode that the tag was initialised with.
    return tag.getONode().getAttributeValue(attributeName);
  }

  public static final String getNodeAsString(ONode node, Context context)
  {
    // Returns the source text covered by the node's start location, read from the context's node,
    // which must be a TextNode. Start 4 and end 10 give 6 characters.
    int startLocation = node.getStartLocation().getStartOffset();
    int endLocation = node.getStartLocation().getEndOffset();

    TextNode textNode = (TextNode)context.getNode();
    //get the fragment of text covered by the node
    int length = endLocation - startLocation;

    // A zero or negative length returns null without acquiring the text buffer.
    if (length > 0)
    {
      try
      {
        return textNode.acquireTextBuffer().getString(startLocation, length);
      }
      finally
      {
        // The buffer is released in finally, even if getString throws.
        textNode.releaseTextBuffer();
      }
    }

    return null;
  }

  private static Logger _getLogger()
  {
    // The logger is created lazily on first use, and a single static instance is shared by every
    // WebDocumentUtil.
    if (_sLogger == null)
    {
      _sLogger =
        Logger.getLogger("oracle.jdeveloper.webapp.utils");
    }
    return _sLogger;
  }

  /**
   * The Context from the constructor. getWebTags and getUptoCursor read its view to find the
   * caret.
   */
  private Context _context;
  private static Logger _sLogger = null;
  /**
   * DocumentInfo for _context, replaced each time getCurrentTag runs.
   */
  private DocumentInfo _documentInfo;
}
