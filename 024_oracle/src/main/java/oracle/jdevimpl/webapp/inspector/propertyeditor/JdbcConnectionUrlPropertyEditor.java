/*
 * Offers a JDBC connection from the IDE connection manager as the value of a string property,
 * either from a completion list or from a connection dialog. Both routes end in
 * getDataSourceValue, which turns a connection descriptor into one comma-joined string of URL,
 * driver, user name and password. getAttributeValueItems builds one list item per JDBC connection.
 * getCustomEditor returns a panel that acts as a vetoable listener and writes the chosen
 * connection into the editor when its dialog closes.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;

public class JdbcConnectionUrlPropertyEditor
  extends StringPropertyEditor
  implements AttributeValueItemProvider
{
  public JdbcConnectionUrlPropertyEditor()
  {
    super();
  }

  public final boolean supportsCustomEditor()
  {
    return true;
  }

  public final Component getCustomEditor()
  {
    // Both casts assume the editor is hosted in a JDeveloper XML context whose model uses the
    // web-app metadata resolver; any other context fails here with a ClassCastException.
    JDevXmlContext jdevxmlcontext =
      (JDevXmlContext)getXmlContext();
    WebAppMetadataResolver webappmetadataresolver =
      (WebAppMetadataResolver)
        jdevxmlcontext.getModel().getXmlMetadataResolver();
    ConnectionPanelUIWrapper connectionpanelwrapper =
      new ConnectionPanelUIWrapper();
    String helpTopic = webappmetadataresolver.getHelpTopic(getKey());
    // The help ID is attached only when the resolver has a topic for this property's key;
    // otherwise the panel gets none.
    if (helpTopic != null)
    {
      HelpUtils.setHelpID(connectionpanelwrapper, helpTopic);
    }
    return connectionpanelwrapper;
  }

  public List getAttributeValueItems()
  {
    ArrayList arraylist = new ArrayList();
    ConnectionManager manager =
      ConnectionManager.getInstance();
    try
    {
      // An IOException or CMException at any point ends the loop, so the caller gets the items
      // built before the failure, or an empty list if there were none.
      String connectionNames[] = manager.getConnectionNames("JDBC");
      for (int i = 0; i < connectionNames.length; i++)
      {
        final ConnectionDescriptor descriptor =
          manager.getConnectionDescriptor(connectionNames[i]);
        // The URL is read once, here, for the display text, while the full value is built only
        // when the item is selected, from the captured descriptor.
        final String url = CMUtils.getUrl("JDBC", descriptor);
        Object item =
          new AttributeValueItem()
            {
              public Icon getIcon()
              {
                return null;
              }

              public String getDisplayText()
              {
                return url;
              }

              public String selectValue()
                       throws PropertyVetoException
              {
                return
                  JdbcConnectionUrlPropertyEditor.this.
                    getDataSourceValue(descriptor);
              }
            };
        arraylist.add(item);
      }
    }
    catch (IOException ioexception)
    {
      ioexception.printStackTrace();
    }
    catch (CMException cmexception)
    {
      cmexception.printStackTrace();
    }
    return arraylist;
  }

  public boolean hasCustomRenderer()
  {
    return false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem attributevalueitem)
  {
    return null;
  }

  private final class ConnectionPanelUIWrapper
    extends JPanel
    implements VetoableChangeListener
  {
    public ConnectionPanelUIWrapper()
    {
      setLayout(new BorderLayout());
      // m_ConnectionPanelUI has a field initializer, which Java runs before this constructor body,
      // so it is already set when it is added here.
      add(m_ConnectionPanelUI, BorderLayout.CENTER);
    }

    public void vetoableChange(PropertyChangeEvent propertychangeevent)
                          throws PropertyVetoException
    {
      // Only the dialog-closing event is acted on, and a null connection name leaves the value
      // untouched.
      if (JEWTDialog.isDialogClosingEvent(propertychangeevent))
      {
        String connectionName =
          m_ConnectionPanelUI.getConnectionName();
        if (connectionName != null)
        {
          ConnectionManager connectionmanager =
            ConnectionManager.getInstance();
          try
          {
            ConnectionDescriptor connectiondescriptor =
              connectionmanager.getConnectionDescriptor(connectionName);
            // If the descriptor lookup fails, the editor keeps its previous value.
            setValue(getDataSourceValue(connectiondescriptor));
          }
          catch (Exception ioexception)
          {
            ioexception.printStackTrace();
          }
        }
      }
    }

    private final ConnectionPanelUI m_ConnectionPanelUI =
      new ConnectionPanelUI("JDBC", false);
  }

  private String getDataSourceValue(ConnectionDescriptor connectiondescriptor)
  {
    // The result has the form url,driver,user,password; for example, URL U, driver D, user N and
    // password P give "U,D,N,P". A null part appears as the text null. On a CMException the
    // initial empty value is returned, and callers pass it on as is.
    String value = "";
    try
    {
      String url = CMUtils.getUrl("JDBC", connectiondescriptor);
      String driver = connectiondescriptor.getJdbcDriver();
      String user = connectiondescriptor.getUsername();
      String password = connectiondescriptor.getPassword();
      value = (new StringBuffer()).append(url).append(",").append(driver).append(",").append(user).append(",").append(password).toString();
    }
    catch (CMException cmexception)
    {
      cmexception.printStackTrace();
    }
    return value;
  }
}
