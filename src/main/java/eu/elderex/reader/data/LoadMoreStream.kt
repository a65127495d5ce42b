package eu.elderex.reader.data

/** Load the next page of [streamId] for [continuation]; same as a paged [refreshStream]. */
suspend fun GReader.loadMoreStream(streamId: String, repo: Repo, continuation: String?): Page =
    entries(streamId, repo.settings.pageSize, continuation)
