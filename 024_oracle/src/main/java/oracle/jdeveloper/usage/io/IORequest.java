package oracle.jdeveloper.usage.io;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.ReadTextBuffer;

/**
 * The outcome of reading one URL in the background: the text of a text file, the bytes of any
 * other file, or the failure.
 */
public class IORequest
{
  private final URL _url;
  private final Node _node;
  private final ReadTextBuffer _textData;
  private final byte[] _binaryData;
  private final Throwable _failure;

  IORequest(URL url, Node node, Throwable failure)
  {
    this(url, node, null, null, failure);
  }

  IORequest(URL url, TextNode node, ReadTextBuffer textData)
  {
    this(url, node, textData, null, null);
  }

  IORequest(URL url, Node node, byte[] binaryData)
  {
    this(url, node, null, binaryData, null);
  }

  private IORequest(URL url, Node node, ReadTextBuffer textData, byte[] binaryData, Throwable failure)
  {
    _url = url;
    _node = node;
    _textData = textData;
    _binaryData = binaryData;
    _failure = failure;
  }

  public URL getURL()
  {
    return _url;
  }

  /** The node of the URL, or null when none could be made. */
  public Node getNode()
  {
    return _node;
  }

  public boolean isSuccessful()
  {
    return _failure == null;
  }

  /** The text read, or null for a binary file or a failure. */
  public ReadTextBuffer getTextData()
  {
    return _textData;
  }

  /** The bytes read, or null for a text file or a failure. */
  public byte[] getBinaryData()
  {
    return _binaryData;
  }

  public Throwable getFailure()
  {
    return _failure;
  }
}
