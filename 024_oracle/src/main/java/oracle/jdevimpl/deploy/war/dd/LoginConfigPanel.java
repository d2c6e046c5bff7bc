/*
 * Maps the web application's login-config element to five radio buttons and three text fields.
 * onEntry selects the button that matches the stored auth method and fills in the realm, login
 * page and error page. onExit reads the chosen button and checks the FORM pages. It then removes
 * the login-config, or creates or reuses one and sets its method, realm and form login config to
 * match. A button's index in _buttons is its index in METHODS.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.FormLoginConfig;
import oracle.jdeveloper.xml.j2ee.war.LoginConfig;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The Login Configuration page of the web.xml editor: no login configuration, or the
 * authentication method (BASIC, DIGEST with their realm, FORM with its login and error pages,
 * CLIENT-CERT).
 */
public class LoginConfigPanel extends TwoColumnPanel
{
  /**
   * Index 0 is null, meaning no login configuration. The other entries follow the order of the
   * buttons, so an index found on one side is used directly on the other.
   */
  private static final String[] METHODS = { null, "BASIC", "DIGEST", "FORM", "CLIENT-CERT" };

  /**
   * A GridLayout with zero rows and one column stacks the radio buttons vertically.
   */
  private final JPanel _methods = new JPanel(new java.awt.GridLayout(0, 1));
  private final JRadioButton[] _buttons = {
    addRadioButton(_methods, WarArb.getString(WarArb.LOGIN_CONFIG_NONE_RADIO)),
    addRadioButton(_methods, WarArb.getString(WarArb.LOGIN_CONFIG_HTTP_BASIC_AUTH_RADIO)),
    addRadioButton(_methods, WarArb.getString(WarArb.LOGIN_CONFIG_HTTP_DIGEST_AUTH_RADIO)),
    addRadioButton(_methods, WarArb.getString(WarArb.LOGIN_CONFIG_FORM_AUTH_RADIO)),
    addRadioButton(_methods, WarArb.getString(WarArb.LOGIN_CONFIG_HTTPS_CLIENT_AUTH_RADIO)) };
  /**
   * These fields are assigned in the constructor after the button group is added, so they are laid
   * out below it.
   */
  private final JTextField tfRealm;
  private final JTextField tfLoginPage;
  private final JTextField tfErrorPage;

  public LoginConfigPanel()
  {
    super(true);
    addLabeledButtonGroup(_methods, WarArb.getString(WarArb.LOGIN_CONFIG_HEADING), _buttons);
    tfRealm = addLabeledTextField(WarArb.getString(WarArb.LOGIN_CONFIG_HTTP_BASIC_REALM_LABEL));
    tfLoginPage = addLabeledTextField(WarArb.getString(WarArb.LOGIN_CONFIG_FORM_AUTH_LOGIN_PAGE_LABEL));
    tfErrorPage = addLabeledTextField(WarArb.getString(WarArb.LOGIN_CONFIG_FORM_AUTH_ERROR_PAGE_LABEL));
    addFill();
    setHelpID("f1_ddweblogin_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    WebApp webApp = WebAppEditor.getWebApp(tc);
    LoginConfig login = webApp != null ? webApp.getLoginConfig() : null;
    int selected = 0;
    if (login != null)
    {
      // The loop starts at 1 to skip the null entry. Matching ignores case, so an auth method of
      // form selects button 3, and an unknown method leaves 0, the no-configuration button.
      for (int i = 1; i < METHODS.length; i++)
        if (METHODS[i].equalsIgnoreCase(login.getAuthMethod()))
          selected = i;
      tfRealm.setText(login.getRealmName());
      FormLoginConfig form = login.getFormLoginConfig();
      tfLoginPage.setText(form != null ? form.getFormLoginPage() : null);
      tfErrorPage.setText(form != null ? form.getFormErrorPage() : null);
    }
    _buttons[selected].setSelected(true);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    WebApp webApp = WebAppEditor.getWebApp(tc);
    if (webApp != null)
    {
      int selected = 0;
      // If no button is selected, index 0 applies and the login configuration is removed.
      for (int i = 0; i < _buttons.length; i++)
        if (_buttons[i].isSelected())
          selected = i;
      String method = METHODS[selected];
      if ("FORM".equals(method))
      {
        // The FORM checks run before anything is changed, so a refused exit leaves the web
        // application as it was.
        ArrayList errors = new ArrayList();
        if (getText(tfLoginPage) == null)
          errors.add(WarArb.getString(WarArb.LOGIN_CONFIG_NO_LOGIN_PAGE_ERROR));
        if (getText(tfErrorPage) == null)
          errors.add(WarArb.getString(WarArb.LOGIN_CONFIG_NO_ERROR_PAGE_ERROR));
        if (!errors.isEmpty())
          throw new TraversalException(String.valueOf(errors.get(0)));
      }
      if (method == null)
        webApp.setLoginConfig(null);
      else
      {
        // An existing element is reused, so only the values set below change.
        LoginConfig login = webApp.getLoginConfig();
        if (login == null)
        {
          login = webApp.createLoginConfig();
          webApp.setLoginConfig(login);
        }
        login.setAuthMethod(method);
        // The realm is kept only for BASIC and DIGEST. For example, DIGEST with realm r stores r,
        // while CLIENT-CERT clears the realm.
        login.setRealmName("BASIC".equals(method) || "DIGEST".equals(method) ? getText(tfRealm) : null);
        if ("FORM".equals(method))
        {
          FormLoginConfig form = login.getFormLoginConfig();
          if (form == null)
          {
            form = login.createFormLoginConfig();
            login.setFormLoginConfig(form);
          }
          form.setFormLoginPage(getText(tfLoginPage));
          form.setFormErrorPage(getText(tfErrorPage));
        }
        else
          login.setFormLoginConfig(null);
      }
    }
    super.onExit(tc);
  }
}
