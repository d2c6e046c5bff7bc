/*
 * Ties backing-file trackers to the lifetime of XML contexts opened for JSP documents. At addin
 * startup it registers itself as a setup hook. setup creates one tracker per JSP context and
 * subscribes to that context's disposal, and preContextDisposal removes and disposes the tracker.
 * The static methods look up a context's tracker to rescan the document or toggle it, and do
 * nothing for contexts without one. All access to the shared static map is synchronized on the map
 * itself.
 */
package oracle.jdevimpl.webapp.faces.backingfile;

import java.util.HashMap;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;
import oracle.ide.Addin;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JspSourceNode;

public class BackingFileSupportAddin extends XmlContextLifecycleListener implements XmlContextSetupHook,
                                                                                    Addin
{
  //Implement Addin
  public void initialize()
  {
    JDevXmlContext.registerSetupHook(this);
  }


  //Implement XMLContextSetupHook
  public void setup(XmlContext xmlContext)
  {
    // confirm that we have a JDevXmlContext
    if (!(xmlContext instanceof JDevXmlContext))
      return;

    // check to see if this context was created for a JSP document
    JDevXmlContext jdevXmlContext = (JDevXmlContext) xmlContext;
    // Contexts for other document types get neither a listener nor a tracker, so later lookups for
    // them find nothing.
    XMLSourceNode ideNode = jdevXmlContext.getIdeDocument();
    if (ideNode instanceof JspSourceNode)
    {
      // sign up to know if the document closes
      xmlContext.addLifecycleListener(this);

      // add a tracker
      synchronized (m_XmlContextToTrackerMap)
      {
        m_XmlContextToTrackerMap.put(xmlContext, new BackingFileSupportXmlContextTracker(jdevXmlContext));
      }
    }
  }


  //Implement XMLContextLifecycleListener
  public void preContextDisposal(XmlContext xmlContext)
  {
    // remove our tracker
    synchronized (m_XmlContextToTrackerMap)
    {
      BackingFileSupportXmlContextTracker xmlContextTracker =
        (BackingFileSupportXmlContextTracker) m_XmlContextToTrackerMap.remove(xmlContext);

      // Guards against a context that has no tracker left in the map.
      if (xmlContextTracker != null)
      {
        xmlContextTracker.dispose();
      }
    }
  }


  public static void synchBackingFile(JspSourceNode jspSourceNode, Project project)
  {
    XmlContext xmlContext = jspSourceNode.getXmlContext(project);
    synchronized (m_XmlContextToTrackerMap)
    {
      BackingFileSupportXmlContextTracker xmlContextTracker =
        (BackingFileSupportXmlContextTracker) m_XmlContextToTrackerMap.get(xmlContext);
      if (xmlContextTracker != null)
      {
        // Runs under the map lock, so disposal of the same tracker cannot interleave with the
        // scan.
        xmlContextTracker.scanDocument(false);
      }
    }
  }


  public static void setSynchBackingFileEnabled(XmlContext xmlContext, boolean enabled)
  {
    synchronized (m_XmlContextToTrackerMap)
    {
      BackingFileSupportXmlContextTracker xmlContextTracker =
        (BackingFileSupportXmlContextTracker) m_XmlContextToTrackerMap.get(xmlContext);
      if (xmlContextTracker != null)
      {
        xmlContextTracker.setEnabled(enabled);
      }

    }
  }

  private static final HashMap m_XmlContextToTrackerMap = new HashMap();
}
