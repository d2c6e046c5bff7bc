package oracle.jdevimpl.audit.log;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.log.LogManager;
import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.view.View;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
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
 * The log page of an audit run from the IDE: one per label (what was audited), its tab in the log
 * window showing each violation as the audit finds it, and when it ends its measurements and a
 * summary. A violation's context menu offers its fixes (the default one marked); the one chosen
 * is applied. A label can be audited again once its last audit has ended.
 */
public class AuditLogPage implements AuditListener, LogPage
{
  private static final Map pages = new HashMap();

  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);

  private final String label;
  private final Auditor auditor;
  private final AuditModel model;
  private final List lines = new ArrayList();
  private final List rows = new ArrayList(); // the violation of each line, or null
  private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  private final DefaultTreeModel shown = new DefaultTreeModel(root);
  private JTree tree;
  private JScrollPane gui;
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
    AuditLogPage last = (AuditLogPage)pages.put(label, page);
    if (last != null)
      LogManager.getLogManager().removePage(last);
    LogManager.getLogManager().showPage(page);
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
    // a message's line break (its HTML) is a space in the log, its trailing space left out
    String message = violation.getRule().message(violation.getVariation(), violation).replace("<br>", " ").trim();
    synchronized (this)
    {
      violations++;
    }
    log(where + ": " + violation.getRule().getSeverity() + ": " + message, violation);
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
    log(line, null);
  }

  private void log(final String line, Violation violation)
  {
    synchronized (this)
    {
      lines.add(line);
      rows.add(violation);
    }
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        shown.insertNodeInto(new DefaultMutableTreeNode(line), root, root.getChildCount());
        if (tree != null)
          tree.expandPath(new TreePath(root));
      }
    });
  }

  /** Applies transform (made the violation's default) to the violation, then says so. */
  private void fix(Violation violation, Transform transform, String label)
  {
    ((ViolationReport)violation).setDefaultTransform(transform);
    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    transformer.setTransforms(new Object[] { violation });
    try
    {
      transformer.apply(label, null, tree);
      log(BUNDLE.get("results.fixed.1.message"));
    }
    catch (Exception e)
    {
      log(BUNDLE.get("results.fix.exception.message", label, e).trim());
    }
  }

  // interface LogPage

  public void log(Object message)
  {
    log(String.valueOf(message));
  }

  public void clearAll()
  {
  }

  public String getTitleName()
  {
    return BUNDLE.get("audit.tab.summary", label);
  }

  public String getTabName()
  {
    return getTitleName();
  }

  public Icon getTabIcon()
  {
    return null;
  }

  public String getToolTip()
  {
    return getTitleName();
  }

  public void setOwner(LogOwner owner)
  {
  }

  public void addMouseListener(MouseListener listener)
  {
  }

  public void removeMouseListener(MouseListener listener)
  {
  }

  public View getLogPageView()
  {
    return null;
  }

  /** The lines, a row each; a violation's right-click shows the menu of its fixes. */
  public synchronized Component getGUI()
  {
    if (tree == null)
    {
      tree = new JTree(shown);
      tree.setRootVisible(false);
      tree.setShowsRootHandles(false);
      gui = new JScrollPane(tree);
      tree.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          popup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
          popup(e);
        }
      });
    }
    return gui;
  }

  private void popup(MouseEvent e)
  {
    int row = tree.getRowForLocation(e.getX(), e.getY());
    final Violation violation;
    synchronized (this)
    {
      violation = e.isPopupTrigger() && row >= 0 ? (Violation)rows.get(row) : null;
    }
    if (violation == null || violation.getTransformCount() == 0)
      return;
    tree.setSelectionRow(row);
    JPopupMenu menu = new JPopupMenu();
    for (int i = 0; i < violation.getTransformCount(); i++)
    {
      final Transform transform = violation.getTransform(i);
      TransformContext[] contexts = transform.createContexts(violation);
      final String label = contexts.length > 0 ? transform.label(contexts[0]) : transform.label();
      JMenuItem item = new JMenuItem(BUNDLE.get(transform == violation.getDefaultTransform()
        ? "results.fix.context.default.label" : "results.fix.context.label", label));
      item.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          fix(violation, transform, label);
        }
      });
      menu.add(item);
    }
    menu.show(tree, e.getX(), e.getY());
  }
}
