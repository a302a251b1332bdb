/* Collapsible blocks: a tap on a block's link folds or unfolds it. */
window.initCollapsibles = function (root) {
  ReaderUI.all(root, ".collapsible-block").forEach(function (block) {
    ReaderUI.all(block, ".collapsible-block-link").forEach(function (link) {
      link.addEventListener("click", function (e) { e.preventDefault(); ReaderUI.toggle(block, "open"); });
    });
  });
};
