/*
 * Keeps key-value entries in insertion order on a doubly linked list of immutable nodes, finding
 * keys by scanning from head with equals. put never replaces an existing value, and remove unlinks
 * the node in place. Each iterator handed out registers itself as a removal listener in a weak
 * map, and remove notifies all live listeners before unlinking, so an iterator can move its cursor
 * off the removed node and carry on. Because listeners are weak keys, iterators that are no longer
 * referenced drop out without being unregistered.
 */
package util.linked;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * 以有序队列作为底层数据，实现的Map
 */
public class LinkedEntryMap<K, V> implements Iterable<Entry<K, V>> {

    /**
     * Called by remove while the removed node is still linked, so its next and prev can still be
     * followed.
     */
    interface RemovalListener<K, V> {

        void onRemoved(Node<K, V> node);
    }
    /**
     * Equality and hash use both key and value and call methods on them, so neither may be null.
     */
    static class Node<K, V> implements Entry<K, V> {

        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Node) {
                Node<K, V> other = (Node) o;
                return this.key.equals(other.key) && this.value.equals(other.value);
            } else {
                return false;
            }
        }

        public K getKey() {
            return this.key;
        }

        public V getValue() {
            return this.value;
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        /**
         * Entries cannot change in place; a new value needs remove followed by put.
         */
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }


    Node<K, V> head;
    private Node<K, V> tail;
    /**
     * Only the keys matter; the Boolean values are never read.
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    /**
     * Kept in step by appendNode and remove, so size needs no walk.
     */
    private int count = 0;

    public LinkedEntryMap() {
    }

    public Iterator<Entry<K, V>> descendingIterator() {
        // Starts at the newest node and follows prev links, ending at the eldest.
        ForwardIterator<K, V> i = new ForwardIterator<>(this.tail, this.head);
        listeners.put(i, false);
        return i;
    }

    public Entry<K, V> eldest() {
        return head;
    }

    protected Node<K, V> findNode(K nodeKey) {
        // Linear in size; stored keys must be non-null because equals is called on them.
        for(Node<K, V> n = head; n != null; n = n.next) {
            if (n.key.equals(nodeKey)) {
                return n;
            }
        }
        return null;
    }

    public NodeIterator nodeIterator() {
        NodeIterator i = new NodeIterator();
        listeners.put(i, false);
        return i;
    }

    public Entry<K, V> newest() {
        return tail;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap<K, V> map = (LinkedEntryMap) other;
        if (size() != map.size()) {
            return false;
        }
        Iterator<Entry<K, V>> i = this.iterator();
        Iterator<Entry<K, V>> ai = map.iterator();
        while (i.hasNext() && ai.hasNext()) {
            Entry<K, V> this_next = i.next();
            Entry<K, V> another_next = ai.next();
            // Passes when both entries are null or both are equal, so entries must match in the
            // same order, not just as sets.
            if ((this_next != null || another_next == null) && (this_next == null || this_next.equals(another_next))) {
                continue;
            }
            return false;
        }
        return !(i.hasNext() || ai.hasNext());
    }

    protected Node<K, V> appendNode(K key, V value) {
        Node<K, V> n = new Node<K, V>(key, value);
        this.count++;
        // An empty list has null head and tail, so the first node becomes both.
        if (this.tail == null) {
            this.head = n;
            this.tail = n;
        } else {
            this.tail.next = n;
            n.prev = this.tail;
            this.tail = n;
        }
        return n;
    }

    public V put(K key, V value) {
        Node<K, V> existing = findNode(key);
        // An existing key keeps its old value: put("a", 1) then put("a", 2) returns 1 and the map
        // still holds 1.
        if (existing != null) {
            return existing.value;
        }
        appendNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        this.count--;
        // Listeners run before the links change, so an iterator can still step from the removed
        // node to its neighbours.
        if (!listeners.isEmpty()) {
            for(RemovalListener<K, V> l : listeners.keySet()) {
                l.onRemoved(node);
            }
        }
        // Relinks the neighbours around the node; a missing neighbour means the node was head or
        // tail, which then moves.
        Node<K, V> n = node.prev;
        if (n != null) {
            n.next = node.next;
        } else {
            this.head = node.next;
        }
        n = node.next;
        if (n != null) {
            n.prev = node.prev;
        } else {
            this.tail = node.prev;
        }
        // The detached node no longer points into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    public int hashCode() {
        int h = 0;
        // Sums entry hashes, so the result does not depend on order, while equals does.
        for (Entry<K, V> node : this) {
            h += node.hashCode();
        }
        return h;
    }

    public Iterator<Entry<K, V>> iterator() {
        // Starts at head and follows next links to tail, eldest first.
        BackwardIterator<K, V> i = new BackwardIterator<>(this.head, this.tail);
        listeners.put(i, Boolean.valueOf(false));
        return i;
    }

    public int size() {
        return this.count;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator<Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(',').append(' ');
            }
        }
        return sb.append(']').toString();
    }
    /**
     * Shared walk for both linked iterators: cursor is the node next() returns and end is the last
     * node to return; prevNode gives the node after a given one in walking order and nextNode the
     * one before it.
     */
    private static abstract class LinkedIterator<K, V> implements Iterator<Entry<K, V>>, LinkedEntryMap.RemovalListener<K, V> {

        Node<K, V> end;
        Node<K, V> cursor;

        abstract Node<K, V> nextNode(Node<K, V> node);

        abstract Node<K, V> prevNode(Node<K, V> node);

        LinkedIterator(Node<K, V> cursor, Node<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }

        private Node<K, V> advance() {
            // Reaching end stops the walk, so end itself is the last node returned; an empty map
            // gives null cursor and end, so hasNext is false from the start.
            if (this.cursor == this.end || this.end == null) {
                return null;
            }
            return prevNode(this.cursor);
        }

        public void onRemoved(Node<K, V> node) {
            // Removing the only node left to visit, which is both cursor and end, finishes the
            // walk.
            if (this.end == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            // A removed end moves one step back toward the cursor, so the walk stops at the new
            // last node.
            if (this.end == node) {
                this.end = nextNode(this.end);
            }
            // A removed cursor moves on to the following node: walking A, B, C from A, removing A
            // makes next() return B.
            if (this.cursor == node) {
                this.cursor = advance();
            }
        }

        /**
         * Returns null rather than throwing once the walk is over.
         */
        public Entry<K, V> next() {
            Node<K, V> n = this.cursor;
            this.cursor = advance();
            return n;
        }

        public boolean hasNext() {
            return this.cursor != null;
        }
    }

    private static class ForwardIterator<K, V> extends LinkedIterator<K, V> {

        ForwardIterator(Node<K, V> cursor, Node<K, V> end) {
            super(cursor, end);
        }

        Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

        Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Walks from head along next links, reading the map's head at the first next(), so nodes
     * appended before then are seen.
     */
    private class NodeIterator implements Iterator<Entry<K, V>>, RemovalListener<K, V> {

        private boolean first = true;
        private Node<K, V> current;

        NodeIterator() {
        }

        public void onRemoved(Node<K, V> node) {
            if (node == this.current) {
                // Stepping back makes the following next() return the removed node's successor;
                // with no previous node, first is set so next() starts again from head.
                this.current = this.current.prev;
                this.first = this.current == null;
            }
        }

        public Entry<K, V> next() {
            if (this.first) {
                this.first = false;
                this.current = LinkedEntryMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }

        public boolean hasNext() {
            if (this.first) {
                return LinkedEntryMap.this.head == null ? false : true;
            } else {
                // After the first call, more remain only while the current node has a successor; a
                // null current means the walk is over.
                return (this.current == null || this.current.next == null) ? false : true;
            }
        }

    }

    static class BackwardIterator<K, V> extends LinkedIterator<K, V> {

        BackwardIterator(Node<K, V> cursor, Node<K, V> end) {
            super(cursor, end);
        }

        Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

        Node<K, V> prevNode(Node<K, V> node) {
            return node.next;
        }
    }
}
