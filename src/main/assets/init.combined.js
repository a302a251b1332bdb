/* Page set-up: theme and font size (also set by the page's own script), then the blocks and tabs. */
window.setTheme = window.setTheme || function (themeName) { document.documentElement.className = themeName; };
window.setFontSize = window.setFontSize || function (size) { document.documentElement.style.fontSize = size + "px"; };
ReaderUI.ready(function () {
  if (window.initCollapsibles) initCollapsibles(document);
  if (window.initTabViews) initTabViews(document);
});
