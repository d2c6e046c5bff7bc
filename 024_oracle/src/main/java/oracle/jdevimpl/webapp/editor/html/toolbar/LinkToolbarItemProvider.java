/*
 * Drives the link toggle button of the HTML editor. With a selection, handleSelection collects the
 * selected text into the link dialog, then applies or removes a link over the ranges. With only a
 * cursor, handleNoSelection asks for both text and target and inserts a new link at the cursor.
 * During update, preUpdate clears the shared _mLink, processUpdate reduces the visible ranges to
 * one common href or "none", and handleUpdate turns that into the button state and the "LinkHref"
 * entry of the editor context, so the three must run in that order.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import javax.swing.JComponent;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.jdeveloper.palette.EditorArb;
import oracle.jdeveloper.palette.PaletteUtils;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorContext;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.html.LinkPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class LinkToolbarItemProvider 
  extends BaseStyleToolbarItemProvider
{
  public LinkToolbarItemProvider()
  {
  }

  public IdeAction[] getIdeActions()
  {
    IdeAction[] ideActions = {ToolbarIdeCommands.linkAction};
    return ideActions;
  }

  public void addActions(IdeAction[] localActions, 
                         Toolbar    toolbar,
                         KeyStrokeMap keyMap)
  {
    int len = localActions.length;
    for(int i=0; i<len; i++)
    {
      IdeAction lAction = localActions[i];
      // Added as a toggle button so its selected state can show whether the selection is inside a
      // link.
      JComponent comp = toolbar.addToggleButton(lAction);
      setTooltip(lAction, comp, keyMap);
    }
  }

  public boolean canHandleAction(IdeAction ideAction)
  {
    int cmdId = ideAction.getCommandId();
    if (cmdId == ToolbarIdeCommands.LINK_CMD_ID)
      return true;
    return false;
  }
  
  public boolean canUpdateAction(IdeAction ideAction)
  {
    return (canHandleAction(ideAction));
  }

  protected boolean canHandleNoSelection()
  {
    return true;
  }

  protected void handleNoSelection(Context         context,
                                   XmlView         xmlView,
                                   EditorContext   editorContext, 
                                   Document        doc,
                                   IdeAction       ideAction,
                                   IdeAction       localAction,
                                   DomRange[]      ranges)
  {
    boolean style = false;
    // When the local action fired, its state already reflects the click; otherwise the request
    // came from elsewhere, and the new state is the opposite of the local button's current state.
    if(ideAction != null && ideAction.isLocalAction() == true)
      style = localAction.getState();
    else
      style = !localAction.getState(); 
    String hrefValue = null;
    if(style == true)
    {
      // bring up the link dialog
      // if cancel return out of the handler
      LinkPanel panel = new LinkPanel(context, 
                                      null, 
                                      true);
      // Cancelling the dialog leaves both the document and the context unchanged.
      if (PaletteUtils.showEditEditor(panel,
                                     EditorArb.getString(79), "f1_htmlinsertlink_html") == false)
      {            
        return;
      }
      else
      {
        // The target is either the hyperlink or the email address, depending on which one the user
        // chose in the panel.
        if(panel.isHyperSelected())
          hrefValue = panel.getHyperlink();
        else
          hrefValue = panel.getEmail();
      }

      String txt = panel.getText();
      // With blank text nothing is inserted; the method falls through and only records the href in
      // the context.
      if(txt != null && txt.trim().length() > 0)
      {
        DomPosition dPos = xmlView.getSelection().getCursorLocation();
        if(dPos != null)
        {
          TransformationManager txmManager =
            TransformationManager.getTransformationManager();
          StyleTransformationHelper transHelper = 
            txmManager.getLinkHelper(hrefValue);
          transHelper.setNamespace(XmlDomUtils.getHtmlNamespace(doc, 
                                                                xmlView.getContext()));
          Transformation trans = 
            getInlineTransformation(transHelper,
                                    true);
          // The cursor is turned into a range and wrapped in an empty anchor. The text is then
          // inserted at the start of the returned range, and the cursor moves to the position
          // insertString reports.
          DomRange iRange = TransformationUtil.getDomRangeFromDomPosition(dPos);
          if(trans.canTransform(xmlView, iRange) == true)
          {
            DomRange rtnRange = trans.doTransform(xmlView,doc, iRange);
            DomPosition nPos = null;
            try
            {
              nPos = ModelDomUtil.insertString(
                                               (WebAppMetadataResolver)xmlView.getXmlMetadataResolver(),
                                               rtnRange.getStart(),
                                               txt);
            } catch(Exception e)
            {
              // If insertion fails, handleAction logs the error and rolls back the empty link.
              throw new RuntimeException(e);
            }
            xmlView.getSelection().setCursorLocation(nPos);
          }
          // Returns whether or not the transformation applied, so "LinkHref" is never set once a
          // cursor location existed.
          return;
        }
      }
    }
    // Reached when the toggle is being turned off, or when no text or cursor location was
    // available; in the first case hrefValue is null.
    editorContext.setState("LinkHref",
                           hrefValue);
  }
  
  protected boolean canHandleSelection()
  {
    return true;
  }

  protected void handleSelection(Context	  context,
                                 XmlView          xmlView,
                                 Document	  doc,
                                 IdeAction	  ideAction, 
                                 IdeAction        localAction,
                                 DomRange[]       ranges)
  {
    boolean style = false;
    if(ideAction != null && ideAction.isLocalAction() == true)
      style = localAction.getState();
    else
      style = !localAction.getState();
    String hrefValue = null;
    if(style == true)
    {

      // Create a StringBuffer
      // iterate over the ranges
      //  if start and end are text nodes and equal
      //     substring data on the start and add that to StringBuffer
      //  else
      //     add the text "non-text selection" to the string buffer
      // bring up link dialog with the text from the string buffer, label field disabled
      // if cancel return out of handler
      StringBuffer sBuffer= new StringBuffer();
      for(int i=0; i<ranges.length; i++)
      {
        // Ranges whose start and end target the same text node contribute their text; anything
        // else adds a placeholder phrase. Pieces are joined with no separator.
        Node stNode = ranges[i].getStart().getTargetNode();
        Node edNode = ranges[i].getEnd().getTargetNode();
        if(XmlDomUtils.isTextNode(stNode) 
           && XmlDomUtils.isTextNode(edNode)
           && stNode == edNode)
        {
          Text tNode = (Text)stNode;
          int b=0;
          int e=0;
          // Missing offsets default to the whole node: start at 0 and end at the node length.
          // Example: in "hello world" with offsets 6 and 11, substringData(6, 5) gives "world".
          if(ranges[i].getStart().hasTextOffset() == true)
          {
            b = ranges[i].getStart().getTextOffset();
          }
          else
            b=0;
          if(ranges[i].getEnd().hasTextOffset() == true)
          {
            e = ranges[i].getEnd().getTextOffset(); 
          }
          else
          {
            e = tNode.getLength();
          }
          sBuffer.append(tNode.substringData(b, e-b));
        }
        else
          sBuffer.append("non-text selection");
      }
      LinkPanel panel = new LinkPanel(context, 
                                      null, 
                                      true);
      panel.setText(sBuffer.toString());
      // The text is shown for context only and cannot be edited, since the link wraps the existing
      // selection.
      panel.enableText(false);
      if (PaletteUtils.showEditEditor(panel,
                                     EditorArb.getString(79), "f1_htmlinsertlink_html") == false)
      {            
        // Resets the toggle so the button does not stay pressed after a cancelled dialog.
        ideAction.setState(false);
        return;
      }
      else
      {
        if(panel.isHyperSelected())
          hrefValue = panel.getHyperlink();
        else
          hrefValue = panel.getEmail();
      }
    }  

    TransformationManager txmManager =
      TransformationManager.getTransformationManager();
    StyleTransformationHelper transHelper = 
      txmManager.getLinkHelper(hrefValue);
    transHelper.setNamespace(XmlDomUtils.getHtmlNamespace(doc, 
                                                          xmlView.getContext()));

    // The same path serves both directions: style decides which inline transformation is built,
    // and hrefValue stays null when style is false.
    Transformation trans = 
      getInlineTransformation(transHelper,
                              style);
    handleTransformation(trans, xmlView, doc, ranges);
  }
  protected void preUpdate(IdeAction ideAction)
  {
    // Clears the result of the previous update so processUpdate starts fresh.
    _mLink = null;
  }
  protected void processUpdate(Editor          editor,
                               XmlView         xmlView,
                               IdeAction       ideAction,
                               DomRange[]      ranges)
  {
    // Find out the link href shared by the visible ranges
    int rangeIndex = -1;
    for(int i=0;i<ranges.length; i++)
    {
      DomRange range = ranges[i];
      if(isVisible(editor, xmlView, range) == true)
      {
        // Counts visible ranges only, so the first visible range, rather than array index 0, sets
        // the initial href.
        rangeIndex++;
        if(_mLink == null || _mLink != "none")
        {
          String hrefVal = TransformationUtil.getLinkHref(xmlView, range);
                    
          // A range outside any link, or one spanning different links, makes the result "none",
          // which then skips every later range.
          if(hrefVal ==null || hrefVal == TransformationUtil.MIXED_STYLE_CONTENT)
          {
            _mLink = "none";
          }
          else
          {
            if(rangeIndex == 0)
              _mLink = hrefVal;
            else
            {
              // Example: "a.html" followed by "A.HTML" keeps the href; "a.html" followed by
              // "b.html" gives "none".
              if (hrefVal.compareToIgnoreCase(_mLink) == 0)
                ;// href is still same
              else
                _mLink =  "none";
            }
          }
        }
      }
    }   
  }
  protected void handleUpdate(IdeAction ideAction, EditorContext context)
  {
    boolean state = true;
    String href = _mLink;
    // When no range was visible, _mLink stays null, which turns the button off just like "none".
    if((_mLink == null)||
       ((_mLink != null) && _mLink == "none"))
    {
      state = false;
      href = null;      
    }
    ideAction.setState(state);
    // Publishes the common href, or null, under "LinkHref" in the editor context.
    context.setState("LinkHref",
                     href);
  }

  protected void updateToDefault(IdeAction ideAction)
  {
    ideAction.setState(false);
  }
  private String _mLink;
}
