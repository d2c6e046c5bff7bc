package oracle.jdevimpl.webapp.jsp;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.util.TextBufferStreamFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jsp.provider.JspFilesystemResource;
import oracle.jsp.provider.JspResourceProvider;

/**
 * Given an URL, retrieve the file contents measured by the URL.
 * Also, check the timestamp measured by the URL.
 *
 * This resource provider first checks the IDE for
 * the latest available data (e.g. a modified (but unsaved) .html
 * file, through the TextNode API.
 */
public
class IdeStorageResource
      extends    JspFilesystemResource
      implements JspResourceProvider
{
  /**
   * The HTML root is handed to the superclass, with "/" for both the second and third init
   * arguments.
   */
  public                                     
  IdeStorageResource( final String htmlRoot )
  {
    super();

    init( htmlRoot,
          "/",
          "/",
          null,
          null,
          null
        );
  }

  /**
   * Given a resource return the outputstream that can be used to write out
   * the contents to the resource.  The resource is translated to an absolute
   * path.
   *
   * The input is an absolute path that should directly
   * correspond (often with appending of the htmlRoot) to a Jdeveloper Node.
   * That node is then used as the source.
   */
  public
  OutputStream toStream( final String resource ) throws FileNotFoundException,
                                                        IOException
  {
    //
    // Determine the URL.
    //

    final String _resource = translateToAbsolutePath( resource );

    URL evalUrl;

    // The translated path is looked up as an IDE node, so open editors take precedence over disk.
    evalUrl = URLFactory.newFileURL( _resource );

    Node nd = NodeFactory.find( evalUrl );

    //
    // Can't use the node if it does not represent a text buffer
    // or if it doesn't exist yet.
    //
    if ( !(nd instanceof TextNode) )
    {
        return super.toStream( resource );
    }
    
    //
    // Direct the contents of the output stream to the text buffer.
    //

    final TextNode txtnd = (TextNode) nd;
    final TextBuffer textBuffer = txtnd.acquireTextBuffer();

    // Written data goes into the node's text buffer, not straight to disk.
    return TextBufferStreamFactory.getOutputStream(textBuffer);
  }


  public
  InputStream fromStream( final String resource ) throws FileNotFoundException,
                                                          IOException
  {
    //
    // Determine the URL.
    //

    final String _resource = translateToAbsolutePath( resource );

    URL evalUrl;

    evalUrl = URLFactory.newFileURL( _resource );

    Node nd = NodeFactory.find( evalUrl );

    //
    // This method cannot translate this resource.
    //
    if ( nd == null )
    {
        return super.fromStream( resource );
    }

    //
    // Shortcutting if possible
    //
    if ( nd instanceof HtmlSourceNode )
    {
      final HtmlSourceNode hnode = (HtmlSourceNode) nd;
      return hnode.getInputStream();
    }

    if ( nd instanceof TextNode )
    {
      final TextNode tnode = (TextNode) nd;

      //
      // Is there content in the text buffer?  If no then raise the FileNotFound exception so that failure is only noted once.
      //
      final TextBuffer textBuffer = tnode.acquireTextBuffer();
      int length;
      try
      {
        length = textBuffer.getLength();
      }
      finally
      {
        tnode.releaseTextBuffer();
      }
      // An empty buffer is treated as a missing file.
      if (length == 0)
      {
        throw new FileNotFoundException();
      }

      return tnode.getInputStream(false);
    }
    
    return nd.getInputStream();
  }


  public long getLastModified( String file )
      throws FileNotFoundException,
             IOException {
    return getLastModified( file, true );
  }


  public
  long getLastModified( String file, boolean translate )
      throws FileNotFoundException, IOException {
    // With translate false, the path is used exactly as passed.
    final String _file = translate ? translateToAbsolutePath(file) : file;

    //
    // Determine the URL.
    //

    URL evalUrl;

    evalUrl = URLFactory.newFileURL( _file );

    Node nd = NodeFactory.find( evalUrl );

    long lastModified;

    // An open node's timestamp is used; otherwise the superclass receives the original,
    // untranslated argument.
    lastModified = nd == null ? super.getLastModified( file ) : nd.getTimestamp();

    return lastModified;
  }
}
