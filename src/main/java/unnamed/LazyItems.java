/*
 * Answers index-based queries over an interval table held by intervalContent. getItemCount and
 * getKey read that table, and getKey maps a global index to an offset inside its interval. getItem
 * checks a cached array window in keyIndexMap first and only then falls back to the interval.
 * itemContent reports per-argument change flags to the composer and registers itself for
 * re-running. Equality and hashing depend only on intervalContent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LazyItems {
    public final ep0 state;
    public final so0 intervalContent;
    public final on0 scope;
    public final s5 keyIndexMap;

    public LazyItems(ep0 state, so0 intervalContent, on0 scope, s5 keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.scope = scope;
        this.keyIndexMap = keyIndexMap;
    }

    public final void itemContent(int index, Object key, vb0 composer, int changed) {
        composer.a0(-462424778);
        // Each argument contributes one of two bits: index 4 or 2, key 32 or 16, this 256 or 128.
        int dirty = (composer.d(index) ? 4 : 2) | changed | (composer.h(key) ? 32 : 16) | (composer.f(this) ? 256 : 128);
        // The second argument is false exactly when bit 1 is clear and the 2, 16 and 128 bits are
        // all set, e.g. dirty 146.
        if (composer.R(dirty & 1, (dirty & 147) != 146)) {
            // The shifts reorder the flags to match the call's argument order: key's 16/32 bits
            // become 2/4, and index's 2/4 bits become 16/32.
            yi0.g(key, index, this.state.s, o82.B(-824725566, new p4(this, index), composer), composer, ((dirty >> 3) & 14) | 3072 | ((dirty << 3) & 112));
        } else {
            composer.U();
        }
        hd1 restartScope = composer.t();
        if (restartScope != null) {
            // The restart entry captures the original arguments, including the caller's changed
            // value, so a re-run repeats this same call.
            restartScope.d = new yn0(this, index, key, changed);
        }
    }

    public final Object getKey(int index) {
        so0 content = this.intervalContent;
        content.getClass();
        rj0 interval = content.a.b(index);
        int start = interval.a;
        // For an interval starting at 10, index 13 is passed to the function as local offset 3.
        return ((qa0) interval.c.h).d(Integer.valueOf(index - start));
    }

    public final int getItemCount() {
        so0 content = this.intervalContent;
        content.getClass();
        return content.a.b;
    }

    public final Object getItem(int index) {
        s5 keyMap = this.keyIndexMap;
        Object[] keys = (Object[]) keyMap.d;
        int length = keys.length;
        int startIndex = keyMap.b;
        // Entries outside the window, or null entries inside it, fall through to the interval
        // lookup below.
        int offset = index - startIndex;
        Object result = null;
        if (offset >= 0 && offset < length) {
            result = keys[offset];
        }
        if (result == null) {
            so0 content = this.intervalContent;
            content.getClass();
            rj0 interval = content.a.b(index);
            int start = interval.a;
            qa0 keyFactory = (qa0) interval.c.g;
            if (keyFactory != null && (result = keyFactory.d(Integer.valueOf(index - start))) != null) {
                return result;
            }
            // Used when the interval has no function in g, or when that function returns null.
            return new st(index);
        }
        return result;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItems)) {
            return false;
        }
        return Intrinsics.areEqual(this.intervalContent, ((LazyItems) other).intervalContent);
    }

    public final int hashCode() {
        return this.intervalContent.hashCode();
    }
}
