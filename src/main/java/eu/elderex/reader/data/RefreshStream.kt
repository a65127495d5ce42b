package eu.elderex.reader.data

/** Fetch the first page of a remote stream id. */
suspend fun GReader.refreshStream(streamId: String, repo: Repo): Page =
    entries(streamId, repo.settings.pageSize, cont = null)
