/*
 * Drives a design-time page context with fake servlet objects made from dynamic proxies. Output
 * written through the page writer stays in its buffer until release hands it to the response
 * writer. pushBody and popBody capture a tag body apart from the enclosing writer, and
 * findAttribute searches the page, then the request, then the application scope. A third test
 * covers a buffer too small when autoflush is off, and the writer's own count of remaining space.
 */
package oracle.jdevimpl.webapp.design.support.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;

import org.junit.jupiter.api.Test;

/**
 * A page rendered at design time: its output buffered by the page writer and handed to the
 * response, tag bodies captured, and attributes looked up through the scopes.
 */
class DesignTimePageContextTest
{
  /** An interface implemented by answering the named methods from the map (others: null). */
  private static <T> T fake(Class<T> type, Map<String, Object> answers)
  {
    // getAttribute is answered from the key "attr:" plus the attribute name when that key exists;
    // any other call, or an attribute without such a key, returns the entry under the method name,
    // which is null when absent.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
      (proxy, m, args) -> {
        if (m.getName().equals("getAttribute") && answers.containsKey("attr:" + args[0]))
          return answers.get("attr:" + args[0]);
        return answers.get(m.getName());
      }));
  }

  /**
   * Every response made by page writes into this one buffer, which the tests read to see what has
   * reached the response.
   */
  private final StringWriter out = new StringWriter();

  private DesignTimePageContext page(int bufferSize, boolean autoFlush, Map<String, Object> request)
  {
    ServletContext application = fake(ServletContext.class, Map.of("attr:site", "application"));
    ServletConfig config = fake(ServletConfig.class, Map.of("getServletContext", application));
    Servlet servlet = fake(Servlet.class, Map.of("getServletConfig", config));
    ServletResponse response = fake(ServletResponse.class, Map.of("getWriter", new PrintWriter(out)));
    // The context reaches the application scope through the servlet's config, so the fakes must
    // form the full chain: servlet, config, servlet context.
    DesignTimePageContext pc = new DesignTimePageContext();
    pc.initialize(servlet, fake(ServletRequest.class, request), response, null, false,
                  bufferSize, autoFlush);
    return pc;
  }

  @Test
  void renderPageWithTagBody() throws Exception
  {
    DesignTimePageContext pc = page(64, true, new HashMap<>());
    pc.getOut().print("<p>");
    BodyContent body = pc.pushBody();
    body.print("tag body");
    JspWriter enclosing = pc.popBody();
    assertEquals("tag body", body.getString());
    // The writer popped back is the page's own, so the upper-cased body lands after <p>.
    enclosing.print(body.getString().toUpperCase());
    pc.getOut().print("</p>");
    // A 64-char buffer holds the 14 chars of <p>TAG BODY</p> with room to spare, so nothing has
    // reached the response before release.
    assertEquals("", out.toString());   // still buffered
    pc.release();
    assertEquals("<p>TAG BODY</p>", out.toString());
  }

  @Test
  void attributesThroughScopes()
  {
    DesignTimePageContext pc = page(64, true, Map.of("attr:user", "request"));
    // setAttribute without a scope writes to the page scope, which findAttribute checks first.
    pc.setAttribute("user", "page");
    assertEquals("page", pc.findAttribute("user"));
    pc.removeAttribute("user", PageContext.PAGE_SCOPE);
    assertEquals("request", pc.findAttribute("user"));
    // site exists only in the application fake, which is reached after the page and request scopes
    // miss.
    assertEquals("application", pc.findAttribute("site"));
    assertEquals(null, pc.findAttribute("nobody"));
  }

  @Test
  void fullBufferWithoutAutoFlushAndClearAfterFlush() throws Exception
  {
    DesignTimePageContext pc = page(4, false, new HashMap<>());
    // "too long" is eight chars against a four-char buffer with autoflush off, so the print throws
    // instead of flushing.
    assertThrows(IOException.class, () -> pc.getOut().print("too long"));

    DesignTimeJspWriter w = new DesignTimeJspWriter(4, true,
      fake(ServletResponse.class, Map.of("getWriter", new PrintWriter(out))));
    // With autoflush on, abcd fills the buffer and is written out, leaving ef: two chars used and
    // two remaining of four.
    w.print("abcdef");   // the first four go out when the buffer fills
    assertEquals(2, w.getRemaining());
    // Once part of the output has been flushed, clear throws IOException, as the JSP writer
    // contract requires.
    assertThrows(IOException.class, w::clear);
    w.flush();
    // flush sends the remaining ef after abcd, so the response holds all six chars in order.
    assertEquals("abcdef", out.toString());
  }
}
