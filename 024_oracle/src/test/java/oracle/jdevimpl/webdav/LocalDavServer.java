/*
 * Serves a temporary folder over HTTP so the WebDAV client in the tests can run without an outside
 * server. The constructor binds to loopback on a port the system picks, registers the DAV handler
 * and two fixed contexts, and starts serving; url() then reports the chosen port. Each DAV request
 * is mapped from its decoded path to a file under root and dispatched by method in handle, which
 * always answers through reply. Lock state lives in the locks map, keyed by path without a
 * trailing slash, and is shared by PUT, LOCK, UNLOCK and PROPFIND. Tests in the package can also
 * read or plant entries in that map.
 */
package oracle.jdevimpl.webdav;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small WebDAV server for the tests, on 127.0.0.1 and a free port, serving a folder under
 * /dav/: OPTIONS, PROPFIND (depth 0 and 1), GET, PUT, MKCOL, DELETE, MOVE, LOCK and UNLOCK
 * (exclusive write locks; a locked file takes a PUT only with its token).
 */
public final class LocalDavServer implements AutoCloseable
{
  /**
   * fileOf strips exactly this many characters, so every path reaching the DAV handler is expected
   * to start with it.
   */
  static final String PREFIX = "/dav/";

  private final Path root;
  private final HttpServer server;
  /** Lock token and owner XML by resource path. */
  final Map<String, String[]> locks = new ConcurrentHashMap<String, String[]>();

  public LocalDavServer(Path root) throws IOException
  {
    this.root = root;
    // Port 0 lets the system choose a free port, which url(String) reads back, and a backlog of 0
    // means the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext(PREFIX, this::handle);
    // a web folder that is not WebDAV, and one that wants a sign-in
    server.createContext("/plain/", ex -> reply(ex, 200, "<html/>".getBytes(StandardCharsets.UTF_8)));
    // This context answers every method with 401 and a Basic challenge whatever credentials
    // arrive, so a sign-in here never succeeds.
    server.createContext("/private/", ex -> {
      ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"private\"");
      reply(ex, 401, null);
    });
    server.start();
  }

  public String url()
  {
    return url(PREFIX);
  }

  public String url(String path)
  {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  public void close()
  {
    // A delay of zero stops at once without waiting for exchanges still in progress.
    server.stop(0);
  }

  private Path fileOf(String rawPath)
  {
    // Percent escapes are decoded before the prefix is cut, so /dav/docs/a%20b.txt becomes docs/a
    // b.txt. normalize then folds "." and ".." segments.
    String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8).substring(PREFIX.length());
    return root.resolve(path).normalize();
  }

  private static String key(String rawPath)
  {
    // Drops one trailing slash so a folder's lock is found under the same key either way:
    // /dav/docs/ and /dav/docs both give /dav/docs. A lone "/" is kept by the length test.
    return rawPath.endsWith("/") && rawPath.length() > 1 ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
  }

  private void handle(HttpExchange ex) throws IOException
  {
    try
    {
      String raw = ex.getRequestURI().getRawPath();
      Path f = fileOf(raw);
      // The body is read up front for every method, although only PUT and LOCK use it.
      byte[] body = ex.getRequestBody().readAllBytes();
      switch (ex.getRequestMethod())
      {
        case "OPTIONS":
          // Class 2 in the DAV header advertises locking support alongside the basic class 1.
          ex.getResponseHeaders().add("DAV", "1, 2");
          ex.getResponseHeaders().add("Server", "LocalDav/1.0 (test)");
          reply(ex, 200, null);
          break;
        case "PROPFIND":
          if (!Files.exists(f))
          {
            reply(ex, 404, null);
            break;
          }
          StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><D:multistatus xmlns:D=\"DAV:\">");
          response(xml, raw, f);
          // Children are listed unless Depth is exactly "0". A missing header, "1" or "infinity"
          // all give one level, never deeper.
          if (Files.isDirectory(f) && !"0".equals(ex.getRequestHeaders().getFirst("Depth")))
          {
            try (Stream<Path> s = Files.list(f))
            {
              // Sorted by path, so entries come back in name order with folders and files mixed;
              // any folders-first order is the client's doing.
              for (Path c : (Iterable<Path>) s.sorted()::iterator)
              {
                // Child hrefs keep the raw request path and get a slash when they are folders: a
                // request for /dav/docs with child sub gives /dav/docs/sub/.
                String child = (raw.endsWith("/") ? raw : raw + "/") + c.getFileName() + (Files.isDirectory(c) ? "/" : "");
                response(xml, child, c);
              }
            }
          }
          xml.append("</D:multistatus>");
          ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
          reply(ex, 207, xml.toString().getBytes(StandardCharsets.UTF_8));
          break;
        case "GET":
          if (!Files.isRegularFile(f))
            reply(ex, 404, null);
          else
            reply(ex, 200, Files.readAllBytes(f));
          break;
        case "PUT":
          String[] lock = locks.get(key(raw));
          String ifHeader = ex.getRequestHeaders().getFirst("If");
          // Any If header that merely contains the lock token's text passes; the header's syntax
          // is not checked.
          if (lock != null && (ifHeader == null || !ifHeader.contains(lock[0])))
          {
            reply(ex, 423, null);
            break;
          }
          // A missing parent gives 409 instead of creating intermediate folders, so a client must
          // create collections before putting files into them.
          if (!Files.isDirectory(f.getParent()))
          {
            reply(ex, 409, null);
            break;
          }
          // existed has to be read before the write, since it picks 204 for an overwrite and 201
          // for a new file.
          boolean existed = Files.exists(f);
          Files.write(f, body);
          reply(ex, existed ? 204 : 201, null);
          break;
        case "MKCOL":
          if (Files.exists(f))
            reply(ex, 405, null);
          else if (!Files.isDirectory(f.getParent()))
            reply(ex, 409, null);
          else
          {
            Files.createDirectory(f);
            reply(ex, 201, null);
          }
          break;
        case "DELETE":
          if (!Files.exists(f))
            reply(ex, 404, null);
          else
          {
            Files.delete(f);
            reply(ex, 204, null);
          }
          break;
        case "MOVE":
          // The Destination's path must also start with /dav/. An existing target is replaced
          // without consulting an Overwrite header, and any lock stays under the old key.
          Path to = fileOf(URI.create(ex.getRequestHeaders().getFirst("Destination")).getRawPath());
          Files.move(f, to, StandardCopyOption.REPLACE_EXISTING);
          reply(ex, 201, null);
          break;
        case "LOCK":
          if (!Files.exists(f))
          {
            reply(ex, 404, null);
            break;
          }
          // Only one lock per path: a second LOCK gets 423 whoever sends it, and this includes a
          // refresh by the holder.
          if (locks.containsKey(key(raw)))
          {
            reply(ex, 423, null);
            break;
          }
          // The owner is copied verbatim from a D:-prefixed element, so its inner markup survives.
          // A body without it yields an empty owner, and DOTALL with a greedy group runs to the
          // last closing tag.
          Matcher m = Pattern.compile("<D:owner>(.*)</D:owner>", Pattern.DOTALL).matcher(new String(body, StandardCharsets.UTF_8));
          String owner = m.find() ? m.group(1) : "";
          // A random UUID makes every lock's token different, so a client can only unlock with the
          // token it was given.
          String token = "opaquelocktoken:" + UUID.randomUUID();
          locks.put(key(raw), new String[] { token, owner });
          ex.getResponseHeaders().add("Lock-Token", "<" + token + ">");
          ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
          reply(ex, 200, ("<?xml version=\"1.0\" encoding=\"utf-8\"?><D:prop xmlns:D=\"DAV:\"><D:lockdiscovery>"
                          + activeLock(token, owner) + "</D:lockdiscovery></D:prop>").getBytes(StandardCharsets.UTF_8));
          break;
        case "UNLOCK":
          String[] held = locks.get(key(raw));
          String given = ex.getRequestHeaders().getFirst("Lock-Token");
          // An unknown path and a wrong or missing token both give 409 and leave any lock in
          // place.
          if (held == null || given == null || !given.contains(held[0]))
            reply(ex, 409, null);
          else
          {
            locks.remove(key(raw));
            reply(ex, 204, null);
          }
          break;
        default:
          // COPY, PROPPATCH and any other method not listed above end here.
          reply(ex, 405, null);
      }
    }
    catch (RuntimeException e)
    {
      // Only unchecked exceptions become a 500, for example the null Destination of a MOVE without
      // that header; an IOException propagates to the HTTP server instead.
      e.printStackTrace();
      reply(ex, 500, null);
    }
  }

  /**
   * Describes the lock as an exclusive write lock of depth 0 with no timeout, the only kind LOCK
   * records. The owner is inserted as raw XML.
   */
  private static String activeLock(String token, String owner)
  {
    return "<D:activelock><D:locktype><D:write/></D:locktype><D:lockscope><D:exclusive/></D:lockscope>"
      + "<D:depth>0</D:depth><D:owner>" + owner + "</D:owner><D:timeout>Infinite</D:timeout>"
      + "<D:locktoken><D:href>" + token + "</D:href></D:locktoken></D:activelock>";
  }

  private void response(StringBuilder xml, String href, Path f) throws IOException
  {
    xml.append("<D:response><D:href>").append(href).append("</D:href><D:propstat><D:prop>");
    if (Files.isDirectory(f))
      xml.append("<D:resourcetype><D:collection/></D:resourcetype>");
    else
      xml.append("<D:resourcetype/><D:getcontentlength>").append(Files.size(f)).append("</D:getcontentlength>");
    xml.append("<D:getlastmodified>")
       .append(DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(Files.getLastModifiedTime(f).toMillis()).atOffset(ZoneOffset.UTC)))
       .append("</D:getlastmodified><D:lockdiscovery>");
    // The lookup uses the same key form as LOCK, so a folder's lock is shown whether its href ends
    // in a slash or not.
    String[] lock = locks.get(key(href));
    if (lock != null)
      xml.append(activeLock(lock[0], lock[1]));
    xml.append("</D:lockdiscovery></D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>");
  }

  private static void reply(HttpExchange ex, int status, byte[] body) throws IOException
  {
    // A length of -1 tells the HTTP server there is no body, and an empty array is treated like
    // null.
    ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
    if (body != null && body.length > 0)
      try (OutputStream out = ex.getResponseBody())
      {
        out.write(body);
      }
    // Closing the exchange is what completes a reply that has no body stream to close.
    ex.close();
  }
}
