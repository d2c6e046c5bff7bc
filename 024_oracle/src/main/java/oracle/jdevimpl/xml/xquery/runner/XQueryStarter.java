/*
 * Runs an XQuery file for a node. Normally it launches a separate Java process with XQueryRunner
 * as the main class and the file's platform path as its argument. If the system property
 * xquery.preview.mode is true, it instead evaluates the query in-process on a background thread:
 * runXQuery reads the query text, executes it with the file's directory as base URI and logs each
 * result item to the run's log page. Afterwards both finished callbacks are posted to the Swing
 * event thread, and waitForProcess joins that thread.
 */
package oracle.jdevimpl.xml.xquery.runner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.log.LogPage;
import oracle.ide.log.StyledMessage;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.RunProcess;
import oracle.ide.util.TextBufferStreamFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.xml.xqxp.datamodel.XMLSequence;
import oracle.xquery.Configuration;
import oracle.xquery.PreparedXQuery;
import oracle.xquery.XQException;
import oracle.xquery.XQueryContext;

/**
 * The XQueryStarter just starts the process. The actual work is done
 * by the XQueryRunner.
 *
 */
public class XQueryStarter extends JStarter
{
  //
  // Instance variables
  //

  /**
   * The target file to run.
   */
  private Node target;

  /**
   * The XQuery thread when in preview mode.
   */
  private Thread xqueryThread;

  /**
   * The log page to write to.
   */
  private LogPage logPage;

  //
  // Class variables
  //

  private static final boolean PREVIEW_MODE =
    Boolean.getBoolean("xquery.preview.mode");

  /**
   * The argument array puts the runner class name first and the target's platform path second, so
   * the target URL must map to a local file.
   */
  public XQueryStarter(JRunProcess runProcess, Node target)
  {
    super(runProcess,
          new String[] { XQueryRunner.class.getName(),
                         URLFileSystem.getPlatformPathName(target.getURL()) });

    this.target = target;
  }

  public boolean start()
  {
    if (PREVIEW_MODE)
    {
      // Captured before the thread starts so runXQuery can write to the log page from the
      // background thread.
      logPage = runProcess.getLogPage();
      xqueryThread = new Thread("XQuery")
      {
        public void run()
        {
          runXQuery();
          // Runs after runXQuery returns, whatever the outcome, because runXQuery catches every
          // Exception; the callbacks are posted to the event dispatch thread rather than called
          // from this thread.
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              runProcess.finished();
              XQueryStarter.this.finished();
            }
          });
        }
      };
      xqueryThread.start();
      // Returns at once; completion is reported later through the posted finished calls.
      return true;
    }
    else
    {
      return super.start();
    }
  }

  public int waitForProcess()
  {
    if (PREVIEW_MODE)
    {
      try
      {
        // Blocks until the preview thread ends; an interrupt while waiting calls terminate instead
        // of propagating.
        xqueryThread.join();
      }
      catch (InterruptedException ie)
      {
        terminate();
      }
      Integer exitCode = getExitCode();
      // A null exit code is reported as -1.
      return (exitCode != null ? exitCode.intValue() : -1);
    }
    else
    {
      return super.waitForProcess();
    }
  }

  public File getStartDirectory()
  {
    File startDir = super.getStartDirectory();
    // When no start directory is configured, the target file's parent directory is used, for
    // example /work/q for /work/q/a.xq.
    if (startDir == null)
    {
      URL targetDir = URLFileSystem.getParent(target.getURL());
      if (targetDir != null)
      {
        startDir = new File(targetDir.getPath());
      }
    }
    return startDir;
  }

  protected String getClassPath()
  {
    // Builds the classpath from xquery.jar and xmlparserv2.jar under the Oracle home lib
    // directory, then jdev.jar under the IDE lib directory, joined by the platform separator with
    // no trailing separator; on Unix this gives
    // home/lib/xquery.jar:home/lib/xmlparserv2.jar:libdir/jdev.jar.
    StringBuffer buffer = new StringBuffer();
    File libDir = new File(Ide.getOracleHomeDirectory(), "lib");
    // XQuery JAR
    File xqueryJar = new File(libDir, "xquery.jar");
    buffer.append(xqueryJar);
    buffer.append(File.pathSeparator);
    // XMLParser JAR
    File xmlParserJar = new File(libDir, "xmlparserv2.jar");
    buffer.append(xmlParserJar);
    buffer.append(File.pathSeparator);
    // Oracle JDeveloper Extensions JAR
    File jdevJar = new File(Ide.getLibDirectory(), "jdev.jar");
    buffer.append(jdevJar);
    return buffer.toString();
  }

  protected void addJavaOptions(List list)
  {
    super.addJavaOptions(list);
    // Appended after the inherited options, so the child JVM runs with bytecode verification
    // turned off.
    list.add("-Xverify:none");
  }

  private void runXQuery()
  {
    Reader reader = null;
    try
    {
      // Opened inside the try so the finally block closes it whatever fails afterwards.
      reader = getReader();
      XQueryContext context = new XQueryContext();
      Configuration config = new Configuration();
      // Relative references in the query resolve against the file's directory; a null parent
      // throws a NullPointerException, which is caught by the general catch and shown in a dialog.
      URL baseURL = URLFileSystem.getParent(target.getURL());
      config.setBaseURI(baseURL.toString());
      PreparedXQuery query = context.prepareXQuery(reader, config);
      XMLSequence result = query.executeQuery();
      // Each result item is converted by XQueryRunner.getOutputString; items that convert to null
      // are skipped, and the others are logged one per line in standard-output style.
      while (result.next())
      {
        String output = XQueryRunner.getOutputString(result.getCurrentItem());
        if (output != null)
        {
          StyledMessage message = new StyledMessage(RunProcess.getSystemOutAttributeSet(),
                                                    output + "\n");
          logPage.log(message);
        }
      }
    }
    catch (XQException xqe)
    {
      // Query parse and evaluation errors go to the log in standard-error style; any other
      // exception opens a dialog over the main window.
      StyledMessage message = new StyledMessage(RunProcess.getSystemErrAttributeSet(),
                                                xqe.getLocalizedMessage() + "\n");
      logPage.log(message);
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    finally
    {
      if (reader != null)
      {
        try
        {
          reader.close();
        }
        catch (IOException ioe)
        {
          // Nothing more can be done once the run is over.
        }
      }
    }
  }

  private Reader getReader() throws FileNotFoundException
  {
    Reader reader = null;
    // A text node is read from its editor buffer, so unsaved edits are what gets run; the buffer
    // is released in finally even if creating the stream fails.
    if (target instanceof TextNode)
    {
      TextNode textNode = (TextNode)target;
      TextBuffer buffer = textNode.acquireTextBuffer();
      try
      {
        InputStream in = TextBufferStreamFactory.getInputStream(buffer);
        reader = new InputStreamReader(in);
      }
      finally
      {
        textNode.releaseTextBuffer();
      }
    }
    // Falls back to the file on disk when the node is not a TextNode; a missing file raises
    // FileNotFoundException to runXQuery.
    if (reader == null)
    {
      URL url = target.getURL();
      String path = URLFileSystem.getPlatformPathName(url);
      reader = new FileReader(path);
    }
    return reader;
  }
}
