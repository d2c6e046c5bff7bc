/*
 * Reads a dynamic-links XML document from a URL and adds its entries to a DynamicLinkMap. getData
 * opens the stream, decodes it with the given encoding and walks the tree from the dynamicLinks
 * root through linkList, entry, topicList and topicEntry elements. Tag names are compared without
 * regard to case, and unknown siblings are skipped at every level. Each entry becomes one addEntry
 * call carrying its id, display text and a list of MultipleTypeTopic. Failures are printed, not
 * thrown, so callers cannot tell a bad file from an empty one.
 */
package oracle.jdevimpl.help;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.Parser;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;

/**
 * Static method to fill out a DynamicLinkMap. This class parses an xml
 * file of the following form to build up the dynamicLinkMap.
 * <?xml version="1.0"?><!DOCTYPE dynamicLinks>
 * <dynamicLinks><linkList>
 * <entry>
 * <id>!foo</id>
 * <displayText>Foo Text</displayText>
 * <topicList>
 * <topicEntry>
 * <topicId>comp_include.htm</topicId>
 * <displayText>Howto: Include</displayText>
 * <topicType>cuecard</topicType>
 * </topicEntry>
 * </topicList>
 * </entry>
 * </linkList>
 * </dynamicLinks>
 *
 * @see DynamicLinkEntry
 * @see DynamicLinkMap
 */

public final class DynamicLinkParser
{
   public static final String TAG_DYNAMIC_LINKS = "dynamicLinks";
   public static final String TAG_LINK_LIST = "linkList";
   public static final String TAG_ENTRY = "entry";
   public static final String TAG_TOPIC_LIST = "topicList";
   public static final String TAG_TOPIC_ENTRY = "topicEntry";
   public static final String TAG_TOPIC_ID = "topicId";
   public static final String TAG_TOPIC_TYPE = "topicType";
   public static final String TAG_ID = "id";
   public static final String TAG_DISPLAY_TEXT = "displayText";

   private byte[]  buffer;
   private int BUF_SIZE;


    void initFields()
    {
      buffer   = null;
      BUF_SIZE = 256;
    }

    /**
     * Creates a fresh parser for each call. Any exception is printed and swallowed, and entries
     * added before the error stay in the map.
     */
    public static void getData (URL url, String encoding,
                                 DynamicLinkMap _dynamicLinkMap)
    {
      DynamicLinkParser parser = new DynamicLinkParser();

      InputStream inStream = null;
      try
      {
        inStream = openInputStream(url);
        BufferedReader reader = new BufferedReader(
                  LocaleUtils.createInputStreamReader( inStream, encoding ));
        parser.parseLinks(reader, _dynamicLinkMap);
        reader.close();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      finally
      {
        // The raw stream is closed even when creating the reader or parsing throws, and errors
        // from closing are ignored.
        if (inStream != null)
        {
          try
          {
            inStream.close();
          }
          catch (IOException e)
          {
            ;
          }
        }
      }
    }

    private DynamicLinkParser()
    {
      initFields();
      buffer = new byte[ BUF_SIZE ];
    }

    private void  parseLinks(BufferedReader reader,
                 DynamicLinkMap dynamicLinkMap)
            throws IOException, XMLParseException
    {
      Parser       parser;
      XMLNode      xmlRoot;
      parser = ParserFactory.createParser(reader);
      xmlRoot = parser.getRoot();
      // The document element is taken to be the first child of the parser's root node.
      _handleData(xmlRoot.getFirstChild(),dynamicLinkMap);
    }

    private  void _handleData(XMLNode node,
                                     DynamicLinkMap dynamicLinkMap)
            throws XMLParseException
    {
        // A wrong top-level tag throws XMLParseException before any entry is added; getData then
        // catches and prints it.
        if (! node.getTokenValue().equalsIgnoreCase(TAG_DYNAMIC_LINKS))
           throw new XMLParseException("Toplevel tag is not "+TAG_DYNAMIC_LINKS+" "+ node.getTokenValue() );
        node = node.getFirstChild();
        while (node != null)
        {
          // Every linkList child is processed, so entries from several lists go into the same map.
          if (node.getTokenValue().equalsIgnoreCase( TAG_LINK_LIST))
            _handleLinkList(node, dynamicLinkMap);
          node = node.getNextSibling();
        }
    }

    private void _handleLinkList(XMLNode node,
                                     DynamicLinkMap dynamicLinkMap)
    {
      node = node.getFirstChild();
      while (node != null)
      {
         if (node.getTokenValue().equalsIgnoreCase(TAG_ENTRY))
            _handleEntry(node, dynamicLinkMap );

         node = node.getNextSibling();
      }
    }

    /**
     * A child that is missing leaves its value null, and a repeated child overwrites the earlier
     * one. An entry with no topicList is passed to addEntry with a null list.
     */
    private void _handleEntry( XMLNode node,
                                     DynamicLinkMap dynamicLinkMap )
    {
      String id = null;
      String displayText = null;
      List   list = null;

      node = node.getFirstChild();
      while ( node != null )
      {
        if (node.getTokenValue().equalsIgnoreCase( TAG_ID))
           id = node.getString();
        else if (node.getTokenValue().equalsIgnoreCase( TAG_DISPLAY_TEXT))
           displayText = node.getString();
        else if (node.getTokenValue().equalsIgnoreCase( TAG_TOPIC_LIST))
           list = _handleTopicList(node);

        node = node.getNextSibling();
      }
      dynamicLinkMap.addEntry( id, displayText, list);
    }

    private List _handleTopicList(XMLNode node)
    {
      List list = new ArrayList();

      node = node.getFirstChild();
      while ( node != null )
      {
        if (node.getTokenValue().equalsIgnoreCase(TAG_TOPIC_ENTRY))
           _handleTopicEntry(node, list );

        node = node.getNextSibling();
      }
      return list;
    }

    /**
     * topicType defaults to "dynamiclink" when the tag is absent. In the documented example, the
     * entry becomes MultipleTypeTopic("Howto: Include", "comp_include.htm", "cuecard").
     */
    private void _handleTopicEntry(XMLNode node, List list)
    {
       String id = null;
       String displayText = null;
       String topicType = "dynamiclink";

       node = node.getFirstChild();
       while ( node != null )
       {
        if (node.getTokenValue().equalsIgnoreCase(TAG_TOPIC_ID))
           id = node.getString();
        else if (node.getTokenValue().equalsIgnoreCase(TAG_DISPLAY_TEXT))
           displayText = node.getString();
        else if (node.getTokenValue().equalsIgnoreCase(TAG_TOPIC_TYPE))
           topicType = node.getString();

        node = node.getNextSibling();
       }
       MultipleTypeTopic topic = new MultipleTypeTopic(displayText, id, topicType);
       list.add(topic);

    }
    /**
     * A file URL is first opened as a local path, and if that throws, the code falls back to the
     * URL itself. For other protocols, openStream's IOException goes back to getData.
     */
    private static InputStream openInputStream(URL url)
            throws IOException
    {
        InputStream inStream = null;
        if (url.getProtocol().equals("file"))
        {
           try
             {
                 inStream = new FileInputStream(url.getFile());
             }
             catch (Exception e)
             {
             ;
             }
         }
        // fall back to the URL itself if the file could not be opened directly
        if (inStream == null)
          inStream = url.openStream();

        return inStream;
    }



}
