<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.ServerConfigPageBean" scope="request"/>
<%
    if (!bean.isAdministrator(request)) { bean.sendErrorPage(request, response); return; }
%>
<html><head><title>SSO Server Administration</title></head>
<body>
<h1>SSO Server Administration</h1>
<ul>
<li><a href="ssocfg.jsp">SSO server settings</a></li>
<li><a href="papp.jsp">Partner applications</a></li>
<li><a href="eapp.jsp">External applications</a></li>
</ul>
</body></html>
