/* Tab views (.yui-navset): a tap on a tab title shows the matching content panel. */
window.initTabViews = function (root) {
  ReaderUI.all(root, ".yui-navset").forEach(function (set) {
    var tabs = ReaderUI.all(set, ".yui-nav li");
    var panels = ReaderUI.all(set, ".yui-content > div");
    function select(i) {
      tabs.forEach(function (t, k) { t.classList.toggle("selected", k === i); });
      panels.forEach(function (p, k) { p.classList.toggle("selected", k === i); });
    }
    tabs.forEach(function (tab, i) {
      tab.addEventListener("click", function (e) { e.preventDefault(); select(i); });
    });
    select(Math.max(0, tabs.findIndex(function (t) { return t.classList.contains("selected"); })));
  });
};
