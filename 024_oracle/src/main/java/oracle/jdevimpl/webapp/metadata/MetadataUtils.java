package oracle.jdevimpl.webapp.metadata;

import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataMethods;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.xml.dtd.grammar.Entity;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This file contains utility methods for dealing with metadata, XmlKeys and metadata ids
 */
public class MetadataUtils
{
  /**
   * Matches each run of one or more whitespace characters, line breaks included, so that the whole
   * run can be replaced by a single space.
   */
  static final Pattern _WHITESPACE_PATTERN = Pattern.compile("[\\s]+");
  /**
   * This is the longest favorite value that is shown in full. A longer value is cut to 22
   * characters and then gets "...", so the shown part is always 25 characters.
   */
  static final int _FAV_PROP_MAX_LENGTH = 25;

  // IDS

  /**
   * Returns a unique ID for an element
   * @param element The element node
   * @return The element ID
   */
  public static Object getElementMetadataKey(OElement element)
  {
    return getElementId(element);
  }

  /**
   * Returns a unique ID for an element
   * @param namespace The element's namespace
   * @param elementName The name of the element
   * @return The element ID
   */
  public static Object getElementMetadataKey(String namespace, String elementName)
  {
    return getElementId(namespace, elementName);
  }

  /**
   * Returns a unique ID for an attribute
   * @param namespace The attribute's namespace
   * @param attributeName The name of the attribute
   * @param elementName The name of the attribute's parent element
   * @return The attribute's ID
   */
  public static Object getAttributeMetadataKey(String namespace, String attributeName, String elementName)
  {
    return getAttributeId(namespace, attributeName, elementName);
  }

  /**
   * Returns a unique ID for an attribute
   * @param attribute The attribute to return the ID for
   * @return The attribute's id
   */
  public static Object getAttributeMetadataKey(OAttribute attribute)
  {
    return getAttributeId(attribute);
  }

  /**
   * Returns a unique ID for the node supplied
   * @param node The node
   * @return The node's unique ID
   */
  public static Object getContentMetadataKey(OContent node)
  {
    return getContentId(node);
  }

  // XMLKEYS

  /**
   * Creates an XmlKey for an element node
   * @param element The element to create the key for
   * @return The XmlKey
   */
  public static XmlKey getElementXmlKey(OElement element)
  {
    String namespace = element.getContentInfo().getNamespaceUri();
    // The key provider is picked per namespace, so the key format depends on that namespace.
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getMetadataElementKey(namespace, element.getContentInfo().getName());
  }

  /**
   * Creates an XmlKey for an element
   * @param namespace The element's namespace
   * @param elementName The name of the element
   * @return The XmlKey
   */
  public static XmlKey getElementXmlKey(String namespace, String elementName)
  {
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getMetadataElementKey(namespace, elementName);
  }

  /**
   * Returns an Xmlkey for an attribute
   * @param namespace The attribute's namespace
   * @param attributeName The name of the attribute
   * @param elementName The name of the parent element
   * @return The XmlKey
   */
  public static XmlKey getAttributeXmlKey(String namespace, String attributeName, String elementName)
  {
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    // A null elementName gives a key for the attribute that depends on the namespace only, not on
    // any element.
    if (elementName != null) {
      return keyProvider.getMetadataAttributeKey(namespace, elementName, attributeName);
    }
    return keyProvider.getMetadataAttributeKey(namespace, attributeName);
  }

  /**
   * Returns an XmlKey for an attribute
   * @param attribute The attribute
   * @return The XmlKey
   */
  public static XmlKey getAttributeXmlKey(OAttribute attribute)
  {
    ONode owner = attribute.getOwner();
    // An attribute owned by an element is keyed by the owner's namespace and element name.
    // Otherwise the attribute's own namespace is used with no element.
    if ((owner != null) && (owner instanceof OElement)) {
      OElement element = (OElement) owner;
      String namespace = element.getContentInfo().getNamespaceUri();
      MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
      return keyProvider.getMetadataAttributeKey(namespace, element.getContentInfo().getName(), attribute.getName());
    }

    String namespace = attribute.getContentInfo().getNamespaceUri();
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getMetadataAttributeKey(namespace, attribute.getName());
  }

  /**
   * Maps OContent type codes to keys. Any unknown code falls back to DOCUMENT_KEY.
   */
  public static XmlKey getXmlKey(OContent node)
  {
    // content types: 0 document, 1 element, 2 text, 3 comment, 4 attribute, 5 processing instruction
    switch (node.getOContentType()) {
    case 4:
      return getAttributeXmlKey((OAttribute)node);
    case 2:
      return GlobalNodeTypeKey.TEXT_KEY;
    case 3:
      return GlobalNodeTypeKey.COMMENT_KEY;
    case 0:
      return GlobalNodeTypeKey.DOCUMENT_KEY;
    case 1:
      return getElementXmlKey((OElement)node);
    case 5:
      return GlobalNodeTypeKey.PROCESSING_INSTRUCTION_KEY;
    default:
      return GlobalNodeTypeKey.DOCUMENT_KEY;
    }
  }

  // elements
  public static Object getElementId(OElement element)
  {
    String namespace = element.getContentInfo().getNamespaceUri();
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getUniqueElementId(namespace, element.getContentInfo().getName());
  }

  public static Object getElementId(String namespace, String elementName)
  {
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getUniqueElementId(namespace, elementName);
  }

  // attributes
  public static Object getAttributeId(String namespace, String attributeName, String elementName)
  {
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    if (elementName != null) {
      // getUniqueAttributeId takes the element name before the attribute name.
      // getMetadataAttributeKey uses the same order.
      return keyProvider.getUniqueAttributeId(namespace, elementName, attributeName);
    }
    return keyProvider.getUniqueAttributeId(namespace, attributeName);
  }

  /**
   * Returns an id for an OAttribute node
   * @param attribute The attribute node
   * @return The id
   */
  public static Object getAttributeId(OAttribute attribute)
  {
    ONode owner = attribute.getOwner();
    if ((owner != null) && (owner instanceof OElement)) {
      OElement element = (OElement) owner;
      String namespace = element.getContentInfo().getNamespaceUri();
      MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
      return keyProvider.getUniqueAttributeId(namespace, element.getContentInfo().getName(), attribute.getName());
    }

    String namespace = attribute.getContentInfo().getNamespaceUri();
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getUniqueAttributeId(namespace, attribute.getName());
  }

  /**
   * Returns an ID for an OContent node
   * @param node The node
   * @return The node's id
   */
  public static Object getContentId(OContent node)
  {
    // Unknown content types give an empty string, not null.
    switch (node.getOContentType()) {
    case 1:
      return getElementId((OElement)node);
    case 0:
    case 3:
      return getElementMetadataKey(node.getContentInfo().getNamespaceUri(), node.getContentInfo().getName());
    case 2:
      // All text nodes share one built-in grammar type as their id instead of an id based on their
      // name.
      return GrammarFactory.getBuiltInType(3);
    case 4:
      return getAttributeId((OAttribute)node);
    case 5:
      return getElementId(node.getContentInfo().getNamespaceUri(), node.getContentInfo().getName());
    default:
      return "";
    }
  }

  public static Object getElementId(Element element)
  {
    String namespace = element.getNamespaceURI();
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getUniqueElementId(namespace, element.getLocalName());
  }

  public static Object getAttributeId(Attr attribute)
  {
    Element owner = attribute.getOwnerElement();
    // A DOM attribute with no owner element is keyed by its own namespace and local name only.
    if (owner == null) {
      String namespace = attribute.getNamespaceURI();
      MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
      return keyProvider.getUniqueAttributeId(namespace, attribute.getLocalName());
    }

    String namespace = owner.getNamespaceURI();
    MetadataKeyProvider keyProvider = MetadataKeyProviderFactory.getKeyProvider(namespace);
    return keyProvider.getUniqueAttributeId(namespace, owner.getLocalName(), attribute.getLocalName());
  }

  public static Object getNodeId(Node node)
  {
    switch (node.getNodeType()) {
    case org.w3c.dom.Node.ATTRIBUTE_NODE:
      return getAttributeId((Attr)node);
    case org.w3c.dom.Node.TEXT_NODE:
      return GrammarFactory.getBuiltInType(3);
    case org.w3c.dom.Node.COMMENT_NODE:
    case org.w3c.dom.Node.DOCUMENT_NODE:
      return getElementMetadataKey(node.getNamespaceURI(), node.getNodeName());
    case org.w3c.dom.Node.ELEMENT_NODE:
      return getElementId((Element)node);
    case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
      return getElementId(node.getNamespaceURI(), node.getNodeName());
    default:
      return "";
    }
  }

  public static Object getId(XmlKey key)
  {
    String namespace = key.getTargetNamespace();

    // The global node type keys are found by equality before the node type switch. Each one maps
    // to a fixed pseudo name in the key's target namespace.
    if (key.equals(GlobalNodeTypeKey.DOCUMENT_KEY)) {
      return getElementMetadataKey(namespace, "#document");
    } else if (key.equals(GlobalNodeTypeKey.TEXT_KEY)) {
      return GrammarFactory.getBuiltInType(3);
    } else if (key.equals(GlobalNodeTypeKey.COMMENT_KEY)) {
      return getElementMetadataKey(namespace, "#comment");
    } else if (key.equals(GlobalNodeTypeKey.PROCESSING_INSTRUCTION_KEY)) {
      return getElementId(namespace, "xml-pi");
    }

    QualifiedName elementQName = key.getElementQName();
    QualifiedName attributeQName = key.getAttributeQName();
    String elementName = (elementQName == null) ? null : elementQName.getName();

    // node types: 0 document, 1 element, 2 attribute
    switch (key.getNodeType()) {
    case 2:
      return getAttributeId(namespace, attributeQName.getName(), elementName);
    case 0:
      return getElementId(namespace, "#document");
    case 1:
      return getElementId(namespace, elementName);
    }
    // Node types other than document, element and attribute have no id, so null is returned.
    return null;
  }

  /**
   * Returns true if the passed id and key match
   * @param key The XmlKey
   * @param id The metadata id
   */
  public static boolean areEqual(XmlKey key, Object id)
  {
    return ModelUtil.areEqual(id, getId(key));
  }

  private static boolean isHexCharacter(char character)
  {
    // Character.isDigit accepts any Unicode decimal digit, not only '0' to '9'.
    if (Character.isDigit(character)) {
      return true;
    }
    switch (character) {
    case 'A':
    case 'a':
    case 'B':
    case 'b':
    case 'C':
    case 'c':
    case 'D':
    case 'd':
    case 'E':
    case 'e':
    case 'F':
    case 'f':
      return true;
    }
    return false;
  }

  /**
   * Given a metadata entity and the current index into a text buffer,
   * this method figures out if the buffer contains the entity value.
   * @param entityString the value appended when no entity is found in the buffer
   * @param metaEntity the entity - its value (&symbol;) is used to determine what we expect to see
   * @param stringBuffer a FastStringBuffer into which we append the entity
   * @param textBuffer The TextBuffer we're looking at
   * @param textBufferOffset The offset into the textBuffer of the character which we expect to be the ampersand character that
   * starts the entity. If it isn't an ampersand, just the current value of the entity is added to the buffer.
   * @return the number of characters (ampersand, letters, semicolon etc) added to the stringBuffer
   */
  private static int verifyEntity(String entityString, Entity metaEntity,
                                  FastStringBuffer stringBuffer,
                                  TextBuffer textBuffer, int textBufferOffset)
  {
    // Appends the text found at textBufferOffset to stringBuffer, or entityString if nothing
    // matches. A named entity is copied with its '&' and its ';' when one follows. A character
    // reference starting with "&#" or "&#x" is copied up to and including the first character that
    // ends its digits.
    String metaEntityString = metaEntity.getName();

    // the number of characters we add
    int startingLength = stringBuffer.length();
    // Every read of the text buffer happens under this read lock. The finally block releases it
    // even when an exception leaves the try.
    textBuffer.readLock();
    try {
      // did we find the entity ?
      boolean foundEntity = false;
      try {

        if (textBuffer.getChar(textBufferOffset) == '&') { // this implies entity of some sort
          int metaEntityStringLength = metaEntityString.length();
          // Reads exactly as many characters after the '&' as the entity name has, so a longer
          // name that shares this prefix still counts as a match.
          String entity = textBuffer.getString(textBufferOffset + 1, metaEntityStringLength);
          if (entity.equals(metaEntityString)) {
            // we found the named entity, including its semicolon if present
            stringBuffer.append('&');
            stringBuffer.append(metaEntityString);
            // The semicolon is optional. Without it, only '&' and the name are appended.
            if (textBuffer.getChar(textBufferOffset + 1 + metaEntityStringLength) == ';') {
              stringBuffer.append(';');
            }
            foundEntity = true;
          }
          if ((!foundEntity) && (textBuffer.getChar(textBufferOffset + 1) == '#')) {
            // could be a character reference like &#123; or &#x12f;
            char second = textBuffer.getChar(textBufferOffset + 2);
            if ((second == 'X') || (second == 'x')) {
              int k = 0;

              // skip until we get ';' or a character which can't be in a hex string
              for (;;) {
                // Worked example: for "&#x2F;" the scan stops at ';' with k = 2, so 3 + 2 + 1 = 6
                // characters are copied, which is the whole reference.
                char current = textBuffer.getChar(textBufferOffset + 3 + k);
                if (current == ';') {
                  stringBuffer.append(textBuffer.getString(textBufferOffset, 3 + k + 1));
                  foundEntity = true;
                  break;
                }
                if (Character.isWhitespace(current) || (!isHexCharacter(current))) {
                  stringBuffer.append(textBuffer.getString(textBufferOffset, 3 + k + 1));
                  foundEntity = true;
                  break;
                }
                k++;
              }
            } else {
              int k = 0;

              // skip until we get ';', whitespace or a non digit
              for (;;) {
                // Worked example: for "&#123;" the scan stops at ';' with k = 3, so 2 + 3 + 1 = 6
                // characters are copied.
                char current = textBuffer.getChar(textBufferOffset + 2 + k);
                if (current == ';') {
                  stringBuffer.append(textBuffer.getString(textBufferOffset, 2 + k + 1));
                  foundEntity = true;
                  break;
                }
                if (Character.isWhitespace(current) || (!Character.isDigit(current))) {
                  stringBuffer.append(textBuffer.getString(textBufferOffset, 2 + k + 1));
                  foundEntity = true;
                  break;
                }
                k++;
              }
            }
          }
        }
      } catch (IndexOutOfBoundsException e) {
        // if we exceed the buffer bounds, the entity can't be matched
      }
      // This branch covers no '&', a name that doesn't match, and any read past the end of the
      // buffer, since the IndexOutOfBoundsException is caught above. In each case the plain
      // entityString is appended instead.
      if (!foundEntity) {
        stringBuffer.append(entityString);
      }
    } finally {
      textBuffer.readUnlock();
    }

    // Returns only the number of characters this call appended, not the total length of
    // stringBuffer.
    return stringBuffer.length() - startingLength;
  }

  /**
   * In the event that we find attribute metadata entities for one or more characters
   * in attributeVal, expand out the buffer such that the entities are not evaluated
   * by the parser. While doing this, updated the passed offset if is greater than the position
   * at which the entity is found.
   * @param attributeVal The string to check for metadata defined entity characters.
   * @param offset The current offset into the string. Check here for explicitly defined entities.
   * @param entities The set of explicit entities to check for
   * @return The characters of attributeVal with any entity characters expanded
   */
  public static char[] expandEntities(String attributeVal, int[] offset, Map entities,
                                      String familyName, boolean inBrackets)
  {
    // offset is an optional in/out parameter. When it is given, it must hold exactly one position,
    // and that position is moved forward past any expansions made before it.
    if ((offset != null) && (offset.length != 1)) {
      throw new IllegalArgumentException("offset must have a length of 1");
    }

    char[] assistResultArray;

    // don't expand entities in bindings
    if (inBrackets) {
      assistResultArray = attributeVal.toCharArray();
    } else if (entities == null || entities.isEmpty()) {
      assistResultArray = attributeVal.toCharArray();
    } else {
      assistResultArray = attributeVal.toCharArray();
      // The original offset is kept here so that every entity position is compared against the
      // unexpanded string, not against the offset after it has already been adjusted.
      int currentEntityOffset = (offset != null) ? offset[0] : -1;
      for (int i = 0; i < assistResultArray.length; i++) {
        String charValue = Character.toString(assistResultArray[i]);
        // The entity map is looked up by single-character strings, one for each character of the
        // value.
        Entity entity = (Entity) entities.get(charValue);
        if (entity != null) {
          FastStringBuffer expandedEntityCharBuffer = new FastStringBuffer();
          // Characters before the first entity character are copied unchanged.
          if (i != 0) {
            expandedEntityCharBuffer.append(assistResultArray, 0, i);
          }
          String entityName = entity.getName();
          expandedEntityCharBuffer.append('&');
          expandedEntityCharBuffer.append(entityName);
          expandedEntityCharBuffer.append(';');
          // we know the length of the entity. Adjust offset accordingly if necessary
          if (offset != null) {
            // Worked example: if '<' maps to an entity named "lt", then 1 character becomes
            // "&lt;", which is 4 characters. Any offset after it moves by 2 + 1 = 3.
            if (i < currentEntityOffset) offset[0] += entityName.length() + 1;
          }
          // This loop rebuilds the rest of the string, so the outer loop stops after the first
          // match.
          for (int j = i + 1; j < assistResultArray.length; j++) {
            char tempChar = assistResultArray[j];
            charValue = Character.toString(tempChar);
            entity = (Entity) entities.get(charValue);
            if (entity == null) {
              expandedEntityCharBuffer.append(tempChar);
            } else {
              expandedEntityCharBuffer.append('&');
              expandedEntityCharBuffer.append(entity.getName());
              expandedEntityCharBuffer.append(';');
              if (offset != null) {
                if (j < currentEntityOffset) offset[0] += entity.getName().length() + 1;
              }
            }
          }
          assistResultArray = expandedEntityCharBuffer.toString().toCharArray();
          break;
        }
      }
    }
    return assistResultArray;
  }

  private static Object getMetadataItem(MetadataEvaluator evaluator, String namespaceUri, Object itemKey)
  {
    // With no evaluator there is no metadata to read, so callers get null and use their own
    // default.
    if (evaluator == null) {
      return null;
    }
    XmlKey namespaceKey = MetadataKeyProviderFactory.getKeyProvider(namespaceUri).getMetadataNamespaceKey(namespaceUri);
    return evaluator.getMetadataItem(namespaceKey, itemKey, null);
  }


  /**
   * Returns the label with the favorite attribute value appended. The value
   * is shortened if it is over 25 characters.
   * @param label The node's normal label
   * @param favoriteAttributeValue The value of the favorite attribute
   * @return The formatted string
   */
  public static String formatFavoriteAttribute(String label,
                                               String favoriteAttributeValue)
  {
    // Null or empty values leave the label unchanged. A value of only whitespace is not empty at
    // this point: it trims to "", and the result is the label followed by " - ".
    if (favoriteAttributeValue != null && favoriteAttributeValue.length() > 0) {
      Matcher m = _WHITESPACE_PATTERN.matcher(favoriteAttributeValue);
      // replace whitespace/return chars
      favoriteAttributeValue = m.replaceAll(" ");
      // trim spaces from beginning/end
      favoriteAttributeValue = favoriteAttributeValue.trim();
      // The extra 3 characters are for the " - " separator.
      StringBuffer sb = new StringBuffer(label.length() + _FAV_PROP_MAX_LENGTH + 3);
      sb.append(label);
      sb.append(" - ");
      if (favoriteAttributeValue.length() > _FAV_PROP_MAX_LENGTH) {
        // Worked example: a 30-character value keeps its first 22 characters and then gets "...",
        // so 25 characters are shown.
        sb.append(favoriteAttributeValue.substring(0, _FAV_PROP_MAX_LENGTH - 3));
        sb.append("...");
      } else {
        sb.append(favoriteAttributeValue);
      }
      label = sb.toString();
    }
    return label;
  }

  /**
   * Returns the icon URI for a node
   * @param evaluator The evaluator for the namespace
   * @param node The node to return the icon for
   * @return The name of the icon
   */
  public static String getIconURI(MetadataEvaluator evaluator, ONode node)
  {
    XmlKey key = getXmlKey(node);
    return XmlMetadataMethods.getSmallIcon(evaluator, key, null);
  }

  public static boolean isBlockElement(WebAppMetadataResolver resolver, ONode node)
  {
    return isBlockElement(resolver, node.getContentInfo().getNamespaceUri(), node.getName());
  }

  public static boolean isBlockElement(WebAppMetadataResolver resolver, String namespaceUri, String elementName)
  {
    if ("#document".equals(elementName)) {
      return true;
    }
    XmlKey elKey = getElementXmlKey(namespaceUri, elementName);
    return resolver.isBlock(elKey);
  }

  public static boolean isInlineElement(WebAppMetadataResolver resolver, ONode node)
  {
    return isInlineElement(resolver, node.getContentInfo().getNamespaceUri(), node.getName());
  }

  public static boolean isInlineElement(WebAppMetadataResolver resolver, String namespaceUri, String elementName)
  {
    if ("#document".equals(elementName)) {
      return true;
    }
    XmlKey elKey = getElementXmlKey(namespaceUri, elementName);
    return resolver.isInline(elKey);
  }

  /**
   * Returns the webAppUri
   * @param evaluator The evaluator
   * @param namespaceURI The namespace for the evaluator
   * @return The webAppUri
   */
  public static String getWebAppUri(MetadataEvaluator evaluator, String namespaceURI)
  {
    // When the metadata has no web app URI, the namespace itself is used.
    String webAppUri = namespaceURI;

    String uri = (String)getMetadataItem(evaluator, namespaceURI, MetadataItemNames.WEB_APP_URI);
    if (uri != null) {
      webAppUri = uri;
    }
    return webAppUri;
  }

  /**
   * Creates a metadata provider for the standalone metadata file at the URL location.
   * @param location The location of the standalone metadata file
   * @param baseProvider The base metadata provider providing the initial
   * static metadata for this context.
   * @return The metadata provider for the provided location
   */
  public static MetadataProvider loadStandaloneMetadataProvider(URL location,
                                                                MetadataProvider baseProvider) throws StandaloneMetadataFileException
  {
    return new LazyStandaloneMetadataProvider(location, baseProvider);
  }


  /**
   * Creates a metadata provider for the standalone metadata file at the URL location.
   * @param location The location of the standalone metadata file
   * @return The metadata provider
   */
  public static MetadataProvider loadStandaloneMetadataProvider(URL location) throws StandaloneMetadataFileException
  {
    // The provider is created with no base provider.
    return loadStandaloneMetadataProvider(location, null);
  }
}
