package oracle.jdevimpl.webapp.model.content;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.text.BadLocationException;

import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.IdeHelper;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProviderFactory;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.CommentContent;
import oracle.jdevimpl.webapp.model.content.dom.GenericContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.Properties;
import oracle.jdevimpl.webapp.model.content.dom.TextContent;
import oracle.jdevimpl.webapp.util.Debug;
import oracle.jdevimpl.webapp.util.NamespaceConstants;
import oracle.xml.util.XMLUtil;

import org.xml.sax.Attributes;

public class DocumentBuilderUtils
{
  /**
   * Returns the metadata key for the given element.
   */
  public static Object getElementMetadataKey(ONode content)
  {
    return MetadataUtils.getContentMetadataKey(content);
  }

  /**
   * Returns the metadata key for the given element.
   */
  public static Object getElementMetadataKey(String namespace,
                                             String elementName)
  {
    return
      MetadataUtils.getElementMetadataKey(namespace, elementName);
  }

  /**
   * Registers the namespace uri.
   */
  public static void processStartPrefixMapping(DocumentBuilderState state, String prefix, String uri)
  {
    // Both prefix and uri must be non-null; the uri is registered with NamespaceManager before any
    // factory is chosen.
    if(uri != null  && prefix != null)
    {
      NamespaceManager.getInstance().registerNamespace(uri);

      // check if we have a content factory for this namespace
      // if not, use a default one.
      if(ContentFactoryRegistry.getContentFactory(uri) == null)
      {
        if (NamespaceManager.getInstance().isHtmlNamespace(
          uri, state.document.getGrammarProvider()))
        {
          ContentFactoryRegistry.registerContentFactory(uri,
            "oracle.jdevimpl.webapp.model.content.dom.html.HTMLContentFactory");
        }
        else if (prefix.equalsIgnoreCase("jsp"))
        {
          ContentFactoryRegistry.registerContentFactory(uri,
            "oracle.jdevimpl.webapp.model.content.dom.jsp.JSPContentFactory");
        }
        else
        {
          ContentFactoryRegistry.registerContentFactory(uri,
                                                        GenericContentFactory.
                                                        getInstance());
        }

      }
    }
  }

  /**
   * Records the content was encountered inside of a pre tag.
   */
  public static void processStartElement(DocumentBuilderState state, ONode content,
                                         String namespaceURI, String localName)
  {

    //look up metadata for the element to get type
    Object metadataKey = getElementMetadataKey(content);

    //check if we're in an html or jsp space
    //also check if we're inside a pre tag
    if (NamespaceManager.getInstance().isHtmlNamespace(namespaceURI, state.document.getGrammarProvider()))
    {
      // pre, style, script and textarea switch whitespace preservation on. processEndElement
      // switches it back off on their closing tags.
      if(metadataKey.equals(HtmlMetadataKeys.PRE_EL) ||
         metadataKey.equals(HtmlMetadataKeys.STYLE_EL) ||
         metadataKey.equals(HtmlMetadataKeys.SCRIPT_EL) ||
         metadataKey.equals(HtmlMetadataKeys.TEXTAREA_EL))
        state.insidePreTag = true;

      //look for an href
      else if(metadataKey.equals(HtmlMetadataKeys.BASE_EL))
      {
        String href = content.getAttributeValue("href");
        // The base URL changes only for a non-null href that parses into a URL; otherwise the
        // document keeps its current base.
        if(href != null)
        {
         URL baseURL = IdeHelper.newURL(href);
         if(baseURL != null)
          state.document.setBaseURL(baseURL);
        }
      }
      else if(metadataKey.equals(HtmlMetadataKeys.BODY_EL))
      {
        String link = content.getAttributeValue("link");
        if(link != null)
        {
          //set the link color into the html body!
          state.document.setAttribute("link", link, false);
        }
      }
    }
    else if (ModelUtil.areEqual(namespaceURI, "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") &&
             ( localName.equals("declaration") ||
               localName.equals("expression") ||
               localName.equals("scriptlet") ) )
    {
      state.insidePreTag = true;
    }
  }

  /**
   * Records the content was encountered outside of a pre tag.
   */
  public static void processEndElement(DocumentBuilderState state, String namespaceURI, String localName,
                                       String qName)
  {
      //test if we are inside a pre tag or any other
    String currentNS = state.currentContent.getContentInfo().getNamespaceUri();
    if (NamespaceManager.getInstance().isHtmlNamespace(currentNS, state.document.getGrammarProvider()))
    {
      Object metadataKey = getElementMetadataKey(currentNS, localName);

      if(metadataKey.equals(HtmlMetadataKeys.PRE_EL) ||
         metadataKey.equals(HtmlMetadataKeys.STYLE_EL) ||
         metadataKey.equals(HtmlMetadataKeys.SCRIPT_EL) ||
         metadataKey.equals(HtmlMetadataKeys.TEXTAREA_EL))
        state.insidePreTag = false;
    }
    else if (namespaceURI != null && 
             ModelUtil.areEqual(namespaceURI, "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") &&
             (localName.equals("declaration") ||
              localName.equals("expression") ||
              localName.equals("scriptlet") ) )
    {
      state.insidePreTag = false;
    }
  }


  /**
   * Create a comment node
   */
  public static CommentContent createCommentContent(DocumentBuilderState state)
  {

    CommentContent content = null;
    state.success = false;

    //create the comment node
    content = (CommentContent)state.document.createComment("");

    state.success = true;
    return content;
  }

  public static TextContent createTextContent(DocumentBuilderState state, boolean beforeStartTag)
  {
    TextContent content = null;

    ///////////////////////////////////////////////////////////////////////////
    //Obtain a reference to incoming text characters
    ///////////////////////////////////////////////////////////////////////////
    if (state.currentText == null)
    {
      if (state.lastText == null)
      {
        return null;
      }
      else
      {
        // No new characters arrived, but whitespace was skipped since the last text. A single
        // space is synthesized only when the last text does not already end in one; otherwise
        // lastText is cleared and nothing is created.
        if (state.ignoredWhiteSpace)
        {
          int length = state.lastText.getTextLength();

          //if last chars is not space, make current text a space and make sure
          //to merge this up with last text
          if ((length == 0) || (state.lastText.getCharAt(length - 1) == ' '))
          {
            state.lastText = null;
            return null;
          }
          else
          {
            state.currentText = new FastStringBuffer(" ");
            state.ignoredWhiteSpace = false;
          }
        }
        else
        {
          return null;
        }
      }

    }

    ///////////////////////////////////////////////////////////////////////////
    //Prepare the text
    ///////////////////////////////////////////////////////////////////////////
    FastStringBuffer text = processText(state);

    ///////////////////////////////////////////////////////////////////////////
    //Check for skipped white space in front and behind and coalesce previous
    //text
    ///////////////////////////////////////////////////////////////////////////
    boolean ignoredWhiteSpaceBefore = false;
    boolean ignoredWhiteSpaceAfter  = false;

    if (!state.insidePreTag)
    {
      // A leading space is dropped only when there is no previous text or the previous text
      // already ends in a space. A dropped space is counted into entry 0 of the run lengths that
      // processText just built.
      if (text.charAt(0) == ' ')
      {
        ignoredWhiteSpaceBefore = true;

        //keep the leading space if the previous text does not end in a ' '
        if (state.lastText != null)
        {
          int length = state.lastText.getTextLength();

          if (state.lastText.getCharAt(length - 1) != ' ')
          {
            ignoredWhiteSpaceBefore = false;
          }
        }

        if (ignoredWhiteSpaceBefore)
        {
          text.removeCharAt(0);
          state.ignoredWSLengths[0]++;
        }

      }
      else if (state.ignoredWhiteSpace)
      {
        boolean addWS = false;

        //check if the previous text ends in a ' ' - if it does, we don't need to do anything
        if (state.lastText != null)
        {
          int length = state.lastText.getTextLength();

          if (state.lastText.getCharAt(length - 1) != ' ')
          {
            addWS = true;
          }
        }
        if (addWS)
          text.insert(0, ' ');
      }

    }

    ///////////////////////////////////////////////////////////////////////////
    //Create the text node
    ///////////////////////////////////////////////////////////////////////////
    content            = null;
    state.success = false;

    if (text.getLength() > 0)
    {
      content = (TextContent)state.document.createTextContent(text.toString(),
        state.insidePreTag);
      // Text inside pre-like elements keeps its whitespace, so it gets an empty run-length array
      // instead of the counts.
      if (state.insidePreTag)
      {
        content.getProperties().setProperty(
          Properties.IGNORED_WS_LENGTHS, new int[0]);
      }
      else
      {
        content.getProperties().setProperty(
          Properties.IGNORED_WS_LENGTHS, state.ignoredWSLengths);
      }
      if (ignoredWhiteSpaceBefore)
      {
        content.getProperties().setProperty(
          Properties.IGNORED_WS_BEFORE, Boolean.TRUE);
      }
      if (ignoredWhiteSpaceAfter)
      {
        content.getProperties().setProperty(
          Properties.IGNORED_WS_AFTER, Boolean.TRUE);
      }
    }

    // lastText is replaced even when no node was created (empty text), so the next call's space
    // coalescing sees null.
    state.lastText = content;

    state.success = true;
    return content;

  }

  public static GenericNode createContent(DocumentBuilderState state, String namespaceURI,
                                String localName, String qName, Attributes atts)
  {
    GenericNode content = null;

    state.success = false;

    //register namespace
    if(namespaceURI==null || namespaceURI.length()==0)
    {
      String prefix = XMLUtil.getPrefix(qName);
      processStartPrefixMapping(state, prefix, namespaceURI);
    }

    content      = (GenericNode)state.document.createNode(namespaceURI, qName);

    // state.success stays false when the document cannot create a node for this name.
    if (content == null)
    {
      if (Debug.DEBUG_CONTENT)
      {
        Debug.writeMessageLine(
          "DocumentBuilderUtils",
          "createContent",
          "**Warning** Failed to create content for (" +
          qName + ") in Namespace (" + namespaceURI + ")");
      }
      return null;
    }

    setAttributes(content, atts);

    state.success = true;
    return content;

  }

  public static void setAttributes(GenericNode content, Attributes atts)
  {
    if (atts != null)
    {
      for (int i = 0, length = atts.getLength();
                 i < length;
                 i++)
      {
        String attQName = atts.getQName(i);
        atts.getLocalName(i);
        String attValue = atts.getValue(i);
        // Attributes are stored under their qualified name, so prefixed attributes keep their
        // prefix.
        content.setAttribute(attQName, attValue, false);
      }
    }
  }

  /**
   * The block set is filled on first use and then reused for every later call.
   */
  public static boolean breaksTextFlow(Object metadataItemKey)
  {
    if (blocks == null)
    {
      initBlocks();
    }
    return blocks.contains(metadataItemKey);
  }


  /**
   * Sets the start location of the content from the previous position to
   * the new position and remembers the new position.
   */
  public static void setStartOffset(DocumentBuilderState state,
    GenericNode content, int newPosition)
  {
    // Without a locator, no location is set, but previousPosition still advances. A
    // BadLocationException leaves the start location unchanged and also advances it.
    if (state.locator != null)
    {
      try
      {
         Location location =
           state.locator.getLocation(state.previousPosition, newPosition);

         content.setStartLocation(location);
      }
      catch (BadLocationException ble)
      {
         //location already set to null - nothing to do
      }
    }

    state.previousPosition = newPosition;

  }

  /**
   * Sets the start location of the content at the previous position.
   */
  public static void setStartOffset(DocumentBuilderState state,
    GenericNode content)
  {
    // The location runs from previousPosition to previousPosition, so it has zero length.
    setStartOffset(state, content, state.previousPosition);
  }

  public static void setEndOffset(DocumentBuilderState state,
    GenericNode content, int newPosition)
  {
    // Same rules as setStartOffset: previousPosition advances whether or not the end location
    // could be set.
    if (state.locator != null)
    {
      try
      {
         Location location =
           state.locator.getLocation(state.previousPosition, newPosition);

         content.setEndLocation(location);
      }
      catch (BadLocationException ble)
      {
         //location already set to null - nothing to do
      }
    }

    state.previousPosition = newPosition;

  }

  protected static void initBlocks()
  {
    blocks = new HashSet();

    MetadataKeyProviderFactory.getKeyProvider(NamespaceConstants.DEFAULT_HTML_NAMESPACE);

    blocks.add(HtmlMetadataKeys.HTML_EL);
    blocks.add(HtmlMetadataKeys.BODY_EL);
    blocks.add(HtmlMetadataKeys.HEAD_EL);
    blocks.add(HtmlMetadataKeys.META_EL);
    blocks.add(HtmlMetadataKeys.TITLE_EL);
    blocks.add(HtmlMetadataKeys.STYLE_EL);
    blocks.add(HtmlMetadataKeys.SCRIPT_EL);
    blocks.add(HtmlMetadataKeys.LINK_EL);
    blocks.add(HtmlMetadataKeys.BODY_EL);
    blocks.add(HtmlMetadataKeys.OBJECT_EL);
    blocks.add(HtmlMetadataKeys.FRAME_EL);
    blocks.add(HtmlMetadataKeys.FRAMESET_EL);
    blocks.add(HtmlMetadataKeys.NOFRAMES_EL);
    blocks.add(HtmlMetadataKeys.MAP_EL);
    blocks.add(HtmlMetadataKeys.AREA_EL);
    blocks.add(HtmlMetadataKeys.CENTER_EL);
    blocks.add(HtmlMetadataKeys.BASEFONT_EL);
    blocks.add(HtmlMetadataKeys.DIR_EL);
    blocks.add(HtmlMetadataKeys.MENU_EL);
    blocks.add(HtmlMetadataKeys.ADDRESS_EL);
    blocks.add(HtmlMetadataKeys.P_EL);
    blocks.add(HtmlMetadataKeys.PRE_EL);
    blocks.add(HtmlMetadataKeys.DIV_EL);
    blocks.add(HtmlMetadataKeys.BLOCKQUOTE_EL);
    blocks.add(HtmlMetadataKeys.H1_EL);
    blocks.add(HtmlMetadataKeys.H2_EL);
    blocks.add(HtmlMetadataKeys.H3_EL);
    blocks.add(HtmlMetadataKeys.H4_EL);
    blocks.add(HtmlMetadataKeys.H5_EL);
    blocks.add(HtmlMetadataKeys.H6_EL);
    blocks.add(HtmlMetadataKeys.BR_EL);
    blocks.add(HtmlMetadataKeys.HR_EL);
    blocks.add(HtmlMetadataKeys.DD_EL);
    blocks.add(HtmlMetadataKeys.DL_EL);
    blocks.add(HtmlMetadataKeys.DT_EL);
    blocks.add(HtmlMetadataKeys.UL_EL);
    blocks.add(HtmlMetadataKeys.OL_EL);
    blocks.add(HtmlMetadataKeys.LI_EL);
    blocks.add(HtmlMetadataKeys.TABLE_EL);
    blocks.add(HtmlMetadataKeys.THEAD_EL);
    blocks.add(HtmlMetadataKeys.TBODY_EL);
    blocks.add(HtmlMetadataKeys.TFOOT_EL);
    blocks.add(HtmlMetadataKeys.TR_EL);
    blocks.add(HtmlMetadataKeys.TH_EL);
    blocks.add(HtmlMetadataKeys.TD_EL);
    blocks.add(HtmlMetadataKeys.COLGROUP_EL);
    blocks.add(HtmlMetadataKeys.COL_EL);
    blocks.add(HtmlMetadataKeys.CAPTION_EL);
    blocks.add(HtmlMetadataKeys.FORM_EL);
    blocks.add(HtmlMetadataKeys.FIELDSET_EL);
    blocks.add(HtmlMetadataKeys.LEGEND_EL);
    blocks.add(HtmlMetadataKeys.TEXTAREA_EL);
    blocks.add(HtmlMetadataKeys.OPTION_EL);
    blocks.add(HtmlMetadataKeys.OPTGROUP_EL);
    blocks.add(HtmlMetadataKeys.INPUT_EL);
    blocks.add(HtmlMetadataKeys.BUTTON_EL);
    blocks.add(HtmlMetadataKeys.SELECT_EL);
    blocks.add(HtmlMetadataKeys.LABEL_EL);
    blocks.add(HtmlMetadataKeys.IMG_EL);
  }


  /**
   * Fully processes the current text buffer, where a '\r' character
   * is changed to a '\n' character and where consecutive whitespace is compressed
   * into simple spaces.
   *
   * The lengths of the dropped whitespace runs are saved into the state's
   * ignoredWSLengths array.
   *
   * Finally it returns the processed FastStringBuffer.
   *
   */
  protected static FastStringBuffer processText(DocumentBuilderState state)
  {
    // Inside pre-like content the buffer is returned unchanged, and ignoredWSLengths is not
    // rebuilt.
    if (state.insidePreTag)
    {
      return state.currentText;
    }

    //Do one loop doing: normalize \t, \n and \r to ' '
    //                   compress consecutive whitespace into one space
    int     i           = 0;
    int     length      = state.currentText.length();
    int     newBuffIndex     = 0;
    boolean prevWhiteSpace   = false;
    int     ignoredWSLength       = 0;
    // Starts true so the first non-whitespace character always records an entry, even a 0 when the
    // text does not start with whitespace. Entry 0 therefore always describes the leading run.
    boolean ignoredWSLengthUpdated    = true;
    int     ignoredWSIndex           = 0;

    state.ignoredWSLengths = new int[2];
    char    ch;

    while (i < length)
    {
      ch = state.currentText.charAt(i);

      switch (ch)
      {
        //Convert tab, LF and space to a single space
        case '\t':
        case '\n':
        case ' ':
          {
            if (prevWhiteSpace)
            {
              //increment the consecutive whitespace length counter
              ignoredWSLength++;
            }
            else
            {
              prevWhiteSpace = true;
              ignoredWSLengthUpdated = true;

              //set a space in the output buffer
              state.currentText.setCharAt(newBuffIndex++, ' ');
            }

            break;
          }
        // The continue skips the i++ below, so the same index is read again as '\n' and handled by
        // the whitespace case. A '\r' therefore becomes whitespace without its own counting path.
        case '\r':
          {
            //convert \r to \n
            state.currentText.setCharAt(i, '\n');
            continue;
          }

        default:
          {
            prevWhiteSpace = false;

            if (ignoredWSLengthUpdated)
            {
              ignoredWSIndex = trackSkippedWS(state,
                                                    ignoredWSIndex,
                                                    ignoredWSLength);
              ignoredWSLengthUpdated = false;
              ignoredWSLength = 0;
            }
            state.currentText.setCharAt(newBuffIndex++, ch);
            break;
          }


      }

      i++;
    }

    // The final entry records a trailing whitespace run, or 0 if the text ended on a
    // non-whitespace character. Empty input still leaves one entry of 0.
    if (ignoredWSLengthUpdated)
    {
      trackSkippedWS(state, ignoredWSIndex, ignoredWSLength);
    }
    else
    {
      trackSkippedWS(state, ignoredWSIndex, 0);
    }

    //truncate the buffer to the compressed text length
    state.currentText.setLength(newBuffIndex);

    return state.currentText;

  }

  private static int getNamespaceId(String namespaceURI)
  {
    return NamespaceManager.getInstance().getNamespaceId(namespaceURI);
  }


  /**
   * Keeps track of how many consecutive white spaces were dropped.
   *
   * Whenever there is a break between spaces (including consecutive text
   * nodes), this method adds the ignoredWSLength information to the
   * ignoredWSLengths array.
   * @returns updated value of ignoredWSIndex
   */
  private static int trackSkippedWS(DocumentBuilderState state,
                                    int ignoredWSIndex,
                                    int ignoredWSLength)
  {
    if (ignoredWSIndex < state.ignoredWSLengths.length)
    {
      state.ignoredWSLengths[ignoredWSIndex++] = ignoredWSLength;
    }
    else
    {
      // The array grows by exactly one slot when full. With the starting size of 2, the third
      // entry at index 2 grows it to length 3.
      int newLength       = ignoredWSIndex + 1;
      int[]   newIgnoredWSLengths = new int[ignoredWSIndex + 1];

      System.arraycopy(state.ignoredWSLengths, 0, newIgnoredWSLengths, 0,
                       newLength - 1);

      newIgnoredWSLengths[newLength - 1] = ignoredWSLength;
      state.ignoredWSLengths               = new int[newLength];
      System.arraycopy(newIgnoredWSLengths, 0, state.ignoredWSLengths, 0,
                       newLength);
      ignoredWSIndex++;

    }
    return ignoredWSIndex;
  }

  private static Set blocks;
}
