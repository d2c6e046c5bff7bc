<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.common.ExtAppConfig, oracle.security.sso.util.SSOUtil" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.ExtAppMgtPageBean" scope="request"/>
<%
    if (!bean.isAdministrator(request)) { bean.sendErrorPage(request, response); return; }
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    ExtAppConfig[] apps = bean.getExtApps(request);
%>
<html><head><title>External Applications</title></head>
<body>
<h1>External Applications</h1>
<% if (data.isError()) { %><p id="error"><%= SSOUtil.getGenericNLSMessage(request, data.getErrorID()) %></p><% } %>
<p><a href="eappcfg.jsp">Add an external application</a></p>
<table id="eapps">
<tr><th>Name</th><th>ID</th><th>Login URL</th><th></th></tr>
<% for (int i = 0; apps != null && i < apps.length; i++) { %>
<tr id="eapp-<%= h(apps[i].getID()) %>"><td><%= h(apps[i].getName()) %></td><td><%= h(apps[i].getID()) %></td><td><%= h(apps[i].getLoginURL()) %></td>
<td><a href="eappcfg.jsp?id=<%= h(apps[i].getID()) %>">Edit</a>
<a href="eapp.jsp?mode=delete&amp;id=<%= h(apps[i].getID()) %>">Delete</a></td></tr>
<% } %>
</table>
</body></html>
