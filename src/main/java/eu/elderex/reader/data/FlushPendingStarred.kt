package eu.elderex.reader.data

/** Push a queued starred/unstarred change to the server. */
suspend fun GReader.flushPendingStarred(op: Cache.PendingOp, value: Boolean) =
    editTag(op.id, "starred", value)
