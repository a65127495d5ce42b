package eu.elderex.reader.data

/** Push a queued read/unread change to the server. */
suspend fun GReader.flushPendingRead(op: Cache.PendingOp, value: Boolean) =
    editTag(op.id, "read", value)
