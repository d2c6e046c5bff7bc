<?xml version="1.0"?>
<!-- A TLD 1.2 descriptor as a TLD 1.1 one: its elements under their 1.1 names (description as
     info), jsp-version 1.1; what 1.1 has no element for (display name, icons, validator,
     listeners, variables, examples, an attribute's type and description) is left out. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="tlib-version">
    <tlibversion><xsl:apply-templates/></tlibversion>
    <xsl:if test="not(../jsp-version)"><jspversion>1.1</jspversion></xsl:if>
  </xsl:template>
  <xsl:template match="jsp-version"><jspversion>1.1</jspversion></xsl:template>
  <xsl:template match="short-name"><shortname><xsl:apply-templates/></shortname></xsl:template>
  <xsl:template match="taglib/description|tag/description"><info><xsl:apply-templates/></info></xsl:template>
  <xsl:template match="tag-class"><tagclass><xsl:apply-templates/></tagclass></xsl:template>
  <xsl:template match="tei-class"><teiclass><xsl:apply-templates/></teiclass></xsl:template>
  <xsl:template match="body-content"><bodycontent><xsl:apply-templates/></bodycontent></xsl:template>
  <xsl:template match="display-name|small-icon|large-icon|validator|listener|variable|example|attribute/type|attribute/description"/>
</xsl:stylesheet>
