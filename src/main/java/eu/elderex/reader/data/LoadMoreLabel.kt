package eu.elderex.reader.data

/** Load the next page of a folder's articles for the given [continuation] token. */
suspend fun GReader.loadMoreLabel(feed: FeedInfo, repo: Repo, continuation: String?): Page =
    entries(feed.id, repo.settings.pageSize, continuation)
