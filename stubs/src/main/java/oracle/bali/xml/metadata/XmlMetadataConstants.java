// Stand-in for the IDE's XML metadata library: the names of the metadata items the library itself defines.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlMetadataConstants
{
  String METADATA_NAMESPACE = "http://xmlns.oracle.com/bali/xml/metadata";

  /** The URL of an element's small (16x16) icon. */
  QualifiedName ELEMENT_SMALLICON = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "smallIcon");

  /** The URL of an element's large icon. */
  QualifiedName ELEMENT_LARGEICON = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "largeIcon");

  /** The technologies (project technology keys) a namespace's grammar brings. */
  QualifiedName GRAMMAR_TECHNOLOGYKEYS = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "technologyKeys");

  /** The property editor of an attribute in the inspector. */
  QualifiedName ATTRIBUTE_PROPERTYEDITOR = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "propertyEditor");

  // whether an element is hidden from the views ("true"/"false")
  QualifiedName ELEMENT_HIDDEN = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "hidden");
}
