package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
 * Asks whether the offline objects are to be reconciled with the database of a connection: lists
 * the objects and makes the descriptor of that reconcile (straight to the database, the
 * differences found without asking).
 */
public class QuickReconcilePanel extends JPanel
{
  private final String m_connectionName;
  private final List m_objects;

  public QuickReconcilePanel(String connectionName, List schemaObjects)
  {
    super(new BorderLayout());
    m_connectionName = connectionName;
    m_objects = new ArrayList(schemaObjects);
    List names = new ArrayList();
    for (Iterator i = m_objects.iterator(); i.hasNext(); )
    {
      SchemaObject obj = (SchemaObject) i.next();
      names.add(obj.getType() + " " + obj.getName());
    }
    add(new JLabel(connectionName), BorderLayout.NORTH);
    add(new JScrollPane(new JList(names.toArray())), BorderLayout.CENTER);
  }

  public GenerateDescriptor createDescriptor()
  {
    GenerateDescriptor desc = new GenerateDescriptor();
    DBObjectID[] ids = new DBObjectID[m_objects.size()];
    for (int i = 0; i < ids.length; i++)
      ids[i] = ((SchemaObject) m_objects.get(i)).getID();
    desc.setObjectIDs(ids);
    desc.setConnectionName(m_connectionName);
    desc.setReconcile(true);
    desc.setManualReconcile(false);
    desc.setGenerateToDatabase(true);
    desc.setGenerateScripts(false);
    return desc;
  }

  public String toString()
  {
    return m_connectionName + ": " + m_objects;
  }
}
