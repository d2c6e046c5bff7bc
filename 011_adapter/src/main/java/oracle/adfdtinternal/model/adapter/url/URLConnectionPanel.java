/*
 * Holds the connection page's fields for a new URL connection, and the wizard reads them back as
 * strings through the getters. The fields are package-visible, so code elsewhere in this package
 * may also read them directly.
 */
package oracle.adfdtinternal.model.adapter.url;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;

/**
 * The wizard's connection page: a new URL connection's name, end point, query and credentials.
 */
class URLConnectionPanel extends JPanel
{
  final JTextField connName = new JTextField(20);
  final JTextField urlEndPoint = new JTextField(30);
  final JTextField urlQuery = new JTextField(30);
  final JTextField userName = new JTextField(15);
  final JPasswordField password = new JPasswordField(15);
  final JTextField realm = new JTextField(15);
  /**
   * URLDCWizard compares the selected text with the first choice, ignoring case: the first choice
   * builds its ChallengeAuthentication with false as the second argument, the other choice with
   * true.
   */
  final JComboBox connAuthType = new JComboBox(new Object[] { URLDtRes.getString(37), URLDtRes.getString(38) });

  URLConnectionPanel()
  {
    add(new JLabel(URLDtRes.getString(43)));
    add(connName);
    add(new JLabel(URLDtRes.getString(45)));
    add(urlEndPoint);
    add(new JLabel("Query:"));
    add(urlQuery);
    add(new JLabel("User name:"));
    add(userName);
    add(new JLabel("Password:"));
    add(password);
    add(new JLabel("Realm:"));
    add(realm);
    add(connAuthType);
  }

  String getConnName()
  {
    return connName.getText();
  }

  String getUrlEndPoint()
  {
    return urlEndPoint.getText();
  }

  String getUrlQuery()
  {
    return urlQuery.getText();
  }

  String getUserName()
  {
    return userName.getText();
  }

  /**
   * Copies the field's characters into a new String on each call; an empty field gives an empty
   * string.
   */
  String getPassword()
  {
    return new String(password.getPassword());
  }

  String getRealm()
  {
    return realm.getText();
  }

  String getConnAuthType()
  {
    return (String) connAuthType.getSelectedItem();
  }
}
