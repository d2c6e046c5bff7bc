/*
 * Polls the embedded server over HTTP on the loopback address until it answers. waitForInit sends
 * a HEAD request for a page, retrying every 100 ms. It stops when any status below 500 arrives,
 * the configured browser launch timeout passes, the process ends, or the thread is interrupted. It
 * returns a distinct status code for each outcome, and embeddedOc4jStartupComplete sorts those
 * codes into complete or not.
 */
package oracle.jdevimpl.runner.oc4j;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunMgrArb;

/**
 * Monitor pings the embedded server to check for availability.
 */
final class Oc4jMonitor
{
    static
    {
        try {
            // Keeps the HTTP library from routing requests for the loopback host through a
            // configured proxy; a failure here is ignored.
            HTTPClient.HTTPConnection.dontProxyFor("127.0.0.1");
        } catch (Exception ignore1) {
            // no worries
        }
    }
    
    private final URL _baseURL;
    private final JRunProcess _jRunProcess;
    private final PrintWriter _log;
    private final int _timeoutMillis;

    Oc4jMonitor(URL baseURL,
                JRunProcess jRunProcess,
                PrintWriter log)
    {
        _baseURL = URLFactory.replaceHostPart(baseURL, "127.0.0.1");
        _jRunProcess = jRunProcess;
        _log = log;
        EmbeddedServerOptions serverOpts = Oc4jStarter.getEmbeddedServerOptions();
        _timeoutMillis = serverOpts.getTimeoutBeforeBrowserLaunch();
    }

    static boolean embeddedOc4jStartupComplete(int status)
    {
        // return true only if status is one of { 1, 2, 5 }
        switch (status)
        {
            case 1:
            case 2:
            case 5:
                return true;
            default:
                return false;
        }
    }

    int waitForInit()
    {
        // Returns 3 with no base URL and -1 with no process, without sending any request.
        if (_baseURL == null) return 3;
        if (_jRunProcess == null) return -1;
        return waitFor404();
    }
    
    private int waitFor404()
    {
        long start = System.currentTimeMillis();
        try {
            for (;;)
            {
                int resp = ping(_baseURL);
                // Any reply below 500 shows the server is handling requests, including a 404 for
                // the requested page. Connection refusals are turned into 500 and retried.
                if (resp < 500) return 1; // consider anything less than 500 OK
                // Checked after each ping. With a 20000 ms timeout and pings failing at once,
                // about 200 attempts are made before returning 2.
                if (System.currentTimeMillis() - start >= _timeoutMillis)
                {
                    // spent too long waiting for startup
                    _log.println(RunMgrArb.getString(RunMgrArb.OC4J_WARNING_TIMEOUT_WAITING_FOR_STARTUP));
                    _log.println(RunMgrArb.getString(RunMgrArb.OC4J_CHECK_HTTP_PROXY_SETTINGS));
                    return 2;
                }
                if (_jRunProcess.hasFinished()) return -1;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignore2) {
                    return 4;
                }
            }
        } catch (UnknownHostException uhe) {
            _log.println(RunMgrArb.getString(RunMgrArb.OC4J_WARNING_UNKNOWN_HOST_EXCEPTION));
            _log.println(RunMgrArb.getString(RunMgrArb.OC4J_CHECK_HTTP_PROXY_SETTINGS));
            _log.println(RunMgrArb.getString(RunMgrArb.OC4J_ATTEMPTING_TO_LAUNCH_BROWSER_ANYWAY));
            // An unknown host ends the wait with 5, which embeddedOc4jStartupComplete counts as
            // complete, as it does 1 and 2.
            return 5;
        }
    }

    private static int ping(URL url) throws UnknownHostException
    {
        try {
            HTTPConnection conn = new HTTPConnection( url );
            conn.setAllowUserInteraction( false );
            HTTPResponse resp = conn.Head("/waiting-for-a-404.html");
            return resp.getStatusCode();
        } catch (UnknownHostException uhe) {
            throw uhe;
        } catch (ConnectException ce) {
            // expected while server is starting up
            return 500;
        } catch (Exception e) {
            dump(e);
            return 500;
        }
    }

    private static void dump(int status)
    {
    }

    private static void dump(Exception e)
    {
    }
}
