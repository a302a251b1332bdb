/*
 * Delegates a detail fetch for one link to the repository's apiManager.
 */
package ui.detail

internal object LoadDetailCoroutine {
    /**
     * Only fetches the detail; storing the result is left to the caller.
     */
    suspend operator fun invoke(repo: DetailRepositories, link: String) = repo.apiManager.fetchDetail(link)
}
