<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.common.PartnerAppConfig, oracle.security.sso.util.SSOUtil" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.PartnerAppMgtPageBean" scope="request"/>
<%
    if (!bean.isAdministrator(request)) { bean.sendErrorPage(request, response); return; }
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    PartnerAppConfig[] apps = bean.getPartnerApps();
%>
<html><head><title>Partner Applications</title></head>
<body>
<h1>Partner Applications</h1>
<% if (data.isError()) { %><p id="error"><%= SSOUtil.getGenericNLSMessage(request, data.getErrorID()) %></p><% } %>
<p><a href="pappcfg.jsp">Add a partner application</a></p>
<table id="papps">
<tr><th>Name</th><th>Site ID</th><th>Site token</th><th>Success URL</th><th>Logout URL</th><th></th></tr>
<% for (int i = 0; apps != null && i < apps.length; i++) { %>
<tr id="papp-<%= h(apps[i].getSiteID()) %>"><td><%= h(apps[i].getSiteName()) %></td><td><%= h(apps[i].getSiteID()) %></td>
<td><%= h(apps[i].getSiteToken()) %></td><td><%= h(apps[i].getSuccessURL()) %></td><td><%= h(apps[i].getLogoutURL()) %></td>
<td><a href="pappcfg.jsp?id=<%= h(apps[i].getSiteID()) %>">Edit</a>
<a href="papp.jsp?mode=delete&amp;id=<%= h(apps[i].getSiteID()) %>">Delete</a></td></tr>
<% } %>
</table>
</body></html>
