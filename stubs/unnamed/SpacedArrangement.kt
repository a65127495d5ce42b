// Stand-in: Arrangement.SpacedAligned (Arrangement.spacedBy) under a readable name (as ib).
package unnamed

class SpacedArrangement(space: Float, alignment: SpacingAlignment?) : ib(space, alignment)
