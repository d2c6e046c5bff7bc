package oracle.jdevimpl.webapp.template;

import java.awt.Point;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.model.XmlModel;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

public class TemplateRegionUtils
{
  /**
   * Maps each editable region name to its text. A document with no regions yields only the body
   * text, under the key BodyContent. Regions with no parsable name or no text are left out.
   */
  public static Map getEditableRegionStrings(XmlModel model)
  {
    HashMap er2String = new HashMap();

    try
    {
      model.acquireReadLock();

      Document doc = model.getDocument();
      List ernodes = TemplateUtils.getEditableRegionNodes(model, doc);

      if ((ernodes == null) || (ernodes.size() <= 0))
      {
        String b = TemplateUtils.getStringOfBodyContent( model, doc );
        if (b != null)
          er2String.put("BodyContent", b);
      }
      else
      {
        Iterator i = ernodes.iterator();
        while (i.hasNext())
        {
          Comment cmt = (Comment)i.next();
          String curer = TemplateUtils
                           .getEditableRegionName(cmt.getData());

          if (curer == null)
            continue;

          String buf = TemplateUtils.getStringInEditableRegion(model, cmt);
          if (buf != null)
            er2String.put(curer, buf);
        }
      }
    }
    finally
    {
      model.releaseReadLock();
    }
    return er2String;
  }

  /**
   * For each named region, records its start and end offsets in er2Point (only when neither is
   * -1), an offset mark at its end in er2Mark, and its name in erNames.
   */
  public final static void getEditableRegionsInfo(XmlModel model, TextBuffer tb,
        Map er2Mark, Map er2Point, List erNames)
  {
    try
    {
      model.acquireReadLock();
      Document doc = model.getDocument();
      List ernodes = TemplateUtils.getEditableRegionNodes(model, doc);
      for (int i = 0; i < ernodes.size(); i++)
      {
        Comment cmt = (Comment)ernodes.get(i);

        // construct vector of existing editable region names....
        String ername = TemplateUtils.getEditableRegionName(cmt.getData());
        if (ername == null)
          continue;

        // record beginning and ending of this editable region.
        Point p = TemplateUtils.getStartEndOfset(model, cmt);

        if (p.x != -1 && p.y != -1)
          er2Point.put(ername, p);

        // establish offsetmark so that we compensate for any possible change
        // in the preceeding buffer.
        OffsetMark om = tb.addOffsetMark(p.y);
        er2Mark.put(ername, om);

        // The shared empty list cannot be added to, so it is passed over like null.
        if (erNames != null && erNames != Collections.EMPTY_LIST)
          erNames.add(ername);
      }
    }
    finally
    {
      model.releaseReadLock();
    }
  }
  
  
  public final static void updateBufferWithString(TextBuffer tb,
    Iterator ers, Map er2NewEr, Map er2String, Map er2Mark, Map er2Point)
  {
    // move the text of each editable region into its target region.
    while (ers.hasNext())
    {
      String curer = (String) ers.next();
  
      // look up the target region in the substitution map, if there is one;
      // regions without a resolved target are skipped.
      // without a map the current name is used.
      String newer = curer;
      if (er2NewEr != null)
      {
        newer = (String) er2NewEr.get(curer);
        // The value unresolved marks a region with no target and is passed over, as is a name with
        // no text.
        if (newer == null || newer.equals("unresolved"))
          continue;  
      }
      String curerbuffer = (String) er2String.get(curer);
      if (curerbuffer == null)
        continue;
  
      // delete old er text
      Point p = (Point) er2Point.get(newer);
      // Clearing the entry means a second source mapped to the same target adds its text without
      // removing again.
      if (p != null)
      {
        tb.remove(p.x, p.y - p.x);
        er2Point.put(newer, null);  // null out the processed region.
      }
      
      // insert new er text
      OffsetMark mark = (OffsetMark) er2Mark.get(newer);
      // The mark was set at the region's end, and after the removal it is expected to sit at the
      // old start. For example, a region from 10 to 25 loses 15 characters and the new text goes
      // in at 10.
      tb.insert(mark.getOffset(), curerbuffer.toCharArray());
    }
  }
  
  public static class EditableRegionFilter
    implements NodeFilter
  {
    //////////////////////////////////////////////////////////////
    // Implementation of org.w3c.dom.traversal.NodeFilter
    //////////////////////////////////////////////////////////////
  
    public short acceptNode(Node n)
    {
      // Nodes other than begin comments are skipped, not rejected, so a traversal still visits
      // their children.
      return TemplateUtils.isTemplateEditableRegionBegin(n)?FILTER_ACCEPT:FILTER_SKIP;
    } 
  }
}
