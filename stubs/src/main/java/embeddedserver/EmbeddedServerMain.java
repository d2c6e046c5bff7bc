// Stand-in for the embedded application server program the IDE runs targets in: reads its configuration, plays the server extension providers its internal settings name (the IDE's ready notifier: sends the token back to the port) and runs until stopped.
package embeddedserver;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class EmbeddedServerMain
{
  public static void main(String[] args) throws Exception
  {
    File config = null;
    for (int i = 0; i + 1 < args.length; i++)
      if (args[i].equals("-config"))
        config = new File(args[i + 1]);
    if (config == null)
    {
      System.err.println("usage: EmbeddedServerMain -config <server.xml>");
      System.exit(1);
    }
    System.out.println("Embedded server (stand-in) started with " + config);
    File settings = new File(config.getParentFile(), "internal-settings.xml");
    if (settings.exists())
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setValidating(false);
      Document d = dbf.newDocumentBuilder().parse(settings);
      NodeList seps = d.getElementsByTagName("server-extension-provider");
      for (int i = 0; i < seps.getLength(); i++)
        notify(properties((Element) seps.item(i)));
    }
    System.out.println("Embedded server (stand-in) ready.");
    System.out.flush();
    Thread.sleep(Long.MAX_VALUE);
  }

  private static Map<String, String> properties(Element sep)
  {
    Map<String, String> m = new HashMap<>();
    NodeList props = sep.getElementsByTagName("sep-property");
    for (int j = 0; j < props.getLength(); j++)
    {
      Element p = (Element) props.item(j);
      m.put(p.getAttribute("name"), p.getAttribute("value"));
    }
    return m;
  }

  /** A provider with a port and a message: the message goes to that local port. */
  private static void notify(Map<String, String> props) throws Exception
  {
    String port = props.get("port");
    String mesg = props.get("mesg");
    if (port == null || mesg == null)
      return;
    try (Socket s = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(port)))
    {
      Writer w = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
      w.write(mesg + "\n");
      w.flush();
    }
  }
}
