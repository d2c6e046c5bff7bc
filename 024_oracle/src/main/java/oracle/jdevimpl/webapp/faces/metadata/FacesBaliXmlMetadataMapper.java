package oracle.jdevimpl.webapp.faces.metadata;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;

/**
 * Maps Faces metadata items that are directly available in XML metadata
 * by capitalizing the name.
 * Faces metadata item can only be converted into XMLEF metadata items
 * that are implemented in the XMLEF metadata schema.
 * If an XMLEF metadata item is not officially implemented
 * it will not appear in XMLEF metadata grammar and thus
 * this mapper ignores the faces metadata item.
 */
class FacesBaliXmlMetadataMapper implements FacesXmlMetadataMapper
{
  /**
   * Returns the singleton instance.
   * @return the singleton.
   */
  public static FacesXmlMetadataMapper getInstance()
  {
    return _sMapper;
  }

  /**
   * Maps Faces metdata item (eg. faces-tag-handler-class)
   * the XMLEF metadata (eg. FacesTagHandlerClass)
   * @param facesNamespace ignored.
   * @param facesItemName item of faces metadata
   *  (name according to faces metadata schema)
   * @param metadataValue value of faces metadata
   * @param returnMap where the mapped xmlef metadata should be added
   *  to (key will be {@code QualifiedName}
   *  and value will be the metadata value).
   */
  public void mapFacesMetadata(String facesNamespace,
                                                  String facesItemName,
                                                  String metadataValue,
                                                  // [value(String)->key(QualifiedName)]
                                                  Map returnMap)
  {
    // The name is converted before lookup, so "faces-tag-handler-class" is looked up as
    // "facesTagHandlerClass"; the first letter keeps its case.
    final String itemName = _convertItemName(facesItemName);
    // The set of valid item names is built on the first call only and reused by every later call.
    if (_baliMetadataItems == null)
    {
      _initBaliMetadataItems();
    }
    // Only names that are element names in the metadata grammar are mapped, matched by exact case;
    // any other item is logged at FINE and dropped.
    if (_baliMetadataItems.contains(itemName))
    {
      QualifiedName qName = QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", // NOT I18N
                                                        itemName);
      returnMap.put(qName, metadataValue);
    }
    else
    {
      Logger.getLogger("oracle.jdevimpl.webapp.faces.metadata").fine("FacesBaliXmlMetadataMapper found faces metadata "+facesItemName+" but it does not map to an XMLEF piece of metadata so it was ignored");
    }
  }

/**
 * converts names from faces-metadata format (eg. faces-version).
 * @param facesItemName name in faces-metdata to convert.
 * @return the converted name.
 */
  private static String _convertItemName(String facesItemName)
  {
    // Each dash is removed and the character after it is upper-cased, so "faces-version" becomes
    // "facesVersion". A name ending in a dash makes setCharAt throw. For "a--b", the second dash
    // is removed on the next pass, giving "aB".
    StringBuffer convertedName = new StringBuffer(facesItemName);
    int dashIndex = convertedName.indexOf("-");                                           //NOI18N
    while (dashIndex != -1)
    {
      convertedName = convertedName.delete(dashIndex, dashIndex + 1);
      convertedName.setCharAt(dashIndex,
                              Character.toUpperCase(convertedName
                                                    .charAt(dashIndex)));
      // Searching from the start again is enough, because every dash before this point has already
      // been removed.
      dashIndex = convertedName.indexOf("-");
    }

    return convertedName.toString();
  }

  /**
   * builds a list of existing metadata items in the xmlef metadata schema.
   * The list is used to determine if a converted metadata name from faces
   * is a valid xmlef metadata item or not.
   * Only valid xmlef metadata items will be mapped.
   */
  private static void _initBaliMetadataItems()
  {
    // The set is assigned before it is filled. If the grammar is missing, it stays empty and no
    // item is mapped.
    _baliMetadataItems = new HashSet();
    Grammar mdGrammar =
        MetadataSchemaRegistry.getInstance().getMetadataGrammars().getGrammarForNamespace("http://xmlns.oracle.com/bali/xml/metadata"); //NOT I18N
    if (mdGrammar != null)
    {
      Iterator iter = mdGrammar.getElementDefs().iterator();
      while (iter.hasNext())
      {
        ElementDef ed = (ElementDef)iter.next();
        _baliMetadataItems.add(ed.getName());
      }
    }
  }

  /**
   * Hidden constructor for singleton instance.
   */
  private FacesBaliXmlMetadataMapper()
  {
  }

  /**
   * Null means the grammar names have not been loaded yet.
   */
  private static Set _baliMetadataItems = null;
  private static FacesBaliXmlMetadataMapper _sMapper =
    new FacesBaliXmlMetadataMapper();
}
