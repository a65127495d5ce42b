// Stand-in: okio's internal priority queue of AsyncTimeout nodes (a 1-based heap by the time each times out):
// g its size, h its array, h(index, node) puts a node at an index and moves it up, o(node) takes a node out.
package unnamed;

public final class wl {
    public int g;
    public Object h = new bc[8];

    public void h(int index, bc node) {
        bc[] heap = (bc[]) h;
        for (int parent; index > 1 && heap[parent = index / 2].g > node.g; index = parent) {
            heap[index] = heap[parent];
            heap[index].f = index;
        }
        heap[index] = node;
        node.f = index;
    }

    public void o(bc node) {
        bc[] heap = (bc[]) h;
        int index = node.f;
        bc last = heap[g];
        heap[g--] = null;
        node.f = -1;
        if (last == node) {
            return;
        }
        for (int child; (child = index * 2) <= g; index = child) {
            if (child < g && heap[child + 1].g < heap[child].g) {
                child++;
            }
            if (heap[child].g >= last.g) {
                break;
            }
            heap[index] = heap[child];
            heap[index].f = index;
        }
        h(index, last);
    }
}
