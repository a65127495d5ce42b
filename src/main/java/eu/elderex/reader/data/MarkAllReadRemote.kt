package eu.elderex.reader.data

/** Mark everything in [remoteStream] read on the server. */
suspend fun GReader.markAllReadRemote(remoteStream: String) =
    markAllAsRead(remoteStream)
