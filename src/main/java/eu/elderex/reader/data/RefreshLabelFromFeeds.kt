package eu.elderex.reader.data

/** Fetch the first page of a feed's stream. */
suspend fun GReader.refreshLabelFromFeeds(feed: FeedInfo, repo: Repo): Page =
    entries(feed.id, repo.settings.pageSize, cont = null)
