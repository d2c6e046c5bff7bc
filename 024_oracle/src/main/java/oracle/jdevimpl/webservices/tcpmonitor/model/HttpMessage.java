package oracle.jdevimpl.webservices.tcpmonitor.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * One HTTP message seen by the packet monitor: its start line, its header lines and its content.
 * A chunked content is kept decoded, its Transfer-Encoding header replaced by Content-Length, so
 * that writing the message out again sends what was recorded.
 */
public abstract class HttpMessage
{
  private String m_startLine;
  private List m_headers = new ArrayList();
  private byte[] m_content = new byte[0];
  private Date m_timeStamp;

  protected HttpMessage()
  {
  }

  protected HttpMessage(HttpMessage other)
  {
    m_startLine = other.m_startLine;
    m_headers = new ArrayList(other.m_headers);
    m_content = other.m_content.clone();
    m_timeStamp = other.m_timeStamp;
  }

  /**
   * Reads one message from in. Returns false when the stream ends before a start line.
   * @param readToEnd whether a content with neither length nor chunking runs to the end of the
   * stream (a response) or is empty (a request).
   */
  protected boolean read(InputStream in, boolean readToEnd) throws IOException
  {
    String line = readLine(in);
    if (line == null)
      return false;
    m_timeStamp = new Date();
    m_startLine = line;
    m_headers.clear();
    while ((line = readLine(in)) != null && line.length() > 0)
      m_headers.add(line);
    String length = getHeader("Content-Length");
    if (length != null)
    {
      m_content = readFully(in, Integer.parseInt(length.trim()));
    }
    else if ("chunked".equalsIgnoreCase(getHeader("Transfer-Encoding")))
    {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      int size;
      while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0)
      {
        body.write(readFully(in, size));
        readLine(in);
      }
      while ((line = readLine(in)) != null && line.length() > 0)
        ;
      m_content = body.toByteArray();
      removeHeader("Transfer-Encoding");
      m_headers.add("Content-Length: " + m_content.length);
    }
    else
    {
      m_content = readToEnd ? in.readAllBytes() : new byte[0];
    }
    return true;
  }

  public void write(OutputStream out) throws IOException
  {
    out.write(getHeadersAsString().getBytes("ISO-8859-1"));
    out.write("\r\n".getBytes("ISO-8859-1"));
    out.write(m_content);
    out.flush();
  }

  public String getStartLine()
  {
    return m_startLine;
  }

  protected void setStartLine(String startLine)
  {
    m_startLine = startLine;
  }

  /** The start line and the header lines, each ending in CR LF. */
  public String getHeadersAsString()
  {
    StringBuffer sb = new StringBuffer(m_startLine).append("\r\n");
    for (int i = 0; i < m_headers.size(); i++)
      sb.append(m_headers.get(i)).append("\r\n");
    return sb.toString();
  }

  /** The value of the first header of that name (case ignored), or null. */
  public String getHeader(String name)
  {
    for (int i = 0; i < m_headers.size(); i++)
    {
      String header = (String) m_headers.get(i);
      int colon = header.indexOf(':');
      if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase(name))
        return header.substring(colon + 1).trim();
    }
    return null;
  }

  private void removeHeader(String name)
  {
    for (int i = m_headers.size() - 1; i >= 0; i--)
    {
      String header = (String) m_headers.get(i);
      if (header.toLowerCase().startsWith(name.toLowerCase() + ":"))
        m_headers.remove(i);
    }
  }

  public byte[] getContent()
  {
    return m_content;
  }

  public Date getTimeStamp()
  {
    return m_timeStamp;
  }

  /** "SOAP" when the content is an XML document whose root is an Envelope, else "HTTP". */
  public String getMessageType()
  {
    if (m_content.length > 0)
    {
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc =
          factory.newDocumentBuilder().parse(new ByteArrayInputStream(m_content));
        if ("Envelope".equals(doc.getDocumentElement().getLocalName()))
          return "SOAP";
      }
      catch (Exception e)
      {
        // not XML
      }
    }
    return "HTTP";
  }

  private static String readLine(InputStream in) throws IOException
  {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    int b;
    while ((b = in.read()) != -1 && b != '\n')
      line.write(b);
    if (b == -1 && line.size() == 0)
      return null;
    String text = line.toString("ISO-8859-1");
    return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
  }

  private static byte[] readFully(InputStream in, int length) throws IOException
  {
    byte[] data = in.readNBytes(length);
    if (data.length < length)
      throw new IOException("Connection closed after " + data.length + " of " + length + " bytes");
    return data;
  }

  /** Replaces the header lines ("Name: value"). */
  public void setHeaders(List headers)
  {
    m_headers = new ArrayList(headers);
  }

  /** The header lines ("Name: value"). */
  public List getHeaders()
  {
    return new ArrayList(m_headers);
  }

  /** Replaces the content; a Content-Length header is set to its new length. */
  public void setContent(byte[] content)
  {
    m_content = content;
    if (getHeader("Content-Length") != null)
    {
      removeHeader("Content-Length");
      m_headers.add("Content-Length: " + content.length);
    }
  }
}
