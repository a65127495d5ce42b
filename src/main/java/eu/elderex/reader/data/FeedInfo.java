/*
 * Immutable value holding a feed's id, title and list of labels. Equality, hashing and the text
 * form are all built from those three fields, in that order.
 */
package eu.elderex.reader.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringHelpers;

public final class FeedInfo {
    private final String id;
    private final String title;
    private final List<String> labels;

    public FeedInfo(String id, String title, List<String> labels) {
        this.id = id;
        this.title = title;
        this.labels = labels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedInfo)) {
            return false;
        }
        FeedInfo feedInfo = (FeedInfo)other;
        if (!Intrinsics.areEqual(this.id, feedInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, feedInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labels, feedInfo.labels)) {
            return false;
        }
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getLabels() {
        return this.labels;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Starts from the id hash times 31, passes the title with that value and 31 to
        // StringHelpers.addHash, then adds the labels' hash. Equal instances share all three
        // fields, so they get equal hashes.
        int idHash = this.id.hashCode() * 31;
        int titleHash = StringHelpers.addHash(this.title, idHash, 31);
        return this.labels.hashCode() + titleHash;
    }

    @Override
    public String toString() {
        return StringHelpers.builderOf("FeedInfo(id=", this.id, ", title=", this.title, ", labels=").append(this.labels).append(")").toString();
    }
}
