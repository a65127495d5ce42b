/*
 * Immutable value for one feed item: its text, link, publish time, and read and starred flags.
 */
package eu.elderex.reader.data

data class Entry(
    val id: String,
    val feedTitle: String,
    val title: String,
    val author: String,
    val published: Long,
    val href: String,
    val summary: String,
    val content: String,
    val read: Boolean,
    val starred: Boolean,
)
