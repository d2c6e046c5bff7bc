/*
 * Matches plain, one-of (~=) and begin-hyphen (|=) attribute conditions. It has two near-identical
 * bodies, one for ONode content and one for W3C DOM nodes, and both read the attribute through the
 * CascadingContext. toString renders the same three forms in bracket syntax and falls back to an
 * error marker for any other type.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.javatools.parser.css.TokenizerUtil;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CascadingContext;

import org.w3c.dom.Node;

class SacAttributeCondition extends AbstractSacAttributeCondition {
  SacAttributeCondition(short type, String localName, String namespaceURI,
                        boolean specified, String value) {
    super(type, localName, namespaceURI, specified, value);
  }
  
  @Override
  protected boolean match(ONode node, CascadingContext context) {
    String attrValue = null;
    // When a local name is present, a missing attribute fails the match at once; with no local
    // name the value stays null and the switch below decides.
    if (getLocalName() != null) {
      attrValue = context.getAttributeValue(node, getLocalName(), getSpecified());
      if (attrValue == null)
        return false;
    }
    
    switch (getConditionType()) {
      case SAC_ATTRIBUTE_CONDITION : {
        // Without a specified value the condition tests presence only, which the lookup above has
        // already confirmed.
        if (!getSpecified()) {
          return true;
        }
        boolean equal = false;
        // A value without a leading underscore compares case-insensitively, so [type=Text] matches
        // "text". With an underscore, "_x" matches an attribute "x" exactly, or "_X" in any case.
        if (!getValue().startsWith("_")) {
          // the general rule - attribute value == text
          equal = getValue().equalsIgnoreCase(attrValue);
        } else {
          // interpreting 'attr[_attname="value"]' as 'attname="value"' for non-whitespace-containing values
          equal = getValue().substring(1).equals(attrValue);
          equal |= getValue().equalsIgnoreCase(attrValue);
        }
        return equal;
      }
      case SAC_ONE_OF_ATTRIBUTE_CONDITION : {
        return isWordOf(attrValue);
      }
      case SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION : {
        // Begin-hyphen needs the value as a prefix followed by the end of the string or a hyphen.
        // With value "en", both "en" and "en-US" match, while "english" fails because the
        // character at index 2 is 'g'.
        if (!attrValue.startsWith(getValue())) {
          return false;
        }
        if ( attrValue.length() > getValue().length() &&
             attrValue.charAt(getValue().length()) != '-')
          return false;
        return true;
      }
    }
    // Any other condition type never matches.
    return false;
  }

  @Override
  protected boolean matchNode(Node node, CascadingContext context) {
    // Follows the same steps as the ONode version, using the DOM lookup on the context.
    String attrValue = null;
    if (getLocalName() != null) {
      attrValue = context.getAttributeValue(node, getLocalName(), getSpecified());
      if (attrValue == null)
        return false;
    }
    
    switch (getConditionType()) {
      case SAC_ATTRIBUTE_CONDITION : {
        if (!getSpecified()) {
          return true;
        }
        boolean equal = false;
        if (!getValue().startsWith("_")) {
          // the general rule - attribute value == text
          equal = getValue().equalsIgnoreCase(attrValue);
        } else {
          // interpreting 'attr[_attname="value"]' as 'attname="value"' for non-whitespace-containing values
          equal = getValue().substring(1).equals(attrValue);
          equal |= getValue().equalsIgnoreCase(attrValue);
        }
        return equal;
      }
      case SAC_ONE_OF_ATTRIBUTE_CONDITION : {
        return isWordOf(attrValue);
      }
      case SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION : {
        if (!attrValue.startsWith(getValue())) {
          return false;
        }
        if ( attrValue.length() > getValue().length() &&
             attrValue.charAt(getValue().length()) != '-')
          return false;
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    // Output forms are [name], [name=value], [name~=value] and [name|=value]; a type outside these
    // three yields ":<ERROR>".
    switch (getConditionType()) {
      case SAC_ATTRIBUTE_CONDITION : {
        if (!getSpecified()) {
          return new StringBuffer("[").append(getLocalName()).append("]").toString();
        }
        return new StringBuffer("[").append(getLocalName()).append("=").append(getValue()).
          append("]").toString();
      }
      case SAC_ONE_OF_ATTRIBUTE_CONDITION : {
        return new StringBuffer("[").append(getLocalName()).append("~=").append(getValue()).
        append("]").toString();
      }
      case SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION : {
        return new StringBuffer("[").append(getLocalName()).append("|=").append(getValue()).
          append("]").toString();
      }
    }
    return ":<ERROR>";
  }

  /**
   * Word match: some occurrence of the value must have a CSS space or the end of the string on
   * each side. For example, "b" in "a b c" is found at 2 with spaces at 1 and 3, so it matches.
   * In "ab c" it is found at 1 after 'a', so it does not.
   */
  private boolean isWordOf(String attrValue) {
    //todo probably intern attrib value
    int i = attrValue.indexOf(getValue());
    boolean ws1 = true, ws2 = true;
    while (i >= 0) {
      ws1 = true;
      ws2 = true;
      if (i > 0) {
        char c = attrValue.charAt(i - 1);
        ws1 = TokenizerUtil.isCSSSpace(c);
      }
      if (i + getValue().length() < attrValue.length()) {
        char c = attrValue.charAt(i + getValue().length());
        ws2 = TokenizerUtil.isCSSSpace(c);
      }
      if (ws1 && ws2)
        return true;
      // Searching again from i + 1 tries each later occurrence. Value "a" in "aa a" fails at 0
      // (followed by 'a') and at 1 (preceded by 'a'), then matches at 3, where the string ends.
      i = attrValue.indexOf(getValue(), i + 1);
    }
    return false;
  }
}
