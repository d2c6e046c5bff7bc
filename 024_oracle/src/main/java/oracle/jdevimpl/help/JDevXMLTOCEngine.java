package oracle.jdevimpl.help;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;

import oracle.help.common.IndirectTarget;
import oracle.help.common.Target;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.xml.Parser;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 * Parses an XML table of contents into a TopicTree of MultipleTypeTopic nodes. The root must be a
 * toc element, and every element below it must be a tocitem.
 */
public class JDevXMLTOCEngine extends DataEngine
{
  /**
   * These fields hold state for the parse in progress and are reset at the start of each
   * createDataObject call.
   */
  private Book _book;
  private String _basePath;

  private static final String TAG_TOC = "toc";
  private static final String TAG_TOCITEM = "tocitem";
  private static final String PROP_ID = "target";
  private static final String PROP_TEXT = "text";
  private static final String PROP_IMAGE = "image";
  private static final String PROP_ID_TYPE = "topicType";

  /**
   * <p> Take a URL, load it, parse it, and turn it into data.
   * <p> Parameters:
   * <p> view - the view to which this data will belong
   * <p> basePath - the base path of the view
   * <p> url - A URL which points to the data to be turned into an object.
   * <p> encoding - (if non-null) the encoding in which the file should be read.
   * <p> Returns:
   * <p> The object encapsulated from the url.
   *
   * @param View view
   * @param String basePath
   * @param URL url
   * @param String encoding
   * @return Object
   * @throws IOException
   *
   */
  public Object createDataObject(View view, String basePath, URL url, String encoding)
    throws IOException
  {
    // A null url is rejected before any reader is opened. encoding may be null.
    if (url == null)
    {
      throw new IllegalArgumentException("Null parameter passed to DataEngine constructor");
    }

    BufferedReader r = _getBufferedReader(url, encoding);

    try
    {
      return createDataObject(view, basePath, r);
    }
    finally
    {
      r.close();
    }
  }

  /**
   * Take a reader, and turn it into a piece of data.
   * <p> Parameters:
   * <p> view - the view to which this data will belong
   * <p> basePath - the base path of the view
   * <p> reader - A reader for a data file
   * <p> Returns:
   * <p> The object encapsulated from the reader's data.
   *
   * @param View view
   * @param String basePath
   * @param BufferedReader reader
   * @return Object
   * @throws IOException
   *
   */
  public Object createDataObject(View view, String basePath, BufferedReader reader)
    throws IOException
  {
    // Cleared so that a call with no view does not reuse the book from an earlier parse.
    _book = null;
    _basePath = basePath;

    if(view != null)
      _book = view.getBook();
      
    TopicTree tocTree = new TopicTree(_book, basePath);
    TopicTreeNode parent = tocTree.getRoot();

    Parser parser = ParserFactory.createParser(reader);
    XMLNode xmlRoot = parser.getRoot();

    // This handles the main "<toc>" tag.

    this._handleToc( xmlRoot.getFirstChild(), parent, view );

    return tocTree;
  }

  private void _handleToc( XMLNode xmlNode, TopicTreeNode node,
    View view )
    throws XMLParseException
  {
    // An empty document fails here.
    if( xmlNode == null )
      throw new XMLParseException( "No toplevel tag" );
    // Tag names match case-insensitively, so "TOC" and "toc" are both accepted.
    if( !xmlNode.getTokenValue().equalsIgnoreCase( TAG_TOC ) )
      throw new XMLParseException( "Toplevel tag is not TOC: " +
        xmlNode.getTokenValue() );

    // Walk children
    for( xmlNode = xmlNode.getFirstChild(); xmlNode != null;
      xmlNode = xmlNode.getNextSibling() )
      _handleTocItem( xmlNode, node, view );
  }

  private void _handleTocItem( XMLNode xmlNode, TopicTreeNode parent,
    View view )
    throws XMLParseException
  {
    // Any element other than tocitem, at any depth, aborts the whole parse.
    if( !xmlNode.getTokenValue().equalsIgnoreCase( TAG_TOCITEM ) )
      throw new XMLParseException( "Tag is not tocitem: " +
        xmlNode.getTokenValue() );

    // Pull out the properties
    String tokenId = xmlNode.getTokenProperty( PROP_ID );
    String imageId = xmlNode.getTokenProperty( PROP_IMAGE );
    String label = xmlNode.getTokenProperty( PROP_TEXT );
    String topicTypeString = xmlNode.getTokenProperty( PROP_ID_TYPE );

    // Create this node and attach to the tree
    MultipleTypeTopic topic = null;
    
    // With a topicType attribute, the target id and the type go to the topic unresolved. Otherwise
    // the target is resolved through the book, and an item without a target attribute gets no
    // target.
    if (topicTypeString != null)
    {
      topic = new MultipleTypeTopic(label, tokenId, topicTypeString );
    }
    else
    {
      topic = new MultipleTypeTopic(label, _book);

      if (tokenId != null)
      {
        Target target = new IndirectTarget(_book, tokenId);
        topic.setTarget(target);
      }
    }

    // The icon is resolved through the book in both cases.
    if (imageId != null)
    {
      Target imageTarget = new IndirectTarget(_book, imageId);
      topic.setDefaultIcon(imageTarget);
    }

    TopicTreeNode newNode = new TopicTreeNode(view, topic);

    // Children are attached in document order, and each subtree is built after its node is
    // attached.
    parent.addChild(newNode);

    // Walk children
    for( xmlNode = xmlNode.getFirstChild(); xmlNode != null;
      xmlNode = xmlNode.getNextSibling() )
      _handleTocItem( xmlNode, newNode, view );
  }
}
