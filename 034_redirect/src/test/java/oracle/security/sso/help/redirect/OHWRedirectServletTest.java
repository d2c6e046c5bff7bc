package oracle.security.sso.help.redirect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OHWRedirectServletTest {
    static Server server;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        server = new Server(0);
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.setContextPath("/sso");
        ctx.addServlet(OHWRedirectServlet.class, "/help/*");
        server.setHandler(ctx);
        server.start();
        // The port is known only after start(), since port 0 lets the system choose it.
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private String location(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        // getFile keeps only path and query, so the host and port written into Location do not
        // matter.
        return new URL(c.getHeaderField("Location")).getFile();
    }

    @Test
    void topicIsEncodedAndLocaleTakenFromThePath() throws Exception {
        assertEquals("/ssohelp/ohw/?topic=a+b&locale=fr", location("/sso/help/fr?topic=a%20b"));
        // With a trailing slash and no topic, the redirect carries only the locale.
        assertEquals("/ssohelp/ohw/?locale=fr", location("/sso/help/fr/"));
    }
}
