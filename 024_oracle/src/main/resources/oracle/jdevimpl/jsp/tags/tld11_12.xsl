<?xml version="1.0"?>
<!-- A TLD 1.1 descriptor as a TLD 1.2 one: its elements under their 1.2 names (info as
     description), jsp-version 1.2. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="tlibversion">
    <tlib-version><xsl:apply-templates/></tlib-version>
    <xsl:if test="not(../jspversion)"><jsp-version>1.2</jsp-version></xsl:if>
  </xsl:template>
  <xsl:template match="jspversion"><jsp-version>1.2</jsp-version></xsl:template>
  <xsl:template match="shortname"><short-name><xsl:apply-templates/></short-name></xsl:template>
  <xsl:template match="info"><description><xsl:apply-templates/></description></xsl:template>
  <xsl:template match="tagclass"><tag-class><xsl:apply-templates/></tag-class></xsl:template>
  <xsl:template match="teiclass"><tei-class><xsl:apply-templates/></tei-class></xsl:template>
  <xsl:template match="bodycontent"><body-content><xsl:apply-templates/></body-content></xsl:template>
</xsl:stylesheet>
