// Stand-in for the web-service assembler's factory: hands out the tool interface, whose log (the "oracle.j2ee.ws" logger) is written to the stream the IDE gives it.
package oracle.j2ee.ws.common.tools.api;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

public final class WebServicesToolsFactory
{
  private WebServicesToolsFactory()
  {
  }

  public static WebServicesToolsApi getWebServicesToolsApi()
  {
    return new WebServicesToolsApi()
    {
      public void initializeLogging(PrintStream out, String encoding, Level level)
      {
        Logger logger = Logger.getLogger("oracle.j2ee.ws");
        // held, so the logger keeps its handler (an unreferenced logger may be collected and made anew)
        toolsLogger = logger;
        for (Handler h : logger.getHandlers())
          logger.removeHandler(h);
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter())
        {
          public synchronized void publish(java.util.logging.LogRecord record)
          {
            super.publish(record);
            flush();
          }
        };
        try
        {
          handler.setEncoding(encoding);
        }
        catch (UnsupportedEncodingException e)
        {
          // the stream's own encoding stays
        }
        handler.setLevel(level);
        logger.setLevel(level);
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
      }
    };
  }

  // the tools' logger as initializeLogging set it up
  private static Logger toolsLogger;
}
