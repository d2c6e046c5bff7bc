package oracle.jdevimpl.webservices.tcpmonitor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Date;

import oracle.ide.Ide;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.analyzer.preferences.AnalyzerOptions;
import oracle.jdevimpl.webservices.tcpmonitor.window.PacketDataPanel;
import oracle.jdevimpl.webservices.tcpmonitor.window.PacketHistoryTableModel;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;
import oracle.jdevimpl.webservices.util.FormattingPrintDriver;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

/**
 * One thread per direction of a connection. It copies bytes from the input to the output stream
 * and keeps them as text. It then splits the text into headers and XML bodies and fills one row of
 * the history table.
 */
public final class TCPPacket extends Thread {
  /*
   * Thread responsible for reading an http packet, either the server
   *   response or the client request.
   */
  
  // data below flows from the client
  public static final int REQUEST  = 1;
  // data below flows to the client
  public static final int RESPONSE = 2;
  private int m_type;
  private Socket         m_serverSocket;
  private Socket         m_targetSocket;
  private InputStream    m_in;
  private OutputStream   m_out;
  private byte[]         m_buffer;
  private StringBuffer   m_payload;
  private PacketHistoryTableModel m_model;
  private int            m_row;
  private boolean        m_soapPacket;
  private boolean        m_actAsProxy;
  private URL            m_targetURL;
  private Date           m_timeStamp;
  private boolean        m_timeStamped;
  private BufferedInputStream m_isr;
  private BufferedOutputStream  m_osw;
  private TCPMonitorWindow m_window;
  private TCPPacket      m_partner;
  public  long           m_timeInMillis;
  
  public static final String m_headerTerminator = "\r\n\r\n";
  public static final String CONTENT_LENGTH = "Content-Length: ";
  public static final String CONTENT_LENGTH_LOWERCASE = "Content-length: ";
  public static final String TRANSFER_ENCODING_CHUNKED_TERMINATOR = "0\r\n\r\n";
  
  public int  m_headerTermLen ;
  private StringBuffer m_body;
  private StringBuffer m_headers;
  
  /**
   * Resets the buffers and the completion flag. m_headerTermLen becomes 4, the length of
   * "\r\n\r\n".
   */
  void initFields()
  {
    m_payload = new StringBuffer();
    m_row = -1;
    m_headerTermLen = m_headerTerminator.length();
    m_body = new StringBuffer();
    m_headers = new StringBuffer();
    m_contentsComplete = false;
  }
  
  public static final String NEW_LINE = System.getProperty("line.separator");
  private volatile boolean m_contentsComplete;
  
  public TCPPacket(int type, Socket serverSocket, Socket targetSocket,
              InputStream in, OutputStream out, PacketHistoryTableModel model, 
              int row, boolean actAsProxy, URL targetURL) {
    
    initFields();
    
    m_in = in;
    m_out = out;
    m_isr = new BufferedInputStream(m_in);
    m_osw = new BufferedOutputStream(m_out);
    m_type = type;
    m_serverSocket = serverSocket;
    m_targetSocket = targetSocket;
    m_model = model;
    m_row = row;
    m_actAsProxy = actAsProxy;
    m_targetURL = targetURL;
    m_window = TCPMonitorWindow.getInstance(null);
    // Data is forwarded in blocks of at most 1000 bytes.
    m_buffer = new byte[1000];
  }
  
  // Reads and forwards the packet, then records it in the history table
  public void run() {
    int i = 0;
    ByteArrayOutputStream raw = new ByteArrayOutputStream();
    try {
      boolean moreToRead = true;
      // A request is timed from before its first read. A response is timed after its streams end,
      // in the finally block. The difference therefore spans the whole exchange.
      if (m_type == REQUEST)
        m_timeInMillis = System.currentTimeMillis();
      while (moreToRead) {
        if (m_payload.length() == 0) {
          // Each block is written and flushed before it is recorded, so the other side gets data
          // as it arrives. The loop ends at end of stream or a zero-length read; an IOException
          // ends it through the catch below.
          while ( (i = m_isr.read(m_buffer)) > 0) {
            // Only the first block sets the time stamp.
            if(! m_timeStamped)
            {
              m_timeStamp = new Date();
              m_timeStamped = true;
            }
            m_osw.write(m_buffer, 0, i);
            m_osw.flush();
            // The blocks are kept as bytes and decoded as UTF-8 together once reading ends.
            raw.write(m_buffer, 0, i);
          }
          if (i < 0)
            moreToRead = false;
        }
        else {
          // The outer loop also ends once some data has been recorded.
          moreToRead = false;   
        }
      }
    }
    catch (Exception ex) {
      // the streams are closed below
    }        
    finally
    {
      try
      {
        m_payload.append(raw.toString("UTF8"));
        if (m_type == RESPONSE)
          m_timeInMillis = System.currentTimeMillis();
        m_isr.close();
        m_osw.close();
        if (m_actAsProxy) {
          /*
           * substitute proxy url with target url
           */
          String payload = m_payload.toString();
          // This rewrites only the recorded text; the bytes were already forwarded. The text
          // between the first two spaces becomes the target URL, so "GET /x HTTP/1.1" becomes "GET
          // " + target URL + " HTTP/1.1". With fewer than two spaces, substring throws and the
          // payload stays as it was.
          int start = payload.indexOf(' ') + 1;
          int end = payload.indexOf(' ', start);
          String newPayload = payload.substring(0, start) +
                              m_targetURL.toExternalForm() +
                              payload.substring(end);

          m_payload = new StringBuffer(newPayload);
        }
      }
      catch (Exception ignore)
      {
      }
    }
    
    String payload = m_payload.toString();
    int theStart = 0;
    int theEnd   = 0;
    int theStartHeader   = 0;
    int theEndHeader     = 0;
    boolean findMore   = true;
    // Each pass takes the text from theStartHeader up to the next XML start as headers. When an
    // end is found, it takes the XML up to that end as body, and theStartHeader moves to the end
    // of that body.
    while (findMore)
    { 
      theStart = getStartOfXMLFragment(theStart, payload);

      // -1 means no further terminator or '<' was found, so the remaining text goes to neither
      // headers nor body.
      if (theStart < 0)
      {
        break;
      }
      
      theEndHeader = theStart;
      
      m_headers.append(payload.substring(theStartHeader, theEndHeader) + System.getProperty("line.separator"));
      
      theEnd = getEndOfXMLFragment(theStartHeader, theStart, payload);
      if (theStart > 0 && theEnd > 0 && theStart < theEnd)
      {
        try
        {
          m_body.append(payload.substring(theStart, theEnd) + System.getProperty("line.separator"));
          if (getFormatXML())
          {
            StringReader sr = new StringReader(payload.substring(theStart, theEnd));
            DOMParser parser = new DOMParser();
            parser.setPreserveWhitespace(false);
            parser.parse(sr);
  
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
  
            FormattingPrintDriver fpd = new FormattingPrintDriver(pw);
            parser.getDocument().print(fpd);
            pw.close();
            // Determine if the deep structure of the xml is a SOAP envelope.
            XMLElement rootElem =
                (XMLElement)parser.getDocument().getDocumentElement();
  
            String rootName = rootElem.getLocalName();
            if (rootName.equals("Envelope"))
              m_soapPacket = true;
            
            payload = payload.substring(0, theStart) + sw.toString() + payload.substring(theEnd, payload.length());
          }
        }
        catch (Exception ignore) {}
        theStartHeader = theEnd;
        // Moves to the fragment end so the next search begins beyond this body.
        theStart = theEnd;
      }
      
    }
    
    
    // A RESPONSE packet polls this flag on its partner. It is set before the table is updated.
    m_contentsComplete = true;
    if (getFormatXML())
      m_payload = new StringBuffer(payload);

    if (m_type == REQUEST) { // figure out packet type
      m_model.setValueAt(getPacketType(), m_row, PacketHistoryTableModel.PACKET_TYPE);
      m_model.setValueAt(getTargetHost(), m_row, PacketHistoryTableModel.TARGET_HOST);
      m_model.setValueAt(this, m_row, PacketHistoryTableModel.REQUEST_DATA);
    }
    else if (m_type == RESPONSE) {
      m_model.setValueAt(WebServicesArb.getString(WebServicesArb.TCPPM_DONE), m_row,
                         PacketHistoryTableModel.STATUS);
      m_model.setValueAt(this, m_row,
                         PacketHistoryTableModel.RESPONSE_DATA);
      // The partner must be set before a response finishes, since it is read here without a null
      // check. For a request started at 1000 ms and a response finished at 1250 ms, the cell reads
      // "250ms".
      long callTime = m_timeInMillis - m_partner.m_timeInMillis;
      m_model.setValueAt((new StringBuffer()).append(callTime).append("ms").toString(), m_row,
                         PacketHistoryTableModel.CALL_TIME);
      
      // when WS-I logging is on, wait until the request packet has been fully processed
    try {
      // Closing both sockets ends the monitored connection once the response has been read.
      m_serverSocket.close();
      m_targetSocket.close(); 
      if (getLogWSIData()) { 
        TCPPacket reqPacket = getPacketPartner();
        TCPPacket respPacket = this;
        
        if (reqPacket != null && respPacket != null) {
          // Polls every 50 ms, with no time limit, until the request packet has set its completion
          // flag or its thread has ended.
          while (! reqPacket.getContentsComplete() && reqPacket.isAlive())
            Thread.sleep(50);
        }  
      }
    }
    catch (Exception ignore) {
    }
    }

    // If the data panel is the one shown, it is refreshed for the selected row so it shows the
    // updated data.
    if (m_window.getActivePanel() instanceof PacketDataPanel) {
      int row = m_window.getHistoryPanel().m_table.getSelectedRow();
      if (row != -1) {
        m_window.getDataPanel().setData(row);
      }
    }
  }
  
  
  /**
   * Returns -1 when no "\r\n\r\n" follows theStart. Otherwise it returns the position of a '<' at
   * or after it, or -1 if there is none. When at most one character follows the terminator, there
   * is no XML and it returns -1.
   */
  private int getStartOfXMLFragment(int  theStart, String payload) {
    
    int tempStart = 0;
    
    int startHeader;
    
    // if there is no end terminator, return -1 indicating failure
    theStart = payload.indexOf(m_headerTerminator, theStart);
    startHeader = theStart + m_headerTermLen;
    if ((theStart == -1) || ((startHeader + 1) >= payload.length()))
    {
      tempStart  = -1;
    }
    else
    {
      // find if header is terminated by "\r\n\r\n" and immediately followed by '<'
      String hexTest = payload.substring(startHeader, startHeader + 1);
      if (hexTest.equals("<"))
      {
        tempStart = theStart + m_headerTermLen;
      }
      else
      {
        tempStart = payload.indexOf("<", theStart);
      }
    }

    return tempStart;
  }
  
  
  /**
   * Find the end of re-assembled xml fragment. The packet could be sent with the content-length, 
   * or chunked with 0\r\n\r\n terminator 
   * @param startHeaderIndex - start of the headers of this fragment
   * @param theStart - start of this xml fragment
   * @param payload - the content work on
   */
  
  private int getEndOfXMLFragment(int startHeaderIndex, int theStart, String payload) {
    
    int contentLength = 0;
    int contentLengthIndex = 0;
    int contentLengthStart = 0;

    int tempEnd = 0;
    int contentLengthEnd = 0;
  
    // Only this fragment's headers are searched, so a Content-Length from an earlier message is
    // not reused.
    String header = payload.substring(startHeaderIndex, theStart);

    // look up the content length header
    contentLengthIndex = header.indexOf(CONTENT_LENGTH);
    
    // Only these two spellings are matched. With neither, the end is the first "0\r\n\r\n" after
    // the fragment start, or -1. A match at index 0 of the header takes no branch and returns 0,
    // which the caller treats as no end.
    if (contentLengthIndex < 0)
      contentLengthIndex = header.indexOf(CONTENT_LENGTH_LOWERCASE);
    
    // Have we detected transfer-encoding: chunked with no content-length header parm ?
    // Ex.
    // HTTP/1.1 200 OK
    // Server: Apache/1.3.26 (Unix) mod_ssl/2.8.10 OpenSSL/0.9.6e
    // Last-Modified: Wed, 09 Jul 2003 10:19:29 GMT
    // ETag: "2697b-27-3f0cf021"
    // Accept-Ranges: bytes
    // Content-Type: text/xml
    // Transfer-Encoding: chunked
    // Date: Mon, 01 Mar 2004 13:59:31 GMT
    // X-Powered-By: PHP/4.2.3
    // Connection: close
    // (empty line)
    // 3d
    // <whatever>  // notice no \r\n after a packet chunk
    // 0
    // (empty line)
    if (contentLengthIndex < 0)
      tempEnd = payload.indexOf(TRANSFER_ENCODING_CHUNKED_TERMINATOR, theStart);

    // Have we detected a content-length ?
    if (contentLengthIndex > 0)
    {
      /* Dont add 2 to this one for the \r\n, since the length of the data doesn't count those
       * Ex: "Content-Length: 145  \r\n"
       */
      contentLengthStart = contentLengthIndex + CONTENT_LENGTH.length();
  
      // find the \n at the end of the header line
      contentLengthEnd = header.indexOf('\n', contentLengthStart);
  
      // if they spec'ed data, read it in
      if (contentLengthStart > 0 && contentLengthEnd > 0)
      {
        // leave out the \r before the line feed, we only want the number
        String contentLengthStr = header.substring(contentLengthStart, contentLengthEnd - 1);
        
        // Both spellings are 16 characters, so CONTENT_LENGTH.length() fits either. For
        // "Content-Length: 145\r\n", the text before the '\r' is "145".
        try
        {
          contentLengthStr = contentLengthStr.trim();
          contentLength = Integer.parseInt(contentLengthStr);
          int available = payload.length() - theStart;
          // The length is counted in decoded characters, not bytes, and capped at what remains. A
          // length of 145 with 100 characters left ends the fragment at theStart + 100, and a
          // negative value also becomes the remainder.
          if (contentLength < 0 || contentLength > available)
            contentLength = available;
        
          char[] cbuf = new char[contentLength];
          StringReader sr = new StringReader(payload.substring(theStart, payload.length()));
          sr.read(cbuf, 0, contentLength);
          String xmlFrag = new String(cbuf);
          // cbuf always holds contentLength characters, so this is theStart + contentLength.
          tempEnd = theStart + xmlFrag.length();
        }
        catch (NumberFormatException uhsoh)
        {
          // disrupts the transfer!
          contentLength = 0;
          // A non-numeric length yields -1, and the caller then records no body for this fragment.
          tempEnd = -1;
        }
        catch (IOException uhohalso)
        {
          tempEnd = -1;
        }
      }         
    }

    return tempEnd;
  }
    
  public String toString() {
    return m_payload.toString();
  }
  
  public boolean getContentsComplete() {
    return m_contentsComplete;
  }
  
  /**
   * The method is matched by prefix; anything else gets the default label, string 517.
   */
  public String getPacketType() {
    String payload = m_payload.toString();
    String packetType = WebServicesArb.getString(WebServicesArb.TCPPM_UNKNOWN);
    if (payload != null) {
         if (payload.startsWith("GET"))
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_GET);
         else if (payload.startsWith("POST"))
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_POST);
         else if (payload.startsWith("PUT"))
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_PUT);
         else if (payload.startsWith("DELETE"))
          packetType = WebServicesArb.getString(WebServicesArb.TCPPM_DELETE);
         else if (payload.startsWith("HEAD"))
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_HEAD);
         else if (payload.startsWith("OPTIONS"))
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_OPTIONS);
         else if (payload.startsWith("TRACE"))
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_TRACE);
         else
           packetType = WebServicesArb.getString(WebServicesArb.TCPPM_UNKNOWN);
       
         if (m_soapPacket)
           packetType = packetType + " " +
                        WebServicesArb.getString(WebServicesArb.TCPPM_SOAP);
    }
    return packetType;
  }
  
  /**
   * Returns the text after "Host:" up to the next '\r' or the end, trimmed. "Host:
   * localhost:8080\r\n" gives "localhost:8080". The result is empty when the header is absent or
   * the payload begins with "Host:".
   */
  public String getTargetHost() {
    String payload = m_payload.toString();
    String targetHost;
    int index;
    index = payload.indexOf("Host:");
    if (index > 0) {
      StringBuffer tempString = new StringBuffer();
      for (int i = index + 5; i < payload.length(); i++) {
        if (payload.charAt(i) == '\r')
          break;
        else
          tempString.append(payload.charAt(i));
      }
        targetHost = tempString.toString().trim();
    }
    else {
      targetHost = "";
    }
    return targetHost;
  }
  
  public String getTargetHostIP() {
    // Method to resolve hostname to IP address.
    String hostName;
    try {
       hostName = getTargetHost();
       // Drops a port suffix before the lookup; any lookup failure gives an empty string.
       int index = hostName.indexOf(':');
       if (index > 0)
         hostName = hostName.substring(0,index);
        hostName =  InetAddress.getByName(hostName).getHostAddress();
      }
    catch (Exception e) {
        hostName = "";
      }
    return hostName; 
    }// getTargetHostIP
    
    public String getHeaders()
    {
      return m_headers.toString();
    }
  
    public String getBody()
    {
      return m_body.toString();
    }

    // time at which the first data of this packet was read
    public Date getTimeStamp()
    {
        return m_timeStamp;
    }

  
  /*
   * Formatting of the xml payload is currently disabled
   */
  private boolean getFormatXML() {
    return false;
  }
  
  private boolean getLogWSIData() {
    AnalyzerOptions options;
    // A missing or differently typed setting means logging is off.
    Object data = Ide.getSettings().getData("wsi-analyzer-options");
    if (data instanceof AnalyzerOptions) {
        options = (AnalyzerOptions)data;
        return options.getLogWSIData();
    } else
        return false;
  }
  
  private String getLogFileLocation() {
    AnalyzerOptions options;
    Object data = Ide.getSettings().getData("wsi-analyzer-options");
    if (data instanceof AnalyzerOptions) {
        options = (AnalyzerOptions)data;
        return options.getLogFileLocation();
    } else
        return null;
  }
  
  private Boolean getOverwriteLogFile() {
    AnalyzerOptions options;
    Object data = Ide.getSettings().getData("wsi-analyzer-options");
    if (data instanceof AnalyzerOptions) {
        options = (AnalyzerOptions)data;
        return options.getLogFileOverwrite();
    } else
        return null;
  }
  
  /**
   * @param partner the m_partner to set
   **/
  public void setPacketPartner(TCPPacket partner) {
    m_partner = partner;
  }
  
  /**
   * @return the m_partner
   **/
  public TCPPacket getPacketPartner() {
    return m_partner;
  }
  
}
