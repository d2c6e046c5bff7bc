package oracle.jdevimpl.webapp.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import oracle.ide.Context;
import oracle.ide.util.FastStringBuffer;
import oracle.jdevimpl.webapp.model.content.ContentBuilder;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ODocumentFragment;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspDocument;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.parser.ParserConstants;
import oracle.jdevimpl.webapp.parser.SAXParser;
import oracle.jdevimpl.webapp.test.ContentVisitorImpl;

import org.xml.sax.SAXException;

/**
 *  Utility class for creating a ODocument subclass.
 *  Additionally, provides methods for parsing, dumping the document.
 */
public class DocumentUtil implements ParserConstants {


   /**
    *  Create a ODocument of a supported types.
    */
    public static ODocument createDocument(int parserMode, String content) throws Exception {
      // Any mode other than 2, 6 or 7 leaves doc null, and null is returned without parsing.
      ODocument doc = null;
      NamespaceManager nsMgr = NamespaceManager.getInstance();
      switch (parserMode) {
      case 2:
          doc = new OHtmlDocument(nsMgr.getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));
          break;
      case 6:
          doc = new JspDocument(nsMgr.getNamespaceId(NamespaceConstants.NAMESPACE_JSP1_0_URI));
          break;
      case 7:
          doc = new JspDocument(nsMgr.getNamespaceId(NamespaceConstants.NAMESPACE_JSP1_0_URI));
          break;
      }
      // The content is parsed in the requested parser mode. The new document is both the
      // document and the root.
      if (doc != null) DocumentUtil.parse(null, doc, doc, content, parserMode);
      return doc;
   }


    /** 
     *  Instigate parsing of the buffer, converting to native buffer tags
     *  This version assumes the HTML parser mode
     *  @param document - the document
     *  @param root - the root node
     *  @param content - the Buffer to parse
     */
    public static void parse(Context ctx, ODocument document, ONode root, String content)
           throws SAXException, IOException {

        parse(ctx, document, root, content, 2);
    }


    /** 
     *  Instigate parsing of the buffer, converting to native buffer tags
     *  This version uses the default validation mode
     *  @param document - the document
     *  @param root - the root node
     *  @param content - the Buffer to parse
     *  @param parserMode - parser mode, HTML, JSP
     */
    public static void parse(Context ctx, ODocument document, ONode root, String content, int parserMode)
           throws SAXException, IOException {

        parse(ctx, document, root, content, parserMode, -1);
    }


    /** 
     *  Instigate parsing of the buffer, converting to native buffer tags
     *  @param document - the document
     *  @param content - the Buffer to parse
     *  @param parserMode - parser mode, HTML, JSP
     *  @param validationMode - validation mode
     */
    public static void parse(Context ctx, ODocument document, ONode root,
                             String content, int parserMode, 
                             int validationMode)
           throws SAXException, IOException {

        // Null content leaves the document untouched. Other content is trimmed, so leading and
        // trailing whitespace never reaches the parser.
        if (content == null) return;

        ContentBuilder contentBuilder = new ContentBuilder(document, root);

        SAXParser parser = new SAXParser(parserMode, validationMode, contentBuilder);
        // The builder and the parser refer to each other, so the parser has to be handed to the
        // builder before parsing begins.
        contentBuilder.setParser(parser);

        parser.showWarnings(false);
        parser.setErrorHandler(null );
	parser.setIdeContext(ctx);
        Reader reader = new StringReader(content.trim());
        // Exceptions thrown while parsing are printed and swallowed here, so they never reach the
        // caller despite the throws clause.
        try {
            parser.parse(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Utility method for dumping a DOM tree to a file.
     *
     * @param dumpFile Name of file where the DOM tree dump will be saved.
     * @param node The node to dump. This could be the document/page itself.
     */
    public static void dump(String dumpFile, ONode node) {
      PrintWriter dumpFilePWriter = null;
      try {
          File _dumpFile = new File(dumpFile);
          // If the file already exists, createNewFile leaves it in place and FileWriter then
          // truncates it. All failures are printed, not thrown.
          _dumpFile.createNewFile();
          dumpFilePWriter = new PrintWriter(new FileWriter(_dumpFile));
          ContentVisitorImpl dump = new ContentVisitorImpl(dumpFilePWriter);
          dump.visitContent(node);
      } catch (Throwable t){
        t.printStackTrace();
      } finally {
          // The writer is flushed and closed even when the visitor fails part way.
          if ( dumpFilePWriter!=null ) {
            dumpFilePWriter.flush();
            dumpFilePWriter.close();
          }
      }
    }

    /**
     * Utility method for dumping a DOM tree to a writer.
     *
     * @param writer The writer to dump to
     * @param node The node to dump. This could be the document/page itself.
     */
    public static void dump(Writer writer, ONode node) {
      // The caller owns the writer: it is flushed but never closed, and flush failures are
      // ignored.
      try {
        ContentVisitorImpl dump = new ContentVisitorImpl(writer);
        dump.visitContent(node);
      } catch (Throwable t){
        t.printStackTrace();
      } finally {
        try {
          writer.flush();
        }
        catch (IOException ioExc) {}
      }
    }

    /**
     *  Print the path to the node in the tree.
     */
    public static void printPath(ONode node, PrintStream to) {
        // The output runs from the node up to the top, with each ancestor followed by the child's
        // index in it, for example "document path: B <- [P,0] <- [BODY,1]".
        to.print("document path: ");
        to.print(node.getQualifiedName());
        ONode parent = node.getParent();
        for ( ; parent != null; ) {
            int index = parent.indexOf(node);
            to.print(" <- [" + parent.getQualifiedName() + "," + index + "]");
            node = parent;
            parent = node.getParent();
        }
        to.println("");
    }

    
    /**
     * Utility for collecting text in the ONode subtree in a single ODocument.
     * @param document the ODocument that the ONode belongs to.
     * @param node ONode that is the root of subtree whose text is to be collected.
     *  Entire ODocument's text will be collected if this node is root of ODocument.
     */
    public static String collectText(ODocument document, ONode node) {
        // 128 is only an initial capacity. The buffer grows as text is appended.
        FastStringBuffer buffer = new FastStringBuffer(128);
        collectText(document, node, buffer);
        return buffer.toString();
    }

    /**
     * Utility for collecting text in the ODocumentFragment in a single ODocument.
     * @param document the ODocument that the ONode belongs to.
     * @param fragment ODocumentFragment whose text is to be collected.
     */
    public static String collectText(ODocument document, ODocumentFragment fragment) {
        FastStringBuffer buffer = new FastStringBuffer(128);
        // Children are collected one at a time in order, and their texts are concatenated with no
        // separator.
        int size = fragment.getChildCount();
      for (int i = 0; i < size; i++) {
	  collectText(document, (ONode)fragment.getChildAt(i), buffer);
      }
        return buffer.toString();
    }


    private static void collectText(ODocument document, ONode node, final FastStringBuffer buffer) {
        // A null document or node adds nothing, so the public callers return an empty string.
        if (document == null || node == null) return;
        // Accept only text content nodes
        NodeIterator textIter = document.createNodeIterator(node, new NodeFilter() {
            public short acceptNode(ONode node) {
              // The cast below relies on every node with content type 2 being an OTextContent.
              if (node.getOContentType() == 2) {
                return 1;
              }
              return 2;
            }
        });
        for (ONode textNode = textIter.nextNode(); textNode != null; textNode = textIter.nextNode()) {
            buffer.append(((OTextContent)textNode).getText());
        }
        textIter.detach();
    }
}
