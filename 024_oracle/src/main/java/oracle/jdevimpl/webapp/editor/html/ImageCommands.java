/*
 * Defines the "set to original size" command in two forms, one for HTML img elements and one for
 * JSF graphic images. Both forms share one controller implementation, and the static block
 * attaches one controller instance to each action. handleEvent resets the size of a single
 * selected node inside a model transaction, reading the image location from "src" or "url"
 * depending on the command. update enables the action only for a single selected node that the
 * metadata resolver does not mark immutable.
 */
package oracle.jdevimpl.webapp.editor.html;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Element;
import oracle.jdevimpl.webapp.common.html.ImageUtils;
import oracle.jdevimpl.webapp.html.HtmlArb;

import org.w3c.dom.Node;

/**
 * Implements commands on images
 */
public class ImageCommands
{
  // Command IDs
  public static final int IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID =
                            Ide.findOrCreateCmdID("html.img.set-to-original-size");


  public static final IdeAction SET_TO_ORIGINAL_SIZE_ACTION =
    IdeAction.get(IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID,
                  HtmlArb.getString(HtmlArb.IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_NAME),
                  HtmlArb.getInteger(HtmlArb.IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_MNEMONIC));



  public static final int JSF_GRAPHIC_IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID =
    Ide.findOrCreateCmdID("jsf.graphic_image.set-to-original-size");


  public static final IdeAction JSF_SET_TO_ORIGINAL_SIZE_ACTION =
    IdeAction.get(JSF_GRAPHIC_IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID,
                  HtmlArb.getString(HtmlArb.IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_NAME),
                  HtmlArb.getInteger(HtmlArb.IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_MNEMONIC));

  /**
   * Runs once when the class loads, after the static action fields above are initialised, so both
   * actions already exist when controllers are attached.
   */
  static
  {
    SET_TO_ORIGINAL_SIZE_ACTION.addController(new ImageCommandsController());
    JSF_SET_TO_ORIGINAL_SIZE_ACTION.addController(new ImageCommandsController());
  }


  private static final class ImageCommandsController implements Controller
  {
    public boolean handleEvent(IdeAction action, Context cntxt)
    {
      int commandID = action.getCommandId();

      // Other command IDs return false. Any matching command returns true from every path below,
      // even when nothing is changed.
      if (commandID != IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID &&
          commandID != JSF_GRAPHIC_IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID)
      {
        return false;
      }

      Element element = cntxt.getElement();
      Object data = (element == null) ? null : element.getData();
      // Each early exit below returns true without starting a transaction. This covers a context
      // whose element data is not an XML selection, and a missing XML context or active view.
      if ( !(data instanceof XmlSelectionElement))
      {
        return true;
      }

      JDevXmlContext xmlContext =
          JDevXmlContext.getXmlContext(cntxt);
      if (xmlContext == null)
      {
        return true;
      }

      XmlView activeView = xmlContext.getActiveView();
      if(activeView == null)
      {
        return true;
      }

      XmlModel xmlModel = xmlContext.getModel();

      boolean success = false;

      // The size change runs in a transaction named "Reset Size". With zero or several selected
      // nodes, nothing is changed but the empty transaction is still committed.
      xmlModel.startTransaction("Reset Size");
      try
      {
        Node[] nodes = activeView.getSelection().getSelectedNodesArray();

        if (nodes.length == 1)
        {
          Node node = nodes[0];

          if (commandID == IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID)
          {
            // The node is cast to a DOM Element. The HTML command reads the image location from
            // "src" and the JSF command from "url".
            ImageUtils.resetImageSize((org.w3c.dom.Element) node,
                                      "src",
                                      true,
                                      xmlContext);
          }
          else
          {
            ImageUtils.resetImageSize((org.w3c.dom.Element) node,
                                      "url",
                                      true,
                                      xmlContext);
          }
        }

        xmlModel.commitTransaction(false);
        success = true;
      }
        catch (XmlCommitException e) {
            // A commit failure shows an exception dialog. Because success is still false, the
            // finally block then rolls the transaction back before the method returns.
            ExceptionDialog.showExceptionDialog(cntxt, e);
            return true;
        }
        finally
      {
        // Rolls back on any exception that prevents commitTransaction from completing. A
        // successful commit sets success and skips this.
        if (!success)
          xmlModel.rollbackTransaction();
      }
      return true;
    }

    public boolean update(IdeAction action, Context cntxt)
    {
      int commandID = action.getCommandId();

      if (commandID != IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID &&
          commandID != JSF_GRAPHIC_IMAGE_SET_TO_ORIGINAL_SIZE_CMD_ID)
      {
        return false; // the rest of the command not handled
      }

      boolean enabled = false;

      Element eElement = cntxt.getElement();
      Object data = (eElement == null) ? null : eElement.getData();
      if (data instanceof XmlSelectionElement)
      {
        JDevXmlContext xmlContext =
          JDevXmlContext.getXmlContext(cntxt);
        if (xmlContext != null)
        {
          XmlView activeView = xmlContext.getActiveView();
          if (activeView != null)
          {
            XmlModel xmlModel = xmlContext.getModel();

            // The selection and immutability check run under the model's read lock, which is
            // released in finally.
            xmlModel.acquireReadLock();
            try {
              Node[] nodes = activeView.getSelection().getSelectedNodesArray();

              if (nodes.length == 1)
              {
                Node node = nodes[0];
                XmlMetadataResolver metadataResolver = xmlModel.getXmlMetadataResolver();

                // Enabled only for exactly one selected node that the resolver does not report as
                // immutable. Any other case leaves enabled false.
                enabled = !metadataResolver.isImmutable(node);
              }
            }
            finally
            {
              xmlModel.releaseReadLock();
            }
          }
        }
      }

      // Always called for matching commands, so the action is explicitly disabled whenever a check
      // above fails.
      action.setEnabled(enabled);

      return true;
    }
  }
}
