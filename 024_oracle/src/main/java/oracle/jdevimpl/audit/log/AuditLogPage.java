package oracle.jdevimpl.audit.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Violation;

/**
 * The log page of an audit run from the IDE: one per label (what was audited), showing each
 * violation as the audit finds it, and when it ends its measurements and a summary. A label can
 * be audited again once its last audit has ended.
 */
public class AuditLogPage implements AuditListener
{
  private static final Map pages = new HashMap();

  private final String label;
  private final Auditor auditor;
  private final AuditModel model;
  private final List lines = new ArrayList();
  private final Map measurements = new HashMap();
  private int violations;
  private boolean running = true;

  private AuditLogPage(Auditor auditor, AuditModel model, String label)
  {
    this.auditor = auditor;
    this.model = model;
    this.label = label;
  }

  /** True when no audit of label is running. */
  public static synchronized boolean isReady(String label)
  {
    AuditLogPage page = (AuditLogPage)pages.get(label);
    return page == null || page.isFinished();
  }

  /** The page of a new audit of label; it listens to the auditor. */
  public static synchronized AuditLogPage instance(Auditor auditor, AuditModel model, String label)
  {
    AuditLogPage page = new AuditLogPage(auditor, model, label);
    pages.put(label, page);
    auditor.addAuditListener(page);
    page.log("Auditing " + label + "...");
    return page;
  }

  /** The page of the last audit of label, or null. */
  public static synchronized AuditLogPage getPage(String label)
  {
    return (AuditLogPage)pages.get(label);
  }

  /** Called when an audit ends: its page shows the summary. */
  public static void auditFinished(Auditor auditor)
  {
    AuditLogPage found = null;
    synchronized (AuditLogPage.class)
    {
      for (Iterator i = pages.values().iterator(); i.hasNext(); )
      {
        AuditLogPage page = (AuditLogPage)i.next();
        if (page.auditor == auditor)
          found = page;
      }
    }
    if (found != null)
      found.finished();
  }

  public String getLabel()
  {
    return label;
  }

  public AuditModel getModel()
  {
    return model;
  }

  public void violation(Violation violation)
  {
    Location location = violation.getLocation();
    String where = location != null && location.getModel() != null ? location.getModel().getShortLabel() : label;
    String message = violation.getRule().message(violation.getVariation(), violation);
    synchronized (this)
    {
      violations++;
    }
    log(where + ": " + violation.getRule().getSeverity() + ": " + message);
  }

  public synchronized void measurement(Metric metric, Location location, Object value)
  {
    List measured = (List)measurements.get(location);
    if (measured == null)
      measurements.put(location, measured = new ArrayList());
    measured.add(metric.label() + " " + value);
  }

  private void finished()
  {
    int count;
    List measured;
    synchronized (this)
    {
      count = violations;
      measured = new ArrayList(measurements.keySet());
    }
    // the measurements by construct, in the order of their locations: the project, a package, a
    // file, then each class and its methods (named after their class)
    Collections.sort(measured);
    Map names = new HashMap();
    for (int i = 0; i < measured.size(); i++)
    {
      Location location = (Location)measured.get(i);
      ModelAdapter model = location.getModel();
      String name = "";
      if (!location.isRoot())
      {
        name = String.valueOf(model.label(model.getConstruct(location)));
        for (int j = i - 1; j >= 0; j--)
        {
          Location outer = (Location)measured.get(j);
          if (!outer.isRoot() && outer.getModel() == model && outer.contains(location))
          {
            name = names.get(outer) + "." + name;
            break;
          }
        }
        names.put(location, name);
      }
      String values = measurements.get(location).toString();
      log(model.getShortLabel() + ": " + (name.length() > 0 ? name + ": " : "")
          + values.substring(1, values.length() - 1));
    }
    log("Audit of " + label + " finished: " + count + " violation(s)");
    synchronized (this)
    {
      running = false;
      notifyAll();
    }
  }

  public synchronized boolean isFinished()
  {
    return !running;
  }

  /** Waits until the audit has ended (at most millis). */
  public synchronized void waitUntilFinished(long millis) throws InterruptedException
  {
    long end = System.currentTimeMillis() + millis;
    while (running && System.currentTimeMillis() < end)
      wait(Math.max(1, end - System.currentTimeMillis()));
  }

  /** The lines the page shows. */
  public synchronized List getLines()
  {
    return new ArrayList(lines);
  }

  private void log(String line)
  {
    synchronized (this)
    {
      lines.add(line);
    }
    LogPage page = LogManager.getLogManager().getMsgPage();
    if (page != null)
      page.log(line + "\n");
  }
}
