<?xml version="1.0"?>
<!-- A tag library descriptor as an XML schema in the library's namespace (md:uri): each tag an
     element with its attributes (use="required" where the descriptor says true or yes); a tag
     whose body content is empty takes no content, any other takes text and elements. With
     md:metadata 'true' a tag's description is its element's documentation. Names are matched by
     local name, so the 1.1 names (bodycontent, info) and the 2.0 namespace read alike. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:xsd="http://www.w3.org/2001/XMLSchema"
                xmlns:md="http://xmlns.oracle.com/bali/xml/metadata"
                exclude-result-prefixes="md">
  <xsl:param name="md:uri"/>
  <xsl:param name="md:metadata" select="'false'"/>
  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/*">
    <xsd:schema elementFormDefault="qualified">
      <xsl:if test="string($md:uri)">
        <xsl:attribute name="targetNamespace"><xsl:value-of select="$md:uri"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="*[local-name()='tag']"/>
    </xsd:schema>
  </xsl:template>

  <xsl:template match="*[local-name()='tag']">
    <xsl:variable name="description" select="*[local-name()='description' or local-name()='info']"/>
    <xsd:element name="{normalize-space(*[local-name()='name'])}">
      <xsl:if test="$md:metadata='true' and $description">
        <xsd:annotation>
          <xsd:documentation><xsl:value-of select="normalize-space($description)"/></xsd:documentation>
        </xsd:annotation>
      </xsl:if>
      <xsd:complexType>
        <xsl:if test="normalize-space(*[local-name()='body-content' or local-name()='bodycontent'])!='empty'">
          <xsl:attribute name="mixed">true</xsl:attribute>
          <xsd:sequence>
            <xsd:any processContents="lax" minOccurs="0" maxOccurs="unbounded"/>
          </xsd:sequence>
        </xsl:if>
        <xsl:apply-templates select="*[local-name()='attribute']"/>
      </xsd:complexType>
    </xsd:element>
  </xsl:template>

  <xsl:template match="*[local-name()='attribute']">
    <xsl:variable name="required" select="normalize-space(*[local-name()='required'])"/>
    <xsd:attribute name="{normalize-space(*[local-name()='name'])}" type="xsd:string">
      <xsl:if test="$required='true' or $required='yes'">
        <xsl:attribute name="use">required</xsl:attribute>
      </xsl:if>
    </xsd:attribute>
  </xsl:template>
</xsl:stylesheet>
