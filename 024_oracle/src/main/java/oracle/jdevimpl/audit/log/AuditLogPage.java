package oracle.jdevimpl.audit.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * The log page of an audit run from the IDE: one per label (what was audited), showing each
 * violation as the audit finds it and a summary when it ends. A label can be audited again
 * once its last audit has ended. Right-click on a violation's line offers its fixes (Apply
 * "fix", the default one marked) and Apply Default Fixes of its audit; a fix changes the file's
 * text, in its editor too.
 */
public class AuditLogPage implements AuditListener
{
  private static final Map pages = new HashMap();

  private final String label;
  private final Auditor auditor;
  private final AuditModel model;
  private final List lines = new ArrayList();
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
    if (pages.isEmpty())
      LogManager.getLogManager().getMsgPage().addMouseListener(FIXES);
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
    // a violation in a file's text: its line there too
    if (location != null && location.getModel() instanceof oracle.jdeveloper.audit.model.TextFileModelAdapter && !location.isRoot())
      where += ":" + (location.getModel().getLineOffset(location.getOffset()) + 1);
    // a message's line break (its HTML) is a space in the log
    String message = violation.getRule().message(violation.getVariation(), violation).replace("<br>", " ");
    String line = (where + ": " + violation.getRule().getSeverity() + ": " + message).trim();
    synchronized (this)
    {
      violations++;
      shown.put(line, violation);
    }
    log(line);
  }

  // the violations by the lines that show them
  private final Map shown = new HashMap();

  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);

  /** Right-click on a violation's line: a menu of its fixes and of its audit's default fixes. */
  private static final MouseListener FIXES = new MouseAdapter()
  {
    public void mousePressed(MouseEvent e)
    {
      if (!e.isPopupTrigger() || !(e.getComponent() instanceof JTextArea))
        return;
      JTextArea area = (JTextArea)e.getComponent();
      String line;
      try
      {
        int row = area.getLineOfOffset(area.viewToModel2D(e.getPoint()));
        line = area.getText(area.getLineStartOffset(row), area.getLineEndOffset(row) - area.getLineStartOffset(row)).trim();
      }
      catch (BadLocationException ex)
      {
        return;
      }
      AuditLogPage page = null;
      Violation violation = null;
      synchronized (AuditLogPage.class)
      {
        for (Iterator i = pages.values().iterator(); i.hasNext() && violation == null; )
        {
          page = (AuditLogPage)i.next();
          violation = (Violation)page.shown.get(line);
        }
      }
      if (violation == null || !page.isFinished())
        return;
      JPopupMenu menu = new JPopupMenu();
      for (int t = 0; t < violation.getTransformCount(); t++)
      {
        Transform transform = violation.getTransform(t);
        TransformContext[] contexts = transform.createContexts(violation);
        if (contexts.length == 0)
          continue;
        String label = transform.label(contexts[0]);
        JMenuItem item = new JMenuItem(BUNDLE.get(transform == violation.getDefaultTransform()
                                                  ? "results.fix.context.default.label" : "results.fix.context.label", label));
        item.addActionListener(apply(page, contexts, label, area));
        menu.add(item);
      }
      JMenuItem all = new JMenuItem(BUNDLE.get("results.default-fix.label"));
      all.addActionListener(apply(page, new Object[] { page.model.getRoot() }, all.getText(), area));
      menu.add(all);
      menu.show(area, e.getX(), e.getY());
    }
  };

  // applies the transforms of these contexts (or the default ones of these violations), asking from parent
  private static ActionListener apply(final AuditLogPage page, final Object[] transforms, final String label,
                                      final java.awt.Component parent)
  {
    return new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        Transformer transformer = AuditManager.getAuditManager().createTransformer(page.model);
        transformer.setTransforms(transforms);
        try
        {
          transformer.apply(label, null, parent);
        }
        catch (Exception ex)
        {
          page.log(BUNDLE.get("results.fix.exception.message", label, ex).trim());
        }
      }
    };
  }

  public void measurement(Metric metric, Location location, Object value)
  {
  }

  private void finished()
  {
    int count;
    synchronized (this)
    {
      count = violations;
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
