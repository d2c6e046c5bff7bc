package oracle.jdeveloper.samples.extension.basic21.wizard;

import java.awt.GridLayout;
import java.io.File;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Connections;
import oracle.jdeveloper.samples.extension.basic21.connections.ConnectionHelper;
import oracle.jdeveloper.samples.extension.basic21.connections.CustomConnection;
import oracle.jdeveloper.samples.extension.basic21.connections.CustomConnectionFolder;

/*
 * The Custom Connection wizard: a page for the connection's name and directory, then a summary.
 * Finish adds the connection to the "File System Connections" folder of the Connections node (the
 * folder is created when missing), or updates the connection selected in the context, shows the
 * directory tree under it and saves the folder's connections.
 */
public class CustomConnectionWizard extends Wizard implements WizardListener {
  private Context context = null;
  private Connections connections = null;
  private CustomConnection connection = null;
  private Model model = null;
  ImageWizardPage connectionPage = null;
  SummaryPage summaryPage = null;

  /**
   * Builds the pages and shows the dialog, so the constructor returns only when runDialog returns.
   */
  public CustomConnectionWizard(Context ctx, Connections connNode) {
    super();
    context = ctx;
    connections = connNode;
    model = new Model();
    if (ctx.getElement() instanceof CustomConnection) {
      connection = (CustomConnection)ctx.getElement();
      model.setConnectionName(connection.getShortLabel());
      model.setPath(connection.getURLString());
    }
    ConnectionPanel panel = new ConnectionPanel(model);
    connectionPage = new ImageWizardPage(panel, null, "Custom Connection");
    connectionPage.addWizardValidateListener(panel);
    addPage(connectionPage);
    summaryPage = new SummaryPage(model, null);
    addPage(summaryPage.getWizardPage());
    setSelectedPage(connectionPage);
    setMustFinish(true);
    addWizardListener(this);
    WizardDialog wDialog = new WizardDialog(this, Ide.getMainWindow());
    wDialog.setTitle("Custom Connection");
    wDialog.runDialog();
  }

  public void wizardApplyState(WizardEvent event) {
  }

  public void wizardCanceled(WizardEvent event) {
  }

  public void wizardSelectionChanged(WizardEvent event) {
    if (event.getPage() == summaryPage.getWizardPage())
      summaryPage.enterPage();
  }

  public void wizardFinished(WizardEvent event) {
    CustomConnectionFolder folder = null;
    for (Iterator children = connections.getChildren(); children.hasNext();) {
      Object o = children.next();
      if (o instanceof CustomConnectionFolder) {
        folder = (CustomConnectionFolder)o;
        break;
      }
    }
    if (folder == null) {
      folder = new CustomConnectionFolder();
      folder.setShortLabel("File System Connections");
      connections.add(folder);
    }
    if (connection == null) {
      connection = new CustomConnection();
      connection.setParent(folder);
      folder.add(connection);
    }
    connection.setShortLabel(model.getConnectionName());
    connection.setPath(model.getPath());
    connection.refresh();
    folder.refresh();
    ConnectionHelper.writeData(folder);
  }

  /*
   * The page's fields: a name that is not empty and the path of an existing directory.
   */
  static class ConnectionPanel extends JPanel implements WizardValidateListener {
    private Model _model = null;
    JTextField nameField = new JTextField();
    JTextField pathField = new JTextField();

    ConnectionPanel(Model m) {
      super(new GridLayout(4, 1));
      _model = m;
      add(new JLabel("Connection name:"));
      add(nameField);
      add(new JLabel("Directory:"));
      add(pathField);
      nameField.setText(m.getConnectionName() == null ? "" : m.getConnectionName());
      pathField.setText(m.getPath() == null ? "" : m.getPath());
    }

    public void wizardValidatePage(WizardEvent event) {
      String name = nameField.getText().trim();
      String path = pathField.getText().trim();
      if (name.length() == 0 || !new File(path).isDirectory())
        event.cancel();
      else {
        _model.setConnectionName(name);
        _model.setPath(path);
      }
    }
  }
}
