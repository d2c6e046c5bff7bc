<?xml version="1.0"?>
<!-- test input: picks the tags of the one library the tool passes in as md:library -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:md="http://xmlns.oracle.com/bali/xml/metadata">
  <xsl:param name="md:library"/>
  <xsl:template match="/">
    <annotation library="{$md:library}">
      <xsl:for-each select="//jsplibrary[normalize-space(prefix)=$md:library]/tag">
        <tag name="{.}"/>
      </xsl:for-each>
    </annotation>
  </xsl:template>
</xsl:stylesheet>
