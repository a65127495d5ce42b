package eu.elderex.reader.data

/**
 * Adds a [Settings.LocalFeed], replacing any saved feed with the same URL (the new one goes last).
 * The fetched entries are cached right away into the local "all" stream and into one stream per
 * assigned label.
 */
fun Repo.addLocalFeed(rawUrl: String, labels: List<String>): Result<Settings.LocalFeed> = runCatching {
    val url = LocalFeedClient.normalizeFeedUrl(rawUrl)
    val fetched = LocalFeedClient.fetch(url)
    // [" News", "News", " "] becomes ["News"], so each label stream is written once.
    val folders = labels.map { it.trim() }.filter { it.isNotBlank() }.distinct()
    val feed = Settings.LocalFeed(url = url, title = fetched.title, labels = folders)
    val updated = settings.localFeeds().filterNot { it.url == url } + feed
    // Saved before caching, so if an append throws, the feed stays saved while the Result is a
    // failure.
    settings.saveLocalFeeds(updated)
    cache.appendStream(localStreamKey("all"), fetched.entries, reconcileMissing = true)
    folders.forEach { label -> cache.appendStream(localStreamKey("label:$label"), fetched.entries, reconcileMissing = true) }
    feed
}
