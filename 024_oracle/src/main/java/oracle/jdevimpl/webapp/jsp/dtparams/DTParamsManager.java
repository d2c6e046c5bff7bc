/*
 * Reads and writes a page's design-time request parameters, stored as the data of a comment keyed
 * "dt-params" on the document element of the page's XML model. Reads happen under the model's read
 * lock and parse "name=value" tokens separated by "&". Writes rebuild that string inside a model
 * transaction and replace any earlier comment. A single shared instance is reached through the
 * static getter.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.jsp.JspArb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class DTParamsManager 
{
  public static DTParamsManager getDTParamsManager()
  {
    return m_DTParamsManager;    
  }
  
  public List getDTParamValuePairs(XmlModel m)
  {
    List paramValuePairs = null;
    m.acquireReadLock();
    try
    {
      Element docElem    = m.getDocument().getDocumentElement();
      String paramsAttr = HtmlUtils.getCommentData(docElem, DT_PARAMS_KEY);
      if (paramsAttr != null && paramsAttr.length() != 0)
      {
        // StringTokenizer skips empty tokens, so "a=1&&b" yields two pairs. A token without '='
        // becomes a name with an empty value, so "b" gives (b, ""). Only the first '=' splits, so
        // "c=x=y" gives (c, "x=y").
        StringTokenizer st = new StringTokenizer(paramsAttr, PARAM_SEPARATOR);
        while (st.hasMoreTokens())
        {
          if (paramValuePairs == null) 
          {
            paramValuePairs = new ArrayList();
          }
          String paramString = st.nextToken().trim();
          String param;
          String value;
          int eqPos = paramString.indexOf('=');
          if (eqPos == -1)
          {
            param = paramString;
            value = "";
          }
          else
          {
            param = paramString.substring(0, eqPos);
            value = paramString.substring(eqPos + 1);
          }
      
          paramValuePairs.add(new ParamValuePair(param, value));
        }
      }      
    }
    finally
    {
      m.releaseReadLock();
    }
    // Callers always get a read-only list; when there is no comment and no tokens, this is the
    // shared empty list.
    return paramValuePairs != null ? Collections.unmodifiableList(paramValuePairs) : Collections.EMPTY_LIST;
  }
  
  public void setDTParamValuePairs(List paramValuePairs, XmlModel m)
  {
    boolean completedStartedTxn = false;
    m.startTransaction(JspArb.getString(JspArb.DT_PARAMS_MANAGER_SET_DT_PARAMS_TRANSACTION_NAME)); 
    try
    {
      Document document = m.getDocument();
      Element docElem = document.getDocumentElement();
      StringBuffer paramsAttr = new StringBuffer();

      Iterator pvIter = paramValuePairs.iterator();
      while (pvIter.hasNext())
      {
        ParamValuePair paramValuePair = (ParamValuePair)pvIter.next();
        paramsAttr.append(paramValuePair.getParam());
        paramsAttr.append('=');
        paramsAttr.append(paramValuePair.getValue());
        if (pvIter.hasNext()) 
        {
          paramsAttr.append(PARAM_SEPARATOR);
        }
      }

      // The old comment is always removed first, so an empty pair list leaves no comment at all
      // rather than an empty one.
      HtmlUtils.removeCommentData(docElem, DT_PARAMS_KEY);
      if (paramsAttr.length() > 0)
      {
        HtmlUtils.generateComment(document, docElem, DT_PARAMS_KEY, paramsAttr.toString());
      }
      m.commitTransaction(false);
      completedStartedTxn = true;
    }
    catch (XmlCommitException ce)
    {
      throw new RuntimeException("Could not commit the design-time parameters", ce);
    }
    finally
    {
      // Any failure before the commit, including the commit exception itself, rolls back the
      // transaction started above.
      if (!completedStartedTxn)
      {
        m.rollbackTransaction();
      }
    }    
  }

  private static final DTParamsManager m_DTParamsManager = new DTParamsManager();
  private DTParamsManager()
  {
  }
  private final static String PARAM_SEPARATOR = "&";
  
  private static final String DT_PARAMS_KEY = "dt-params";
}
