package oracle.jdevimpl.webapp.design.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * This renderer handles the generation of regular DHTML elements
 * and the DTE Mapped custom tags.
 */
public class DesignTimeElementRenderer extends DesignTimeIconRenderer {

  /**
   * Built once in the static initializer. It is keyed by tag local name only, and each value is
   * "element" or "element:attr=value,...".
   */
  private static HashMap _mCustomTagHtmlMap;
  /**
   *  The renderer handles the general DHTML elements and a certain subset of custom elements that are
   *  part of the DTD of regular html elements. 
   */
  public boolean canRender(DesignTimeDocumentContext docContext, 
                              ONode jspNode) {

    // The Struts html link tag is excluded here, so the name-only table never maps it to an
    // anchor.
    String namespace = jspNode.getContentInfo().getNamespaceUri();
    String name = jspNode.getName();
    if (ModelUtil.areEqual(namespace, "http://jakarta.apache.org/struts/tags-html") &&
        (name.equals("link"))) {
      return false;
    }
    // A mapping in the document context is checked first by namespace and name. The fallback table
    // ignores the namespace, so a tag named "text" in any namespace matches.
    if (docContext.isTagMappedElementDefined(namespace, name)) {
      return true; 
    } else if (_mCustomTagHtmlMapping != null) {
      return (_mCustomTagHtmlMap.get(name) != null);
    } else {
      return false;  
    }

  }

  /**
  * By default, it looks at a mapping table to map elements to general
  * HTML elements and generates the target element whether it has children or not.
  * In case a Tag Mapping is defined in the document context, the mapping 
  * fragment will be constructed according to the information found in the target mapping.
  * If an entry is not found in either mapping, the super class operation will be
  * invoked.  
  */
  public String getFragment(DesignTimeDocumentContext docContext, 
                            ONode jspNode) {
    String fragment = "<";
    String mappedElementName;
    String htmlAttributes = null;
    int elementSeparatorIndex;
    String mappedValue;
    
    // Mapping elements takes priority over other mapping attributes
    // Just like the properties settings, the namespace should take higher priority than just the name
    mappedValue = docContext.getTagMappedElement(jspNode.getContentInfo().getNamespaceUri(), jspNode.getName());

    if (mappedValue == null) {
      mappedValue = (String)_mCustomTagHtmlMap.get(jspNode.getName());
    }
    
    if (mappedValue == null) {
      return super.getFragment(docContext, jspNode);
    } else {
      // the mapped value is either "element" or "element:attr=value,..."
      elementSeparatorIndex = mappedValue.indexOf(":");
      if (elementSeparatorIndex == -1) { 
        mappedElementName = mappedValue; 
        fragment += mappedElementName;
      } else {
        mappedElementName = mappedValue.substring(0,elementSeparatorIndex);
        fragment += mappedElementName;
        htmlAttributes = mappedValue.substring(elementSeparatorIndex+1);
      }
    }

    List names = new ArrayList();
    Iterator attributes = jspNode.getElementAttributes();

    while (attributes.hasNext()) {
      OAttribute attribute = (OAttribute)attributes.next();
      String name = attribute.getName();
      String value = attribute.getValue();
      if (name != null && value != null) {
        // "page" is renamed "href". names records the final names so that mapped defaults do not
        // repeat them.
        if (name.equals("page")) {
          name = "href";
        }
        fragment += " "+ name + "=" + "\"" + value + "\"";
        names.add(name);
      } else if (name != null) {
        if (name.equals("page")) {
          name = "href";
        }
        fragment += " " + name;
        names.add(name);
      } 
    }

    if (htmlAttributes != null) {
      // Both ',' and '=' are delimiters, so tokens are read in pairs: type/submit, value/Cancel. A
      // valueless entry in the middle would shift every later pair.
      StringTokenizer st = new StringTokenizer(htmlAttributes, ",=");
      while (st.hasMoreTokens()) {
        String name;
        String value = null;
        name = st.nextToken();
        if (st.hasMoreTokens()) {
          value = st.nextToken();
        }
        // Attributes from the source tag win over mapped defaults of the same name.
        if (name != null && value != null && !names.contains(name)) {
          fragment += " " + name + "=" + "\"" + value + "\"";
        } else if (name != null && !names.contains(name)) {
          fragment += " " + name;
        }
      }
    }

    // At this point the fragment is: <target
    boolean hasChildren = jspNode.mayHaveChildren() && 
                          jspNode.getChildCount() > 0;

    // The comment marks where child fragments are inserted; without children the element closes
    // itself.
    if (hasChildren) {
      fragment +=
            "><!-- oracle.DTE.CHILDREN --></" + mappedElementName + ">";

    } else {
      fragment += "/>";
    }  
    return fragment;
  }
  
  public int getRendererType() {
    return 2;
  }
  
  private static String[][] _mCustomTagHtmlMapping = 
  {{"base","base"},
   {"button","input:type=button"},
   {"cancel","input:type=submit,value=Cancel"},
   {"checkbox","input:type=checkbox"},
   {"file","input:type=file"},
   {"form","form"},
   {"hidden","input:type=text"},
   {"html","html"},
   {"image","input:type=image"},
   {"img","img"},
   {"link","a:href=\""},
   {"multibox","input:type=checkbox"},
   {"option","option"},
   {"options","option"},
   {"optionsCollection","option"},
   {"password","input:type=password"},
   {"radio","input:type=radio"},
   {"reset","input:type=reset"},
   {"select","select"},
   {"submit","input:type=submit"},
   {"text","input:type=text"},
   {"textarea", "textarea"}};

  static {
    _mCustomTagHtmlMap = new HashMap(20);
    for (int i=0; i < _mCustomTagHtmlMapping.length; i++) {
      _mCustomTagHtmlMap.put(_mCustomTagHtmlMapping[i][0],_mCustomTagHtmlMapping[i][1]);
    }
  }


}
