/*
 * Builds and runs a wizard that creates a JMS web service through eight steps: welcome, naming,
 * message format, send, reply-to, receive, handlers and finish. runWizard resolves each panel
 * class through loadClass and caches it in a static field. It chains the steps into a linear state
 * machine and runs that machine over a fresh JMSWebService, which is shared with the panels
 * through a Namespace. If the user finishes and a service root is found, saveEdit receives a
 * configuration map and a callback that adds the model to a deployment profile.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServicesDeploymentProfile;
import oracle.jdeveloper.webservices.model.jms.JMSWebService;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.PathSelector;

public class JMSWizard 
{
  /**
   * Every runWizard call replaces this with a new JMSWebService, so a model passed to the
   * constructor is overwritten, and getModel returns the model from the latest run.
   */
  private JMSWebService m_model;

  private Context m_context;
  // Lazily resolved classes used to build the wizard steps
  private static Class welcomePanelClass;
  /**
   * Cached String class shared by the welcome and finish step argument types; it stays null until
   * first needed.
   */
  private static Class stringClass;
  private static Class jmsNamingPanelClass;
  private static Class messageFormatPanelClass;
  /**
   * Cached Boolean class used for both MessageFormatPanel argument types.
   */
  private static Class booleanClass;
  private static Class jmsSendPanelClass;
  private static Class jmsReplyToPanelClass;
  private static Class jmsReceivePanelClass;
  private static Class handlerPanelClass;
  private static Class finishPanelClass;
  private static Class webServiceClass;


  public JMSWizard() {
  }


  public JMSWizard(Context context) {
    m_context = context;
  }


  public JMSWizard(JMSWebService model) {
    m_model = model;
  }


  public JMSWebService getModel()   {
    return m_model;
  }


  /**
   * Runs with validation on and generated files opened.
   */
  public void runWizard()   {
    runWizard(true, true);
  }


  /**
   * The two flags only become the DO_VALIDATION and OPEN_FILES entries of the map handed to
   * saveEdit.
   */
  public void runWizard(boolean validateFlag, boolean openFlag)   {
    // Each class lookup follows the same pattern: use the static cache, or load the class once and
    // store it.
    Class welcomeClass = welcomePanelClass;
    if (welcomeClass == null) {
      welcomeClass = loadClass("oracle.ide.wizard.WelcomePanel");
      welcomePanelClass = welcomeClass;
    }


    // All four welcome argument types are String; only the first lookup can load it, and the rest
    // find it already cached.
    Class welcomeArgClass3 = stringClass;
    if (welcomeArgClass3 == null) {
      welcomeArgClass3 = loadClass("java.lang.String");
      stringClass = welcomeArgClass3;
    }


    Class welcomeArgClass4 = stringClass;
    if (welcomeArgClass4 == null) {
      welcomeArgClass4 = loadClass("java.lang.String");
      stringClass = welcomeArgClass4;
    }


    Class welcomeArgClass1 = stringClass;
    if (welcomeArgClass1 == null) {
      welcomeArgClass1 = loadClass("java.lang.String");
      stringClass = welcomeArgClass1;
    }


    Class welcomeArgClass2 = stringClass;
    if (welcomeArgClass2 == null) {
      welcomeArgClass2 = loadClass("java.lang.String");
      stringClass = welcomeArgClass2;
    }


    // WelcomePanel is built reflectively from four String arguments: an empty string, the title,
    // the description and "JMS_WELCOME".
    Step welcomePage = new Step(welcomeClass, new Class [] {welcomeArgClass1, welcomeArgClass2, welcomeArgClass3, welcomeArgClass4}, new Object[] {"", WebServicesArb.getString(WebServicesArb.JAXRPC_JMS_PUBLISH_WELC_TITLE), WebServicesArb.getString(WebServicesArb.JAXRPC_JMS_PUBLISH_WELC_DESC), "JMS_WELCOME"});


    welcomePage.setHelpID("f1_wscreate14jmswizard1_html");









    Class namingPanelClass = jmsNamingPanelClass;
    if (namingPanelClass == null) {
      namingPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.jms.JMSNamingPanel");
      jmsNamingPanelClass = namingPanelClass;
    }
    Step JMSNamingPage = new Step(WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WIZARD_STEP_2_5), namingPanelClass, "f1_wscreate14jmswizard2_html");

    Class formatPanelClass = messageFormatPanelClass;
    if (formatPanelClass == null) {
      formatPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.common.MessageFormatPanel");
      messageFormatPanelClass = formatPanelClass;
    }


    Class formatArgClass2 = booleanClass;
    if (formatArgClass2 == null) {
      formatArgClass2 = loadClass("java.lang.Boolean");
      booleanClass = formatArgClass2;
    }


    Class formatArgClass1 = booleanClass;
    if (formatArgClass1 == null) {
      formatArgClass1 = loadClass("java.lang.Boolean");
      booleanClass = formatArgClass1;
    }


    // MessageFormatPanel is constructed with two Boolean arguments, both FALSE.
    Step messageFormatPage = new Step(WebServicesArb.getString(WebServicesArb.MSG_FMT_TITLE), formatPanelClass, new Class [] {formatArgClass1, formatArgClass2}, new Object[] {Boolean.FALSE, Boolean.FALSE}, "f1_wscreate14jmswizmessageformat_html");

    Class sendPanelClass = jmsSendPanelClass;
    if (sendPanelClass == null) {
      sendPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.jms.JMSSendPanel");
      jmsSendPanelClass = sendPanelClass;
    }
    Step JMSSendPage = new Step(WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WIZARD_STEP_3_5), sendPanelClass, "f1_wscreate14jmswizard3_html");

    Class replyToPanelClass = jmsReplyToPanelClass;
    if (replyToPanelClass == null) {
      replyToPanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.jms.JMSReplyToPanel");
      jmsReplyToPanelClass = replyToPanelClass;
    }
    Step JMSReplyToPage = new Step(WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WIZARD_STEP_REPLYTO), replyToPanelClass, "f1_wscreate14jmswizard4_html");

    Class receivePanelClass = jmsReceivePanelClass;
    if (receivePanelClass == null) {
      receivePanelClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.jms.JMSReceivePanel");
      jmsReceivePanelClass = receivePanelClass;
    }
    Step JMSReceivePage = new Step(WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WIZARD_STEP_4_5), receivePanelClass, "f1_wscreate14jmswizard5_html");

    Class handlerPageClass = handlerPanelClass;
    if (handlerPageClass == null) {
      handlerPageClass = loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.HandlerPanel");
      handlerPanelClass = handlerPageClass;
    }
    // stripMnemonic removes the mnemonic marker from the handler label so the text can serve as a
    // step title.
    Step handlersPage = new Step(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS)), handlerPageClass, "f1_wscreate14jmswizard5a_html");

    Class finishPageClass = finishPanelClass;
    if (finishPageClass == null) {
      finishPageClass = loadClass("oracle.ide.wizard.FinishPanel");
      finishPanelClass = finishPageClass;
    }
    Class finishArgClass2 = stringClass;
    if (finishArgClass2 == null) {
      finishArgClass2 = loadClass("java.lang.String");
      stringClass = finishArgClass2;
    }


    Class finishArgClass1 = stringClass;
    if (finishArgClass1 == null) {
      finishArgClass1 = loadClass("java.lang.String");
      stringClass = finishArgClass1;
    }


    // FinishPanel takes two String arguments: the finish title and the description.
    Step finishPage = new Step(finishPageClass, new Class [] {finishArgClass1, finishArgClass2}, new Object[] {WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_FINISH_TITLE), WebServicesArb.getString(WebServicesArb.WIZARD_FINISH_DESC)});

    finishPage.setHelpID("f1_wscreate14jmswizard6_html");






    FSMBuilder builder = new FSMBuilder();



    // Each state names its successor, making a straight chain. The "Finish" target must match the
    // name given to newFinalState.
    builder.newStartState(welcomePage, "JMS_NAMING_PANEL");

    builder.newState("JMS_NAMING_PANEL", JMSNamingPage, "MESSAGE_FORMAT_PANEL");

    builder.newState("MESSAGE_FORMAT_PANEL", messageFormatPage, "JMS_SEND_PANEL");

    builder.newState("JMS_SEND_PANEL", JMSSendPage, "JMS_REPLYTO_PANEL");

    builder.newState("JMS_REPLYTO_PANEL", JMSReplyToPage, "JMS_RECEIVE_PANEL");

    builder.newState("JMS_RECEIVE_PANEL", JMSReceivePage, "HANDLER_PANEL");

    builder.newState("HANDLER_PANEL", handlersPage, "Finish");

    builder.newFinalState("Finish", finishPage);


    Namespace nameSpace = new Namespace();
    try {
      m_model = new JMSWebService();
      // Editing starts before any panel can change the model; only the finish path with a non-null
      // service root calls saveEdit.
      m_model.beginEdit();

      Class modelClass = webServiceClass;
      if (modelClass == null) {
        modelClass = loadClass("oracle.jdeveloper.webservices.model.WebService");
        webServiceClass = modelClass;
      }


      // The model is stored under the WebService class name, not JMSWebService's, so panels find
      // it by that key.
      nameSpace.put(modelClass.getName(), m_model);


      // If getFSM throws FSMInvalidException, the catch below ends the method without showing a
      // message.
      FSMWizard wiz = new FSMWizard(builder.getFSM(), nameSpace);
      wiz.setShowStepNumber(true);
      wiz.setWizardTitle(WebServicesArb.getString(WebServicesArb.JAXRPC_JMS_PUBLISH_WIZARD_TITLE_CREATE));
      wiz.updateImage(WebServicesArb.getImage(WebServicesArb.WIZARD_ICON));
      wiz.setWelcomePageAdded(true);
      wiz.setFinishPageAdded(true);

      WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());

      try {
        boolean okayButton = WizardLauncher.runDialog(dialog);

        if (okayButton) {
          // If there is no service root, nothing is saved or generated, and the dialog is still
          // disposed.
          URL sourceURL = PathSelector.getServiceRoot(m_model.getTargetProject());
          if (sourceURL != null) {
            final GeneratorUI gui = new GeneratorUI(true, true, dialog);
            Map config = new HashMap();
            config.put("DO_VALIDATION", validateFlag ? (Object)Boolean.TRUE : (Object)Boolean.FALSE);
            config.put("OPEN_FILES", openFlag ? (Object)Boolean.TRUE : (Object)Boolean.FALSE);
            config.put("GENERATOR_UI", gui);
            config.put("SOURCE_PATH", sourceURL);
            // A final copy of the map is needed for the anonymous Runnable to capture it.
            final Map config1 = config;
            m_model.saveEdit(config, new Runnable() {
              public void run() {
                new WebServicesDeploymentProfile(config1).addToProfile(m_model, gui);
              }
            });
          }
        }
      } finally {
        // Disposed whether the user finished, cancelled or an exception was thrown.
        dialog.dispose();
      }

    } catch (WebServiceException exc) {
      // A WebServiceException from editing or saving the model is reported in a message dialog
      // titled as an aborted generation.
      MessageDialog.showMessageDialog(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.GEN_ABORTED_INVALID_TITLE), exc.getMessage());
    } catch (FSMInvalidException exc) {
    }
  }


  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, keeping the message, so a missing class
   * surfaces as an unchecked error that callers need not declare.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
