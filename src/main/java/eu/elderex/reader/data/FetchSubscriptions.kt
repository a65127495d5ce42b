package eu.elderex.reader.data

/** Fetch the subscription list. */
suspend fun GReader.fetchSubscriptions(): List<FeedInfo> =
    subscriptions()
