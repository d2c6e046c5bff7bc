<?xml version="1.0"?>
<!-- A TLD 1.1 descriptor as an XML schema: the 1.2 conversion reads its names by local name. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="tld12-to-schema.xsl"/>
</xsl:stylesheet>
