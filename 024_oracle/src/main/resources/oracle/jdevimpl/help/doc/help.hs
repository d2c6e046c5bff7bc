<?xml version="1.0" encoding="UTF-8"?>
<helpset>
  <title>IDE Help</title>
  <maps>
    <mapref location="map.xml"/>
  </maps>
  <view>
    <name>toc</name>
    <label>Contents</label>
    <type>oracle.help.navigator.tocNavigator.TOCNavigator</type>
    <data engine="oracle.jdevimpl.help.JDevXMLTOCEngine">toc.xml</data>
  </view>
  <view>
    <name>dynamiclinks</name>
    <label>Dynamic Links</label>
    <type>oracle.jdevimpl.help.DynamicLinksNavigator</type>
    <data>dynamiclinks.xml</data>
  </view>
</helpset>
