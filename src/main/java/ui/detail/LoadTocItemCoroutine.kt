/*
 * Looks up one link's toc item through the repository's scpTocService.
 */
package ui.detail

internal object LoadTocItemCoroutine {
    /**
     * Callers reach the toc item only through the repository's scpTocService.
     */
    suspend operator fun invoke(repo: DetailRepositories, link: String) = repo.scpTocService.getItem(link)
}
