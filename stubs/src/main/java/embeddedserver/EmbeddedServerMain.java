// Stand-in for the embedded application server program the IDE runs targets in: reads its configuration, serves the files of the web modules its web site binds (as they are: no JSP translation), plays the server extension providers its internal settings name (the IDE's ready notifier: sends the token back to the port) and runs until stopped.
package embeddedserver;

import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpServer;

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
    serve(config);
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

  private static Element parse(File file) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
  }

  /** A path a configuration file names: a file: URL, an absolute path or one relative to dir. */
  private static File resolve(File dir, String path)
  {
    if (path.startsWith("file:"))
      return new File(URI.create(path));
    File f = new File(path);
    return f.isAbsolute() ? f : new File(dir, path);
  }

  /**
   * The web site of server.xml (its first web-site's file) on its port: each web-app it binds
   * (application, name, root) serves the files of the web module of that id in the application's
   * file (server.xml's application of that name) under its context root.
   */
  private static void serve(File config) throws Exception
  {
    File dir = config.getParentFile();
    Element server = parse(config);
    NodeList sites = server.getElementsByTagName("web-site");
    if (sites.getLength() == 0)
      return;
    Element site = parse(resolve(dir, ((Element) sites.item(0)).getAttribute("path")));
    Map<String, File> roots = new HashMap<>();
    NodeList webApps = site.getElementsByTagName("web-app");
    NodeList apps = server.getElementsByTagName("application");
    for (int i = 0; i < webApps.getLength(); i++)
    {
      Element webApp = (Element) webApps.item(i);
      for (int j = 0; j < apps.getLength(); j++)
      {
        Element app = (Element) apps.item(j);
        if (!app.getAttribute("name").equals(webApp.getAttribute("application")))
          continue;
        File appFile = resolve(dir, app.getAttribute("path"));
        NodeList modules = parse(appFile).getElementsByTagName("web-module");
        for (int k = 0; k < modules.getLength(); k++)
        {
          Element module = (Element) modules.item(k);
          if (module.getAttribute("id").equals(webApp.getAttribute("name")))
            roots.put(("/" + webApp.getAttribute("root") + "/").replaceAll("/+", "/"),
                      resolve(appFile.getParentFile(), module.getAttribute("path")));
        }
      }
    }
    HttpServer http = HttpServer.create(new InetSocketAddress(Integer.parseInt(site.getAttribute("port"))), 0);
    http.createContext("/", exchange -> {
      String path = exchange.getRequestURI().normalize().getPath();
      String best = null;
      for (String root : roots.keySet())
        if (path.startsWith(root) && (best == null || root.length() > best.length()))
          best = root;
      File file = best == null ? null : new File(roots.get(best), path.substring(best.length()));
      if (file == null || !file.isFile())
      {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
      }
      String type = file.getName().endsWith(".jsp") ? "text/html" : URLConnection.guessContentTypeFromName(file.getName());
      exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
      byte[] body = Files.readAllBytes(file.toPath());
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(body);
      }
    });
    http.start();
    System.out.println("Embedded server (stand-in) serving HTTP on port " + site.getAttribute("port") + ": " + roots);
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
