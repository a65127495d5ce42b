package eu.elderex.reader.data

/** Fetch the first page of a label's stream. */
suspend fun GReader.refreshLabelAttempt(label: String, repo: Repo): Page =
    entries(GReader.labelStream(label), repo.settings.pageSize, cont = null)
