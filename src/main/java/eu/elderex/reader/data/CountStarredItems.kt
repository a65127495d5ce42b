package eu.elderex.reader.data

/** Ask the server for up to 1000 ids of the user's starred items. */
suspend fun GReader.countStarredItems() =
    itemIds("user/-/state/com.google/starred", 1000, null)
