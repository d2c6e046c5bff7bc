package oracle.adfdtinternal.model.adapter.url;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The wizard's last page: the summary of what will be created, and the details of the new
 * connection, if one is to be made.
 */
class URLFinishPanel extends JPanel
{
  final JTextArea summary = new JTextArea(8, 40);
  String connName;
  String urlEndPoint;
  String userName;
  String password;
  String realm;
  String connAuthType;

  URLFinishPanel()
  {
    summary.setEditable(false);
    add(summary);
  }

  void initialize(String text, String srcLoc, String urlQuery)
  {
    summary.setText(text);
  }

  void setConnInfo(String connName, String urlEndPoint, String userName, String password, String realm,
                   String connAuthType)
  {
    this.connName = connName;
    this.urlEndPoint = urlEndPoint;
    this.userName = userName;
    this.password = password;
    this.realm = realm;
    this.connAuthType = connAuthType;
  }
}
